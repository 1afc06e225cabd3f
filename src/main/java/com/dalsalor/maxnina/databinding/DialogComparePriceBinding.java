/*
 * Binds the compare price dialog layout to a ComparePriceListDialogFragment and a
 * ComparePriceBean. Clicks on the image go to the fragment's onClick, and the bean's
 * shipping_price is formatted into the free shipping text. setDialog and setComparePrice each
 * store a variable, set a dirty bit and request a rebind; executeBindings takes and clears the
 * bits and redraws only the views whose inputs changed. Bit 1 marks a new fragment, bit 2 a new
 * price bean and bit 4 a full refresh, and each click is reported to the analytics aspect after
 * the fragment handles it.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.product.details.domain.GoodsDetailsBean.ComparePriceBean;
import com.dalsalor.maxnina.work.product.details.fragment.ComparePriceListDialogFragment;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DialogComparePriceBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created on the first bind that has a fragment and reused afterwards; only its target
     * changes.
     */
    private OnClickListenerImpl clickListenerImpl;
    @Nullable
    private ComparePriceBean mcomparePrice;
    @Nullable
    private ComparePriceListDialogFragment mdialog;
    /**
     * Holds the pending-change bits: 1 for the fragment, 2 for the price bean, 4 for a full
     * refresh.
     */
    private long mDirtyFlags;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView freeShippingText;

    public static class OnClickListenerImpl implements View.OnClickListener {
        // Join point reported to the click-tracking aspect
        private static JoinPoint.StaticPart onClickStaticPart;
        private ComparePriceListDialogFragment value;

        static {
            initStaticPart();
        }

        /**
         * Returns null for a null target, so executeBindings can remove the image's click handler
         * instead of installing one that would dereference null.
         */
        public OnClickListenerImpl setValue(ComparePriceListDialogFragment value) {
            this.value = value;

            if (value == null) {
                return null;
            } else {
                return this;
            }
        }

        @Override
        public void onClick(View view) {
            // Building the join point first lets the finally block report the click even if the
            // fragment's handler throws.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            try {
                this.value.onClick(view);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }

        /**
         * Builds the static description of onClick once per class load; each click's join point
         * reuses it.
         */
        private static void initStaticPart() {
            Factory factory = new Factory("DialogComparePriceBinding.java", OnClickListenerImpl.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.DialogComparePriceBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 175);
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the price list container is found by its id, into slot 3; slots 0 to 2 are tagged
        // views whose tags the constructor clears.
        sparseIntArray.put(R.id.llo_compare_price_list, 3);
    }

    public DialogComparePriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields, so onFieldChange always returns false and only the two setters
        // trigger rebinds.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Four slots: 0 is the root, 1 the shipping text, 2 the image and 3 the list container.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        this.linearLayout = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.freeShippingText = (TextView) bindings[1];
        this.freeShippingText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is part of both masks tested in executeBindings, 5 and 6, so a full refresh
            // rebuilds both the listener and the text.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR.fragment selects the fragment and BR.countDown the price bean; any other id returns
        // false and stores nothing.
        if (BR.fragment == variableId) {
            setDialog((ComparePriceListDialogFragment) variable);
        } else if (BR.countDown != variableId) {
            return false;
        } else {
            setComparePrice((ComparePriceBean) variable);
        }
        return true;
    }

    public void setDialog(@Nullable ComparePriceListDialogFragment Dialog) {
        this.mdialog = Dialog;
        synchronized (this) {
            // Bit 1 reaches only the listener branch, since mask 5 is 4 and 1 combined.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    public void setComparePrice(@Nullable ComparePriceBean comparePrice) {
        this.mcomparePrice = comparePrice;
        synchronized (this) {
            // Bit 2 reaches only the text branch (mask 6 is 4 and 2 combined), so swapping the
            // bean leaves the click listener alone.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.countDown);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        String string;
        long dirtyFlags;
        OnClickListenerImpl Impl;
        synchronized (this) {
            // Copying and clearing in one locked step means a setter called during the pass sets
            // fresh bits and causes another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ComparePriceListDialogFragment mdialog = this.mdialog;
        ComparePriceBean mcomparePrice = this.mcomparePrice;
        // Example: after setDialog(null) the flags are 1, so 5 & 1 is nonzero but mdialog is null;
        // Impl stays null and the image loses its click listener.
        if ((5 & dirtyFlags) != 0 && mdialog != null) {
            if (this.clickListenerImpl == null) {
                Impl = new OnClickListenerImpl();
                this.clickListenerImpl = Impl;
            } else {
                Impl = this.clickListenerImpl;
            }
            Impl = Impl.setValue(mdialog);
        } else {
            Impl = null;
        }
        if ((6 & dirtyFlags) != 0) {
            String comparePriceShippingPrice = null;
            // With a null bean, null is passed as the format argument instead of a price.
            if (mcomparePrice != null) {
                comparePriceShippingPrice = mcomparePrice.shipping_price;
            }
            // The text comes from the string resource R.string.free_shipping_k455, with the
            // shipping price as its single format argument, looked up through the text view's own
            // resources.
            string = this.freeShippingText.getResources().getString(
                    R.string.free_shipping_k455,
                    new Object[]{comparePriceShippingPrice}
            );
        } else {
            string = null;
        }
        if ((5 & dirtyFlags) != 0) {
            this.imageView.setOnClickListener(Impl);
        }
        if ((6 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.freeShippingText, string);
        }
    }

    @NonNull
    public static DialogComparePriceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        // Uses the default binding component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogComparePriceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent
    ) {
        return (DialogComparePriceBinding) DataBindingUtil.inflate(
                inflater,
                R.layout.dialog_compare_price,
                root,
                attachToRoot,
                bindingComponent
        );
    }

    @NonNull
    public static DialogComparePriceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's binding tag is accepted; otherwise a
        // RuntimeException reports the tag found.
        if ("layout/dialog_compare_price_0".equals(view.getTag())) {
            return new DialogComparePriceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
