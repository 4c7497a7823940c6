/*
 * Binds a notifications screen to a NotificationsViewModel: a root LinearLayout, a Button, a
 * RecyclerView and an included toolbar layout that has its own binding. Setting the model, a
 * change in its markAsReadEnabled LiveData, or a change in the toolbar binding each set a bit in
 * mDirtyFlags and request a rebind. executeBindings takes those bits and pushes only the affected
 * values into the views. The button background is red when markAsReadEnabled is true and gray
 * otherwise, and a click reaches _internalCallbackOnClick, which calls model.markAsRead(). The
 * toolbar gets the model's toolbar view model and is rebound at the end of each pass.
 */
package com.galmeno.thefamilynexus.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.adapters.BindingAdaptersKt;
import com.galmeno.thefamilynexus.adapters.NotificationsAdapter;
import com.galmeno.thefamilynexus.generated.callback.OnClickListener;
import com.galmeno.thefamilynexus.viewModels.NotificationsViewModel;
import com.galmeno.thefamilynexus.viewModels.ToolbarTitledViewModel;

public class ActivityNotificationsBindingImpl extends ActivityNotificationsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0 (the root) declares that the toolbar_tittled layout sits in slot 3 of the
        // four-slot bindings array, which the constructor later casts to ToolbarTittledBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_tittled"},
            new int[] {3},
            new int[] {R.layout.toolbar_tittled});
        // No view is looked up by id alone, so every view comes from its binding tag.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView2;
    /**
     * The only click listener, used for button2, so _internalCallbackOnClick does not need to
     * check its sourceId.
     */
    @Nullable
    private final View.OnClickListener mCallback6;

    public ActivityNotificationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into four slots: 0 the root LinearLayout, 1 the
        // button, 2 the RecyclerView, 3 the included toolbar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityNotificationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: id 0 is the markAsReadEnabled LiveData and id 1 is the
        // toolbar binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (Button) bindings[1]
            , (ToolbarTittledBinding) bindings[3]
            );
        // Tags used while mapping are cleared so the views keep none of them after binding.
        this.button2.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces rather than ORs the pending bits, and 0x8 alone passes the 0xd,
                // 0x8 and 0xc checks in executeBindings, so the next pass refreshes every view.
                mDirtyFlags = 0x8L;
        }
        // The included toolbar is invalidated too, so a full rebind also covers its views.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding also counts as pending while the toolbar has unbound changes, even if this
        // binding's own flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the variable id for model, and any other id returns false so the caller knows this
        // layout does not take that variable.
        if (18 == variableId) {
            setModel((NotificationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable NotificationsViewModel Model) {
        // The model itself is not observed here, and its LiveData is registered later in
        // executeBindings; bit 0x4 passes both the 0xd and 0xc checks, so a new model refreshes
        // the background, the adapter and the toolbar model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the toolbar's own LiveData follow the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration: 0 from updateLiveDataRegistration(0,
        // ...) in executeBindings, 1 for the toolbar; returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelMarkAsReadEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeToolbar((ToolbarTittledBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMarkAsReadEnabled(MutableLiveData<Boolean> ModelMarkAsReadEnabled, int fieldId) {
        // Bit 0x1 passes the 0xd check but not 0xc, so a change in the LiveData value only
        // recomputes the button background and does not reload the adapter or the toolbar model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarTittledBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 matches none of the masks below, so a toolbar change only leads to
                    // executeBindingsOn(toolbar) at the end of the pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives while views
        // are being set marks new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationsViewModel model = mModel;
        Boolean modelMarkAsReadEnabledGetValue = null;
        NotificationsAdapter modelGetAdapter = null;
        ToolbarTitledViewModel modelGetToolbarViewModel = null;
        boolean androidDatabindingViewDataBindingSafeUnboxModelMarkAsReadEnabled = false;
        MutableLiveData<Boolean> modelMarkAsReadEnabled1 = null;
        Drawable buttonButton2AndroidDrawableShapeRoundedCornersRedThickButton2AndroidDrawableShapeRoundedCornersGrayThick = null;

        // 0xd is 0x1 | 0x4 | 0x8: the LiveData changed, a new model was set, or everything was
        // invalidated.
        if ((dirtyFlags & 0xdL) != 0) {

                if (model != null) {
                    // read model.markAsReadEnabled
                    modelMarkAsReadEnabled1 = model.getMarkAsReadEnabled();
                }
                // This moves observation to the current model's LiveData, or drops it when the
                // model or its LiveData is null, so later value changes reach
                // onChangeModelMarkAsReadEnabled.
                updateLiveDataRegistration(0, modelMarkAsReadEnabled1);

                if (modelMarkAsReadEnabled1 != null) {
                    // read model.markAsReadEnabled.getValue()
                    modelMarkAsReadEnabledGetValue = modelMarkAsReadEnabled1.getValue();
                }

                // read ViewDataBinding.safeUnbox(model.markAsReadEnabled.getValue())
                androidDatabindingViewDataBindingSafeUnboxModelMarkAsReadEnabled = ViewDataBinding.safeUnbox(modelMarkAsReadEnabledGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                // safeUnbox turns a null value into false; for example, a null model leaves the
                // LiveData and its value null, so the gray drawable is chosen.
                if(androidDatabindingViewDataBindingSafeUnboxModelMarkAsReadEnabled) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read ViewDataBinding.safeUnbox(model.markAsReadEnabled.getValue()) ? @drawable/shape_rounded_corners_red_thick : @drawable/shape_rounded_corners_gray_thick
                buttonButton2AndroidDrawableShapeRoundedCornersRedThickButton2AndroidDrawableShapeRoundedCornersGrayThick = ((androidDatabindingViewDataBindingSafeUnboxModelMarkAsReadEnabled) ? (getDrawableFromResource(button2, R.drawable.shape_rounded_corners_red_thick)) : (getDrawableFromResource(button2, R.drawable.shape_rounded_corners_gray_thick)));

                // The adapter and toolbar view model are read again only for a new model (0x4) or
                // a full invalidate (0x8), not for a change in the LiveData value alone.
                if ((dirtyFlags & 0xcL) != 0 && model != null) {
                    // read model.adapter
                    modelGetAdapter = model.getAdapter();
                    // read model.getToolbarViewModel()
                    modelGetToolbarViewModel = model.getToolbarViewModel();
                }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapter.setBackground(this.button2, buttonButton2AndroidDrawableShapeRoundedCornersRedThickButton2AndroidDrawableShapeRoundedCornersGrayThick);
        }
        // Only a full invalidate reaches this block, so the click listener and the RecyclerView
        // setup run once per invalidateAll and not on every model change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.button2.setOnClickListener(mCallback6);
            BindingAdaptersKt.setLinearLayout(this.mboundView2, true);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null model, both the RecyclerView adapter and the toolbar model are set to
            // null.
            BindingAdaptersKt.setAdapter(this.mboundView2, modelGetAdapter);
            this.toolbar.setModel(modelGetToolbarViewModel);
        }
        // The toolbar's pending bindings run inside this pass, after it has received its model
        // above.
        executeBindingsOn(toolbar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        NotificationsViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = (model) != (null);
        // A click with no model set does nothing.
        if (modelJavaLangObjectNull) {
            model.markAsRead();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.markAsReadEnabled
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): model
        flag 3 (0x8L): null
        flag 4 (0x10L): safeUnbox(model.markAsReadEnabled.getValue()) ? red : gray  (false)
        flag 5 (0x20L): safeUnbox(model.markAsReadEnabled.getValue()) ? red : gray  (true)
        flag mapping end*/
}
