/*
 * Shows a one-button alert dialog whose message, button text and cancelability travel in the
 * fragment's arguments under the keys "mri", "c_b_t" and "ico". The static factories build those
 * arguments, onCreateDialog reads them to build an AlertDialog, and onStart applies the cancelable
 * flag. Pressing the button dismisses the dialog and then runs the Action registered through
 * setOnConfirmListener, if there is one.
 */
package com.dalsalor.maxnina.base.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.dalsalor.maxnina.base.Action;
import com.dalsalor.maxnina.tools.LogUtils;

public class MessageDialogFragment extends DialogFragment {

    /**
     * Held only on this instance, not in the arguments; it stays null until setOnConfirmListener
     * is called, and the button then just closes the dialog.
     */
    private Action confirmListener;

    //在启动的地方添加参数值
    public static MessageDialogFragment newInstance(String message, String content, boolean cancellable) {
        MessageDialogFragment dialog = new MessageDialogFragment();
        Bundle args = new Bundle();
        args.putString("mri", message);//Dialog显示的内容
        args.putString("c_b_t", content);//Button显示文字
        args.putBoolean("ico", cancellable);//是否可以点击返回键关闭
        dialog.setArguments(args);
        return dialog;
    }

    //在启动的地方添加参数值
    public static MessageDialogFragment newInstance(String message, boolean cancellable) {
        // Leaves "c_b_t" unset, so onCreateDialog falls back to the platform OK text.
        MessageDialogFragment dialog = new MessageDialogFragment();
        Bundle args = new Bundle();
        args.putString("mri", message);
        args.putBoolean("ico", cancellable);

        dialog.setArguments(args);
        return dialog;
    }

    public static MessageDialogFragment newInstance(String message) {
        MessageDialogFragment dialog = new MessageDialogFragment();
        Bundle args = new Bundle();
        args.putString("mri", message);
        // The single-argument form always makes the dialog cancelable.
        args.putBoolean("ico", true);

        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // An IllegalStateException from showing is logged and dropped, so the dialog does not
            // appear and the caller does not crash.
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            LogUtils.logDebug("消息对话框 出现Dialog打开异常了。。。。8888.。。。" + e);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        //根据参数设置对话框是否可取消
        this.setCancelable(getArguments().getBoolean("ico"));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //获取Button显示文字
        String content_btn_txt = getArguments().getString("c_b_t");
        //如果你不设置，那么默认使用系统的确定文字
        if (TextUtils.isEmpty(content_btn_txt)) {
            content_btn_txt = getString(android.R.string.ok);
        }
        return new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getString("mri"))//显示主布局的内容
                //这里的OnClickListener是确定按钮点击事件监听处理：
                .setPositiveButton(content_btn_txt, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Dismissing comes first so the dialog closes before the listener
                            // runs; a failure here is printed so the listener still gets called.
                            dismiss();
                        } catch (Exception e) {
                            ThrowableExtension.printStackTrace(e);
                        }
                        if (confirmListener != null) {
                            confirmListener.execute();
                        }
                    }
                })
                .create();
    }

    public void setOnConfirmListener(Action confirmListener) {
        this.confirmListener = confirmListener;
    }
}
