/*
 * Binds the ui_test layout to a TestUI object so that clicks on the action button reach
 * TestUI.click1. The constructor pulls the views out of the inflated hierarchy and marks
 * everything dirty. setTestUI sets a dirty bit and requests a rebind, and executeBindings later
 * takes those bits under the instance lock and installs or clears the button's listener. A single
 * click listener instance is cached and pointed at the current TestUI, and each of its clicks is
 * reported to the ViewOnClickListenerAspectj aspect after the handler runs.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.test.TestUI;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

public class UiTestBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expressions to their slot in the bindings array:
     * toolbar goes to slot 2 and iv1 to slot 3, while the root and the button get slots 0 and 1
     * from their layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    public final Button btnAction;
    @NonNull
    public final Toolbar toolbar;
    private OnClickListenerImpl mClickListener;
    @Nullable
    private TestUI mTestUI;
    /**
     * Bit 0x1 marks the TestUI variable as changed and 0x2 marks a full invalidation. Starting at
     * -1 keeps every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;


    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv1, 3);
    }

    public UiTestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count of 4 covers the root, button, toolbar and icon, and the casts below rely
        // on this slot order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivIcon = (ImageView) bindings[3];
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker that was read during mapping, here for the
        // root and below for the button.
        this.mRootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        this.btnAction = (Button) bindings[1];
        this.btnAction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because 0x2 alone matches the 0x3 mask
            // tested in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the fragment id is accepted, and its value must be a TestUI or null or the cast
        // throws. Any other id returns false so the caller knows it was not consumed.
        if (BR.fragment == variableId) {
            setTestUI((TestUI) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTestUI(@Nullable TestUI TestUI) {
        this.mTestUI = TestUI;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a setter that races this call
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final TestUI testUI = mTestUI;

        OnClickListenerImpl testUiClick1AndroidViewViewOnClickListener = null;

        // Mask 0x3 matches after setTestUI (0x1) or invalidateAll (0x2). With a null TestUI the
        // listener stays null, so the button loses its click handler.
        if ((dirtyFlags & 0x3L) != 0) {

            if (testUI != null) {
                // read testUI::click1

                testUiClick1AndroidViewViewOnClickListener = (((mClickListener == null) ? (mClickListener = new OnClickListenerImpl()) : mClickListener).withTestUI(testUI));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnAction.setOnClickListener(testUiClick1AndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static UiTestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that was not inflated from this layout, detected through the tag on the
        // root.
        if (!"layout/ui_test_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UiTestBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private TestUI mTestUI;
        public OnClickListenerImpl withTestUI(TestUI value) {
            this.mTestUI = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener, which clears the handler.
            return value == null ? null : this;
        }

        //插桩 - aop
        private static org.aspectj.lang.JoinPoint.StaticPart sJoinPoint;
        static {
            initJoinPoints();
        }
        private static void initJoinPoints() {
            org.aspectj.runtime.reflect.Factory jpf = new org.aspectj.runtime.reflect.Factory("UiTestBinding.java", OnClickListenerImpl.class);
            sJoinPoint = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiTestBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 137);
        }
        //插桩 - aop 结束
        @Override
        public void onClick(android.view.View arg0) {

            // The join point is built before the handler runs, so the finally block can report it
            // even when click1 throws.
            org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(sJoinPoint, this, this, arg0);
            try {
                this.mTestUI.click1(arg0);
            }finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(jp);
            }

        }
    }
}
