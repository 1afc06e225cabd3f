/*
 * Binds one right-hand category cell. A CategoryThreeItemBean supplies the image URL and name for
 * an image view and a text view, and a click on the container passes the item and its position to
 * a CategoryTabAp.CategoryItemClickListener. Each setter stores its variable, sets that variable's
 * bit in dirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose bits are set. The image and name views are sized from
 * CategoryTabAp.itemWidth only on a full invalidation, and the click path reads the fields when
 * the click happens.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;
import com.dalsalor.maxnina.base.adapter2.ViewSizeHelper;
import com.dalsalor.maxnina.work.home.ap.CategoryTabAp;
import com.dalsalor.maxnina.work.home.domain.CategoryThreeItemBean;

/**
 * Bits of dirtyFlags: 0x1 item, 0x2 listener, 0x4 position, 0x8 everything; only 0x1 and 0x8 lead
 * to view changes in executeBindings.
 */
public class ItemHomeCategoryRightBinding extends ViewDataBinding implements
        android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView imageView;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x8.
     */
    private long dirtyFlags = -1;
    @Nullable
    private CategoryThreeItemBean item;
    @NonNull
    private final LinearLayout container;
    @Nullable
    private Integer position;
    @Nullable
    private CategoryTabAp.CategoryItemClickListener listener;
    @NonNull
    private final TextView nameView;
    @Nullable
    private final View.OnClickListener clickListener;

    public ItemHomeCategoryRightBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Gathers the three tagged views of the inflated layout by binding index (0 container, 1
        // image, 2 name); the setTag(null) calls below then strip those binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imageView = ((ImageView) bindings[1]);
        this.imageView.setTag(null);
        this.container = ((LinearLayout) bindings[0]);
        this.container.setTag(null);
        this.nameView = ((TextView) bindings[2]);
        this.nameView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Must come last, after every final view field and clickListener are assigned, because the
        // scheduled executeBindings uses them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, since 0x8 alone already enables every block in
            // executeBindings.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((CategoryThreeItemBean) variable);
        } else if (BR.listener == variableId) {
            setListener((CategoryTabAp.CategoryItemClickListener) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable CategoryThreeItemBean item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            // Position is read only by the click callback, so this bit triggers no view change.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    public void setListener(@Nullable CategoryTabAp.CategoryItemClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass keeps its
        // bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String nameViewName = null;
        java.lang.String imageViewImage = null;
        com.dalsalor.maxnina.work.home.domain.CategoryThreeItemBean item = this.item;
        com.dalsalor.maxnina.work.home.ap.CategoryTabAp.CategoryItemClickListener listener = this.listener;

        // 0x9 is item (0x1) or full invalidation (0x8). After setItem the flags are 0x1, and 0x1 &
        // 0x9 is non-zero, so the image and name reload while the sizing block below is skipped. A
        // null item sends null to both helpers.
        if ((dirtyFlags & 0x9L) != 0) {


            if (item != null) {
                // read item.image
                imageViewImage = item.image;
                // read item.name
                nameViewName = item.name;
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            ImageLoadHelper.loadImageSized(this.imageView, imageViewImage, com.dalsalor.maxnina.work.home.ap.CategoryTabAp.itemWidth, com.dalsalor.maxnina.work.home.ap.CategoryTabAp.itemWidth);
            TextViewBindingAdapter.setText(this.nameView, nameViewName);
        }
        // Runs only on a full invalidation, so sizes and the click listener are applied once; the
        // name view gets itemWidth and 0 as its two sizes.
        if ((dirtyFlags & 0x8L) != 0) {

            ViewSizeHelper.setViewSize(this.imageView, com.dalsalor.maxnina.work.home.ap.CategoryTabAp.itemWidth, com.dalsalor.maxnina.work.home.ap.CategoryTabAp.itemWidth);
            this.container.setOnClickListener(this.clickListener);
            ViewSizeHelper.setViewSize(this.nameView, com.dalsalor.maxnina.work.home.ap.CategoryTabAp.itemWidth, 0);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // item
        com.dalsalor.maxnina.work.home.domain.CategoryThreeItemBean item = this.item;
        // position
        java.lang.Integer position = this.position;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.dalsalor.maxnina.work.home.ap.CategoryTabAp.CategoryItemClickListener listener = this.listener;


        // sourceId is not checked because only callback 1 exists; with no listener the click is
        // dropped, otherwise item and position are passed even when null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onItemClick(item, position);
        }
    }

    @NonNull
    public static ItemHomeCategoryRightBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout tag for item_home_category_right; any other view,
        // including one with no tag, throws before a binding is built.
        if (!"layout/item_home_category_right_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeCategoryRightBinding(bindingComponent, view);
    }

}
