/*
 * Base for data-bound fragments. The subclass layout is inflated into a shared ui_base wrapper,
 * and the wrapper's stubs provide a loading spinner and a network-error panel. onCreateView passes
 * creation to the analytics aspect. createFragmentView builds the wrapper and the content binding
 * on the first call; on later calls it detaches and returns the existing wrapper, and it records
 * viewReused so onActivityCreated runs initData only for freshly built views. The hidden flag is
 * saved in onSaveInstanceState and replayed as a hide or show transaction in onCreate.
 */
package com.dalsalor.maxnina.base;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.BaseLayoutBinding;
import com.dalsalor.maxnina.databinding.ViewEmptyBtnStyleBinding;
import com.dalsalor.maxnina.rxlifecycle2.components.RxFragment;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.tools.StatusBarUtil;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class BaseFragment<T extends ViewDataBinding> extends RxFragment {

    /**
     * Binding of the subclass layout. It is assigned once in createFragmentView and kept when the
     * view is recreated.
     */
    protected T binding;
    /**
     * Non-null after the first view creation; its presence is what makes later creations reuse the
     * existing view.
     */
    protected BaseLayoutBinding baseBinding;
    protected Activity hostActivity;
    /**
     * True when createFragmentView returned the existing wrapper instead of inflating a new one.
     */
    protected boolean viewReused;
    private ViewEmptyBtnStyleBinding errorBinding;
    /**
     * Set by showNetworkError and cleared by the panel's retry click. hideErrorView does nothing
     * while it is false.
     */
    protected boolean errorShown;

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initData(@Nullable Bundle savedInstanceState);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        hostActivity = activity;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Lets the analytics aspect wrap the view creation
        JoinPoint joinPoint = Factory.makeJP(onCreateViewJoinPoint, this, this, new Object[]{inflater, container, savedInstanceState});
        FragmentAspectj aspectj = FragmentAspectj.aspectOf();
        Object[] args = {this, inflater, container, savedInstanceState, joinPoint};
        // The array order (fragment, inflater, container, state, join point) matches
        // createFragmentView's parameters.
        return (View) aspectj.fragmentOnCreateViewMethod2(new BaseFragmentInflateClosure(args).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restore the hidden state saved in onSaveInstanceState.
            boolean isSupportHidden = savedInstanceState.getBoolean("state_is_hidden");
            FragmentTransaction activeFragmentTransaction = getFragmentManager().beginTransaction();
            if (isSupportHidden) {
                activeFragmentTransaction.hide(this);
            } else {
                activeFragmentTransaction.show(this);
            }
            activeFragmentTransaction.commit();
        }
    }

    static final View createFragmentView(BaseFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint) {
        View view = null;
        if (fragment.baseBinding != null) {
            view = fragment.baseBinding.getRoot();
            // The wrapper may still sit in the container of an earlier view. Removing it avoids
            // the already-has-a-parent error when the framework attaches it again.
            ViewGroup p = (ViewGroup) view.getParent();
            if (p != null) {
                p.removeView(view);
            }
            fragment.viewReused = true;
        } else {
            fragment.viewReused = false;
            // attachToParent is false because the framework adds the returned view to the
            // container itself.
            fragment.baseBinding = DataBindingUtil.inflate(inflater, R.layout.ui_base, container, false);
            final View customView = fragment.createCustomView();
            // A view from createCustomView is bound directly; only when it returns null is
            // getLayoutId inflated.
            if (customView == null) {
                fragment.binding = DataBindingUtil.inflate(inflater, fragment.getLayoutId(), container, false);
            } else {
                fragment.binding = DataBindingUtil.bind(customView);
            }
            // Index 0 places the content before the wrapper's own children.
            fragment.baseBinding.rootLayout.addView(fragment.binding.getRoot(), 0);
            // Runs only on fresh inflation, so one-time view setup placed here is not repeated for
            // a reused view.
            fragment.onViewInflated(savedInstanceState);
            view = fragment.baseBinding.getRoot();
        }
        return view;

    }



    private static JoinPoint.StaticPart onCreateViewJoinPoint;


    static {
        initAspectInfo();
    }
    private static void initAspectInfo(){
        Factory factory = new Factory("BaseFragment.java",BaseFragment.class);
        onCreateViewJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1","onCreateView","com.dalsalor.maxnina.base.BaseFragment","android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle","inflater:container:savedInstanceState","","android.view.View"),72);
    }

    protected View createCustomView() {
        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Skipping initData for a reused view means data loads once per built binding, not on
        // every view re-creation.
        if (!viewReused)
            initData(savedInstanceState);
    }

    protected void onViewInflated(@Nullable Bundle savedInstanceState) {
    }

    public void setLoadingVisible(boolean visible) {
        if (baseBinding == null) return;
        ViewStubProxy viewStub = baseBinding.progressBarStub;
        // getViewStub() becomes null once the stub has been inflated, so inflation happens only on
        // the first call.
        if (viewStub.getViewStub() != null) {
            viewStub.getViewStub().inflate();
        }
        View v = viewStub.getRoot();
        AppUtil.setVisibleOrGone(v.findViewById(R.id.progressBar), visible);
    }

    public View showNetworkError(Action action) {
        ViewStubProxy viewStub = baseBinding.noNetStub;
        if (viewStub.getViewStub() != null) {
            ViewStub stub = viewStub.getViewStub();
            // The cast requires the stub to sit in a FrameLayout. Margins are zeroed before
            // setVisibility(VISIBLE) inflates the stub.
            FrameLayout.LayoutParams dialogParams = (FrameLayout.LayoutParams) stub.getLayoutParams();
            dialogParams.setMargins(0,0,0,0);
            stub.setLayoutParams(dialogParams);
            stub.setVisibility(View.VISIBLE);
        }
        View v = viewStub.getRoot();
        // The panel is bound once. Its texts, icon name and retry listener come from the first
        // call, so the listener keeps that call's action.
        if (errorBinding == null) {
            errorBinding = DataBindingUtil.bind(v);
            errorBinding.setButtonText(AppUtil.getStringSafe(R.string.try_again_k202));
            errorBinding.setImageUrl("no_network_icon");
            errorBinding.setTitle(AppUtil.getStringSafe(R.string.your_connection_seems_off_k854));
            errorBinding.setSubtitle(AppUtil.getStringSafe(R.string.keep_calm_k855));
            // Retry hides the panel and clears errorShown before running the action, so the action
            // may show the panel again.
            errorBinding.setClick(v1 -> {
                errorShown = false;
                errorBinding.rootLayout.setVisibility(View.GONE);
                if (action != null) {
                    action.execute();
                }
            });
        }
        if (errorBinding.rootLayout.getVisibility() != View.VISIBLE) {
            errorBinding.rootLayout.setVisibility(View.VISIBLE);
        }
        errorShown = true;
        return errorBinding.rootLayout;
    }

    protected void adjustTopMargin(View view, boolean includeStatusBarHeight) {
        ViewGroup.LayoutParams error = view.getLayoutParams();
        if (error instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams vparam = (ViewGroup.MarginLayoutParams) error;
            LogUtils.logDebug("vparam111111="+vparam.topMargin);
            // Only a zero top margin is replaced, so repeated calls don't stack the bar heights.
            if (vparam.topMargin == 0) {
                int actionBarHeight = AppUtil.getActionBarHeight();
                // For example, an action bar of 56 and a status bar of 24 give 80 when
                // includeStatusBarHeight is true, and 56 when it is false.
                vparam.topMargin = (includeStatusBarHeight ? actionBarHeight + StatusBarUtil.getStatusBarHeight(hostActivity)
                        : actionBarHeight);
                view.setLayoutParams(vparam);
            }
            LogUtils.logDebug("vparam2222222222="+vparam.topMargin+"  actionBarHeight="+AppUtil.getActionBarHeight()+"  statusBarHeight="+StatusBarUtil.getStatusBarHeight(hostActivity));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void hideErrorView(boolean change) {
        // Returns early unless the panel was shown and has not been dismissed by its retry click.
        if (!errorShown) return;
        LogUtils.logDebugWithTag(this,"如果当前已经显示了错误的页面，应该先隐藏掉当前错误页面()。。。。");
        View vg = getErrorView();
        if (vg != null) {
            vg.setVisibility(View.GONE);
        }
    }

    private View getErrorView() {
        ViewStubProxy viewStub = baseBinding.noNetStub;
        if (viewStub == null) {
            return null;
        }
        // The root is null until the stub has been inflated, and hideErrorView checks for that
        // case.
        return viewStub.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate to restore the hidden or shown state.
        outState.putBoolean("state_is_hidden", isHidden());
    }




}
