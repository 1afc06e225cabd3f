/*
 * Hosts the wish-list screen: it sets up the toolbar, then reads the integer "type" extra (0 if
 * absent) and adds a WishGoodsFragment built from it into fl_container.
 */
package com.dalsalor.maxnina.work.personal;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.helper.FragmentHelper;
import com.dalsalor.maxnina.databinding.UiWishlistBinding;
import com.dalsalor.maxnina.work.personal.wishlist.WishGoodsFragment;

/**
 * @描述 心愿单
 */

public class WishlistUI extends BaseUI<UiWishlistBinding> {

    private WishGoodsFragment goodsFragment;

    @Override
    public int getLayoutId() {
        return R.layout.ui_wishlist;
    }

    @Override
    protected void onContentViewSet() {
        setupToolbar(binding.toolbar);
    }

    @Override
    public void initViews() {
        // type is handed straight to the fragment; the screen itself does nothing else with it.
        int type = getIntent().getIntExtra("type", 0);
        goodsFragment = WishGoodsFragment.newInstance(type);
        FragmentHelper.addFragment(getFragmentManager(),  R.id.fl_container, 0, goodsFragment);
    }
}
