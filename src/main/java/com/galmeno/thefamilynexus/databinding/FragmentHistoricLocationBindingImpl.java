/*
 * Fills a scrolling location screen from a view model's historic site: an address, a combined
 * city, state and zip line, phone text, a schedule table, and a view whose visibility follows the
 * phone. setModel and invalidateAll set dirty bits and request a rebind. executeBindings reads the
 * site once, turns each null field into an empty string, builds the combined line and pushes
 * everything into the views. Nothing inside the model is observed, so edits to the site appear
 * only after setModel or invalidateAll. Clicks on the button and the phone text go through
 * _internalCallbackOnClick to the model's directions and phone actions.
 */
package com.galmeno.thefamilynexus.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentHistoricLocationBindingImpl extends FragmentHistoricLocationBinding implements com.galmeno.thefamilynexus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static  {
        // Three views are found by id and placed in slots 7 to 9; they receive no data, so their
        // tags are not cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galmeno.thefamilynexus.R.id.textView19, 7);
        sViewsWithIds.put(com.galmeno.thefamilynexus.R.id.textView20, 8);
        sViewsWithIds.put(com.galmeno.thefamilynexus.R.id.textView23, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;

    public FragmentHistoricLocationBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 the scroll root, 1 to 6 the tagged views, 7 to 9 the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentHistoricLocationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields, because the model and its site are read directly. Slot 1 is the address
        // text, 2 the city line, 3 the phone text, 4 the button, 5 the table and 6 the view that
        // follows the phone.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.TableLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[6]
            );
        // Only the tagged views have their tags cleared; textView19, textView20 and textView23 are
        // skipped.
        this.button3.setTag(null);
        this.containerSchedules.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.textView18.setTag(null);
        this.textView21.setTag(null);
        this.textView22.setTag(null);
        this.view3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new com.galmeno.thefamilynexus.generated.callback.OnClickListener(this, 2);
        // Source id 1; set on the phone text textView21 and dispatched to openPhone.
        mCallback53 = new com.galmeno.thefamilynexus.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 matches both masks 0x3 and 0x2, so a full invalidate refreshes the data and
                // attaches the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 18 is accepted and passed to setModel; other ids return false.
        if (18 == variableId) {
            setModel((com.galmeno.thefamilynexus.viewModels.HistoricDetailViewLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.galmeno.thefamilynexus.viewModels.HistoricDetailViewLocationViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x1 matches mask 0x3 but not 0x2, so a new model refreshes the views without
            // attaching the listeners again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is ever registered, so no change can arrive here, and the method always returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flag bits in mDirtyFlags: 0x1 model set, 0x2 full invalidate. Higher bits are set only
        // in this local copy during the pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelHistoricSiteZipCode = null;
        java.lang.String modelHistoricSiteState = null;
        boolean modelHistoricSitePhoneJavaLangObjectNull = false;
        java.util.ArrayList<com.galmeno.thefamilynexus.data.Schedules> modelHistoricSiteSchedules = null;
        boolean modelHistoricSiteAddressJavaLangObjectNull = false;
        java.lang.String modelHistoricSiteCity = null;
        int viewVISIBLEViewINVISIBLE = 0;
        boolean modelHistoricSiteZipCodeJavaLangObjectNull = false;
        java.lang.String stringValueOfModelHistoricSitePhone = null;
        boolean modelHistoricSiteStateJavaLangObjectNull = false;
        java.lang.String modelHistoricSiteAddress = null;
        boolean modelHistoricSiteCityJavaLangObjectNull = false;
        com.galmeno.thefamilynexus.viewModels.HistoricDetailViewLocationViewModel Model = mModel;
        java.lang.String stringValueOfModelHistoricSiteCity = null;
        java.lang.String stringValueOfModelHistoricSiteZipCode = null;
        java.lang.String modelHistoricSitePhone = null;
        com.galmeno.thefamilynexus.database.data.tables.HistoricalSite modelHistoricSite = null;
        java.lang.String stringValueOfModelHistoricSiteState = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves modelHistoricSite null, so every field stays null: the views
                // get empty strings, view3 becomes invisible and setSchedules gets null.
                if (Model != null) {
                    // read Model.historicSite
                    modelHistoricSite = Model.getHistoricSite();
                }


                if ((dirtyFlags & 0x3L) != 0) {
                    if (modelHistoricSite != null) {
                        // read Model.historicSite.schedules
                        modelHistoricSiteSchedules = modelHistoricSite.getSchedules();
                        // read Model.historicSite.city
                        modelHistoricSiteCity = modelHistoricSite.getCity();
                        // read Model.historicSite.address
                        modelHistoricSiteAddress = modelHistoricSite.getAddress();
                        // read Model.historicSite.state
                        modelHistoricSiteState = modelHistoricSite.getState();
                        // read Model.historicSite.phone
                        modelHistoricSitePhone = modelHistoricSite.getPhone();
                        // read Model.historicSite.zipCode
                        modelHistoricSiteZipCode = modelHistoricSite.getZipCode();
                    }


                // read Model.historicSite.city != null
                modelHistoricSiteCityJavaLangObjectNull = (modelHistoricSiteCity) != (null);
                // read Model.historicSite.address != null
                modelHistoricSiteAddressJavaLangObjectNull = (modelHistoricSiteAddress) != (null);
                // read Model.historicSite.state != null
                modelHistoricSiteStateJavaLangObjectNull = (modelHistoricSiteState) != (null);
                // read Model.historicSite.phone != null
                modelHistoricSitePhoneJavaLangObjectNull = (modelHistoricSitePhone) != (null);
                // read Model.historicSite.zipCode != null
                modelHistoricSiteZipCodeJavaLangObjectNull = (modelHistoricSiteZipCode) != (null);
                // Each null check also records its branch in the local flags, with the upper bit
                // of each pair for non-null: city 0x8/0x4, state 0x80/0x40, phone 0x20 and 0x800
                // or 0x10 and 0x400, zip 0x200/0x100, address 0x2000/0x1000. None of these bits
                // are written back to mDirtyFlags.
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelHistoricSiteCityJavaLangObjectNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelHistoricSiteAddressJavaLangObjectNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelHistoricSiteStateJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelHistoricSitePhoneJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelHistoricSiteZipCodeJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read Model.historicSite.city != null ? Model.historicSite.city + ", " : ""
                    stringValueOfModelHistoricSiteCity = ((modelHistoricSiteCityJavaLangObjectNull) ? ((modelHistoricSiteCity + ", ")) : (""));
                    // read Model.historicSite.address != null ? Model.historicSite.address : ""
                    modelHistoricSiteAddress = ((modelHistoricSiteAddressJavaLangObjectNull) ? (modelHistoricSiteAddress) : (""));
                    // read Model.historicSite.state != null ? Model.historicSite.state + " " : ""
                    stringValueOfModelHistoricSiteState =((modelHistoricSiteStateJavaLangObjectNull) ? ((modelHistoricSiteState + " ")) : (""));
                    // read Model.historicSite.phone != null ? Model.historicSite.phone : ""
                    stringValueOfModelHistoricSitePhone = ((modelHistoricSitePhoneJavaLangObjectNull) ? (modelHistoricSitePhone) : (""));
                    // read Model.historicSite.phone != null ? View.VISIBLE : View.INVISIBLE
                    viewVISIBLEViewINVISIBLE = ((modelHistoricSitePhoneJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read Model.historicSite.zipCode != null ? Model.historicSite.zipCode : ""
                    stringValueOfModelHistoricSiteZipCode = ((modelHistoricSiteZipCodeJavaLangObjectNull) ? (modelHistoricSiteZipCode) : (""));
                    // read ((Model.historicSite.city != null ? Model.historicSite.city + ", " : "") + (Model.historicSite.state != null ? Model.historicSite.state + " " : "")) + (Model.historicSite.zipCode != null ? Model.historicSite.zipCode : "")
                    modelHistoricSiteCity = stringValueOfModelHistoricSiteCity + stringValueOfModelHistoricSiteState + stringValueOfModelHistoricSiteZipCode;

            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The schedule list is passed as read, including null when there is no model or site.
            com.galmeno.thefamilynexus.adapters.BindingAdaptersKt.setSchedules(this.containerSchedules, modelHistoricSiteSchedules);
            // The address is the raw field, or an empty string when it is null; nothing is added
            // before or after it.
            TextViewBindingAdapter.setText(this.textView18, modelHistoricSiteAddress);
            // The phone falls back to an empty string; the same null check makes view3 INVISIBLE,
            // so view3 keeps its space in the layout instead of collapsing.
            TextViewBindingAdapter.setText(this.textView21, stringValueOfModelHistoricSitePhone);
            // modelHistoricSiteCity now holds the combined line: city plus a comma and space, then
            // state plus a space, then zip, with each part dropped when null. Example: city A,
            // state B, zip 123 gives "A, B 123"; a null city gives "B 123"; all null gives an
            // empty string.
            TextViewBindingAdapter.setText(this.textView22, modelHistoricSiteCity);
            this.view3.setVisibility(viewVISIBLEViewINVISIBLE);
        }
        // Listeners are attached only on a full invalidate, as the constructor does, and not on
        // each setModel.
        if ((dirtyFlags & 0x2L) != 0) {

            this.button3.setOnClickListener(mCallback54);
            // The listener is attached to the phone text whether or not a phone number is shown.
            this.textView21.setOnClickListener(mCallback53);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Model != null
        boolean ModelJavaLangObjectNull = false;
        // Model
        com.galmeno.thefamilynexus.viewModels.HistoricDetailViewLocationViewModel Model = mModel;



        // Ids 1 and 2 match those given to the listeners in the constructor; with a null model,
        // either click does nothing.
        switch(sourceId) {
            case 2: {
                // Model != null
                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {




                    Model.openDirections();
                }
                break;
            }
            case 1: {
                // Model != null
                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {




                    Model.openPhone();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
