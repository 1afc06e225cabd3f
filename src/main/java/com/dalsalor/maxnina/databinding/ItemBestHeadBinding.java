/*
 * Binds a header row: a LinearLayout root that holds an included declaration layout and a pager
 * widget found by its view id. The only variable, a position set under BR.index, is forwarded to
 * the included binding's setIndex during executeBindings, which then runs that child's own pending
 * bindings. Invalidation and the pending-bindings check cover the child as well.
 */
package com.dalsalor.maxnina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.widget.banner.UltraViewPagerParent;

public class ItemBestHeadBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable 
	private final IndexBinding holderDeclaration;
	private long mDirtyFlags = -1L;
	@NonNull
    public final UltraViewPagerParent viewPager;
    
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private Integer mPosition; 

    static {
        // The root (index 0) includes holder_llo_declaration, whose binding lands at array index
        // 1. The pager is mapped by its id to index 2, for 3 entries in all.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"holder_llo_declaration"},
            new int[] { 1},
            new int[] { R.layout.holder_llo_declaration });
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 2);
    }

    public ItemBestHeadBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The included layout arrives already bound, so the array entry is its binding object
        // rather than a view.
        this.holderDeclaration = (IndexBinding) bindings[1];
        setContainedBinding(this.holderDeclaration);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewPager = (UltraViewPagerParent) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind redraws the included layout as well as
        // passing the index.
        this.holderDeclaration.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included declaration layout may still have pending work
        if (holderDeclaration.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.index == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(@Nullable Integer position) {
        // Stored unchanged, null included, and handed to the child on the next pass.
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer position = mPosition;
        // Mask 0x3 covers a new position (0x1) and a full rebind (0x2). For example,
        // setPosition(4) sets 0x1, and the next pass calls setIndex(4).
        if ((dirtyFlags & 0x3L) != 0) {
            this.holderDeclaration.setIndex(position);
        }
        // Runs whether or not the index changed, so the child's own pending changes are applied in
        // the same pass.
        executeBindingsOn(this.holderDeclaration);
    }
    @NonNull
    public static ItemBestHeadBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's marker before any binding is built for it.
        if (!"layout/item_best_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBestHeadBinding(bindingComponent, view);
    }
}
