/*
 * Runs the goods details screen. It fetches one product's details, works out the price text and
 * the wishlist state and count, then pages through recommended goods for the same product. The
 * inner ActionHandler receives the taps from the view and the share dialog. goodsDetails is filled
 * only by a successful details load, and most handlers read it, so they assume that load has
 * completed. Every request delivers on the main thread and is bound to the activity's DESTROY
 * event. When shareMode is 1 (share-to-buy), a reported share sets isShared, and that changes how
 * the cart button and the add-to-cart dialog behave.
 */
package com.dalsalor.maxnina.work.product.details;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.net.Uri;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.ResultCallback;
import com.dalsalor.maxnina.base.adapter.EmptyListener;
import com.dalsalor.maxnina.base.dialog.ConfirmDialogFragment;
import com.dalsalor.maxnina.db.CollectDbManager;
import com.dalsalor.maxnina.db.domain.GoodsBrowsingHistoryBean;
import com.dalsalor.maxnina.db.domain.GoodsCollectBean;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.MyException;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.http.ShopApi;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.ActivityStack;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.AppsFlyerTracker;
import com.dalsalor.maxnina.work.analytics.FacebookTracker;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import com.dalsalor.maxnina.work.analytics.SensorsEvents;
import com.dalsalor.maxnina.work.home.MainActivity;
import com.dalsalor.maxnina.work.pay.ui.ShopCartUI;
import com.dalsalor.maxnina.work.personal.recently.RecentlyFragment;
import com.dalsalor.maxnina.work.personal.setting.SimpleWebViewUI;
import com.dalsalor.maxnina.work.product.AddCartManager;
import com.dalsalor.maxnina.work.product.GoodsListHelper;
import com.dalsalor.maxnina.work.product.active.ActiveNSelectNListUI;
import com.dalsalor.maxnina.work.product.collect.CollectManager;
import com.dalsalor.maxnina.work.product.details.domain.GoodsDetailsBean;
import com.dalsalor.maxnina.work.product.details.domain.ShareBean;
import com.dalsalor.maxnina.work.product.details.fragment.ComparePriceListDialogFragment;
import com.dalsalor.maxnina.work.product.details.fragment.ShareSuccessMessageDialog;
import com.dalsalor.maxnina.work.product.details.widget.CustomShareDialog;
import com.dalsalor.maxnina.work.product.domain.GoodsListItemBean;
import com.dalsalor.maxnina.work.product.list.FreeGiftListUI;
import com.dalsalor.maxnina.work.product.list.VirtualTabListUI;
import com.dalsalor.maxnina.work.product.share.domain.ShareGoodsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Date;
import java.util.List;

/**
 * Business/presentation layer for the goods details page.
 */
public class GoodsDetailsPresenter {

    /**
     * Set in init from the last character of GlobalStore.userName. A name ending in "7" gives 7 %
     * 2 = 1, which is true, and a name ending in "8" gives false. The add-to-cart listener reads
     * it to choose which analytics label to log.
     */
    public boolean isOddAbGroup;
    private GoodsDetailsUI detailsView;
    /**
     * Created on the first call to setupProductHelper and reused by every later call, so its
     * listener and source are configured only once.
     */
    private com.dalsalor.maxnina.work.product.AddCartManager productHelper;
    private String productId;
    /**
     * Number of the last recommendation page requested. It is 0 before any request,
     * loadDetailGoods increments it before each request, and onRefreshClick resets it to 0.
     */
    private int pageIndex;
    /**
     * Shared by every recommendation request. page_size is put once in init, while product_id and
     * page_index are overwritten on each call to loadDetailGoods.
     */
    private ArrayMap<String, String> requestParams;
    /**
     * Null until loadDetails succeeds. Handlers that read it assume the details have already
     * arrived.
     */
    public GoodsDetailsBean goodsDetails;
    /**
     * The collected state as it was when the details loaded. isCollectChanged compares it with the
     * current state.
     */
    private boolean wasCollected;
    /**
     * Records whether the share price has been pushed into productHelper's options. It flips in
     * setupProductHelper so that the price is applied or undone only once per state change.
     */
    private boolean promoApplied;
    public ActionHandler actionHandler;
    /**
     * Channel name stored when a share target is picked. resumePendingShare later reports it to
     * the server.
     */
    public String shareChannel;
    /**
     * Set when the user shares through another app, whose outcome is not returned to this screen.
     * resumePendingShare reports that share and then clears the flag.
     */
    private boolean pendingShare;
    private String source;
    /**
     * Owned by the caller and read live on every check. A value of 1 selects share-to-buy
     * behaviour, and setupProductHelper also checks for 0 to undo share pricing.
     */
    public ObservableInt shareMode;

    /**
     * Created lazily by shareViaFacebook. onActivityResult forwards activity results to it while
     * it is not null.
     */
    CallbackManager callbackManager;
    public ObservableField<String> subtitle;
    private String priceText;
    private String finalPriceText;
    /**
     * Set to true only when both the final-price range and the list-price range have distinct
     * ends. loadDetails does not clear it.
     */
    public boolean hasPriceRange;
    public ObservableField<String> finalPriceDisplay;
    public ObservableField<String> priceDisplay;
    public ObservableInt selectedCount;
    public ObservableInt selectedIndex;
    public ObservableBoolean isLoaded;
    public ObservableBoolean collected;
    public ObservableBoolean isShared;
    /**
     * Wishlist count shown on the page. It is the server's total plus one when this product is
     * locally marked as collected.
     */
    public ObservableInt wishlistCount;

    /**
     * Only stores the arguments and sets default values. No request is sent until init is called.
     */
    public GoodsDetailsPresenter(GoodsDetailsUI activity, RecyclerView recyclerView, String sku, String source, ObservableInt shareMode) {
        this.collected = new ObservableBoolean(false);
        this.selectedIndex = new ObservableInt(0);
        this.selectedCount = new ObservableInt(0);
        this.priceDisplay = new ObservableField<String>("");
        this.finalPriceDisplay = new ObservableField<String>("");
        this.hasPriceRange = false;
        this.subtitle = new ObservableField<String>("");
        this.isLoaded = new ObservableBoolean(false);
        this.wishlistCount = new ObservableInt(0);
        this.pageIndex = 0;
        this.requestParams = new ArrayMap<String, String>();
        this.pendingShare = false;
        this.promoApplied = false;
        this.isShared = new ObservableBoolean(false);
        this.isOddAbGroup = false;
        this.detailsView = activity;
        this.productId = sku;
        this.actionHandler = new ActionHandler();
        this.source = source;
        this.shareMode = shareMode;
    }

    /**
     * Must be called once after construction. It fixes the recommendation page size at 21, decides
     * the AB group, and then starts the details load with the sku passed to the constructor.
     */
    public void init() {
        this.requestParams.put("page_size", "21");
        if (com.dalsalor.maxnina.app.GlobalStore.userName.length() > 0) {
            // The group is taken only when userName is non-empty, because substring(length - 1)
            // needs at least one character.
            this.isOddAbGroup = FormatUtil.parseIntSafe(com.dalsalor.maxnina.app.GlobalStore.userName.substring(com.dalsalor.maxnina.app.GlobalStore.userName.length() - 1)) % 2 != 0;
        }
        this.loadDetails(this.productId);
    }

    /**
     * Reads the pre_depth and pre_path extras of the launching intent and sends them with the
     * details request. On success it fills the fields and the view, then starts the recommendation
     * paging. On failure it shows an error whose retry action calls this method again with the
     * same sku.
     */
    private void loadDetails(final String sku) {
        int depth = this.detailsView.getIntent().getIntExtra("pre_depth", 0);
        String prePath = this.detailsView.getIntent().getStringExtra("pre_path");
        boolean emptyPath = TextUtils.isEmpty(prePath);
        // Puts the view in section 1 while the request runs. Success switches it to section 0 and
        // failure to section 2.
        this.detailsView.scrollToSection(1);
        this.detailsView.refreshTitleAlpha(true);
        // An empty or missing pre_path is sent as "0".
        ApiServiceProvider.getApiService().getGoodsDetails(sku, this.source, depth, emptyPath ? "0" : prePath)
                .observeOn(AndroidSchedulers.mainThread()).compose(this.detailsView
                .bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<GoodsDetailsBean>() {
                    protected void onNext1(final GoodsDetailsBean t) {
                        this.handleDetails(t);
                    }

                    protected void handleDetails(final GoodsDetailsBean details) {
                        // Flags the recently viewed list for reload, because a history row may be
                        // written just below.
                        RecentlyFragment.needReload = true;
                        GoodsDetailsPresenter.this.goodsDetails = details;
                        // No history is saved for the sku "99999999". That same sku forces the
                        // share-goods bean to be built below.
                        if (!"99999999".equals(sku)) {
                            GoodsDetailsPresenter.this.saveBrowsingHistory();
                        }
                        GoodsDetailsPresenter.this.goodsDetails.clearShouldShowPriceSymbol();
                        // From here productId holds the server's product_id rather than the sku
                        // that was requested. Later recommendation, share and review calls use
                        // that id.
                        GoodsDetailsPresenter.this.productId = GoodsDetailsPresenter.this.goodsDetails.product_id;
                        if ("99999999".equals(sku) || GoodsDetailsPresenter.this.detailsView.shareType) {
                            // Built when the sku is "99999999" or the view is in share type.
                            // setupProductHelper later reads the view's shareGoods for share
                            // pricing.
                            final ShareGoodsBean shareBean = new ShareGoodsBean(GoodsDetailsPresenter.this.goodsDetails.product_id, GoodsDetailsPresenter.this.goodsDetails.sku, GoodsDetailsPresenter.this.goodsDetails.share_price, FormatUtil.parseLongSafe(GoodsDetailsPresenter.this.goodsDetails.share_start_time), FormatUtil.parseLongSafe(GoodsDetailsPresenter.this.goodsDetails.share_end_time), GoodsDetailsPresenter.this.goodsDetails.product_name, "", GoodsDetailsPresenter.this.goodsDetails.price, GoodsDetailsPresenter.this.goodsDetails.final_price);
                            GoodsDetailsPresenter.this.detailsView.setShareGoods(shareBean);
                        }
                        GoodsDetailsPresenter.this.detailsView.updateGoodsDetails(GoodsDetailsPresenter.this.goodsDetails);
                        // The trace passed to the recommendations is capped once depth reaches 11.
                        // For example, depth 2 with prePath "A1" and sku "B2" gives "A1_B2" at
                        // depth 3. An empty path gives just "B2", and depth 11 gives "11".
                        String traceStr = (depth >= 11) ? "11" : (emptyPath ? GoodsDetailsPresenter.this.goodsDetails.sku : (prePath + "_" + GoodsDetailsPresenter.this.goodsDetails.sku));
                        GoodsDetailsPresenter.this.detailsView.setRecommendSection(depth + 1, traceStr);
                        // The server's share_status is applied only in share mode. In any other
                        // mode isShared keeps its current value.
                        if (GoodsDetailsPresenter.this.shareMode.get() == 1) {
                            GoodsDetailsPresenter.this.isShared.set("1".equals(GoodsDetailsPresenter.this.goodsDetails.share_status));
                        }
                        // A single price is used when either end of the final-price range is
                        // missing or both ends are equal. For example, "10" and "20" give the
                        // final text "10~20". In that case the list price shows its own range only
                        // if its ends differ; otherwise the list price is left empty.
                        if (TextUtils.isEmpty(GoodsDetailsPresenter.this.goodsDetails.range_final_price_from) || TextUtils.isEmpty(GoodsDetailsPresenter.this.goodsDetails.range_final_price_to) || TextUtils.equals(GoodsDetailsPresenter.this.goodsDetails.range_final_price_from, GoodsDetailsPresenter.this.goodsDetails.range_final_price_to)) {
                            GoodsDetailsPresenter.this.finalPriceText = GoodsDetailsPresenter.this.goodsDetails.final_price;
                            GoodsDetailsPresenter.this.priceText = GoodsDetailsPresenter.this.goodsDetails.price;
                        }
                        else {
                            GoodsDetailsPresenter.this.finalPriceText = GoodsDetailsPresenter.this.goodsDetails.range_final_price_from + "~" + GoodsDetailsPresenter.this.goodsDetails.range_final_price_to;
                            if (TextUtils.isEmpty(GoodsDetailsPresenter.this.goodsDetails.range_price_from) || TextUtils.isEmpty(GoodsDetailsPresenter.this.goodsDetails.range_price_to) || TextUtils.equals(GoodsDetailsPresenter.this.goodsDetails.range_price_from, GoodsDetailsPresenter.this.goodsDetails.range_price_to)) {
                                GoodsDetailsPresenter.this.priceText = "";
                            }
                            else {
                                GoodsDetailsPresenter.this.priceText = GoodsDetailsPresenter.this.goodsDetails.range_price_from + "~" + GoodsDetailsPresenter.this.goodsDetails.range_price_to;
                                GoodsDetailsPresenter.this.hasPriceRange = true;
                            }
                        }
                        GoodsDetailsPresenter.this.finalPriceDisplay.set(GoodsDetailsPresenter.this.finalPriceText);
                        GoodsDetailsPresenter.this.priceDisplay.set(GoodsDetailsPresenter.this.priceText);
                        if (CollectManager.isCollected(FormatUtil.parseLongSafe(GoodsDetailsPresenter.this.productId))) {
                            GoodsDetailsPresenter.this.collected.set(true);
                            GoodsDetailsPresenter.this.wasCollected = true;
                        }
                        // The displayed count adds one for a locally collected product. For
                        // example, a wishlist_total of "41" shows 42 when collected and 41 when
                        // not.
                        if (CollectManager.isCollected(FormatUtil.parseLongSafe(GoodsDetailsPresenter.this.productId))) {
                            GoodsDetailsPresenter.this.wishlistCount.set(FormatUtil.parseIntSafe(GoodsDetailsPresenter.this.goodsDetails.wishlist_total) + 1);
                        }
                        else {
                            GoodsDetailsPresenter.this.wishlistCount.set(FormatUtil.parseIntSafe(GoodsDetailsPresenter.this.goodsDetails.wishlist_total));
                        }
                        // Without both sku and product_id the page shows "not found".
                        // Recommendations, the automatic share dialog and analytics then never
                        // start.
                        if (TextUtils.isEmpty(GoodsDetailsPresenter.this.goodsDetails.sku) || TextUtils.isEmpty(GoodsDetailsPresenter.this.goodsDetails.product_id)) {
                            GoodsDetailsPresenter.this.detailsView.showNotFound();
                        }
                        else {
                            GoodsDetailsPresenter.this.detailsView.showGoodsDetails(GoodsDetailsPresenter.this.goodsDetails);
                            GoodsDetailsPresenter.this.detailsView.refreshTitleAlpha(false);
                            GoodsDetailsPresenter.this.detailsView.scrollToSection(0);
                            GoodsDetailsPresenter.this.detailsView.bindDetailsHeader();
                            // The share dialog opens automatically only in share mode, when the
                            // view asks for it, and when the user is logged in.
                            if (GoodsDetailsPresenter.this.shareMode.get() == 1 && GoodsDetailsPresenter.this.detailsView.showShareDialog && com.dalsalor.maxnina.app.GlobalStore.loggedInFlag.get()) {
                                ShareDialogHelper.showShareDialog(GoodsDetailsPresenter.this.detailsView.getSupportFragmentManager(), GoodsDetailsPresenter.this.actionHandler);
                            }
                            GoodsDetailsPresenter.this.detailsView.initStubAndToggle(true);
                            // The first recommendation request moves pageIndex from 0 to 1.
                            GoodsDetailsPresenter.this.loadDetailGoods();
                            AppsFlyerTracker.logContentView(FormatUtil.parseFloatSafe(GoodsDetailsPresenter.this.goodsDetails.base_price), GoodsDetailsPresenter.this.goodsDetails.sku, GoodsDetailsPresenter.this.goodsDetails.category_id);
                            FacebookTracker.logViewContent(GoodsDetailsPresenter.this.goodsDetails.product_id, GoodsDetailsPresenter.this.goodsDetails.base_price);
                        }
                    }

                    @Override
                    protected void onError1(final Throwable e) {
                        GoodsDetailsPresenter.this.detailsView.refreshTitleAlpha(false);
                        GoodsDetailsPresenter.this.detailsView.scrollToSection(2);
                        // The retry reloads with the sku that was originally requested, not the id
                        // saved from the server.
                        GoodsDetailsPresenter.this.detailsView.showNetworkError(() -> loadDetails(sku),
                                GoodsDetailsPresenter.this.detailsView.statusBarHeight);
                    }
                });
    }

    /**
     * Increments pageIndex before the request, so a successful call leaves it equal to the page
     * just shown. The view is told whether this is a later page (index above 1). Only the first
     * page hides the loading stub.
     */
    public void loadDetailGoods() {

        this.pageIndex++;
        this.requestParams.put("product_id", this.productId);
        this.requestParams.put("page_index", String.valueOf(this.pageIndex));
        ApiServiceProvider.getApiService().getRecommendGoods(this.requestParams, "productDetail").observeOn(AndroidSchedulers.mainThread()).compose(this.detailsView
                .bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<List<GoodsListItemBean>>() {

                    protected void onNext1(final List<GoodsListItemBean> t) {
                        this.handleList(t);
                    }

                    protected void handleList(final List<GoodsListItemBean> list) {
                        GoodsDetailsPresenter.this.detailsView.showRecommendList(list, GoodsDetailsPresenter.this.pageIndex > 1);
                        if (GoodsDetailsPresenter.this.pageIndex == 1) {
                            GoodsDetailsPresenter.this.detailsView.hideStub();
                        }
                    }

                    @Override
                    protected void onError1(final Throwable e) {
                        // A failed later page rolls the index back, so the next call asks for the
                        // same page again. A failed first page keeps index 1 and switches the stub
                        // to its failed state.
                        if (GoodsDetailsPresenter.this.pageIndex > 1) {
                            --GoodsDetailsPresenter.this.pageIndex;
                        }
                        else if (GoodsDetailsPresenter.this.pageIndex == 1) {
                            GoodsDetailsPresenter.this.detailsView.initStubAndToggle(false);
                        }
                    }
                });
    }

    /**
     * Chooses remove or add from the current collected value. onWishClick calls this before
     * toggleSelected, so the request matches the state before the tap. Success needs no action. On
     * failure, only MyException errors are shown, as a toast.
     */
    public void toggleWishlist() {
        final ShopApi api = ApiServiceProvider.getApiService();
        (this.collected.get() ? api.removeFromWishlist(this.goodsDetails.product_id) : api.addToWishlist(this.goodsDetails.product_id))
                .observeOn(AndroidSchedulers.mainThread()).compose(this.detailsView
                .bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onNext1(final Object t) {
                    }

                    @Override
                    protected void onError1(final Throwable e) {
                        if (e instanceof MyException) {
                            AppUtil.showToast(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Shows a progress dialog and reports the share for productId on the given channel. Success
     * hides the progress, marks the product as shared, enables buying and shows the success
     * dialog. Failure runs BaseObserver's default error handling and then hides the progress.
     */
    public void reportShare(final String channel) {
        this.detailsView.showDialog(true);
        ApiServiceProvider.getApiService().shareProduct(this.productId, channel).observeOn(AndroidSchedulers.mainThread()).compose(this.detailsView
                .bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onNext1(final Object t) {
                        GoodsDetailsPresenter.this.detailsView.showDialog(false);
                        GoodsDetailsPresenter.this.isShared.set(true);
                        GoodsDetailsPresenter.this.detailsView.setBuyEnabled(true);
                        ShareSuccessMessageDialog.newInstance().show(GoodsDetailsPresenter.this.detailsView.getFragmentManager(), "share_success_dialog");
                    }

                    @Override
                    protected void onError1(final Throwable e) {
                        super.onError1(e);
                        GoodsDetailsPresenter.this.detailsView.showDialog(false);
                    }
                });
    }

    /**
     * Acts only in share mode with a share waiting. The flag is cleared so that a second call does
     * not report the same share again.
     */
    public void resumePendingShare() {
        if (this.shareMode.get() == 1 && this.pendingShare) {
            this.reportShare(this.shareChannel);
            this.pendingShare = false;
        }
    }

    /**
     * Stores a history row only when sku and product_id are both present. It uses the lower ends
     * of the ranges when they exist, otherwise the single prices. It needs at least one image and
     * a multicolor_stutas that Integer.valueOf can parse, otherwise it throws.
     */
    private void saveBrowsingHistory() {
        if (!TextUtils.isEmpty(this.goodsDetails.sku) && !TextUtils.isEmpty(this.goodsDetails.product_id)) {
            final Date currentTime = new Date();
            final GoodsBrowsingHistoryBean history = new GoodsBrowsingHistoryBean(FormatUtil.parseLongSafe(this.goodsDetails.product_id), this.goodsDetails.product_name, TextUtils.isEmpty(this.goodsDetails.range_price_from) ? this.goodsDetails.price : this.goodsDetails.range_price_from, TextUtils.isEmpty(this.goodsDetails.range_final_price_from) ? this.goodsDetails.final_price : this.goodsDetails.range_final_price_from, this.goodsDetails.images.get(0), currentTime, this.goodsDetails.discount, Integer.valueOf(this.goodsDetails.multicolor_stutas));
            CollectDbManager.getInstance().insertHistory(history);
        }
    }

    /**
     * Opens the in-app web view, passing the page title and url as extras.
     */
    public void openWebPage(final String title, final String url) {
        final Intent intent = new Intent(this.detailsView, SimpleWebViewUI.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        this.detailsView.startActivity(intent);
    }

    /**
     * On the first call it creates the add-to-cart helper, gives it the same navigation extras
     * that loadDetails sent, and attaches a show/hide/reset listener. Every call then opens the
     * add-to-cart flow and adjusts the share pricing for configurable goods. It expects
     * goodsDetails to be loaded.
     */
    public void setupProductHelper() {
        if (this.productHelper == null) {
            this.productHelper = new AddCartManager(this.detailsView, this.source, true);
            final int preDepth = this.detailsView.getIntent().getIntExtra("pre_depth", 0);
            String prePath = this.detailsView.getIntent().getStringExtra("pre_path");
            final boolean emptyPath = TextUtils.isEmpty(prePath);
            this.productHelper.setSource(preDepth, emptyPath ? "0" : prePath);
            this.productHelper.setRequestListener(new EmptyListener() {
                @Override
                public void onShow() {
                    GoodsDetailsPresenter.this.detailsView.showDialog(true);
                }

                @Override
                public void onHide() {
                    GoodsDetailsPresenter.this.detailsView.scrollToOptions();
                    GoodsDetailsPresenter.this.detailsView.startFadeAndCountdown();
                    if (GoodsDetailsPresenter.this.shareMode.get() == 1) {
                        if (GoodsDetailsPresenter.this.isOddAbGroup) {
                            // Logs one of two analytics labels depending on isOddAbGroup. This
                            // happens only in share mode, after the helper's dialog hides.
                            FirebaseTracker.logSelectContent("\u5206\u4eab\u8d2d\u4e70AB\u6d4b\u8bd5", "\u5355\u6570\u8d2d\u4e70");
                        }
                        else {
                            FirebaseTracker.logSelectContent("\u5206\u4eab\u8d2d\u4e70AB\u6d4b\u8bd5", "\u53cc\u6570\u8d2d\u4e70");
                        }
                    }
                }

                @Override
                public void onReset() {
                    GoodsDetailsPresenter.this.detailsView.showDialog(false);
                }
            });
        }
        // Reduces to shareMode != 1 || isShared. For example, mode 1 and not yet shared gives
        // false, and mode 0 gives true.
        final boolean compactMode = this.shareMode.get() != 1 || (this.shareMode.get() == 1 && this.isShared.get());
        this.detailsView.promotionState = 0;
        this.productHelper.addToCart(this.goodsDetails, this.shareMode.get(), compactMode, "\u8be6\u60c5\u9875");
        if (GoodsListHelper.isConfigurable(this.goodsDetails)) {
            // Share pricing is applied once, for configurable goods, in share mode after a share.
            // It reads the view's shareGoods, which loadDetails sets only for the special sku or
            // in share type. A later visit with mode 0 while still shared dismisses the dialog and
            // restores normal mode.
            if (!this.promoApplied && this.shareMode.get() == 1 && this.isShared.get()) {
                this.productHelper.setSelectedOptions(this.detailsView.shareGoods.share_price, this.detailsView.shareGoods.final_price);
                this.promoApplied = true;
                this.productHelper.setCompactMode(true);
            }
            else if (this.promoApplied && this.isShared.get() && this.shareMode.get() == 0) {
                this.productHelper.dismissDialog();
                this.promoApplied = false;
                this.productHelper.setCompactMode(false);
            }
        }
    }

    /**
     * Sends a plain-text SEND intent straight to the chosen app's package. The text is the share
     * message followed by the product's web_url.
     */
    private void shareToApp(final ShareBean bean) {
        final Intent targetShareIntent = new Intent("android.intent.action.SEND");
        targetShareIntent.setType("text/plain");
        targetShareIntent.putExtra("android.intent.extra.SUBJECT", "Funmart");
        final String shareContent = AppUtil.getStringSafe(R.string.share_normal_content_k409_2).concat(this.goodsDetails.web_url);
        targetShareIntent.putExtra("android.intent.extra.TEXT", shareContent);
        targetShareIntent.setPackage(bean.getPackageName());
        this.detailsView.startActivity(targetShareIntent);
    }

    /**
     * True when the wishlist state now differs from the state recorded at load time.
     */
    public boolean isCollectChanged() {
        return this.wasCollected != this.collected.get();
    }

    /**
     * Facebook results go to the callback manager first. Request 3522 is the login that
     * showShareDialog starts. A result code of -1 (RESULT_OK) reopens the share dialog once login
     * succeeds.
     */
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (this.callbackManager != null) {
            this.callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == 3522 && resultCode == -1) {
            ShareDialogHelper.showShareDialog(this.detailsView.getSupportFragmentManager(), this.actionHandler);
        }
    }

    /**
     * Matches substrings of the package name in a fixed order, and the first match wins. For
     * example, "com.whatsapp" gives "whatsapp", a package containing "mms" gives "sms", and a
     * package that matches nothing gives null.
     */
    public String resolveShareChannel(final String packageName) {
        String channel;
        if (packageName.contains("email")) {
            channel = "email";
        }
        else if (packageName.contains("mms")) {
            channel = "sms";
        }
        else if (packageName.contains("snapchat")) {
            channel = "snapchat";
        }
        else if (packageName.contains("instagram")) {
            channel = "instagram";
        }
        else if (packageName.contains("whatsapp")) {
            channel = "whatsapp";
        }
        else {
            if (packageName.contains("twitter")) {
                return "twitter";
            }
            channel = null;
        }
        return channel;
    }

    /**
     * Click targets bound from the screen's layout. It also receives share-target picks from
     * CustomShareDialog.
     */
    public class ActionHandler implements CustomShareDialog.OnShareListener
    {
        public void onBackClick(final View v) {
            GoodsDetailsPresenter.this.detailsView.onBackPressed();
        }

        public void onBuyClick(final View v) {
            // Proceeds only when AppUtil.isFastClick returns true. It then opens the add-to-cart
            // flow without the share gate that onCartClick applies.
            if (AppUtil.isFastClick()) {
                GoodsDetailsPresenter.this.setupProductHelper();
                SensorsEvents.addExtra("isSelected", true);
            }
        }

        public void onPromotionClick(final GoodsDetailsBean.PromotionBean ticket) {
            // "PB" opens the N-select-N list with the fixed argument 3. "MJ" and "MZ" open the tab
            // list and pass on their own type. Any other type does nothing.
            switch (ticket.type) {
                case "PB": {
                    ActiveNSelectNListUI.start(GoodsDetailsPresenter.this.detailsView, ticket.category_id, ticket.category_name, 3);
                    break;
                }
                case "MJ":
                case "MZ": {
                    VirtualTabListUI.start(GoodsDetailsPresenter.this.detailsView, ticket.category_id, ticket.category_name, ticket.type, 0, null, null);
                    break;
                }
            }
        }

        public void onShoppingTipsClick(final View v) {
            if (!TextUtils.isEmpty(GoodsDetailsPresenter.this.goodsDetails.shopping_tips)) {
                // The returnability flag is appended as a query. For example, if shopping_tips is
                // T and can_return is "1", the page opens T?can_return=1. The same URL is logged.
                GoodsDetailsPresenter.this.openWebPage(AppUtil.getStringSafe(R.string.shopping_tips_k824), GoodsDetailsPresenter.this.goodsDetails.shopping_tips.concat("?can_return=").concat(GoodsDetailsPresenter.this.goodsDetails.can_return));
                LogUtils.logDebug(GoodsDetailsPresenter.this.goodsDetails.shopping_tips.concat("?can_return=").concat(GoodsDetailsPresenter.this.goodsDetails.can_return));
            }
        }

        public void onSizeGuideClick(final View v) {
            GoodsDetailsPresenter.this.openWebPage(AppUtil.getStringSafe(R.string.size_guide_k378), GoodsDetailsPresenter.this.goodsDetails.sizechart_url);
            FirebaseTracker.logSelectContent("\u5546\u54c1\u8be6\u60c5\u6807\u7b7e\u70b9\u51fb\u7387", "Size Guide");
            SensorsEvents.addExtra("isSizeGuide", true);
        }

        public void onDetailClick(final View view) {
            // The tapped view stops accepting clicks before the description toggles.
            view.setClickable(false);
            GoodsDetailsPresenter.this.detailsView.toggleDescription();
            SensorsEvents.addExtra("isDetail", true);
        }

        public void onWarrantyClick(final View view) {
            view.setClickable(false);
            GoodsDetailsPresenter.this.detailsView.toggleWarranty();
            SensorsEvents.addExtra("isWarranty", true);
        }

        public void onAttributesClick(final View view) {
            view.setClickable(false);
            GoodsDetailsPresenter.this.detailsView.togglePrice();
        }

        public void onFreeGiftClick(final View v) {
            final Intent detailsUi = new Intent(GoodsDetailsPresenter.this.detailsView, FreeGiftListUI.class);
            GoodsDetailsPresenter.this.detailsView.startActivity(detailsUi);
        }

        /**
         * Debounced and gated on the collect animation having ended. A logged-out user is handled
         * only in the local database and CollectManager. A logged-in user also gets the server
         * call through toggleWishlist. In both paths collected is read before toggleSelected is
         * called, so every branch works from the state before the tap.
         */
        public void onWishClick(final View v) {
            if (AppUtil.isFastClick() && CollectManager.checkAnimEnd()) {
                SensorsEvents.addExtra("isWish", true);
                if (!GlobalStore.loggedInFlag.get()) {
                    LogUtils.logDebug("btnClickCollect mIsCollect" + GoodsDetailsPresenter.this.collected.get());
                    if (!GoodsDetailsPresenter.this.collected.get()) {
                        // The saved row stores the server's wishlist total plus one, using
                        // range-start prices when present. Like saveBrowsingHistory, it needs a
                        // first image and a numeric multicolor_stutas.
                        final long rowNum = CollectDbManager.getInstance().insertCollect(new GoodsCollectBean(FormatUtil.parseLongSafe(GoodsDetailsPresenter.this.goodsDetails.product_id), GoodsDetailsPresenter.this.goodsDetails.product_name, TextUtils.isEmpty(GoodsDetailsPresenter.this.goodsDetails.range_price_from) ? GoodsDetailsPresenter.this.goodsDetails.price : GoodsDetailsPresenter.this.goodsDetails.range_price_from, TextUtils.isEmpty(GoodsDetailsPresenter.this.goodsDetails.range_final_price_from) ? GoodsDetailsPresenter.this.goodsDetails.final_price : GoodsDetailsPresenter.this.goodsDetails.range_final_price_from, GoodsDetailsPresenter.this.goodsDetails.images.get(0), GoodsDetailsPresenter.this.goodsDetails.discount, Integer.valueOf(GoodsDetailsPresenter.this.goodsDetails.multicolor_stutas), FormatUtil.parseIntSafe(GoodsDetailsPresenter.this.goodsDetails.wishlist_total) + 1));
                        // A row id of 0 is treated as a failed insert. The product stays
                        // uncollected, and the toast is shown.
                        if (rowNum != 0L) {
                            CollectManager.markCollected(FormatUtil.parseLongSafe(GoodsDetailsPresenter.this.goodsDetails.product_id));
                            GoodsDetailsPresenter.this.detailsView.toggleSelected();
                        }
                        else {
                            AppUtil.showToastRes(R.string.collection_failure_k467);
                        }
                        FacebookTracker.logAddToWishlist(String.valueOf(GoodsDetailsPresenter.this.goodsDetails.product_id), FormatUtil.parseFloatFromText(GoodsDetailsPresenter.this.goodsDetails.final_price));
                        AppsFlyerTracker.logAddToWishlist(String.valueOf(GoodsDetailsPresenter.this.goodsDetails.product_id), GoodsDetailsPresenter.this.goodsDetails.category_id, GoodsDetailsPresenter.this.goodsDetails.product_name, FormatUtil.parseFloatFromText(GoodsDetailsPresenter.this.goodsDetails.final_price));
                    }
                    else {
                        LogUtils.logDebug("btnClickCollect " + GoodsDetailsPresenter.this.productId);
                        CollectManager.removeCollect(FormatUtil.parseLongSafe(GoodsDetailsPresenter.this.goodsDetails.product_id));
                        GoodsDetailsPresenter.this.detailsView.toggleSelected();
                    }
                }
                else {
                    if (!GoodsDetailsPresenter.this.collected.get()) {
                        CollectManager.markCollected(FormatUtil.parseLongSafe(GoodsDetailsPresenter.this.goodsDetails.product_id));
                    }
                    else {
                        CollectManager.removeCollect(FormatUtil.parseLongSafe(GoodsDetailsPresenter.this.goodsDetails.product_id));
                    }
                    GoodsDetailsPresenter.this.toggleWishlist();
                    // Add-to-wishlist analytics fire only when the tap adds the product, because
                    // collected still holds the old value here.
                    if (!GoodsDetailsPresenter.this.collected.get()) {
                        FacebookTracker.logAddToWishlist(String.valueOf(GoodsDetailsPresenter.this.goodsDetails.product_id), FormatUtil.parseFloatFromText(GoodsDetailsPresenter.this.goodsDetails.final_price));
                        AppsFlyerTracker.logAddToWishlist(String.valueOf(GoodsDetailsPresenter.this.goodsDetails.product_id), GoodsDetailsPresenter.this.goodsDetails.category_id, GoodsDetailsPresenter.this.goodsDetails.product_name, FormatUtil.parseFloatFromText(GoodsDetailsPresenter.this.goodsDetails.final_price));
                    }
                    GoodsDetailsPresenter.this.detailsView.toggleSelected();
                }
            }
        }

        public void onCompareClick(final View v) {
            if (AppUtil.isFastClick()) {
                SensorsEvents.addExtra("isCompare", true);
                final ComparePriceListDialogFragment dialogFragment = ComparePriceListDialogFragment.newInstance(GoodsDetailsPresenter.this.goodsDetails.compare_price);
                dialogFragment.show(GoodsDetailsPresenter.this.detailsView.getFragmentManager(), "compare_price");
            }
        }

        /**
         * Resetting the index to 0 makes loadDetailGoods request page 1 again, with the stub
         * shown.
         */
        public void onRefreshClick(final View v) {
            if (AppUtil.isFastClick()) {
                GoodsDetailsPresenter.this.pageIndex = 0;
                GoodsDetailsPresenter.this.detailsView.toggleStubVisibility(true);
                GoodsDetailsPresenter.this.loadDetailGoods();
            }
        }

        public void onReviewMoreClick(final View v) {
            // The review screen receives the server's product id and star rating.
            final Intent intent = new Intent(GoodsDetailsPresenter.this.detailsView, ProductCommentUI.class);
            intent.putExtra("product_id", GoodsDetailsPresenter.this.productId);
            intent.putExtra("product_star", GoodsDetailsPresenter.this.goodsDetails.review_star);
            GoodsDetailsPresenter.this.detailsView.startActivity(intent);
            SensorsEvents.addExtra("isReviewMore", true);
        }

        /**
         * Alias for the free-gift action, bound from another view.
         */
        public void onContentClick(final View v) {
            this.onFreeGiftClick(v);
        }

        public void onFirstActionClick(final View v) {
            this.onShoppingTipsClick(v);
        }

        public void onSizeChartClick(final View v) {
            this.onSizeGuideClick(v);
        }

        public void onHomeClick(final View v) {
            MainActivity.startWithFunTab(GoodsDetailsPresenter.this.detailsView, true);
        }

        public void onIgnoredClick(final View v) {
        }

        /**
         * Facebook shares are reported from the Facebook callback, so no share is left pending.
         * Copy only puts the share text on the clipboard, and does so only outside share mode. Any
         * other app is launched directly, with its channel stored and the report left pending
         * until resumePendingShare.
         */
        @Override
        public void onShareSelected(final int position, final ShareBean bean, final CustomShareDialog dialog) {
            dialog.dismiss();
            if (bean.getAppName().equalsIgnoreCase("facebook")) {
                GoodsDetailsPresenter.this.shareChannel = "FaceBook";
                GoodsDetailsPresenter.this.pendingShare = false;
                this.shareViaFacebook();
                FirebaseTracker.logSelectContent("\u5206\u4eab\u8def\u5f84", "FaceBook");
                AppsFlyerTracker.logShare("facebook");
            }
            else if (bean.getAppName().equalsIgnoreCase("copy")) {
                if (GoodsDetailsPresenter.this.shareMode.get() != 1) {
                    AppUtil.copyToClipboard(AppUtil.getStringSafe(R.string.share_normal_content_k409_2).concat(GoodsDetailsPresenter.this.goodsDetails.web_url));
                }
            }
            else {
                GoodsDetailsPresenter.this.pendingShare = true;
                GoodsDetailsPresenter.this.shareChannel = GoodsDetailsPresenter.this.resolveShareChannel(bean.getPackageName());
                GoodsDetailsPresenter.this.shareToApp(bean);
                FirebaseTracker.logSelectContent("\u5206\u4eab\u8def\u5f84", GoodsDetailsPresenter.this.shareChannel);
                AppsFlyerTracker.logShare(GoodsDetailsPresenter.this.shareChannel);
            }
        }

        /**
         * The callback manager must exist before the dialog is registered, so that
         * onActivityResult can route the result back. A successful post is reported as a
         * "FaceBook" share only in share mode. Cancel and error are only logged.
         */
        public void shareViaFacebook() {
            if (GoodsDetailsPresenter.this.callbackManager == null) {
                GoodsDetailsPresenter.this.callbackManager = CallbackManager.Factory.create();
            }
            // Builds the link card from the app name, the first product image, the share message
            // and the product's web_url.
            final ShareLinkContent linkContent = new ShareLinkContent.Builder().setContentTitle(AppUtil.getStringSafe(R.string.app_name)).setImageUrl(Uri.parse(GoodsDetailsPresenter.this.goodsDetails.images.get(0))).setContentDescription(AppUtil.getStringSafe(R.string.share_normal_content_k409_2)).setContentUrl(Uri.parse(GoodsDetailsPresenter.this.goodsDetails.web_url)).build();
            final ShareDialog shareDialog = new ShareDialog(GoodsDetailsPresenter.this.detailsView);
            shareDialog.registerCallback(GoodsDetailsPresenter.this.callbackManager, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(final Sharer.Result result) {
                    if (GoodsDetailsPresenter.this.shareMode.get() == 1) {
                        GoodsDetailsPresenter.this.reportShare("FaceBook");
                        LogUtils.logDebug("\u5206\u4eabfacebook\u6210\u529f\u3002\u3002\u300211111\u3002\u3002" + result.getPostId());
                    }
                }

                @Override
                public void onCancel() {
                    LogUtils.logDebug("\u5206\u4eabfacebook\u3002\u3002\u53d6\u6d88\u3002\u3002\u300222222\u3002\u3002");
                }

                @Override
                public void onError(final FacebookException error) {
                    LogUtils.logDebug("\u5206\u4eabfacebook\u3002\u3002\u5931\u8d25\u3002\u3002\u30023333333\u3002\u3002");
                }
            });
            shareDialog.show(linkContent);
        }

        public void onShareClick(final View v) {
            if (AppUtil.isFastClick()) {
                FirebaseTracker.logSelectContent("\u5206\u4eab\u62c9\u65b0\u8be6\u60c5\u9875", "\u5206\u4eab");
                this.showShareDialog();
            }
        }

        /**
         * Outside share mode the dialog opens at once. In share mode, startLoginForResult is asked
         * with request 3522. When it returns false the dialog opens here. When it returns true,
         * onActivityResult opens the dialog after a successful login.
         */
        private void showShareDialog() {
            if (GoodsDetailsPresenter.this.shareMode.get() != 1 || !ActivityStack.startLoginForResult(GoodsDetailsPresenter.this.detailsView, "\u6d88\u606f\u4e2d\u5fc3", 3522)) {
                ShareDialogHelper.showShareDialog(GoodsDetailsPresenter.this.detailsView.getSupportFragmentManager(), this);
            }
        }

        /**
         * In share mode before any share, a confirm dialog asks the user to share, and the
         * add-to-cart flow does not start. Its callback opens the share dialog whatever Boolean it
         * receives. Once shared, or outside share mode, the add-to-cart flow opens.
         */
        public void onCartClick(final View v) {
            if (AppUtil.isFastClick()) {
                SensorsEvents.addExtra("isCart", true);
                if (GoodsDetailsPresenter.this.shareMode.get() == 1) {
                    if (!GoodsDetailsPresenter.this.isShared.get()) {
                        final ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance(GoodsDetailsPresenter.this.detailsView.getString(R.string.please_share_product_k856), GoodsDetailsPresenter.this.detailsView.getString(R.string.share_now_k593), GoodsDetailsPresenter.this.detailsView.getString(R.string.cancel_k29));
                        fragment.setResultCallback(new ResultCallback<Boolean>() {
                            @Override
                            public void onResult(final Boolean result) {
                                ActionHandler.this.showShareDialog();
                            }
                        });
                        fragment.show(GoodsDetailsPresenter.this.detailsView.getFragmentManager(), "dialog_share_goods_confrim");
                        return;
                    }
                    FirebaseTracker.logSelectContent("\u5206\u4eab\u62c9\u65b0\u8be6\u60c5\u9875", "\u5206\u4eab\u540e\u8d2d\u4e70");
                }
                GoodsDetailsPresenter.this.setupProductHelper();
            }
        }

        public void onShopCartClick(final View view) {
            // Opens the shopping cart screen, passing the fixed value 3.
            ShopCartUI.start(GoodsDetailsPresenter.this.detailsView, 3);
        }
    }
}
