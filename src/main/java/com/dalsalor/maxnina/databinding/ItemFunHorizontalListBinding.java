/*
 * Binds a header row to a Fun6HorizontalListBean. The row has a name TextView, a next ImageView, a
 * HorizontalRecyclerView and two dividers. Only cat_name is bound, into the name view. The
 * dividers get banner-height sizing on the pass after invalidateAll. The recycler view and the
 * next image are located by id and exposed as public fields; this class does not fill or bind
 * them.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter2.ViewSizeHelper;
import com.dalsalor.maxnina.tools.DimenConstants;
import com.dalsalor.maxnina.work.home.fundomain.Fun6HorizontalListBean;
import com.dalsalor.maxnina.work.widget.recy.HorizontalRecyclerView;

public class ItemFunHorizontalListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These two views are found by id and stored at slots 4 and 5; their tags are not cleared
        // in the constructor.
        sViewsWithIds.put(R.id.iv_next, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    @NonNull
    public final HorizontalRecyclerView recyclerView;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View topDivider;
    @NonNull
    public final TextView name;
    @NonNull
    public final View bottomDivider;
    @Nullable
    private Fun6HorizontalListBean bean;
    @NonNull
    public final ImageView nextImage;
    // bit 0: bean, bit 1: initial binding of the divider sizes
    private long mDirtyFlags = -1L;

    public ItemFunHorizontalListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: root 0, name 1, bottom divider 2, top divider 3, next image 4 and recycler
        // view 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.nextImage = (ImageView) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topDivider = (View) bindings[3];
        this.topDivider.setTag(null);
        this.recyclerView = (HorizontalRecyclerView) bindings[5];
        this.name = (TextView) bindings[1];
        this.name.setTag(null);
        this.bottomDivider = (View) bindings[2];
        this.bottomDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone also rebinds the text because the text mask is 3. Flags 2 give 2&3=2
            // (text) and 2&2=2 (dividers).
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result = true;
        // Only BR.item is accepted; any other id returns false without change.
        if (BR.item == variableId) {
            setBean((Fun6HorizontalListBean) variable);
        } else {
            result = false;
        }
        return result;
    }

    public void setBean(@Nullable Fun6HorizontalListBean Bean) {
        // The field is written before the dirty bit, so the triggered pass sees the new bean.
        this.bean = Bean;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Fun6HorizontalListBean bean = this.bean;
        String nameCatName = null;
        // With a null bean the name stays null and is still passed to setText.
        if ((dirtyFlags & 3) != 0L && bean != null) {
            nameCatName = bean.cat_name;
        }
        // After setBean alone the flags are 1, and 1&2=0, so the dividers are sized only after
        // invalidateAll.
        if ((dirtyFlags & 2) != 0L) {
            // Both dividers get bannerHeight and 0, the same arguments the catalog row uses for
            // its divider.
            ViewSizeHelper.setViewSize(this.topDivider, DimenConstants.bannerHeight, 0);
            ViewSizeHelper.setViewSize(this.bottomDivider, DimenConstants.bannerHeight, 0);
        }
        if ((dirtyFlags & 3) != 0L) {
            TextViewBindingAdapter.setText(this.name, nameCatName);
        }
    }

    @NonNull
    public static ItemFunHorizontalListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The root must carry this layout's tag; a mismatch throws and reports the tag found.
        Object tag = view.getTag();
        if (!"layout/item_fun_horizontal_list_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        } else {
            return new ItemFunHorizontalListBinding(component, view);
        }
    }
}
