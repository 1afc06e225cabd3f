/*
 * Binds a HomeCatalogBean's cat_name and a placeholder resource id to an icon and a name text, and
 * sends clicks on the root frame to a CategoryItemListener with the item and position. Setters set
 * one bit each: 0x1 item, 0x2 handler, 0x4 position, 0x8 placeholder, with 0x10 meaning a full
 * rebind. executeBindings() loads the icon when the item or placeholder changed, sets the text
 * only when the item changed, and attaches the click callback on a full rebind. The handler and
 * position are read only at click time.
 */
package com.dalsalor.maxnina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;
import com.dalsalor.maxnina.work.home.CategoryFragment;
import com.dalsalor.maxnina.work.home.domain.HomeCatalogBean;

public class ItemSearchCategoryBinding extends android.databinding.ViewDataBinding
        implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ImageView icon;
    // variables
    @Nullable
    private Integer position;
    @Nullable
    private CategoryFragment.CategoryItemListener clickHandler;
    @Nullable
    private Integer placeholderRes;
    @Nullable
    private HomeCatalogBean item;
    @NonNull
    private final TextView name;
    @NonNull
    public final FrameLayout root;
    @Nullable
    private final View.OnClickListener clickCallback;
    /**
     * Starts with every bit set and is replaced with 0x10 by the constructor's invalidateAll(); it
     * is accessed only under this object's monitor.
     */
    private long dirtyFlags = -1L;

    public ItemSearchCategoryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        // No observable fields are tracked, which is why onFieldChange() always returns false.
        super(bindingComponent, root, 0);
        // Maps 3 tagged views: root frame at 0, icon at 1, name at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.name = (TextView) bindings[2];
        this.name.setTag(null);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x10 so the next executeBindings() redoes every view.
            dirtyFlags = 0x10L;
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
        if (BR.item == variableId) {
            setItem((HomeCatalogBean) variable);
        } else if (BR.listener == variableId) {
            setClickHandler((CategoryFragment.CategoryItemListener) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else if (BR.placeholderRes == variableId) {
            setPlaceholderRes((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable HomeCatalogBean Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setClickHandler(@Nullable CategoryFragment.CategoryItemListener ClickHandler) {

        this.clickHandler = ClickHandler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setPosition(@Nullable Integer Position) {
        this.position = Position;
        synchronized (this) {
            // No view depends on position, so this bit only marks bindings as pending; the value
            // is used in the click callback.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    public void setPlaceholderRes(@Nullable Integer PlaceholderRes) {
        this.placeholderRes = PlaceholderRes;
        synchronized (this) {
            // A placeholder change reloads the icon but leaves the name text as it is, since the
            // text update checks 0x11.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.placeholderRes);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemCat_name = null;
        HomeCatalogBean item = this.item;
        int placeholderResId = 0;
        CategoryFragment.CategoryItemListener clickHandler = this.clickHandler;
        Integer position = this.position;
        Integer placeholderRes = this.placeholderRes;

        // 0x19 is item (0x1), placeholder (0x8) or full rebind (0x10).
        if ((dirtyFlags & 0x19L) != 0) {


            if (item != null) {
                itemCat_name = item.cat_name;
            }
            // safeUnbox turns a null placeholderRes into 0.
            placeholderResId = safeUnbox(placeholderRes);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The same unboxed placeholderRes value is passed for both trailing arguments.
            ImageLoadHelper.loadImageSized(this.icon, itemCat_name, placeholderResId, placeholderResId);
        }
        // 0x11 is item or full rebind; a null item sets null text.
        if ((dirtyFlags & 0x11L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemCat_name);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full rebind; the callback reads the current fields when clicked.
            this.root.setOnClickListener(clickCallback);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A null handler makes the click do nothing; a null item or position is passed on
        // unchanged.
        HomeCatalogBean item = this.item;
        Integer position = this.position;
        CategoryFragment.CategoryItemListener clickHandler = this.clickHandler;
        boolean clickHandlerJavaLangObjectNull = false;


        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {


            clickHandler.onItemClick(item, position);
        }
    }

    @NonNull
    public static ItemSearchCategoryBinding bind(@NonNull View view,
                                                 @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's string, throwing before construction.
        if (!"layout/item_search_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchCategoryBinding(bindingComponent, view);

    }
}
