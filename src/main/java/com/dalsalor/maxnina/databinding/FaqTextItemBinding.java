/*
 * Binds one FAQ category text row: nameText shows FaqListBean.name and also takes the click, which
 * passes the current category to a FaqCategoryClickListener. Setters mark dirty bits and request a
 * rebind; executeBindings takes and clears them under the lock and updates the text only when the
 * category changed or a full rebind is due. The click handler reads the fields at click time, so a
 * new listener needs no rebind.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.work.personal.ticket.domain.FaqListBean;
import com.dalsalor.maxnina.work.personal.ticket.FaqListUI;

public class FaqTextItemBinding extends ViewDataBinding
    implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private FaqListBean category;
    @Nullable
    private FaqListUI.FaqCategoryClickListener clickListener;
    /**
     * Pending work bits: 0x1 category, 0x2 listener, 0x4 full rebind.
     */
    private long dirtyFlags;
    @NonNull
    private final TextView nameText;

    public FaqTextItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

        // One bound view, nameText at index 0, found by tag since sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.nameText = ((TextView) bindings[0]);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes both the 0x4 and 0x5 checks, so a full rebind sets the listener and the
            // name.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for undeclared ids; a value of the wrong type fails with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setCategory((FaqListBean) variable);
        } else if (BR.listener == variableId) {
            setClickListener((FaqListUI.FaqCategoryClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCategory(@Nullable FaqListBean Category) {
        this.category = Category;
        synchronized (this) {
            // 0x1 makes the next bind re-read category.name.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setClickListener(@Nullable FaqListUI.FaqCategoryClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // 0x2 updates no view; the click handler reads clickListener directly.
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the same lock keeps bits raised during the bind for the next pass.
            this.dirtyFlags = 0;
        }
        FaqListBean category = this.category;
        FaqListUI.FaqCategoryClickListener clickListener = this.clickListener;
        java.lang.String categoryName = null;

        // 0x5 means category changed or full rebind; a listener-only change gives 0x2 & 0x5 = 0
        // and skips it.
        if ((dirtyFlags & 0x5L) != 0) {



            // A null category leaves the name null, which clears the text.
            if (category != null) {
                // read category.name
                categoryName = category.name;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full rebind; mCallback1 stays the same for the life of the
            // binding.
            this.nameText.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, categoryName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        FaqListUI.FaqCategoryClickListener callback1ClickListener = clickListener;
        FaqListBean callback1ClickListenerOnItemClickCategory = category;
        // callback1ClickListener != null
        boolean callback1ClickListenerJavaLangObjectNull = (callback1ClickListener) != (null);
        // The category passed may be null; without a listener the click is dropped.
        if (callback1ClickListenerJavaLangObjectNull) {
            callback1ClickListener.onItemClick(callback1ClickListenerOnItemClickCategory);
        }
    }

    @NonNull
    public static FaqTextItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag of item_faq_text, or a RuntimeException is thrown.
        if (!"layout/item_faq_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FaqTextItemBinding(bindingComponent, view);
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

}
