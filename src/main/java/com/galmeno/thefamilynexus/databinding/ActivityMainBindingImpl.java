/*
 * Binds the main activity's views to its view models: a drawer layout holding a map, a search
 * container, a sign-in button and three included layouts (a toolbar and two detail cards). Each
 * model setter stores its value, sets its bit in mDirtyFlags and requests a rebind. LiveData
 * properties read from MainViewModel are observed through numbered slots, and their changes come
 * back through onFieldChange as further bits. executeBindings takes and clears the bits under the
 * lock, re-reads only the affected properties, pushes them into the map and included bindings
 * through BindingAdaptersKt, then runs the included bindings. The sign-in button's click listener
 * is built around this object, whose _internalCallbackOnClick asks the main model to log out.
 */
package com.galmeno.thefamilynexus.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galmeno.thefamilynexus.R;

/**
 * Implements the click Listener so the shared listener mCallback1 can hand clicks back to this
 * binding.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding implements com.galmeno.thefamilynexus.generated.callback.OnClickListener.Listener {

    /**
     * Describes which root-layout slots contain included layouts: for each, the slot index, the
     * include tag, the slot its binding goes to and its layout resource.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 10 is the total number of slots in this layout; every index used below and in the
        // constructor's bindings array lies in 0 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Slot 3 (coordinatorLayout in the constructor) includes the map detail card, whose
        // binding lands in slot 7.
        sIncludes.setIncludes(3, 
            new String[] {"container_map_detail_card_view"},
            new int[] {7},
            new int[] { R.layout.container_map_detail_card_view});
        // Slot 0, the DrawerLayout root, includes the toolbar, whose binding lands in slot 6.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_main"},
            new int[] {6},
            new int[] { R.layout.toolbar_main});
        // Slot 4 (coordinatorLayout2) includes the historic site card, whose binding lands in slot
        // 8.
        sIncludes.setIncludes(4, 
            new String[] {"container_historic_site_detail_card_view"},
            new int[] {8},
            new int[] { R.layout.container_historic_site_detail_card_view});
        // Views needed only by their id, with no binding expressions of their own.
        sViewsWithIds = new android.util.SparseIntArray();
        // The NavigationView is found by R.id.nav_view and put in slot 9.
        sViewsWithIds.put(R.id.nav_view, 9);
    }
    // views
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the inflated tree once, filling a 10-slot array from the include and id
     * tables; the private constructor then unpacks that array.
     */
    public ActivityMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the object mapBindings put in that slot; slots 6 to 8 hold included
        // bindings rather than views. The 10 passed first is the observed-field count, matching
        // onFieldChange cases 0 to 9.
        super(bindingComponent, root, 10
            , (android.widget.Button) bindings[1]
            , (com.galmeno.thefamilynexus.customComponents.FNSearchView) bindings[5]
            , (android.support.design.widget.CoordinatorLayout) bindings[3]
            , (android.support.design.widget.CoordinatorLayout) bindings[4]
            , (android.support.v4.widget.DrawerLayout) bindings[0]
            , (com.galmeno.thefamilynexus.databinding.ContainerHistoricSiteDetailCardViewBinding) bindings[8]
            , (com.galmeno.thefamilynexus.customComponents.FNMapView) bindings[2]
            , (com.galmeno.thefamilynexus.databinding.ContainerMapDetailCardViewBinding) bindings[7]
            , (android.support.design.widget.NavigationView) bindings[9]
            , (com.galmeno.thefamilynexus.databinding.ToolbarMainBinding) bindings[6]
            );
        // Clears the tags on the six bound views now that they have been located, so their tags
        // are free for other use.
        this.btnSingIn.setTag(null);
        this.containerSearch.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.coordinatorLayout2.setTag(null);
        this.drawerLayout.setTag(null);
        this.map.setTag(null);
        // Links root to this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.galmeno.thefamilynexus.generated.callback.OnClickListener(this, 1);
        // Schedules the first full binding pass; without it no view would get a value until some
        // setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: bit 18 (0x40000) alone forces every branch in executeBindings,
        // because every mask tested there includes it.
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        // The included bindings keep their own dirty state, so each is invalidated on its own.
        toolBarMain.invalidateAll();
        mapDetailCardView.invalidateAll();
        historicalDetailCardView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are read under the same lock the setters and onFieldChange take; the included
        // bindings are checked after the lock is released, and any one with pending work makes the
        // whole answer true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolBarMain.hasPendingBindings()) {
            return true;
        }
        if (mapDetailCardView.hasPendingBindings()) {
            return true;
        }
        if (historicalDetailCardView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id matches the one the matching setter passes to notifyPropertyChanged, e.g. 39
        // goes to setMainModel, which notifies 39. An unknown id returns false and changes
        // nothing; a value of the wrong type for a known id fails in the cast.
        boolean variableSet = true;
        if (8 == variableId) {
            setLifeEventTableModel((com.galmeno.thefamilynexus.viewModels.LifeEventsTableMapViewModel) variable);
        }
        else if (39 == variableId) {
            setMainModel((com.galmeno.thefamilynexus.viewModels.MainViewModel) variable);
        }
        else if (17 == variableId) {
            setOnItemSearchPlaceListener((com.galmeno.thefamilynexus.customComponents.OnItemSearchPlaceListener) variable);
        }
        else if (2 == variableId) {
            setHistoricSiteDetailCardViewModel((com.galmeno.thefamilynexus.viewModels.HistoricDetailCardViewModel) variable);
        }
        else if (23 == variableId) {
            setHistoricSitesTableModel((com.galmeno.thefamilynexus.viewModels.HistoricSitesTableMapViewModel) variable);
        }
        else if (30 == variableId) {
            setOnStreetViewPanoramaReadyCallback((com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback) variable);
        }
        else if (19 == variableId) {
            setPersonDetailCardViewModel((com.galmeno.thefamilynexus.viewModels.PersonDetailCardViewModel) variable);
        }
        else if (6 == variableId) {
            setSearchView((com.galmeno.thefamilynexus.customComponents.FNSearchView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifeEventTableModel(@Nullable com.galmeno.thefamilynexus.viewModels.LifeEventsTableMapViewModel LifeEventTableModel) {
        // Marks flag 10 (0x400), notifies property id 8 and asks for a rebind; in executeBindings
        // this bit only re-runs the map's cluster-click wiring.
        this.mLifeEventTableModel = LifeEventTableModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setMainModel(@Nullable com.galmeno.thefamilynexus.viewModels.MainViewModel MainModel) {
        // Flag 11 (0x800) is in every MainViewModel branch mask of executeBindings, so replacing
        // the model re-reads all seven LiveData properties and moves their observation slots to
        // the new model's objects.
        this.mMainModel = MainModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setOnItemSearchPlaceListener(@Nullable com.galmeno.thefamilynexus.customComponents.OnItemSearchPlaceListener OnItemSearchPlaceListener) {
        // Only stores the listener; unlike the model setters it sets no dirty bit, sends no
        // notification and requests no rebind.
        this.mOnItemSearchPlaceListener = OnItemSearchPlaceListener;
    }
    @Override
    public void setHistoricSiteDetailCardViewModel(@Nullable com.galmeno.thefamilynexus.viewModels.HistoricDetailCardViewModel HistoricSiteDetailCardViewModel) {
        // Flag 13 (0x2000) re-runs only the branch that hands this model to the historic site card
        // and to the map.
        this.mHistoricSiteDetailCardViewModel = HistoricSiteDetailCardViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setHistoricSitesTableModel(@Nullable com.galmeno.thefamilynexus.viewModels.HistoricSitesTableMapViewModel HistoricSitesTableModel) {
        // Flag 14 (0x4000) re-runs only the map's historic-site cluster-click wiring.
        this.mHistoricSitesTableModel = HistoricSitesTableModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setOnStreetViewPanoramaReadyCallback(@Nullable com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback OnStreetViewPanoramaReadyCallback) {
        // Like the search-place listener setter, this only stores the value, with no dirty bit or
        // rebind.
        this.mOnStreetViewPanoramaReadyCallback = OnStreetViewPanoramaReadyCallback;
    }
    @Override
    public void setPersonDetailCardViewModel(@Nullable com.galmeno.thefamilynexus.viewModels.PersonDetailCardViewModel PersonDetailCardViewModel) {
        // Flag 16 (0x10000) sends this model both to the map and to the included map detail card.
        this.mPersonDetailCardViewModel = PersonDetailCardViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setSearchView(@Nullable com.galmeno.thefamilynexus.customComponents.FNSearchView SearchView) {
        // Flag 17 (0x20000) re-runs only the hand-off of the search view to the included toolbar.
        this.mSearchView = SearchView;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed down to each included binding as well, so their LiveData observation
        // follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolBarMain.setLifecycleOwner(lifecycleOwner);
        mapDetailCardView.setLifecycleOwner(lifecycleOwner);
        historicalDetailCardView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the object was registered under; for LiveData it matches the
        // first argument of updateLiveDataRegistration in executeBindings, e.g. slot 9 is
        // mainModel.state and sets 0x200. Slots 5 to 7 are the included bindings. An unknown slot
        // returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeMainModelSelectedClusterEvent((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMainModelLocation((MutableLiveData<android.location.Location>) object, fieldId);
            case 2 :
                return onChangeMainModelHistoricSitesMap((LiveData<java.util.List<com.galmeno.thefamilynexus.database.data.tables.HistoricalSite>>) object, fieldId);
            case 3 :
                return onChangeMainModelLifeEventsMap((LiveData<java.util.List<com.galmeno.thefamilynexus.data.LifeEventJoin>>) object, fieldId);
            case 4 :
                return onChangeMainModelSelectedEvent((MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeToolBarMain((com.galmeno.thefamilynexus.databinding.ToolbarMainBinding) object, fieldId);
            case 6 :
                return onChangeHistoricalDetailCardView((com.galmeno.thefamilynexus.databinding.ContainerHistoricSiteDetailCardViewBinding) object, fieldId);
            case 7 :
                return onChangeMapDetailCardView((com.galmeno.thefamilynexus.databinding.ContainerMapDetailCardViewBinding) object, fieldId);
            case 8 :
                return onChangeMainModelSelectedEventHistoricalSite((MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeMainModelState((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainModelSelectedClusterEvent(MutableLiveData<java.lang.String> MainModelSelectedClusterEvent, int fieldId) {
        // Only fieldId 0 counts; any other id returns false without setting a bit. Every handler
        // below follows this pattern with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainModelLocation(MutableLiveData<android.location.Location> MainModelLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainModelHistoricSitesMap(LiveData<java.util.List<com.galmeno.thefamilynexus.database.data.tables.HistoricalSite>> MainModelHistoricSitesMap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainModelLifeEventsMap(LiveData<java.util.List<com.galmeno.thefamilynexus.data.LifeEventJoin>> MainModelLifeEventsMap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainModelSelectedEvent(MutableLiveData<java.lang.String> MainModelSelectedEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolBarMain(com.galmeno.thefamilynexus.databinding.ToolbarMainBinding ToolBarMain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHistoricalDetailCardView(com.galmeno.thefamilynexus.databinding.ContainerHistoricSiteDetailCardViewBinding HistoricalDetailCardView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMapDetailCardView(com.galmeno.thefamilynexus.databinding.ContainerMapDetailCardViewBinding MapDetailCardView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainModelSelectedEventHistoricalSite(MutableLiveData<java.lang.String> MainModelSelectedEventHistoricalSite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainModelState(MutableLiveData<java.lang.Integer> MainModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits in one locked step; anything marked while this pass
        // runs sets fresh bits and is handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model fields are copied into locals once, so a setter running meanwhile cannot swap
        // a model halfway through the pass; values that are not read stay null.
        java.lang.Integer mainModelStateGetValue = null;
        com.galmeno.thefamilynexus.viewModels.LifeEventsTableMapViewModel lifeEventTableModel = mLifeEventTableModel;
        com.galmeno.thefamilynexus.viewModels.MainViewModel mainModel = mMainModel;
        java.util.List<com.galmeno.thefamilynexus.database.data.tables.HistoricalSite> mainModelHistoricSitesMapGetValue = null;
        com.galmeno.thefamilynexus.viewModels.HistoricDetailCardViewModel historicSiteDetailCardViewModel = mHistoricSiteDetailCardViewModel;
        java.lang.String mainModelSelectedEventHistoricalSiteGetValue = null;
        com.galmeno.thefamilynexus.viewModels.HistoricSitesTableMapViewModel historicSitesTableModel = mHistoricSitesTableModel;
        com.galmeno.thefamilynexus.viewModels.PersonDetailCardViewModel personDetailCardViewModel = mPersonDetailCardViewModel;
        java.lang.String mainModelSelectedClusterEventGetValue = null;
        android.location.Location mainModelLocationGetValue = null;
        com.galmeno.thefamilynexus.customComponents.FNSearchView searchView = mSearchView;
        MutableLiveData<java.lang.Integer> mainModelState = null;
        LiveData<java.util.List<com.galmeno.thefamilynexus.database.data.tables.HistoricalSite>> mainModelHistoricSitesMap = null;
        LiveData<java.util.List<com.galmeno.thefamilynexus.data.LifeEventJoin>> mainModelLifeEventsMap = null;
        MutableLiveData<java.lang.String> mainModelSelectedEventHistoricalSite = null;
        MutableLiveData<android.location.Location> mainModelLocation = null;
        MutableLiveData<java.lang.String> mainModelSelectedEvent = null;
        MutableLiveData<java.lang.String> mainModelSelectedClusterEvent = null;
        java.util.List<com.galmeno.thefamilynexus.data.LifeEventJoin> mainModelLifeEventsMapValue = null;
        java.lang.String mainModelSelectedEventValue = null;
        java.lang.Integer mainModelStateGetValue1 = null;

        // 0x40b1f is the union of flags 0 to 4, 8, 9, 11 and 18, every bit that needs a
        // MainViewModel read; when none is set, all LiveData reads are skipped.
        if ((dirtyFlags & 0x40b1fL) != 0) {


            // Taken on a full rebind, a new main model (0x800) or a state change (0x200). Example:
            // state gets a new value, onFieldChange slot 9 sets 0x200, 0x200 & 0x40a00 is
            // non-zero, so state is re-read here and pushed to the map below.
            if ((dirtyFlags & 0x40a00L) != 0) {

                    if (mainModel != null) {
                        // read mainModel.state
                        mainModelState = mainModel.getState();
                    }
                    // Re-registers slot 9 on whatever LiveData the current model returns, null
                    // included when there is no model, so later value changes arrive as
                    // onFieldChange case 9.
                    updateLiveDataRegistration(9, mainModelState);


                    // A missing model or LiveData leaves the value null, and that null is what the
                    // map receives.
                    if (mainModelState != null) {
                        // read mainModel.state.getValue()
                        mainModelStateGetValue1 = mainModelState.getValue();
                    }


                    // read mainModel.state.getValue()
                    mainModelStateGetValue = mainModelStateGetValue1;
            }
            // Flag 3 (lifeEventsMap), a new model or a full rebind; observed in slot 3.
            if ((dirtyFlags & 0x40808L) != 0) {

                    if (mainModel != null) {
                        // read mainModel.lifeEventsMap
                        mainModelLifeEventsMap = mainModel.getLifeEventsMap();
                    }
                    updateLiveDataRegistration(3, mainModelLifeEventsMap);


                    if (mainModelLifeEventsMap != null) {
                        // read mainModel.lifeEventsMap.getValue()
                        mainModelLifeEventsMapValue = mainModelLifeEventsMap.getValue();
                    }
            }
            // Flag 8 (selectedEventHistoricalSite), observed in slot 8.
            if ((dirtyFlags & 0x40900L) != 0) {

                    if (mainModel != null) {
                        // read mainModel.selectedEventHistoricalSite
                        mainModelSelectedEventHistoricalSite = mainModel.getSelectedEventHistoricalSite();
                    }
                    updateLiveDataRegistration(8, mainModelSelectedEventHistoricalSite);


                    if (mainModelSelectedEventHistoricalSite != null) {
                        // read mainModel.selectedEventHistoricalSite.getValue()
                        mainModelSelectedEventHistoricalSiteGetValue = mainModelSelectedEventHistoricalSite.getValue();
                    }
            }
            // Flag 2 (historicSitesMap), observed in slot 2.
            if ((dirtyFlags & 0x40804L) != 0) {

                    if (mainModel != null) {
                        // read mainModel.historicSitesMap
                        mainModelHistoricSitesMap = mainModel.getHistoricSitesMap();
                    }
                    updateLiveDataRegistration(2, mainModelHistoricSitesMap);


                    if (mainModelHistoricSitesMap != null) {
                        // read mainModel.historicSitesMap.getValue()
                        mainModelHistoricSitesMapGetValue = mainModelHistoricSitesMap.getValue();
                    }
            }
            // Flag 1 (location), observed in slot 1.
            if ((dirtyFlags & 0x40802L) != 0) {

                    if (mainModel != null) {
                        // read mainModel.location
                        mainModelLocation = mainModel.getLocation();
                    }
                    updateLiveDataRegistration(1, mainModelLocation);


                    if (mainModelLocation != null) {
                        // read mainModel.location.getValue()
                        mainModelLocationGetValue = mainModelLocation.getValue();
                    }
            }
            // Flag 4 (selectedEvent), observed in slot 4.
            if ((dirtyFlags & 0x40810L) != 0) {

                    if (mainModel != null) {
                        // read mainModel.selectedEvent
                        mainModelSelectedEvent = mainModel.getSelectedEvent();
                    }
                    updateLiveDataRegistration(4, mainModelSelectedEvent);


                    if (mainModelSelectedEvent != null) {
                        // read mainModel.selectedEvent.getValue()
                        mainModelSelectedEventValue = mainModelSelectedEvent.getValue();
                    }
            }
            // Flag 0 (selectedClusterEvent), observed in slot 0.
            if ((dirtyFlags & 0x40801L) != 0) {

                    if (mainModel != null) {
                        // read mainModel.selectedClusterEvent
                        mainModelSelectedClusterEvent = mainModel.getSelectedClusterEvent();
                    }
                    updateLiveDataRegistration(0, mainModelSelectedClusterEvent);


                    if (mainModelSelectedClusterEvent != null) {
                        // read mainModel.selectedClusterEvent.getValue()
                        mainModelSelectedClusterEventGetValue = mainModelSelectedClusterEvent.getValue();
                    }
            }
        }
        // Only on a full invalidation: the click listener and the search-to-map link depend on no
        // variable, so no other bit re-runs them.
        if ((dirtyFlags & 0x40000L) != 0) {

            this.btnSingIn.setOnClickListener(mCallback1);
            // Links the search container to the map view itself.
            com.galmeno.thefamilynexus.adapters.BindingAdaptersKt.setOnItemSearchPlaceListener(this.containerSearch, this.map);
        }
        // 0x42000: the historic site card model changed, or a full rebind.
        if ((dirtyFlags & 0x42000L) != 0) {

            this.historicalDetailCardView.setHistoricDetailCardViewModel(historicSiteDetailCardViewModel);
            com.galmeno.thefamilynexus.adapters.BindingAdaptersKt.setDetailHistoricSiteCardViewListener(this.map, historicSiteDetailCardViewModel);
        }
        // Uses the state value from the 0x40a00 branch above; sharing the mask guarantees it was
        // read in this same pass.
        if ((dirtyFlags & 0x40a00L) != 0) {

            com.galmeno.thefamilynexus.adapters.BindingAdaptersKt.setState(this.map, mainModelStateGetValue);
        }
        if ((dirtyFlags & 0x40808L) != 0) {

            // The map is given the LiveData object itself, not a snapshot of its value.
            com.galmeno.thefamilynexus.adapters.BindingAdaptersKt.setLifeEvents(this.map, mainModelLifeEventsMap);
        }
        if ((dirtyFlags & 0x40804L) != 0) {

            // As with life events, the map gets the historic sites LiveData itself.
            com.galmeno.thefamilynexus.adapters.BindingAdaptersKt.setHistoricSites(this.map, mainModelHistoricSitesMap);
        }
        // The last read location, which may be null, goes to the map.
        if ((dirtyFlags & 0x40802L) != 0) {

            com.galmeno.thefamilynexus.adapters.BindingAdaptersKt.updateLocation(this.map, mainModelLocationGetValue);
        }
        // 0x40400: only when the life event table model changes or on a full rebind.
        if ((dirtyFlags & 0x40400L) != 0) {

            com.galmeno.thefamilynexus.adapters.BindingAdaptersKt.setOnClusterClickListener(this.map, lifeEventTableModel);
        }
        // 0x44000: only when the historic sites table model changes or on a full rebind.
        if ((dirtyFlags & 0x44000L) != 0) {

            com.galmeno.thefamilynexus.adapters.BindingAdaptersKt.setOnClusterHistoricalSiteClickListener(this.map, historicSitesTableModel);
        }
        // 0x50000: the person card model goes both to the map's listener and to the included map
        // detail card.
        if ((dirtyFlags & 0x50000L) != 0) {

            com.galmeno.thefamilynexus.adapters.BindingAdaptersKt.setDetailPersonCardViewListener(this.map, personDetailCardViewModel);

            this.mapDetailCardView.setPersonDetailCardViewModel(personDetailCardViewModel);
        }
        // Each selection value below is pushed only when its own LiveData bit, a new model or a
        // full rebind is set.
        if ((dirtyFlags & 0x40810L) != 0) {

            com.galmeno.thefamilynexus.adapters.BindingAdaptersKt.setAdapterSelectedEvent(this.map, mainModelSelectedEventValue);
        }
        if ((dirtyFlags & 0x40900L) != 0) {

            com.galmeno.thefamilynexus.adapters.BindingAdaptersKt.setAdapterSelectedEventHistoricalSite(this.map, mainModelSelectedEventHistoricalSiteGetValue);
        }
        if ((dirtyFlags & 0x40801L) != 0) {

            com.galmeno.thefamilynexus.adapters.BindingAdaptersKt.setAdapterSelectedClusterEvent(this.map, mainModelSelectedClusterEventGetValue);
        }
        // 0x60000: the search view is passed on to the included toolbar binding.
        if ((dirtyFlags & 0x60000L) != 0) {

            this.toolBarMain.setSearchView(searchView);
        }
        // The included bindings run after their setters above, so their pending work is done in
        // this same pass.
        executeBindingsOn(toolBarMain);
        executeBindingsOn(mapDetailCardView);
        executeBindingsOn(historicalDetailCardView);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.galmeno.thefamilynexus.viewModels.MainViewModel mainModel = mMainModel;
        // sourceId is ignored: this binding creates only one callback (id 1), the sign-in
        // button's.
        boolean mainModelJavaLangObjectNull = false;
        boolean mainModelJavaLangObjectNull1 = false;



        mainModelJavaLangObjectNull = (mainModel) != (null);
        // logout runs only when a model is set and the clicked view is non-null; otherwise the
        // click does nothing.
        mainModelJavaLangObjectNull1 = (mainModelJavaLangObjectNull) && (callbackArg_0 != null);
        if (mainModelJavaLangObjectNull1) {



            // The clicked view's Context is what logout receives.
            mainModel.logout(callbackArg_0.getContext());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainModel.selectedClusterEvent
        flag 1 (0x2L): mainModel.location
        flag 2 (0x4L): mainModel.historicSitesMap
        flag 3 (0x8L): mainModel.lifeEventsMap
        flag 4 (0x10L): mainModel.selectedEvent
        flag 5 (0x20L): toolBarMain
        flag 6 (0x40L): historicalDetailCardView
        flag 7 (0x80L): mapDetailCardView
        flag 8 (0x100L): mainModel.selectedEventHistoricalSite
        flag 9 (0x200L): mainModel.state
        flag 10 (0x400L): lifeEventTableModel
        flag 11 (0x800L): mainModel
        flag 13 (0x2000L): historicSiteDetailCardViewModel
        flag 14 (0x4000L): historicSitesTableModel
        flag 16 (0x10000L): personDetailCardViewModel
        flag 17 (0x20000L): searchView
        flag 18 (0x40000L): null
    flag mapping end*/
}
