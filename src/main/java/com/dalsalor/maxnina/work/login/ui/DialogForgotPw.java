/*
 * Dialog fragment whose layout calls its two click handlers. One opens phone registration and the
 * other opens ForgetPasswordUI, and each then dismisses the dialog. Both handlers use the activity
 * stored in onAttach. onCreateView drops the title bar, zeroes the window padding and sizes the
 * window to the screen width less 32 dp, with the height wrapping the content.
 */
package com.dalsalor.maxnina.work.login.ui;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dalsalor.maxnina.databinding.DialogForgotPwBinding;
import com.dalsalor.maxnina.tools.AppUtil;

/**
 * Dialog offering phone registration or password recovery.
 */

public class DialogForgotPw extends DialogFragment {
    private Activity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Requested before the view is returned, because a window feature has to be set before
        // content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        DialogForgotPwBinding binding = DialogForgotPwBinding.inflate(inflater, container, false);
        // Lets the layout's click bindings reach onTelRegisterClick and onForgotPasswordClick on
        // this fragment.
        binding.setForgotPw(this);
        Window window = getDialog().getWindow();
        if (null != window) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Example: if dpToPx(32) returns 96 on a 1080-pixel-wide screen, the dialog is 984
            // pixels wide.
            lp.width = AppUtil.getScreenWidth() - AppUtil.dpToPx(32);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        return binding.getRoot();
    }

    public void onTelRegisterClick(View view) {
        Tel1RegisterUI.startForResult(activity, null, 1, 78);
        dismiss();
    }

    public void onForgotPasswordClick(View view) {
        Intent intent = new Intent(activity, ForgetPasswordUI.class);
        activity.startActivity(intent);
        dismiss();
    }
}
