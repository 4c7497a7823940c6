/*
 * Keeps the toolbar views in step with a DownloadViewModel, a MainViewModel and an FNSearchView by
 * recording changes as bits in mDirtyFlags and applying them in executeBindings. A setter call or
 * a change in one of four observed LiveData values sets a bit and requests a rebind.
 * executeBindings then takes and clears the bits, recomputes only the groups whose mask matches,
 * and writes visibility, background, text and click listeners. Clicks go through four
 * OnClickListener objects that call _internalCallbackOnClick with ids 1 to 4, which forward to the
 * current model and do nothing when it is null.
 */
package com.galmeno.thefamilynexus.databinding;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.work.WorkInfo.State;
import androidx.work.WorkInfo;

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.customComponents.FNSearchView;
import com.galmeno.thefamilynexus.generated.callback.OnClickListener;
import com.galmeno.thefamilynexus.viewModels.DownloadViewModel;
import com.galmeno.thefamilynexus.viewModels.MainViewModel;

import java.util.List;

public class ToolbarMainBindingImpl extends ToolbarMainBinding implements com.galmeno.thefamilynexus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This table places views that have an android id into the bindings array: appBarLayout at
        // 9, download_bar_container at 10 and toolbar at 11. The other slots are filled by
        // mapBindings from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 9);
        sViewsWithIds.put(R.id.download_bar_container, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    /**
     * Its visibility follows State.FAILED, so it is shown only when the first saved WorkInfo
     * failed.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * This is the button whose click (source id 1) calls startDownloading.
     */
    @NonNull
    private final android.widget.Button mboundView4;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    /**
     * Each callback wraps this binding with a fixed source id that _internalCallbackOnClick
     * switches on: mCallback31 carries 1, mCallback32 carries 2, mCallback33 carries 3 and
     * mCallback34 carries 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    /**
     * mapBindings fills a 12-entry array, one slot per view index from 0 to 11, and the private
     * constructor then casts each slot into a typed field.
     */
    public ToolbarMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ToolbarMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData observer slots (0 to 3) that updateLiveDataRegistration
        // and onFieldChange use. The array indices tie each view to its place in the layout; for
        // example, slot 1 is the progress bar and slot 2 is the status text.
        super(bindingComponent, root, 4,
                (AppBarLayout) bindings[9],
                (LinearLayout) bindings[5],
                (RelativeLayout) bindings[10],
                (Button) bindings[8],
                (Button) bindings[6],
                (ProgressBar) bindings[1],
                (Button) bindings[7],
                (Toolbar) bindings[11],
                (TextView) bindings[2]);
        // Views found through tags have the tag cleared once they are mapped. The three views
        // found by id (slots 9 to 11) are left alone.
        this.containerTitle.setTag(null);
        this.filters.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.notifications.setTag(null);
        this.progressBar.setTag(null);
        this.search.setTag(null);
        this.txv.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // The source ids are 1 for the download button, 2 for notifications, 3 for search and 4
        // for filters, matching the setOnClickListener calls in executeBindings.
        mCallback32 = new OnClickListener(this, 2);
        mCallback31 = new OnClickListener(this, 1);
        mCallback33 = new OnClickListener(this, 3);
        mCallback34 = new OnClickListener(this, 4);
        // Called last so the first executeBindings sees bit 0x80 and computes every view,
        // including the click listeners, which are attached only under that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits, including the all-ones start
                // value, are replaced by 0x80 alone. That is enough because 0x80 appears in every
                // mask executeBindings checks: 0x92, 0xa1, 0xa4, 0xa8 and 0x80.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit set on another thread is seen; any
        // nonzero value means a binding pass is still due.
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
        // Ids 31, 26 and 6 are the same ids the setters pass to notifyPropertyChanged. An unknown
        // id leaves every variable untouched and returns false.
        if (31 == variableId) {
            setMainViewModel((MainViewModel) variable);
        }
        else if (26 == variableId) {
            setDownloadModel((DownloadViewModel) variable);
        }
        else if (6 == variableId) {
            setSearchView((FNSearchView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable MainViewModel MainViewModel) {
        // Each setter stores the value, sets its bit (0x10 main, 0x20 download, 0x40 search),
        // notifies property listeners and requests a rebind. Assigning the same object again still
        // recomputes every group that depends on it.
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setDownloadModel(@Nullable DownloadViewModel DownloadModel) {
        this.mDownloadModel = DownloadModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setSearchView(@Nullable FNSearchView SearchView) {
        // No mask in executeBindings contains 0x40, so a new search view changes no view state;
        // the search click reads mSearchView at the moment it happens.
        this.mSearchView = SearchView;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is downloading, 1 is the
        // unread count, 2 is the saved work status and 3 is the download text. Any other slot
        // returns false and nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeDownloadModelDownloading((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMainViewModelUnreadNotificationCount((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeDownloadModelMSavedWorkStatus((LiveData<java.util.List<androidx.work.WorkInfo>>) object, fieldId);
            case 3 :
                return onChangeDownloadModelTextDownloadStatus((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDownloadModelDownloading(MutableLiveData<java.lang.Boolean> DownloadModelDownloading, int fieldId) {
        // Only fieldId 0 counts as a value change here. It sets bit 0x1, which lies only in mask
        // 0xa1, so only the progress bar and status text visibility are recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelUnreadNotificationCount(MutableLiveData<java.lang.Integer> MainViewModelUnreadNotificationCount, int fieldId) {
        // Bit 0x2 lies only in mask 0x92, so a new count recomputes just the notifications
        // background.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDownloadModelMSavedWorkStatus(LiveData<java.util.List<androidx.work.WorkInfo>> DownloadModelMSavedWorkStatus, int fieldId) {
        // Bit 0x4 lies only in mask 0xa4, which drives the visibility of the title, filters,
        // notifications, search and mboundView3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDownloadModelTextDownloadStatus(MutableLiveData<java.lang.String> DownloadModelTextDownloadStatus, int fieldId) {
        // Bit 0x8 lies only in mask 0xa8, so only the status text is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock, so a change arriving during this pass
        // sets fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is copied to a local once, so the whole pass uses one consistent set of
        // models even if a setter runs meanwhile.
        MainViewModel mainViewModel = mMainViewModel;
        WorkInfo mSavedWorkStatusEle = null;
        State mSavedWorkStatusEleState = null;
        boolean textDownloadStatusJavaLangObjectNull = false;
        String textDownloadStatus = null;
        Integer unreadNotificationCountGetValue = null;
        boolean unreadNotificationCountInt0 = false;
        int downloadingViewVISIBLEViewGONE = 0;
        Boolean downloadingGetValue = null;
        boolean downloadingSafeUnbox = false;
        LiveData<List<WorkInfo>> downloadModelMSavedWorkStatus = null;
        List<WorkInfo> mSavedWorkStatusJavaUtilListNull = null;
        MutableLiveData<String> downloadModelTextDownloadStatus = null;
        Drawable notificationsBackground = null;
        DownloadViewModel downloadModel = mDownloadModel;
        int mSavedWorkStatusEleStateError0ViewVISIBLEViewGONE = 0;
        FNSearchView searchView = mSearchView;
        String textDownloadStatusOrEmpty = null;
        boolean savedWorkStatusEleIsNotNull = false;
        boolean mSavedWorkStatusEleStateError0 = false;
        boolean mSavedWorkStatusEleStateSuccessBooleanTRUE = false;
        MutableLiveData<Integer> mainViewModelUnreadNotificationCount = null;
        MutableLiveData<Boolean> downloadModelDownloading = null;
        int mSavedWorkStatusEleStateSuccessBooleanTRUEViewVISIBLEViewGONE = 0;

        // 0x92 combines 0x80 (full pass), 0x10 (main model replaced) and 0x2 (count changed). For
        // example, a new unread count gives 0x2 & 0x92 = 0x2, which is nonzero, so this group
        // runs.
        if ((dirtyFlags & 0x92L) != 0) {


                if (mainViewModel != null) {
                    // read mainViewModel.unreadNotificationCount
                    mainViewModelUnreadNotificationCount = mainViewModel.getUnreadNotificationCount();
                }
                // Slot 1 is registered again on every recompute, so replacing the MainViewModel
                // moves the observer to the new model's LiveData; a null model clears the slot.
                updateLiveDataRegistration(1, mainViewModelUnreadNotificationCount);


                // A missing model, LiveData or value leaves the value null, and safeUnbox(null)
                // gives 0, so the plain ic_notifications icon is used; a count of 3 selects
                // ic_notifications_pending instead.
                if (mainViewModelUnreadNotificationCount != null) {
                    // read mainViewModel.unreadNotificationCount.getValue()
                    unreadNotificationCountGetValue = mainViewModelUnreadNotificationCount.getValue();
                }


                // read safeUnbox(mainViewModel.unreadNotificationCount.getValue()) > 0
                unreadNotificationCountInt0 = (ViewDataBinding.safeUnbox(unreadNotificationCountGetValue) > 0);
            if((dirtyFlags & 0x92L) != 0) {
                if(unreadNotificationCountInt0) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read safeUnbox(mainViewModel.unreadNotificationCount.getValue()) > 0 ? R.drawable.ic_notifications_pending : R.drawable.ic_notifications
                notificationsBackground = getDrawableFromResource(notifications, unreadNotificationCountInt0 ? R.drawable.ic_notifications_pending : R.drawable.ic_notifications);
        }
        // 0xa1 combines 0x80, 0x20 (download model replaced) and 0x1 (downloading changed).
        if ((dirtyFlags & 0xa1L) != 0) {

                if (downloadModel != null) {
                    // read downloadModel.downloading
                    downloadModelDownloading = downloadModel.getDownloading();
                }
                updateLiveDataRegistration(0, downloadModelDownloading);


                // A null model, LiveData or value unboxes to false, which makes the progress bar
                // and text GONE; true makes both VISIBLE.
                if (downloadModelDownloading != null) {
                    // read downloadModel.downloading.getValue()
                    downloadingGetValue = downloadModelDownloading.getValue();
                }


                // read safeUnbox(downloadModel.downloading.getValue())
                downloadingSafeUnbox = ViewDataBinding.safeUnbox(downloadingGetValue);
            if((dirtyFlags & 0xa1L) != 0) {
                if(downloadingSafeUnbox) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read safeUnbox(downloadModel.downloading.getValue()) ? View.VISIBLE : View.GONE
                downloadingViewVISIBLEViewGONE = ((downloadingSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xa4 combines 0x80, 0x20 and 0x4 (work status changed).
        if ((dirtyFlags & 0xa4L) != 0) {

                if (downloadModel != null) {
                    // read downloadModel.mSavedWorkStatus
                    downloadModelMSavedWorkStatus = downloadModel.getMSavedWorkStatus();
                }
                updateLiveDataRegistration(2, downloadModelMSavedWorkStatus);


                if (downloadModelMSavedWorkStatus != null) {
                    // read downloadModel.mSavedWorkStatus.getValue()
                    mSavedWorkStatusJavaUtilListNull = downloadModelMSavedWorkStatus.getValue();
                }

                // Only the first WorkInfo is consulted. getFromList returns null for an empty
                // list, so a null list, an empty list and a null first element all lead to a null
                // state.
                if (mSavedWorkStatusJavaUtilListNull != null) {
                    // read downloadModel.mSavedWorkStatus.getValue().get(0)
                    mSavedWorkStatusEle = getFromList(mSavedWorkStatusJavaUtilListNull, 0);
                }
                // A null state matches neither FAILED nor SUCCEEDED, so every view in this group
                // becomes GONE, and a RUNNING state gives the same result. SUCCEEDED shows the
                // title, filters, notifications and search and hides mboundView3; FAILED does the
                // reverse.
                savedWorkStatusEleIsNotNull = (mSavedWorkStatusEle != null);

                // read downloadModel.mSavedWorkStatus.getValue().get(0).state
                mSavedWorkStatusEleState = ((savedWorkStatusEleIsNotNull) ? (mSavedWorkStatusEle.getState()) : null);
                // read downloadModel.mSavedWorkStatus.getValue().get(0).state == State.FAILED
                mSavedWorkStatusEleStateError0 = (mSavedWorkStatusEleState == State.FAILED);
                // read downloadModel.mSavedWorkStatus.getValue().get(0).state == State.SUCCEEDED
                mSavedWorkStatusEleStateSuccessBooleanTRUE = (mSavedWorkStatusEleState == State.SUCCEEDED);
            if((dirtyFlags & 0xa4L) != 0) {
                if(mSavedWorkStatusEleStateError0) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xa4L) != 0) {
                if(mSavedWorkStatusEleStateSuccessBooleanTRUE) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read downloadModel.mSavedWorkStatus.getValue().get(0).state == State.FAILED ? View.VISIBLE : View.GONE
                mSavedWorkStatusEleStateError0ViewVISIBLEViewGONE = ((mSavedWorkStatusEleStateError0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read downloadModel.mSavedWorkStatus.getValue().get(0).state == State.SUCCEEDED ? View.VISIBLE : View.GONE
                mSavedWorkStatusEleStateSuccessBooleanTRUEViewVISIBLEViewGONE = ((mSavedWorkStatusEleStateSuccessBooleanTRUE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xa8 combines 0x80, 0x20 and 0x8 (text changed).
        if ((dirtyFlags & 0xa8L) != 0) {

                if (downloadModel != null) {
                    // read downloadModel.textDownloadStatus
                    downloadModelTextDownloadStatus = downloadModel.getTextDownloadStatus();
                }
                updateLiveDataRegistration(3, downloadModelTextDownloadStatus);


                // A null model, LiveData or value falls back to "", so the TextView is cleared
                // rather than left showing old text.
                if (downloadModelTextDownloadStatus != null) {
                    // read downloadModel.textDownloadStatus.getValue()
                    textDownloadStatus = downloadModelTextDownloadStatus.getValue();
                }


                // read downloadModel.textDownloadStatus.getValue() == null
                textDownloadStatusJavaLangObjectNull = (textDownloadStatus == null);
            if((dirtyFlags & 0xa8L) != 0) {
                if(textDownloadStatusJavaLangObjectNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // read downloadModel.textDownloadStatus.getValue() ?? ""
                textDownloadStatusOrEmpty = ((textDownloadStatusJavaLangObjectNull) ? ("") : (textDownloadStatus));
        }
        // Views are written only after every value has been computed, using the same masks, so a
        // view is touched only when something it depends on changed. The notifications button gets
        // its background here and its visibility under 0xa4.
        if ((dirtyFlags & 0x92L) != 0) {

            ViewBindingAdapter.setBackground(this.notifications, notificationsBackground);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.progressBar.setVisibility(downloadingViewVISIBLEViewGONE);
            this.txv.setVisibility(downloadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            this.containerTitle.setVisibility(mSavedWorkStatusEleStateSuccessBooleanTRUEViewVISIBLEViewGONE);
            this.filters.setVisibility(mSavedWorkStatusEleStateSuccessBooleanTRUEViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(mSavedWorkStatusEleStateError0ViewVISIBLEViewGONE);
            this.notifications.setVisibility(mSavedWorkStatusEleStateSuccessBooleanTRUEViewVISIBLEViewGONE);
            this.search.setVisibility(mSavedWorkStatusEleStateSuccessBooleanTRUEViewVISIBLEViewGONE);
        }
        // Listeners are attached only under 0x80, that is, after invalidateAll. They never need
        // replacing, because each callback looks up its model at click time.
        if ((dirtyFlags & 0x80L) != 0) {

            this.filters.setOnClickListener(mCallback34);
            this.mboundView4.setOnClickListener(mCallback31);
            this.notifications.setOnClickListener(mCallback32);
            this.search.setOnClickListener(mCallback33);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            TextViewBindingAdapter.setText(this.txv, textDownloadStatusOrEmpty);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mainViewModel != null
        boolean mainViewModelJavaLangObjectNull = false;
        // downloadModel != null
        boolean downloadModelJavaLangObjectNull = false;
        // searchView != null
        boolean searchViewJavaLangObjectNull = false;
        // mMainViewModel
        com.galmeno.thefamilynexus.viewModels.MainViewModel mainViewModel = mMainViewModel;
        // mDownloadModel
        com.galmeno.thefamilynexus.viewModels.DownloadViewModel downloadModel = mDownloadModel;
        // mSearchView
        com.galmeno.thefamilynexus.customComponents.FNSearchView searchView = mSearchView;


        // sourceId is the id given to each OnClickListener: 1 is mboundView4, 2 is notifications,
        // 3 is search and 4 is filters. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // downloadModel
                downloadModel = mDownloadModel;
                // downloadModel != null
                downloadModelJavaLangObjectNull = (downloadModel) != (null);
                // The model is read again at click time, so a model assigned after binding is
                // used; when it is null the click is dropped.
                if (downloadModelJavaLangObjectNull) {




                    downloadModel.startDownloading();
                }
                break;
            }
            case 2: {
                // mainViewModel
                mainViewModel = mMainViewModel;
                // mainViewModel != null
                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {




                    mainViewModel.notificationClick();
                }
                break;
            }
            case 3: {
                // searchView
                searchView = mSearchView;
                // searchView != null
                searchViewJavaLangObjectNull = (searchView) != (null);
                if (searchViewJavaLangObjectNull) {




                    searchView.show();
                }
                break;
            }
            case 4: {
                // mainViewModel
                mainViewModel = mMainViewModel;
                // mainViewModel != null
                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {




                    // Only the filters click passes the clicked View on to the model.
                    mainViewModel.showFilters(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): downloadModel.downloading
        flag 1 (0x2L): mainViewModel.unreadNotificationCount
        flag 2 (0x4L): downloadModel.mSavedWorkStatus
        flag 3 (0x8L): downloadModel.textDownloadStatus
        flag 4 (0x10L): mainViewModel
        flag 5 (0x20L): downloadModel
        flag 6 (0x40L): searchView
        flag 7 (0x80L): null
        flag 8 (0x100L): state == State.SUCCEEDED is false
        flag 9 (0x200L): state == State.SUCCEEDED is true
        flag 10 (0x400L): downloading is false
        flag 11 (0x800L): downloading is true
        flag 12 (0x1000L): unreadNotificationCount > 0 is false
        flag 13 (0x2000L): unreadNotificationCount > 0 is true
        flag 14 (0x4000L): state == State.FAILED is false
        flag 15 (0x8000L): state == State.FAILED is true
        flag 16 (0x10000L): textDownloadStatus.getValue() == null is false
        flag 17 (0x20000L): textDownloadStatus.getValue() == null is true
    flag mapping end*/
}
