/*
 * Bottom sheet fragment that lists share targets in a RecyclerView, with an optional cancel
 * button, and reports the chosen ShareBean to an OnShareListener. newInstance stores the list and
 * the listener. onCreateView inflates the layout through the FragmentAspectj around advice, which
 * runs inflateContent via OnCreateViewClosure. onResume attaches a ShareAdapter and applies the
 * cancel visibility, and onStop detaches the adapter. onCreateView, onResume and onClick each
 * build an AspectJ join point from static parts made once at class load, and pass it to the
 * analytics aspects.
 */
package com.dalsalor.maxnina.work.product.details.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsalor.maxnina.databinding.ShareDialogLayoutBinding;
import com.dalsalor.maxnina.work.product.details.Adapter.ShareAdapter;
import com.dalsalor.maxnina.work.product.details.domain.ShareBean;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class CustomShareDialog extends BottomSheetDialogFragment implements View.OnClickListener, ShareAdapter.OnShareItemClickListener {

    /**
     * Static signatures of the three advised methods; the static block fills them at class load,
     * before any instance exists.
     */
    private static JoinPoint.StaticPart onCreateViewPart = null;
    private static JoinPoint.StaticPart onResumePart = null;
    private static JoinPoint.StaticPart onClickPart = null;

    private TextView cancelButton;
    private RecyclerView recyclerView;

    /**
     * Set by newInstance so that the first onResume builds an adapter; onResume clears it.
     */
    private boolean adapterDirty;
    /**
     * Read only in onResume, so a value from setCancelVisible takes effect at the next resume.
     */
    private boolean cancelVisible;
    private ShareAdapter adapter;
    private OnShareListener listener;
    private List<ShareBean> shares;

    static {
        initJoinPoints();
    }

    //埋点切面用的连接点
    private static void initJoinPoints() {
        Factory factory = new Factory("CustomShareDialog.java", CustomShareDialog.class);
        onCreateViewPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.dalsalor.maxnina.work.product.details.widget.CustomShareDialog",
                        "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                        "inflater:container:savedInstanceState", "", "android.view.View"), 67);
        onResumePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "com.dalsalor.maxnina.work.product.details.widget.CustomShareDialog", "", "", "",
                        "void"), 76);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.work.product.details.widget.CustomShareDialog",
                        "android.view.View", "v", "", "void"), 126);
    }

    /**
     * 调用此函数构造一个{@link CustomShareDialog}实例
     *
     * @param shares   可用分享列表
     * @param listener 回调
     * @return {@link BottomSheetDialogFragment}的子类
     */
    public static CustomShareDialog newInstance(List<ShareBean> shares, OnShareListener listener) {
        CustomShareDialog sheetDialog = new CustomShareDialog();
        sheetDialog.listener = listener;
        sheetDialog.shares = shares;
        sheetDialog.adapterDirty = true;
        return sheetDialog;
    }

    //onCreateView的实际内容，经埋点切面调用
    static final View inflateContent(CustomShareDialog dialog, LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, JoinPoint joinPoint) {
        // Wires recyclerView and cancelButton, which onResume and onStop use; the fragment
        // lifecycle runs onCreateView before either of them.
        ShareDialogLayoutBinding binding = ShareDialogLayoutBinding.inflate(inflater);
        dialog.recyclerView = binding.shareRecyclerView;
        dialog.cancelButton = binding.cancelButton;
        dialog.cancelButton.setOnClickListener(dialog);
        return binding.getRoot();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(onCreateViewPart, this, this,
                new Object[]{inflater, container, savedInstanceState});
        FragmentAspectj aspectj = FragmentAspectj.aspectOf();
        Object[] state = {this, inflater, container, savedInstanceState, joinPoint};
        // The aspect receives the closure and returns the view built by inflateContent; the order
        // of the state array must match the indexes OnCreateViewClosure reads.
        return (View) aspectj.fragmentOnCreateViewMethod(new OnCreateViewClosure(state).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onResume() {
        JoinPoint joinPoint = Factory.makeJP(onResumePart, this, this);
        try {
            super.onResume();
            // With null shares no adapter is attached and the list stays empty.
            if (shares != null) {
                // Reuses the adapter across resumes unless none exists yet or adapterDirty is set;
                // it is attached again on every resume because onStop clears it.
                if (adapter == null || adapterDirty) {
                    adapter = new ShareAdapter(shares, this);
                    adapterDirty = false;
                }
                recyclerView.setAdapter(adapter);
            }
            if (cancelVisible) {
                cancelButton.setVisibility(View.VISIBLE);
            } else {
                cancelButton.setVisibility(View.GONE);
            }
        } finally {
            // In finally, so the aspect gets the join point even if the resume work throws.
            FragmentAspectj.aspectOf().onResumeMethod(joinPoint);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        recyclerView.setAdapter(null);
    }

    //显示
    public void showShareSheet(FragmentManager manager) {
        super.show(manager, "share");
    }

    //设置关闭按钮
    public CustomShareDialog setCancelVisible(boolean visible) {
        cancelVisible = visible;
        return this;
    }

    //关闭
    @Override
    public void onClick(View v) {
        // Only cancelButton registers this listener, so any click dismisses the sheet, and the
        // click aspect runs in finally whatever dismiss does.
        JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
        try {
            dismiss();
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }

    @Override
    public void onShareItemClick(int position) {
        // position indexes the same shares list the adapter was built from; the dialog is passed
        // along so the listener can dismiss it.
        if (listener != null)
            listener.onShareSelected(position, shares.get(position), this);
    }

    public interface OnShareListener {
        void onShareSelected(int position, ShareBean shareBean, CustomShareDialog shareDialog);
    }

}
