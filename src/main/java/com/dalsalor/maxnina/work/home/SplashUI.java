/*
 * Decides where the app goes at launch. A deep-link URI with a path is routed at once by
 * DeepLinkManager when MainActivity is already open; otherwise it is passed to a new MainActivity
 * as the "dp_path" extra. Without such a link, the first launch leads to the gender screen, and a
 * launch with an "action" extra forwards it to MainActivity. Any other launch opens MainActivity
 * after 300 ms. The splash finishes itself on every path.
 */
package com.dalsalor.maxnina.work.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.databinding.UiSplashBinding;
import com.dalsalor.maxnina.tools.ActivityStack;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.tools.PreferenceUtil;
import com.dalsalor.maxnina.work.AppsFlyerTracker;

/**
 *  闪屏页/启动页
 */
public class SplashUI extends BaseUI<UiSplashBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.ui_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the window's background drawable.
        getWindow().setBackgroundDrawable(null);
    }

    @Override
    protected void onContentViewSet() {

    }

    @Override
    public void initViews() {

        Intent intent = getIntent();
        boolean isGetLink = intent != null && intent.getData() != null;
        LogUtils.logDebug("当前是闪屏页。。。是否获取到了深链接。。。。isGetLink=" + isGetLink);
        if (isGetLink) {
            Uri data = intent.getData();
            // A URI without a path falls through to normal routing.
            if (data != null && !TextUtils.isEmpty(data.getPath())) {
                // 处理深链
                if (ActivityStack.isActivityOpen(MainActivity.class)) {
                    new DeepLinkManager(data.getPath()).navigate(this);
                    finish();
                } else {
                    Intent intent1 = new Intent(this.baseUi, MainActivity.class);
                    intent1.putExtra("dp_path", data.getPath());
                    startActivity(intent1);
                    finish();
                    overridePendingTransition(0, R.anim.alpha_1_to_0);
                }
                // Logged on both deep-link branches.
                AppsFlyerTracker.logDeepLink(this);
            } else {
                routeFromSplash();
            }
        } else {
            routeFromSplash();
        }
    }

    private void routeFromSplash() {
        // The flag is cleared at once, so later launches skip the gender screen even if the
        // delayed jump never runs.
        boolean isFirstOpen = (boolean) PreferenceUtil.getValue("isFirstOpen", true);
        if (isFirstOpen) {
            PreferenceUtil.putValue("isFirstOpen", false);
        }
        Bundle extras = getIntent().getExtras();
        // With MainActivity already running, no new instance starts unless the extras carry an
        // action; the splash just closes without animation.
        if (ActivityStack.isActivityOpen(MainActivity.class)) {
            if (extras != null) {
                forwardDeepLinkAction(extras);
            }
            finish();
            overridePendingTransition(0, 0);
        } else {
            // The 300 ms delay keeps the splash on screen before moving on; isFirstOpen is the
            // value read above.
            binding.constraintLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFirstOpen) {
                        openGenderSelection();
                    } else {
                        // 根据 extras 中的 action 跳转
                        if (extras != null && !TextUtils.isEmpty(extras.getString("action"))) {
                            LogUtils.logDebug("    extras 不为空不为空");
                            forwardDeepLinkAction(extras);
                            finish();
                            overridePendingTransition(0, R.anim.alpha_1_to_0);
                        } else {
                            openMain();
                        }
                    }
                }
            }, 300);
        }
    }

    /**
     * 首次进入， 展示选择性别界面， 进入app后不再展示
     */
    private void openGenderSelection() {
        Intent intent = new Intent(baseUi, SelectGenderUI.class);
        startActivity(intent);
        finish();
        // 渐变
        overridePendingTransition(R.anim.alpha_0_to_1, R.anim.alpha_1_to_0);
    }

    private void openMain() {
        Intent intent = new Intent(baseUi, MainActivity.class);
        startActivity(intent);
        finish();
        // 淡出
        overridePendingTransition(0, R.anim.alpha_1_to_0);
    }

    /**
     * 根据路径进行路由
     */
    private void forwardDeepLinkAction(Bundle extras) {
        // reference_id may be absent and is then forwarded as null. Only a non-empty action starts
        // MainActivity and logs the push open; otherwise nothing happens.
        String action = extras.getString("action");
        String referenceId = extras.getString("reference_id");
        if (!TextUtils.isEmpty(action)) {
            Intent intent = new Intent(this.baseUi, MainActivity.class);
            intent.putExtra("action", action);
            intent.putExtra("reference_id", referenceId);
            startActivity(intent);
            AppsFlyerTracker.logPushOpened(this);
        }
    }
}
