/*
 * Binds one coupon message row. A MessageBean supplies the title, body and timestamp text, and its
 * action decides the icon and whether the badge shows. A click on the content area is forwarded
 * with the current message to a MessageItemClickListener. Setters store a variable, set its bit in
 * dirtyFlags and request a rebind; executeBindings later takes and clears those bits under the
 * lock and updates only the views the set bits affect. The click handler reads both fields when
 * the click happens, so a listener set after binding is used without a rebind.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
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
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.notification.MessageListUI;
import com.dalsalor.maxnina.work.notification.domain.MessageBean;

public class CouponMessageItemBinding extends ViewDataBinding
    implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The single click callback, created with id 1 and attached to contentLayout on a full bind;
     * clicks arrive in _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @NonNull
    public final ImageView ivCrow;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @Nullable
    private MessageBean message;
    @Nullable
    private MessageListUI.MessageItemClickListener clickListener;
    /**
     * Pending work bits: 0x1 message changed, 0x2 listener changed, 0x4 full rebind requested; the
     * setters and executeBindings touch it only inside synchronized(this).
     */
    private long dirtyFlags;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView label;
    @NonNull
    private final ConstraintLayout contentLayout;
    @NonNull
    private final TextView badge;

    public CouponMessageItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set until invalidateAll at the end of the constructor narrows it
        // to the full-rebind bit.
        dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

        // Locates the 8 views of the layout, mostly by their binding tags; ivCrow at index 7 comes
        // from the id entry in sViewsWithIds instead.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // ivCrow carries no bound expression, so unlike the views below its tag is not cleared.
        this.ivCrow = ((ImageView) bindings[7]);
        this.iconImage = ((ImageView) bindings[4]);
        this.iconImage.setTag(null);
        this.container = ((LinearLayout) bindings[0]);
        this.container.setTag(null);
        this.label = ((TextView) bindings[1]);
        this.label.setTag(null);
        this.contentLayout = ((ConstraintLayout) bindings[2]);
        this.contentLayout.setTag(null);
        this.badge = ((TextView) bindings[5]);
        this.badge.setTag(null);
        this.bodyText = ((TextView) bindings[6]);
        this.bodyText.setTag(null);
        this.titleText = ((TextView) bindings[3]);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new OnClickListener(this, 1);
        // Schedules the first bind, which fills the texts, icon and badge and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 rather than OR-ing is enough because a full rebind passes both the 0x5
            // and 0x4 checks in executeBindings and so covers every narrower bit.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the listener bit 0x2 that updates no view.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not declare so the caller can tell the value was
        // not applied; a value of the wrong type fails with ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setMessage((MessageBean) variable);
        } else if (BR.listener == variableId) {
            setClickListener((MessageListUI.MessageItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessage(@Nullable MessageBean Message) {
        this.message = Message;
        synchronized (this) {
            // Bit 0x1 makes the next executeBindings re-read title, body, created_at and action.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setClickListener(@Nullable MessageListUI.MessageItemClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // Bit 0x2 drives no view update, since executeBindings has no branch for it and the
            // click handler reads clickListener directly.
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
            // Copying and clearing in one locked step keeps any bit a setter raises during the
            // bind for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MessageBean message = this.message;
        MessageListUI.MessageItemClickListener clickListener = this.clickListener;
        java.lang.String messageBodyText = null;
        java.lang.String messageTitleText = null;
        java.lang.String messageLabel = null;
        java.lang.String messageAction = null;
        boolean messageAvailable = false;
        Drawable messageIconImage = null;
        int messageIconImageJavaLangIntegerIviewB8aIviewB8 = 0;

        // Mask 0x5 means message changed or full rebind. Example: only setClickListener was
        // called, flags are 0x2, 0x2 & 0x5 = 0, so nothing here runs and no view changes.
        if ((dirtyFlags & 0x5L) != 0) {



            // With a null message every string stays null, so the texts are cleared and the action
            // test below is false.
            if (message != null) {
                // read message.body
                messageBodyText = message.body;
                // read message.title
                messageTitleText = message.title;
                // read message.created_at
                messageLabel = message.created_at;
                // read message.action
                messageAction = message.action;
            }


            // read TextUtils.equals("coupon_acquire", message.action)
            messageAvailable = TextUtils.equals("coupon_acquire", messageAction);
            if ((dirtyFlags & 0x5L) != 0) {
                if (messageAvailable) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }


            // read TextUtils.equals("coupon_acquire", message.action) ? 8 : 0
            messageIconImageJavaLangIntegerIviewB8aIviewB8 = messageAvailable ? 8 : 0;


            // read TextUtils.equals("coupon_acquire", message.action) ? @drawable/icon_coupon_message : @drawable/icon_coupon_expried_message
            messageIconImage = messageAvailable ? getDrawableFromResource(iconImage, R.drawable.icon_coupon_message) : getDrawableFromResource(iconImage, R.drawable.icon_coupon_expried_message);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // When action equals "coupon_acquire" the icon is icon_coupon_message and the badge is
            // hidden (8, View.GONE); otherwise, including a null message or action, the icon is
            // icon_coupon_expried_message and the badge is shown (0).
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, messageIconImage);
            TextViewBindingAdapter.setText(this.label, messageLabel);
            this.badge.setVisibility(messageIconImageJavaLangIntegerIviewB8aIviewB8);
            TextViewBindingAdapter.setText(this.bodyText, messageBodyText);
            TextViewBindingAdapter.setText(this.titleText, messageTitleText);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full rebind; mCallback1 never changes, so once per full bind is
            // enough.
            this.contentLayout.setOnClickListener(this.mCallback1);
        }
    }

    /**
     * sourceId is not checked because mCallback1, id 1, is the only callback; the message passed
     * may be null, and nothing happens when no listener is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        MessageBean messageCallback1ClickListenerOnItemClickMessage = this.message;
        MessageListUI.MessageItemClickListener callback1ClickListener = this.clickListener;
        boolean callback1ClickListenerJavaLangObjectNull = false;


        callback1ClickListenerJavaLangObjectNull = (callback1ClickListener) != (null);
        if (callback1ClickListenerJavaLangObjectNull) {

            callback1ClickListener.onItemClick(messageCallback1ClickListenerOnItemClickMessage);
        }
    }

    @NonNull
    public static CouponMessageItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag of item_coupon_message; any other view, or one with no tag,
        // fails before a binding is built.
        if (!"layout/item_coupon_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CouponMessageItemBinding(bindingComponent, view);
    }

    static {
        sIncludes = null;
        // Only iv_crow is found by id, at index 7; every other bound view is found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_crow, 7);
    }

}
