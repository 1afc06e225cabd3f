/*
 * Binds a single TextView row to a catalog item bean and a selection handler. The view shows the
 * item's cat_name, takes its text color from the item's observable isChecked flag, and passes
 * clicks on to the handler. Setters and the observer callback record what changed as bits in
 * dirtyFlags under the object lock, then request a rebind. executeBindings() snapshots and clears
 * those bits and updates only the view properties that depend on them. The click listener is
 * attached on the pass that the constructor's invalidateAll() triggers.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.home.feed.CatalogController;
import com.dalsalor.maxnina.work.home.fundomain.FunCatalogItemBean;

/**
 *
 * 只有一个TextView的布局
 */
public class BestNewCatalogTextBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;


    /**
     * Read by executeBindings() and copied into locals by the click callback. Each setter replaces
     * its field and marks its own bit: item 0x2, listener 0x4.
     */
    private FunCatalogItemBean catalogItem;
    private CatalogController.ItemSelectHandler listener;

    /**
     * Starts with all bits set so that a read of hasPendingBindings() before the constructor calls invalidateAll() still
     * reports pending work.
     */
    private long dirtyFlags = -1;
    private final TextView catNameView;
    private final View.OnClickListener clickListener;

    /**
     * The 1 passed to the superclass is the number of observable slots, matching slot 0 used for
     * isChecked in executeBindings(). mapBindings then returns one view, the root TextView at
     * index 0.
     */
    public BestNewCatalogTextBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1,
                sIncludes, sViewsWithIds);
        this.catNameView = (TextView) bindings[0];
        this.catNameView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Queues the first executeBindings(), the only pass whose mask includes 0x8 and so
        // attaches clickListener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x8 is part of every mask in executeBindings()
            // (0xb, 0xa, 0x8) and reaches all branches by itself.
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
        // Sends each known variable id to its typed setter and returns false for any other id. A
        // value of the wrong type fails the cast.
        if (BR.item == variableId) {
            setCatalogItem((FunCatalogItemBean) variable);
        } else if (BR.listener == variableId) {
            setListener((CatalogController.ItemSelectHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 is in both the 0xb and the 0xa masks, so a new item redoes the name and the color
     * and re-points the isChecked observer.
     */
    public void setCatalogItem(@Nullable FunCatalogItemBean CatalogItem) {
        this.catalogItem = CatalogItem;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setListener(@Nullable CatalogController.ItemSelectHandler Listener) {
        this.listener = Listener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Reacts only to a whole-object notification (BR._all) from the registered isChecked. It sets
     * bit 0x1 and returns true, which makes the superclass request a rebind; any other field id is
     * ignored.
     */
    private boolean onChangeIsChecked(ObservableBoolean IsChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a change that arrives during this pass
        // stays set for the next one instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field currentisChecked
        ObservableBoolean currentisChecked = null;
        boolean currentisCheckedGet = false;
        com.dalsalor.maxnina.work.home.fundomain.FunCatalogItemBean catalogItem = this.catalogItem;
        java.lang.String catalogItemCatName = null;
        int isCheckedCatNameViewAndroid1 = 0;
        com.dalsalor.maxnina.work.home.feed.CatalogController.ItemSelectHandler listener = this.listener;

        // 0xb covers isChecked (0x1), item (0x2) and the first pass (0x8). A null item leaves
        // currentisChecked null and the color black_333. An item whose isChecked holds true gets
        // c1.
        if ((dirtyFlags & 0xbL) != 0) {
                // read catalogItem != null ? catalogItem.isChecked : null
                currentisChecked = (catalogItem) != (null) ? catalogItem.isChecked : null;
                // Points observer slot 0 at the current item's isChecked, so later set() calls
                // come back through onFieldChange() case 0.
                updateRegistration(0, currentisChecked);


                if (currentisChecked != null) {
                    // read catalogItem.isChecked.get()
                    currentisCheckedGet = currentisChecked.get();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(currentisCheckedGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read catalogItem.isChecked.get() ? @color/c1 : @color/black_333
                isCheckedCatNameViewAndroid1 = currentisCheckedGet ? getColorFromResource(catNameView, R.color.c1) : getColorFromResource(catNameView, R.color.black_333);
        }
        // The name depends only on the item and the first pass (0xa), so an isChecked change alone
        // leaves the text as it is.
        if ((dirtyFlags & 0xaL) != 0) {
                // read catalogItem != null ? catalogItem.cat_name : null
                catalogItemCatName = (catalogItem) != (null) ? catalogItem.cat_name : null;
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            this.catNameView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.catNameView, catalogItemCatName);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.catNameView.setTextColor(isCheckedCatNameViewAndroid1);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // catalogItem
        com.dalsalor.maxnina.work.home.fundomain.FunCatalogItemBean catalogItem = this.catalogItem;
        // listener
        com.dalsalor.maxnina.work.home.feed.CatalogController.ItemSelectHandler listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // sourceId is not checked because clickListener, id 1, is the only source. The item passed
        // on may be null, and with no listener the click is dropped.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onItemClick(callbackArg_0, catalogItem);
        }
    }

    @NonNull
    public static BestNewCatalogTextBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with the item_best_new_catelog_text layout at index 0, and
        // throws for any other view.
        if (!"layout/item_best_new_catelog_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BestNewCatalogTextBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): catalogItem.isChecked
        flag 1 (0x2L): catalogItem
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
