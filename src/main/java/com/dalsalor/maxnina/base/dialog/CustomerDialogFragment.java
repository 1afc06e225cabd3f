/*
 * Shows a fixed-size square loading dialog built from base_loading_layout, and guards show and
 * dismiss against lifecycle errors. A process-wide timestamp throttles show(), so calls less than
 * 100 ms apart are dropped across all instances. Cancelability comes from the optional "cancel"
 * argument, and dismissal always allows state loss. A cancel notifies the optional CancelListener
 * before the normal cancel handling runs.
 */
package com.dalsalor.maxnina.base.dialog;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.LogUtils;

public class CustomerDialogFragment extends DialogFragment {

    public interface CancelListener {
        void onCancelled();
    }

    /**
     * 150 dp converted to pixels once, when the class loads; it is used for both the window width
     * and the window height.
     */
    public static final int DIALOG_SIZE = AppUtil.dpToPx(150.0F);

    /**
     * Static, so the throttle in isShowAllowed is shared by every instance.
     */
    private static long lastShowTime = 0;
    private CancelListener cancelListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.base_dialog_custom);
        // Without arguments, as from newInstance, the DialogFragment default cancelability is
        // kept.
        if (getArguments() != null)
            setCancelable(getArguments().getBoolean("cancel"));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // no title for this dialog
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.base_loading_layout, container, false);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            if (!isShowAllowed()) return;

            // Skips showing when this instance is already added, so a repeated show does not add
            // it twice.
            if (!this.isAdded())
                super.show(manager, tag);
        } catch (IllegalStateException e) {
            LogUtils.logDebug("CustomerDialogFragment 出现Dialog打开异常了。。。。8888.。。。" + e);
        }
    }

    @Override
    public void dismiss() {
        try {
            // Dismissing while allowing state loss lets a loading dialog be closed even after the
            // activity has saved its state; any remaining errors are logged.
            super.dismissAllowingStateLoss();
        } catch (IllegalStateException | NullPointerException e) {
            LogUtils.logDebug("CustomerDialogFragment 出现Dialog关闭异常了。。。。8888.。。。" + e);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (cancelListener != null) {
            cancelListener.onCancelled();
        }
        super.onCancel(dialog);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window size is set here, once the dialog and its window exist.
        Window window = getDialog().getWindow();
        if (window == null) return;
        WindowManager.LayoutParams lp = window.getAttributes();

        if (lp == null) return;
        lp.width = DIALOG_SIZE;
        lp.height = DIALOG_SIZE;
        window.setAttributes(lp);
    }

    public static CustomerDialogFragment newInstance() {
        return new CustomerDialogFragment();
    }

    public static CustomerDialogFragment newInstanceCancelable(boolean flag) {
        CustomerDialogFragment frag = new CustomerDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("cancel", flag);
        frag.setArguments(args);
        return frag;
    }

    public static boolean isShowAllowed() {
        long now = System.currentTimeMillis();
        // A refused call still moves lastShowTime, so a steady stream of calls keeps being
        // refused. For example, calls at 1000, 1050 and 1120 ms allow only the first, since 1120 −
        // 1050 = 70 < 100; a later call at 1300 ms is allowed again.
        if ((now - lastShowTime) < 100L) { //不允许间隔太短
            lastShowTime = now;
            return false;
        }

        lastShowTime = now;
        return true;
    }

    /**
     * The view creation as the analytics aspect's closure runs it.
     */
    static View createViewAdvice(CustomerDialogFragment fragment, LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState, org.aspectj.lang.JoinPoint joinPoint) {
        return fragment.onCreateView(inflater, container, savedInstanceState);
    }
}
