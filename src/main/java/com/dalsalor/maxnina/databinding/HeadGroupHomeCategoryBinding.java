/*
 * Binds one category header row. A CategoryTwoItemBean supplies the text of categoryName, and its
 * isGroupTopPos flag decides whether categoryLayout is shown. Each setter records a bit in
 * mDirtyFlags under the object lock and asks for a rebind. executeBindings later takes and clears
 * those bits. It writes the views only when bit 1 (new item) or bit 4 (full invalidate) is set. No
 * observable fields are registered, so only setter calls or invalidateAll start a new pass.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.work.home.ap.CategoryTabAp;
import com.dalsalor.maxnina.work.home.domain.CategoryTwoItemBean;

public class HeadGroupHomeCategoryBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout categoryLayout;
    @NonNull
    public final TextView categoryName;
    @Nullable
    private CategoryTwoItemBean mCategoryTwoItem;
    @Nullable
    private CategoryTabAp.OnCategoryClickListener mListener;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the value with 4.
     */
    private long mDirtyFlags = -1L;
    
    public HeadGroupHomeCategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the superclass that no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Returns a two-slot array of the layout's bound views: slot 0 is the root LinearLayout
        // and slot 1 the name TextView.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.categoryLayout = (LinearLayout) bindings[0];
        // The binding tag is cleared once the view is captured, and setRootTag then ties this
        // binding to the root view.
        this.categoryLayout.setTag(null);
        this.categoryName = (TextView) bindings[1];
        this.categoryName.setTag(null);
        setRootTag(root);
        // Marks bit 4 so the first pass writes both views even before any item is set.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: any pending bits are replaced by 4, which still passes the
            // 5 mask in executeBindings.
            this.mDirtyFlags = 4;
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
        // Returns true only for the groupBean and groupListener ids; for any other id the value is
        // ignored and false comes back.
        boolean variableSet = true;
        if (BR.groupBean == variableId) {
            setCategoryTwoItem((CategoryTwoItemBean) variable);
        }
        else if (BR.groupListener == variableId) {
            setListener((CategoryTabAp.OnCategoryClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    public void setCategoryTwoItem(@Nullable CategoryTwoItemBean CategoryTwoItem) {
        this.mCategoryTwoItem = CategoryTwoItem;
        synchronized(this) {
            // The flag is set under the lock so it cannot be lost while executeBindings is copying
            // and clearing mDirtyFlags.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.groupBean);
        super.requestRebind();
    }
    
    public void setListener(@Nullable CategoryTabAp.OnCategoryClickListener Listener) {
        this.mListener = Listener;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step; a setter running during this pass sets
        // fresh bits and causes another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isGroupTopPos = false;
        int categoryLayoutVisibility = 0;
        String categoryNameLeftOneCategoryName = null;
        CategoryTwoItemBean categoryTwoItem = mCategoryTwoItem;
        
        if ((dirtyFlags & 5) != 0) {
            
            // With a null item the name stays null and isGroupTopPos stays false, so the layout
            // ends up hidden.
            if (categoryTwoItem != null) {
                // read categoryTwoItem.leftOneCategoryName
                categoryNameLeftOneCategoryName = categoryTwoItem.leftOneCategoryName;
                // read categoryTwoItem.isGroupTopPos
                isGroupTopPos = categoryTwoItem.isGroupTopPos;
            }
            if ((dirtyFlags & 5) != 0) {
                if (isGroupTopPos) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            
            // read categoryTwoItem.isGroupTopPos ? View.VISIBLE : View.GONE
            categoryLayoutVisibility = ((isGroupTopPos) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 5) != 0) {
            // Example: an item with isGroupTopPos false and name Shoes gives GONE here, yet the
            // text below is still set to Shoes.
            this.categoryLayout.setVisibility(categoryLayoutVisibility);
            TextViewBindingAdapter.setText(this.categoryName, categoryNameLeftOneCategoryName);
        }
    }
    @NonNull
    public static HeadGroupHomeCategoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, or one with no tag, throws before
        // a binding is built.
        if (!"layout/head_group_home_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeadGroupHomeCategoryBinding(bindingComponent, view);
    }
    
}
