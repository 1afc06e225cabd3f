/*
 * An activity that lists free-gift goods under a header image and lets the user pick one item and
 * apply to add it to the cart. initViews shows loading, builds the adapter with the header, and
 * loads page 1; later pages come from load-more. Tapping an item toggles selectedPosition and
 * selectedProductId and redraws the old and new rows. The item binder pushes each row's 1-based
 * number and the current selection into its binding. Applying needs a login, then loads the goods
 * details for selectedProductId and hands them to AddCartManager, while a single loading dialog is
 * shown and hidden around these steps. Login results come back through onActivityResult with
 * request code 11 from the coupon button or 12 from apply.
 */
package com.dalsalor.maxnina.work.product.list;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.adapter.EmptyListener;
import com.dalsalor.maxnina.base.adapter.ItemBinder;
import com.dalsalor.maxnina.base.adapter.LoadMoreView;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.adapter2.ViewSizeHelper;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.base.dialog.CustomerDialogFragment;
import com.dalsalor.maxnina.base.dialog.MessageDialogFragment;
import com.dalsalor.maxnina.base.glide.GlideHelper;
import com.dalsalor.maxnina.databinding.HeadFreeGiftBinding;
import com.dalsalor.maxnina.databinding.UiFreeGiftListBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.http.MyException;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.ActivityStack;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.AppsFlyerTracker;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import com.dalsalor.maxnina.work.login.ui.LoginUI;
import com.dalsalor.maxnina.work.pay.ui.ShopCartUI;
import com.dalsalor.maxnina.work.product.AddCartManager;
import com.dalsalor.maxnina.work.product.GoodsListHelper;
import com.dalsalor.maxnina.work.product.details.domain.GoodsDetailsBean;
import com.dalsalor.maxnina.work.product.domain.GoodsListItemBean;
import com.dalsalor.maxnina.work.product.list.domain.FreeGiftBean;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class FreeGiftListUI extends BaseUI<UiFreeGiftListBinding> {
    private RecyclerView recyclerView;
    private SimpleAdapter<GoodsListItemBean> adapter;

    private int pageIndex = 1;
    /**
     * Used as the key for the list-view log, as an argument to getGoodsDetails and as the name
     * given to AddCartManager.
     */
    private String cacheKey = "FreeGift";

    private HeadFreeGiftBinding headerBinding;
    /**
     * Set on every successful page response and never cleared.
     */
    public ObservableBoolean loaded = new ObservableBoolean();

    /**
     * The selection before the latest tap, so that row can be redrawn when the selection moves; -1
     * means none.
     */
    public ObservableInt previousPosition = new ObservableInt(-1);  //之前选中的位置

    /**
     * Read once in onContentViewSet and not updated here after a login.
     */
    public boolean notLoggedIn;
    /**
     * The latest page response; showGoods reads its background fields on page 1.
     */
    private FreeGiftBean freeGiftBean;

    @Override
    public int getLayoutId() {
        return R.layout.ui_free_gift_list;
    }

    @Override
    protected void onContentViewSet() {
        setupToolbar(binding.toolbar);
        notLoggedIn = !GlobalStore.loggedInFlag.get();

        // Binds this activity to the layout as its list UI.
        binding.setListUI(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_p1_bag, menu);
        MenuItem menuItem = menu.findItem(R.id.action1);
        View view2 = menuItem.getActionView();
        if (view2 != null) {
            view2.setOnClickListener(view -> {
                ShopCartUI.start(baseUi, 5);
            });
        }
        return true;
    }

    @Override
    public void initViews() {
        setLoadingVisible(true);

        recyclerView = binding.recyclerView;
        setupAdapter();

        //加载 gift 信息
        loadGifts();
    }

    private AddCartManager cartHelper;
    private void setupAdapter() {
        // GoodsItemClickListener is passed to the adapter as its callback.
        adapter = AdapterFactory.create(this, recyclerView, 32, R.layout.item_free_gift,
                new GoodsItemClickListener(), 10);
        // Inflated against the RecyclerView for layout params but not attached, since
        // setHeaderView adds it to the adapter.
        headerBinding = HeadFreeGiftBinding.inflate(getLayoutInflater(), recyclerView, false);
        headerBinding.setFreeGiftList(this);

        ViewGroup.LayoutParams layoutParams = headerBinding.ivIcon.getLayoutParams();
        if (layoutParams != null) {
            // The header image is as tall as half the screen width; on a 1080 px wide screen that
            // is 540 px.
            layoutParams.height = AppUtil.getScreenWidth() / 2;
        }

        adapter.setHeaderView(headerBinding.getRoot());
        recyclerView.setAdapter(adapter);

        // binds the item number and the currently selected position
        adapter.setItemBinder(new ItemBinder<GoodsListItemBean>() {
            @Override
            public void onBind(GoodsListItemBean entity, int position, ViewDataBinding binding) {
                // Rows show 1-based numbers, and each rebind reads the selection current at that
                // moment, which is why the click handler calls notifyItemChanged.
                binding.setVariable(BR.position, position + 1);
                binding.setVariable(BR.selectedPosition, selectedPosition);
            }
        });

        // Advanced before the request; onError1 steps it back if loading fails.
        adapter.setOnLoadMoreListener(new LoadMoreView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageIndex++;
                loadGifts();
            }
        });
    }

    /**
     * Shows the rules text in a message dialog.
     */
    public void onRulesClick(View view) {
        MessageDialogFragment.newInstance(getString(R.string.new_users_can_k720), true)
                .show(getFragmentManager(), "msg_dialog");

    }

    /**
     * A logged-out user is sent to login with request code 11, and onActivityResult shows the same
     * dialog after a successful login.
     */
    public void onCouponClick(View view) {
        if (GlobalStore.loggedInFlag.get()) {
            showDearCustomerDialog();
        } else {
            Intent intent = new Intent(baseUi, LoginUI.class);
            startActivityForResult(intent, 11);
        }
    }

    /**
     * 加载商品数据
     */
    private void loadGifts() {
        ApiServiceProvider.getApiService().getFreeGifts(pageIndex).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<FreeGiftBean>() {
                    @Override
                    public void onNext1(FreeGiftBean bean) {
                        handleBean(bean);
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        // Rolls back a failed load-more, and shows the network error with a retry
                        // only while the adapter holds no data; the retry reloads the current
                        // pageIndex.
                        setLoadingVisible(false);
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        if (adapter.getDataCount() < 1) {
                            FreeGiftListUI.this.showDefaultNetworkError(()->{
                                loadGifts();
                            });
                        }
                    }


                    public void handleBean(FreeGiftBean bean) {
                        loaded.set(true);
                        setLoadingVisible(false);

                        freeGiftBean = bean;
                        // A null or empty list skips showGoods, so the page-1 header image and
                        // bottom color are also not applied.
                        if (ListUtils.isNotEmpty(bean.list)) {
                            showGoods(bean.list);
                        }
                        // The list view is logged once per first page.
                        if (pageIndex == 1) {
                            AppsFlyerTracker.logListView(cacheKey);
                        }
                    }

                });
    }

    private void showGoods(List<GoodsListItemBean> goodsList) {
        // The header and bottom styling come from the first page's response and are applied only
        // then.
        if (pageIndex == 1) {
            if (!TextUtils.isEmpty(freeGiftBean.background_image)) {
                GlideHelper.with(this)
                        .load(freeGiftBean.background_image)
                        .into(headerBinding.ivIcon);
            } else {
                ViewSizeHelper.setDrawableByName(headerBinding.ivIcon, "free_gift_bg");
            }

            //设置底部背景颜色
            if (!TextUtils.isEmpty(freeGiftBean.background_color)) {
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse:
                // "#FF8800" is applied, while "abc" falls back to the free_gift_bg color.
                try {
                    binding.bottomLayout.setBackgroundColor(Color.parseColor(freeGiftBean.background_color));
                } catch (Exception err) {
                    binding.bottomLayout.setBackgroundColor(AppUtil.getColor(R.color.free_gift_bg));
                }

            } else {
                binding.bottomLayout.setBackgroundColor(AppUtil.getColor(R.color.free_gift_bg));
            }
        }

        adapter.appendData(goodsList, pageIndex > 1);
    }

    /**
     * Handles item taps by toggling a single selection.
     */
    public class GoodsItemClickListener implements Callback {
        public void onItemClick(GoodsListItemBean itemBean, int position) {

            LogUtils.logDebug("当前点击的是pos=：" + position + "  last1=" + selectedPosition + "  last2=" + previousPosition.get());
            // Tapping the selected row clears the selection. Tap 3: selected 3, row 3 redrawn. Tap
            // 5: selected 5, rows 5 and 3 redrawn. Tap 5 again: selected -1, row 5 redrawn.
            if (selectedPosition == position) {
                selectedPosition = -1;
                selectedProductId = "";
            } else {
                selectedProductId = itemBean.product_id + "";
                selectedPosition = position;
            }
            //对应的position
            adapter.notifyItemChanged(position);
            // Redraws the row that was selected before this tap so its binder sees the new
            // selectedPosition.
            if (previousPosition.get() != -1) {
                adapter.notifyItemChanged(previousPosition.get());
            }
            previousPosition.set(selectedPosition);
        }
    }

    /**
     * Filled by loadGoodsDetails and then passed to the cart manager in setupCartManager.
     */
    private GoodsDetailsBean goodsDetails;
    /**
     * Created on first use and reused for every show and dismiss.
     */
    private CustomerDialogFragment loadingDialog;

    public void onApplyClick(View view) {
        LogUtils.logDebug("点击了。。。。。请求商品详情。。11111111。。");

        // When this returns true the method stops, and a successful login comes back as request
        // code 12, which calls onApplyClick again.
        if (ActivityStack.startLoginForResult(this, "", 12)) {
            //跳转到登录界面，登录成功直接回调onActivityResult
            return;
        }

        // The loading dialog and the details request start only when AppUtil.isFastClick returns
        // true.
        if (AppUtil.isFastClick()) {
            showLoading(true);
            loadGoodsDetails();
        }
    }

    /**
     * Read in onBackPressed to decide whether to log that the user left without adding.
     */
    private boolean addedToCart = false;    //是否调用了添加到购物车的方法

    /**
     * The manager and its listener are created once; each call adds the current goodsDetails. The
     * listener's onShow and onReset show and hide the loading dialog, onSelect shows a
     * MyException's message, and onHide sets addedToCart and logs the add.
     */
    private void setupCartManager() {
        if (cartHelper == null) {
            cartHelper = new AddCartManager(baseUi,
                    cacheKey, false);
            cartHelper.setRequestListener(new EmptyListener() {
                @Override
                public void onShow() {
                    showLoading(true);
                }

                @Override
                public void onSelect(Object o) {
                    if (o instanceof MyException) {
                        MessageDialogFragment.newInstance(((MyException) o).getMessage())
                                .show(getFragmentManager(), "free_gift_s2");
                    }
                }

                @Override
                public void onHide() {
                    addedToCart = true;
                    FirebaseTracker.logSelectContent("Free Gift", "add to cart");
                }

                @Override
                public void onReset() {
                    showLoading(false);
                }
            });
        }
        cartHelper.addWithOptions(goodsDetails, "Free Gift");
    }

    /**
     * 加载json数据
     */
    private void loadGoodsDetails() {
        // Requests the details of the product selected in the list, using the free-gift cache key.
        ApiServiceProvider.getApiService().getGoodsDetails(selectedProductId,
                cacheKey, 0, "0").observeOn(AndroidSchedulers.mainThread())
                .compose(baseUi.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<GoodsDetailsBean>() {
                    @Override
                    protected void onNext1(GoodsDetailsBean bean) {
                        handleDetails(bean);
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        // On failure the loading dialog shown by onApplyClick is hidden, and no
                        // cart call is made.
                        showLoading(false);
                    }

                    protected void handleDetails(GoodsDetailsBean detailsBean) {
                        goodsDetails = detailsBean;
                        goodsDetails.clearShouldShowPriceSymbol();
                        // For configurable goods the dialog is hidden here; otherwise it stays up,
                        // and the listener's onReset is where this class hides it.
                        if (GoodsListHelper.isConfigurable(goodsDetails)) {
                            showLoading(false);
                        }
                        setupCartManager();
                    }
                });
    }

    /**
     * Shows or dismisses the one shared dialog instance under the tag "custom_dialog".
     */
    private void showLoading(boolean show) {
        if (loadingDialog == null) {
            loadingDialog = CustomerDialogFragment.newInstance();
        }
        if (show) {
            loadingDialog.show(baseUi.getFragmentManager(), "custom_dialog");
        } else {
            loadingDialog.dismiss();
        }
    }

    /**
     * The product id of the tapped item, set to "" when the selection is cleared.
     */
    private String selectedProductId;
    /**
     * Adapter position of the selected row; -1 means nothing is selected.
     */
    private int selectedPosition = -1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 11 comes from the coupon login and code 12 from the apply login; any other result
        // is ignored here.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) { //点击了优惠券的登录界面。
            showDearCustomerDialog();
            FirebaseTracker.logSelectContent("LoginFrom", "Freegift");
        } else if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            // Repeats the apply step after login; the view argument is not read there, so null is
            // passed.
            onApplyClick(null);
        }
    }

    private void showDearCustomerDialog() {
        MessageDialogFragment.newInstance(
                getString(R.string.Dear_customer_k719), true)
                .show(getFragmentManager(), "msg_dialog");
    }

    @Override
    public void onBackPressed() {
        // Logs only when no cart add was reported during this visit.
        if (!addedToCart) {
            FirebaseTracker.logSelectContent("Free Gift", "noaddback");
        }
        super.onBackPressed();
    }
}
