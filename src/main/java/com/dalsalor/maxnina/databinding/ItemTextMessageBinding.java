/*
 * Binds a message list row: the title, body and creation time come from a MessageBean, an image is
 * hidden for system notices, and a tap on the content area passes the bean to a
 * MessageItemClickListener. Setters record the value, OR a dirty bit (1 message, 2 listener) and
 * request a rebind, while invalidateAll uses bit 4. executeBindings snapshots and clears the bits
 * under the lock and recomputes the message-derived values when bit 1 or 4 is set. It attaches the
 * click listener only on full invalidation; the listener itself is read at click time rather than
 * bound to a view.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.work.notification.MessageListUI;
import com.dalsalor.maxnina.work.notification.domain.MessageBean;

public class ItemTextMessageBinding extends ViewDataBinding implements OnClickListener.Listener {
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final ImageView imageView;
    @Nullable
    private MessageListUI.MessageItemClickListener listener;
    @Nullable
    private final View.OnClickListener clickListener;
    @NonNull
    private final ConstraintLayout contentLayout;
    private long mDirtyFlags = -1;
    @Nullable
    private MessageBean message;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView createdAtText;
    @NonNull
    public final TextView titleText;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemTextMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six views are mapped by index: 0 the root LinearLayout, 1 time, 2 the clickable content,
        // 3 title, 4 body and 5 image. Their tags are cleared so that only the root keeps this
        // binding's tag.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imageView = (ImageView) bindings[5];
        this.imageView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.createdAtText = (TextView) bindings[1];
        this.createdAtText.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.bodyText = (TextView) bindings[4];
        this.bodyText.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone marks a full rebind; the 5 tested in executeBindings is this bit plus
            // the message bit.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setMessage((MessageBean) variable);
        } else if (BR.listener == variableId) {
            setListener((MessageListUI.MessageItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessage(@Nullable MessageBean Message) {
        this.message = Message;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setListener(@Nullable MessageListUI.MessageItemClickListener Listener) {
        this.listener = Listener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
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
        // Holds a View visibility value, and it stays 0 (visible) unless the message branch runs.
        int imageViewVISIBLEVISIBLEGONE = 0;
        String messageCreatedAt = null;
        String messageBody = null;
        String messageTitle = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MessageBean message = this.message;
        MessageListUI.MessageItemClickListener listener = this.listener;
        // With a null message all four strings stay null and the action compares unequal to
        // "system_notice", so the image shows and the texts are set from null values.
        if ((5 & dirtyFlags) != 0) {
            String messageAction = null;
            if (message != null) {
                messageBody = message.body;
                messageTitle = message.title;
                messageAction = message.action;
                messageCreatedAt = message.created_at;
            }
            boolean isSystemNotice = TextUtils.equals("system_notice", messageAction);
            if ((5 & dirtyFlags) != 0) {
                if (isSystemNotice) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // System notices hide the image
            imageViewVISIBLEVISIBLEGONE = isSystemNotice ? 8 : 0;
        }
        // All four views are written together, so any message change refreshes the image
        // visibility and all three texts.
        if ((5 & dirtyFlags) != 0) {
            this.imageView.setVisibility(imageViewVISIBLEVISIBLEGONE);
            TextViewBindingAdapter.setText(this.createdAtText, messageCreatedAt);
            TextViewBindingAdapter.setText(this.bodyText, messageBody);
            TextViewBindingAdapter.setText(this.titleText, messageTitle);
        }
        // The content layout, not the root, receives taps, and it is wired once per full
        // invalidation.
        if ((4 & dirtyFlags) != 0) {
            this.contentLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        MessageBean message = this.message;
        MessageListUI.MessageItemClickListener listener = this.listener;
        // Both fields are read at tap time, so a listener set after the last pass still receives
        // the current message, which may be null; with no listener, a tap does nothing.
        if ((listener != null ? 1 : 0) != 0) {
            listener.onItemClick(message);
        }
    }

    @NonNull
    public static ItemTextMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/item_text_message_0".equals(view.getTag())) {
            return new ItemTextMessageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
