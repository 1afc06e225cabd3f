package com.dalsalor.maxnina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.widget.banner.UltraViewPagerParent;

public class ItemBestHeadBinding extends android.databinding.n  {

    @Nullable
    private static final android.databinding.n.b sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable 
	private final HolderLloDeclarationBinding holderDeclaration;
	private long mDirtyFlags = -1L;
	@NonNull
    public final UltraViewPagerParent viewPager;
    
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private Integer mPosition; 

    static {
        // Three bound slots: root at 0, the included declaration layout at 1, and the view pager
        // at 2 found by id.
        sIncludes = new android.databinding.n.b(3);
        sIncludes.a(0, 
            new String[] {"holder_llo_declaration"},
            new int[] { 1},
            new int[] { R.layout.holder_llo_declaration });
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 2);
    }

    public ItemBestHeadBinding(@NonNull android.databinding.d bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.holderDeclaration = (HolderLloDeclarationBinding) bindings[1];
        // Registers the included binding as a child so its own pending work runs with this one.
        b(this.holderDeclaration);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewPager = (UltraViewPagerParent) bindings[2];
        a(root);
        e();
    }

    @Override
    public void e() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // A full rebind must also invalidate the included binding, or its views would keep stale
        // values.
        this.holderDeclaration.e();
        h();
    }

    @Override
    public boolean f() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included declaration layout may still have pending work
        if (holderDeclaration.f()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean a(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (45 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(@Nullable Integer position) {
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.h();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void d() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer position = mPosition;
        // 0x2 is the full-rebind bit, so the index is pushed to the include on first bind as well
        // as on each setPosition.
        if ((dirtyFlags & 0x3L) != 0) {
            this.holderDeclaration.setIndex(position);
        }
        // Executes the include's pending bindings right after its index is set, keeping it in step
        // with this row.
        a(this.holderDeclaration);
    }
    @NonNull
    public static ItemBestHeadBinding bind(@NonNull View view, @Nullable android.databinding.d bindingComponent) {
        if (!"layout/item_best_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBestHeadBinding(bindingComponent, view);
    }
}
