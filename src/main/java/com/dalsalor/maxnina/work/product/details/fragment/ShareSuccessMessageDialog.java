/*
 * Shows a small dialog after a share, with a close button and a buy-now button. It takes no
 * arguments, and onAttach keeps the host activity only when it is a GoodsDetailsUI. onCreateView
 * passes inflateView to FragmentAspectj as a closure, and onStart narrows the window once it is
 * shown. onClick reports every click to ViewOnClickListenerAspectj in finally. Buy now asks the
 * host activity to reload its data only when that activity was captured.
 */
package com.dalsalor.maxnina.work.product.details.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.DialogShareSuccessMessageBinding;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import com.dalsalor.maxnina.work.product.details.GoodsDetailsUI;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ShareSuccessMessageDialog extends DialogFragment implements View.OnClickListener {
    // Join point descriptors used by the analytics aspects
    private static JoinPoint.StaticPart createViewStaticPart = null;
    private static JoinPoint.StaticPart clickStaticPart = null;
    private DialogShareSuccessMessageBinding binding;
    private GoodsDetailsUI detailsActivity;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ShareSuccessMessageDialog.java", ShareSuccessMessageDialog.class);
        createViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.dalsalor.maxnina.work.product.details.fragment.ShareSuccessMessageDialog",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 48);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.work.product.details.fragment.ShareSuccessMessageDialog",
                "android.view.View", "v", "", "void"), 76);
    }

    /**
     * No arguments are set; the dialog needs no data.
     */
    public static ShareSuccessMessageDialog newInstance() {
        ShareSuccessMessageDialog fragment = new ShareSuccessMessageDialog();
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof GoodsDetailsUI) {
            detailsActivity = (GoodsDetailsUI) activity;
        }
    }

    // Body of onCreateView, run through the fragment aspect
    static final View inflateView(ShareSuccessMessageDialog dialog, LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, JoinPoint joinPoint) {
        Window window = dialog.getDialog().getWindow();
        // requestFeature must run before content is added to the window, or Android throws.
        // Inflating the binding comes after it for that reason.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(R.color.transparent_color);
        window.getDecorView().setPadding(0, 0, 0, 0);

        dialog.binding = DialogShareSuccessMessageBinding.inflate(inflater, container, false);
        // Exposes this dialog to the layout as its dialog variable.
        dialog.binding.setDialog(dialog);
        if (dialog.getDialog() != null) dialog.getDialog().setCanceledOnTouchOutside(false);

        return dialog.binding.getRoot();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(createViewStaticPart, this, this, new Object[]{inflater, container, savedInstanceState});
        FragmentAspectj aspectj = FragmentAspectj.aspectOf();
        Object[] state = {this, inflater, container, savedInstanceState, joinPoint};
        // The state order matches the indexes that ShareSuccessOnCreateViewCall.run casts.
        return (View) aspectj.fragmentOnCreateViewMethod2(new ShareSuccessOnCreateViewCall(state).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog().getWindow() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            // Width is the screen width minus dpToPx(120). For example, 1080 minus 360 gives 720
            // if dpToPx(120) returns 360. y shifts the window by dpToPx(-16).
            params.width = AppUtil.getScreenWidth() - AppUtil.dpToPx(120.0F);
            params.y = AppUtil.dpToPx(-16.0F);
            getDialog().getWindow().setAttributes(params);
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        try {
            int i = v.getId();
            if (i == R.id.iv_close) {
                this.dismiss();
            } else if (i == R.id.btn_buy_now) {
                this.dismiss();
                if (detailsActivity != null && AppUtil.isFastClick()) {
                    detailsActivity.reloadData();
                    FirebaseTracker.logSelectContent("分享拉新详情页", "分享之后的Buy now");
                }
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }


}
