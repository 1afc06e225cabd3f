/*
 * Binds one row of a category list: it shows a HomeTopCatalogBean's cat_name, shows a selected
 * icon only when the bean's cat_id equals its userSelectedID, and forwards taps on the row to an
 * ItemSelectListener. Nothing is observed, so views change only after setCatalogBean or
 * invalidateAll mark a bit and executeBindings runs.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.work.home.domain.HomeTopCatalogBean;
import com.dalsalor.maxnina.work.home.ui.HomeAttrListUI;

public class HomeAttrItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits are 0x1 bean, 0x2 listener and 0x4 full rebind. The constructor's invalidateAll
     * replaces the initial all-ones value with 0x4.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final TextView catName;
    @NonNull
    private final FrameLayout itemContainer;
    @NonNull
    private final ImageView selectedIcon;
    @Nullable
    private final View.OnClickListener itemClickListener;
    @Nullable
    private HomeTopCatalogBean catalogBean;
    @Nullable
    private HomeAttrListUI.ItemSelectListener listener;

    /**
     * Zero observable slots are passed, which matches onFieldChange ignoring every change.
     */
    public HomeAttrItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.catName = (TextView) bindings[1];
        this.catName.setTag(null);
        this.itemContainer = (FrameLayout) bindings[0];
        this.itemContainer.setTag(null);
        this.selectedIcon = (ImageView) bindings[2];
        this.selectedIcon.setTag(null);
        setRootTag(root);
        // There is a single click source, id 1, and the handler below does not check the id.
        this.itemClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    dirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setCatalogBean((HomeTopCatalogBean) variable);
        } 
        else if (BR.listener == variableId) {
            setListener((HomeAttrListUI.ItemSelectListener) variable);
        } 
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Changing the bean is not observed, so edits to the same bean's fields appear only after this
     * setter or invalidateAll runs again.
     */
    public void setCatalogBean(@Nullable HomeTopCatalogBean CatalogBean) {
        this.catalogBean = CatalogBean;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Marks 0x2, which neither view mask (0x5 or 0x4) includes. A new listener therefore takes
     * effect at the next tap without any view being written.
     */
    public void setListener(@Nullable HomeAttrListUI.ItemSelectListener Listener) {
        this.listener = Listener;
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
        java.lang.String catalogBeanCatId = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.dalsalor.maxnina.work.home.domain.HomeTopCatalogBean catalogBean = this.catalogBean;
        HomeAttrListUI.ItemSelectListener listener = this.listener;
        java.lang.String catalogBeanCatName;
        int selectedIconVisibility;
        // 0x5 means the bean changed or a full rebind is pending; both the name and the icon are
        // recomputed then.
        if((dirtyFlags & 0x5L) != 0) {
            java.lang.String catalogBeanUserSelectedID;
            if(catalogBean != null) {
                catalogBeanUserSelectedID = catalogBean.userSelectedID;
                catalogBeanCatName = catalogBean.cat_name;
                catalogBeanCatId = catalogBean.cat_id;
            }
            else {
                catalogBeanCatName = null;
                catalogBeanUserSelectedID = null;
            }
            // TextUtils.equals counts two nulls as equal, so with no bean both ids stay null and
            // the icon is VISIBLE. For example, cat_id "12" with userSelectedID "12" shows the
            // icon, and "7" with "12" does not.
            boolean catalogBeanCatIdEqualsUserSelectedID = android.text.TextUtils.equals(catalogBeanCatId, catalogBeanUserSelectedID);
            if((dirtyFlags & 0x5L) != 0) {
                if(catalogBeanCatIdEqualsUserSelectedID) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // INVISIBLE rather than GONE keeps the icon's space, so selected and unselected rows
            // are laid out alike.
            selectedIconVisibility = catalogBeanCatIdEqualsUserSelectedID ? View.VISIBLE : View.INVISIBLE;
        }
        else {
            catalogBeanCatName = null;
            selectedIconVisibility = 0;
        }
        if((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(catName, catalogBeanCatName);
            selectedIcon.setVisibility(selectedIconVisibility);
        }
        // The row's click listener is attached only on a full rebind. It reads the bean and
        // listener at tap time, so it never needs replacing.
        if((dirtyFlags & 0x4L) != 0) {
            itemContainer.setOnClickListener(itemClickListener);
        }
    }

    /**
     * Passes the current bean, which may be null. With no listener set, the tap does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dalsalor.maxnina.work.home.domain.HomeTopCatalogBean catalogBean = this.catalogBean;
        com.dalsalor.maxnina.work.home.ui.HomeAttrListUI.ItemSelectListener listener = this.listener;
        boolean listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onItemSelected(catalogBean);
        }
    }

    /**
     * Throws a RuntimeException unless the view's tag is this layout's binding tag. A null tag
     * also fails.
     */
    @NonNull
    public static HomeAttrItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_home_attr_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeAttrItemBinding(bindingComponent, view);
    }
}
