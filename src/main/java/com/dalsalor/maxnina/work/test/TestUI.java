/*
 * Activity that binds itself to its layout; one click handler toasts the action button's current
 * label.
 */
package com.dalsalor.maxnina.work.test;

import android.view.View;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.databinding.UiTestBinding;
import com.dalsalor.maxnina.tools.AppUtil;

/**
 * 开发用的测试界面。
 */
public class TestUI extends BaseUI<UiTestBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.ui_test;
    }

    @Override
    protected void onContentViewSet() {
        setupToolbar(binding.toolbar);
    }

    @Override
    public void initViews() {
        binding.setTestUI(this);
    }

    /**
     * Shows the text the action button has at the moment of the click.
     */
    public void click1(View view) {
        AppUtil.showToast(binding.btnAction.getText().toString());
    }
}
