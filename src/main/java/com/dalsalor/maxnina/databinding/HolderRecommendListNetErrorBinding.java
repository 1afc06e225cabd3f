/*
 * Wires a retry TextView inside a FrameLayout to a GoodsDetailsPresenter.ActionHandler, so a tap
 * calls the handler's onRefreshClick. A ProgressBar is also exposed but gets no bound value. The
 * static bind method checks the root's tag before building the binding; the constructor maps the
 * views and requests a full rebind. setProduct marks a dirty bit and schedules executeBindings,
 * which reads and clears the bits under the instance lock and then sets or removes the retry
 * listener. The nested OnClickListenerImpl is created once and reused for each new handler.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.product.details.GoodsDetailsPresenter;

public class HolderRecommendListNetErrorBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The progress bar carries no binding tag, so it is located by its id and placed in slot 2
        // of the bindings array.
        sViewsWithIds.put(R.id.progressBar, 2);
    }

    @NonNull
    private final FrameLayout container;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView retryButton;

    @Nullable
    private GoodsDetailsPresenter.ActionHandler product;
    private com.dalsalor.maxnina.databinding.HolderRecommendListNetErrorBinding.OnClickListenerImpl clickListener;
    // 0x1: product changed, 0x2: rebind everything
    private long dirtyFlags = -1;

    public HolderRecommendListNetErrorBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // There are three slots: 0 is the FrameLayout root, 1 is the retry text, and 2 is the
        // progress bar found through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        // The progress bar's tag is left alone because the bar was found by id, not by a binding
        // tag.
        this.progressBar = (ProgressBar) bindings[2];
        this.retryButton = (TextView) bindings[1];
        this.retryButton.setTag(null);
        // Stores this binding on the root so it can later be looked up from the view.
        setRootTag(root);
        // dirtyFlags starts at -1; this replaces it with the rebind-everything bit 0x2. The first
        // pass then clears the retry listener because no product is set yet.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed, including the initial full-rebind bit.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the product id is accepted: other ids return false so the caller can tell this
        // layout does not use them, and a value of the wrong type fails the cast.
        if (BR.product == variableId) {
            setProduct((GoodsDetailsPresenter.ActionHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProduct(@Nullable GoodsDetailsPresenter.ActionHandler Product) {
        this.product = Product;
        synchronized (this) {
            // OR-ing keeps any full-rebind bit that is already waiting.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.product);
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
            // Taking and zeroing the flags together under the lock means a product set during this
            // pass triggers another pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GoodsDetailsPresenter.ActionHandler Product = this.product;
        com.dalsalor.maxnina.databinding.HolderRecommendListNetErrorBinding.OnClickListenerImpl productOnRefreshClickAndroidViewViewOnClickListener = null;


        // After only invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so the listener is
        // recomputed even without a product; in that case it comes out null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (Product != null) {
                // the listener instance is reused across rebinds
                if (clickListener == null) {
                    clickListener = new com.dalsalor.maxnina.databinding.HolderRecommendListNetErrorBinding.OnClickListenerImpl();
                }
                productOnRefreshClickAndroidViewViewOnClickListener = clickListener.setValue(Product);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener removes whatever an earlier pass attached to the retry button.
            this.retryButton.setOnClickListener(productOnRefreshClickAndroidViewViewOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private GoodsDetailsPresenter.ActionHandler value;

        public com.dalsalor.maxnina.databinding.HolderRecommendListNetErrorBinding.OnClickListenerImpl setValue(GoodsDetailsPresenter.ActionHandler value) {
            this.value = value;
            // A null handler yields no listener, so the button is left without one instead of
            // holding a listener with a null target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Reached only after setValue received a non-null handler, because the binding
            // attaches this listener only in that case.
            value.onRefreshClick(arg0);
        }

    }

    @NonNull
    public static HolderRecommendListNetErrorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string. A view inflated from another layout, or
        // one with no tag, is rejected with a RuntimeException that shows the tag it found.
        if (!"layout/holder_recommend_list_net_error_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderRecommendListNetErrorBinding(bindingComponent, view);
    }
}
