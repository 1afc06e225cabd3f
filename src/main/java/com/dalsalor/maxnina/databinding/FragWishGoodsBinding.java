/*
 * Binds the wish-goods layout, a swipe-refresh root that holds a RecyclerView, and hands both
 * views out as public fields after one walk of the view tree. The constructor marks everything
 * dirty and asks for a rebind. executeBindings only clears the dirty bits, because no view in this
 * layout reads the fragment variable.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.view.BaseSwipeRefreshLayout;
import com.dalsalor.maxnina.work.personal.wishlist.WishGoodsFragment;

public class FragWishGoodsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Gives rv_wishlist slot 1 of the bindings array. The tagged root takes slot 0, so
        // mapBindings is told to expect 2 views.
        VIEWS_WITH_IDS.put(R.id.rv_wishlist, 1);
    }
    // views
    @NonNull
    
    public final RecyclerView rvWishlist;
    @NonNull
    
    public final BaseSwipeRefreshLayout swipeRefreshLayout;
    // variables
    @Nullable
    private WishGoodsFragment fragment;
    /**
     * Starting at -1L sets every bit, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long dirtyFlags = -1L;

    public FragWishGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS);
        this.rvWishlist = (RecyclerView) bindings[1];
        this.swipeRefreshLayout = (BaseSwipeRefreshLayout) bindings[0];
        // Clears the layout tag that mapBindings matched on, so the bound root no longer carries
        // it.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.fragment is accepted. Any other id returns false, so the caller can tell that
        // the id was not handled.
        if (BR.fragment == variableId) {
            setFragment((WishGoodsFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable WishGoodsFragment Fragment) {
        // Stores the fragment without setting a dirty bit or requesting a rebind, since
        // executeBindings never reads it.
        this.fragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static FragWishGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag. Any other tag, including null, throws a
        // RuntimeException that names the tag it found.
        if(!"layout/frag_wish_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragWishGoodsBinding(bindingComponent, view);
    }
}
