/*
 * Shows a grouped list of share-campaign products: it fetches them once, sorts them into a fixed
 * header group, a "today" group of goods still running (type 1) and a "next in" group of goods not
 * yet started (type 0), and hands that list to ShareActivitiesAdapter. The same `groups` list and
 * `groupListener` are given to a ShareCountDownPresenter, whose callbacks rebuild the groups from
 * `goodsList` or move single goods between groups, then refresh the adapter. The presenter is only
 * set up after the first successful load. A login-gated button opens the invitation record screen,
 * either directly or after the login result comes back.
 */
package com.dalsalor.maxnina.work.product.share;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.adapter.ItemBinder;
import com.dalsalor.maxnina.databinding.UiShareActivitiesBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.ActivityStack;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import com.dalsalor.maxnina.work.product.ShareCountDownPresenter;
import com.dalsalor.maxnina.work.product.details.GoodsDetailsUI;
import com.dalsalor.maxnina.work.product.share.adpter.ShareActivitiesAdapter;
import com.dalsalor.maxnina.work.product.share.domain.ShareActivitesGoodsGroupBean;
import com.dalsalor.maxnina.work.product.share.domain.ShareGoodsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ShareActivitiesUI extends BaseUI<UiShareActivitiesBinding> {
    /**
     * Null until the first successful load; loadGoods uses that null check so the presenter is
     * created only once.
     */
    private ShareCountDownPresenter groupController;
    /**
     * Default-constructed, so its type is 0 and its goods list is null; rebuildGroups always puts
     * it at index 0, and the adapter counts a null list as zero children.
     */
    private ShareActivitesGoodsGroupBean headerGroup=new ShareActivitesGoodsGroupBean();
    /**
     * Latest list from the server; each rebuildGroups call re-sorts this list from scratch.
     */
    private List<ShareGoodsBean> goodsList;
    private ShareActivitiesAdapter adapter;
    /**
     * Created once in initViews and then only cleared and refilled, never reassigned, because the
     * presenter holds this same instance from setupCountDown onward.
     */
    private List<ShareActivitesGoodsGroupBean> groups;
    private RecyclerView recyclerView;

    private ShareCountDownPresenter.ShareCountDownCallback groupListener
            = new ShareCountDownPresenter.ShareCountDownCallback() {
        @Override
        public boolean isCountingDown() {
            refreshGroups();
            return groups.size() > 1;
        }

        @Override
        public void onGoodsExpired(ShareGoodsBean goods, int groupPos) {
            moveGoodsBetweenGroups(goods, groupPos);
        }

        @Override
        public void onCountDownFinished() {
            // Pushes the groups as they are, without re-sorting.
            adapter.setData(groups);
        }
    };

    /**
     * Re-sorts every goods against the clock and rebinds the whole list in one step.
     */
    private void refreshGroups() {
        //激活过期和即将开始内存改变以后
        rebuildGroups();
        adapter.setData(groups);
    }

    /**
     * groupPos 0 is handled as an upcoming goods that has just started; its countdown is
     * retargeted to end_time and it goes into the type-1 group at index 1, created and inserted
     * there if missing. Index 2 is then taken as the upcoming group, and the goods is removed from
     * it by equals. Example: [header, next{A,B}] with A starting gives [header, today{A},
     * next{A,B}], then [header, today{A}, next{B}]; with only A it ends as [header, today{A}].
     */
    private void moveGoodsBetweenGroups(ShareGoodsBean goods, int groupPos) {
        if (groupPos == 0) {
            goods.mCountDownBean = FormatUtil.updateCountDownDays(FormatUtil.toRemainingSeconds(goods.end_time), goods.mCountDownBean);
            if (groups.get(1).type == 1) {
                groups.get(1).shareGoodsItemList.add(goods);
            } else {
                ShareActivitesGoodsGroupBean group = new ShareActivitesGoodsGroupBean(1, new ArrayList());
                group.shareGoodsItemList.add(goods);
                groups.add(1, group);
            }

            ShareActivitesGoodsGroupBean tomorrow = groups.get(2);
            if (null != tomorrow) {
                tomorrow.shareGoodsItemList.remove(goods);
                if (tomorrow.shareGoodsItemList.size() == 0) {
                    groups.remove(2);
                }
            }
        } else if (groupPos == 1 && groups.get(1).type == 1) {
            groups.get(1).shareGoodsItemList.remove(goods);
            if (groups.get(1).shareGoodsItemList.size() == 0) {
                groups.remove(1);
            }
        }
    }

    @Override
    protected void onContentViewSet() {
        setupToolbar(binding.toolbar);
        recyclerView = binding.rclGoodsList;
        // Stops one touch gesture from being split across several item views at once.
        recyclerView.setMotionEventSplittingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Exposes this screen as a data-binding variable of the layout.
        binding.setShareActivitiesUI(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_share_activities;
    }

    @Override
    public void initViews() {
        // `groups` is created before the adapter gets data, so the presenter and the adapter can
        // share this one list.
        adapter = new ShareActivitiesAdapter(baseUi);

        groups = new ArrayList<>();

        // Binds one goods row: `position` indexes the group's own goods list. Running goods (type
        // 1) count down to end_time and upcoming ones to start_time; when no time is left the
        // countDownBean variable is not rebound and keeps its last value.
        adapter.setItemBinder(new ItemBinder<ShareActivitesGoodsGroupBean>() {
            @Override
            public void onBind(ShareActivitesGoodsGroupBean item, int position, ViewDataBinding binding) {
                binding.setVariable(BR.dividerType, item.type);
                binding.setVariable(BR.position, position);
                ShareGoodsBean shareGoodsBean = item.shareGoodsItemList.get(position);
                long remainingSeconds = FormatUtil.toRemainingSeconds(item.type == 1 ? shareGoodsBean.end_time : shareGoodsBean.start_time);
                if (remainingSeconds > 0) {
                    shareGoodsBean.mCountDownBean = FormatUtil.updateCountDownDays(remainingSeconds, shareGoodsBean.mCountDownBean);
                    binding.setVariable(BR.countDownBean, shareGoodsBean.mCountDownBean);
                }
            }
        });
        adapter.setItemCallback(new GoodsClickListener());
        recyclerView.setAdapter(adapter);
        loadGoods();
    }

    /**
     * Shows the loading view, requests the marketing products with argument 1, and delivers
     * results on the main thread; the subscription ends when the screen is destroyed.
     */
    private void loadGoods() {
        setLoadingVisible(true);
        ApiServiceProvider//
                .getApiService().getMarketingProducts(1).observeOn(AndroidSchedulers.mainThread())
                .compose(baseUi.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<List<ShareGoodsBean>>() {
                    @Override
                    protected void onNext1(List<ShareGoodsBean> shareAspectModel) {
                        onGoodsLoaded(shareAspectModel);
                    }

                    protected void onGoodsLoaded(List<ShareGoodsBean> shareGoods) {
                        setLoadingVisible(false);
                        goodsList = shareGoods;
                        // Later loads only replace goodsList; the groups are re-sorted from it at
                        // the presenter's next isCountingDown call.
                        if (groupController == null) {
                            setupCountDown();
                        }
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        setLoadingVisible(false);
                        // The error view with retry appears only while the list holds nothing but
                        // the header group; once goods are shown, a failed reload leaves them in
                        // place.
                        if (groups.size() < 2) {
                            showDefaultNetworkError(() -> loadGoods());
                        }
                    }
                });

    }

    /**
     * The groups list and callback are attached before onHide is called, and the hide-status view
     * then forwards its events to the same presenter.
     */
    private void setupCountDown() {
        groupController = new ShareCountDownPresenter(baseUi);
        groupController.setShareGroups(this.groups);
        groupController.setCallback(groupListener);
        groupController.onHide();
        binding.llHideStatus .setListener(groupController);
    }

    /**
     * Maps "next in" and "today" to their group for the current rebuild only, so goods of the same
     * kind share one group.
     */
    HashMap<String, ShareActivitesGoodsGroupBean> groupsByKey = new HashMap<>();

    /**
     * Starts from just the header group and files each goods by the clock, with one second of
     * margin: with now at 1000, a start of 1005 is upcoming, a start of 900 and an end of 1500 is
     * running, and an end of 1000 is skipped because 1001 < 1000 is false. The today group is
     * inserted at index 1 and the upcoming group is appended, so the order is header, today, next
     * in, whatever the order of goodsList.
     */
    private void rebuildGroups() {
        groups.clear();
        groups.add(headerGroup);
        groupsByKey.clear();
        if (ListUtils.isNotEmpty(goodsList)) {
            for (ShareGoodsBean item : goodsList) {
                if (FormatUtil.currentTimeSeconds() + 1 < item.start_time) {
                    item.mCountDownBean = FormatUtil.updateCountDownDays(FormatUtil.toRemainingSeconds(item.start_time), item.mCountDownBean);
                    String key = "next in";
                    if (!groupsByKey.containsKey(key)) {
                        ShareActivitesGoodsGroupBean group = new ShareActivitesGoodsGroupBean(0, new ArrayList());
                        group.shareGoodsItemList.add(item);
                        groupsByKey.put(key, group);
                        groups.add(group);
                    } else {
                        groupsByKey.get(key).shareGoodsItemList.add(item);
                    }
                } else if (FormatUtil.currentTimeSeconds() + 1 < item.end_time) {
                    item.mCountDownBean = FormatUtil.updateCountDownDays(FormatUtil.toRemainingSeconds(item.end_time), item.mCountDownBean);
                    String key = "today";
                    if (!groupsByKey.containsKey(key)) {
                        ShareActivitesGoodsGroupBean group = new ShareActivitesGoodsGroupBean(1, new ArrayList());
                        group.shareGoodsItemList.add(item);
                        groupsByKey.put(key, group);
                        this.groups.add(1, group);
                    } else {
                        groupsByKey.get(key).shareGoodsItemList.add(item);
                    }
                }
            }

        }
    }

    @Override
    protected void onStart() {
        // Only delegates to the base class.
        super.onStart();
    }

    public void onMyInvitingClick(View view) {
        // When startLoginForResult returns false the record screen opens at once; otherwise it
        // opens from onActivityResult once request 532 returns RESULT_OK.
        if (!ActivityStack.startLoginForResult(baseUi, "消息中心", 532)) {
            startActivity(new Intent(baseUi, ShareInvitingRecordUI.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 532 is handled; other codes fall through with no action.
        switch (requestCode) {
            case 532:
                if (resultCode == RESULT_OK) {
                    //登录页面返回了，那就跳转到我的邀请页面
                    startActivity(new Intent(baseUi, ShareInvitingRecordUI.class));
                }
                break;
        }
    }

    /**
     * Goods from a type-1 group open details carrying the whole bean, others open by product id
     * only; each path logs its own analytics event.
     */
    public class GoodsClickListener implements com.dalsalor.maxnina.base.adapter.Callback {
        public void onItemClick(ShareGoodsBean item, int type) {
            if (type == 1) {
                GoodsDetailsUI.startWithShareGoods(baseUi, "share", "shareActivity", item, FormatUtil.parseLongSafe(item.product_id));
                FirebaseTracker.logSelectContent("分享拉新列表页","点击当前活动商品");
            } else {
                GoodsDetailsUI.startWithKeyword(baseUi, FormatUtil.parseLongSafe(item.product_id), "share", "shareActivity", null);
                FirebaseTracker.logSelectContent("分享拉新列表页","点击即将开始活动商品");
            }

        }
    }
}
