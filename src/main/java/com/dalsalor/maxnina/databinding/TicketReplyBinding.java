/*
 * Binds the ticket-reply layout to a TicketReplyUI in both directions. executeBindings writes the
 * UI's replyContent into the edit field and attaches a submit listener, while a text watcher
 * copies each edit back into replyContent. setUi sets bit 1 and invalidateAll sets bit 2.
 * executeBindings takes and clears the flags, redoes the text and listener when either bit is set,
 * and installs the watcher only on full rebinds. The submit listener is cached and reused, and it
 * reports each click to the analytics click aspect after the UI handler has run.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.personal.ticket.TicketReplyUI;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TicketReplyBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created on the first bind that has a non-null UI and reused afterwards.
     */
    private SubmitClickListener mSubmitClickListener;
    /**
     * Reads this.ui at the moment of each edit, so after setUi the watcher writes to the new UI
     * without being reinstalled. With no UI the typed text stays only in the view.
     */
    private InverseBindingListener mEtContentChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String content = TextViewBindingAdapter.getTextString(TicketReplyBinding.this.etContent);
            TicketReplyUI currentUi = TicketReplyBinding.this.ui;
            boolean hasUi = false;

            if (currentUi != null) {
                hasUi = true;
            }

            if (hasUi) {
                currentUi.replyContent = content;
            }

        }
    };
    /**
     * Bit 1 marks a new UI and bit 2 a full rebind; mask 3 covers both.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText etContent;
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    private TicketReplyUI ui;
    @NonNull
    public final Toolbar toolbar;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public TicketReplyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields: replyContent is a plain field, so changes made to it in code only
        // reach the view after setUi or invalidateAll.
        super(bindingComponent, root, 0);
        // Slots 0 to 2 are the root, the edit field and the button, found by their tags. Slots 3
        // and 4 come from the id map.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        btnSubmit = (Button) bindings[2];
        btnSubmit.setTag(null);
        etContent = (EditText) bindings[1];
        etContent.setTag(null);
        llRoot = (LinearLayout) bindings[0];
        llRoot.setTag(null);
        recyclerView = (RecyclerView) bindings[4];
        toolbar = (Toolbar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag that installs the text watcher, so it must be set for the
            // first pass.
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (BR.fragment == variableId) {
            setUi((TicketReplyUI) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Stores the UI before setting bit 1, so the next pass reads the new value.
     */
    public void setUi(@Nullable TicketReplyUI ui) {
        this.ui = ui;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        SubmitClickListener submitListener = null;
        String replyContent = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        TicketReplyUI currentUi = this.ui;
        // With a null UI both values stay null: the button loses its listener and the edit field
        // is given null text.
        if ((dirtyFlags & 3L) != 0L && currentUi != null) {
            SubmitClickListener submitImpl;
            if (mSubmitClickListener == null) {
                submitImpl = new SubmitClickListener();
                mSubmitClickListener = submitImpl;
            } else {
                submitImpl = mSubmitClickListener;
            }

            submitListener = submitImpl.setUi(currentUi);
            // Read at bind time only. Text typed later flows back through mEtContentChanged, not
            // through here.
            replyContent = currentUi.replyContent;
        }

        if ((dirtyFlags & 3L) != 0L) {
            btnSubmit.setOnClickListener(submitListener);
            // On the first pass this runs before the watcher is installed, so setting the initial
            // text does not write it back into the UI.
            TextViewBindingAdapter.setText(etContent, replyContent);
        }

        // Example: on the first pass the flags are 2, so the watcher is attached. A later setUi
        // leaves only bit 1, which updates the text and listener but keeps the existing watcher.
        if ((2L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(etContent, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    mEtContentChanged);
        }

    }

    @NonNull
    public static TicketReplyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view not inflated from ui_reply_ticket, including a view with no tag.
        if (!"layout/ui_reply_ticket_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new TicketReplyBinding(bindingComponent, view);
        }
    }

    /**
     * Forwards clicks to onSubmitClick of the UI it holds. In this class it is only handed a
     * non-null UI.
     */
    public static class SubmitClickListener implements View.OnClickListener {

        private TicketReplyUI ui;
        private static JoinPoint.StaticPart joinPoint;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("UiReplyTicketBinding.java", SubmitClickListener.class);
            joinPoint = factory
                    .makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiReplyTicketBinding$OnClickListenerImpl",
                            "android.view.View", "arg0",
                            "", "void"), 174);
        }

        @Override
        public void onClick(View view) {
            // The finally block reports the click to the analytics aspect even when onSubmitClick
            // throws.
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            try {
                this.ui.onSubmitClick(view);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(clickJoinPoint);
            }
        }

        /**
         * Returns null for a null UI, so the result can go straight to setOnClickListener and
         * remove the listener.
         */
        public SubmitClickListener setUi(TicketReplyUI ui) {
            this.ui = ui;
            return ui == null ? null : this;
        }
    }
}
