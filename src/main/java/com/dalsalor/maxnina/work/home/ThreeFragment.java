/*
 * Shows the shopping cart. loadCart fetches the cart, and bindCartData copies it into the adapter
 * and into the observable price fields the layout binds to. Each quantity change, delete or
 * wishlist move is sent first and followed by a fresh cart fetch. The loading flag keeps fetches
 * to one at a time, while cartItemCount, lastCartCount, GlobalStore.cartCount and the static
 * needsRefresh flag decide when onStart, hideErrorView and the RxBus event reload. Login and
 * checkout return through onActivityResult under request codes 23, 111 and 112.
 */
package com.dalsalor.maxnina.work.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.ResultCallback;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.adapter.ItemBinder;
import com.dalsalor.maxnina.base.dialog.ConfirmDialogFragment;
import com.dalsalor.maxnina.base.rxbus.RxBus;
import com.dalsalor.maxnina.base.rxbus.annotation.Subscribe;
import com.dalsalor.maxnina.base.rxbus.annotation.Tag;
import com.dalsalor.maxnina.base.rxbus.thread.EventThread;
import com.dalsalor.maxnina.databinding.ThreeFragmentBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.http.MyException;
import com.dalsalor.maxnina.http.ShopApi;
import com.dalsalor.maxnina.rxlifecycle2.android.FragmentEvent;
import com.dalsalor.maxnina.tools.ActivityStack;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.tools.StatusBarUtil;
import com.dalsalor.maxnina.work.analytics.FacebookTracker;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import com.dalsalor.maxnina.work.analytics.SensorsEvents;
import com.dalsalor.maxnina.work.home.floatmenu.FloatMenu;
import com.dalsalor.maxnina.work.login.ui.LoginUI;
import com.dalsalor.maxnina.work.order.OrderStatusHelper;
import com.dalsalor.maxnina.work.other.guide.GuideViewHelper;
import com.dalsalor.maxnina.work.other.provider.PointProvider;
import com.dalsalor.maxnina.work.pay.CartMakeItemUI;
import com.dalsalor.maxnina.work.pay.ShopCartAdapter;
import com.dalsalor.maxnina.work.pay.domain.CartBean;
import com.dalsalor.maxnina.work.pay.domain.CartItemBean;
import com.dalsalor.maxnina.work.pay.domain.CartPriceInfoBean;
import com.dalsalor.maxnina.work.pay.domain.ShopCartItemBean;
import com.dalsalor.maxnina.work.pay.ui.CheckOutUI;
import com.dalsalor.maxnina.work.product.active.ActiveNSelectNListUI;
import com.dalsalor.maxnina.work.product.collect.CollectManager;
import com.dalsalor.maxnina.work.product.details.GoodsDetailsUI;
import com.dalsalor.maxnina.work.product.list.VirtualTabListUI;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Random;

public class ThreeFragment extends BaseFragment<ThreeFragmentBinding> {

    /**
     * Static, so it is shared by every instance. onStart and hideErrorView each read it, reload
     * with the refresh spinner, and reset it to false.
     */
    public static boolean needsRefresh = false;


    private BaseUI baseUi;
    private PointProvider cartHost;
    private MainActivity mainActivity;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView cartRecyclerView;
    private CartBean cartBean;
    private ShopCartAdapter cartAdapter;
    /**
     * -1 means no cart has been bound yet. It is later set from goods_total, or to 0 for an empty
     * group, and hideErrorView resets it to -1 after an error view was shown.
     */
    public ObservableInt cartItemCount = new ObservableInt(-1);
    public ObservableField<String> reduceTotal = new ObservableField<>("");//減少的总费用
    public ObservableField<String> shippingPrice = new ObservableField<>("");//运费
    public ObservableField<String> priceMessage = new ObservableField<>("");
    public ObservableField<String> total = new ObservableField<>("");//总费用
    public ObservableField<String> freeShippingMessage = new ObservableField<>("");
    /**
     * True while a cart request is in flight. loadCart drops any call made in that time rather
     * than queueing it.
     */
    private boolean loading;
    private FloatMenu itemMenu;
    /**
     * Row whose long-press menu is open, highlighted through isSelected until the menu is
     * dismissed.
     */
    private ShopCartItemBean selectedItem;
    private boolean statusBarTransparent = false;
    /**
     * Last value of GlobalStore.cartCount seen by hideErrorView, so a count changed elsewhere
     * triggers a refresh.
     */
    private int lastCartCount = -1;


    /**
     * Registers with RxBus so onCartChange receives events; onDetach unregisters. Each host field
     * stays null unless the activity has that type.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        RxBus.get().register(this);

        if (activity instanceof BaseUI) {
            baseUi = (BaseUI) activity;
        }
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        }
        if (activity instanceof PointProvider) {
            cartHost = (PointProvider) activity;
        }

        if (getArguments() != null) {
            // Page index from newInstance. Page 0 shows a back arrow and loads the cart as soon as
            // data is initialised.
            position = getArguments().getInt("pos");
        }
    }


    private int position;

    public static ThreeFragment newInstance(int pageIndex) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pageIndex);
        ThreeFragment fragment = new ThreeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_three;
    }

    /**
     * Public handlers that take a View, like this one, are exposed to the layout through
     * binding.setFragment(this) in initData.
     */
    public void onCartClick(View view) {
        startActivity(new Intent(this.hostActivity, CartMakeItemUI.class));
    }


    @Override
    protected void onViewInflated(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        if (null != baseUi) {
            Toolbar toolbar = binding.toolbar;
            baseUi.setSupportActionBar(toolbar);
            // Only page 0 gets an up arrow; other pages keep the toolbar without one.
            if (0 == position) {
                //showback
                if (baseUi.getSupportActionBar() != null) {
                    baseUi.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                }
                toolbar.setNavigationIcon(R.drawable.arrow_back_icon);
            }
        }


        if (hostActivity instanceof MainActivity) {
            MainActivity mainUI = (MainActivity) hostActivity;
            if (mainUI.statusBarTransparent) {
                statusBarTransparent = true;
                Toolbar toolbar = binding.toolbar;
                ViewGroup.LayoutParams cv = toolbar.getLayoutParams();
                int statusHeight = StatusBarUtil.getStatusBarHeight(hostActivity);
                // The toolbar grows by the status bar height and pads its content down by the same
                // amount, so it draws behind a transparent status bar. For example, a 44dp bar at
                // density 3 is 132px, and a 72px status bar makes the toolbar 204px.
                cv.height = AppUtil.dpToPx(44.0F) + statusHeight;
                toolbar.setPaddingRelative(0, statusHeight, 0, 0);
                toolbar.setMinimumHeight(statusHeight);
                setStatusBarColor(hostActivity, AppUtil.getColor(R.color.statue_color));
                mainUI.setOnStatuBarTransparentHeaderViewPadding(toolbar);
            }
        }
    }

    /**
     * When price_info asks for the dynamic tip, the icon slides 60px left if right-to-left and right
     * otherwise. It plays 800ms per pass with 5 reversing repeats, so 6 passes in total.
     */
    private void animateTipIcon() {
        if (cartBean.price_info != null) {
            if (cartBean.price_info.show_dynamic_tip == 1) { //显示动画
                TranslateAnimation translateAnimation = new TranslateAnimation(0,
                        GlobalStore.rightToLeft ? -60F : 60F, 0, 0);
                translateAnimation.setDuration(800);
                translateAnimation.setRepeatCount(5);
                translateAnimation.setRepeatMode(Animation.REVERSE);
                binding.icon.startAnimation(translateAnimation);
            }
        }
    }

    /**
     * Reuses the colored view with id statusbarutil_color_view when it exists, showing it again if
     * it was GONE, so repeated calls do not stack new views in rootLayout.
     */
    private void setStatusBarColor(Activity activity, int color) {
        ViewGroup decorView = baseBinding.rootLayout;
        View statusBarView = decorView.findViewById(R.id.statusbarutil_color_view);
        if (statusBarView != null) {
            if (statusBarView.getVisibility() == View.GONE) {
                statusBarView.setVisibility(View.VISIBLE);
            }
            statusBarView.setBackgroundColor(color);
        } else {
            decorView.addView(StatusBarUtil.createStatusBarView(activity, color));
        }
    }

    /**
     * Motion-event splitting is turned off so a multi-touch gesture is not split between two cart
     * rows. binding.setFragment runs before setupAdapter, and only page 0 loads here; other pages
     * wait for hideErrorView or onStart.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

        refreshLayout = binding.swipeRefreshLayout;
        refreshLayout.setOnRefreshListener(() -> {
            loadCart(false, true, 0, null, null);
        });
        cartRecyclerView = binding.recyclerView;
        cartRecyclerView.setMotionEventSplittingEnabled(false);

        binding.setFragment(this);
        setupAdapter();
        if (position == 0) {
            loadCart(false, true, 0, null, null);
        }
    }


    /**
     * Listens on the "currency_change" tag on the main thread. It acts only when hosted by
     * MainActivity, emptying the list and then reloading without a spinner.
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = @Tag("currency_change")
    )
    public void onCartChange(String clickedCartOper) {
        LogUtils.logDebug("购物车列表改变了。。6666666。。onCartChange。。" + clickedCartOper);
        if (baseUi instanceof MainActivity) {
            if (cartAdapter != null) {
                cartAdapter.clearData();
            }
            loadCart(false, false, 0, null, null);
        }
    }

    /**
     * Called when the error view is hidden and skipped while a load runs. A pending needsRefresh
     * wins. With an empty list: an error shown before triggers a reload, a cart never bound
     * triggers a blocking load, and a changed global count or a nonzero count with no items
     * triggers a spinner refresh. With items: a global count that moved from 2 to 3 is recorded
     * and refreshed with the spinner, otherwise the reload is silent.
     */
    @Override
    public void hideErrorView(boolean hasError) {
        if (!this.loading) {
            if (ThreeFragment.needsRefresh) {
                loadCart(false, true, 0, null, null);
                ThreeFragment.needsRefresh = false;
            } else if (cartAdapter != null && cartAdapter.getDataCount() < 1) {
                super.hideErrorView(hasError);
                LogUtils.logDebug("刷新购物车了。。。。itemSizeOb.get()==" + cartItemCount.get() + "  isShowError="
                        + errorShown + "  lastCartCount=" + lastCartCount + "   " + GlobalStore.cartCount.get());
                if (errorShown) {
                    cartItemCount.set(-1);
                    loadCart(false, false, 0, null, null);
                } else if (cartItemCount.get() == -1) {
                    loadCart(true, false, 0, null, null);
                } else if (lastCartCount != GlobalStore.cartCount.get()) {
                    lastCartCount = GlobalStore.cartCount.get();
                    loadCart(false, true, 0, null, null);
                } else {
                    if (cartAdapter.getCartItems().size() == 0 && GlobalStore.cartCount.get() > 0) {
                        loadCart(false, true, 0, null, null);

                    }
                }
            } else {
                if (lastCartCount != GlobalStore.cartCount.get()) {
                    lastCartCount = GlobalStore.cartCount.get();
                    loadCart(false, true, 0, null, null);
                } else {
                    if (cartAdapter.getCartItems().size() == 0 && GlobalStore.cartCount.get() > 0) {
                        loadCart(false, true, 0, null, null);
                    } else {
                        loadCart(false, false, 0, null, null);
                    }
                }
            }

        }
    }


    /**
     * An empty category_id opens CartMakeItemUI. Rule type "PB" opens the bundle list with mode 2,
     * and any other type opens the tab list.
     */
    public class CategoryClickListener implements Callback {
        public void onCategoryClick(CartItemBean category) {
            if (TextUtils.isEmpty(category.category_id)) {
                startActivity(new Intent(hostActivity, CartMakeItemUI.class));
            } else {
                if ("PB".equals(category.rule_type)) {
                    //捆绑
                    ActiveNSelectNListUI.start(hostActivity, category.category_id, category.category_name, 2);
                } else {
                    VirtualTabListUI.start(hostActivity, category.category_id, category.category_name, null, 0, null, null);
                }
            }
        }
    }


    /**
     * One ItemMenuHandler is shared by all rows. Each bind writes only the row position and that
     * handler into the row's binding.
     */
    private void setupAdapter() {
        cartRecyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        cartAdapter = new ShopCartAdapter(hostActivity);
        cartRecyclerView.setAdapter(cartAdapter);

        cartAdapter.setItemListener(new CategoryClickListener());
        cartAdapter.setItemCallback(new ItemActionListener());

        final ItemMenuHandler itemMenuHandler = new ItemMenuHandler();
        cartAdapter.setItemBinder(new ItemBinder<CartItemBean>() {
            @Override
            public void onBind(CartItemBean item, int position, ViewDataBinding dataBinding) {
                // variable 80 takes the position, 68 the item menu handler
                dataBinding.setVariable(BR.position, position);
                dataBinding.setVariable(BR.longClickListener, itemMenuHandler);
            }
        });
    }

    /**
     * Does nothing when no cart has been stored. Each row's string quantity and stock are parsed
     * into observables, so nums "2" and stock_num "5" give 2 and 5.0. Rule types MZ, MJ and PB set
     * itemType 1, 2 and 3; other types leave itemType as it was.
     */
    private void bindCartData() {
        if (cartBean != null) {
            setLoadingVisible(false);
            cartItemCount.set(cartBean.goods_total);
            ArrayList<CartItemBean> categories = cartBean.group;
            if (ListUtils.isNotEmpty(categories)) {
                for (CartItemBean category : categories) {
                    String actMjMz = category.rule_type;
                    if (ListUtils.isNotEmpty(category.goods_list)) {
                        final ArrayList<ShopCartItemBean> carts = category.goods_list;
                        for (ShopCartItemBean item : carts) {
                            item.itemCount.set(FormatUtil.parseIntSafe(item.nums));
                            item.colorAndSize = OrderStatusHelper.joinWithSeparator(item.color, item.size);
                            item.stockCount.set(FormatUtil.parseFloatSafe(item.stock_num));
                            if ("MZ".equals(actMjMz)) {
                                item.itemType = 1;
                            } else if ("MJ".equals(actMjMz)) {
                                item.itemType = 2;
                            } else if ("PB".equals(actMjMz)) {
                                item.itemType = 3;
                            }
                        }
                    }
                }
                cartAdapter.setData(categories);
                // The guide overlay is offered only when the cart has groups.
                GuideViewHelper.showShopCartGuide(mainActivity, hostActivity, cartAdapter, cartRecyclerView);
            } else {
                cartAdapter.clearData();
                cartItemCount.set(0);
            }
            // Publishes the count that hideErrorView later compares with lastCartCount.
            GlobalStore.cartCount.set(cartItemCount.get());
            cartAdapter.setPriceInfo(cartBean.price_info);
            if (cartBean.price_info != null) {
                CartPriceInfoBean priceBean = cartBean.price_info;
                total.set(priceBean.total);
                shippingPrice.set(priceBean.shipping_price);
                priceMessage.set(priceBean.msg);
                freeShippingMessage.set(priceBean.freeshipping_msg);
                reduceTotal.set(priceBean.reduce_total);
            } else {
                priceMessage.set("");
                freeShippingMessage.set("");
            }
            animateTipIcon();
        }
    }

    /**
     * count 0 means delete (quantity 0). increase sends the current quantity plus one and ignores
     * count, so 3 becomes 4. Otherwise count itself is the new quantity.
     */
    private void updateItemCount(ShopCartItemBean cartItem, boolean increase, int count) {
        ShopApi api = ApiServiceProvider.getApiService();
        String itemId = cartItem.item_id;
        int itemCount = 0;
        if (count == 0) {
            itemCount = 0;
        } else if (increase) {
            itemCount = cartItem.itemCount.get() + 1;
        } else {
            itemCount = count;
        }
        // 加减 还有 删除，走统一的更新接口
        loadCart(true, false, 0, null, api.updateCartItem(itemId, itemCount));
    }

    /**
     * blockUi shows the loading overlay unless the swipe spinner is already running, and refresh
     * shows the spinner. mode 1 with a cartItem marks that product collected. A given observable
     * runs first, and the cart is fetched only after it emits, so the list reflects the change.
     */
    private void loadCart(final boolean blockUi, final boolean refresh, final int mode
            , final ShopCartItemBean cartItem, final Observable<Object> observable) {
        // A call arriving while another is in flight, or before the view is bound, is dropped.
        if (binding == null || this.loading) {
            return;
        }

        if (refresh) {
            refreshLayout.setRefreshing(true);
        } else if (blockUi) {
            if (!refreshLayout.isRefreshing()) {
                setLoadingVisible(true);
            }
        }

        this.loading = true;
        Observable<CartBean> cSource = observable != null
                ? observable.flatMap(new Function<Object, ObservableSource<CartBean>>() {
            @Override
            public ObservableSource<CartBean> apply(Object o) throws Exception {
                // mode 1: the item was moved to the wishlist
                if (mode == 1 && cartItem != null) {
                    CollectManager.markCollected(Long.valueOf(FormatUtil.parseLongSafe(cartItem.product_id)));
                }

                return ApiServiceProvider.getApiService().getCartView();
            }
        })
                : ApiServiceProvider.getApiService().getCartView();
        // bindUntilEvent(DESTROY) ends the subscription when the fragment is destroyed, so no
        // callback touches views after that.
        cSource.observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<CartBean>() {
                    @Override
                    protected void onNext1(CartBean data) {
                        loading = false;
                        refreshLayout.setRefreshing(false);
                        cartBean = data;
                        bindCartData();
                    }


                    @Override
                    protected void onError1(Throwable e) {
                        loading = false;
                        refreshLayout.setRefreshing(false);
                        setLoadingVisible(false);
                        if (e instanceof MyException) {
                            AppUtil.showToast(((MyException) e).message);
                        }
                        // The error view appears only when there is no cart item to show,
                        // including the unloaded -1 state. Its retry repeats the same update
                        // observable but with mode 0 and no item.
                        if (cartItemCount.get() < 1) {
                            View netwError = showNetworkError(() -> loadCart(blockUi, refresh, 0, null, observable));
                            adjustTopMargin(netwError, statusBarTransparent);
                        }
                    }

                });


    }


    /**
     * When the login helper returns false, checkout opens under request 112 and the current total
     * is logged. Request 111 brings a successful login back here through onActivityResult.
     */
    @SuppressLint("StringFormatMatches")
    public void onCheckoutClick(View v) {
        if (!ActivityStack.startLoginForResult(this, baseUi, "checkout页面", 111)) {
            startActivityForResult(new Intent(baseUi, CheckOutUI.class), 112);
            FacebookTracker.logInitiateCheckout(total.get());
        }
    }


    /** 库存 检查商品 */
    private boolean hasStockIssue() {
        boolean isStock = false;
        if (cartAdapter != null) {
            final ArrayList<CartItemBean> categories = cartAdapter.getCartItems();
            if (ListUtils.isNotEmpty(categories)) {
                int positionCount = 0;
                for (CartItemBean category : categories) {
                    ArrayList<ShopCartItemBean> items = category.goods_list;
                    if (ListUtils.isNotEmpty(items)) {
                        for (int i = 0; i < items.size(); i++) {
                            positionCount += i;
                            ShopCartItemBean item = items.get(i);
                            if (item.itemCount.get() > item.stockCount.get() && item.stockCount.get() != 0) {
                                LogUtils.logDebug("当前存在库存不足的商品。。。。。总大小=" + items.size() + "  of stock的位置位置=" + positionCount);
                                cartRecyclerView.smoothScrollToPosition(positionCount);
                                return true;
                            } else if (item.stockCount.get() < 1) {
                                LogUtils.logDebug("当前有商品。。Out of stock。。。总大小=" + items.size() + "  of stock的位置位置=" + i);
                                cartRecyclerView.smoothScrollToPosition(positionCount);
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return isStock;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.logDebug("购物车Fragment。。。。。isVisibleToUser=" + isVisibleToUser);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 23 comes from onLoginClick. The codes are checked in turn, and 111 and 112 never
        // overlap.
        if (23 == requestCode && Activity.RESULT_OK == resultCode) {
            loadCart(false, false, 0, null, null);
            FirebaseTracker.logSelectContent("LoginFrom", "Cart");
            return;
        }
        if (requestCode == 112) {
            if (Activity.RESULT_OK == resultCode) {
                // scrolls to the first item with a stock problem
                hasStockIssue();
            } else {
                loadCart(false, false, 0, null, null);
            }
        }
        //登陆成功自动调用支付
        if (requestCode == 111 && Activity.RESULT_OK == resultCode) {
            onCheckoutClick(null);
        }
    }

    /**
     * Action codes: 0 opens details, 1 decreases, 2 increases.
     */
    public interface CartItemClickListener {
        void onItemClick(ShopCartItemBean item, int position, int action);
    }

    public interface CartItemLongClickListener {
        boolean onItemLongClick(ShopCartItemBean item);
    }

    public class ItemActionListener implements Callback, CartItemClickListener {


        /**
         * Each branch either opens a screen, shows a toast or dialog, or sends one cart update.
         */
        public void onItemClick(final ShopCartItemBean item, final int position, int action) {
            LogUtils.logDebug("你点击了。。。。position=" + position
                    + "  item.stockCount=" + item.stockCount.get());
            switch (action) {

                case 0:
                    GoodsDetailsUI.startWithKeyword(
                            baseUi, FormatUtil.parseLongSafe(item.product_id), "", "cartList", null
                    );
                    break;
                case 1:

                    // A quantity of 1 or zero stock turns the decrease into a delete that needs
                    // confirming in a dialog.
                    if (item.itemCount.get() == 1 || item.stockCount.get() == 0) { //删除
                        final ConfirmDialogFragment df = ConfirmDialogFragment.newInstance(getString(R.string.are_you_sure_to_delete_k28), getString(R.string.delete_k30), getString(R.string.cancel_k29));
                        df.setResultCallback(new ResultCallback<Boolean>() {
                            @Override
                            public void onResult(Boolean result) {//删除
                                updateItemCount(item, false, 0);
                                SensorsEvents.addValue("isDelete", true);

                            }
                        });
                        df.show(getFragmentManager(), "cart_dialog");
                        break;
                    }
                    // A quantity above stock is clamped to the stock, so 5 with stock 3 becomes 3.
                    // Otherwise the quantity drops by one.
                    if (item.itemCount.get() > item.stockCount.get()) {
                        updateItemCount(item, false, (int) item.stockCount.get());
                    } else {
                        //只减1
                        updateItemCount(item, false, item.itemCount.get() - 1);
                    }

                    SensorsEvents.addValue("isReduce", true);

                    break;
                case 2:
                    if (item.stockCount.get() == 0) {
                        AppUtil.showToast(getString(R.string.sorry_this_item_k722));
                        break;
                    }
                    // Blocks going past stock: a quantity of 3 with stock 3 would become 4 and is
                    // refused with a toast.
                    if (item.itemCount.get() + 1 > item.stockCount.get()) {
                        AppUtil.showToast(getString(R.string.out_of_stock_k131));
                        break;
                    }
                    updateItemCount(item, true, 1);
                    SensorsEvents.addValue("isAdd", true);
                    break;
            }
        }


    }


    /**
     * Run on menu dismiss to remove the row highlight.
     */
    private void clearSelectedItem() {
        if (selectedItem != null) {
            selectedItem.isSelected.set(false);
        }
    }

    /**
     * Menu entry 0 moves to the wishlist and any other entry deletes. Without a login the item is
     * deleted from the cart and stored through CollectManager, with a final argument from
     * nextInt(10) + 1 in the range 1 to 10.
     */
    private void onPopupItemSelected(int position) {
        if (selectedItem == null) {
            return;
        }
        if (position == 0) {
            if (GlobalStore.loggedInFlag.get()) {
                moveToWishlist(selectedItem);
            } else {
                // not logged in: remove from the cart and keep it in the local wishlist
                updateItemCount(selectedItem, false, 0);
                CollectManager.addCollectWithDetails(FormatUtil.parseLongSafe(selectedItem.product_id),
                        selectedItem.product_name, selectedItem.price, selectedItem.final_price,
                        selectedItem.image, selectedItem.discount, 0, new Random().nextInt(10) + 1);
            }

        } else {
            updateItemCount(selectedItem, false, 0);
        }
    }


    /**
     * Sends deleteWishlistItem with the item and product ids, then reloads with mode 1 so the
     * product is marked collected once the call succeeds.
     */
    private void moveToWishlist(ShopCartItemBean item) {
        ShopApi api = ApiServiceProvider.getApiService();
        Observable<Object> observable = api.deleteWishlistItem(item.item_id, item.product_id);
        loadCart(false, true, 1, item, observable);
    }

    public class ItemMenuHandler implements CartItemLongClickListener {
        public boolean onItemLongClick(ShopCartItemBean item) {
            // The menu is built once with its two titles and listeners, then reused for every
            // later long press.
            if (itemMenu == null) {
                itemMenu = new FloatMenu(hostActivity);
                String[] title = new String[]{
                        getString(R.string.move_to_wishlist_k562),
                        getString(R.string.delete_k30),
                };
                itemMenu.show(title);
                itemMenu.setOnItemClickListener(new FloatMenu.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int pos) {
                        LogUtils.logDebug("你点击了。。。。" + pos);
                        onPopupItemSelected(pos);
                    }
                });
                itemMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        clearSelectedItem();
                    }
                });
            }
            // The row is recorded and highlighted before the menu shows at the point from the host
            // activity. Returning true consumes the long press.
            selectedItem = item;
            selectedItem.isSelected.set(true);
            itemMenu.showAtPoint(cartHost.getPoint());
            return true;

        }
    }

    /**
     * Inside MainActivity this switches to the home tab, and in any other host it closes the
     * activity.
     */
    public void onBackClick(View v) {
        if (baseUi instanceof MainActivity) {
            ((MainActivity) baseUi).selectHomeTab();
        } else {
            baseUi.finish();
        }
    }


    public void onLoginClick(View view) {
        startActivityForResult(new Intent(baseUi, LoginUI.class), 23);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A hidden fragment leaves the flag set for hideErrorView to handle later.
        if (ThreeFragment.needsRefresh && !isHidden()) {
            ThreeFragment.needsRefresh = false;
            loadCart(false, true, 0, null, null);
        }
    }

    @Override
    public void onDetach() {
        // Unregisters before super.onDetach, matching the registration in onAttach.
        RxBus.get().unregister(this);
        super.onDetach();
    }


}
