/*
 * Activity hosting RecentlyFragment from its layout. It binds the delete-options visibility to the
 * fragment's editMode, sends delete-button clicks to deleteSelected, and lets a back press first
 * leave edit mode before finishing.
 */
package com.dalsalor.maxnina.work.personal.recently;

import android.view.View;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.UiRecentlyBinding;
import com.dalsalor.maxnina.base.BaseUI;

public class RecentlyUI extends BaseUI<UiRecentlyBinding> {
    private RecentlyFragment recentlyFragment;

    @Override
    protected void onContentViewSet() {
        setupToolbar(binding.toolbar);
    }


    @Override
    protected void navigateBack() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_recently;
    }

    /**
     * 删除按钮点击事件；
     */
    public void onDeleteItemClick(View view) {
        // The delete button acts only once initViews has found the fragment.
        if (recentlyFragment != null) {
            recentlyFragment.deleteSelected();
        }

    }

    @Override
    public void initViews() {
        binding.setRecentlyUI(this);
        recentlyFragment = (RecentlyFragment) getFragmentManager().findFragmentById(R.id.frag_recently);
        // Options visibility follows the same observable the fragment flips, so no extra syncing
        // is needed.
        binding.setOptionsVisible(recentlyFragment.editMode);
    }

    @Override
    public void onBackPressed() {
        //先回退删除的编辑模式；
        if (recentlyFragment == null || !recentlyFragment.exitEditMode()) {
            super.onBackPressed();
        }
    }
}
