/*
 * Binds a layout holding a RecyclerView and an included empty-list layout to a CouponManagerFrag,
 * and forwards the fragment's observable itemCount to the included EmptyListBinding. Setters and
 * observable changes OR bits into dirtyFlags and request a rebind. executeBindings() later copies
 * and clears those bits under the lock. It then re-registers the itemCount observer in slot 0,
 * pushes the count into the included binding, and on a full rebind also sets a fixed image name,
 * before running the included binding's own pass.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.coupon.CouponManagerFrag;

public class BaseClipRecyclerviewBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    
    @Nullable
    private static final SparseIntArray viewsWithIds;
    
    static {
        // Three views are bound in all; the root at index 0 includes the empty_list layout, which
        // mapBindings places at index 1.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, new String[] {"empty_list"}, new int[] {1}, new int[] {R.layout.empty_list});
        viewsWithIds = new SparseIntArray();
        // The RecyclerView carries no binding expression, so it is found by id and stored at index
        // 2.
        viewsWithIds.put(R.id.recyclerView, 2);
    }
    
    
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final FrameLayout frameLayout;
    
    @Nullable
    private final EmptyListBinding emptyList;
    
    private CouponManagerFrag fragment;
    
    // bits: 1 = fragment.itemCount, 2 = fragment, 4 = full rebind
    private long dirtyFlags  = -1L;

    public BaseClipRecyclerviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves a single observer slot, which executeBindings() uses for the fragment's
        // itemCount.
        super(bindingComponent, root, 1);
        Object[] views = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.emptyList = (EmptyListBinding) views[1];
        // Registering the included binding makes it part of this binding's lifecycle.
        setContainedBinding(this.emptyList);
        this.frameLayout = (FrameLayout) views[0];
        this.frameLayout.setTag(null);
        this.recyclerView = (RecyclerView) views[2];
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns bit 4 instead of ORing it in; bit 4 alone passes both 0x7 checks and the
                // 0x4 check in executeBindings(), so every output is rewritten.
                dirtyFlags = 4;
        }
        // The included empty list must rebind too, or its views would keep stale values after a
        // full invalidation.
        emptyList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding counts as pending here as well.
        if (emptyList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((CouponManagerFrag) variable);
        }
        else {
            // An unknown id returns false, so the caller can tell that the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }


    public void setFragment(@Nullable CouponManagerFrag fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Bit 2 falls inside the 0x7 mask, so a new fragment makes executeBindings() re-read
            // its itemCount and move the observer to it.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the itemCount registered in executeBindings(); a change sets bit 1 so the count is
                // pushed again.
                return onChangeCount((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCount(ObservableInt Count, int fieldId) {
        // Only a whole-object change (BR._all) marks the count dirty; any other field id returns
        // false and leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means that a setter running during this pass sets
        // bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int fragmentCount = 0;
        ObservableInt fragmentCount1 = null;
        CouponManagerFrag fragment = this.fragment;
        if ((dirtyFlags & 0x7L) != 0) {
            if (fragment != null) {
                fragmentCount1 = fragment.itemCount;
            }
            // Registers the new fragment's itemCount in slot 0, or null when there is no fragment,
            // so only the current count reaches onFieldChange().
            updateRegistration(0, fragmentCount1);
            if (fragmentCount1 != null) {
                // With no fragment or no itemCount the count stays 0; for example, an unset
                // fragment hands 0 to the empty list.
                fragmentCount = fragmentCount1.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.emptyList.setCount(fragmentCount);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The image name is set only on a full rebind because it never depends on the
            // fragment.
            this.emptyList.setImageUrl("coupon_empty");
        }
        // Runs the included binding's pending work in the same pass, so the count and image reach
        // its views now.
        executeBindingsOn(emptyList);
    }
    @NonNull
    public static BaseClipRecyclerviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag marks it as inflated from this layout; any other tag throws instead of
        // binding the wrong views.
        if (!"layout/base_clip_recyclerview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaseClipRecyclerviewBinding(bindingComponent, view);
    }
}
