/*
 * Binds a set-password dialog layout to a RegisterSuccessSetPwDialog, with two-way binding between
 * its observable password field and the EditText. Text typed into the field flows back through an
 * inverse-binding listener into dialog.password. A password change marks the binding dirty, and
 * the next executeBindings pushes the value back into the EditText. The two buttons get reusable
 * listener objects that call the dialog's skip and set-password methods, and each click is
 * reported to an AspectJ click aspect after the handler runs.
 */
package com.dalsalor.maxnina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.runtime.reflect.Factory;

public class DialogRegisterSetPwBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both tables are null, so every view is found through the binding tags inside the layout and
     * none by resource id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.Button cancelButton;
    @NonNull
    public final android.widget.Button confirmButton;
    @NonNull
    public final android.widget.EditText passwordEdit;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    @Nullable
    private com.dalsalor.maxnina.work.login.RegisterSuccessSetPwDialog dialog;
    // listeners
    private OnClickListenerImpl setPasswordClickListener;
    private OnClickListenerImpl1 skipClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener passwordChanged = new android.databinding.InverseBindingListener() {
        // On every text change, the EditText's current text is copied into dialog.password; this
        // is the reverse half of the two-way binding.
        @Override
        public void onChange() {
            // text of passwordEdit
            java.lang.String passwordEditAndroidDatabindingAaEATextString;
            // dialog.password
            android.databinding.ObservableField<java.lang.String> passwordObj;
            // dialog
            com.dalsalor.maxnina.work.login.RegisterSuccessSetPwDialog dialogObj;
            // dialog.password.set(text of passwordEdit)
            
            passwordEditAndroidDatabindingAaEATextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);
            dialogObj = dialog;
            passwordObj = null;
            boolean dialogJavaLangObjectNull = false;
            boolean dialogPasswordJavaLangObjectNullDialog0 = false;

            // When no dialog or no password observable is set, the typed text is simply not stored
            // anywhere.
            dialogJavaLangObjectNull = (dialogObj) != (null);
            if (dialogJavaLangObjectNull) {


                passwordObj = dialogObj.password;

                dialogPasswordJavaLangObjectNullDialog0 = (passwordObj) != (null);
                if (dialogPasswordJavaLangObjectNullDialog0) {




                    // The set() notifies observers, which sets dirty bit 0x1 and schedules a
                    // rebind that writes the same text back; TextViewBindingAdapter.setText leaves
                    // the view alone when the text is unchanged, which ends the round trip.
                    passwordObj.set(passwordEditAndroidDatabindingAaEATextString);
                }
            }
        }
    };
    private long mDirtyFlags = -1L;


    public DialogRegisterSetPwBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, localFieldId 0, is reserved for dialog.password.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cancelButton = (android.widget.Button) bindings[3];
        this.cancelButton.setTag(null);
        this.confirmButton = (android.widget.Button) bindings[2];
        this.confirmButton.setTag(null);
        this.passwordEdit = (android.widget.EditText) bindings[1];
        this.passwordEdit.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first pass runs with only bit 0x4 set, which attaches the text watcher and reads the
        // initial password.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and every mask in executeBindings includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        // The dialog is supplied under the variable id BR.fragment, so callers must use that id
        // with setVariable.
        if (BR.fragment == variableId) {
            setDialog((com.dalsalor.maxnina.work.login.RegisterSuccessSetPwDialog) variable);
            variableSet = true;
        }
        return variableSet;
    }

    public void setDialog(@Nullable com.dalsalor.maxnina.work.login.RegisterSuccessSetPwDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            // Bit 0x2 re-reads the password and rebuilds both button listeners for the new dialog.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogPassword(android.databinding.ObservableField<java.lang.String> DialogPassword, int fieldId) {
        // Only whole-object change notifications mark the password dirty; other field ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing the flags under one lock means edits made during this pass set
        // fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dialog.password.get()
        java.lang.String dialogPasswordGet = null;
        com.dalsalor.maxnina.work.login.RegisterSuccessSetPwDialog dialog = this.dialog;
        android.databinding.ObservableField<java.lang.String> dialogPassword = null;
        OnClickListenerImpl dialogSetPasswordClick = null;
        OnClickListenerImpl1 dialogSkipClick = null;

        // 0x7 covers the password, dialog and full-refresh bits; a null dialog leaves
        // dialogPasswordGet null, so the EditText is set to null text.
        if ((dirtyFlags & 0x7L) != 0) {

                if (dialog != null) {
                    // read dialog.password
                    dialogPassword = dialog.password;
                }
                // Slot 0 is re-pointed at the current dialog's password, so a previous dialog's
                // field no longer triggers rebinds.
                updateRegistration(0, dialogPassword);


                if (dialogPassword != null) {
                    // read dialog.password.get()
                    dialogPasswordGet = dialogPassword.get();
                }




                // Listeners depend only on the dialog, so a password change alone (bit 0x1) does
                // not rebuild them.
                if ((dirtyFlags & 0x6L) != 0) {

                    if (dialog != null) {

                        if (setPasswordClickListener == null) {
                            setPasswordClickListener = new OnClickListenerImpl();
                        }
                        // setValue returns this same instance with a new target, so the button
                        // keeps the same listener object across rebinds.
                        dialogSetPasswordClick = setPasswordClickListener.setValue(dialog);
                        if (skipClickListener == null) {
                            skipClickListener = new OnClickListenerImpl1();
                        }
                        dialogSkipClick = skipClickListener.setValue(dialog);
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // cancelButton ("Skip") gets the skip action and confirmButton ("Set password") the
            // set-password action.
            this.cancelButton.setOnClickListener(dialogSkipClick);
            this.confirmButton.setOnClickListener(dialogSetPasswordClick);
        }
        // Any password, dialog or full-refresh change writes the current value into the EditText.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, dialogPasswordGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The watcher is attached only on a full refresh; because it reads this.dialog when it
            // fires, it keeps working after setDialog without being re-attached.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalsalor.maxnina.work.login.RegisterSuccessSetPwDialog value;
        /**
         * Returning null for a null dialog makes setOnClickListener clear the button's listener
         * instead of leaving one that would call a method on null.
         */
        public OnClickListenerImpl setValue(com.dalsalor.maxnina.work.login.RegisterSuccessSetPwDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The join point is built before the handler runs so the aspect receives this listener
            // and the clicked view.
            org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            try {
                value.onSetPasswordClick(view);
                
            } finally {
                // Because the aspect call sits in finally, the click is reported even when
                // onSetPasswordClick throws.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
        private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart = null;
        private static void initPointcut() {
            Factory factory = new Factory("DialogRegisterSetPwBinding.java", com.dalsalor.maxnina.databinding.DialogRegisterSetPwBinding.OnClickListenerImpl.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.DialogRegisterSetPwBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 216);
        }
        static {
            // The static part is built once when the class loads, so onClick never sees it null.
            initPointcut();
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dalsalor.maxnina.work.login.RegisterSuccessSetPwDialog value;
        /**
         * This class mirrors OnClickListenerImpl but forwards to onSkipClick and has its own
         * static join-point part.
         */
        public OnClickListenerImpl1 setValue(com.dalsalor.maxnina.work.login.RegisterSuccessSetPwDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            try {
                // Any exception from onSkipClick still propagates after the aspect call in finally
                // has run.
                value.onSkipClick(view);
                
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
        private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart = null;
        private static void initPointcut() {
            Factory factory = new Factory("DialogRegisterSetPwBinding.java", com.dalsalor.maxnina.databinding.DialogRegisterSetPwBinding.OnClickListenerImpl1.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.DialogRegisterSetPwBinding$OnClickListenerImpl1", "android.view.View", "arg0", "", "void"), 227);
        }
        static {
            initPointcut();
        }
    }
    @NonNull
    public static DialogRegisterSetPwBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This overload uses the default DataBindingComponent registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogRegisterSetPwBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DialogRegisterSetPwBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_register_set_pw, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogRegisterSetPwBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged as the root of dialog_register_set_pw is accepted; any other view
        // throws before the binding is built.
        if (!"layout/dialog_register_set_pw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogRegisterSetPwBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): dialog.password
        flag 1 (0x2L): dialog
        flag 2 (0x4L): null
    flag mapping end*/
}
