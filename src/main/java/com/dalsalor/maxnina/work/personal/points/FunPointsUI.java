/*
 * Shows the user's points balance, a check-in calendar header and a list of coupons that can be
 * bought with points. initViews calls loadPoints, which fetches a PointsRulesBean. The first
 * successful response builds the header once (setupHeader, then initCheckDayList), and every
 * response then goes through onPointsLoaded and updateCheckInCalendar to refresh the days, the
 * scroll position, the check-in button, the balance and the coupon rows. The pointsRules field
 * holds the latest response and is read by the item binders and the dialogs. Checking in,
 * redeeming, and returning from the phone-binding or review screens each lead to a reload.
 */
package com.dalsalor.maxnina.work.personal.points;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.Action;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.ResultCallback;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.adapter.ItemBinder;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.dialog.ConfirmDialogFragment;
import com.dalsalor.maxnina.base.dialog.CustomerDialogFragment;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.work.widget.CustomSwipeRefreshLayout;
import com.dalsalor.maxnina.databinding.CheckDayNumBinding;
import com.dalsalor.maxnina.databinding.HeadFunPointsLayoutBinding;
import com.dalsalor.maxnina.databinding.UiFunPointsBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.http.MyException;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.tools.PreferenceUtil;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import com.dalsalor.maxnina.work.coupon.CouponManagerUI;
import com.dalsalor.maxnina.work.home.FourFragment;
import com.dalsalor.maxnina.work.home.MainActivity;
import com.dalsalor.maxnina.work.other.guide.GuideViewHelper;
import com.dalsalor.maxnina.work.personal.phone.BindPhoneUI;
import com.dalsalor.maxnina.work.personal.points.domain.PointsRulesBean;
import com.dalsalor.maxnina.work.personal.points.fragment.CheckInGiftDayMessageDialog;
import com.dalsalor.maxnina.work.personal.points.fragment.CheckInRuleMessageDialog;
import com.dalsalor.maxnina.work.personal.points.fragment.GetPointsRulesBottomDialogFragment;
import com.dalsalor.maxnina.work.personal.ratting.MyRatingUI;
import com.dalsalor.maxnina.work.personal.setting.SimpleWebViewUI;
import com.dalsalor.maxnina.work.widget.recy.CanClickRecyclerView;

import java.util.ArrayList;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.databinding.ViewDataBinding;

/**
 * @des Fun中的积分点
 */
public class FunPointsUI extends BaseUI<UiFunPointsBinding> {

    /**
     * Balance shown in the header and bound into every coupon row. After a successful redeem it is
     * lowered locally rather than fetched again.
     */
    public ObservableInt points = new ObservableInt(0);
    /**
     * Only written and read in the instance-state methods shown here. A restore with the key
     * missing sets it to true.
     */
    public ObservableBoolean showRules = new ObservableBoolean(false);
    public ObservableField<String> pointsNextTime = new ObservableField<>("0");
    public ObservableBoolean checkedInToday = new ObservableBoolean(false);
    public ObservableBoolean hasBoundPhone = new ObservableBoolean(false);
    /**
     * Assigned only in setupHeader, so it stays null until the first successful points response.
     * updateCheckInButton and the guide rely on the header having been built first.
     */
    private TextView checkInText;
    private CustomSwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Also acts as the "header not built yet" flag that handleSignin tests before calling
     * setupHeader.
     */
    private CanClickRecyclerView checkDayRecycler;
    private CustomerDialogFragment loadingDialog;
    /**
     * Latest server response, replaced on every successful load. The day binder and the rule and
     * gift dialogs read it lazily.
     */
    private PointsRulesBean pointsRules;
    private SimpleAdapter<PointsRulesBean.RedeemBean> redeemAdapter;
    private SimpleAdapter<Integer> checkDayAdapter;
    private LinearLayoutManager layoutManager;
    private GetPointsRulesBottomDialogFragment rulesDialog;
    /**
     * Result string from the phone-binding screen. When it is non-empty, onBackPressed passes it
     * back to the caller.
     */
    private String bindResult = "";
    /**
     * Number of 50dp day cells that fit in half of the width left after taking off 50dp and 20dp.
     * For example, if the screen is 1080px, dpToPx(50) is 150 and dpToPx(20) is 60, then
     * (1080-150-60)/2/150 = 2.9.
     */
    private double visibleItemCount = (AppUtil.getScreenWidth() - AppUtil.dpToPx(50.0F) - AppUtil.dpToPx(20.0F)) / 2.0F / AppUtil.dpToPx(50.0F);
    /**
     * Whole cells only, so 2.9 becomes 2. This is the offset from the first fully visible cell to
     * the position the calendar aims the checked-in day at.
     */
    private int fullVisibleCount = (int) Math.floor(visibleItemCount);
    /**
     * Multiplies every horizontal scroll distance in updateCheckInCalendar, so the direction flips
     * when isArabicLocale() returns true.
     */
    private int scrollDirection = AppUtil.isArabicLocale() ? -1 : 1;

    @Override
    public int getLayoutId() {
        return R.layout.ui_fun_points;
    }

    @Override
    protected void onContentViewSet() {
        setupToolbar(binding.toolbar);
        refreshLayout = binding.swipeRefreshLayout;
        recyclerView = binding.pointsCouponList;
        setupRedeemAdapter();
        // One-shot flag: it is cleared and the "check_in_tip_show" preference is set to "0" the
        // first time this screen opens while the flag is set.
        if (GlobalStore.enabled.get()) {
            GlobalStore.enabled.set(false);
            PreferenceUtil.putValue("check_in_tip_show", "0");
        }
    }

    private void setupRedeemAdapter() {
        // Taps on coupon rows go to a RedeemClickListener, which hands the row's points and rule
        // id to redeemCoupon.
        redeemAdapter = AdapterFactory.create(baseUi, recyclerView, 1, R.layout.item_points_coupon, new RedeemClickListener(), 0);
        redeemAdapter.setItemBinder(new ItemBinder<PointsRulesBean.RedeemBean>() {
            @Override
            public void onBind(PointsRulesBean.RedeemBean item, int position, ViewDataBinding binding) {
                // Every row binds the same ObservableInt, so all visible rows update together when
                // the balance changes, for example after a redeem.
                binding.setVariable(BR.userPoints, points);
            }
        });
        recyclerView.setAdapter(redeemAdapter);
    }

    @Override
    public void initViews() {
        LogUtils.logDebug("屏幕 宽度：" + AppUtil.pxToDp(AppUtil.getScreenWidth()));
        // The first load uses the loading overlay. Pull-to-refresh uses the swipe spinner instead,
        // and onPointsLoaded or onError hides whichever indicator matches.
        loadPoints(true);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                loadPoints(false);
            }
        });
    }

    private void loadPoints(boolean show) {
        requestPoints(show, false);
    }

    /**
     * show picks the indicator (overlay when true, swipe spinner when false). isSignin is true
     * only for the reload after a check-in, so the gift dialog can appear only then.
     */
    private void requestPoints(final boolean show, final boolean isSignin) {
        if (show) {
            // 显示加载进度
            setLoadingVisible(true);
        }

        ApiServiceProvider.getApiService().getPointsRules()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<PointsRulesBean>() {

                    @Override
                    protected void onNext1(PointsRulesBean baseBean) {
                        handlePoints(baseBean);
                    }

                    protected void handlePoints(PointsRulesBean bean) {
                        pointsRules = bean;
                        // The header depends on pointsRules, so it can only be built after the
                        // first response arrives. Later responses reuse it.
                        if (checkDayRecycler == null) {
                            setupHeader();
                        }

                        onPointsLoaded(pointsRules, show);

                        // day_has_gift holds day numbers as strings, so signin_count is turned
                        // into a string to find it. The index found selects the matching entry in
                        // day_has_gift_extraPoints: with ["7","14"] and signin_count 14 the index
                        // is 1.
                        if (isSignin && pointsRules.signin.day_has_gift != null) {
                            int giftSignIndex = pointsRules.signin.day_has_gift.indexOf(String.valueOf(pointsRules.signin.signin_count));
                            LogUtils.logDebug("funpointsUI ::: " + giftSignIndex);
                            if (giftSignIndex != -1) {
                                showGiftDialog(giftSignIndex);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After a failed first load the overlay is replaced by a retry that calls
                        // loadPoints(true) again. After a failed refresh only the spinner stops,
                        // and the previous pointsRules stays on screen.
                        if (show) {
                            // 隐藏加载进度
                            setLoadingVisible(false);
                            showDefaultNetworkError(new Action() {
                                @Override
                                public void execute() {
                                    loadPoints(true);
                                }
                            });
                        } else {
                            refreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    //更新签到日历
    private void updateCheckInCalendar(PointsRulesBean bean) {
        if (bean.signin != null) {
            ArrayList<Integer> checkDayNumList = new ArrayList<>();
            // One entry per day from 1 to day_of_month. A value of zero or less gives an empty
            // calendar.
            for (int dayNum = 1; dayNum <= bean.signin.day_of_month; dayNum++) {
                checkDayNumList.add(dayNum);
            }
            checkDayAdapter.replaceItems(checkDayNumList);

            // Zero-based adapter index of the day matching signin_count.
            int mCheckedIinDayPosition = bean.signin.signin_count - 1;

            // Cached after the first lookup. The cast assumes AdapterFactory gave the calendar a
            // LinearLayoutManager.
            if (layoutManager == null) {
                layoutManager = (LinearLayoutManager) checkDayRecycler.getLayoutManager();
            }

            int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
            int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();

            LogUtils.logDebug("requestPointsRulesInfo firstCompletelyVisibleItemPosition:"
                    + firstCompletelyVisibleItemPosition + " lastCompletelyVisibleItemPosition:" + lastCompletelyVisibleItemPosition);
            LogUtils.logDebug("mDoubleNum:" + visibleItemCount);

            int item;
            // NO_POSITION means no cell is fully visible yet, for example before the first layout,
            // so the distance is worked out in pixels instead. With signin_count 10, 150px cells
            // and a 60px adjustment, item is 1440. Half of a 1080px screen is 540, so the calendar
            // scrolls by 900 and the checked-in day ends up near the middle.
            if (firstCompletelyVisibleItemPosition == RecyclerView.NO_POSITION) {
                item = AppUtil.dpToPx(50.0F) * bean.signin.signin_count - AppUtil.dpToPx(20.0F);
                if (item > (AppUtil.getScreenWidth() / 2)) {
                    checkDayRecycler.smoothScrollBy((item - AppUtil.getScreenWidth() / 2) * scrollDirection, 0);
                }
            } else {
                // Otherwise the reference cell is fullVisibleCount cells after the first fully
                // visible one, and the calendar scrolls by whole cells until it reaches the
                // checked-in index. With first 0, fullVisibleCount 2 and checked index 9, the
                // first branch gives 150*(9-2-1) = 900px. When the last cell is already fully
                // visible, the reference is measured back from it instead.
                int mNextCheckInDayPosition = fullVisibleCount + firstCompletelyVisibleItemPosition;
                if (mNextCheckInDayPosition != mCheckedIinDayPosition) {
                    int scrollDis;
                    if (firstCompletelyVisibleItemPosition == 0) {
                        scrollDis = AppUtil.dpToPx(50.0F) * (mCheckedIinDayPosition - mNextCheckInDayPosition - 1) * scrollDirection;
                    } else if (lastCompletelyVisibleItemPosition == checkDayAdapter.getItemCount() - 1) {
                        scrollDis = AppUtil.dpToPx(50.0F) * (mCheckedIinDayPosition - (lastCompletelyVisibleItemPosition - fullVisibleCount)) * scrollDirection;
                    } else {
                        scrollDis = AppUtil.dpToPx(50.0F) * (mCheckedIinDayPosition - mNextCheckInDayPosition) * scrollDirection;
                    }

                    final int finalScrollDis = scrollDis;
                    // replaceItems has just changed the data, so the scroll waits for the next
                    // global layout. The listener removes itself first so the scroll happens
                    // exactly once.
                    checkDayRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            checkDayRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            checkDayRecycler.smoothScrollBy(finalScrollDis, 0);
                        }
                    });
                }
            }
        }
        if (bean.signin != null) {
            updateCheckInButton(bean.signin);
        }
        // my_points arrives as a value that parseIntSafe converts to an int before it is published
        // to the bound views.
        points.set(FormatUtil.parseIntSafe(bean.my_points));
        GuideViewHelper.showCheckinGuide(this, checkInText);
    }

    //初始化头部签到日历
    private void setupHeader() {
        // Inflated with the coupon list as parent only for layout params, and left unattached
        // (false). The coupon adapter then takes it as its header view.
        HeadFunPointsLayoutBinding headBinding = HeadFunPointsLayoutBinding.inflate(getLayoutInflater(), recyclerView, false);
        headBinding.setUi(this);
        headBinding.setBean(pointsRules);
        // hasBoundPhone is read from bind_mobile only here, when the header is first built. Later
        // reloads change it only through onActivityResult.
        hasBoundPhone.set(!TextUtils.isEmpty(pointsRules.bind_mobile));
        checkDayRecycler = headBinding.checkDayRecycler;
        checkInText = headBinding.tvCheckIn;
        // LinearSnapHelper settles a fling with the nearest day cell centred in the calendar.
        new LinearSnapHelper().attachToRecyclerView(checkDayRecycler);
        checkDayRecycler.setNestedScrollingEnabled(false);
        initCheckDayList();
        redeemAdapter.setHeaderView(headBinding.getRoot());
    }

    private void initCheckDayList() {
        //初始化adapter
        checkDayAdapter = AdapterFactory.create(baseUi, checkDayRecycler, 0, R.layout.item_check_day_num, null, 0);
        checkDayAdapter.setItemBinder(new ItemBinder<Integer>() {
            @Override
            public void onBind(Integer item, int position, ViewDataBinding binding) {
                CheckDayNumBinding itemBinder = ((CheckDayNumBinding) binding);
                String day = String.valueOf(item);
                itemBinder.tvDayNum.setText(String.valueOf(day));
                // Style codes: gift days get 5 up to signin_count and 4 after it. Other days get 2
                // before signin_count, 3 on signin_count if signin_today is 1 (otherwise 2), and 1
                // after it. For example, with signin_count 5 and no check-in today, day 5 looks
                // like the past days.
                if (pointsRules == null || pointsRules.signin == null) {
                    //无数据不处理
                } else {
                    //礼包天数
                    if (ListUtils.isNotEmpty(pointsRules.signin.day_has_gift) &&
                            pointsRules.signin.day_has_gift.contains(day)) {
                        if (item <= pointsRules.signin.signin_count) {
                            //已领取
                            setCheckDayStyle(itemBinder.tvDayNum, 5);
                        } else {
                            //未领取
                            setCheckDayStyle(itemBinder.tvDayNum, 4);
                        }
                    } else {
                        if (item < pointsRules.signin.signin_count) {//不是礼包日，已签到日
                            setCheckDayStyle(itemBinder.tvDayNum, 2);
                        } else if (item == pointsRules.signin.signin_count) {//当前日期
                            if (pointsRules.signin.signin_today == 1) {//已签到
                                setCheckDayStyle(itemBinder.tvDayNum, 3);
                            } else {//今天未签到
                                setCheckDayStyle(itemBinder.tvDayNum, 2);
                            }
                        } else {//未来日期
                            setCheckDayStyle(itemBinder.tvDayNum, 1);
                        }
                    }
                }
                // The text is reset on every bind because styles 3 to 5 blank it, and rows are
                // recycled.
                itemBinder.container.requestLayout();
            }
        });
        checkDayRecycler.setAdapter(checkDayAdapter);
        checkDayRecycler.setRcyClickListenr(new CanClickRecyclerView.RecyclerClickListener() {
            @Override
            public void onRecyclerClick() {
                showCheckInRules();
                FirebaseTracker.logSelectContent("Fun-Points", "弹出签到规则");
            }
        });
    }

    //加载积分规则信息
    private void onPointsLoaded(PointsRulesBean bean, final boolean show) {
        //更新签到日历
        updateCheckInCalendar(bean);

        if (points != null) {
            // An empty or missing redeem list leaves the existing coupon rows in place.
            if (ListUtils.isNotEmpty(pointsRules.redeem)) {
                redeemAdapter.replaceItems(pointsRules.redeem);
            }
        }

        if (show) {
            // 隐藏加载进度
            setLoadingVisible(false);
        } else {
            refreshLayout.setRefreshing(false);
        }
    }

    // 签到
    private void checkIn() {
        // The modal loading dialog blocks further taps while the check-in request runs.
        showLoading(true);
        ApiServiceProvider.getApiService().getSigninInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<PointsRulesBean.SigninBean>() {

                    @Override
                    protected void onNext1(PointsRulesBean.SigninBean baseBean) {
                        handleSignin(baseBean);
                    }

                    protected void handleSignin(PointsRulesBean.SigninBean bean) {
                        showLoading(false);
                        // The button switches straight away from the check-in response.
                        // requestPoints(false, true) then reloads the calendar and balance and may
                        // show the gift dialog. needsRefresh tells FourFragment its data is out of
                        // date.
                        updateCheckInButton(bean);
                        FirebaseTracker.logSelectContent("Fun-Points", "Check In");

                        FourFragment.needsRefresh = true;
                        refreshLayout.setRefreshing(true);
                        requestPoints(false, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showLoading(false);
                    }
                });
    }

    //签到后更新按钮状态
    private void updateCheckInButton(PointsRulesBean.SigninBean bean) {
        pointsNextTime.set(String.valueOf(bean.points_next_time));
        // Checked-in state uses a 96x89dp label with 18dp top padding and the pluralised next-day
        // text built from signin_count. Otherwise it uses a 104dp square with the daily check-in
        // text. The cast requires checkInText's parent to be a ConstraintLayout.
        if (bean.signin_today == 1) {
            checkedInToday.set(true);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) checkInText.getLayoutParams();
            lp.width = AppUtil.dpToPx(96.0F);
            lp.height = AppUtil.dpToPx(89.0F);
            lp.setMargins(0, 0, 0, AppUtil.dpToPx(16.0F));
            checkInText.setLayoutParams(lp);
            checkInText.setPaddingRelative(0, AppUtil.dpToPx(18.0F), 0, 0);
            String describeSelectedGoods = getResources()
                    .getQuantityString(R.plurals.check_in_next_day_k823, bean.signin_count, String.valueOf(bean.signin_count));
            checkInText.setText(describeSelectedGoods);
        } else {
            checkedInToday.set(false);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) checkInText.getLayoutParams();
            lp.width = AppUtil.dpToPx(104.0F);
            lp.height = AppUtil.dpToPx(104.0F);
            lp.setMargins(0, 0, 0, AppUtil.dpToPx(6.0F));
            checkInText.setLayoutParams(lp);
            checkInText.setPaddingRelative(0, 0, 0, 0);
            String daily = getResources().getString(R.string.check_in_k786);
            checkInText.setText(daily);
        }
    }

    //点击cell兑换优惠券接口
    public void redeemCoupon(final int points, String ruleId) {
        showLoading(true);
        ApiServiceProvider.getApiService().redeemPoints(points, ruleId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<Object>() {

                    @Override
                    protected void onNext1(Object baseBean) {
                        FunPointsUI.this.points.set(FunPointsUI.this.points.get() - points);
                        FourFragment.needsRefresh = true;
                        showLoading(false);
                        FirebaseTracker.logSelectContent("兑换优惠券", points + "");
                        ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(getString(R.string.successfully_redeemed_k741), getString(R.string.confirm_k307), getString(R.string.cancel_k29));
                        dialog.setResultCallback(new ResultCallback<Boolean>() {
                            @Override
                            public void onResult(Boolean result) {
                                openCouponManager();
                            }
                        });
                        dialog.show(getFragmentManager(), "dialog_point_coupon");
                    }

                    @Override
                    public void onError(Throwable e) {
                        showLoading(false);
                        super.onError(e);
                        // Only MyException messages are shown as a toast. Other errors are left to
                        // BaseObserver.onError.
                        if (e instanceof MyException)
                            AppUtil.showToast(e.getMessage());
                    }
                });
    }

    private void showGiftDialog(int position) {
        // The index comes from day_has_gift and is checked against the length of the extra-points
        // list. A missing list, an index out of range or a null entry shows no dialog.
        if (pointsRules.signin.day_has_gift_extraPoints != null && position < pointsRules.signin.day_has_gift_extraPoints.size()) {
            Integer pointsNum = pointsRules.signin.day_has_gift_extraPoints.get(position);
            if (pointsNum != null) {
                CheckInGiftDayMessageDialog checkInGiftDialog = CheckInGiftDayMessageDialog.newInstance(pointsNum);
                checkInGiftDialog.show(getFragmentManager(), "check_in_gift_day_dialog");
            }
        }
    }


    private void openCouponManager() {
        Intent intent = new Intent(baseUi, CouponManagerUI.class);
        startActivity(intent);
    }

    /**
     * Called after returning from phone binding or review, and uses the swipe spinner rather than
     * the overlay.
     */
    public void refreshPoints() {
        refreshLayout.setRefreshing(true);
        loadPoints(false);
    }

    //What’s Fun Points?
    public void onTvWhatFunPointClick(View view) {
        Intent intent = new Intent(baseUi, SimpleWebViewUI.class);
        intent.putExtra("title", getString(R.string.whats_fun_point_k487));
        intent.putExtra("url", FormatUtil.getH5Url("/points.html"));
        startActivity(intent);
    }

    //签到
    public void onTvCheckInClick(View view) {
        checkIn();
    }

    //弹出签到规则dialog
    private void showCheckInRules() {
        // The calendar click listener exists only after setupHeader, which runs after pointsRules
        // is set, so pointsRules is non-null here. No dialog appears when the rule list is empty.
        if (pointsRules.signin != null) {
            if (ListUtils.isNotEmpty(pointsRules.signin.rule)) {
                CheckInRuleMessageDialog checkInRuleDialog = CheckInRuleMessageDialog.newInstance(pointsRules.signin.rule);
                checkInRuleDialog.show(getFragmentManager(), "check_in_rule_dialog");
            }
        }
    }


    public void onTvFunPointsRecordClick(View view) {
        Intent intent = new Intent(baseUi, FunPointsRecordUI.class);
        startActivity(intent);
    }

    //dialog
    public void showLoading(boolean show) {
        // One dialog instance is created lazily and reused, and it is shown through baseUi's
        // fragment manager. Hiding it before it has ever been shown does nothing.
        if (show) {
            if (loadingDialog == null) {
                loadingDialog = CustomerDialogFragment.newInstance();
            }
            loadingDialog.show(baseUi.getFragmentManager(), "dialog_points_coupon");
        } else {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The caller gets RESULT_OK with "data" only if a phone was bound during this visit.
        // Otherwise the result is left unset.
        if (!TextUtils.isEmpty(bindResult)) {
            Intent intent = new Intent();
            intent.putExtra("data", bindResult);
            setResult(Activity.RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("mCurrentIsShowRules", showRules.get());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // The default of true applies when the bundle lacks the key.
            showRules.set(savedInstanceState.getBoolean("mCurrentIsShowRules", true));
        }
    }

    /**
     * Types 1 and 2 keep the day number and switch the selected state. Types 3 to 5 swap the
     * background and blank the text. Any other value leaves the view unchanged.
     */
    private void setCheckDayStyle(TextView v, int type) {
        if (type == 1) {
            v.setBackgroundResource(R.drawable.no_check_icon);
            v.setSelected(false);
        } else if (type == 2) {
            v.setBackgroundResource(R.drawable.checked_day_bg);
            v.setSelected(true);
        } else if (type == 3) {
            v.setBackgroundResource(R.drawable.checking_day_bg);
            v.setText("");
        } else if (type == 4) {
            v.setBackgroundResource(R.drawable.gift_day_bg);
            v.setText("");
        } else if (type == 5) {
            v.setBackgroundResource(R.drawable.gift_open_bg);
            v.setText("");
        }
    }

    public void onGoConfirmNumClick(View view) {
        new Intent(baseUi, BindPhoneUI.class);
        // Request code 11 is the one onActivityResult treats as a phone-binding result.
        BindPhoneUI.start(baseUi, null, "Points", 11);
        FirebaseTracker.logSelectContent("Fun-Points", "Go Binding");
    }

    public void onGoReviewClick(View view) {
        Intent intent = new Intent(baseUi, MyRatingUI.class);
        // Request code 22 makes onActivityResult reload only when the review screen returns
        // hasReviewd as true.
        startActivityForResult(intent, 22);
        FirebaseTracker.logSelectContent("Fun-Points", "Go Review");
    }

    public void onGoShopping(View view) {
        FirebaseTracker.logSelectContent("Fun-Points", "Go Shopping");
        MainActivity.startWithFunTab(baseUi, true);
    }

    public void onHowGetPointsClick(View v) {
        // The bottom dialog is created once and re-texted on each tap. A view id outside the three
        // rule ids shows an empty title and message.
        if (rulesDialog == null)
            rulesDialog = GetPointsRulesBottomDialogFragment.newInstance();

        String title = "";
        String message = "";
        switch (v.getId()) {
            case R.id.tv_how_get_point_rule1:
                title = getString(R.string.how_get_points_rule1_title_k501);
                message = getString(R.string.how_get_points_rule1_content_k502);
                break;
            case R.id.tv_how_get_point_rule2:
                title = getString(R.string.how_get_points_rule2_title_k503);
                message = getString(R.string.how_get_points_rule2_content_k504);
                break;
            case R.id.tv_how_get_point_rule3:
                title = getString(R.string.how_get_points_rule3_title_k505);
                message = getString(R.string.how_get_points_rule3_content_k506);
                break;
        }
        rulesDialog.setTexts(title, message);
        rulesDialog.show(getFragmentManager(), "how get points rule");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 11) {
                if (data != null) {
                    bindResult = data.getStringExtra("data");
                    // Set true exactly when the returned string is non-empty, and then the points
                    // are reloaded so the header reflects the binding.
                    hasBoundPhone.set(!TextUtils.isEmpty(bindResult) ? true : false);
                    refreshPoints();
                }
            } else if (requestCode == 22) {
                if (data != null && data.getBooleanExtra("hasReviewd", false)) {
                    refreshPoints();
                }
            }
        }
    }

    /**
     * 兑换优惠券
     */
    public class RedeemClickListener implements Callback {

        public void onRedeemClick(PointsRulesBean.RedeemBean redeemBean) {
            redeemCoupon(redeemBean.points, redeemBean.rule_id);
        }
    }


}
