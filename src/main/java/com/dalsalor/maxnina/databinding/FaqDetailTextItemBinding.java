/*
 * Binds one FAQ question row made of a single TextView that both shows FaqListItemBean.title and
 * takes the click. The click passes the item and its position to a CategoryItemClickListener.
 * Setters mark dirty bits and request a rebind; executeBindings takes and clears them under the
 * lock and updates the text only when the item changed or a full rebind is due. The click handler
 * reads the fields at click time.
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
import com.dalsalor.maxnina.work.personal.ticket.domain.FaqListItemBean;
import com.dalsalor.maxnina.work.personal.ticket.FaqListDetailUI;

public class FaqDetailTextItemBinding extends ViewDataBinding
    implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private FaqListItemBean item;
    @Nullable
    private FaqListDetailUI.CategoryItemClickListener clickListener;
    @Nullable
    private Integer position;
    /**
     * Pending work bits: 0x1 item, 0x2 listener, 0x4 position, 0x8 full rebind.
     */
    private long dirtyFlags;
    @NonNull
    private final TextView titleText;

    public FaqDetailTextItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

        // One bound view, titleText at index 0, found by tag since sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.titleText = ((TextView) bindings[0]);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 passes both the 0x8 and 0x9 checks, so a full rebind sets the listener and the
            // title.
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
            setItem((FaqListItemBean) variable);
        } else if (BR.listener == variableId) {
            setClickListener((FaqListDetailUI.CategoryItemClickListener) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable FaqListItemBean Item) {
        this.item = Item;
        synchronized (this) {
            // 0x1 makes the next bind re-read item.title.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setClickListener(@Nullable FaqListDetailUI.CategoryItemClickListener ClickListener) {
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
        FaqListItemBean item = this.item;
        FaqListDetailUI.CategoryItemClickListener clickListener = this.clickListener;
        Integer position = this.position;
        java.lang.String itemTitle = null;

        // 0x9 means item changed or full rebind; e.g. a position-only change gives 0x4 & 0x9 = 0
        // and skips it.
        if ((dirtyFlags & 0x9L) != 0) {



            // A null item leaves the title null, which clears the text.
            if (item != null) {
                // read item.title
                itemTitle = item.title;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // The same view that shows the title takes the click; attached only on a full rebind.
            this.titleText.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        FaqListDetailUI.CategoryItemClickListener callback1ClickListener = clickListener;
        FaqListItemBean callback1ClickListenerOnItemClickItem = item;
        // callback1ClickListener != null
        boolean callback1ClickListenerJavaLangObjectNull = (callback1ClickListener) != (null);



        // Passes the item and position held at click time, either possibly null; without a
        // listener the click is dropped.
        if (callback1ClickListenerJavaLangObjectNull) {
            callback1ClickListener.onItemClick(callback1ClickListenerOnItemClickItem, position);
        }
    }

    @NonNull
    public static FaqDetailTextItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag of item_faq_detail_text, or a RuntimeException is thrown.
        if (!"layout/item_faq_detail_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FaqDetailTextItemBinding(bindingComponent, view);
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

}
