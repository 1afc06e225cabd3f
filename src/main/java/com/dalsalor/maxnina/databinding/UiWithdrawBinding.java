/*
 * Ties a withdraw form to a WithdrawUI and a ViewClickTracker presenter. Account and amount are
 * two-way: executeBindings copies ui.account and ui.amount into the two EditTexts, and text
 * watchers installed on a full rebind copy user edits back into the same fields. The ui's price
 * string drives the error row's text and visibility and the right layout's padding.
 * presenter.enabled sets the submit button's enabled state and background. Setters and observable
 * callbacks only set dirtyFlags bits, and executeBindings consumes them. A click on submit goes to
 * ui.onSubmitClick and is then reported to the click-tracking aspect.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.dalsalor.maxnina.work.other.presenter.ViewClickTracker;
import com.dalsalor.maxnina.work.personal.wallet.WithdrawUI;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UiWithdrawBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final EditText accountInput;
    @NonNull
    public final EditText amountInput;
    @NonNull
    private final LinearLayout leftLayout;
    @NonNull
    private final LinearLayout rightLayout;
    @NonNull
    private final LinearLayout errorLayout;
    @NonNull
    private final TextView errorText;
    @NonNull
    private final Button submitButton;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;
    private OnClickListenerImpl onClickListener;
    /**
     * Runs when accountInput's text changes, once setTextWatcher has installed it. It does nothing
     * while ui or its account field is null. Otherwise it writes the text into ui.account, whose
     * change notification sets bit 0x4 and schedules a pass over accountInput.
     */
    private InverseBindingListener accountWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String accountInputGetTextString = null;
            WithdrawUI ui1 = UiWithdrawBinding.this.ui;
            // ui != null
            boolean ui1AccountJavaLangObjectNull = false;
            // accountInput.getText().toString()
            accountInputGetTextString = TextViewBindingAdapter.getTextString(UiWithdrawBinding.this.accountInput);
            ObservableField<String> ui1AccountnullIsUi1False = null;
            ui1AccountJavaLangObjectNull = (ui1) != (null);
            // ui != null ? ui.account : null
            ui1AccountnullIsUi1False = ui1AccountJavaLangObjectNull ? ui1.account : null;

            if (ui1AccountJavaLangObjectNull) {
                if (ui1AccountnullIsUi1False != null) {
                    // ui.account.set(accountInput.getText().toString())
                    ui1AccountnullIsUi1False.set(accountInputGetTextString);
                }
            }
        }
    };
    /**
     * Same path for amountInput and ui.amount. The write sets bit 0x1 through onChangeUiAmount.
     */
    private InverseBindingListener amountWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String amountInputGetTextString = null;
            WithdrawUI ui2 = UiWithdrawBinding.this.ui;
            // ui != null
            boolean ui2AmountJavaLangObjectNull = false;
            // amountInput.getText().toString()
            amountInputGetTextString = TextViewBindingAdapter.getTextString(UiWithdrawBinding.this.amountInput);
            ObservableField<String> ui2AmountnullIsUi2False = null;
            ui2AmountJavaLangObjectNull = (ui2) != (null);
            // ui != null ? ui.amount : null
            ui2AmountnullIsUi2False = ui2AmountJavaLangObjectNull ? ui2.amount : null;

            if (ui2AmountJavaLangObjectNull) {
                if (ui2AmountnullIsUi2False != null) {
                    // ui.amount.set(amountInput.getText().toString())
                    ui2AmountnullIsUi2False.set(amountInputGetTextString);
                }
            }
        }
    };
    @Nullable
    private WithdrawUI ui;
    @Nullable
    private ViewClickTracker presenter;

    /**
     * Bits: 0x1 amount, 0x2 presenter.enabled, 0x4 account, 0x8 error text, 0x10 new presenter,
     * 0x20 new ui, 0x40 full rebind. Each view block tests its own bit plus whichever setter bit
     * and the full-rebind bit feed it.
     */
    private long dirtyFlags = -1;

    public UiWithdrawBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observable slots: 0 amount, 1 presenter.enabled, 2 account, 3 the error text field.
        super(bindingComponent, root, 4);
        // Nine views: the toolbar and tvTitle sit at 7 and 8 by ID, and the other slots are filled
        // from views with binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.accountInput = (EditText) bindings[1];
        this.accountInput.setTag(null);
        this.amountInput = (EditText) bindings[3];
        this.amountInput.setTag(null);
        this.leftLayout = (LinearLayout) bindings[0];
        this.leftLayout.setTag(null);
        this.rightLayout = (LinearLayout) bindings[2];
        this.rightLayout.setTag(null);
        this.errorLayout = (LinearLayout) bindings[4];
        this.errorLayout.setTag(null);
        this.errorText = (TextView) bindings[5];
        this.errorText.setTag(null);
        this.submitButton = (Button) bindings[6];
        this.submitButton.setTag(null);
        this.toolbar = (Toolbar) bindings[7];
        this.tvTitle = (TextView) bindings[8];
        setRootTag(root);
        // This first pass is what installs both text watchers, because only bit 0x40 triggers that
        // step.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask executeBindings tests, so all views and both watchers are
            // redone on the next pass.
            dirtyFlags = 0x40L;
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
        // The presenter arrives under BR.withdrawPresenter and the WithdrawUI under BR.fragment;
        // any other id returns false with nothing changed.
        if (BR.withdrawPresenter == variableId) {
            setPresenter((ViewClickTracker) variable);
        } else if (BR.fragment == variableId) {
            setUi((WithdrawUI) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable ViewClickTracker presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Bit 0x10 re-reads only presenter.enabled; the ui-driven views keep their values.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.withdrawPresenter);
        super.requestRebind();
    }

    public void setUi(@Nullable WithdrawUI ui) {
        this.ui = ui;
        synchronized (this) {
            // Bit 0x20 redoes every ui-driven view, including the click listener, but not the
            // submit button's enabled state or background.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings; slot 1 holds
        // presenter.enabled, while the other three hold ui fields.
        switch (localFieldId) {
            case 0:
                return onChangeUiAmount((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeUiEnabled((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeUiAccount((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeUiError((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUiAmount(ObservableField<String> UiAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUiEnabled(ObservableBoolean UiEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUiAccount(ObservableField<String> UiAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUiError(ObservableField<String> UiError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the bits under the lock. Changes made during the pass, such as a
        // watcher writing ui.account, therefore set new bits and cause another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnClickListenerImpl uiAndroidViewViewOnClickListener = null;
        ViewClickTracker presenter = this.presenter;
        java.lang.String amountInputUiAmountGet = null;
        WithdrawUI ui = this.ui;
        java.lang.String uiErrorGet = null;
        ObservableBoolean presenterEnabled = null;
        boolean presenterEnabledGet = false;
        Drawable presenterEnabledIsBooleanTrueSe_bt1_green_solidPresenterEnabledIsBooleanTrueSp_green = null;
        int uiErrorIsEmptyIntVisible = 0;
        java.lang.String accountInputUiAccountGet1 = null;
        float uiErrorIsEmptyS1S8 = 0;
        ObservableField<String> uiAmount = null;
        ObservableField<String> uiAccount = null;
        ObservableField<String> uiError = null;

        // Runs on a full rebind, a new presenter or a change to its enabled flag. A null presenter
        // or flag leaves the value false, so the button is disabled and gets the disabled
        // background.
        if ((dirtyFlags & 0x52L) != 0) {

            if (presenter != null) {
                // read presenter.enabled
                presenterEnabled = presenter.enabled;
            }
            updateRegistration(1, presenterEnabled);


            if (presenterEnabled != null) {
                // read presenter.enabled.get()
                presenterEnabledGet = presenterEnabled.get();
            }
            if ((dirtyFlags & 0x52L) != 0) {
                if (presenterEnabledGet) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }


            // read presenter.enabled.get() ? @drawable/se_bt1_green_solid : @drawable/sp_green_disabled_bg
            presenterEnabledIsBooleanTrueSe_bt1_green_solidPresenterEnabledIsBooleanTrueSp_green = presenterEnabledGet ? getDrawableFromResource(this.submitButton, R.drawable.se_bt1_green_solid) : getDrawableFromResource(this.submitButton, R.drawable.sp_green_disabled_bg);
        }
        // 0x6d is the union of the ui blocks' masks. With ui null every ui value stays null, so
        // both inputs and the error text are cleared and the error row is hidden.
        if ((dirtyFlags & 0x6dL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                if (ui != null) {
                    // read ui.amount
                    uiAmount = ui.amount;
                }
                updateRegistration(0, uiAmount);


                if (uiAmount != null) {
                    // read ui.amount.get()
                    amountInputUiAmountGet = uiAmount.get();
                }
            }
            // The listener depends only on the ui object, so it is rebuilt only for a new ui or a
            // full rebind. One OnClickListenerImpl is created lazily and reused with its ui
            // swapped. For a null ui the local stays null, and the button's listener is removed.
            if ((dirtyFlags & 0x60L) != 0) {
                if (ui != null) {
                    // read ((ui::onSubmitClick))
                    uiAndroidViewViewOnClickListener = (((onClickListener == null) ? (onClickListener = new OnClickListenerImpl()) : onClickListener).withUi(ui));
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (ui != null) {
                    // read ui.account
                    uiAccount = ui.account;
                }
                updateRegistration(2, uiAccount);


                if (uiAccount != null) {
                    // read ui.account.get()
                    accountInputUiAccountGet1 = uiAccount.get();
                }
            }
            // Null and empty error text both count as no error: the row goes GONE and rightLayout
            // takes padding from dimen s1. Any other text shows the row and uses dimen s8.
            if ((dirtyFlags & 0x68L) != 0) {

                // The error text is read from the ui's price field and watched in slot 3.
                if (ui != null) {
                    // read ui.error
                    uiError = ui.price;
                }
                updateRegistration(3, uiError);


                if (uiError != null) {
                    // read ui.error.get()
                    uiErrorGet = uiError.get();
                }


                // read android.text.TextUtils.isEmpty(ui.error.get())
                boolean uiErrorIsEmpty = TextUtils.isEmpty(uiErrorGet);
                if ((dirtyFlags & 0x68L) != 0) {
                    if (uiErrorIsEmpty) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                }


                // read android.text.TextUtils.isEmpty(ui.error.get()) ? View.GONE : View.VISIBLE
                uiErrorIsEmptyIntVisible = uiErrorIsEmpty ? View.GONE : View.VISIBLE;

                // read android.text.TextUtils.isEmpty(ui.error.get()) ? @dimen/s1 : @dimen/s8
                uiErrorIsEmptyS1S8 = uiErrorIsEmpty ? rightLayout.getResources().getDimension(R.dimen.s1) : rightLayout.getResources().getDimension(R.dimen.s8);
            }
        }



        // Each write runs only when its own bits are set, so a change to one field leaves the
        // other views untouched.
        if (((dirtyFlags & 0x64L) != 0)) {

            TextViewBindingAdapter.setText(this.accountInput, accountInputUiAccountGet1);
        }
        // The watchers are installed only on a full rebind because the watcher objects never
        // change. They read this.ui at edit time, so a later setUi needs no reinstall.
        if (((dirtyFlags & 0x40L) != 0)) {

            TextViewBindingAdapter.setTextWatcher(this.accountInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, accountWatcher);
            TextViewBindingAdapter.setTextWatcher(this.amountInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, amountWatcher);
        }
        if (((dirtyFlags & 0x61L) != 0)) {

            TextViewBindingAdapter.setText(this.amountInput, amountInputUiAmountGet);
        }
        if (((dirtyFlags & 0x68L) != 0)) {

            // The chosen dimension, in pixels, is applied to all four sides of rightLayout.
            ViewBindingAdapter.setPadding(this.rightLayout, uiErrorIsEmptyS1S8);
            this.errorLayout.setVisibility(uiErrorIsEmptyIntVisible);
            TextViewBindingAdapter.setText(this.errorText, uiErrorGet);
        }
        if (((dirtyFlags & 0x52L) != 0)) {

            // Enabled state and background always change together, so a disabled button also shows
            // the disabled drawable.
            this.submitButton.setEnabled(presenterEnabledGet);
            ViewBindingAdapter.setBackground(this.submitButton, presenterEnabledIsBooleanTrueSe_bt1_green_solidPresenterEnabledIsBooleanTrueSp_green);
        }
        if (((dirtyFlags & 0x60L) != 0)) {

            this.submitButton.setOnClickListener(uiAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static UiWithdrawBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not tagged for this layout throws, with the tag found in the message.
        if (!"layout/ui_withdraw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UiWithdrawBinding(bindingComponent, view);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.tv1, 8);
    }

    /**
     * Forwards a submit click to the WithdrawUI last given through withUi, then lets the
     * click-tracking aspect record it.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private static JoinPoint.StaticPart joinPoint = null;

        static {
            initJoinPoints();
        }

        /**
         * Builds, once per class load, the static description of this class's onClick execution;
         * every click's join point is made from it.
         */
        private static void initJoinPoints() {
            Factory factory = new Factory("UiWithdrawBinding.java", com.dalsalor.maxnina.databinding.UiWithdrawBinding.OnClickListenerImpl.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiWithdrawBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 426);
        }

        private WithdrawUI ui;

        @Override
        public void onClick(android.view.View arg0) {
            // Made before the call so the aspect receives this listener, as both caller and
            // target, and the clicked view.
            final JoinPoint joinPoint = Factory.makeJP(OnClickListenerImpl.joinPoint, this, this, arg0);
            try {
                ui.onSubmitClick(arg0);
            } finally {
                // Placed in finally so the click is reported even when onSubmitClick throws; the
                // exception still propagates afterwards.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }

        }

        public com.dalsalor.maxnina.databinding.UiWithdrawBinding.OnClickListenerImpl withUi(WithdrawUI value) {
            this.ui = value;
            // The stored ui is replaced either way. Returning null for a null ui lets the caller
            // clear the button's listener instead of keeping a dead one.
            return value == null ? null : this;
        }
    }
}
