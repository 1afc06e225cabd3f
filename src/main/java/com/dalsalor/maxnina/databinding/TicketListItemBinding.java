/*
 * Binds one ticket row. setTicket, setListener and setPosition, or setVariable by BR id, store
 * their value, set bit 1, 2 or 4 of mDirtyFlags and request a rebind. executeBindings takes and
 * clears the flags, derives the status label and colour, order-number visibility, dates and unread
 * dot from the TicketBean, and writes only the views whose bits are set. Bit 16 comes from
 * invalidateAll and also attaches the row click. Bit 8 comes from onChangeTicket when the observed
 * ticket reports one particular field. A click on the root reaches _internalCallbackOnClick
 * through mCallback, which hands the current ticket and position to the listener.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.personal.ticket.TicketListUI;
import com.dalsalor.maxnina.work.personal.ticket.domain.TicketBean;

public class TicketListItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final View divider;
    @NonNull
    public final TextView themeNameText;
    @NonNull
    public final TextView createTimeText;
    @NonNull
    public final TextView lastTimeText;
    @NonNull
    public final TextView ticketIdText;
    /**
     * Bits 1, 2 and 4 mark ticket, listener and position as changed, 8 a field change reported by
     * the observed ticket, and 16 a full rebind; higher bits are set inside executeBindings to
     * record which branch a derived value took.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final View unreadDot;
    @NonNull
    private final TextView orderNoText;
    @Nullable
    private final View.OnClickListener mCallback;
    @Nullable
    private TicketBean ticket;
    @Nullable
    private TicketListUI.TicketItemClickListener listener;
    @Nullable
    private Integer position;

    static {
        // Only the divider is found by id, at slot 8; the other views take slots 0 to 7 and have
        // their tags cleared in the constructor.
        sViewsWithIds.put(R.id.v_divider, 8);
    }

    public TicketListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 passed to super reserves one observable slot, which setTicket fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.unreadDot = (View) bindings[3];
        this.unreadDot.setTag(null);
        this.orderNoText = (TextView) bindings[7];
        this.orderNoText.setTag(null);
        this.themeNameText = (TextView) bindings[4];
        this.themeNameText.setTag(null);
        this.createTimeText = (TextView) bindings[6];
        this.createTimeText.setTag(null);
        this.lastTimeText = (TextView) bindings[5];
        this.lastTimeText.setTag(null);
        this.ticketIdText = (TextView) bindings[1];
        this.ticketIdText.setTag(null);
        this.divider = (View) bindings[8];
        setRootTag(root);
        // Source id 1 marks the root click when it comes back through _internalCallbackOnClick.
        this.mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @NonNull
    public static TicketListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout is rejected with a RuntimeException that reports
        // the tag it carries.
        if ("layout/item_ticket_list_0".equals(view.getTag())) {
            return new TicketListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone gives a full refresh, because the masks 16, 17 and 25 that guard the
            // view writes all contain it.
            this.mDirtyFlags = 16;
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
        // An id this row does not declare returns false and changes nothing; a value of the wrong
        // type for a known id throws ClassCastException at the cast.
        if (BR.item == variableId) {
            setTicket((TicketBean) variable);
        } else if (BR.listener == variableId) {
            setListener((TicketListUI.TicketItemClickListener) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTicket(@Nullable TicketBean Ticket) {
        // Moves the slot-0 observer to the new ticket, so its later property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Ticket);
        this.ticket = Ticket;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setListener(@Nullable TicketListUI.TicketItemClickListener Listener) {
        this.listener = Listener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setPosition(@Nullable Integer Position) {
        this.position = Position;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the ticket registered by setTicket; any other slot reports no change.
                return onChangeTicket((TicketBean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTicket(TicketBean Ticket, int fieldId) {
        // BR._all means the whole object changed, so it sets the same bit as setTicket; one other
        // field id sets bit 8, and any other field is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 85) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a setter running during this
            // pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TicketBean bindingsTicket = this.ticket;
        String orderNo = null;
        int ticketStatus = 0;
        String themeName = null;
        TicketListUI.TicketItemClickListener bindingsListener = this.listener;
        String lastReplyTime = null;
        String ticketNo = null;
        Integer bindingsPosition = this.position;
        String createTime = null;
        int createTimeIsNull = 0;
        int orderNoVisibility = 0;
        int ticketStatusIsOpen;
        int unreadDotVisibility;
        String ticketIdString;
        int lastReplyTimeIsNull;
        String orderNoString;
        // 25 is 16|8|1, so this block runs on a full rebind, a new ticket or the bit-8 field
        // change.
        if ((25 & dirtyFlags) != 0) {
            // 17 is 16|1. On the bit-8 change alone the ticket text is not re-read and the else
            // branch nulls it, but those views are written only under 17, so that change updates
            // just the unread dot.
            if ((17 & dirtyFlags) != 0) {
                // A null ticket keeps status 0 and null strings, so the row renders as open, with
                // empty dates, a hidden order number and a visible unread dot.
                if (bindingsTicket != null) {
                    orderNo = bindingsTicket.order_no;
                    ticketStatus = bindingsTicket.status;
                    themeName = bindingsTicket.theme_name;
                    lastReplyTime = bindingsTicket.updated_at;
                    ticketNo = bindingsTicket.ticket_no;
                    createTime = bindingsTicket.created_at;
                }
                orderNoString = this.orderNoText.getResources().getString(R.string.order_no_k275, orderNo);
                boolean orderNoIsEmpty = TextUtils.isEmpty(orderNo);
                if (ticketStatus == 0) {
                    ticketStatusIsOpen = 1;
                } else {
                    ticketStatusIsOpen = 0;
                }
                if (lastReplyTime == null) {
                    lastReplyTimeIsNull = 1;
                } else {
                    lastReplyTimeIsNull = 0;
                }
                ticketIdString = this.ticketIdText.getResources().getString(R.string.ticket_id_k269, ticketNo);
                if (createTime == null) {
                    createTimeIsNull = 1;
                } else {
                    createTimeIsNull = 0;
                }
                // These bits record which branch each value took, and later blocks test them
                // instead of the values; for example 512 and 131072 mean the status is not 0.
                if ((17 & dirtyFlags) != 0) {
                    if (orderNoIsEmpty) {
                        dirtyFlags |= 1048576;
                    } else {
                        dirtyFlags |= 524288;
                    }
                }
                if ((17 & dirtyFlags) != 0) {
                    if (ticketStatusIsOpen != 0) {
                        dirtyFlags |= 1024;
                        dirtyFlags = 262144 | dirtyFlags;
                    } else {
                        dirtyFlags |= 512;
                        dirtyFlags = 131072 | dirtyFlags;
                    }
                }
                if ((17 & dirtyFlags) != 0) {
                    if (lastReplyTimeIsNull != 0) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                if ((17 & dirtyFlags) != 0) {
                    if (createTimeIsNull != 0) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so a null or empty order number hides its
                // text view even though orderNoString was still formatted.
                orderNoVisibility = orderNoIsEmpty ? 8 : 0;
            } else {
                orderNoVisibility = 0;
                lastReplyTimeIsNull = 0;
                ticketStatusIsOpen = 0;
                themeName = null;
                ticketStatus = 0;
                createTime = null;
                ticketIdString = null;
                lastReplyTime = null;
                createTimeIsNull = 0;
                orderNoString = null;
            }
            int readStatusIsUnread;
            // A read_status of 0 counts as unread, and with no ticket the value is also read as 0,
            // so the dot shows.
            if ((bindingsTicket != null ? bindingsTicket.read_status : 0) == 0) {
                readStatusIsUnread = 1;
            } else {
                readStatusIsUnread = 0;
            }
            if ((25 & dirtyFlags) != 0) {
                if (readStatusIsUnread != 0) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            unreadDotVisibility = readStatusIsUnread != 0 ? 0 : 8;
        } else {
            lastReplyTime = null;
            createTime = null;
            themeName = null;
            unreadDotVisibility = 0;
            orderNoString = null;
            ticketStatusIsOpen = 0;
            lastReplyTimeIsNull = 0;
            ticketIdString = null;
        }
        // Status 0 is open, 1 is awaiting the user's reply, anything else is closed.
        int statusColor;
        String statusString;
        // 131584 is 131072|512, the bits set when the status is not 0, so this block runs only for
        // tickets that are not open.
        if ((131584 & dirtyFlags) != 0) {
            int isAwaitingReply;
            if (ticketStatus == 1) {
                isAwaitingReply = 1;
            } else {
                isAwaitingReply = 0;
            }
            if ((512 & dirtyFlags) != 0) {
                if (isAwaitingReply != 0) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
            if ((131072 & dirtyFlags) != 0) {
                if (isAwaitingReply != 0) {
                    dirtyFlags |= 65536;
                } else {
                    dirtyFlags |= 32768;
                }
            }
            // Status 1 gets dot_blue and any other non-zero status gets grey_ccc; an open ticket's
            // colour is set further down.
            statusColor = (512 & dirtyFlags) != 0 ? isAwaitingReply != 0 ? getColorFromResource(this.statusText, R.color.dot_blue) : getColorFromResource(this.statusText, R.color.grey_ccc) : 0;
            if ((131072 & dirtyFlags) != 0) {
                statusString = isAwaitingReply != 0 ? this.statusText.getResources().getString(R.string.awaiting_your_reply_k271)
                        : this.statusText.getResources().getString(R.string.closed_k411);
            } else {
                statusString = null;
            }
        } else {
            statusColor = 0;
            statusString = null;
        }
        String lastReplyDate;
        if ((128 & dirtyFlags) != 0) {
            String[] lastReplyParts;
            // The date is the first space-separated token, so a value like "day time" becomes
            // "day", and a value with no space is kept whole.
            if (lastReplyTime != null) {
                lastReplyParts = lastReplyTime.split(" ");
            } else {
                lastReplyParts = null;
            }
            if (lastReplyParts != null) {
                lastReplyDate = getFromArray(lastReplyParts, 0);
            } else {
                lastReplyDate = null;
            }
        } else {
            lastReplyDate = null;
        }
        String createDate;
        if ((8192 & dirtyFlags) != 0) {
            String[] createParts;
            if (createTime != null) {
                createParts = createTime.split(" ");
            } else {
                createParts = null;
            }
            if (createParts != null) {
                createDate = getFromArray(createParts, 0);
            } else {
                createDate = null;
            }
        } else {
            createDate = null;
        }
        String statusLabel;
        String lastTimeString;
        String createTimeString;
        if ((17 & dirtyFlags) != 0) {
            // A missing time fills the label with an empty string rather than null.
            String shownLastReplyDate = lastReplyTimeIsNull != 0 ? "" : lastReplyDate;
            if (ticketStatusIsOpen != 0) {
                // For an open ticket, c1 replaces the colour from the block above; other statuses
                // keep dot_blue or grey_ccc.
                statusColor = getColorFromResource(this.statusText, R.color.c1);
            }
            String shownCreateDate = createTimeIsNull != 0 ? "" : createDate;
            statusLabel = ticketStatusIsOpen != 0 ? this.statusText.getResources().getString(R.string.open_k270) : statusString;
            lastTimeString = this.lastTimeText.getResources().getString(R.string.last_time_k274, shownLastReplyDate);
            createTimeString = this.createTimeText.getResources().getString(R.string.create_time_k273, shownCreateDate);
        } else {
            statusLabel = null;
            lastTimeString = null;
            createTimeString = null;
            statusColor = 0;
        }
        if ((16 & dirtyFlags) != 0) {
            // The click listener is attached only on a full rebind (bit 16), which invalidateAll
            // in the constructor supplies.
            this.rootLayout.setOnClickListener(this.mCallback);
        }
        if ((17 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.statusText, statusLabel);
            this.statusText.setTextColor(statusColor);
            this.orderNoText.setVisibility(orderNoVisibility);
            TextViewBindingAdapter.setText(this.orderNoText, orderNoString);
            TextViewBindingAdapter.setText(this.themeNameText, themeName);
            TextViewBindingAdapter.setText(this.createTimeText, createTimeString);
            TextViewBindingAdapter.setText(this.lastTimeText, lastTimeString);
            TextViewBindingAdapter.setText(this.ticketIdText, ticketIdString);
        }
        if ((25 & dirtyFlags) != 0) {
            // Guarded by 25 rather than 17, so the bit-8 field change reaches the dot and no other
            // view.
            this.unreadDot.setVisibility(unreadDotVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Fields are read at click time, so the listener gets the ticket and position set now,
        // even if a rebind is still pending; with no listener the click does nothing.
        boolean listenerNonNull = false;
        TicketBean ticket = this.ticket;
        Integer position = this.position;
        TicketListUI.TicketItemClickListener listener = this.listener;
        if (listener != null) {
            listenerNonNull = true;
        }
        if (listenerNonNull) {
            listener.onItemClick(ticket, position);
        }
    }
}
