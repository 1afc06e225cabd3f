/*
 * Binds the register-success layout to a RegisterSuccessUI by looking up the layout's views once
 * in the constructor and routing clicks on the close image and the shopping button to that UI.
 * setUi and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, then attaches or removes the two click listeners.
 * The listener objects are kept in fields and reused, and each reports its click to the analytics
 * click aspect after the UI handler has run.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.home.RegisterSuccessUI;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RegisterSuccessBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created on the first bind that has a non-null UI and reused afterwards, so a rebind only
     * changes which UI it points at.
     */
    private CloseClickListener mCloseClickListener;
    private GoShoppingClickListener mGoShoppingClickListener;
    /**
     * Bit 1 means the UI variable changed and bit 2 means a full rebind was asked for. The initial
     * -1 marks everything dirty until the constructor's invalidateAll narrows it to 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout flRoot;
    @NonNull
    private final Button btnGoShopping;
    @NonNull
    private final ImageView ivClose;
    @Nullable
    private RegisterSuccessUI ui;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final TextView tvRange1;
    @NonNull
    public final TextView tvRange2;
    @NonNull
    public final TextView tvRange3;
    @NonNull
    public final TextView tvUseRule1;
    @NonNull
    public final TextView tvUseRule2;
    @NonNull
    public final TextView tvUseRule3;

    static {
        // Maps layout ids to slots in the array returned by mapBindings. Slots 0 to 2 hold the
        // views found through their binding tags, so the id slots start at 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 3);
        sViewsWithIds.put(R.id.tv_use_rule_1, 4);
        sViewsWithIds.put(R.id.tv_range_1, 5);
        sViewsWithIds.put(R.id.tv_use_rule_2, 6);
        sViewsWithIds.put(R.id.tv_range_2, 7);
        sViewsWithIds.put(R.id.tv_use_rule_3, 8);
        sViewsWithIds.put(R.id.tv_range_3, 9);
    }

    public RegisterSuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that this binding observes no fields, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0);
        // Returns 10 slots: the three tagged views plus the seven id-mapped ones.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        flRoot = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        flRoot.setTag(null);
        ivClose = (ImageView) bindings[1];
        ivClose.setTag(null);
        btnGoShopping = (Button) bindings[2];
        btnGoShopping.setTag(null);
        llRoot = (LinearLayout) bindings[3];
        tvRange1 = (TextView) bindings[5];
        tvRange2 = (TextView) bindings[7];
        tvRange3 = (TextView) bindings[9];
        tvUseRule1 = (TextView) bindings[4];
        tvUseRule2 = (TextView) bindings[6];
        tvUseRule3 = (TextView) bindings[8];
        setRootTag(root);
        // Schedules the first bind. Until that bind runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because bit 2 alone falls inside the mask 3 that
            // executeBindings tests.
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Only BR.fragment is accepted. Any other id returns false, so the caller knows the value
        // was not used here.
        if (BR.fragment == variableId) {
            // A value of any other type fails here with a ClassCastException.
            setUi((RegisterSuccessUI) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Stores the UI before setting bit 1, so executeBindings, which reads this.ui after taking the
     * flags, sees the new value. Passing null removes both click listeners on the next bind.
     */
    public void setUi(@Nullable RegisterSuccessUI ui) {
        this.ui = ui;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        CloseClickListener closeListener = null;
        GoShoppingClickListener goShoppingListener = null;
        RegisterSuccessUI currentUi = null;
        // Takes and clears the flags in one locked step, so a setUi that arrives during this pass
        // sets fresh bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 3L) != 0L) {
            currentUi = this.ui;
        }

        // With a null UI both listeners stay null, so the views receive null listeners and clicks
        // stop. The cached listener objects are kept for later.
        if ((dirtyFlags & 3L) != 0L && currentUi != null) {
            CloseClickListener closeImpl;
            if (mCloseClickListener == null) {
                closeImpl = new CloseClickListener();
                mCloseClickListener = closeImpl;
            } else {
                closeImpl = mCloseClickListener;
            }

            // setUi returns this for a non-null UI, so closeListener ends up as the cached object.
            closeListener = closeImpl.setUi(currentUi);
            GoShoppingClickListener goShoppingImpl;
            if (mGoShoppingClickListener == null) {
                goShoppingImpl = new GoShoppingClickListener();
                mGoShoppingClickListener = goShoppingImpl;
            } else {
                goShoppingImpl = mGoShoppingClickListener;
            }

            goShoppingListener = goShoppingImpl.setUi(currentUi);
        }

        // Example: after setUi(ui) the flags are 1|2 = 3 on the first pass and 1 on later passes.
        // In both cases flags & 3 is non-zero, so both listeners are reset.
        if ((dirtyFlags & 3L) != 0L) {
            ivClose.setOnClickListener(closeListener);
            btnGoShopping.setOnClickListener(goShoppingListener);
        }

    }

    @NonNull
    public static RegisterSuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from ui_register_success carries this tag. Any other view,
        // including one with no tag, makes bind throw.
        if (!"layout/ui_register_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new RegisterSuccessBinding(bindingComponent, view);
        }
    }

    /**
     * Holds the UI whose close handler runs on click. In this class it is only handed a non-null
     * UI, so onClick has a UI to call.
     */
    public static class CloseClickListener implements View.OnClickListener {

        private RegisterSuccessUI ui;
        private static JoinPoint.StaticPart joinPoint;

        static {
            // Builds the static join point once per class load, so each click only creates the
            // per-call join point.
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("UiRegisterSuccessBinding.java", CloseClickListener.class);
            joinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiRegisterSuccessBinding$OnClickListenerImpl",
                            "android.view.View", "arg0",
                            "", "void"), 166);
        }

        @Override
        public void onClick(View arg0) {
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, arg0);
            // The finally block reports the click to the analytics aspect even if the UI handler
            // throws.
            try {
                this.ui.onCloseClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(clickJoinPoint);
            }
        }

        /**
         * Returns null for a null UI, so the result can go straight to setOnClickListener and
         * remove the listener.
         */
        public CloseClickListener setUi(RegisterSuccessUI ui) {
            this.ui = ui;
            return ui == null ? null : this;
        }
    }

    /**
     * Follows the same pattern as CloseClickListener but forwards to onGoShoppingClick.
     */
    public static class GoShoppingClickListener implements View.OnClickListener {

        private RegisterSuccessUI ui;
        private static JoinPoint.StaticPart joinPoint;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("UiRegisterSuccessBinding.java", GoShoppingClickListener.class);
            joinPoint = factory
                    .makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiRegisterSuccessBinding$OnClickListenerImpl1",
                            "android.view.View", "arg0",
                            "", "void"), 177);
        }

        @Override
        public void onClick(View view) {
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            try {
                this.ui.onGoShoppingClick(view);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(clickJoinPoint);
            }
        }

        public GoShoppingClickListener setUi(RegisterSuccessUI ui) {
            this.ui = ui;
            return ui == null ? null : this;
        }
    }
}
