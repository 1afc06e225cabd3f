/*
 * Runs the account tab: a RecyclerView whose header shows account counters and shortcuts, followed
 * by paged recommended products, under a title bar that fades in as the header scrolls away.
 * onViewInflated builds the title bar, icons and scroll listener, then initData registers with
 * RxBus, builds the adapter and header and attaches both. onStart and onHiddenChanged fetch
 * account data into the observable fields the header binds to, while getErrorView fetches product
 * pages. Navigation that needs a login stores its destination in pendingTarget, and
 * onActivityResult resumes it by request code.
 */
package com.dalsalor.maxnina.work.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.Action;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.MyApp;
import com.dalsalor.maxnina.base.adapter.ItemBinder;
import com.dalsalor.maxnina.base.adapter.LoadMoreView;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.adapter.divider.CustomThreeDecoration;
import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.base.rxbus.RxBus;
import com.dalsalor.maxnina.base.rxbus.annotation.Subscribe;
import com.dalsalor.maxnina.base.rxbus.annotation.Tag;
import com.dalsalor.maxnina.base.rxbus.thread.EventThread;
import com.dalsalor.maxnina.databinding.FragFourBinding;
import com.dalsalor.maxnina.databinding.HeadMeLayoutBinding;
import com.dalsalor.maxnina.databinding.ItemGoodsDetailsRecommendBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.FragmentEvent;
import com.dalsalor.maxnina.tools.ActivityStack;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.tools.PreferenceUtil;
import com.dalsalor.maxnina.tools.StatusBarUtil;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import com.dalsalor.maxnina.work.analytics.SensorsEvents;
import com.dalsalor.maxnina.work.coupon.CouponManagerUI;
import com.dalsalor.maxnina.work.home.dialog.FivePercentCouponDesDialogFragment;
import com.dalsalor.maxnina.work.home.domain.AccountInfoBean;
import com.dalsalor.maxnina.work.login.domain.RxSendParametBean;
import com.dalsalor.maxnina.work.login.ui.LoginUI;
import com.dalsalor.maxnina.work.notification.NotificationThemeListUI;
import com.dalsalor.maxnina.work.order.ui.OrderListUI;
import com.dalsalor.maxnina.work.other.config.GlobalConfigLoader;
import com.dalsalor.maxnina.work.personal.address.AddressListUI;
import com.dalsalor.maxnina.work.personal.phone.BindPhoneUI;
import com.dalsalor.maxnina.work.personal.points.FunPointsUI;
import com.dalsalor.maxnina.work.personal.ratting.MyRatingUI;
import com.dalsalor.maxnina.work.personal.recently.RecentlyUI;
import com.dalsalor.maxnina.work.personal.setting.SetPasswordUI;
import com.dalsalor.maxnina.work.personal.setting.SettingUI;
import com.dalsalor.maxnina.work.personal.ticket.FaqUI;
import com.dalsalor.maxnina.work.personal.ticket.TicketListUI;
import com.dalsalor.maxnina.work.personal.userinfo.ProfileUserInfoUI;
import com.dalsalor.maxnina.work.personal.wallet.WalletUI;
import com.dalsalor.maxnina.work.product.GoodsListHelper;
import com.dalsalor.maxnina.work.product.domain.BaseListItemBean;
import com.dalsalor.maxnina.work.viewmodel.WishlistItemPresenter;
import com.dalsalor.maxnina.work.widget.img.ImageViewClickToTop;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FourFragment extends BaseFragment<FragFourBinding> {

    /**
     * Public and static, so one value is shared by every instance; while true, requestAccountInfo
     * skips its 30-second throttle, and each successful response sets it back to false.
     */
    public static boolean needsRefresh = true;
    private HeadMeLayoutBinding headerBinding;
    private TextView titleView;
    /**
     * Current header scroll position as computed in onScrolled, shifted by scrollThreshold; a
     * value at or below zero means the title bar is fully transparent.
     */
    private int scrollOffset;
    /**
     * Negative half the action bar height, e.g. -28 for a 56 px bar, so the title only starts
     * fading in once the header has moved up by that much.
     */
    private int scrollThreshold;
    /**
     * Status passed to OrderListUI.start: 0 all, 1 unpaid, 2 processing, 3 shipped, 4 completed,
     * as mapped in onOrderTabClick.
     */
    private int orderStatus;
    private WishlistItemPresenter productAdapter;
    private SimpleAdapter<BaseListItemBean> listAdapter;
    private ImageViewClickToTop backToTopView;
    /**
     * Counters shown by the header, which receives this fragment through setFragment; they hold
     * "0" when logged out or when the response field is empty.
     */
    public ObservableField<String> couponCount;
    public ObservableField<String> pendingOrderCount;
    public ObservableField<String> pointsCount;
    public ObservableField<String> ticketCount;
    /**
     * Whether the settings icon is the white variant; it is handed to the fragment layout as its
     * unread variable and flipped when the title alpha crosses 0.5.
     */
    public ObservableBoolean isVerified;
    public ObservableBoolean isIconWhite;
    private AccountInfoBean accountInfo;
    /**
     * Keeps requestAccountInfo to one request in flight; cleared on both success and error.
     */
    private boolean isRequestingInfo;
    /**
     * Keeps getErrorView to one product page request in flight.
     */
    private boolean isLoadingList;
    /**
     * Last requested product page; 0 means the next request fetches page 1.
     */
    private int pageIndex;
    private ClickHandler clickHandler;
    private boolean hasStatusBarPadding;
    private RecyclerView recyclerView;

    /**
     * Value passed to BindPhoneUI.start to tell it which header row was tapped.
     */
    private String bindSource;
    /**
     * Query for the recommendation request; page_size and type are set once in initData and
     * page_index is overwritten before each request.
     */
    private ArrayMap<String, String> requestParams;
    /**
     * Request code used when pendingTarget is opened, both directly and after login; -1 means no
     * result is expected.
     */
    private int pendingRequestCode;
    /**
     * Screen to open after a login round trip; onActivityResult reads it for request code 576, so
     * each click handler sets it before asking for login.
     */
    private Class pendingTarget;
    /**
     * False after an empty first product page; while false the scroll listener does nothing and
     * the recommend title stays hidden.
     */
    private boolean hasListItems;
    /**
     * Set at construction and on each successful account response; requestAccountInfo compares it
     * with the clock for its 30 000 ms throttle.
     */
    private long lastRequestTime;
    private boolean isLoaded;
    /**
     * Shared page properties filled once by the static block with title and screen-name keys; a
     * JSONException there is only printed.
     */
    private static final JSONObject trackingProps = new JSONObject();

    static {
        try {
            trackingProps.put("$title", "Me页面");
            trackingProps.put("$screen_name", "Me页面");
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    public FourFragment() {
        // Starting at creation time means a requestAccountInfo call in the first 30 seconds goes
        // through only while needsRefresh is true.
        lastRequestTime = System.currentTimeMillis();
        scrollThreshold = -(AppUtil.getActionBarHeight() / 2);
        // scrollOffset starts at the value that stands for the list being at its top.
        scrollOffset = scrollThreshold;
        orderStatus = 0;
        hasStatusBarPadding = false;
        isLoaded = false;
        couponCount = new ObservableField<>("0");
        pendingOrderCount = new ObservableField<>("0");
        pointsCount = new ObservableField<>("0");
        ticketCount = new ObservableField<>("0");
        isVerified = new ObservableBoolean(false);
        isIconWhite = new ObservableBoolean(true);
        bindSource = "";
        isLoadingList = false;
        requestParams = new ArrayMap();
        hasListItems = true;
        pageIndex = 0;
        isRequestingInfo = false;
    }

    /**
     * Stores pos in the arguments bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static FourFragment newInstance(int pos) {
        Bundle extras = new Bundle();
        extras.putInt("pos", pos);
        FourFragment fragment = new FourFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_four;
    }

    @Override
    protected void onViewInflated(Bundle bundle) {
        LogUtils.logDebug("order hahah initView");
        // The check-in tip flag can only be turned off here: it is reread from preferences only
        // while still true, and a stored value other than "1" clears it.
        if (GlobalStore.enabled.get()) {
            GlobalStore.enabled.set(TextUtils.equals("1", (String) PreferenceUtil.getValue("check_in_tip_show", "1")));
        }
        // initTitleBar must run before adjustIconMargins, which reads the title height set there.
        initTitleBar();
        adjustIconMargins();
        recyclerView = binding.recyclerView;
        setupBackToTop();
        // setupScrollListener also creates clickHandler, which initData later passes to the header
        // binding.
        setupScrollListener();
    }

    private void setupScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Cached once when the listener is created; used as the full fade distance.
            private float actionBarHeight = (float) AppUtil.getActionBarHeight();


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // After an empty first page hasListItems is false and scrolling leaves the title
                // unchanged.
                if (FourFragment.this.hasListItems) {
                    View firstView = FourFragment.this.recyclerView.getChildAt(0);

                    if (firstView != null) {
                        int firstPosition = FourFragment.this.recyclerView.getChildLayoutPosition(firstView);
                        // Once the header at position 0 has scrolled off, the offset stays at its
                        // last value instead of being recomputed from another row.
                        if (firstPosition != 0) {
                            return;
                        }

                        // Offset is how far the header top has moved up, shifted by
                        // scrollThreshold; with a 56 px bar, a top of -84 gives -28 + 84 = 56,
                        // where the title becomes fully opaque.
                        FourFragment.this.scrollOffset = FourFragment.this.scrollThreshold + firstView.getTop() * -1;
                    }

                    // Below the bar height the alpha follows the offset in either direction;
                    // scrolling down past it pins the title at full alpha; scrolling up while
                    // still past it changes nothing.
                    boolean scrollDown = dy > 0;
                    if (scrollDown && FourFragment.this.scrollOffset <= actionBarHeight) {
                        FourFragment.this.updateTitleAlpha(FourFragment.this.scrollOffset, actionBarHeight);
                    } else if (scrollDown && FourFragment.this.scrollOffset > actionBarHeight) {
                        // 1 over 1.0 gives alpha 1 and icon progress 1, a fully opaque title and
                        // icons.
                        FourFragment.this.updateTitleAlpha(1, 1.0F);
                    } else if (!scrollDown && FourFragment.this.scrollOffset > actionBarHeight) {
                    } else if (!scrollDown && FourFragment.this.scrollOffset <= actionBarHeight) {
                        FourFragment.this.updateTitleAlpha(FourFragment.this.scrollOffset, actionBarHeight);
                    }
                }

            }
        });
        this.clickHandler = new FourFragment.ClickHandler();
        this.binding.setClickEvent(this.clickHandler);
    }

    /**
     * Alpha is the offset over the bar height, with negative offsets clamped to 0. The icons fade
     * out over the first half of that distance and back in over the second: with a 56 px bar,
     * offset 14 gives alpha 0.25 and progress 0.5, offset 28 gives 0.5 and 0, offset 42 gives 0.75
     * and 0.5.
     */
    private void updateTitleAlpha(int offset, float actionBarHeight) {
        offset = offset < 0 ? 0 : offset;
        float alpha = (float) Math.abs(offset) / Math.abs(actionBarHeight);
        // Skips all work when the alpha is unchanged; does nothing before initTitleBar sets
        // titleView.
        if (this.titleView != null && (double) this.titleView.getAlpha() != (double) alpha) {
            float progress;
            if ((float) offset <= Math.abs(actionBarHeight) / 2.0F) {
                progress = (float) offset / (Math.abs(actionBarHeight) / 2.0F);
                progress = 1.0F - progress;
            } else {
                progress = (float) offset / (Math.abs(actionBarHeight) / 2.0F);
                progress -= 1.0F;
            }

            binding.ivRight.setAlpha(progress);
            binding.ivLeft.setAlpha(progress);
            // The icon is swapped only when the alpha crosses 0.5, comparing the old title alpha
            // with the new one, so the grey icon shows over the opaque bar and the white one over
            // the header.
            if ((double) this.titleView.getAlpha() < 0.5D && (double) alpha >= 0.5D) {
                binding.ivRight.setImageResource(R.drawable.me_setting_grey_icon);
                this.isIconWhite.set(false);
            } else if ((double) this.titleView.getAlpha() >= 0.5D && (double) alpha < 0.5D) {
                binding.ivRight.setImageResource(R.drawable.me_setting_white_icon);
                this.isIconWhite.set(true);
            }

            // Set last, since the crossing checks above need the previous alpha.
            this.titleView.setAlpha(alpha);
        }
    }


    /**
     * Sizes the title bar to full width (-1 is MATCH_PARENT) and action bar height. When the
     * MainActivity host draws under a transparent status bar, the height grows by the status bar
     * and the same amount becomes top padding, and hasStatusBarPadding records this for the header
     * in initData. Other hosts keep the layout height.
     */
    private void initTitleBar() {
        titleView = binding.titleBar;

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) titleView.getLayoutParams();
        params.width = -1;
        if (this.hostActivity instanceof MainActivity) {
            if (((MainActivity) this.hostActivity).statusBarTransparent) {
                hasStatusBarPadding = true;
                params.height = AppUtil.getActionBarHeight() + StatusBarUtil.getStatusBarHeight((Context) hostActivity);
                this.titleView.setPaddingRelative(0, StatusBarUtil.getStatusBarHeight((Context) hostActivity), 0, 0);
            } else {
                params.height = AppUtil.getActionBarHeight();
            }
        }
    }

    /**
     * Centres 38 dp icons vertically in the action bar: with a 168 px bar and 114 px icon the top
     * margin is 84 - 57 = 27, plus the status bar height when initTitleBar made the bar taller.
     * End margins of 7 dp and 45 dp place ivRight at the edge and ivLeft beside it.
     */
    private void adjustIconMargins() {
        binding.setUnread(isIconWhite);
        int topMargin = ((FrameLayout.LayoutParams) titleView.getLayoutParams()).height;
        int margin = AppUtil.getActionBarHeight() / 2 - AppUtil.dpToPx(38.0F) / 2;
        if (topMargin > AppUtil.getActionBarHeight()) {
            margin += StatusBarUtil.getStatusBarHeight(MyApp.getAppContext());
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.ivRight.getLayoutParams();
        FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) binding.ivLeft.getLayoutParams();
        lp.setMargins(0, margin, 0, 0);
        lp.setMarginEnd(AppUtil.dpToPx(7.0F));
        lp1.setMargins(0, margin, 0, 0);
        lp1.setMarginEnd(AppUtil.dpToPx(45.0F));
    }

    /**
     * Adds a back-to-top button over the root layout. Its action resets the title to transparent
     * and scrollOffset to the top value, since the jump would otherwise leave the title in its
     * scrolled state.
     */
    private void setupBackToTop() {
        backToTopView = new ImageViewClickToTop(hostActivity);
        baseBinding.rootLayout.addView(backToTopView);
        binding.setImage(backToTopView);
        backToTopView.setAction(new Action() {
            @Override
            public void execute() {
                FourFragment.this.updateTitleAlpha(0, 1.0F);
                FourFragment.this.scrollOffset = FourFragment.this.scrollThreshold;
                LogUtils.logDebug("这里触发了： " + scrollOffset);
            }
        });
    }

    /**
     * Builds the product adapter. The load-more listener fetches the next page through
     * getErrorView, and the page size of 21 matches the page_size sent in requestParams.
     */
    private void setupProductList() {
        this.productAdapter = new WishlistItemPresenter(hostActivity, "me", "me", this, 768);
        listAdapter = AdapterFactory.createAdapter(this.hostActivity, recyclerView, 32, R.layout.item_goods_details_recommend, this.productAdapter, 0);
        productAdapter.setListType(6);
        listAdapter.setDeadlineEnabled(true);
        listAdapter.setOnLoadMoreListener(new LoadMoreView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                FourFragment.this.getErrorView();
            }
        });
        listAdapter.setPageSize(21);
        listAdapter.setItemBinder(new ItemBinder<BaseListItemBean>() {
            @Override
            public void onBind(BaseListItemBean item, int position, android.databinding.ViewDataBinding binding) {
                // Other row types keep their default binding; only recommendation rows get an
                // image load here.
                if (!(binding instanceof ItemGoodsDetailsRecommendBinding)) {
                    return;
                }
                ItemGoodsDetailsRecommendBinding goodsBinding = (ItemGoodsDetailsRecommendBinding) binding;
                ImageLoadHelper.loadImage(goodsBinding.threeItemImageView, item.image);
            }
        });
        recyclerView.addItemDecoration(new CustomThreeDecoration());
    }

    @Override
    protected void initData(Bundle bundle) {
        // Registered here and unregistered in onDestroy, so the Subscribe methods only receive
        // events between the two.
        RxBus.get().register(this);

        requestParams.put("page_size", "21");
        requestParams.put("type", "me");
        // The params are set before the adapter exists, since its load-more listener requests
        // pages with them.
        setupProductList();

        // Inflated with the RecyclerView as parent but not attached, so the root gets layout
        // params; the adapter adds it as the header.
        headerBinding = HeadMeLayoutBinding.inflate(this.hostActivity.getLayoutInflater(), recyclerView, false);
        this.headerBinding.setFragment(this);
        this.headerBinding.setClickEvent(this.clickHandler);
        // Matches the taller title bar from initTitleBar so the header content is not hidden under
        // the status bar.
        if (this.hasStatusBarPadding) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.headerBinding.headContainer.getLayoutParams();
            params.height += StatusBarUtil.getStatusBarHeight((Context) hostActivity);
        }
        listAdapter.setHeaderView(this.headerBinding.getRoot());
        recyclerView.setAdapter(listAdapter);
    }


    /**
     * Opens login only when no user is logged in; taps while logged in do nothing.
     */
    public void onLoginClick(View view) {
        if (!GlobalStore.loggedInFlag.get()) {
            this.startActivity(new Intent(this.hostActivity, LoginUI.class));
            SensorsEvents.addPrice("isLogin", true);
        }
    }

    /**
     * Handles the header rows. bindSource, pendingRequestCode and pendingTarget are reset first so
     * a value from an earlier click never reaches onActivityResult. Rows that need a login call
     * startLoginForResult with code 576; when it returns false the target opens at once, otherwise
     * the 576 branch of onActivityResult opens it after RESULT_OK. Recently viewed, FAQ and
     * unknown ids skip the login check.
     */
    public void onItemClick(View view) {
        boolean needsLogin = true;
        this.bindSource = "";
        this.pendingRequestCode = -1;
        Intent intent = new Intent();
        this.pendingTarget = null;
        switch (view.getId()) {
            // Both phone-related rows return early through checkBindPhone, which does its own
            // login check.
            case R.id.ctl_item_member:
                this.bindSource = "Verify Member";
                this.checkBindPhone();
                FirebaseTracker.logSelectContent("Me页面点击事件", "点击Verify Member");
                return;
            case R.id.llo_item_phone:
                this.bindSource = "Bind";
                this.checkBindPhone();
                FirebaseTracker.logSelectContent("Me页面点击事件", "点击Phone");
                return;
            case R.id.tv_coupon:
            case R.id.tv_coupons_num:
                this.pendingTarget = CouponManagerUI.class;
                FirebaseTracker.logSelectContent("Me页面点击事件", "点击Coupon");
                break;
            case R.id.tv_item_address:
                this.pendingTarget = AddressListUI.class;
                SensorsEvents.addPrice("isAddress", true);
                FirebaseTracker.logSelectContent("Me页面点击事件", "点击Address");
                break;
            case R.id.tv_item_fun_points:
            case R.id.tv_points_num:
                this.pendingTarget = FunPointsUI.class;
                // 579 makes onActivityResult copy a returned phone number into GlobalStore.mobile.
                this.pendingRequestCode = 579;
                FirebaseTracker.logSelectContent("Me页面点击事件", "点击Fun-point");
                break;
            case R.id.tv_item_recently:
                this.pendingTarget = RecentlyUI.class;
                needsLogin = false;
                break;
            case R.id.tv_item_reviews:
                this.pendingTarget = MyRatingUI.class;
                SensorsEvents.addPrice("isReview", true);
                FirebaseTracker.logSelectContent("Me页面点击事件", "点击Review");
                break;
            case R.id.tv_item_set_password:
                this.pendingTarget = SetPasswordUI.class;
                // Opens straight away with zone and mobile from the last account response, without
                // a login check; nothing opens if no response has arrived yet.
                if (this.accountInfo != null) {
                    SetPasswordUI.start(this.hostActivity, this.accountInfo.zone, this.accountInfo.mobile);
                }
                FirebaseTracker.logSelectContent("me页面设置密码", "点击");
                return;
            case R.id.tv_item_support:
                this.pendingTarget = FaqUI.class;
                FirebaseTracker.logSelectContent("Me页面点击事件", "点击FAQ");
                needsLogin = false;
                break;
            case R.id.tv_item_tickets:
            case R.id.tv_unread_tickets_num:
                this.pendingTarget = TicketListUI.class;
                FirebaseTracker.logSelectContent("Me页面点击事件", "点击Customer Service");
                break;
            case R.id.tv_item_wallet:
                this.pendingTarget = WalletUI.class;
                FirebaseTracker.logSelectContent("Me页面点击事件", "点击Wallet");
                break;
            default:
                needsLogin = false;
                break;
        }

        // Short-circuit order matters: rows that need no login never call startLoginForResult. A
        // -1 request code means Android returns no result for the screen.
        if (!needsLogin || !ActivityStack.startLoginForResult(this, this.hostActivity, "个人中心", 576)) {
            if (this.pendingTarget != null) {
                intent.setClass(this.hostActivity, this.pendingTarget);
                this.startActivityForResult(intent, this.pendingRequestCode);
            }

            if (this.pendingTarget == MyRatingUI.class) {
                FirebaseTracker.logSelectContent("评论商品来源", "Me页面");
            }
        }
    }

    /**
     * Sets pendingTarget first so that, if login is needed, the 576 branch calls this method again
     * afterwards. BindPhoneUI opens only when no mobile number is stored, with code 578 so the
     * bound number comes back to onActivityResult.
     */
    private void checkBindPhone() {
        this.pendingTarget = BindPhoneUI.class;
        if (!ActivityStack.startLoginForResult(this, this.hostActivity, "个人中心", 576)) {
            if (TextUtils.isEmpty(GlobalStore.mobile.get())) {
                BindPhoneUI.start(this.hostActivity, this, this.bindSource, 578);
            }
        }
    }

    /**
     * Maps each order tab to a status and sets pendingTarget so the 576 branch can finish the
     * navigation after login; an unknown id keeps the previous status.
     */
    public void onOrderTabClick(View view) {
        this.pendingTarget = OrderListUI.class;
        this.pendingRequestCode = -1;
        SensorsEvents.addPrice("isOrder", true);
        switch (view.getId()) {
            case R.id.fl_unpaid:
                this.orderStatus = 1;
                FirebaseTracker.logSelectContent("Me页面点击事件", "点击Unpaid");
                break;
            case R.id.tv_all_orders:
                this.orderStatus = 0;
                FirebaseTracker.logSelectContent("Me页面点击事件", "点击All orders");
                break;
            case R.id.tv_completed:
                this.orderStatus = 4;
                FirebaseTracker.logSelectContent("Me页面点击事件", "点击Completed");
                break;
            case R.id.tv_processing:
                this.orderStatus = 2;
                FirebaseTracker.logSelectContent("Me页面点击事件", "点击Processing");
                break;
            case R.id.tv_shipped:
                this.orderStatus = 3;
                FirebaseTracker.logSelectContent("Me页面点击事件", "点击Shipped");
                break;
            default:
                break;
        }

        this.openOrderListIfLogin();
    }

    public void onCouponClick(View view) {
        FirebaseTracker.logSelectContent("5% coupon", "");
        (new FivePercentCouponDesDialogFragment()).show(this.getFragmentManager(), "me_five_percent_coupon");
    }

    /**
     * Shared by onOrderTabClick and the login result path; pendingTarget is OrderListUI on both.
     */
    private void openOrderListIfLogin() {
        if (!ActivityStack.startLoginForResult(this, this.hostActivity, "个人中心", 576)) {
            if (this.pendingTarget != null) {
                OrderListUI.start(this.hostActivity, this.orderStatus, 0, 0);
            }

        }
    }

    /**
     * After the error view is dismissed, reloads global config if needed and then the product
     * list.
     */
    @Override
    public void hideErrorView(boolean showHint) {
        super.hideErrorView(showHint);
        GlobalConfigLoader.loadGlobalConfigIfNeeded();
        refreshData();
    }


    /**
     * With products loaded it only hides the loading and retry views; with an empty adapter it
     * shows the progress bar, unless the last first page was empty, and requests a page.
     */
    private void refreshData() {
        int count = this.listAdapter.getDataCount();
        if (count > 0) {

            if (this.headerBinding != null) {
                hideEmptyViews();
            }
        } else {
            if (this.hasListItems) {
                setPlaceholderVisible(true);
            }

            getErrorView();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Returning to this tab refreshes account data when logged in; requestAccountInfo's
        // throttle decides whether a request is sent.
        super.onHiddenChanged(hidden);
        if (!hidden && GlobalStore.loggedInFlag.get()) {
            LogUtils.logDebug("ceshi FourFragment onHiddenChanged requestMeInfo");
            requestAccountInfo();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Hidden tabs do nothing here; logged-out users get zeroed counters and an empty stored
        // mobile.
        if (!isHidden()) {
            if (GlobalStore.loggedInFlag.get()) {
                LogUtils.logDebug("ceshi FourFragment start requestMeInfo");
                requestAccountInfo();
            } else {
                resetCounters();
            }
        }

    }

    /**
     * Writes only fields that differ from "0" or false, so bound views are not notified without
     * need.
     */
    private void resetCounters() {
        if (!"0".equals(this.couponCount.get())) {
            this.couponCount.set("0");
        }

        if (!"0".equals(this.pendingOrderCount.get())) {
            this.pendingOrderCount.set("0");
        }

        if (!"0".equals(this.pointsCount.get())) {
            this.pointsCount.set("0");
        }

        if (!"0".equals(this.ticketCount.get())) {
            this.ticketCount.set("0");
        }

        if (this.isVerified.get()) {
            this.isVerified.set(false);
        }

        GlobalStore.mobile.set("");
    }

    /**
     * Sends at most one request at a time, and only when needsRefresh is set or more than 30 000
     * ms have passed since the last success. The response is observed on the main thread and the
     * subscription ends on DESTROY. On error only the in-flight flag is cleared, so the throttle
     * state stays as it was and the next onStart tries again.
     */
    private void requestAccountInfo() {
        if (!this.isRequestingInfo && (needsRefresh || System.currentTimeMillis() - this.lastRequestTime > 30000L)) {
            this.isRequestingInfo = true;
            ApiServiceProvider.getApiService().getAccountIndex().observeOn(AndroidSchedulers.mainThread()).compose(this.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new BaseObserver() {
                protected void onNext1(Object bean) {
                    this.applyAccountInfo((AccountInfoBean) bean);
                }


                // Stores the response, clears the throttle state and copies each counter, using
                // "0" for empty fields; the user counts as verified only when verified_user is
                // exactly "1".
                protected void applyAccountInfo(AccountInfoBean accountInfo) {
                    FourFragment.this.accountInfo = accountInfo;
                    FourFragment.this.isRequestingInfo = false;
                    FourFragment.needsRefresh = false;
                    FourFragment.this.lastRequestTime = System.currentTimeMillis();
                    FourFragment.this.couponCount.set(TextUtils.isEmpty(accountInfo.my_coupon) ? "0" : accountInfo.my_coupon);
                    FourFragment.this.pendingOrderCount.set(TextUtils.isEmpty(accountInfo.pending_order_nums) ? "0" : accountInfo.pending_order_nums);
                    FourFragment.this.pointsCount.set(TextUtils.isEmpty(accountInfo.my_points) ? "0" : accountInfo.my_points);
                    FourFragment.this.ticketCount.set(TextUtils.isEmpty(accountInfo.ticket_num) ? "0" : accountInfo.ticket_num);
                    FourFragment.this.isVerified.set(!TextUtils.isEmpty(accountInfo.verified_user) && "1".equals(accountInfo.verified_user));
                    // The card text row shows only when show_password_setting is "1"; 0 is VISIBLE
                    // and 8 is GONE, and visibility is changed only when it differs.
                    if ("1".equals(accountInfo.show_password_setting)) {
                        if (FourFragment.this.headerBinding != null && FourFragment.this.headerBinding.cardText.getVisibility() != 0) {
                            FourFragment.this.headerBinding.cardText.setVisibility(0);
                        }
                    } else if (FourFragment.this.headerBinding != null && FourFragment.this.headerBinding.cardText.getVisibility() != 8) {
                        FourFragment.this.headerBinding.cardText.setVisibility(8);
                    }

                    // Updates the shared mobile value only when it changed.
                    if (!GlobalStore.mobile.get().equals(accountInfo.bind_mobile)) {
                        GlobalStore.mobile.set(accountInfo.bind_mobile);
                    }

                }

                protected int getIsShowError() {
                    return 1;
                }

                public void onError(Throwable e) {
                    FourFragment.this.isRequestingInfo = false;
                    super.onError(e);
                }
            });
        }
    }

    /**
     * Loads the next page of recommended products. pageIndex is raised before the request and sent
     * as page_index: from 0 the first call sends "1", load-more then sends "2". A call while one
     * is in flight is ignored. On error the index is lowered again, so a retry asks for the same
     * page, and a failed first page swaps the progress bar for the retry action.
     */
    public void getErrorView() {
        if (!this.isLoadingList) {
            this.isLoadingList = true;
            ++this.pageIndex;
            this.requestParams.put("page_index", String.valueOf(this.pageIndex));
            ApiServiceProvider.getApiService().getRecommendGoods(this.requestParams, "").observeOn(AndroidSchedulers.mainThread()).compose(this.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new BaseObserver() {
                public void onError(Throwable e) {
                    FourFragment.this.isLoadingList = false;
                    if (FourFragment.this.pageIndex == 1 && FourFragment.this.hasListItems) {
                        FourFragment.this.setPlaceholderVisible(false);
                    }

                    if (FourFragment.this.pageIndex > 0) {
                        --FourFragment.this.pageIndex;
                    }

                }

                protected void onNext1(Object bean) {
                    this.applyList((List) bean);
                }

                protected void applyList(List<? extends BaseListItemBean> items) {
                    // Pages after the first are appended; the first page replaces the list and
                    // hides the loading and retry views.
                    FourFragment.this.showProductList(items, FourFragment.this.pageIndex > 1);
                    FourFragment.this.isLoadingList = false;
                    if (FourFragment.this.pageIndex <= 1) {
                        FourFragment.this.hideEmptyViews();
                    }

                }
            });
        }

    }

    @Subscribe(
            tag = @Tag("currency_change"),
            thread = EventThread.MAIN_THREAD
    )
    public void onCurrencyChange(String event) {
        if (this.hostActivity instanceof MainActivity && this.listAdapter != null) {
            this.listAdapter.clearItems();
            this.pageIndex = 0;
            this.getErrorView();
        }

    }

    /**
     * An empty first page hides the recommend title, resets paging and the title bar to the top
     * state, and sets hasListItems false, which stops the scroll listener. An empty page while
     * appending takes the other branch. Other lists get wishlist states refreshed, restore the
     * title if hidden, and are appended or replace the data depending on append.
     */
    public void showProductList(List<? extends BaseListItemBean> data, boolean append) {
        if (!ListUtils.isNotEmpty(data) && !append) {
            if (this.headerBinding != null) {
                this.headerBinding.recommendTitle.setVisibility(8);
                this.pageIndex = 0;
                this.scrollOffset = this.scrollThreshold;
                this.updateTitleAlpha(0, 1.0F);
                this.hasListItems = false;
            }
        } else {
            GoodsListHelper.refreshCollectStates(data);
            if (!this.hasListItems) {
                this.hasListItems = true;
                if (this.headerBinding.recommendTitle.getVisibility() == 8) {
                    this.headerBinding.recommendTitle.setVisibility(0);
                }
            }

            this.listAdapter.appendData(data, append);
        }

    }

    /**
     * Reached directly when no login is needed, or from the 580 result after login.
     */
    private void openNotifications() {
        this.startActivity(new Intent(this.hostActivity, NotificationThemeListUI.class));
        FirebaseTracker.logSelectContent("消息中心", "个人中心");
    }

    @Subscribe(
            tag = @Tag("login_success"),
            thread = EventThread.MAIN_THREAD
    )
    public void loginSuccessAndSetPhoneState(RxSendParametBean event) {
        // Stores the phone number carried by a login_success event, or an empty string when it is
        // empty.
        GlobalStore.mobile.set(TextUtils.isEmpty(event.phoneNum) ? "" : event.phoneNum);
    }

    public void onDestroy() {
        // Pairs with the register call in initData.
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.logDebug("444444444444。。。。。setUserVisibleHint=" + isVisibleToUser);
    }

    /**
     * Hides both the progress bar and the retry action when either one shows.
     */
    private void hideEmptyViews() {
        if (this.headerBinding.progressBar.getVisibility() == View.VISIBLE || this.headerBinding.bindingAction.getVisibility() == View.VISIBLE) {
            this.headerBinding.progressBar.setVisibility(View.GONE);
            this.headerBinding.bindingAction.setVisibility(View.GONE);
        }

    }

    private void setPlaceholderVisible(boolean showLoading) {
        // Exactly one of the two is visible: the progress bar while loading, the retry action
        // otherwise.
        this.headerBinding.progressBar.setVisibility(showLoading ? View.VISIBLE : View.GONE);
        this.headerBinding.bindingAction.setVisibility(showLoading ? View.GONE : View.VISIBLE);
    }

    /**
     * 576 resumes pendingTarget after a successful login: address list and phone binding have
     * their own start paths, the order list goes through openOrderListIfLogin, and any other
     * target opens with pendingRequestCode. 578 and a successful 579 copy the returned "data"
     * extra into GlobalStore.mobile, 580 opens notifications, 679 refreshes wishlist states of
     * loaded items, and 861 with result -6 switches MainActivity to its home tab. Other codes go
     * to the product adapter.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
        LogUtils.logDebug("lallalalalalla  fourFragment onActivityResult");
        if (requestCode == 576) {
            if (resultCode == Activity.RESULT_OK) {
                if (this.pendingTarget != null) {
                    if (AddressListUI.class == this.pendingTarget) {
                        AddressListUI.start(this.hostActivity, null, "ME", 0);
                        FirebaseTracker.logSelectContent("LoginFrom", "Address");
                    } else if (BindPhoneUI.class == this.pendingTarget) {
                        this.checkBindPhone();
                        FirebaseTracker.logSelectContent("LoginFrom", "Phone");
                    } else {
                        Intent intent = new Intent(this.hostActivity, this.pendingTarget);
                        // The ticket list only logs here and falls through to the start below; the
                        // order list returns before it.
                        if (this.pendingTarget.getSimpleName().equals("TicketListUI")) {
                            FirebaseTracker.logSelectContent("LoginFrom", "Ticket");
                        } else if (this.pendingTarget.getSimpleName().equals("OrderListUI")) {
                            this.openOrderListIfLogin();
                            FirebaseTracker.logSelectContent("LoginFrom", "Order");
                            return;
                        }

                        this.startActivityForResult(intent, this.pendingRequestCode);
                    }
                }
            }
        } else if (requestCode == 580 && resultCode == Activity.RESULT_OK) {
            this.openNotifications();
        } else if (requestCode == 578 && resultCode == Activity.RESULT_OK) {
            if (dataIntent != null) {
                String phoneNum = dataIntent.getStringExtra("data");
                GlobalStore.mobile.set(phoneNum);
            }
        } else if (requestCode == 579) {
            if (resultCode == Activity.RESULT_OK && dataIntent != null) {
                String phoneNum = dataIntent.getStringExtra("data");
                GlobalStore.mobile.set(phoneNum);
            }
        } else if (requestCode == 679) {
            LogUtils.logDebug("lallalalalalla  fourFragment updateCollectStatus REQUEST_CODE_WISHLIST");
            if (ListUtils.isNotEmpty(this.listAdapter.getItems())) {
                GoodsListHelper.refreshCollectStates(this.listAdapter.getItems());
            }
        } else if (requestCode == 861) {
            if (resultCode == -6 && this.hostActivity instanceof MainActivity) {
                ((MainActivity) this.hostActivity).selectHomeTab();
            }
        } else if (this.productAdapter != null) {
            this.productAdapter.handleActivityResult(requestCode, resultCode, dataIntent);
        }

    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marks the saved state so onViewStateRestored can tell a restore from a fresh view.
        outState.putBoolean("mIsRestored", true);
    }

    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // After a restore the list scrolls to the top and scrollOffset is reset, so the title bar
        // matches the list position.
        if (savedInstanceState != null && savedInstanceState.getBoolean("mIsRestored", false)) {
            this.scrollOffset = this.scrollThreshold;
            if (this.recyclerView != null) {
                this.recyclerView.scrollToPosition(0);
            }

        }

    }

    /**
     * Handlers bound to both the fragment layout and the header layout; they share the fragment's
     * paging and pending-navigation state.
     */
    public class ClickHandler {
        public void onRefresh(View view) {
            // Proceeds only when AppUtil.isFastClick() returns true, then reloads from page 1 with
            // the progress bar shown.
            if (AppUtil.isFastClick()) {
                pageIndex = 0;
                setPlaceholderVisible(true);
                getErrorView();
            }

        }

        /**
         * Opens settings with code 861, passing show_password_setting once account data has
         * arrived; no login check.
         */
        public void onSettingClick(View view) {
            Intent intent = new Intent(hostActivity, SettingUI.class);
            if (FourFragment.this.accountInfo != null) {
                intent.putExtra("show_change_password", FourFragment.this.accountInfo.show_password_setting);
            }

            SensorsEvents.addPrice("isSetting", true);
            FourFragment.this.startActivityForResult(intent, 861);
            FirebaseTracker.logSelectContent("Me页面点击事件", "点击Setting");
        }

        public void onMessageClick(View view) {
            // Code 580 makes onActivityResult open the notifications after a successful login.
            if (!ActivityStack.startLoginForResult(FourFragment.this, FourFragment.this.hostActivity, "个人中心", 580)) {
                FourFragment.this.openNotifications();
                FirebaseTracker.logSelectContent("Me页面点击事件", "点击Message");
            }

        }

        public void onProfileClick(View view) {
            pendingTarget = ProfileUserInfoUI.class;
            // If login is needed, the generic 576 branch of onActivityResult opens the profile
            // with the current pendingRequestCode.
            if (!ActivityStack.startLoginForResult(FourFragment.this, FourFragment.this.hostActivity, "个人中心", 576)) {
                Intent in = new Intent(hostActivity, pendingTarget);
                FourFragment.this.startActivity(in);
                SensorsEvents.addPrice("isEdit", true);
            }

        }
    }
}
