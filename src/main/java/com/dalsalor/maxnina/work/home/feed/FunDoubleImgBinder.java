/*
 * Binds a two-image cell and routes a tap on either image to the banner router along with an
 * analytics event. onBindItem passes the cell bean and one shared DoubleImgClickHandler to the
 * layout through the listener variable. The handler's onImageClick receives the tapped image's own
 * bean and position.
 */
package com.dalsalor.maxnina.work.home.feed;

import android.databinding.ViewDataBinding;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.adapter.multiple.MultiItemAdapter;
import com.dalsalor.maxnina.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.analytics.SensorsTracker;
import com.dalsalor.maxnina.work.home.fundomain.Fun5DoubleImgBean;
import com.dalsalor.maxnina.work.home.fundomain.FunContentItemBean;
import com.dalsalor.maxnina.work.other.BannerRouter;

public class FunDoubleImgBinder  extends MultiItemAdapter<Fun5DoubleImgBean> {
    private RxAppCompatActivity activity;
    private int layoutType;
    /**
     * A single handler is created in the constructor and shared by every bound cell.
     */
    private DoubleImgClickHandler clickHandler;

    public FunDoubleImgBinder(RxAppCompatActivity activity, int layoutType) {
        this.activity = activity;
        this.layoutType = layoutType;
        clickHandler = new DoubleImgClickHandler();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_fun_category_4;
    }

    @Override protected void onBindItem(ViewDataBinding binding, Fun5DoubleImgBean itemBean, int position) {
        // Logs both images through string concatenation, so a missing imgBean1 or imgBean2 prints as null.
        LogUtils.logDebug(
                "onBindViewHolder()。。。。双图加载。。。5555555。"
                        + position
                        + "  img1="
                        + itemBean.imgBean1
                        + "  img2="
                        + itemBean.imgBean2);

        binding.setVariable(BR.item, itemBean);
        binding.setVariable(BR.listener, clickHandler);
    }

    /**
     * This is an inner class, so it reads the activity of the enclosing binder.
     */
    public class DoubleImgClickHandler implements Callback {

        public void onImageClick(FunContentItemBean itemBean, int position) {
            LogUtils.logDebug(
                    "onImgTwoClumnClick===" + position + "  imgBean=" + itemBean);

            // A null image bean does nothing, with no navigation and no tracking event.
            if (itemBean != null) {
                // Navigation uses the tapped image's type, id, name and nav id, and tracking
                // records its element position and category id under "DoubleGraph".
                BannerRouter.openBanner(activity, 0, itemBean.cat_type, itemBean.cat_id,
                        itemBean.cat_name, itemBean.nav_id, -1, 5);
                SensorsTracker.trackScreenClick(itemBean.elementPos, "DoubleGraph",
                        itemBean.cat_id);
            }
        }
    }
}
