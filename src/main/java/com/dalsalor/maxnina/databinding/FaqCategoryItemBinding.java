/*
 * Binds one FAQ category row. The category name fills nameText, and a click on the container
 * passes the category and the row position to a FaqItemClickListener. The position changes no view
 * and is kept only for that click. Setters mark dirty bits and request a rebind; executeBindings
 * takes and clears the bits under the lock and updates only what they affect.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.home.FiveFragment;
import com.dalsalor.maxnina.work.personal.ticket.domain.FaqListBean;

public class FaqCategoryItemBinding extends ViewDataBinding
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
    private FiveFragment.FaqItemClickListener clickListener;
    @Nullable
    private Integer position;
    /**
     * Pending work bits: 0x1 category, 0x2 listener, 0x4 position, 0x8 full rebind.
     */
    private long dirtyFlags;
    @NonNull
    private final LinearLayout container;
    /**
     * Found through the iv_img id entry at index 2 and bound to no value, so its tag is not
     * cleared.
     */
    @NonNull
    public final ImageView image;
    @NonNull
    private final TextView nameText;

    public FaqCategoryItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

        // Three views: container at 0 and nameText at 1 by tag, image at 2 by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.image = ((ImageView) bindings[2]);
        this.container = ((LinearLayout) bindings[0]);
        this.container.setTag(null);
        this.nameText = ((TextView) bindings[1]);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 passes both the 0x8 and 0x9 checks, so a full rebind sets the listener and the
            // name.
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
        // Returns false for undeclared ids; a value of the wrong type fails with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setCategory((FaqListBean) variable);
        } else if (BR.listener == variableId) {
            setClickListener((FiveFragment.FaqItemClickListener) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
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

    public void setClickListener(@Nullable FiveFragment.FaqItemClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setPosition(@Nullable Integer Position) {
        this.position = Position;
        synchronized (this) {
            // No branch in executeBindings tests 0x4, so a new position reaches only the click
            // handler.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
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
        FiveFragment.FaqItemClickListener clickListener = this.clickListener;
        java.lang.Integer position = this.position;
        java.lang.String categoryName = null;

        // 0x9 means category changed or full rebind; listener (0x2) or position (0x4) changes skip
        // it, e.g. 0x6 & 0x9 = 0.
        if ((dirtyFlags & 0x9L) != 0) {



            // A null category leaves the name null, which clears the text.
            if (category != null) {
                // read category.name
                categoryName = category.name;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full rebind; the listener object is looked up at click time.
            this.container.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, categoryName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        // Listener, category and position are read when the click happens; the category and the
        // boxed position may both be null.
        FiveFragment.FaqItemClickListener callback1ClickListener = clickListener;
        FaqListBean callback1ClickListenerOnItemClickCategory = category;
        // callback1ClickListener != null
        boolean callback1ClickListenerJavaLangObjectNull = (callback1ClickListener) != (null);
        if (callback1ClickListenerJavaLangObjectNull) {
            callback1ClickListener.onItemClick(callback1ClickListenerOnItemClickCategory, position);
        }
    }

    @NonNull
    public static FaqCategoryItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag of item_faq_category, or a RuntimeException is thrown.
        if (!"layout/item_faq_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FaqCategoryItemBinding(bindingComponent, view);
    }

    static {
        sIncludes = null;
        // Only iv_img is found by id, at index 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_img, 2);
    }

}
