/*
 * Base for dialog fragments. onCreateView hands view creation to the analytics aspect, along with
 * a join point built from a static part that is prepared once when the class loads.
 * createDialogView takes the fragment, inflater, container, state and join point: it drops the
 * dialog title, opts the window out of autofill on Android O and later, and then returns whatever
 * the subclass's createView builds. Helper methods resize the dialog window, pin it to the bottom
 * edge and detach an existing binding root so it can be returned again.
 */
package com.dalsalor.maxnina.base;

import android.app.Activity;
import android.app.DialogFragment;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;

import com.dalsalor.maxnina.tools.LogUtils;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Set only when the host activity is a BaseUI; otherwise it stays null, so check it before
     * use.
     */
    protected BaseUI baseActivity;
    /**
     * Subclasses build the dialog content here, and createDialogView returns this view unchanged.
     */
    abstract protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof BaseUI) {
            baseActivity = (BaseUI) activity;
        }
    }

    /**
     * 设置弹出框宽度
     *
     * @param width  宽度值 如：600px or ViewGroup.LayoutParams.MATCH_PARENT
     * @param height 高度值 如：300px or ViewGroup.LayoutParams.WRAP_CONTENT
     */
    public void setWindowSize(int width, int height) {
        // The dialog must already exist here. Clearing the background drawable removes the default
        // window background, so the given width and height are what actually shows.
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            dialogWindow.setLayout(width, height);
            dialogWindow.setBackgroundDrawable(null);
        }
    }

    /**
     * @param binding 需要复用的布局
     */
    public View reuseView(ViewDataBinding binding) {
        // Returns null both for a null binding and for a root without a ViewGroup parent, leaving
        // the caller to build a new view.
        if (binding == null) {
            return null;
        }
        // Adding a view that still has a parent throws, so the root is detached from its old
        // container before it is handed back.
        ViewParent parent = binding.getRoot().getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(binding.getRoot());
            LogUtils.logDebugWithTag(this, "没有重复创建View哦。。。。。。6666666666........");
            return binding.getRoot();
        }
        return null;

    }

    /**
     * 底部显示对话框
     */
    public void setBottomGravity() {
        Window dialogWindow = this.getDialog().getWindow();
        // Only gravity changes; the other attributes are read from the window and written back as
        // they were.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Lets the analytics aspect wrap the view creation
        JoinPoint joinPoint = Factory.makeJP(onCreateViewJoinPoint, this, this, new Object[]{inflater, container, savedInstanceState});
        FragmentAspectj aspectj = FragmentAspectj.aspectOf();
        Object[] args = {this, inflater, container, savedInstanceState, joinPoint};
        // The array holds the fragment first, then the three callback arguments and the join
        // point, in the same order as createDialogView's parameters.
        return (View) aspectj.fragmentOnCreateViewMethod2(new FragmentInvoker(args).linkClosureAndJoinPoint(69648));
    }

    /**
     * Built once in the static initializer and shared by every onCreateView join point of this
     * class.
     */
    private static JoinPoint.StaticPart onCreateViewJoinPoint;



    static {
        initAspectInfo();
    }

    static final  View createDialogView(BaseDialogFragment dialogFragment, LayoutInflater inflater,
            @Nullable ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint) {
        // A window feature has to be requested before the dialog gets content, which is why this
        // runs ahead of createView.
        dialogFragment.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dialogFragment.getDialog().getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
        View view = dialogFragment.createView(inflater, container, savedInstanceState);

        return view;
    }


    private static void initAspectInfo() {
        Factory factory= new Factory("BaseDialogFragment.java",BaseDialogFragment.class);
        // Describes the public onCreateView with its parameter types, parameter names and View
        // return type, so the analytics aspect can identify the intercepted method.
        onCreateViewJoinPoint=
                factory.makeSJP("method-execution",factory.makeMethodSig("1","onCreateView","com.dalsalor.maxnina.base.BaseDialogFragment","android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle","inflater:container:savedInstanceState","","android.view.View"),86);
    }


}
