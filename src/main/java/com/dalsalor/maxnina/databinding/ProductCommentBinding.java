/*
 * Binds a product-comment screen to a ProductCommentUI and forwards the UI's observable itemCount
 * to the layout inflated from an empty-view stub. Bit 1 of mDirtyFlags tracks itemCount, bit 2 the
 * UI and bit 4 a full invalidation. executeBindings reads and clears these bits and re-registers
 * itemCount. If the stub has been inflated, it pushes the count into the stub's binding, and on a
 * full refresh also the image key "empty_product". It then runs that nested binding.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.view.BaseSwipeRefreshLayout;
import com.dalsalor.maxnina.work.product.details.ProductCommentUI;

public class ProductCommentBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView commentList;
    private long mDirtyFlags = -1L;
    @Nullable
    private ProductCommentUI productCommentUI;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final BaseSwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewStubProxy emptyViewStub;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vs_empty_view, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
        sViewsWithIds.put(R.id.rv_comment_list, 4);
    }

    public ProductCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable field slot, which itemCount takes under local id 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.commentList = (RecyclerView) bindings[4];
        this.swipeRefreshLayout = (BaseSwipeRefreshLayout) bindings[3];
        this.toolbar = (Toolbar) bindings[2];
        // Wraps the stub in a proxy so its binding can be reached once inflated;
        // setContainingBinding links that later binding to this one.
        this.emptyViewStub = new ViewStubProxy((ViewStub) bindings[1]);
        this.emptyViewStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies inside mask 7, so it forces every step of executeBindings, including
            // setting the stub's image key.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.fragment != variableId) {
            return false;
        }
        setProductCommentUI((ProductCommentUI) variable);
        return true;
    }

    public void setProductCommentUI(@Nullable ProductCommentUI productCommentUI) {
        this.productCommentUI = productCommentUI;
        synchronized (this) {
            // Bit 2 makes the next pass read itemCount from the new UI and register it again.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCount((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCount(ObservableInt count, int fieldId) {
        // ObservableInt.set notifies with BR._all, so only whole-value changes mark bit 1.
        // Returning true then asks the base class for a rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProductCommentUI ui = this.productCommentUI;
        ObservableInt countGet = null;
        int idx = 0;
        if ((7L & dirtyFlags) != 0) {
            if (ui != null) {
                countGet = ui.itemCount;
            }
            // Registering at local id 0 routes later count changes to onChangeCount. A null UI
            // unregisters the earlier field.
            updateRegistration(0, countGet);
            if (countGet != null) {
                // With no UI or no itemCount, idx stays 0.
                idx = countGet.get();
            }
        }
        // The image key is pushed only on a full refresh (bit 4), and only if the stub has already
        // been inflated.
        if ((4L & dirtyFlags) != 0 && this.emptyViewStub.isInflated()) {
            this.emptyViewStub.getBinding().setVariable(BR.imageUrl, "empty_product");
        }
        if ((7L & dirtyFlags) != 0 && this.emptyViewStub.isInflated()) {
            // Example: when itemCount holds 3 and bit 1 is set, 3 is passed as filterIndex to the
            // stub's binding.
            this.emptyViewStub.getBinding().setVariable(BR.filterIndex, idx);
        }
        // Once the nested binding exists, it is executed on every pass, so the values set above
        // reach its views right away.
        if (this.emptyViewStub.getBinding() != null) {
            executeBindingsOn(this.emptyViewStub.getBinding());
        }
    }

    @NonNull
    public static ProductCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if ("layout/ui_product_comment_0".equals(view.getTag())) {
            return new ProductCommentBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
