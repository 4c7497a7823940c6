/*
 * Connects the historic-site detail card layout to a HistoricDetailCardViewModel. Setting the view
 * model, or a change in either of its two LiveData values, sets bits in a dirty mask and requests
 * a rebind. executeBindings later takes and clears that mask and updates only the views those bits
 * affect: the sheet state goes to the root ConstraintLayout, and the site's id, name and address
 * go to the image and the two text views. A click on the sheet calls showPersonDetails on the
 * current view model, and the mask is only read or written while holding this binding's lock.
 */
package com.galmeno.thefamilynexus.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.adapters.BindingAdaptersKt;
import com.galmeno.thefamilynexus.database.data.tables.HistoricalSite;
import com.galmeno.thefamilynexus.generated.callback.OnClickListener;
import com.galmeno.thefamilynexus.viewModels.HistoricDetailCardViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContainerHistoricSiteDetailCardViewBindingImpl extends ContainerHistoricSiteDetailCardViewBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // textView20 has no binding expression but is still looked up by id; index 4 is its slot
        // in the bindings array that the private constructor casts.
        sViewsWithIds.put(R.id.textView20, 4);
    }
    @Nullable
    private final View.OnClickListener mCallback46;
    // bit 0: bottomSheetBehaviorState2, bit 1: historicSite, bit 2: view model, bit 3: initial bind
    private long mDirtyFlags = -1L;

    public ContainerHistoricSiteDetailCardViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's five views into an array, and the private constructor
        // depends on that slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContainerHistoricSiteDetailCardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching slots 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[0]
            , (CircleImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.bottomSheet.setTag(null);
        this.imageView2.setTag(null);
        this.textView18.setTag(null);
        this.textView19.setTag(null);
        setRootTag(root);
        // listeners
        mCallback46 = new OnClickListener(this, 1);
        // Sets bit 3, so the first executeBindings attaches the click listener and, because 0x8
        // lies inside both 0xd and 0xe, also reads both LiveData values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, since 0x8 alone already enables every
                // branch in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means an update is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 is the id of the historicDetailCardViewModel variable; any other id returns false so
        // the caller knows this layout has no such variable.
        if (29 == variableId) {
            setHistoricDetailCardViewModel((HistoricDetailCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHistoricDetailCardViewModel(@Nullable HistoricDetailCardViewModel historicDetailCardViewModel) {
        this.mHistoricDetailCardViewModel = historicDetailCardViewModel;
        synchronized(this) {
            // Bit 2 forces both LiveData to be fetched again, because a new view model brings its
            // own LiveData and the observer registrations must move to them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the sheet state, 1
        // for the site; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHistoricDetailCardViewModelBottomSheetBehaviorState2((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeHistoricDetailCardViewModelHistoricSite((MutableLiveData<HistoricalSite>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHistoricDetailCardViewModelBottomSheetBehaviorState2(MutableLiveData<java.lang.Integer> historicDetailCardViewModelBottomSheetBehaviorState2, int fieldId) {
        // Only fieldId 0, the LiveData value itself, counts; returning true lets the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHistoricDetailCardViewModelHistoricSite(MutableLiveData<HistoricalSite> historicDetailCardViewModelHistoricSite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and reset under the lock, so a change that arrives while views
            // are updated sets fresh bits and leads to another pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String historicDetailCardViewModelHistoricSiteId = null;
        HistoricDetailCardViewModel historicDetailCardViewModel = mHistoricDetailCardViewModel;
        java.lang.String historicDetailCardViewModelHistoricSiteAddress = null;
        MutableLiveData<HistoricalSite> historicDetailCardViewModelHistoricSite = null;
        MutableLiveData<java.lang.Integer> historicDetailCardViewModelBottomSheetBehaviorState2 = null;
        HistoricalSite historicDetailCardViewModelHistoricSiteValue = null;
        int historicDetailCardViewModelBottomSheetBehaviorState2Value = 0;
        java.lang.String historicDetailCardViewModelHistoricSiteName = null;
        java.lang.Integer historicDetailCardViewModelBottomSheetBehaviorState2GetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0, 2 and 3: the sheet state is read again when its value changes, the
            // view model is replaced, or on the first bind, but not when only the site changes.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (historicDetailCardViewModel != null) {
                        // read historicDetailCardViewModel.bottomSheetBehaviorState2
                        historicDetailCardViewModelBottomSheetBehaviorState2 = historicDetailCardViewModel.getBottomSheetBehaviorState2();
                    }
                    // Called even with null, so slot 0's observer moves to the current LiveData or
                    // is dropped when there is none.
                    updateLiveDataRegistration(0, historicDetailCardViewModelBottomSheetBehaviorState2);


                    if (historicDetailCardViewModelBottomSheetBehaviorState2 != null) {
                        // read historicDetailCardViewModel.bottomSheetBehaviorState2.getValue()
                        historicDetailCardViewModelBottomSheetBehaviorState2GetValue = historicDetailCardViewModelBottomSheetBehaviorState2.getValue();
                    }


                    // read android.databinding.ViewDataBinding.safeUnbox(historicDetailCardViewModel.bottomSheetBehaviorState2.getValue())
                    historicDetailCardViewModelBottomSheetBehaviorState2Value = ViewDataBinding.safeUnbox(historicDetailCardViewModelBottomSheetBehaviorState2GetValue);
            }
            // 0xe is bits 1, 2 and 3, the site counterpart of 0xd.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (historicDetailCardViewModel != null) {
                        // read historicDetailCardViewModel.historicSite
                        historicDetailCardViewModelHistoricSite = historicDetailCardViewModel.getHistoricSite();
                    }
                    updateLiveDataRegistration(1, historicDetailCardViewModelHistoricSite);


                    if (historicDetailCardViewModelHistoricSite != null) {
                        // read historicDetailCardViewModel.historicSite.getValue()
                        historicDetailCardViewModelHistoricSiteValue = historicDetailCardViewModelHistoricSite.getValue();
                    }


                    // With no site, the id, name and address stay null and the views below are set
                    // from those nulls.
                    if (historicDetailCardViewModelHistoricSiteValue != null) {
                        // read historicDetailCardViewModel.historicSite.getValue().address
                        historicDetailCardViewModelHistoricSiteAddress = historicDetailCardViewModelHistoricSiteValue.getAddress();
                        // read historicDetailCardViewModel.historicSite.getValue().id
                        historicDetailCardViewModelHistoricSiteId = historicDetailCardViewModelHistoricSiteValue.getId();
                        // read historicDetailCardViewModel.historicSite.getValue().name
                        historicDetailCardViewModelHistoricSiteName = historicDetailCardViewModelHistoricSiteValue.getName();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // For example, a sheet state change alone leaves mask 0x1; 0x1 & 0xd is non-zero so
            // this call runs, while 0x1 & 0xe is zero and the site views are not touched.
            BindingAdaptersKt.setState(this.bottomSheet, historicDetailCardViewModelBottomSheetBehaviorState2Value);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener object never changes after construction, so it is attached only on a
            // full invalidation.
            this.bottomSheet.setOnClickListener(mCallback46);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The image adapter receives the site id, not the site object.
            BindingAdaptersKt.setImageHistoricSite(this.imageView2, historicDetailCardViewModelHistoricSiteId);
            TextViewBindingAdapter.setText(this.textView18, historicDetailCardViewModelHistoricSiteName);
            TextViewBindingAdapter.setText(this.textView19, historicDetailCardViewModelHistoricSiteAddress);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // historicDetailCardViewModel != null
        boolean historicDetailCardViewModelJavaLangObjectNull = false;
        // historicDetailCardViewModel
        HistoricDetailCardViewModel historicDetailCardViewModel = mHistoricDetailCardViewModel;



        // The view model is read once into a local, so a setter running meanwhile cannot turn it
        // null between the check and the call; sourceId is not consulted because this layout has
        // only listener 1.
        historicDetailCardViewModelJavaLangObjectNull = (historicDetailCardViewModel) != (null);
        if (historicDetailCardViewModelJavaLangObjectNull) {


            historicDetailCardViewModel.showPersonDetails();
        }
    }

}
