/*
 * Lets the user pick a gender, saved in preferences under "gender" as "1" for men or "2" for
 * women, or skip the choice. Each path opens MainActivity and finishes this screen. The three
 * buttons also log the choice.
 */
package com.dalsalor.maxnina.work.home;

import android.content.Intent;
import android.view.View;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.databinding.SelectGenderBinding;
import com.dalsalor.maxnina.tools.PreferenceUtil;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;

/**
 * 选择性别界面
 */
public class SelectGenderUI extends BaseUI<SelectGenderBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.ui_select_gender;
    }

    @Override
    protected void onContentViewSet() {
        binding.setUi(this);
    }

    @Override
    public void initViews() {

    }

    public void onSkipClick(View view) {
        goToMain();
        FirebaseTracker.logSelectContent("Choose Gender", "Skip");
    }

    public void onManClick(View view) {
        PreferenceUtil.putValue("gender", "1");
        FirebaseTracker.logSelectContent("Choose Gender", "Men");
        goToMain();
    }

    public void onWomanClick(View view) {
        PreferenceUtil.putValue("gender", "2");
        FirebaseTracker.logSelectContent("Choose Gender", "Women");
        goToMain();
    }

    /**
     * Finishing here keeps this screen off the back stack, and the exit fades out.
     */
    private void goToMain() {
        Intent intent = new Intent(baseUi, MainActivity.class);
        startActivity(intent);
        finish();
        // 淡出
        overridePendingTransition(0, R.anim.alpha_1_to_0);
    }

    /**
     * Back does not leave the app; it continues to the main screen like Skip, but logs nothing.
     */
    @Override
    public void onBackPressed() {
        goToMain();
    }
}
