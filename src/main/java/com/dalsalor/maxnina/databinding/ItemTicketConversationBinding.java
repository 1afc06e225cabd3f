/*
 * Binds one ticket conversation entry: the avatar, name and name colour depend on whether the
 * entry's type is 1, while time and content come straight from the bean. setConversation stores
 * the bean, sets dirty bit 1 and requests a rebind; invalidateAll sets bit 2, and executeBindings
 * refreshes the views when either bit is set. An images area sits in a ViewStub wrapped in a
 * ViewStubProxy. Once that stub is inflated with a binding, each pass of this binding also runs
 * that child's bindings.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.personal.ticket.domain.TicketConversationBean;

public class ItemTicketConversationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView headImage;
    @NonNull
    public final ViewStubProxy imagesStub;
    @Nullable
    private TicketConversationBean conversation;
    private long mDirtyFlags = -1;
    @NonNull
    public final TextView nameText;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView contentText;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Registers the vs_imgs view so that mapBindings puts the ViewStub in slot 5, even though
        // no expression targets it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vs_imgs, 5);
    }

    public ItemTicketConversationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots: 0 root, 1 avatar, 2 name, 3 time, 4 content and 5 stub; the stub's tag is left
        // alone because it is handled through the proxy.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.headImage = (ImageView) bindings[1];
        this.headImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        this.contentText = (TextView) bindings[4];
        this.contentText.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.imagesStub = new ViewStubProxy((ViewStub) bindings[5]);
        // Links the proxy to this binding so the layout inflated from the stub can be bound as a
        // child of it.
        this.imagesStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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
            setConversation((TicketConversationBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setConversation(@Nullable TicketConversationBean Conversation) {
        this.conversation = Conversation;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        int conversationTypeEQ11 = 0;
        Drawable headImageDrawable = null;
        String nameTextJavaLangStringCustomer_k3312MESService_k330 = null;
        // Stays 0 when the conversation is null, which falls into the non-type-1 branch.
        int conversationType = 0;
        String conversationContent = null;
        String conversationCreatedAt = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TicketConversationBean conversation = this.conversation;
        if ((3 & dirtyFlags) != 0) {
            if (conversation != null) {
                conversationType = conversation.type;
                conversationContent = conversation.content;
                conversationCreatedAt = conversation.created_at;
            }
            // Stored as 1 or 0 here; further down the same variable is overwritten with a colour
            // int, so after that step it no longer holds the comparison.
            conversationTypeEQ11 = conversationType == 1 ? 1 : 0;
            if ((3 & dirtyFlags) != 0) {
                if (conversationTypeEQ11 != 0) {
                    dirtyFlags |= 8 | 32 | 128;
                } else {
                    dirtyFlags |= 4 | 16 | 64;
                }
            }
            // Type 1 uses the service avatar, name and colour; anything else the customer's
            headImageDrawable = conversationTypeEQ11 != 0 ? getDrawableFromResource(this.headImage, R.drawable.service_head_photo) : getDrawableFromResource(this.headImage, R.drawable.custom_head_photo);
            // The name text comes from string resources: service_k330 for type 1, customer_k331
            // otherwise.
            nameTextJavaLangStringCustomer_k3312MESService_k330 = conversationTypeEQ11 != 0 ? this.nameText.getResources().getString(R.string.service_k330) : this.nameText.getResources().getString(R.string.customer_k331);
            // From here the variable holds the colour resolved from c1 for type 1 or from
            // black_333 otherwise, and setTextColor receives it below.
            conversationTypeEQ11 = conversationTypeEQ11 != 0 ? getColorFromResource(this.nameText, R.color.c1) : getColorFromResource(this.nameText, R.color.black_333);
        }
        // 3 is bit 1 (new conversation) plus bit 2 (full invalidation). Example: setting a
        // conversation of type 2 after construction gives flags 3, so the avatar becomes
        // custom_head_photo, the name shows the customer string in black_333, and time and content
        // show the bean's values.
        if ((dirtyFlags & 3) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.headImage, headImageDrawable);
            TextViewBindingAdapter.setText(this.timeText, conversationCreatedAt);
            TextViewBindingAdapter.setText(this.contentText, conversationContent);
            this.nameText.setTextColor(conversationTypeEQ11);
            TextViewBindingAdapter.setText(this.nameText, nameTextJavaLangStringCustomer_k3312MESService_k330);
        }
        // getBinding stays null until the stub is inflated, so before then there is no child to
        // rebind.
        if (this.imagesStub.getBinding() != null) {
            executeBindingsOn(this.imagesStub.getBinding());
        }
    }

    @NonNull
    public static ItemTicketConversationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag throws.
        if ("layout/item_ticket_conversation_0".equals(view.getTag())) {
            return new ItemTicketConversationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
