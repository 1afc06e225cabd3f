/*
 * Binds the withdraw-verification dialog layout to a DialogVerifyWithdraw and a
 * VerifyCodeController. Setter calls and observable changes become bits in dirtyFlags, which
 * executeBindings reads and clears in a single pass. The controller's sendEnabled, code and
 * buttonText observables drive the next button's enabled state and text, and the confirm button's
 * background and enabled state. Text typed into the edit field flows back into code through an
 * inverse listener. Click listeners are cached per instance and retargeted on each rebind, and
 * every click is reported to the analytics aspect after its handler runs. Setters only mark bits
 * and schedule a rebind, so views change only when executeBindings runs.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.personal.wallet.DialogVerifyWithdraw;
import com.dalsalor.maxnina.work.personal.wallet.VerifyCodeController;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DialogVerifyWithdrawBinding extends ViewDataBinding {

    /**
     * With no included layouts, mapBindings resolves only the views of this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the view id tv_num to slot 5. numberText is therefore found by its id rather than by a
     * binding tag, which is why the constructor does not clear its tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_num, 5);
    }
    // views
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final EditText inputEdit;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final ImageButton closeButton;
    @NonNull
    private final Button nextButton;
    @NonNull
    public final TextView numberText;
    // variables
    private DialogVerifyWithdrawBinding.OnClickListenerImpl confirmListener;
    private DialogVerifyWithdrawBinding.OnClickListenerImpl1 dialogOkListener;
    private DialogVerifyWithdrawBinding.OnClickListenerImpl2 dialogCancelListener;
    @Nullable
    private DialogVerifyWithdraw dialog;
    @Nullable
    private VerifyCodeController viewModel;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.code.get()
            String codeGet = TextViewBindingAdapter.getTextString(inputEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.code
            ObservableField<String> viewModelCode = null;
            // viewModel
            VerifyCodeController viewModel = DialogVerifyWithdrawBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCode = viewModel.code;

                if (viewModelCode != null) {
                    viewModelCode.set(codeGet);
                }
            }
        }
    };

    /**
     * Bit layout: 0x1 sendEnabled changed, 0x2 code changed, 0x4 buttonText changed, 0x8 dialog
     * set, 0x10 controller set, 0x20 full rebind. It starts with every bit set, and the
     * constructor's invalidateAll replaces that with 0x20.
     */
    private long dirtyFlags = -1;

    public DialogVerifyWithdrawBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 3 is the number of observable slots, matching the registrations 0 to 2 made in
    // executeBindings.
    super(bindingComponent, root, 3);
        // Six slots are mapped: 0 root layout, 1 close button, 2 code input, 3 next button, 4
        // confirm button, 5 the number text found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        confirmButton = ((Button) bindings[4]);
        confirmButton.setTag(null);
        inputEdit = ((EditText) bindings[2]);
        inputEdit.setTag(null);
        containerLayout = ((LinearLayout) bindings[0]);
        containerLayout.setTag(null);
        closeButton = ((ImageButton) bindings[1]);
        closeButton.setTag(null);
        nextButton = ((Button) bindings[3]);
        nextButton.setTag(null);
        numberText = ((TextView) bindings[5]);
        // Stores this binding on the root view, so DataBindingUtil can later find the binding from
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns instead of ORing. Bit 0x20 alone selects every branch of
                // executeBindings, because every mask tested there includes 0x20.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change is marked that executeBindings has not yet consumed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts BR.dialog and BR.fragment; the controller arrives under the fragment id. Any other
     * id returns false so the caller can try another binding, and a value of the wrong type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((DialogVerifyWithdraw) variable);
        }
        else if (BR.fragment == variableId) {
            setViewModel((VerifyCodeController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x8, which rebinds only the close and confirm buttons' click listeners.
     */
    public void setDialog(@Nullable DialogVerifyWithdraw dialog) {
        this.dialog = dialog;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    /**
     * Marks bit 0x10, which re-reads and re-registers all three controller observables and
     * retargets the next button's listener. Switching controllers therefore moves the observers to
     * the new one.
     */
    public void setViewModel(@Nullable VerifyCodeController viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 sendEnabled, 1 code, 2
        // buttonText. Returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnabled(((ObservableBoolean) object), fieldId);
            case 1 :
                return onChangeViewModelInput(((ObservableField<String>) object), fieldId);
            case 2 :
                return onChangeViewModelLabel(((ObservableField<String>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        // Only whole-object notifications (BR._all) mark the bit; any other field id changes
        // nothing and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInput(ObservableField<String> ViewModelInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabel(ObservableField<String> ViewModelLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing under the lock means bits set by setters or observers
        // while this pass runs are kept for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelEnabledGet = false;
        java.lang.String viewModelInputGet = null;
        java.lang.String viewModelLabelGet = null;
        Drawable viewModelIsVerifiedViewInt0confirmButtonAndroidDrawableSeBt1GreenSolidViewInt1confirmButtonAndroidDrawableSpGreenDisabledBg = null;
        DialogVerifyWithdraw dialog = this.dialog;
        boolean viewModelJavaLangStringLength2 = false;
        com.dalsalor.maxnina.databinding.DialogVerifyWithdrawBinding.OnClickListenerImpl oViewModelConfirmAndroidViewViewOnClickListenerNull = null;
        com.dalsalor.maxnina.databinding.DialogVerifyWithdrawBinding.OnClickListenerImpl1 oDialogClickAndroidViewViewOnClickListenerNull = null;
        com.dalsalor.maxnina.databinding.DialogVerifyWithdrawBinding.OnClickListenerImpl2 oDialogCancelAndroidViewViewOnClickListenerNull = null;
        // variable values
        // viewModel
        VerifyCodeController viewModel = this.viewModel;
        // viewModel.enabled
        ObservableBoolean viewModelEnabled = null;
        // viewModel.label
        ObservableField<String> viewModelLabel = null;
        // viewModel.code
        ObservableField<String> viewModelInput = null;


        // Runs when the dialog is set or on a full rebind. With a null dialog both listener locals
        // stay null, so the click listeners are removed from the two buttons further down.
        if ((dirtyFlags & 0x28L) != 0) {



                if (dialog != null) {
                    // read dialog::onClose
                    oDialogClickAndroidViewViewOnClickListenerNull = (((dialogOkListener == null) ? (dialogOkListener = new OnClickListenerImpl1()) : dialogOkListener).setDialog(dialog));
                    // read dialog::onConfirm
                    oDialogCancelAndroidViewViewOnClickListenerNull = (((dialogCancelListener == null) ? (dialogCancelListener = new OnClickListenerImpl2()) : dialogCancelListener).setDialog(dialog));
                }
        }
        if ((dirtyFlags & 0x37L) != 0) {


            // The resend listener is rebuilt only when the controller changes or on a full rebind;
            // a change to an observable alone leaves it in place.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                // read viewModel::confirm
                oViewModelConfirmAndroidViewViewOnClickListenerNull = (((confirmListener == null) ? (confirmListener = new OnClickListenerImpl()) : confirmListener).setViewModel(viewModel));
            }
            if ((dirtyFlags & 0x31L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.enabled
                        viewModelEnabled = viewModel.sendEnabled;
                    }
                    // Registration happens even with null, which drops the observer on a previous
                    // controller's field; slots 1 and 2 below work the same way.
                    updateRegistration(0, viewModelEnabled);


                    if (viewModelEnabled != null) {
                        // read viewModel.enabled.get()
                        viewModelEnabledGet = viewModelEnabled.get();
                    }
            }
            // The confirm button is enabled only when the code's trimmed length exceeds 2. For
            // example, " 123 " trims to length 3 and gets the green solid background, while "12"
            // or a null code leaves the button disabled with the disabled background.
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelInput = viewModel.code;
                    }
                    updateRegistration(1, viewModelInput);


                    if (viewModelInput != null) {
                        // read viewModel.code.get()
                        viewModelInputGet = viewModelInput.get();
                    }


                    // read TextUtils.getTrimmedLength(viewModel.code.get()) > 2
                    viewModelJavaLangStringLength2 = viewModelInputGet != null && TextUtils.getTrimmedLength(viewModelInputGet) > 2;
                // Bits 0x80 and 0x40 record the chosen branch in the local copy only; they never
                // reach the field.
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelJavaLangStringLength2) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read TextUtils.getTrimmedLength(viewModel.code.get()) > 2 ? @drawable/se_bt1_green_solid : @drawable/sp_green_disabled_bg
                    viewModelIsVerifiedViewInt0confirmButtonAndroidDrawableSeBt1GreenSolidViewInt1confirmButtonAndroidDrawableSpGreenDisabledBg = viewModelJavaLangStringLength2 ? (getDrawableFromResource(confirmButton, R.drawable.se_bt1_green_solid)) : (getDrawableFromResource(confirmButton, R.drawable.sp_green_disabled_bg));
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.label
                        viewModelLabel = viewModel.buttonText;
                    }
                    updateRegistration(2, viewModelLabel);


                    if (viewModelLabel != null) {
                        // read viewModel.label.get()
                        viewModelLabelGet = viewModelLabel.get();
                    }
            }
        }
        // Background and enabled state are applied together so they always match.
        // TextViewBindingAdapter.setText leaves the edit field alone when its text already
        // matches, so echoing typed text back through code stops there instead of looping.
        if ((dirtyFlags & 0x32L) != 0) {

            ViewBindingAdapter.setBackground(this.confirmButton, viewModelIsVerifiedViewInt0confirmButtonAndroidDrawableSeBt1GreenSolidViewInt1confirmButtonAndroidDrawableSpGreenDisabledBg);
            this.confirmButton.setEnabled(viewModelJavaLangStringLength2);
            TextViewBindingAdapter.setText(this.inputEdit, viewModelInputGet);
        }
        // The close button gets the listener that calls onCancelClick, and the confirm button gets
        // the one that calls onConfirmClick.
        if ((dirtyFlags & 0x28L) != 0) {

            this.confirmButton.setOnClickListener(oDialogCancelAndroidViewViewOnClickListenerNull);
            this.closeButton.setOnClickListener(oDialogClickAndroidViewViewOnClickListenerNull);
        }
        // The watcher reads the binding's controller field at each change, so replacing the
        // controller does not require reattaching it.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, inputTextChanged);
        }
        // The next button's enabled state comes straight from sendEnabled; a null controller or
        // field leaves it false, which disables the button.
        if ((dirtyFlags & 0x31L) != 0) {

            this.nextButton.setEnabled(viewModelEnabledGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.nextButton.setOnClickListener(oViewModelConfirmAndroidViewViewOnClickListenerNull);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.nextButton, viewModelLabelGet);
        }
    }

    @NonNull
    public static DialogVerifyWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes whatever default DataBindingComponent is set on DataBindingUtil, which may be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVerifyWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogVerifyWithdrawBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_verify_withdraw, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogVerifyWithdrawBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binding proceeds only for the root view of this layout, identified by its tag; any other
        // view throws, with its actual tag in the message.
        if (!"layout/dialog_verify_withdraw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogVerifyWithdrawBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    // Each onClick is reported to the analytics click aspect through an AspectJ join point
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Built once per class in the static initializer and shared by every click on every
         * instance.
         */
        private static JoinPoint.StaticPart onClickStaticPart = null;
        private DialogVerifyWithdraw value;
        static {
            initStaticPart();
        }
        private static void initStaticPart() {
            Factory factory = new Factory("DialogVerifyWithdrawBinding.java", OnClickListenerImpl2.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.DialogVerifyWithdrawBinding$OnClickListenerImpl2", "android.view.View", "arg0", "", "void"), 371);
        }
        /**
         * Returns null for a null target, so the caller installs no listener rather than one with
         * nothing to call.
         */
        public OnClickListenerImpl2 setDialog(DialogVerifyWithdraw value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The join point is built before the handler runs, so the finally block can report the
            // click even when the handler throws.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, arg0);
            try {
                this.value.onConfirmClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private static JoinPoint.StaticPart onClickStaticPart = null;
        private DialogVerifyWithdraw value;
        static {
            initStaticPart();
        }
        private static void initStaticPart() {
            Factory factory = new Factory("DialogVerifyWithdrawBinding.java", OnClickListenerImpl1.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.DialogVerifyWithdrawBinding$OnClickListenerImpl1", "android.view.View", "arg0", "", "void"), 360);
        }
        /**
         * Same pattern as OnClickListenerImpl2, except that clicks go to the dialog's
         * onCancelClick.
         */
        public OnClickListenerImpl1 setDialog(DialogVerifyWithdraw value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, arg0);
            try {
                this.value.onCancelClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private static JoinPoint.StaticPart onClickStaticPart = null;
        private VerifyCodeController value;
        static {
            initStaticPart();
        }
        private static void initStaticPart() {
            Factory factory = new Factory("DialogVerifyWithdrawBinding.java", OnClickListenerImpl.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.DialogVerifyWithdrawBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 349);
        }
        /**
         * Same pattern again; clicks on the next button go to the controller's onResendClick.
         */
        public OnClickListenerImpl setViewModel(VerifyCodeController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, arg0);
            try {
                this.value.onResendClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }
}
