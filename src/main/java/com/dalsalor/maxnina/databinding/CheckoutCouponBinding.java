/*
 * Binds a CheckoutCouponUI model to a coupon screen: the coupon code text is two-way, the button
 * forwards clicks to the model, and an ObservableInt from the model drives visibility of the
 * coupon list and related views. setCoupon and changes of that observable set dirty bits and
 * request a rebind; executeBindings snapshots and clears the bits, reads the model and writes only
 * the views those bits cover, then runs the included empty-list binding. Edits in the code field
 * flow back through couponCodeCallback, and clicks pass through OnClickListenerImpl, which reports
 * each click to the imported click aspect.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.coupon.CheckoutCouponUI;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CheckoutCouponBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 8 slots: root at 0, five tagged views at 1 to 5, the included empty_list layout at 6 and
        // the toolbar at 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Declares that the root (index 0) includes empty_list, whose binding is placed in slot 6.
        sIncludes.setIncludes(0, new String[]{"empty_list"}, new int[]{6}, new int[]{R.layout.empty_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
    }

    // Bit 1: coupon count changed, bit 2: coupon variable changed, bit 4: one-time bindings.
    private long dirtyFlags;
    @NonNull
    public final EditText couponCodeEdit;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final EmptyListBinding emptyListBinding;
    @NonNull
    private final Button couponButton;
    @NonNull
    private final LinearLayout noCouponLayout;
    @NonNull
    private final TextView noCouponText;
    @NonNull
    public final RecyclerView couponList;
    @NonNull
    public final Toolbar toolbar;
    @Nullable
    private CheckoutCouponUI coupon;
    private OnClickListenerImpl onClickListener;
    private InverseBindingListener couponCodeCallback;

    public CheckoutCouponBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The 1 reserves one observable local field, slot 0, used for the coupon count.
        super(bindingComponent, view, 1);
        // Writes the edited coupon code back into the bound UI model.
        this.couponCodeCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean hasCoupon;
                String couponCode = TextViewBindingAdapter.getTextString(CheckoutCouponBinding.this.couponCodeEdit);
                CheckoutCouponUI checkoutCouponUI = CheckoutCouponBinding.this.coupon;
                if (checkoutCouponUI != null) {
                    hasCoupon = true;
                } else {
                    hasCoupon = false;
                }
                // With no model bound, the edited text is dropped; the field still shows it.
                if (hasCoupon) {
                    checkoutCouponUI.couponCode = couponCode;
                }
            }
        };
        // -1 sets every bit until invalidateAll narrows the flags to 4.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.couponCodeEdit = ((EditText) bindings[1]);
        this.couponCodeEdit.setTag(null);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.emptyListBinding = ((EmptyListBinding) bindings[6]);
        // Registers the included binding as a child so it is handled as part of this binding.
        setContainedBinding(this.emptyListBinding);
        this.couponButton = ((Button) bindings[2]);
        this.couponButton.setTag(null);
        this.noCouponLayout = ((LinearLayout) bindings[3]);
        this.noCouponLayout.setTag(null);
        this.noCouponText = ((TextView) bindings[4]);
        this.noCouponText.setTag(null);
        this.couponList = ((RecyclerView) bindings[5]);
        this.couponList.setTag(null);
        this.toolbar = ((Toolbar) bindings[7]);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set, but 4 falls inside every mask executeBindings checks (7, 6 and
            // 4), so a full pass rewrites all views; the included binding is invalidated too.
            this.dirtyFlags = 4;
        }
        this.emptyListBinding.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding's own flags are non-zero or the included binding still has work.
        if (this.emptyListBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.fragment is accepted; the value is cast, so a wrong type throws a
        // ClassCastException.
        if (BR.fragment == variableId) {
            this.setCoupon((CheckoutCouponUI) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCoupon(@Nullable CheckoutCouponUI coupon) {
        this.coupon = coupon;
        synchronized (this) {
            // Bit 2 makes the next pass re-read the code and click listener, and because 2 is
            // inside mask 7, visibility is recomputed as well.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0 is registered; any other id returns false.
        switch (localFieldId) {
            case 0:
                changed = this.onChangeCouponCount((ObservableInt) object, fieldId);
            default:
                return changed;
        }
    }

    private boolean onChangeCouponCount(ObservableInt couponCount, int fieldId) {
        boolean changed;
        // Only notifications carrying BR._all mark bit 1; a true result tells the base class that
        // a rebind is needed.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            changed = true;
        } else {
            changed = false;
        }
        return changed;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so a change arriving during the pass
        // sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ObservableInt dataCouponCount = null;
        int couponViewsVisibility = 0;
        CheckoutCouponUI coupon = this.coupon;
        int couponListVisibility = 0;
        int couponCount = 0;
        String couponCode;
        OnClickListenerImpl onClickListener;

        if ((dirtyFlags & 7) != 0) {
            if (coupon != null) {
                // The count comes from the model's selectedIndex observable; with a null model it
                // stays null and the count stays 0.
                dataCouponCount = coupon.selectedIndex;
            }
            // Registering slot 0 again on each pass moves the listener to the current model's
            // observable, or drops it when that is null.
            this.updateRegistration(0, dataCouponCount);
            if (dataCouponCount != null) {
                couponCount = dataCouponCount.get();
            }
            // Example: count 0 gives greater-than-zero false and less-than-one true, so the list
            // and both no-coupon views are GONE; count 3 makes all three VISIBLE.
            boolean couponCountGreaterThanZero = couponCount > 0;
            boolean noCoupons = couponCount < 1;
            if ((dirtyFlags & 7) != 0) {
                if (couponCountGreaterThanZero) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
            if ((dirtyFlags & 7L) != 0) {
                if (noCoupons) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            couponListVisibility = couponCountGreaterThanZero ? View.VISIBLE : View.GONE;
            if (noCoupons) {
                couponViewsVisibility = View.GONE;
            } else {
                couponViewsVisibility = View.VISIBLE;
            }
            // The code and listener are read only when bit 2 or 4 is set and a model is present;
            // one listener instance is reused and pointed at the current model.
            if ((dirtyFlags & 6) != 0 && coupon != null) {
                couponCode = coupon.couponCode;
                OnClickListenerImpl listener;
                if (this.onClickListener == null) {
                    listener = new OnClickListenerImpl();
                    this.onClickListener = listener;
                } else {
                    listener = this.onClickListener;
                }
                onClickListener = listener.setCoupon(coupon);
            } else {
                onClickListener = null;
                couponCode = null;
            }
        } else {
            onClickListener = null;
            couponCode = null;
        }
        if ((dirtyFlags & 6) != 0) {
            // With a null model this writes null text and clears the button's listener.
            TextViewBindingAdapter.setText(this.couponCodeEdit, couponCode);
            this.couponButton.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 4) != 0) {
            // The text watcher, empty-list image key and message are set only on a full
            // invalidation (bit 4), not on every model change.
            TextViewBindingAdapter.setTextWatcher(this.couponCodeEdit, null, null, null, this.couponCodeCallback);
            this.emptyListBinding.setImageUrl("coupon_empty");
            this.emptyListBinding.setMessage(this.getRoot().getResources().getString(R.string.no_available_coupon_k163));
        }
        if ((dirtyFlags & 7L) != 0) {
            // The included binding receives the same count that drives the visibilities above.
            this.emptyListBinding.setCount(Integer.valueOf(couponCount));
            this.noCouponLayout.setVisibility(couponViewsVisibility);
            this.noCouponText.setVisibility(couponViewsVisibility);
            this.couponList.setVisibility(couponListVisibility);
        }
        // Runs the included binding's pending work after its setters, so the values set above
        // apply in this same pass.
        executeBindingsOn(this.emptyListBinding);
    }

    @NonNull
    public static CheckoutCouponBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's marker can be wrapped; any other tag throws.
        if ("layout/ui_checkout_coupon_0".equals(view.getTag())) {
            return new CheckoutCouponBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * One reusable click listener that holds the current model and forwards button clicks to it.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private static JoinPoint.StaticPart joinPoint = null;
        private CheckoutCouponUI coupon;

        public OnClickListenerImpl() {
        }

        public CheckoutCouponBinding.OnClickListenerImpl setCoupon(CheckoutCouponUI coupon) {
            this.coupon = coupon;
            // Returns null for a null model, so the button is left without a listener.
            return coupon == null ? null : this;
        }

        static {
            initJoinPoint();
        }

        private static void initJoinPoint() {
            // The static part describing onClick is built once per class load; each click creates
            // a join point from it.
            Factory factory = new Factory("UiCheckoutCouponBinding.java", CheckoutCouponBinding.OnClickListenerImpl.class);
            joinPoint = factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                            "1",
                            "onClick",
                            "com.dalsalor.maxnina.databinding.UiCheckoutCouponBinding$OnClickListenerImpl",
                            "android.view.View",
                            "arg0", "", "void"), 264);
        }

        public void onClick(View view) {
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            try {
                // The model's handler runs first; the finally block reports the click to the
                // aspect even if the handler throws.
                this.coupon.onCouponClick(view);
            } finally {
                ViewOnClickListenerAspectj.aspectOf()
                        .onViewClickAOP(clickJoinPoint);
            }
        }
    }
}
