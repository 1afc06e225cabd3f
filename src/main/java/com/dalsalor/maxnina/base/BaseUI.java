/*
 * Base activity. onCreate opts the window out of autofill on Android 8.1 and later, locks portrait
 * orientation, checks free heap and registers the activity in ActivityStack. It then calls
 * setContentView, which wraps the subclass layout in the ui_base layout, styles the status bar and
 * calls initViews. The wrapper's stubs back the loading spinner and the network-error panel.
 * Toolbar home clicks go to navigateBack, with the analytics aspect notified in a finally block.
 * Low heap makes each registered activity run onMemoryLow, and onDestroy removes the activity from
 * the stack.
 */
package com.dalsalor.maxnina.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.BaseLayoutBinding;
import com.dalsalor.maxnina.databinding.ProgressBarBinding;
import com.dalsalor.maxnina.databinding.ViewEmptyBtnStyleBinding;
import com.dalsalor.maxnina.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dalsalor.maxnina.tools.ActivityStack;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.LocaleUtils;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.tools.StatusBarUtil;
import com.dalsalor.maxnina.work.analytics.SensorsEvents;
import com.sensorsdata.analytics.android.runtime.MenuItemSelectedAspectj;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseUI<B extends ViewDataBinding> extends RxAppCompatActivity {

    /**
     * Binding of the subclass layout, assigned in setContentView before initViews runs.
     */
    public B binding;
    /**
     * Set to this activity in onCreate; navigateBack calls through it.
     */
    protected BaseUI baseUi;
    protected BaseLayoutBinding baseBinding;
    private ViewEmptyBtnStyleBinding errorBinding;

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Called last in setContentView, after both bindings exist and the status bar is styled.
     */
    public abstract void initViews();

    /**
     * Hook that runs after the wrapper becomes the window content but before status bar styling
     * and initViews.
     */
    protected void onContentViewSet() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
        setPortraitOrientation();

        baseUi = this;
        // Runs before initWindowStyle adds this activity to the stack, so onMemoryLow reaches only
        // activities created earlier.
        checkMemory();
        initWindowStyle();
        // By this point the activity is already in ActivityStack, which is where initViews runs
        // from.
        setContentView(getLayoutId());
        // With null arguments trackScreen sends nothing, so this call records no screen view.
        trackScreen(null, null, null);
    }

    protected void setPortraitOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    protected void trackScreen(String title, String screenName, @Nullable String source) {
        // An event is sent only when both title and screen name are given; source is added only
        // when it is non-null.
        if (title != null && screenName != null) {
            try {
                JSONObject properties = new JSONObject();
                properties.put("$screen_name", screenName);
                properties.put("$title", title);
                if (source != null) {
                    properties.put("source", source);
                }
                SensorsEvents.moveCollectedTo(properties);
                SensorsDataAPI.sharedInstance(MyApp.getAppContext()).trackViewScreen(null, properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The localized context replaces newBase only above Android 7.1 and only when LocaleUtils
        // supplies one.
        if ((Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) && (LocaleUtils.getLocalizedContext() != null)) {
            super.attachBaseContext(LocaleUtils.getLocalizedContext());
        } else {
            super.attachBaseContext(newBase);
        }
    }

    protected void initWindowStyle() {
        ActivityStack.addActivity(this);
    }

    protected View getCustomView() {
        return null;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Both the wrapper and the content are inflated without a parent, and only the wrapper
        // becomes the window content.
        baseBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.ui_base, null, false);

        final View customView = getCustomView();
        if (customView == null) {
            binding = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, null, false);
        } else {
            // When getCustomView returns a view, it is bound directly and layoutResID goes unused.
            binding = DataBindingUtil.bind(customView);
        }

        // Index 0 places the content before the wrapper's own children.
        baseBinding.rootLayout.addView(binding.getRoot(), 0);

        // The wrapper is set directly on the window, so this int overload is not entered again.
        getWindow().setContentView(baseBinding.getRoot());
        onContentViewSet();
        applyStatusBarColor();
        initViews();
    }

    protected void applyStatusBarColor() {
        // When setLightStatusBarMode returns 0, the colour change is skipped.
        if ((StatusBarUtil.setLightStatusBarMode(this)) == 0) return;
        StatusBarUtil.setStatusBarColorAndFit(this, getResources().getColor(R.color.statue_color));
    }

    private void checkMemory() {
        // Free space is the maximum heap minus the heap already allocated. For example, a maximum
        // of 256 and a total of 200 leave 56, and releaseMemory runs when that is below the cache
        // size.
        long freeSpace = (MyApp.getMaxMemory() - Runtime.getRuntime().totalMemory());
        if (freeSpace < MyApp.getCacheSize()) {
            LogUtils.logDebug("freeSpace < thresholdMemory -------");
            releaseMemory();
        }
    }


    public void setLoadingVisible(boolean visible) {
        if (baseBinding == null) return;
        ViewStubProxy viewStub = baseBinding.progressBarStub;
        if (viewStub.getViewStub() != null) {
            viewStub.getViewStub().inflate();
        }
        // Unlike BaseFragment, the progress bar is reached through the stub's generated binding
        // rather than findViewById.
        ProgressBarBinding v = (ProgressBarBinding) viewStub.getBinding();
        AppUtil.setVisibleOrGone(v.progressBar, visible);
    }

    protected void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationIcon(R.drawable.arrow_back_icon);
    }

    /**
     * An offsetHeight of -1 keeps the layout's own margins; any other value becomes the top
     * margin, applied only when the panel is first bound.
     */
    public View showNetworkError(Action action, int offsetHeight) {
        ViewStubProxy viewStub = baseBinding.noNetStub;
        if (viewStub.getViewStub() != null) {
            viewStub.getViewStub().setVisibility(View.VISIBLE);
        }
        View v = viewStub.getRoot();
        // Texts, retry listener and margin are set once. Later calls only make the panel visible
        // again, and the listener keeps the first call's action.
        if (errorBinding == null) {
            errorBinding = DataBindingUtil.bind(v);
            errorBinding.setButtonText(AppUtil.getStringSafe(R.string.try_again_k202));
            errorBinding.setImageUrl("no_network_icon");
            errorBinding.setTitle(AppUtil.getStringSafe(R.string.your_connection_seems_off_k854));
            errorBinding.setSubtitle(AppUtil.getStringSafe(R.string.keep_calm_k855));
            errorBinding.setClick(v1 -> {
                errorBinding.rootLayout.setVisibility(View.GONE);
                if (action != null) {
                    action.execute();
                }
            });
            if (offsetHeight != -1) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) errorBinding.rootLayout.getLayoutParams();
                lp.setMargins(0, offsetHeight, 0, 0);
                errorBinding.rootLayout.setLayoutParams(lp);
            }
        }
        if (errorBinding.rootLayout.getVisibility() != View.VISIBLE) {
            errorBinding.rootLayout.setVisibility(View.VISIBLE);
        }
        return errorBinding.rootLayout;
    }

    public View showDefaultNetworkError(Action action) {
        return showNetworkError(action, -1);
    }

    
    private static JoinPoint.StaticPart onOptionsItemSelectedJoinPoint;


    static {
        initAspectInfo();
    }
    private static void initAspectInfo() {
        Factory factory = new Factory("BaseUI.java", BaseUI.class);
        onOptionsItemSelectedJoinPoint =
                factory.makeSJP("method-execution",factory.makeMethodSig("1","onOptionsItemSelected","com.dalsalor.maxnina.base.BaseUI","android.view.MenuItem","item","","boolean"),306);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The join point is built before the handler runs, so the finally block can report the
        // selection to the analytics aspect for both the home path and the super path.
        JoinPoint joinPoint = Factory.makeJP(onOptionsItemSelectedJoinPoint,this,this,item);
        try {
            if (item.getItemId() == android.R.id.home) {
                navigateBack();
                return true;
            }
            return super.onOptionsItemSelected(item);
        } finally {
            MenuItemSelectedAspectj.aspectOf().onOptionsItemSelectedAOP(joinPoint);
        }

    }






    protected void navigateBack() {
        // navigation bar 返回时默认finish，
        // 如需返回其他初始页等，可重写此方法
        baseUi.onBackPressed();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    protected void clearReferences() {
        ActivityStack.removeActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Removing the activity before super.onDestroy stops releaseMemory from visiting it.
        clearReferences();
        super.onDestroy();
    }

    protected void onMemoryLow() {
    }

    private void releaseMemory() {
        // Walks the shared ActivityStack list and notifies each activity registered at that
        // moment.
        for (BaseUI activity : ActivityStack.activities) {
            activity.onMemoryLow();
        }
    }
}
