/*
 * Binds the five-percent coupon description bottom dialog layout to a
 * FivePercentCouponDesDialogFragment and wires its one clickable image, getCouponButton, to that
 * fragment's onCloseClick. The constructor finds the views once through mapBindings, which fills
 * an index array from view tags and from sViewsWithIds. setDialogFragment stores the fragment,
 * sets a dirty bit and asks for a rebind. executeBindings later reads and clears the bits under
 * the object lock, then attaches or removes the click listener. Clicks go through
 * OnClickListenerImpl, which also hands an AspectJ join point to ViewOnClickListenerAspectj after
 * the fragment call.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.home.dialog.FivePercentCouponDesDialogFragment;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BottomDialogFivePercentCouponDesBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps layout view ids to binding slots 2 to 9 for views found by id. Slot 0 is the root
        // and slot 1 the tagged getCouponButton, making 10 slots in all, the count passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_des, 3);
        sViewsWithIds.put(R.id.iv_border_bg, 4);
        sViewsWithIds.put(R.id.tv_get_coupon_flow_title, 5);
        sViewsWithIds.put(R.id.iv_get_coupon_flow, 6);
        sViewsWithIds.put(R.id.tv_flow1, 7);
        sViewsWithIds.put(R.id.tv_flow2, 8);
        sViewsWithIds.put(R.id.tv_flow3, 9);
    }

    @NonNull
    public final ImageView borderBgImage;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final ImageView getCouponFlowImage;
    @NonNull
    public final TextView flow1Text;
    @NonNull
    public final TextView flow2Text;
    @NonNull
    public final TextView flow3Text;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView getCouponFlowTitle;
    @NonNull
    private final ImageView getCouponButton;
    /**
     * Created on the first bind that has a fragment and reused afterwards; only its target
     * fragment is replaced.
     */
    private OnClickListenerImpl listener;
    @Nullable
    private FivePercentCouponDesDialogFragment dialogFragment;
    /**
     * Bit 0x1 marks a new fragment and 0x2 a full rebind, so the mask 0x3 in executeBindings means
     * either. The initial -1 is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public BottomDialogFivePercentCouponDesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.borderBgImage = (ImageView) bindings[4];
        this.getCouponButton = (ImageView) bindings[1];
        // Clears the tag mapBindings used to find the view, leaving the view's tag free.
        this.getCouponButton.setTag(null);
        this.descriptionText = (TextView) bindings[3];
        this.getCouponFlowImage = (ImageView) bindings[6];
        this.flow1Text = (TextView) bindings[7];
        this.flow2Text = (TextView) bindings[8];
        this.flow3Text = (TextView) bindings[9];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.getCouponFlowTitle = (TextView) bindings[5];
        this.titleText = (TextView) bindings[2];
        setRootTag(root);
        // Forces the first executeBindings to run its listener step even if no fragment is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.fragment is accepted and other ids return false. A value that is not a
        // FivePercentCouponDesDialogFragment throws ClassCastException at the cast.
        if (BR.fragment == variableId) {
            setDialogFragment((FivePercentCouponDesDialogFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDialogFragment(@Nullable FivePercentCouponDesDialogFragment DialogFragment) {
        this.dialogFragment = DialogFragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        // requestRebind schedules executeBindings instead of running it, so the listener changes
        // on the next binding pass, not at once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock means a setDialogFragment arriving during
            // binding marks a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.maxnina.work.home.dialog.FivePercentCouponDesDialogFragment dialogFragment = null;
        OnClickListenerImpl closeClickListener = null;

        dialogFragment = this.dialogFragment;

        // Either bit, a new fragment or a full rebind, recomputes the listener. With a null
        // fragment, closeClickListener stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (dialogFragment != null) {
                // read dialogFragment::onCloseClick
                closeClickListener = (((listener == null) ? (listener = new OnClickListenerImpl()) : listener).setValue(dialogFragment));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null removes any earlier listener, so clearing the fragment disables the
            // click.
            this.getCouponButton.setOnClickListener(closeClickListener);
        }
    }

    @NonNull
    public static BottomDialogFivePercentCouponDesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BottomDialogFivePercentCouponDesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (BottomDialogFivePercentCouponDesBinding) DataBindingUtil.inflate(inflater, R.layout.bottom_dialog_five_percent_coupon_des, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BottomDialogFivePercentCouponDesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. Any other view, or one without that tag,
        // throws with the tag that was found.
        if (!"layout/bottom_dialog_five_percent_coupon_des_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BottomDialogFivePercentCouponDesBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {

        private com.dalsalor.maxnina.work.home.dialog.FivePercentCouponDesDialogFragment value;
        private static JoinPoint.StaticPart onClickStaticPart = null;

        static {
            initStaticPart();
        }

        private static void initStaticPart() {
            Factory factory = new Factory("BottomDialogFivePercentCouponDesBinding.java", OnClickListenerImpl.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.BottomDialogFivePercentCouponDesBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 161);
        }

        public OnClickListenerImpl setValue(com.dalsalor.maxnina.work.home.dialog.FivePercentCouponDesDialogFragment value) {
            this.value = value;
            // Returns null for a null fragment so the caller can pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The join point is made before the fragment call and handed to
            // ViewOnClickListenerAspectj in finally, so the click is reported even if onCloseClick
            // throws.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, arg0);
            try {
                this.value.onCloseClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }
}
