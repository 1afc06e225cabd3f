/*
 * Binds a ticket-submission screen to a SubmitTicketModel. The constructor locates eight views,
 * and each rebind reads the model's observable and plain fields and pushes them into those views.
 * Changes are tracked as bits in mDirtyFlags: setTicket, invalidateAll and the change callbacks of
 * three observables each set a bit and request a rebind. executeBindings then takes and clears the
 * bits under the lock and updates only the views whose inputs changed. Text typed into the two
 * EditTexts flows back into the model through inverse listeners, and taps on the button and two
 * text views go through reusable listener objects to the model's ClickHandler, each tap also
 * reported to the ViewOnClickListenerAspectj aspect.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.personal.ticket.SubmitTicketModel;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UiSubmitTicketBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views 6 and 7 (toolbar, recyclerView) are found by resource id rather than by a binding
        // tag, which is why the constructor does not clear their tags; no included layouts are
        // declared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }

    @NonNull
    public final Button submitButton;
    @NonNull
    public final EditText descriptionEdit;
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final TextView orderTextView;
    @NonNull
    private final TextView questionTypeTextView;
    @NonNull
    private final EditText noteEdit;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Runs when descriptionEdit's text changes, through the watcher installed in executeBindings,
     * and copies the text into ticket.email; while no ticket is set the edit is simply dropped.
     */
    private InverseBindingListener descriptionInverse = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(descriptionEdit);
            SubmitTicketModel ticket = UiSubmitTicketBinding.this.ticket;
            boolean ticketJavaLangObjectNull = (ticket != null);
            if (ticketJavaLangObjectNull) {
                ticket.email = text;
            }
        }
    };
    /**
     * Same pattern for noteEdit: its text is copied into ticket.questionContent, and nothing
     * happens while ticket is null.
     */
    private InverseBindingListener noteInverse = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(noteEdit);
            SubmitTicketModel ticket = UiSubmitTicketBinding.this.ticket;
            boolean ticketJavaLangObjectNull = (ticket != null);
            if (ticketJavaLangObjectNull) {
                ticket.questionContent = text;
            }
        }
    };
    /**
     * Pending-change bits: 0x1 ticket.orderRequired, 0x2 ticket.orderInfo, 0x4
     * ticket.questionType, 0x8 the ticket variable itself, 0x10 a full invalidate. It starts at -1
     * (all bits set) and the constructor then replaces it with 0x10 via invalidateAll.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private SubmitTicketModel ticket;
    /**
     * Each listener object is created on first use and kept, so later rebinds only swap the
     * handler inside it.
     */
    private OnClickListenerImpl clickListener;
    private OnClickListenerImpl1 clickListener1;
    private OnClickListenerImpl2 clickListener2;

    public UiSubmitTicketBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The 3 reserves observable slots 0 to 2, the local field ids that updateRegistration and
        // onFieldChange use below.
        super(bindingComponent, view, 3);
        // mapBindings fills eight slots: 0 to 5 from binding tags in the layout, 6 and 7 through
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.submitButton = (Button) bindings[5];
        // The tag is cleared once the view has been mapped, leaving it free for other code; the
        // same is done for each tagged view below.
        this.submitButton.setTag(null);
        this.descriptionEdit = (EditText) bindings[3];
        this.descriptionEdit.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.orderTextView = (TextView) bindings[1];
        this.orderTextView.setTag(null);
        this.questionTypeTextView = (TextView) bindings[2];
        this.questionTypeTextView.setTag(null);
        this.noteEdit = (EditText) bindings[4];
        this.noteEdit.setTag(null);
        this.recyclerView = (RecyclerView) bindings[7];
        this.toolbar = (Toolbar) bindings[6];
        setRootTag(view);
        // Marks everything dirty so that the first executeBindings pass also installs the text
        // watchers, which happens only under bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: 0x10 is part of every mask in executeBindings, so one bit
            // is enough to refresh all views and any earlier pending bits become redundant.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // The ticket is accepted under the BR.fragment id. Any other id leaves state untouched
            // and returns false. The cast throws ClassCastException if the object is not a
            // SubmitTicketModel.
            case BR.fragment:
                setTicket((SubmitTicketModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Sets the ticket model bound to this layout.
     *
     * @param ticket The new value. May be {@code null} to nullify the current
     *               value of the variable.
     */
    public void setTicket(@Nullable SubmitTicketModel ticket) {
        // Bit 0x8 makes the next rebind re-read every ticket field and re-register the three
        // observables against the new model. With null, the order view is hidden, both text views
        // show their placeholders, the edit texts get null text and all three click listeners are
        // removed.
        this.ticket = ticket;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 ticket.orderRequired, 1
        // ticket.orderInfo, 2 ticket.questionType. Returning true tells the base class that a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeTicketEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTicketOrder((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeTicketQuestion((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTicketEnabled(ObservableBoolean ticketEnabled, int fieldId) {
        // Only a whole-object change (BR._all), which ObservableBoolean and ObservableField send
        // when set, marks the view dirty; other property ids are ignored, and the two handlers
        // below follow the same rule.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTicketOrder(ObservableField<String> ticketOrder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTicketQuestion(ObservableField<String> ticketQuestion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SubmitTicketModel ticket = this.ticket;
        ObservableBoolean ticketOrderRequired = null;
        SubmitTicketModel.ClickHandler ticketClickHandler = null;
        int ticketOrderRequiredGetBooleanVISIBLEGONE = 0;
        String ticketEmailGetValue = null;
        String ticketQuestionContentGetValue = null;
        String ticketOrderGetValue = null;
        boolean ticketOrderIsEmpty = false;
        String ticketQuestionTypeGetValue = null;
        boolean ticketQuestionTypeIsEmpty = false;
        OnClickListenerImpl ticketClickHandlerAndroidXmlOnClickSubmitButton = null;
        OnClickListenerImpl1 ticketClickHandlerAndroidXmlOnClickOrderTextView = null;
        OnClickListenerImpl2 ticketClickHandlerAndroidXmlOnClickQuestionTypeTextView = null;

        // Mask 0x1f covers every input bit. Each section inside runs when its own bit, the ticket
        // bit 0x8 or the invalidate bit 0x10 is set; for example, 0x19 is 0x10 | 0x8 | 0x1.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (ticket != null) {
                    // read ticket.orderRequired
                    ticketOrderRequired = ticket.orderRequired;
                }
                // Called even with null, so an orderRequired belonging to a replaced ticket is no
                // longer observed.
                updateRegistration(0, ticketOrderRequired);

                boolean ticketOrderRequiredGet = false;
                if (ticketOrderRequired != null) {
                    ticketOrderRequiredGet = ticketOrderRequired.get();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (ticketOrderRequiredGet) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // Example: an orderRequired that is absent or false gives View.GONE for
                // orderTextView, and true gives View.VISIBLE.
                ticketOrderRequiredGetBooleanVISIBLEGONE = ticketOrderRequiredGet ? View.VISIBLE : View.GONE;
            }
            // Mask 0x18: the handler and the two edit-text strings are plain fields, not
            // observables, so they are re-read only when the ticket is replaced or on
            // invalidateAll. Changing them on the same ticket needs one of those calls.
            if ((dirtyFlags & 0x18L) != 0) {
                if (ticket != null) {
                    ticketClickHandler = ticket.clickHandler;
                    ticketEmailGetValue = ticket.email;
                    ticketQuestionContentGetValue = ticket.questionContent;
                }

                // With no handler, all three listener locals stay null, so the views below get
                // null click listeners.
                if (ticketClickHandler != null) {
                    // read TicketClickHandler::onClickSubmitButton
                    if (clickListener == null) {
                        ticketClickHandlerAndroidXmlOnClickSubmitButton = new OnClickListenerImpl();
                        clickListener = ticketClickHandlerAndroidXmlOnClickSubmitButton;
                    } else {
                        ticketClickHandlerAndroidXmlOnClickSubmitButton = clickListener;
                    }
                    // setHandler returns the same reused object, or null when the handler is null.
                    ticketClickHandlerAndroidXmlOnClickSubmitButton = ticketClickHandlerAndroidXmlOnClickSubmitButton.setHandler(ticketClickHandler);

                    // read TicketClickHandler::onClickOrderTextView
                    if (clickListener1 == null) {
                        ticketClickHandlerAndroidXmlOnClickOrderTextView = new OnClickListenerImpl1();
                        clickListener1 = ticketClickHandlerAndroidXmlOnClickOrderTextView;
                    } else {
                        ticketClickHandlerAndroidXmlOnClickOrderTextView = clickListener1;
                    }
                    ticketClickHandlerAndroidXmlOnClickOrderTextView = ticketClickHandlerAndroidXmlOnClickOrderTextView.setHandler(ticketClickHandler);

                    // read TicketClickHandler::onClickQuestionTypeTextView
                    if (clickListener2 == null) {
                        ticketClickHandlerAndroidXmlOnClickQuestionTypeTextView = new OnClickListenerImpl2();
                        clickListener2 = ticketClickHandlerAndroidXmlOnClickQuestionTypeTextView;
                    } else {
                        ticketClickHandlerAndroidXmlOnClickQuestionTypeTextView = clickListener2;
                    }
                    ticketClickHandlerAndroidXmlOnClickQuestionTypeTextView = ticketClickHandlerAndroidXmlOnClickQuestionTypeTextView.setHandler(ticketClickHandler);
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<String> ticketOrderInfo = null;
                if (ticket != null) {
                    // read ticket.orderInfo
                    ticketOrderInfo = ticket.orderInfo;
                }
                // As with slot 0, registering null releases the orderInfo of a previous ticket.
                updateRegistration(1, ticketOrderInfo);

                if (ticketOrderInfo != null) {
                    ticketOrderGetValue = ticketOrderInfo.get();
                }
                // TextUtils.isEmpty treats null and "" alike, so a missing orderInfo field and an
                // empty string both select the placeholder.
                ticketOrderIsEmpty = TextUtils.isEmpty(ticketOrderGetValue);
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (ticketOrderIsEmpty) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> ticketQuestionType = null;
                if (ticket != null) {
                    // read ticket.questionType
                    ticketQuestionType = ticket.questionType;
                }
                updateRegistration(2, ticketQuestionType);

                if (ticketQuestionType != null) {
                    ticketQuestionTypeGetValue = ticketQuestionType.get();
                }
                ticketQuestionTypeIsEmpty = TextUtils.isEmpty(ticketQuestionTypeGetValue);
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (ticketQuestionTypeIsEmpty) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }
        }
        // empty values fall back to the placeholder strings
        String ticketQuestionTypeText = null;
        if ((dirtyFlags & 0x1cL) != 0) {
            // Example: a questionType holding "" shows the question_type_k281 string resource, and
            // any non-empty text is shown as is.
            ticketQuestionTypeText = ticketQuestionTypeIsEmpty ? questionTypeTextView.getResources().getString(R.string.question_type_k281) : ticketQuestionTypeGetValue;
        }
        String ticketOrderText = null;
        if ((dirtyFlags & 0x1aL) != 0) {
            // Order text uses the same rule with the order_k279 resource, under mask 0x1a.
            ticketOrderText = ticketOrderIsEmpty ? orderTextView.getResources().getString(R.string.order_k279) : ticketOrderGetValue;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // On the first pass this block runs before the watchers below are installed, so the
            // initial text is not echoed back into the ticket through the inverse listeners.
            this.submitButton.setOnClickListener(ticketClickHandlerAndroidXmlOnClickSubmitButton);
            TextViewBindingAdapter.setText(this.descriptionEdit, ticketEmailGetValue);
            this.orderTextView.setOnClickListener(ticketClickHandlerAndroidXmlOnClickOrderTextView);
            this.questionTypeTextView.setOnClickListener(ticketClickHandlerAndroidXmlOnClickQuestionTypeTextView);
            TextViewBindingAdapter.setText(this.noteEdit, ticketQuestionContentGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Watchers are attached only under 0x10, from invalidateAll, because the inverse
            // listeners are fixed fields and never need to be replaced when the ticket changes.
            TextViewBindingAdapter.setTextWatcher(this.descriptionEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, descriptionInverse);
            TextViewBindingAdapter.setTextWatcher(this.noteEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, noteInverse);
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.orderTextView, ticketOrderText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Visibility depends on ticket.orderRequired alone; the text set just above follows
            // orderInfo independently.
            this.orderTextView.setVisibility(ticketOrderRequiredGetBooleanVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.questionTypeTextView, ticketQuestionTypeText);
        }
    }

    @NonNull
    public static UiSubmitTicketBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Example: a root view tagged "layout/ui_submit_ticket_0" passes, and an untagged view
        // fails with a RuntimeException whose message shows the tag as null.
        if (!"layout/ui_submit_ticket_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UiSubmitTicketBinding(bindingComponent, view);
    }

    /**
     * Forwards taps on questionTypeTextView to ClickHandler.openQuestionTypeList; the single
     * instance is kept in clickListener2.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private static JoinPoint.StaticPart staticPart = null;
        private SubmitTicketModel.ClickHandler handler;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("UiSubmitTicketBinding.java", OnClickListenerImpl2.class);
            // The static join-point description is built once when the class loads and reused by
            // every onClick.
            staticPart = factory.makeSJP("method-execution", factory
                    .makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiSubmitTicketBinding$OnClickListenerImpl2", "android.view.View", "arg0", "", "void"), 405);
        }

        public OnClickListenerImpl2 setHandler(SubmitTicketModel.ClickHandler value) {
            this.handler = value;
            // Returning null for a null handler lets executeBindings pass the result straight to
            // setOnClickListener to remove the listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The finally block reports the click to the aspect even when the handler throws; the
            // exception still propagates afterwards.
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, arg0);
            try {
                handler.openQuestionTypeList(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }
    /**
     * Forwards taps on orderTextView to ClickHandler.openOrderList, with the same join-point
     * reporting; the instance is kept in clickListener1.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private static JoinPoint.StaticPart staticPart = null;
        private SubmitTicketModel.ClickHandler handler;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("UiSubmitTicketBinding.java", OnClickListenerImpl1.class);
            staticPart = factory.makeSJP("method-execution", factory
                    .makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiSubmitTicketBinding$OnClickListenerImpl1", "android.view.View", "arg0", "", "void"), 394);
        }

        public OnClickListenerImpl1 setHandler(SubmitTicketModel.ClickHandler value) {
            this.handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, arg0);
            try {
                this.handler.openOrderList(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }
    /**
     * Forwards taps on submitButton to ClickHandler.submit, with the same join-point reporting;
     * the instance is kept in clickListener.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private static JoinPoint.StaticPart staticPart = null;
        private SubmitTicketModel.ClickHandler handler;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("UiSubmitTicketBinding.java", OnClickListenerImpl.class);
            staticPart = factory.makeSJP("method-execution", factory
                    .makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiSubmitTicketBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 383);
        }

        public OnClickListenerImpl setHandler(SubmitTicketModel.ClickHandler value) {
            this.handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, arg0);
            try {
                handler.submit(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }
}
