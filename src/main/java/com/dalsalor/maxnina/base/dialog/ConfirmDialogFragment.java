/*
 * Builds a yes/no AlertDialog inside a fragment and reports the user's choice through two optional
 * callbacks. The factories store the message and optional button labels in the arguments bundle.
 * onCreateDialog reads them back, uses platform default labels for any that are missing, and wires
 * each button to its callback followed by dismiss(). An optional positive-button text colour is
 * applied by showing the dialog early, so that the button exists. The callbacks live only in
 * fields, so they must be set on the instance before a button is clicked, and an instance the
 * system recreates has none.
 */
package com.dalsalor.maxnina.base.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.dalsalor.maxnina.base.ResultCallback;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.LogUtils;

public class ConfirmDialogFragment extends DialogFragment {

    /**
     * Receives true when the positive button is clicked; when it is null, the click only dismisses
     * the dialog.
     */
    private ResultCallback<Boolean> resultCallback;
    /**
     * Raw-typed; it receives false when the negative button is clicked.
     */
    private ResultCallback denyCallback;

    public static ConfirmDialogFragment newInstance(@NonNull String message, @Nullable String confirm, @Nullable String deny) {
        ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString("KEY_MSG", message);
        args.putString("confirm", confirm);
        args.putString("deny", deny);
        confirmDialogFragment.setArguments(args);
        return confirmDialogFragment;
    }

    /**
     * Takes the same arguments as newInstance plus a colour int for the positive button. A value
     * of 0 cannot be told apart from no colour, so it leaves the button unchanged.
     */
    public static ConfirmDialogFragment newInstanceWithColor(@NonNull String message, @Nullable String confirm,
                                                             @Nullable String deny,@ColorInt int colorId) {
        ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString("KEY_MSG", message);
        args.putString("confirm", confirm);
        args.putString("deny", deny);
        args.putInt("color", colorId);
        confirmDialogFragment.setArguments(args);
        return confirmDialogFragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        LogUtils.logDebugWithTag(this, "onCreateView()。。。getDialog()=" + getDialog());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    @SuppressLint("ResourceType")
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The arguments are assumed to be present, as set by one of the factories; a fragment
        // created without them fails here.
        Bundle args = getArguments();
        String message = args.getString("KEY_MSG");
        String confirmText = args.getString("confirm");
        String denytext = args.getString("deny");
        // TextUtils.isEmpty covers both null and "", so an omitted label falls back to the
        // platform "yes" or "cancel" string.
        String msg = TextUtils.isEmpty(message) ? "" : message;
        String confirm = TextUtils.isEmpty(confirmText) ? getString(android.R.string.yes) : confirmText;
        String cancel = TextUtils.isEmpty(denytext) ? getString(android.R.string.cancel) : denytext;
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setMessage(msg).setNegativeButton(cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        if (null != denyCallback) {
                            denyCallback.onResult(false);
                        }
                        dismiss();
                    }
                }).setPositiveButton(confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                if (resultCallback != null) {
                    resultCallback.onResult(true);
                }
                dismiss();
            }
        }).create();

        // getInt returns 0 when the key is absent, which is how dialogs built by newInstance skip
        // the colouring.
        int textColor = args.getInt("color");
        if (0 != textColor) {
            // AlertDialog.getButton only returns a button once the dialog has been shown, so the
            // dialog is shown here before the button is looked up.
            alertDialog.show();
            Button button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (null != button) {
                try {
                    // The stored int is passed to AppUtil.getColor; any exception from it is
                    // logged, and the button keeps its default colour.
                    button.setTextColor(AppUtil.getColor(textColor));
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }

        return alertDialog;
    }

    @Override
    public void dismiss() {
        // An IllegalStateException from super.dismiss(), such as one raised after the host has
        // saved its state, is logged instead of thrown, so the button handlers can always call
        // this.
        try {
            super.dismiss();
        } catch (IllegalStateException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    public void setResultCallback(ResultCallback<Boolean> resultCallback) {
        this.resultCallback = resultCallback;
    }

    public void setDenyCallback(ResultCallback resultCallback) {
        this.denyCallback = resultCallback;
    }

    /**
     * The view creation as the analytics aspect's closure runs it.
     */
    static View createViewAdvice(ConfirmDialogFragment fragment, LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState, org.aspectj.lang.JoinPoint joinPoint) {
        return fragment.onCreateView(inflater, container, savedInstanceState);
    }
}
