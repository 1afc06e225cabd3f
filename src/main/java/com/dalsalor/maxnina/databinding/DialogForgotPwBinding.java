/*
 * Wires a DialogForgotPw to the click listeners of two TextViews inside a LinearLayout root. There
 * are no observed fields, so only setting the variable (bit 0x1) or a full bind (bit 0x2) causes
 * work. executeBindings lazily creates one listener object per view, points both at the current
 * dialog and attaches them. Each listener's onClick calls a dialog method and then reports the
 * click to an analytics aspect.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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
import com.dalsalor.maxnina.work.login.ui.DialogForgotPw;

public class DialogForgotPwBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView submitText;
    @NonNull
    private final TextView cancelText;
    @Nullable
    private DialogForgotPw forgotPw;
    private SubmitClickListener submitListener;
    private CancelClickListener cancelListener;
    private long mDirtyFlags;

    public DialogForgotPwBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Three bound views: the root at 0, submitText at 1 and cancelText at 2.
        java.lang.Object[] bindings = mapBindings(bindingComponent, root, 3
                , sIncludes, sViewsWithIds);
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.submitText = ((android.widget.TextView) bindings[1]);
        this.submitText.setTag(null);
        this.cancelText = ((android.widget.TextView) bindings[2]);
        this.cancelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full bind. Mask 0x3 in executeBindings matches either this bit or a new
            // dialog.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.fragment is accepted. Other ids return false, and a value of another type throws
        // ClassCastException.
        if (BR.fragment == variableId) {
            setForgotPw((DialogForgotPw) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setForgotPw(@Nullable DialogForgotPw forgotPw) {
        // Null is allowed. The next pass then attaches null listeners, leaving both TextViews
        // without click handlers.
        this.forgotPw = forgotPw;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock, so a variable set during this pass
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DialogForgotPw forgotPw = this.forgotPw;
        com.dalsalor.maxnina.databinding.DialogForgotPwBinding.SubmitClickListener forgotPwSubmitClick = null;
        com.dalsalor.maxnina.databinding.DialogForgotPwBinding.CancelClickListener forgotPwCancelClick = null;

        // Listener objects survive across passes and are only re-pointed at the current dialog.
        if ((dirtyFlags & 0x3L) != 0) {
            if (forgotPw != null) {
                if (cancelListener == null) {
                    cancelListener = new CancelClickListener();
                }
                forgotPwCancelClick = cancelListener.setForgotPw(forgotPw);
                if (submitListener == null) {
                    submitListener = new SubmitClickListener();
                }
                forgotPwSubmitClick = submitListener.setForgotPw(forgotPw);
            }
        }
        // Runs whenever either bit is set, even with a null dialog, so clearing the variable also
        // removes the old listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            this.submitText.setOnClickListener(forgotPwSubmitClick);
            this.cancelText.setOnClickListener(forgotPwCancelClick);
        }
    }

    @NonNull
    public static DialogForgotPwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogForgotPwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogForgotPwBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_forgot_pw, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogForgotPwBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view without this layout's binding tag throws RuntimeException.
        if (!"layout/dialog_forgot_pw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogForgotPwBinding(bindingComponent, view);
    }


    /**
     * Attached to submitText; it forwards clicks to the dialog's onTelRegisterClick.
     */
    public static class SubmitClickListener implements android.view.View.OnClickListener {
        private DialogForgotPw forgotPw;

        /**
         * Returns null for a null dialog, so setOnClickListener receives null instead of a
         * listener that would dereference a null dialog.
         */
        public SubmitClickListener setForgotPw(DialogForgotPw forgotPw) {
            this.forgotPw = forgotPw;
            return (forgotPw == null) ? null : this;
        }

        /**
         * Built once per class. It describes an onClick(View) execution for the AspectJ runtime.
         */
        private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            org.aspectj.runtime.reflect.Factory factory
                    = new org.aspectj.runtime.reflect.Factory("DialogForgotPwBinding.java", SubmitClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1","onClick", "com.dalsalor.maxnina.databinding.DialogForgotPwBinding$OnClickListenerImpl1", "android.view.View", "arg0", "", "void"), 149);
        }

        @Override
        public void onClick(View arg0) {
            // The finally block reports the click to the analytics aspect even if the dialog
            // method throws.
            org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(
                    joinPoint, this, this, arg0);
            try {
                this.forgotPw.onTelRegisterClick(arg0);
            } finally {
                com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(thisJoinPoint);
            }
        }
    }

    /**
     * Attached to cancelText; it forwards clicks to onForgotPasswordClick and otherwise works like
     * SubmitClickListener.
     */
    public static class CancelClickListener implements android.view.View.OnClickListener {
        private DialogForgotPw forgotPw;

        public CancelClickListener setForgotPw(DialogForgotPw forgotPw) {
            this.forgotPw = forgotPw;
            return (forgotPw == null) ? null : this;
        }

        private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            org.aspectj.runtime.reflect.Factory factory
                    = new org.aspectj.runtime.reflect.Factory("DialogForgotPwBinding.java", CancelClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1","onClick", "com.dalsalor.maxnina.databinding.DialogForgotPwBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 138);
        }

        @Override
        public void onClick(View arg0) {
            org.aspectj.lang.JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(
                    joinPoint, this, this, arg0);
            try {
                this.forgotPw.onForgotPasswordClick(arg0);
            } finally {
                com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(thisJoinPoint);
            }
        }
    }
}
