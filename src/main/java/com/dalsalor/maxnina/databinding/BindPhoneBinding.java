/*
 * Binds the phone-binding form to two variables. A BindPhoneUI supplies the country short name and
 * telephone prefix texts plus the submit and area-select click handlers. A VerifyCodeController
 * supplies the phone, code, send-button text and send-enabled state plus the send click handler.
 * Each observable field occupies one registration slot (0 to 5) and one dirty bit; the two
 * variables add bits 0x40 and 0x80, and a full refresh is 0x100. Setters and field callbacks only
 * set bits and request a rebind, while executeBindings reads and clears the bits, re-registers the
 * changed fields and writes just the affected views. Two inverse listeners copy typed text from
 * the phone and code edits back into the controller.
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
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.personal.phone.BindPhoneUI;
import com.dalsalor.maxnina.work.personal.wallet.VerifyCodeController;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BindPhoneBinding extends ViewDataBinding
{
    /**
     * Its enabled state, label and click handler all come from the VerifyCodeController, not from
     * the BindPhoneUI.
     */
    @NonNull
    private final Button walletButton;

    @NonNull
    private final LinearLayout rootLayout;

    @Nullable
    private BindPhoneUI bindPhoneUi;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final Button submitButton;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Each listener object is created the first time it is needed and reused on every later
     * rebind; only its target is swapped.
     */
    private BindPhoneBinding.SubmitClickListener submitListener;
    @NonNull
    public final TextView tipText;

    @NonNull
    private final TextView areaText;

    private BindPhoneBinding.SelectAreaClickListener selectAreaListener;

    @NonNull
    private final TextView titleText;

    @NonNull
    private final EditText accountEdit;

    @Nullable
    private VerifyCodeController viewModel;
    private BindPhoneBinding.WalletClickListener viewModelListener;

    @NonNull
    private final EditText codeEdit;
    /**
     * Bits 0x1 to 0x20 mirror field slots 0 to 5 (phone, country short name, telephone prefix,
     * send-enabled, code, button text). 0x40 is the BindPhoneUI, 0x80 the controller and 0x100 a
     * full refresh.
     */
    private long mDirtyFlags = -1L;

    /**
     * Inverse binding for the phone edit. On each text change it writes the edit's text into the
     * controller's phone field, skipping the write when there is no controller or no phone field.
     * Through the slot-0 registration, that set then marks bit 0x1 and schedules a rebind.
     */
    private InverseBindingListener firstFieldWatcher = new InverseBindingListener()
    {
        @Override
        public void onChange()
        {
            final String text = TextViewBindingAdapter.getTextString(BindPhoneBinding.this.accountEdit);

            final VerifyCodeController controller = viewModel;

            boolean phoneIsNull = false;

            if (controller != null)
            {
                phoneIsNull = true;
            }

            if (phoneIsNull && controller.phone != null)
            {
                controller.phone.set(text);
            }
        }
    };

    /**
     * Same as above, for the code edit and the controller's code field. For example, typing a
     * digit sets code; its slot-4 callback marks 0x10; and the next executeBindings reads code
     * back and writes it into the code edit.
     */
    private InverseBindingListener secondFieldWatcher = new InverseBindingListener()
    {
        @Override
        public void onChange()
        {
            final String s = TextViewBindingAdapter.getTextString(BindPhoneBinding.this.codeEdit);

            final VerifyCodeController controller = viewModel;

            boolean codeIsNull = false;

            if (controller != null)
            {
                codeIsNull = true;
            }

            if (codeIsNull && controller.code != null)
            {
                controller.code.set(s);
            }
        }
    };

    static
    {
        // Only the toolbar and the tip text are found by id, at slots 7 and 8. Slots 0 to 6 are
        // found by binding tag, which is why those views have their tags cleared in the
        // constructor.
        BindPhoneBinding.sViewsWithIds.put(R.id.toolbar, 7);
        BindPhoneBinding.sViewsWithIds.put(R.id.tv1, 8);
    }

    public BindPhoneBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view)
    {
        // The 6 reserves the six observable registration slots that onFieldChange switches over.
        super(bindingComponent, view, 6);
        final Object[] array = mapBindings(bindingComponent, view, 9, BindPhoneBinding.sIncludes, BindPhoneBinding.sViewsWithIds);

        this.submitButton = (Button) array[6];
        this.submitButton.setTag(null);
        this.rootLayout = (LinearLayout) array[0];
        this.rootLayout.setTag(null);
        this.areaText = (TextView) array[1];
        this.areaText.setTag(null);
        this.titleText = (TextView) array[2];
        this.titleText.setTag(null);
        this.accountEdit = (EditText) array[3];
        this.accountEdit.setTag(null);
        this.codeEdit = (EditText) array[4];
        this.codeEdit.setTag(null);
        this.walletButton = (Button) array[5];
        this.walletButton.setTag(null);
        this.toolbar = (Toolbar) array[7];
        this.tipText = (TextView) array[8];
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // 0x100 is part of every mask in executeBindings, so a full refresh rewrites every
            // bound view. It is also the only bit that attaches the text watchers.
            this.mDirtyFlags = 256L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o)
    {
        boolean b = true;
        // The numeric id 106 selects the controller variable, and setViewModel passes the same
        // number to notifyPropertyChanged. Any unmatched id returns false.
        if (BR.fragment == n)
        {
            this.setBindPhoneUi((BindPhoneUI) o);
        }
        else if (106 == n)
        {
            this.setViewModel((VerifyCodeController) o);
        }
        else
        {
            b = false;
        }
        return b;
    }

    public void setBindPhoneUi(@Nullable final BindPhoneUI bindPhoneUi)
    {
        this.bindPhoneUi = bindPhoneUi;

        synchronized (this)
        {
            // Bit 0x40 is in the masks for the title text, the area text and the submit and area
            // click listeners, so a new UI object refreshes all of them.
            mDirtyFlags |= 64L;
        }

        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    public void setViewModel(@Nullable final VerifyCodeController viewModel)
    {
        this.viewModel = viewModel;

        synchronized (this)
        {
            // Bit 0x80 reaches every controller-side mask. Swapping controllers therefore
            // re-registers its five fields and rewrites the phone, code, button text, enabled
            // state and send click handler.
            mDirtyFlags |= 128L;
        }

        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2)
    {
        boolean b = false;

        // The slot number here is the one given to updateRegistration in executeBindings. Each
        // handler sets dirty bit 1 << slot, and an unknown slot returns false.
        switch (n)
        {
            case 0:
            {
                b = this.onFieldOneChanged((ObservableField<String>) o, n2);
                break;
            }
            case 1:
            {
                b = this.onFieldTwoChanged((ObservableField<String>) o, n2);
                break;
            }
            case 2:
            {
                b = this.onFieldThreeChanged((ObservableField<String>) o, n2);
                break;
            }
            case 3:
            {
                b = this.onEnabledChanged((ObservableBoolean) o, n2);
                break;
            }
            case 4:
            {
                b = this.onFieldFourChanged((ObservableField<String>) o, n2);
                break;
            }
            case 5:
            {
                b = this.onFieldFiveChanged((ObservableField<String>) o, n2);
                break;
            }
        }

        return b;
    }

    private boolean onFieldOneChanged(final ObservableField<String> observableField, final int n)
    {
        boolean b = false;
        // All six handlers react only to BR._all, the id for a whole-value change. Any other
        // property id is ignored and reported as unchanged, so no rebind follows.
        if (n == BR._all)
        {
            synchronized (this)
            {
                this.mDirtyFlags |= 0x1L;
            }
            b = true;
        }
        return b;
    }

    private boolean onFieldTwoChanged(final ObservableField<String> observableField, final int n)
    {
        boolean b = false;
        if (n == BR._all)
        {
            synchronized (this)
            {
                this.mDirtyFlags |= 0x2L;
            }
            b = true;
        }
        return b;
    }

    private boolean onFieldThreeChanged(final ObservableField<String> observableField, final int n)
    {
        boolean b = false;
        if (n == BR._all)
        {
            synchronized (this)
            {
                this.mDirtyFlags |= 0x4L;
            }
            b = true;
        }
        return b;
    }

    private boolean onEnabledChanged(final ObservableBoolean observableBoolean, final int n)
    {
        boolean b = false;
        if (n == BR._all)
        {
            synchronized (this)
            {
                this.mDirtyFlags |= 0x8L;
            }
            b = true;
        }
        return b;
    }

    private boolean onFieldFourChanged(final ObservableField<String> observableField, final int n)
    {
        boolean b = false;
        if (n == BR._all)
        {
            synchronized (this)
            {
                this.mDirtyFlags |= 0x10L;
            }
            b = true;
        }
        return b;
    }

    private boolean onFieldFiveChanged(final ObservableField<String> observableField, final int n)
    {
        boolean b = false;
        if (n == BR._all)
        {
            synchronized (this)
            {
                this.mDirtyFlags |= 0x20L;
            }
            b = true;
        }
        return b;
    }

    @Override
    protected void executeBindings()
    {
        long mDirtyFlags;
        synchronized (this)
        {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ObservableField<String> observableField = null;
        BindPhoneBinding.SubmitClickListener submitClickListener = null;
        BindPhoneBinding.SelectAreaClickListener selectAreaClickListener = null;
        String phone = null;

        final BindPhoneUI bindPhoneUi = this.bindPhoneUi;

        String title = null;
        String area = null;

        final VerifyCodeController viewModel = this.viewModel;

        // 0x146 gathers every UI-side input: its two fields, the UI object and a full refresh.
        // When none of them is dirty, the UI is not read at all.
        if ((0x146L & mDirtyFlags) != 0x0L)
        {
            if ((0x142L & mDirtyFlags) != 0x0L)
            {
                if (bindPhoneUi != null)
                {
                    observableField = bindPhoneUi.countryShortName;
                }
                // Registration runs even when the field is null, which drops the listener on a
                // previous UI's field so that old objects no longer trigger rebinds.
                this.updateRegistration(1, observableField);
                if (observableField != null)
                {
                    title = observableField.get();
                }
            }
            // Listeners are built only for a non-null UI. Otherwise both stay null, and the submit
            // and area views below lose their click handlers.
            if ((0x140L & mDirtyFlags) != 0x0L && bindPhoneUi != null)
            {
                BindPhoneBinding.SubmitClickListener submitCandidate;
                if (this.submitListener == null)
                {
                    submitCandidate = new SubmitClickListener();
                    this.submitListener = submitCandidate;
                }
                else
                {
                    submitCandidate = this.submitListener;
                }
                // Returns the same cached listener, now pointing at the new UI.
                submitClickListener = submitCandidate.setBindPhoneUi(bindPhoneUi);

                BindPhoneBinding.SelectAreaClickListener selectAreaCandidate;
                if (this.selectAreaListener == null)
                {
                    selectAreaCandidate = new SelectAreaClickListener();
                    this.selectAreaListener = selectAreaCandidate;
                }
                else
                {
                    selectAreaCandidate = this.selectAreaListener;
                }
                selectAreaClickListener = selectAreaCandidate.setBindPhoneUi(bindPhoneUi);
            }

            if ((0x144L & mDirtyFlags) != 0x0L)
            {
                ObservableField<String> areaField;
                if (bindPhoneUi != null)
                {
                    areaField = bindPhoneUi.telPrefix;
                }
                else
                {
                    areaField = null;
                }
                this.updateRegistration(2, areaField);
                if (areaField != null)
                {
                    area = areaField.get();
                }
            }
        }

        String sendText;
        String code;
        BindPhoneBinding.WalletClickListener walletClickListener;
        boolean enabled;

        // 0x1B9 gathers every controller-side input. Bits 0x40, 0x2 and 0x4 are left out because
        // nothing in this block reads the UI.
        if ((0x1B9L & mDirtyFlags) != 0x0L)
        {
            if ((0x181L & mDirtyFlags) != 0x0L)
            {
                ObservableField<String> phoneField;
                if (viewModel != null)
                {
                    phoneField = viewModel.phone;
                }
                else
                {
                    phoneField = null;
                }
                // Slot 0 must match case 0 in onFieldChange, which sets bit 0x1, the bit this
                // block's mask 0x181 checks.
                this.updateRegistration(0, phoneField);
                if (phoneField != null)
                {
                    phone = phoneField.get();
                }
            }

            if ((0x188L & mDirtyFlags) != 0x0L)
            {
                ObservableBoolean observableBoolean;
                if (viewModel != null)
                {
                    observableBoolean = viewModel.sendEnabled;
                }
                else
                {
                    observableBoolean = null;
                }
                this.updateRegistration(3, observableBoolean);
                if (observableBoolean != null)
                {
                    enabled = observableBoolean.get();
                }
                else
                {
                    // A missing controller or sendEnabled field shows the button as disabled.
                    enabled = false;
                }
            }
            else
            {
                enabled = false;
            }

            if ((0x190L & mDirtyFlags) != 0x0L)
            {
                ObservableField<String> codeField;
                if (viewModel != null)
                {
                    codeField = viewModel.code;
                }
                else
                {
                    codeField = null;
                }
                this.updateRegistration(4, codeField);
                if (codeField != null)
                {
                    code = codeField.get();
                }
                else
                {
                    code = null;
                }
            }
            else
            {
                code = null;
            }

            // Built only for a non-null controller; otherwise walletClickListener stays null and
            // the button's click handler is removed.
            if ((0x180L & mDirtyFlags) != 0x0L && viewModel != null)
            {
                BindPhoneBinding.WalletClickListener walletCandidate;
                if (this.viewModelListener == null)
                {
                    walletCandidate = new WalletClickListener();
                    this.viewModelListener = walletCandidate;
                }
                else
                {
                    walletCandidate = this.viewModelListener;
                }
                walletClickListener = walletCandidate.setViewModel(viewModel);
            }
            else
            {
                walletClickListener = null;
            }

            if ((0x1A0L & mDirtyFlags) != 0x0L)
            {
                ObservableField<String> sendTextField;
                if (viewModel != null)
                {
                    sendTextField = viewModel.buttonText;
                }
                else
                {
                    sendTextField = null;
                }
                this.updateRegistration(5, sendTextField);
                if (sendTextField != null)
                {
                    sendText = sendTextField.get();
                }
                else
                {
                    sendText = null;
                }
            }
            else
            {
                sendText = null;
            }
        }
        else
        {
            // These defaults never reach a view, because each update below checks a mask that
            // would have entered the branch above.
            enabled = false;
            sendText = null;
            code = null;
            phone = null;
            walletClickListener = null;
        }

        if ((0x140L & mDirtyFlags) != 0x0L)
        {
            // Runs only on a UI change or a full refresh, so a change to just the prefix or short
            // name keeps the existing listeners.
            this.submitButton.setOnClickListener(submitClickListener);

            this.areaText.setOnClickListener(selectAreaClickListener);
        }

        if ((0x144L & mDirtyFlags) != 0x0L)
        {
            // The area text shows the telephone prefix, while the title text below shows the
            // country short name.
            TextViewBindingAdapter.setText(this.areaText, area);
        }

        if ((0x142L & mDirtyFlags) != 0x0L)
        {
            TextViewBindingAdapter.setText(this.titleText, title);
        }

        if ((0x181L & mDirtyFlags) != 0x0L)
        {
            TextViewBindingAdapter.setText(this.accountEdit, phone);
        }

        // Attached only on a full refresh (0x100), which the constructor triggers. Other rebinds
        // leave the watchers in place, so typing keeps flowing back into the controller.
        if ((0x100L & mDirtyFlags) != 0x0L)
        {
            TextViewBindingAdapter.setTextWatcher(this.accountEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.firstFieldWatcher);
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.secondFieldWatcher);
        }

        if ((0x190L & mDirtyFlags) != 0x0L)
        {
            TextViewBindingAdapter.setText(this.codeEdit, code);
        }

        if ((0x188L & mDirtyFlags) != 0x0L)
        {
            // Follows the controller's sendEnabled, and is false when no controller or field is
            // present.
            this.walletButton.setEnabled(enabled);
        }

        if ((0x180L & mDirtyFlags) != 0x0L)
        {
            this.walletButton.setOnClickListener(walletClickListener);
        }

        if ((0x1A0L & mDirtyFlags) != 0x0L)
        {
            // The label comes from the controller's buttonText (slot 5, bit 0x20), so the
            // controller can change it just by setting that field.
            TextViewBindingAdapter.setText(this.walletButton, sendText);
        }
    }

    @NonNull
    public static BindPhoneBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent)
    {
        // Throws a RuntimeException for any view not tagged with this layout's tag, before any
        // views are mapped.
        if (!"layout/ui_bind_phone_0".equals(view.getTag()))
        {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindPhoneBinding(bindingComponent, view);
    }

    // 点击事件监听器
    public static class SubmitClickListener implements View.OnClickListener
    {
        private BindPhoneUI bindPhoneUi;

        public SubmitClickListener setBindPhoneUi(final BindPhoneUI bindPhoneUi)
        {
            this.bindPhoneUi = bindPhoneUi;

            // Returning null for a null UI lets executeBindings install no listener rather than
            // one with nothing to call.
            return (bindPhoneUi == null) ? null : this;
        }

        @Override
        public void onClick(final View view)
        {
            // The join point is built before the handler runs and handed to the click aspect in
            // finally, so the click is reported even when the handler throws.
            final JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            try
            {
                this.bindPhoneUi.onSubmitClick(view);
            }
            finally
            {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }

        private static JoinPoint.StaticPart clickJoinPoint;

        /**
         * Builds the static part of the join point once, from the static initializer, so each
         * click only creates the per-call part.
         */
        private static void createJoinPoint()
        {
            Factory factory = new Factory("UiBindPhoneBinding.java", SubmitClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiBindPhoneBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 472);
        }

        static
        {
            createJoinPoint();
        }
    }

    public static class SelectAreaClickListener implements View.OnClickListener
    {
        private BindPhoneUI bindPhoneUi;

        public SelectAreaClickListener setBindPhoneUi(final BindPhoneUI bindPhoneUi)
        {
            this.bindPhoneUi = bindPhoneUi;
            // Same null rule as SubmitClickListener: a null UI yields no listener.
            return (bindPhoneUi == null) ? null : this;
        }

        @Override
        public void onClick(final View view)
        {
            // Same reporting order as SubmitClickListener: the aspect is called in finally after
            // onSelectAreaClick.
            final JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            try
            {
                this.bindPhoneUi.onSelectAreaClick(view);
            }
            finally
            {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }

        private static JoinPoint.StaticPart clickJoinPoint;

        private static void createJoinPoint()
        {
            Factory factory = new Factory("UiBindPhoneBinding.java", SelectAreaClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiBindPhoneBinding$OnClickListenerImpl1", "android.view.View", "arg0", "", "void"), 483);
        }

        static
        {
            createJoinPoint();
        }
    }

    public static class WalletClickListener implements View.OnClickListener
    {
        private VerifyCodeController viewModel;

        public WalletClickListener setViewModel(final VerifyCodeController viewModel)
        {
            this.viewModel = viewModel;
            // A null controller yields no listener, so the button gets none.
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(final View view)
        {
            // Calls the controller's onSendClick, then reports the click to the aspect in finally,
            // even if the call throws.
            final JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            try
            {
                this.viewModel.onSendClick(view);
            }
            finally
            {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }

        private static JoinPoint.StaticPart clickJoinPoint;

        private static void createJoinPoint()
        {
            Factory factory = new Factory("UiBindPhoneBinding.java", WalletClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiBindPhoneBinding$OnClickListenerImpl2", "android.view.View", "arg0", "", "void"), 494);
        }

        static
        {
            createJoinPoint();
        }
    }
}
