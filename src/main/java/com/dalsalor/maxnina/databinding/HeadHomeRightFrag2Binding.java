/*
 * Shows the name of a HomeSubCategoryBean in a single TextView. setItem stores the bean, sets
 * dirty bit 1 and requests a rebind, and invalidateAll sets bit 2. executeBindings takes and
 * clears the bits and rewrites the text when either one is set. No observable fields are tracked,
 * so an edit to the bean's name shows only after setItem or invalidateAll is called again.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.work.home.domain.HomeSubCategoryBean;

public class HeadHomeRightFrag2Binding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView name;
    @Nullable
    private HomeSubCategoryBean mItem;
    private long mDirtyFlags = -1L;
    
    public HeadHomeRightFrag2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The layout has one bound view, the root TextView in slot 0, so the name view is the root
        // itself.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.name = (TextView) bindings[0];
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 2, which the 3 mask in executeBindings accepts.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item id is accepted; any other id returns false.
        if (BR.item == variableId) {
            setItem((HomeSubCategoryBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    public void setItem(@Nullable HomeSubCategoryBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a concurrent setItem from being lost: its
            // bit lands after the clear and causes a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemName = null;
        HomeSubCategoryBean item = mItem;
        
        // 3 = 1 | 2. A null item leaves itemName null, so the text is set from null rather than
        // left as it was.
        if ((dirtyFlags & 3) != 0) {
            
            if (item != null) {
                // read item.name
                itemName = item.name;
            }
        }
        // batch finished
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.name, itemName);
        }
    }
    @NonNull
    public static HeadHomeRightFrag2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's root tag.
        if (!"layout/head_home_right_frag2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeadHomeRightFrag2Binding(bindingComponent, view);
    }
    
}
