/*
 * Exposes every view of the activity_settings layout as a public final field, plus the binding of
 * an included toolbar layout, and holds the SettingsViewModel that supplies their data. The static
 * inflate and bind methods resolve the layout through DataBindingUtil, using the default
 * DataBindingComponent when none is passed. Each returns this type, backed by the concrete
 * subclass for that layout. A subclass implements setModel to store the model in mModel and
 * schedule a rebind, and getModel reads the stored value back.
 */
package com.galmeno.thefamilynexus.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galmeno.thefamilynexus.customComponents.Slider;
import com.galmeno.thefamilynexus.viewModels.SettingsViewModel;

public abstract class ActivitySettingsBinding extends android.databinding.ViewDataBinding {

    /**
     * Model shared with the subclass; null until setModel runs, and getModel returns it unchanged.
     */
    @Bindable
    protected SettingsViewModel mModel;
    /**
     * Each view field is final and assigned once in the constructor, so a reference taken from
     * this binding stays the same for the binding's lifetime.
     */
    @NonNull
    public final TextView aditionalFamilyMembers;
    @NonNull
    public final TextView currentData;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final View divider4;
    @NonNull
    public final TextView download;
    @NonNull
    public final Button downloadButton;
    @NonNull
    public final TextView downloadMessage;
    @NonNull
    public final TextView downloadPercentage;
    @NonNull
    public final ProgressBar downloadProgress;
    @NonNull
    public final TextView events;
    @NonNull
    public final TextView eventsData;
    @NonNull
    public final RadioButton extraDescendants;
    @NonNull
    public final TextView extraDescendantsComplement;
    @NonNull
    public final TextView extraDescendantsCompleted;
    @NonNull
    public final TextView extraDescendantsText;
    @NonNull
    public final RadioButton extraGenerations;
    @NonNull
    public final TextView extraGenerationsComplement;
    @NonNull
    public final TextView extraGenerationsCompleted;
    @NonNull
    public final TextView extraGenerationsText;
    @NonNull
    public final TextView familyMembers;
    @NonNull
    public final TextView familyMembersData;
    @NonNull
    public final TextView generations;
    @NonNull
    public final TextView generationsData;
    @NonNull
    public final TextView muteDistance;
    @NonNull
    public final TextView muteDistance100Miles;
    @NonNull
    public final TextView muteDistance1Mile;
    /**
     * muteDistanceSlider and notifyMeSlider use Slider from customComponents, not a platform
     * widget, so code that drives them relies on that class's own methods.
     */
    @NonNull
    public final Slider muteDistanceSlider;
    @NonNull
    public final TextView notifyMe;
    @NonNull
    public final TextView notifyMe100Miles;
    @NonNull
    public final TextView notifyMe1Mile;
    @NonNull
    public final Slider notifyMeSlider;
    /**
     * permissionLocationSwitch, the other permission switches and spouseAncestorsSwitch all share
     * the FNSwitch type from customComponents; most have a TextView field of matching name next to
     * them.
     */
    @NonNull
    public final com.galmeno.thefamilynexus.customComponents.FNSwitch permissionLocationSwitch;
    @NonNull
    public final TextView permissionLocationText;
    @NonNull
    public final com.galmeno.thefamilynexus.customComponents.FNSwitch permissionMediaSwitch;
    @NonNull
    public final TextView permissionMediaText;
    @NonNull
    public final com.galmeno.thefamilynexus.customComponents.FNSwitch permissionNotificationsSwitch;
    @NonNull
    public final com.galmeno.thefamilynexus.customComponents.FNSwitch permissionNotificationsSwitch1;
    @NonNull
    public final TextView permissionNotificationsText;
    @NonNull
    public final TextView permissionNotificationsText1;
    @NonNull
    public final TextView places;
    @NonNull
    public final TextView placesData;
    /**
     * progressLoader is a separate ProgressBar from downloadProgress; the two are distinct fields
     * and can be shown or updated independently.
     */
    @NonNull
    public final ProgressBar progressLoader;
    @NonNull
    public final Button setHome;
    @NonNull
    public final TextView spouseAncestors;
    @NonNull
    public final com.galmeno.thefamilynexus.customComponents.FNSwitch spouseAncestorsSwitch;
    @NonNull
    public final TextView storage;
    @NonNull
    public final TextView storageData;
    /**
     * A nested binding for the included toolbar layout rather than a plain view; the toolbar's own
     * views are reached through this object's fields.
     */
    @NonNull
    public final ToolbarTittledBinding toolBarCommunity;
    /**
     * The views arrive already found in the inflated root and are only stored here.
     * localFieldCount, the number of observable objects the subclass watches, goes to the base
     * class before any field is set.
     */
    protected ActivitySettingsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, TextView aditionalFamilyMembers, TextView currentData, View divider1, View divider2, View divider3, View divider4, TextView download, Button downloadButton, TextView downloadMessage, TextView downloadPercentage, ProgressBar downloadProgress, TextView events, TextView eventsData, RadioButton extraDescendants, TextView extraDescendantsComplement, TextView extraDescendantsCompleted, TextView extraDescendantsText, RadioButton extraGenerations, TextView extraGenerationsComplement, TextView extraGenerationsCompleted, TextView extraGenerationsText, TextView familyMembers, TextView familyMembersData, TextView generations, TextView generationsData, TextView muteDistance, TextView muteDistance100Miles, TextView muteDistance1Mile, Slider muteDistanceSlider, TextView notifyMe, TextView notifyMe100Miles, TextView notifyMe1Mile, Slider notifyMeSlider, com.galmeno.thefamilynexus.customComponents.FNSwitch permissionLocationSwitch, TextView permissionLocationText, com.galmeno.thefamilynexus.customComponents.FNSwitch permissionMediaSwitch, TextView permissionMediaText, com.galmeno.thefamilynexus.customComponents.FNSwitch permissionNotificationsSwitch, com.galmeno.thefamilynexus.customComponents.FNSwitch permissionNotificationsSwitch1, TextView permissionNotificationsText, TextView permissionNotificationsText1, TextView places, TextView placesData, ProgressBar progressLoader, Button setHome, TextView spouseAncestors, com.galmeno.thefamilynexus.customComponents.FNSwitch spouseAncestorsSwitch, TextView storage, TextView storageData, ToolbarTittledBinding toolBarCommunity) {
        super(bindingComponent, root, localFieldCount);
        this.aditionalFamilyMembers = aditionalFamilyMembers;
        this.currentData = currentData;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.download = download;
        this.downloadButton = downloadButton;
        this.downloadMessage = downloadMessage;
        this.downloadPercentage = downloadPercentage;
        this.downloadProgress = downloadProgress;
        this.events = events;
        this.eventsData = eventsData;
        this.extraDescendants = extraDescendants;
        this.extraDescendantsComplement = extraDescendantsComplement;
        this.extraDescendantsCompleted = extraDescendantsCompleted;
        this.extraDescendantsText = extraDescendantsText;
        this.extraGenerations = extraGenerations;
        this.extraGenerationsComplement = extraGenerationsComplement;
        this.extraGenerationsCompleted = extraGenerationsCompleted;
        this.extraGenerationsText = extraGenerationsText;
        this.familyMembers = familyMembers;
        this.familyMembersData = familyMembersData;
        this.generations = generations;
        this.generationsData = generationsData;
        this.muteDistance = muteDistance;
        this.muteDistance100Miles = muteDistance100Miles;
        this.muteDistance1Mile = muteDistance1Mile;
        this.muteDistanceSlider = muteDistanceSlider;
        this.notifyMe = notifyMe;
        this.notifyMe100Miles = notifyMe100Miles;
        this.notifyMe1Mile = notifyMe1Mile;
        this.notifyMeSlider = notifyMeSlider;
        this.permissionLocationSwitch = permissionLocationSwitch;
        this.permissionLocationText = permissionLocationText;
        this.permissionMediaSwitch = permissionMediaSwitch;
        this.permissionMediaText = permissionMediaText;
        this.permissionNotificationsSwitch = permissionNotificationsSwitch;
        this.permissionNotificationsSwitch1 = permissionNotificationsSwitch1;
        this.permissionNotificationsText = permissionNotificationsText;
        this.permissionNotificationsText1 = permissionNotificationsText1;
        this.places = places;
        this.placesData = placesData;
        this.progressLoader = progressLoader;
        this.setHome = setHome;
        this.spouseAncestors = spouseAncestors;
        this.spouseAncestorsSwitch = spouseAncestorsSwitch;
        this.storage = storage;
        this.storageData = storageData;
        this.toolBarCommunity = toolBarCommunity;
        // Registers the toolbar binding as contained in this one, so its rebinds run through this
        // binding instead of on their own; it must follow the assignment above so a non-null
        // binding is registered.
        setContainedBinding(this.toolBarCommunity);
    }
    /**
     * Marked Nullable, so a subclass's implementation has to accept null as well as a model.
     */
    public abstract void setModel(@Nullable com.galmeno.thefamilynexus.viewModels.SettingsViewModel model);
    @Nullable
    public com.galmeno.thefamilynexus.viewModels.SettingsViewModel getModel() {
        return mModel;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot true the inflated view is added to
     * root; with false, root only supplies layout parameters.
     */
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySettingsBinding>inflate(inflater, com.galmeno.thefamilynexus.R.layout.activity_settings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy itself.
     */
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySettingsBinding>inflate(inflater, com.galmeno.thefamilynexus.R.layout.activity_settings, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from activity_settings, using the default
     * DataBindingComponent.
     */
    public static ActivitySettingsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The base bind looks up the binding for the activity_settings layout id, and the result is
     * cast to this type.
     */
    public static ActivitySettingsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivitySettingsBinding)bind(bindingComponent, view, com.galmeno.thefamilynexus.R.layout.activity_settings);
    }
}
