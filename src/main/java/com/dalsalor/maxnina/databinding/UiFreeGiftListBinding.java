/*
 * Binds the free-gift list screen to a FreeGiftListUI: a toolbar and RecyclerView plus a bottom
 * bar whose submit button is wired, enabled and shown by expressions. setListUI() marks bit 4. The
 * list UI's previousPosition ObservableInt marks bit 1 through local field 0, its loaded
 * ObservableBoolean marks bit 2 through local field 1, and invalidateAll() marks bit 8.
 * executeBindings() turns these bits into the button's click listener, its enabled state, and the
 * visibility of the bar and the button. OnClickListenerImpl forwards clicks to the list UI and
 * reports them to an analytics aspect in a finally block.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.product.list.FreeGiftListUI;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UiFreeGiftListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    private long dirtyFlags = -1L;
    @Nullable
    private FreeGiftListUI listUI;
    /**
     * Created once and reused across rebinds, so a new list UI only rebinds the existing listener
     * instead of allocating a new one.
     */
    private OnClickListenerImpl onClickListener;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    private final Button submitButton;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar and RecyclerView are id-only; the bottom layout and submit button in
        // slots 1 and 2 carry binding expressions, which is why the constructor clears their tags.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public UiFreeGiftListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Two local observable fields: previousPosition at id 0 and loaded at id 1.
        super(bindingComponent, view, 2);
        Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.bottomLayout = (LinearLayout) bindings[1];
        this.bottomLayout.setTag(null);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.submitButton = (Button) bindings[2];
        this.submitButton.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.toolbar = (Toolbar) bindings[3];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in every mask executeBindings() tests (15, 14, 13, 12), so a full
            // invalidation refreshes the listener, the enabled state and the visibility.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The FreeGiftListUI arrives under BR.fragment; any other id returns false.
        if (BR.fragment == variableId) {
            setListUI((FreeGiftListUI) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setListUI(@Nullable FreeGiftListUI ListUI) {
        this.listUI = ListUI;
        synchronized (this) {
            // Bit 4 is part of every mask in executeBindings(), so a new list UI refreshes the listener, the
            // enabled state and the visibility together.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCount((ObservableInt) object, fieldId);
            case 1:
                return onChangeLoading((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCount(ObservableInt Count, int fieldId) {
        // Only a whole-value change of previousPosition marks bit 1, which mask 13 turns into a
        // new enabled state for the button.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeLoading(ObservableBoolean Loading, int fieldId) {
        // A whole-value change of loaded marks bit 2, which mask 14 turns into new visibility for
        // the bar and the button.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        boolean submitButtonEnabled = false;
        ObservableBoolean loading = null;
        OnClickListenerImpl clickListener = null;
        int loadedVisibility = 0;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FreeGiftListUI listUI = this.listUI;
        if ((dirtyFlags & 15) != 0) {
            // The listener depends only on the list UI (bit 4) or a full invalidation (bit 8).
            // When listUI is null, clickListener stays null, and the button's listener is cleared
            // further down.
            if ((dirtyFlags & 12) != 0 && listUI != null) {
                OnClickListenerImpl onClickListenerImpl;
                if (this.onClickListener == null) {
                    onClickListenerImpl = new OnClickListenerImpl();
                    this.onClickListener = onClickListenerImpl;
                } else {
                    onClickListenerImpl = this.onClickListener;
                }
                clickListener = onClickListenerImpl.bind(listUI);
            }
            if ((dirtyFlags & 13) != 0) {
                ObservableInt previousPosition = listUI != null ? listUI.previousPosition : null;
                // Slot 0 now observes the current list UI's previousPosition, or nothing when
                // there is no list UI.
                updateRegistration(0, previousPosition);
                // A previousPosition of -1 disables the button, and any other value enables it;
                // for example, 2 enables it and -1 disables it. With no list UI, the value read is
                // 0, so the button ends up enabled.
                if ((previousPosition != null ? previousPosition.get() : 0) != -1) {
                    submitButtonEnabled = true;
                } else {
                    submitButtonEnabled = false;
                }
            }
            if ((dirtyFlags & 14) != 0) {
                if (listUI != null) {
                    loading = listUI.loaded;
                }
                // Slot 1 now observes the current list UI's loaded field, or drops its observer
                // when there is none.
                updateRegistration(1, loading);
                boolean loadingLoadedGet = loading != null ? loading.get() : false;
                if ((dirtyFlags & 14) != 0) {
                    dirtyFlags = loadingLoadedGet ? dirtyFlags | 32 : dirtyFlags | 16;
                }
                // Visible once loaded, invisible otherwise
                loadedVisibility = loadingLoadedGet ? 0 : 4;
            }
        }
        if ((dirtyFlags & 14) != 0) {
            // The bar and the button always share one visibility; with no list UI, loaded reads
            // false, so both become INVISIBLE (4).
            this.bottomLayout.setVisibility(loadedVisibility);
            this.submitButton.setVisibility(loadedVisibility);
        }
        if ((dirtyFlags & 13) != 0) {
            this.submitButton.setEnabled(submitButtonEnabled);
        }
        if ((dirtyFlags & 12) != 0) {
            // Passing null removes any listener installed on an earlier pass.
            this.submitButton.setOnClickListener(clickListener);
        }
    }

    @NonNull
    public static UiFreeGiftListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/ui_free_gift_list_0".equals(view.getTag())) {
            return new UiFreeGiftListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Holds the list UI that clicks are forwarded to. bind() returns this only for a non-null
     * value, so the binding can hand its result straight to setOnClickListener.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private static JoinPoint.StaticPart onClickStaticPart = null;

        static {
            initStaticParts();
        }

        private FreeGiftListUI listUI;

        // Prepares the join point used to report clicks to the analytics aspect.
        private static void initStaticParts() {
            Factory factory = new Factory("UiFreeGiftListBinding.java", OnClickListenerImpl.class);
            // Builds, once per class load, the static join point describing onClick(View) that
            // each click reports to the aspect.
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiFreeGiftListBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 226);
        }

        public OnClickListenerImpl bind(FreeGiftListUI value) {
            this.listUI = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            // The join point is made before the call, and the aspect runs in finally, so a click
            // is reported even if onApplyClick throws.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, arg0);
            try {
                this.listUI.onApplyClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }
}
