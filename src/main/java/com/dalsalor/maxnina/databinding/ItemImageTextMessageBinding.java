/*
 * Binds one notification message row. A MessageBean's image, title, body and created_at strings
 * fill a thumbnail and three text views, and a click on the inner ConstraintLayout hands the item
 * to a MessageListUI.MessageItemClickListener. Setters flag 0x1 for item and 0x2 for listener and
 * request a rebind. executeBindings rewrites the message views when the item bit or the
 * full-invalidation bit 0x4 is set, and it attaches the click listener only on 0x4. The click
 * callback reads listener and item when the click happens, so a new listener needs no view update.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;
import com.dalsalor.maxnina.work.notification.MessageListUI;
import com.dalsalor.maxnina.work.notification.domain.MessageBean;
import com.dalsalor.maxnina.work.widget.img.RatioImageView;

public class ItemImageTextMessageBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_crow, 6);
    }

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RatioImageView thumbnail;
    @NonNull
    public final TextView bodyView;
    @NonNull
    public final TextView titleView;
    private long dirtyFlags = -1;
    @Nullable
    private MessageBean item;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView timeView;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private MessageListUI.MessageItemClickListener listener;
    @Nullable
    private final View.OnClickListener clickListener;

    public ItemImageTextMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven views in all: indices 0 to 5 come from binding tags and 6 comes from the id map
        // above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Found through the id map rather than a binding tag, so it has no setTag(null) like the
        // other views.
        this.imageView = ((ImageView) bindings[6]);
        this.thumbnail = ((RatioImageView) bindings[4]);
        this.thumbnail.setTag(null);
        this.container = ((LinearLayout) bindings[0]);
        this.container.setTag(null);
        this.timeView = ((TextView) bindings[1]);
        this.timeView.setTag(null);
        // The click target is this ConstraintLayout at index 2, not the outer LinearLayout at
        // index 0.
        this.rootLayout = ((ConstraintLayout) bindings[2]);
        this.rootLayout.setTag(null);
        this.bodyView = ((TextView) bindings[5]);
        this.bodyView.setTag(null);
        this.titleView = ((TextView) bindings[3]);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Must follow every field assignment, including clickListener, which the first pass
        // attaches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone enables every block in executeBindings, so it replaces any pending bits.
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
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((MessageBean) variable);
        } else if (BR.listener == variableId) {
            setListener((MessageListUI.MessageItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable MessageBean item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setListener(@Nullable MessageListUI.MessageItemClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            // The 0x2 bit changes no view in executeBindings; the listener is only read when a
            // click arrives.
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
        // Copies and clears under the lock so a setter that runs meanwhile keeps its bit for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String thumbnailImage = null;
        java.lang.String bodyViewBody = null;
        java.lang.String titleViewTitle = null;
        com.dalsalor.maxnina.work.notification.domain.MessageBean item = this.item;
        java.lang.String timeViewCreatedAt = null;
        com.dalsalor.maxnina.work.notification.MessageListUI.MessageItemClickListener listener = this.listener;

        // 0x5 is item (0x1) or full invalidation (0x4). For example, setListener alone gives 0x2,
        // 0x2 & 0x5 is 0, so the thumbnail is not reloaded and no text is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {


            if (item != null) {
                // read item.image
                thumbnailImage = item.image;
                // read item.body
                bodyViewBody = item.body;
                // read item.title
                titleViewTitle = item.title;
                // read item.created_at
                timeViewCreatedAt = item.created_at;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null item all four values stay null and are passed as null to the image
            // loader and the text adapters.
            ImageLoadHelper.loadImageAsBitmap(this.thumbnail, thumbnailImage);
            TextViewBindingAdapter.setText(this.timeView, timeViewCreatedAt);
            TextViewBindingAdapter.setText(this.bodyView, bodyViewBody);
            TextViewBindingAdapter.setText(this.titleView, titleViewTitle);
        }
        // The click listener is attached only on full invalidation, so it is set once from the
        // constructor.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // item
        com.dalsalor.maxnina.work.notification.domain.MessageBean item = this.item;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.dalsalor.maxnina.work.notification.MessageListUI.MessageItemClickListener listener = this.listener;


        listenerJavaLangObjectNull = (listener) != (null);
        // With no listener the click is dropped; otherwise the item is passed even if it is null.
        if (listenerJavaLangObjectNull) {


            listener.onItemClick(item);
        }
    }

    @NonNull
    public static ItemImageTextMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for item_image_text_message is accepted; any other tag, or none,
        // throws.
        if (!"layout/item_image_text_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemImageTextMessageBinding(bindingComponent, view);
    }

}
