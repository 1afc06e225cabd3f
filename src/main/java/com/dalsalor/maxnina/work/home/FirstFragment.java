/*
 * Shows a home feed in a two-column grid: header components parsed from a feed-index response,
 * then a paged goods list, with "best group" entries inserted at the places each group asks for.
 * initData registers one binder per bean class on a MultiTypeAdapter wrapped by funAdapter, then
 * loadFunData fetches the index, rebuilds the header items and chains the goods request into
 * onGoodsLoaded, which refreshes the list and calls insertBestGroups. A scroll listener sums dy
 * into scrollOffset to fade the top background and flips headerVisible at half opacity.
 * Pull-to-refresh, currency-change bus events and a country picked on the country screen reset
 * pageIndex to 1 and reload; RxBus registration in onViewInflated is paired with unregistration in
 * onDetach.
 */
package com.dalsalor.maxnina.work.home;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.adapter.LoadMoreView;
import com.dalsalor.maxnina.base.adapter.multiple.MultiTypeAdapter;
import com.dalsalor.maxnina.base.rxbus.RxBus;
import com.dalsalor.maxnina.base.rxbus.annotation.Subscribe;
import com.dalsalor.maxnina.base.rxbus.annotation.Tag;
import com.dalsalor.maxnina.base.rxbus.thread.EventThread;
import com.dalsalor.maxnina.databinding.FragFirstBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.FragmentEvent;
import com.dalsalor.maxnina.tools.ActivityStack;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.tools.DimenConstants;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.tools.StatusBarUtil;
import com.dalsalor.maxnina.work.AppsFlyerTracker;
import com.dalsalor.maxnina.work.analytics.SensorsTracker;
import com.dalsalor.maxnina.work.coupon.CouponManagerUI;
import com.dalsalor.maxnina.work.home.ap.FunFragmentAdapter;
import com.dalsalor.maxnina.work.home.feed.Fun6HorizontalListItemBind;
import com.dalsalor.maxnina.work.home.feed.Fun9ShareBind;
import com.dalsalor.maxnina.work.home.feed.FunBannerBinder;
import com.dalsalor.maxnina.work.home.feed.FunComponentParser;
import com.dalsalor.maxnina.work.home.feed.FunDoubleImgBinder;
import com.dalsalor.maxnina.work.home.feed.FunFlashSaleBinder;
import com.dalsalor.maxnina.work.home.feed.FunIconBinder;
import com.dalsalor.maxnina.work.home.feed.FunPullTwoBinder;
import com.dalsalor.maxnina.work.home.feed.FunSimpleImgBinder;
import com.dalsalor.maxnina.work.home.feed.BestGroupAdapter;
import com.dalsalor.maxnina.work.home.feed.GoodsGridAdapter;
import com.dalsalor.maxnina.work.home.domain.BestGroupBean;
import com.dalsalor.maxnina.work.home.domain.Fun1BannerBean;
import com.dalsalor.maxnina.work.home.domain.GridTwoGoodsItemBean6;
import com.dalsalor.maxnina.work.home.fundomain.Fun10OnePullTwoBean;
import com.dalsalor.maxnina.work.home.fundomain.Fun2IconBean;
import com.dalsalor.maxnina.work.home.fundomain.Fun3FlashSaleBean;
import com.dalsalor.maxnina.work.home.fundomain.Fun5DoubleImgBean;
import com.dalsalor.maxnina.work.home.fundomain.Fun6HorizontalListBean;
import com.dalsalor.maxnina.work.home.fundomain.Fun9ShareBean;
import com.dalsalor.maxnina.work.home.fundomain.FunBean;
import com.dalsalor.maxnina.work.home.fundomain.FunContentItemBean;
import com.dalsalor.maxnina.work.notification.NotificationThemeListUI;
import com.dalsalor.maxnina.work.personal.address.domain.CountryInfo;
import com.dalsalor.maxnina.work.personal.points.FunPointsUI;
import com.dalsalor.maxnina.work.personal.search.SearchUI;
import com.dalsalor.maxnina.work.product.CountDownListManager;
import com.dalsalor.maxnina.work.product.GoodsListHelper;
import com.dalsalor.maxnina.work.product.domain.GoodsListItemBean;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

//首页fm
public class FirstFragment extends BaseFragment<FragFirstBinding> {

    /**
     * Bound into the layout through binding.setUnread; updateHeaderAlpha sets it false when the
     * background alpha rises past 0.5 and true when it falls back below 0.5.
     */
    public ObservableBoolean headerVisible = new ObservableBoolean(true);
    /**
     * Flipped by each scrollToTop call.
     */
    private boolean scrollToggle;
    /**
     * Set once a best-groups response arrives; from then on loadBestGroups returns at once, so
     * later refreshes reuse the same groups.
     */
    private boolean bestGroupsLoaded;
    /**
     * Kept sorted ascending by group_place, so insertBestGroups can stop at the first group that
     * lies beyond the loaded page.
     */
    private List<BestGroupBean> bestGroups;
    /**
     * Read by the item decoration to decide which column gets the wider gap.
     */
    private boolean recommendCountEven;//头部条目个数，奇数个or偶数
    /**
     * Running sum of every dy seen by the scroll listener. It is zeroed by pull-to-refresh and
     * when the first item is visible again during a downward scroll.
     */
    private int scrollOffset = 0; //滑动的absy
    /**
     * Index into bestGroups of the next group still to insert. It goes back to 0 when a new
     * best-groups response arrives and when loadFunData's goods page arrives.
     */
    private int bestGroupIndex = 0; //已插入的精选组的个数
    private View headerLayout; //顶部栏，高度包含状态栏
    private SwipeRefreshLayout refreshLayout;
    private View bgView; //顶部背景，滑动的时候改变透明度
    private ImageView countryIcon;
    /**
     * Created lazily, and only when a loaded page contains countdown items and the host is a
     * BaseUI.
     */
    private CountDownListManager countDownManager;
    private RecyclerView recyclerView;
    /**
     * Its hasComponents flag decides on request failure whether the full retry view replaces the
     * page.
     */
    public FunComponentParser componentParser = new FunComponentParser();//解析顶部的组件数据
    private Fun9ShareBind shareBinder;
    private BaseUI hostUi;    //依附的宿主activity
    private GridLayoutManager.SpanSizeLookup spanSizeLookup;
    private FunFragmentAdapter funAdapter;
    private GoodsGridAdapter goodsAdapter;
    private GridLayoutManager gridLayoutManager;
    private FunFlashSaleBinder flashSaleBinder;
    /**
     * Replaced by every successful index response; buildRecommendList does nothing while it is
     * null.
     */
    private FunBean funBean; //接口返回的对象,在设置recyclerView的数据源时用
    private FunBannerBinder bannerBinder;
    private boolean isRequest = false;
    /**
     * When non-empty it wins over categoryId as the goods category and adapter keyword. It keeps
     * its last value when a response has no recommend block.
     */
    private String recommendId = ""; //二级推荐商品id
    /**
     * Bundle.getString returns null for an absent key, so instances made by newInstance, which
     * puts only "pos", get null here.
     */
    private String categoryId = ""; //参数传入的分类id
    private boolean suppressRefresh; //是否抑制再次刷新请求
    /**
     * Passed to adjustTopMargin for the retry view shown after a failed load.
     */
    private boolean showRetry = true;
    private int pageOffset = 0;
    private int defaultPage = 1;
    private int position = 0;  //fragment集合的位置
    /**
     * Stays -1 until the first buildRecommendList. Goods and best-group positions are offset by
     * this count.
     */
    private int headSize = -1; //顶部header的个数
    /**
     * One-based page. Load-more increments it before requesting, and a failed request steps it
     * back down, but never below 1.
     */
    private int pageIndex = 1; //分页页数
    /**
     * Reused map, so keys survive between calls: category_id and page_index come from loadFunData,
     * while loadGoods overwrites page_index and adds third_category_id.
     */
    private HashMap<String, Object> params = new HashMap<>(); //商品列表的请求参数

    /**
     * Scratch list: buildRecommendList fills it with header beans, and onGoodsLoaded later clears
     * it and refills it with the goods page before handing it to funAdapter.
     */
    private ArrayList<Object> items = new ArrayList<>(30);

    private static final ArrayList<GridTwoGoodsItemBean6> cachedGoods = new ArrayList<>();

    /**
     * Reads the arguments before any view exists. A null bundle keeps the defaults, and a host
     * that is not a BaseUI leaves hostUi null for the binders built in initRecyclerView.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        Bundle args = getArguments();
        if (args != null) {
            position = args.getInt("pos"); //fragment的position
            isRequest = args.getBoolean("is_request");
            categoryId = args.getString("id");
        }

        if (activity instanceof BaseUI) // Host activity
            hostUi = (BaseUI) activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_first;
    }

    @Override
    protected void onViewInflated(Bundle savedInstanceState) {
        // Lets the "currency_change" tag reach onCurrencyChange; onDetach unregisters.
        RxBus.get().register(this);

        headerLayout = binding.flHeader;
        bgView = binding.bgView;

        recyclerView = binding.recyclerView;
        refreshLayout = binding.swipeRefreshLayout;

        // Must be assigned before updateCountryIcon, which calls setImageResource on it without a
        // null check.
        countryIcon = binding.ivCountry;
        updateCountryIcon(null); //根据国家的配置，设置国旗图标

        // Needs headerLayout and bgView assigned above, since it resizes both.
        adjustStatusBar(); //初始化顶部状态栏
        setupScrollListener(); //滑动监听
    }


    private void setupScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //顶部透明度渐变的距离
            private final float distance = AppUtil.getScreenWidth() * 263 / 375 / 2;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrollOffset += dy;
                // dy greater than 0 means the list content moves up. A dy of 0 counts as a
                // downward scroll.
                boolean isUp = dy > 0 ? true : false;

                LogUtils.logDebug("滑动了。。。。。mScrollDy=" + scrollOffset
                        + "  dy=" + dy + "  distance=" + distance + " isUp=" + isUp);
                //向上滑动顶部的透明度逐渐变化，到distance处为1
                if (isUp && scrollOffset <= distance) {
                    // Proportional fade. With distance 263 and an offset of 100, the alpha is
                    // about 0.38.
                    updateHeaderAlpha(scrollOffset, distance);
                } else if (isUp && scrollOffset > distance) { //向上滑动超过distance
                    // Passing 1 over 1 pins the background fully opaque.
                    updateHeaderAlpha(1, 1);
                } else if (!isUp && scrollOffset > distance) { //向下滑动，偏移量仍超过distance
                    //矫正当前滑动的y值偏移量
                    int fPos = gridLayoutManager.findFirstVisibleItemPosition();
                    if (fPos == 0) {
                        updateHeaderAlpha(0, 1);
                        scrollOffset = 0; //矫正偏移量到0，避免重新开始滑动的前面的偏移量留存
                    }
                    LogUtils.logDebug("滑动了()。。。。44444444444.。。。fPos=" + fPos + "  alpha=" + bgView.getAlpha());
                } else if (!isUp && scrollOffset <= distance) { //下滑，偏移量不超过distance
                    // A negative accumulated offset is clamped to 0 inside updateHeaderAlpha, so
                    // the background stays transparent.
                    updateHeaderAlpha(scrollOffset, distance);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Computes alpha = offsetY / |distance| and skips all work when that already equals the
     * current alpha. The message icon follows a V curve: 1 at 0, 0 at half the distance, and back
     * to 1 at the full distance. For example, with distance 263 the midpoint is 131.5. An offset
     * of 100 gives an icon alpha of about 0.24. An offset of 200 gives a background alpha of about
     * 0.76 and an icon alpha of about 0.52.
     */
    private void updateHeaderAlpha(int offsetY, float distance) {
        offsetY = offsetY < 0 ? 0 : offsetY;
        float alpha = offsetY / Math.abs(distance);
        if (bgView != null && bgView.getAlpha() != alpha) {
            float mark = Math.abs(distance) / 2;
            float sAlpha = 0;

            if (offsetY <= mark) {
                sAlpha = 1 - offsetY / mark;
            } else {
                sAlpha = offsetY / mark - 1;
            }
            binding.ivMessage.setAlpha(sAlpha);
            //透明度越过0.5时切换顶部图标的样式
            if (bgView.getAlpha() < 0.5f && alpha >= 0.5) {
                headerVisible.set(false);
            } else if (bgView.getAlpha() >= 0.5 && alpha < 0.5f) {
                headerVisible.set(true);
            }
            bgView.setAlpha(alpha);
        }
    }


    private void adjustStatusBar() {
        // Only codes 1 and 3 (translucent) and 2 (colored bar) change anything; any other return
        // value leaves the layout untouched.
        int mStatusCode = StatusBarUtil.setLightStatusBarMode(hostActivity);
        if (1 == mStatusCode || 3 == mStatusCode) {//透明状态栏模式
            StatusBarUtil.makeTranslucent(hostActivity);

            ((ViewGroup.MarginLayoutParams) binding.clTopLayout.getLayoutParams()).topMargin = StatusBarUtil.getStatusBarHeight(hostActivity);

            //重置顶部的高度
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) headerLayout.getLayoutParams();

            LogUtils.logDebugWithTag(this, "  dp10=" + AppUtil.dpToPx(10.0F) + " height="
                    + layoutParams.height + "  StatusBarHeight="
                    + StatusBarUtil.getStatusBarHeight(hostActivity));

            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Adds the status bar height to the header, so the header needs a fixed pixel height
            // from the layout. A MATCH_PARENT or WRAP_CONTENT height is a negative constant and
            // would break this sum. This method runs once per created view; a second run would add
            // the height again.
            layoutParams.height += StatusBarUtil.getStatusBarHeight(hostActivity);

            headerLayout.requestLayout();

            // The background copies the enlarged header height so it also covers the status bar
            // area.
            bgView.getLayoutParams().height = layoutParams.height;
            bgView.requestLayout();

            LogUtils.logDebugWithTag(this, "  dp10=" + AppUtil.dpToPx(10.0F) + " height="
                    + layoutParams.height + "  StatusBarHeight="
                    + StatusBarUtil.getStatusBarHeight(hostActivity));
        } else if (2 == mStatusCode) {

            int statueColor = getResources().getColor(R.color.statue_color);
            StatusBarUtil.setStatusBarColorAndFit(hostActivity, statueColor);

        }
    }

    /**
     * initRecyclerView must run first, because buildRecommendList, reached through loadFunData,
     * calls funAdapter without a null check.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.setFragment(this);
        binding.setUnread(headerVisible);
        initRecyclerView();
        loadFunData();
    }

    public void onCountryClick(View v) {
        Intent i = new Intent(hostActivity, CountryHomeUI.class);
        // Request code 111 is matched in onActivityResult to refresh the flag icon and reload.
        startActivityForResult(i, 111);
        SensorsTracker.trackScreenClick("country", "country", "country");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.logDebugWithTag(this, "onActivityResult。。。requestCode===" + requestCode + "  resultCode=" + resultCode);

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            if (countryIcon != null) {
                CountryInfo country = null;
                if (data != null) {
                    // Only a CountryInfo parcelable under "data" is used. Anything else falls back
                    // to the code stored in GlobalStore.
                    Parcelable o = data.getParcelableExtra("data");
                    if (o instanceof CountryInfo)
                        country = (CountryInfo) o;
                }
                updateCountryIcon(country);
                LogUtils.logDebugWithTag(this, "当前货币是。。。1111。。=" + GlobalStore.subtitle.get());
                // The argument is only logged. The call resets to page 1 and reloads the whole
                // feed under the new currency.
                onCurrencyChange("12");
            }
        } else if (requestCode == 349 && resultCode == Activity.RESULT_OK) {
            openNotifications();
        } else if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            startActivity(new Intent(hostActivity, CouponManagerUI.class));
        } else if (requestCode == 98 && resultCode == Activity.RESULT_OK) {
            Intent toPoint = new Intent(hostActivity, FunPointsUI.class);
            hostActivity.startActivity(toPoint);
        }

        if (goodsAdapter != null) {
            goodsAdapter.forwardActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * A given country supplies its own drawable and cod_available flag. With null, the stored code
     * picks the flag, compared ignoring case except for "US", and an unknown code leaves the
     * current icon unchanged. showLoading is then true only for six exact uppercase codes, so "sa"
     * gets the icon but not the flag. showEmpty is set from the code in both branches.
     */
    private void updateCountryIcon(CountryInfo country) {
        String code = GlobalStore.subtitle.get();
        LogUtils.logDebug("走这里了。。。。。。。11111111111=" + (country != null));
        if (country != null) {
            GlobalStore.showLoading.set(country.cod_available == 1);
            countryIcon.setImageResource(country.start_drawable);
        } else {
            if ("SA".equalsIgnoreCase(code)) {
                countryIcon.setImageResource(R.drawable.sa_country_ic);
            } else if ("AE".equalsIgnoreCase(code)) {
                countryIcon.setImageResource(R.drawable.ae_country_ic);
            } else if ("KW".equalsIgnoreCase(code)) {
                countryIcon.setImageResource(R.drawable.kw_country_ic);
            } else if ("BH".equalsIgnoreCase(code)) {
                countryIcon.setImageResource(R.drawable.bh_country_ic);
            } else if ("OM".equalsIgnoreCase(code)) {
                countryIcon.setImageResource(R.drawable.om_country_ic);
            } else if ("QA".equalsIgnoreCase(code)) {
                countryIcon.setImageResource(R.drawable.qa_country_ic);
            } else if ("EG".equalsIgnoreCase(code)) {
                countryIcon.setImageResource(R.drawable.eg_country_ic);
            } else if ("IN".equalsIgnoreCase(code)) {
                countryIcon.setImageResource(R.drawable.in_country_ic);
            } else if ("BY".equalsIgnoreCase(code)) {
                countryIcon.setImageResource(R.drawable.by_country_ic);
            } else if ("CH".equalsIgnoreCase(code)) {
                countryIcon.setImageResource(R.drawable.ch_country_ic);
            } else if ("CY".equalsIgnoreCase(code)) {
                countryIcon.setImageResource(R.drawable.cy_country_ic);
            } else if ("EE".equalsIgnoreCase(code)) {
                countryIcon.setImageResource(R.drawable.ee_country_ic);
            } else if ("GB".equalsIgnoreCase(code)) {
                countryIcon.setImageResource(R.drawable.gb_country_ic);
            } else if ("IE".equalsIgnoreCase(code)) {
                countryIcon.setImageResource(R.drawable.ie_country_ic);
            } else if ("NL".equalsIgnoreCase(code)) {
                countryIcon.setImageResource(R.drawable.nl_country_ic);
            } else if ("PL".equalsIgnoreCase(code)) {
                countryIcon.setImageResource(R.drawable.pl_country_ic);
            } else if ("RU".equalsIgnoreCase(code)) {
                countryIcon.setImageResource(R.drawable.ru_country_ic);
            } else if ("SE".equalsIgnoreCase(code)) {
                countryIcon.setImageResource(R.drawable.se_country_ic);
            } else if ("US".equals(code)) {
                countryIcon.setImageResource(R.drawable.us_country_ic); //美国
            }
            GlobalStore.showLoading.set("SA".equals(code) || "AE".equals(code)
                    || "KW".equals(code) || "QA".equals(code)
                    || "OM".equals(code) || "BH".equals(code)
            );
        }
        GlobalStore.showEmpty.set("SA".equals(code));
    }


    /**
     * Delivered on the main thread for the "currency_change" tag, as well as called directly after
     * a country is picked.
     */
    @Subscribe(
            tags = @Tag("currency_change"),
            thread = EventThread.MAIN_THREAD
    )

    //修改货币符号请求数据
    public void onCurrencyChange(String event) {
        LogUtils.logDebug("货币改变了。。6666666。。onCurrencyChange。。" + event);
        // Clears the static flash-sale stop flag so the countdown section refreshes with the new
        // data.
        Fun3FlashSaleBean.isNeedStopRefresh = false;
        pageIndex = 1;
        loadFunData();
    }

    //加载所有的banner、6个活动图标、秒杀、等商品数据
    private void loadFunData() {
        // Returns when called before the view exists. Best groups are fetched alongside the index
        // request, not chained to it.
        if (binding == null || refreshLayout == null) {
            return;
        }
        loadBestGroups();
        refreshLayout.setRefreshing(true);
        //加载首页的所有活动列表商品
        ApiServiceProvider.getApiService().getFunIndex().observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<FunBean, ObservableSource<List<GoodsListItemBean>>>() {
                    @Override
                    public ObservableSource<List<GoodsListItemBean>> apply(FunBean data)
                    {
                        funBean = data;
                        FunBean.FunRecommendBean bean = funBean.recommend; //接口返回的二级推荐商品数据
                        if (bean != null) {
                            recommendId = bean.recommend_id;
                        }
                        updateGoodsCategory();
                        // The category is recommendId when non-empty, otherwise categoryId.
                        // page_index is forced to 1 because this path always loads the first page.
                        params.put("category_id", !TextUtils.isEmpty(recommendId) ? recommendId : categoryId);
                        params.put("page_index", 1);
                        buildRecommendList();

                        return ApiServiceProvider.getApiService().getGoodsList(params, recommendId);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new BaseObserver() {
            @Override
            protected void onNext1(Object o) {
                onGoodsList((List<GoodsListItemBean>) o);
            }

            protected void onGoodsList(List<GoodsListItemBean> goodsList)
            {
                refreshLayout.setRefreshing(false);
                // The goods list is about to be replaced, so best groups are inserted again from
                // the first one.
                bestGroupIndex = 0;
                FirstFragment.this.onGoodsLoaded(goodsList, 1);
                //统计事件
                AppsFlyerTracker.logListView(recommendId);
            }

            @Override
            protected void onError1(Throwable e) {
                // A failure of either chained request lands here. The full-page retry view is
                // shown only when no header components were parsed, so cached headers stay on
                // screen otherwise.
                refreshLayout.setRefreshing(false);
                if (pageIndex > 1) {
                    --pageIndex; //请求失败，回退页数
                }
                //显示重试页面
                if (!componentParser.hasComponents) {
                    // The retry callback calls loadFunData directly without resetting pageIndex.
                    View retryView = showNetworkError(() -> loadFunData());
                    adjustTopMargin(retryView, showRetry);
                }
            }
        });
    }


    private void updateGoodsCategory() {
        if (goodsAdapter != null) {
            goodsAdapter.setKeyword(TextUtils.isEmpty(recommendId) ? categoryId : recommendId);
        }
    }

    //解析顶部的组件数据并设置到列表
    private void buildRecommendList() {
        if (funBean != null) {
            items.clear(); //在创建之前先移除所有的
            componentParser.parseComponents(funBean, items); //把顶部组件的数据源赋值
            componentParser.clearItems(items);
            headSize = items.size(); //集合size:头部数据占得位置position

            funAdapter.setHeaderCount(headSize);

            LogUtils.logDebug("推荐列表1111111位置mRecommendPosition=" + headSize);
            recommendCountEven = headSize % 2 == 0;  //头部条目个数的奇偶性
            funAdapter.setItems(items); //设置列表的数据源
        }
    }

    /**
     * Two-span grid in which each bean class is routed to its binder. bannerBinder,
     * flashSaleBinder and goodsAdapter survive repeated calls. funAdapter, its listeners and the
     * item decoration are created only on the first call, so decorations never stack.
     */
    private void initRecyclerView() {
        gridLayoutManager = new GridLayoutManager(hostActivity, 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        // Stops a multi-touch gesture from being split across different grid children.
        recyclerView.setMotionEventSplittingEnabled(false);

        //先创建adapter
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(10);
        //banner
        if (bannerBinder == null) {
            bannerBinder = new FunBannerBinder(hostUi, position);
        }
        multiTypeAdapter.register(Fun1BannerBean.class, bannerBinder);

        // Built before any response, so recommendId is still empty and the keyword comes from
        // categoryId.
        shareBinder = new Fun9ShareBind(hostActivity, this, TextUtils.isEmpty(recommendId) ? categoryId : recommendId);
        multiTypeAdapter.register(Fun9ShareBean.class, shareBinder);
        //两个活动图片

        multiTypeAdapter.register(Fun10OnePullTwoBean.class, new FunPullTwoBinder(hostActivity));

        //视图三
        //6个文字图片
        multiTypeAdapter.register(Fun2IconBean.class, new FunIconBinder(this, hostActivity, position)); //第二个文字
        //视图四
        //倒计时
        if (flashSaleBinder == null) {
            flashSaleBinder = new FunFlashSaleBinder(this, hostUi, position);
        }
        multiTypeAdapter.register(Fun3FlashSaleBean.class, flashSaleBinder);
        multiTypeAdapter.register(FunContentItemBean.class, new FunSimpleImgBinder(hostUi, position));
        //视图五
        multiTypeAdapter.register(Fun5DoubleImgBean.class, new FunDoubleImgBinder(hostUi, position));
        //视图六
        multiTypeAdapter.register(Fun6HorizontalListBean.class, new Fun6HorizontalListItemBind(hostUi));

        //视图七2个图片(双列)
        if (goodsAdapter == null) {
            // The source tag is 1-based, so position 0 gives "home1".
            goodsAdapter = new GoodsGridAdapter(hostUi, this, "home" + (position + 1), recommendId);
        }
        multiTypeAdapter.register(GoodsListItemBean.class, goodsAdapter);
        //精选分组
        multiTypeAdapter.register(BestGroupBean.class, new BestGroupAdapter(this, hostActivity));

        if (funAdapter == null) {
            // Shares the MultiTypeAdapter's item list, so changes to funAdapter.getItems() are
            // what the binders render.
            funAdapter = new FunFragmentAdapter(multiTypeAdapter, multiTypeAdapter.getItems());
            funAdapter.setLoadMoreEnabled(true);
            recyclerView.setAdapter(funAdapter);

            // Clears paging, the header fade and scroll state, restarts the share animation and
            // marks banner data as pending before reloading.
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    //下拉刷新的时候重置数据
                    pageIndex = 1;
                    updateHeaderAlpha(0, 1);
                    scrollOffset = 0;
                    if (shareBinder != null)
                        shareBinder.resetAnimation();
                    if (bannerBinder != null)
                        bannerBinder.setDataPending(true);
                    loadFunData();
                }
            });

            funAdapter.setOnLoadMoreListener(new LoadMoreView.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    //滑动到底部自动加载商品
                    ++pageIndex;
                    loadGoods(1);
                }
            });

            recyclerView.setAdapter(funAdapter);
            // The decoration below treats a span size of 2 as a full-width row.
            spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            //recyclerView的item之间的间隔,span=2跨行。
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
                {
                    // Items that span both columns get no offset. For single-span items, the gap
                    // side depends on adapter position parity combined with the header parity, so
                    // the two columns get HALF_UNIT and HALF_UNIT/2. The gap is on the right when
                    // GlobalStore.rightToLeft is true and on the left otherwise.
                    final int itemPos = parent.getChildAdapterPosition(view);

                    if (2 == spanSizeLookup.getSpanSize(itemPos)) return; //跨行的占满一行

                    if (GlobalStore.rightToLeft) {
                        if (recommendCountEven) { //头部条目的个数为偶数
                            if (itemPos % 2 == 0) { //数据源下标是偶数
                                //设置四个边方向上的间距
                                outRect.set(0, 0, DimenConstants.HALF_UNIT, 0);
                            } else {
                                //设置四个边方向上的间距
                                outRect.set(0, 0, DimenConstants.HALF_UNIT / 2, 0);
                            }
                        } else {  //头部条目的个数为奇数
                            if (itemPos % 2 == 0) { //数据源下标是偶数
                                //设置四个边方向上的间距
                                outRect.set(0, 0, DimenConstants.HALF_UNIT / 2, 0);
                            } else {
                                //设置四个边方向上的间距
                                outRect.set(0, 0, DimenConstants.HALF_UNIT, 0);
                            }
                        }

                    } else {

                        if (recommendCountEven) { //头部条目的个数为偶数
                            if (itemPos % 2 == 0) { //数据源下标是偶数
                                //设置四个边方向上的间距
                                outRect.set(DimenConstants.HALF_UNIT, 0, 0, 0);
                            } else {
                                //设置四个边方向上的间距
                                outRect.set(DimenConstants.HALF_UNIT / 2, 0, 0, 0);
                            }
                        } else {  //头部条目的个数为奇数
                            if (itemPos % 2 == 0) { //数据源下标是偶数
                                //设置四个边方向上的间距
                                outRect.set(DimenConstants.HALF_UNIT / 2, 0, 0, 0);
                            } else {
                                //设置四个边方向上的间距
                                outRect.set(DimenConstants.HALF_UNIT, 0, 0, 0);
                            }
                        }

                    }
                }
            });
        }

    }

    //商品条目的宽高
    public int[] getMeasuredSize() {
        return goodsAdapter != null ? goodsAdapter.measuredSize : null;
    }

    //加载recommend2级分类下面的所有list的商品数据
    public void loadGoods(final int loadType) {

        if (pageIndex == 1) {
            refreshLayout.setRefreshing(true);
        }
        params.put("page_index", pageIndex);
        params.put("third_category_id", recommendId);
        ApiServiceProvider.getApiService().getGoodsList(params, recommendId).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new BaseObserver() {
            @Override
            protected void onNext1(Object o) {
                onGoodsList((List<GoodsListItemBean>) o);
            }

            protected void onGoodsList(List<GoodsListItemBean> goodsList) {
                refreshLayout.setRefreshing(false);
                onGoodsLoaded(goodsList, loadType);
            }

            @Override
            protected void onError1(Throwable e) {
                refreshLayout.setRefreshing(false);
                if (pageIndex > 1) {
                    --pageIndex; //请求失败，回退页数
                }
            }
        });
    }

    /**
     * Walks the sorted groups from bestGroupIndex and inserts each at headSize + place - 1. It
     * stops at the first place that reaches min(pageIndex * 20 + 1, item count) and skips place 0.
     * For example, with headSize 4, pageIndex 1, 50 items and places 3, 10, 25: the limit is 21,
     * so the groups go in at 6 and 13, and 25 stops the loop with bestGroupIndex 2. Page 2 raises
     * the limit to 41 and inserts the group at place 25.
     */
    private void insertBestGroups() {
        if (!ListUtils.isNotEmpty(bestGroups))
            return;

        final int bestSize = bestGroups.size();
        int start = -1;

        if (bestGroupIndex >= bestSize)
            return;

        int i = bestGroupIndex;
        for (; i < bestSize; i++) {
            final BestGroupBean bGBean = bestGroups.get(i);
            final int place = FormatUtil.parseIntSafe(bGBean.group_place);

            LogUtils.logDebug("firstfragment :" + (funAdapter.getItemCount() - funAdapter.getDataCount() + items.size() - headSize) + " mHeadSize" + headSize);

            if (place >= Math.min(pageIndex * 20 + 1, funAdapter.getItemCount()))
                break;
            else if (place == 0)
                continue;

            // start only flags that some group passed the checks; its value is not read later.
            if (start == -1) { //首个插入的位置
                start = headSize + place - 1;
            }
            // A group whose target index is past the end of the list is skipped, yet still counted
            // as handled once the index advances.
            if (funAdapter.getItems().size() > headSize + place - 1) {
                funAdapter.getItems().add(headSize + place - 1, bGBean);
            }

        }
        if (start != -1) {
            funAdapter.resetInsertStart();
            funAdapter.notifyDataSetChanged();
            bestGroupIndex = i;
        }
    }

    private void onGoodsLoaded(List<GoodsListItemBean> goods, int updateMode) {
        // A null, empty or single-item page is ignored and the current list stays.
        if (!ListUtils.isNotEmpty(goods) || goods.size() <= 1)
            return;

        final boolean hasCountDown = GoodsListHelper.updateCountDowns(goods);
        if (hasCountDown && countDownManager == null && hostActivity instanceof BaseUI) {
            countDownManager = new CountDownListManager((BaseUI) hostActivity);
        }

        // Replaces the scratch list with just this page's goods; the header items put there by
        // buildRecommendList are dropped from it.
        items.clear();
        items.addAll(goods);
        funAdapter.updateData(items, true);
        insertBestGroups(); //精选分组

        if (countDownManager != null) {
            // Given the adapter's list after best groups are inserted. Timers resume only when
            // this page has countdowns.
            countDownManager.setItems(funAdapter.getItems());
            if (hasCountDown)
                countDownManager.resume();
        }

    }

    @Override
    public void hideErrorView(boolean retryRequest) {
        // The super call runs only for a MainActivity host. A retry request restarts from page 1
        // with banner data marked pending.
        if (suppressRefresh) return;

        if (hostUi != null && hostUi instanceof MainActivity) {
            super.hideErrorView(retryRequest);
        }

        if (retryRequest) {
            pageIndex = 1;
            if (bannerBinder != null)
                bannerBinder.setDataPending(true);
            loadFunData();
        }
    }

    /**
     * Falls back to the bundled string when the configured placeholder is empty. Does nothing
     * before the binding exists.
     */
    public void updateSearchHint() {
        if (binding != null) {
            binding.searchText.setText(TextUtils.isEmpty(GlobalStore.globalConfig.searchPlaceHolder)
                    ? AppUtil.getStringSafe(R.string.what_are_you_k780)
                    : GlobalStore.globalConfig.searchPlaceHolder);
        }
    }

    public void onSearchClick(View v) {
        SearchUI.start(hostActivity, null);
        SensorsTracker.trackScreenClick("search", "Search", "search");
    }

    public void onMessageClick(View v) {
        // When this returns false the notifications screen opens at once; otherwise a RESULT_OK
        // for request 349 opens it in onActivityResult.
        if (!ActivityStack.startLoginForResult(
                this, hostActivity, "消息中心", 349)) {
            openNotifications();
        }
    }

    /**
     * Sorts ascending by parsed group_place, the order insertBestGroups relies on to break at the
     * first out-of-range group.
     */
    private void loadBestGroups() {
        if(bestGroupsLoaded) return;
        //精选分组数据
        ApiServiceProvider.getApiService().getBestGroups()
                .observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onNext1(Object o) {
                        onBestGroups((List<BestGroupBean>) o);
                    }

                    protected void onBestGroups(List<BestGroupBean> groupBeanList) {
                        bestGroupsLoaded = true;
                        bestGroupIndex = 0;
                        bestGroups = groupBeanList;
                        if (ListUtils.isNotEmpty(bestGroups)) {
                            Collections.sort(bestGroups, new Comparator() {
                                @Override
                                public int compare(Object o1, Object o2) {
                                    return compareGroups((BestGroupBean) o1, (BestGroupBean) o2);
                                }

                                public int compareGroups(BestGroupBean p1, BestGroupBean p2) {
                                    return FormatUtil.parseIntSafe(p1.group_place)
                                            - FormatUtil.parseIntSafe(p2.group_place);
                                }
                            });
                        }
                    }
                });
    }

    private void openNotifications() {
        startActivity(new Intent(hostActivity, NotificationThemeListUI.class));
        SensorsTracker.trackScreenClick("message", "message", "message");
    }

    @Override
    public void onDetach() {
        // Pairs with the register call in onViewInflated so the bus stops delivering to a detached
        // fragment.
        RxBus.get().unregister(this);
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.logDebugWithTag(this, "onHiddenChanged()。。。111111111。。。" + hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleHint) {
        super.setUserVisibleHint(isVisibleHint);
        LogUtils.logDebugWithTag(this, "setUserVisibleHint()。。222222。。。。" + isVisibleHint);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logDebugWithTag(this, "onResume()。。。444444444444。。");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.logDebug("FirstFragment。。。。onStop()。。。。。3333333()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.logDebug("FirstFragment。。。。onDestroy()。。。。。444444444()");
    }

    /**
     * Sets only "pos", so is_request reads false and id reads null in onAttach.
     */
    public static FirstFragment newInstance(int pos) {
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        FirstFragment fragment = new FirstFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * 让列表滑动到顶部
     */
    public void scrollToTop() {
        if (gridLayoutManager != null) {
            LogUtils.logDebug("滚动了。。。。。" + scrollToggle + " " + recyclerView.getY() +
                    "  tansy=" + recyclerView.getTranslationY() + "  scrolly=" + recyclerView.getScrollY() + "  vy=" + recyclerView.computeVerticalScrollOffset());

            if (scrollToggle) {
                gridLayoutManager.scrollToPosition(0);
            } else {
                gridLayoutManager.scrollToPosition(0);
            }

            updateHeaderAlpha(0, 1);

            scrollToggle = !scrollToggle;

        }
    }
}
