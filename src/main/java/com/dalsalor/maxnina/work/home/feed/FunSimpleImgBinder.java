/*
 * Binds a single-image cell and opens its target on tap. onBindItem passes the item bean and the
 * binder itself under the fragment variable, so the layout can call onItemClick with that bean.
 */
package com.dalsalor.maxnina.work.home.feed;

import android.databinding.ViewDataBinding;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter.multiple.MultiItemAdapter;
import com.dalsalor.maxnina.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dalsalor.maxnina.work.analytics.SensorsTracker;
import com.dalsalor.maxnina.work.home.fundomain.FunContentItemBean;
import com.dalsalor.maxnina.work.other.BannerRouter;

public class FunSimpleImgBinder extends MultiItemAdapter<FunContentItemBean> {

    private RxAppCompatActivity activity;
    private int layoutType;

    public FunSimpleImgBinder(RxAppCompatActivity activity, int layoutType) {
        this.activity = activity;
        this.layoutType = layoutType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_fun_simple_img4;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, FunContentItemBean itemBean, int position) {
        binding.setVariable(BR.item, itemBean);
        binding.setVariable(BR.fragment, this);
    }

    public void onItemClick(FunContentItemBean itemBean) {
        // A null bean does nothing. Otherwise navigation uses the item's type, id, name and nav
        // id, and tracking sends its element position and category id under "SingleDiagram".
        if (itemBean != null) {
            BannerRouter.openBanner(activity, 0, itemBean.cat_type, itemBean.cat_id,
                    itemBean.cat_name, itemBean.nav_id, 0, 6);
            SensorsTracker.trackScreenClick(itemBean.elementPos, "SingleDiagram", itemBean.cat_id);
        }
    }
}
