/*
 * Binds the header of a ticket details screen. It embeds a ticket list row and a conversation
 * entry as included bindings, and shows a rating bar and comment only for tickets whose status is
 * 2. setTicket registers the TicketBean for change events as local field 0, sets dirty bit 1 and
 * requests a rebind. A change event on the bean or on either child sets bit 1, 2 or 4, and
 * invalidateAll sets bit 8 and also invalidates both children. executeBindings pushes the ticket
 * into the list row and updates its own views when bit 1 or 8 is set, then always runs both
 * children's bindings so they refresh in the same pass.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.work.personal.ticket.domain.TicketBean;
import com.dalsalor.maxnina.work.widget.CustomRatingBar.CustomRatingBar;

public class ItemTicketDetailsHeadBinding extends ViewDataBinding {
    @Nullable
    public final ItemTicketConversationBinding conversationItem;
    @NonNull
    public final TextView commentText;
    @NonNull
    public final TextView customerRatingText;
    @NonNull
    public final CustomRatingBar ratingBar;
    @Nullable
    public final TicketListItemBinding ticketItem;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout statusLayout;
    @Nullable
    private TicketBean ticket;
    private long mDirtyFlags = -1;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both includes sit under root slot 0: item_ticket_list fills slot 4 and
        // item_ticket_conversation fills slot 5, so those slots hold bindings rather than views.
        sIncludes.setIncludes(0, new String[] {"item_ticket_list", "item_ticket_conversation"}, new int[] {4, 5}, new int[] {R.layout.item_ticket_list, R.layout.item_ticket_conversation});
        sViewsWithIds = new SparseIntArray();
        // tv_customer_rating is mapped only by id, to slot 6, so it gets no expression and the
        // constructor leaves its tag alone.
        sViewsWithIds.put(R.id.tv_customer_rating, 6);
    }

    public ItemTicketDetailsHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observed local fields: 0 ticket, 1 conversation item, 2 ticket item, matching the
        // switch in onFieldChange(int, Object, int).
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.conversationItem = (ItemTicketConversationBinding) bindings[5];
        // Makes this binding the child's container, so a rebind the child requests is routed
        // through this binding.
        setContainedBinding(this.conversationItem);
        this.ticketItem = (TicketListItemBinding) bindings[4];
        setContainedBinding(this.ticketItem);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusLayout = (LinearLayout) bindings[1];
        this.statusLayout.setTag(null);
        this.ratingBar = (CustomRatingBar) bindings[2];
        this.ratingBar.setTag(null);
        this.commentText = (TextView) bindings[3];
        this.commentText.setTag(null);
        this.customerRatingText = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        // The children are invalidated too, because a full rebind of the header must also redraw
        // the included row and the conversation entry.
        this.ticketItem.invalidateAll();
        this.conversationItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for the header, since that work runs from
        // this binding's executeBindings.
        if (this.ticketItem.hasPendingBindings()) {
            return true;
        }
        if (this.conversationItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setTicket((TicketBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTicket(@Nullable TicketBean Ticket) {
        // Moves the change observer from any previous ticket to this one, so a later change event
        // on the bean arrives in onChangeTicket.
        updateRegistration(0, Ticket);
        this.ticket = Ticket;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTicket((TicketBean) object, fieldId);
            case 1:
                return onChangeConversationItem((ItemTicketConversationBinding) object, fieldId);
            case 2:
                return onChangeTicketItem((TicketListItemBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTicket(TicketBean ticket, int fieldId) {
        // Only a whole-object change (BR._all) marks the ticket dirty; a notification for a single
        // property returns false and triggers nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeConversationItem(ItemTicketConversationBinding conversationItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bits 2 and 4 mark a child change; executeBindings does not test them, but its
                // final executeBindingsOn calls rebind both children on every pass.
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTicketItem(TicketListItemBinding ticketItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        int visibilityConditionVISIBLEGONE = 0;
        double ratingBarRatingAsDouble = 0.0d;
        String ticketStatusEQ2IntComment = null;
        String ticketRatingAsString = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TicketBean ticket = this.ticket;
        // 9 is ticket bit 1 plus full bit 8. A null ticket leaves the status at 0 and the comment
        // and rating at null, so the status area is hidden.
        if ((9 & dirtyFlags) != 0) {
            int ticketStatus = 0;
            if (ticket != null) {
                ticketStatus = ticket.status;
                ticketStatusEQ2IntComment = ticket.comment;
                ticketRatingAsString = ticket.rating;
            }
            boolean ticketStatusEQ2 = ticketStatus == 2;
            // parseFloatSafe receives the rating string, which is null when there is no ticket.
            double ticketRatingAsDouble = FormatUtil.parseFloatSafe(ticketRatingAsString);
            if ((9 & dirtyFlags) != 0) {
                if (ticketStatusEQ2) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // Rating and comment are shown only for tickets with status 2
            visibilityConditionVISIBLEGONE = ticketStatusEQ2 ? 0 : 8;
            // Rounds up to whole stars: a parsed rating of 3.2 gives the bar 4.0, and 4.0 stays
            // 4.0.
            ratingBarRatingAsDouble = Math.ceil(ticketRatingAsDouble);
        }
        if ((dirtyFlags & 9) != 0) {
            // Hands the ticket to the included list row, which marks its own dirty state; the
            // executeBindingsOn call below applies it in this same pass.
            this.ticketItem.setTicket(ticket);
            this.statusLayout.setVisibility(visibilityConditionVISIBLEGONE);
            CustomRatingBar.setStarCount(this.ratingBar, ratingBarRatingAsDouble);
            // The comment text is written even when the status area is hidden.
            TextViewBindingAdapter.setText(this.commentText, ticketStatusEQ2IntComment);
        }
        // The children run last and on every pass, after the ticket has been pushed into the list
        // row.
        executeBindingsOn(this.ticketItem);
        executeBindingsOn(this.conversationItem);
    }

    @NonNull
    public static ItemTicketDetailsHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTicketDetailsHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_ticket_details_head through DataBindingUtil; the cast assumes that call
        // returns this binding type for that layout.
        return (ItemTicketDetailsHeadBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_ticket_details_head, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTicketDetailsHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must match this layout; otherwise a RuntimeException reports the tag
        // actually found.
        if ("layout/item_ticket_details_head_0".equals(view.getTag())) {
            return new ItemTicketDetailsHeadBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
