/*
 * Binds a cell whose taps resolve to either its left or its right category and open that category
 * through the banner router. onBindItem stores the bean, gives the layout the bean and a shared
 * click handler, and then marks the bean with isNeedStopOnBind. The handler picks the side from
 * the index it is given.
 */
package com.dalsalor.maxnina.work.home.feed;

import android.app.Activity;
import android.databinding.ViewDataBinding;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.adapter.multiple.MultiItemAdapter;
import com.dalsalor.maxnina.work.analytics.SensorsTracker;
import com.dalsalor.maxnina.work.home.fundomain.Fun10OnePullTwoBean;
import com.dalsalor.maxnina.work.other.BannerRouter;

public class FunPullTwoBinder extends MultiItemAdapter<Fun10OnePullTwoBean> {

    private Activity activity;
    private PullTwoClickHandler clickHandler;
    /**
     * This is the last bound bean; the handler only checks it for null and navigates with the bean
     * it is passed.
     */
    private Fun10OnePullTwoBean currentBean;

    public FunPullTwoBinder(Activity activity) {
        this.activity = activity;
        this.clickHandler = new PullTwoClickHandler();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_fun_one_pull_two;
    }

    @Override protected void onBindItem(ViewDataBinding binding, Fun10OnePullTwoBean bean, int position) {
        currentBean = bean;
        binding.setVariable(BR.item, currentBean);
        binding.setVariable(BR.listener, clickHandler);
        currentBean.isNeedStopOnBind = true;
    }

    public class PullTwoClickHandler implements Callback {

        // positions below 4 belong to the left column, the rest to the right one
        public void onItemClick(Fun10OnePullTwoBean bean, int which) {
            // Before the first bind currentBean is null, so the tap is ignored.
            if (currentBean != null) {
                BannerRouter.openBanner(activity, 0, which < 4 ? bean.cat_left_type : bean.cat_right_type,
                        which < 4 ? bean.cat_left_id : bean.cat_right_id,
                        which < 4 ? bean.cat_left_name : bean.cat_right_name,
                        which < 4 ? bean.cat_left_nav_id : bean.cat_right_nav_id, 0, 0);

                // Tracking records the category id from the same side that was opened; for
                // example, index 4 reports cat_right_id.
                SensorsTracker.trackScreenClick(bean.elementPos, "ThreeDiagram", (which < 4 ?
                        bean.cat_left_id
                        : bean.cat_right_id));
            }
        }
    }
}
