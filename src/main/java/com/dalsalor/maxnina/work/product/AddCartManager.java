/*
 * Adds a product to the shopping cart for a screen and reports the outcome. A configurable product
 * opens a bottom dialog where the user picks color, size and quantity. Any other product is sent
 * at once with the first listed color and size and a quantity of one. Both paths fill a shared
 * parameter map in prepareRequest. sendAddToCart then posts that map, chains a cart-quantity
 * request, logs analytics, stores the new cart summary globally and notifies the optional request
 * listener. The product, source label, position and quick-add flag come from fields set by the
 * last call, so setSource and setRequestListener must be called before adding for them to take
 * effect.
 */
package com.dalsalor.maxnina.work.product;

import android.text.TextUtils;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.adapter.EmptyListener;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.work.AppsFlyerTracker;
import com.dalsalor.maxnina.work.analytics.AnswersTracker;
import com.dalsalor.maxnina.work.analytics.FacebookTracker;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import com.dalsalor.maxnina.work.home.ThreeFragment;
import com.dalsalor.maxnina.work.home.domain.CartNumBean;
import com.dalsalor.maxnina.work.product.details.GoodsDetailsUI;
import com.dalsalor.maxnina.work.product.details.domain.GoodsDetailsBean;
import com.dalsalor.maxnina.work.product.details.fragment.AddCartBottomDialogFragment;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.HashMap;

public class AddCartManager {

    /**
     * position and quickAdd are passed to the dialog only when the host is a GoodsDetailsUI.
     * addWithOptions on its own keeps whatever values an earlier addToCart stored.
     */
    private int position = 0;
    private boolean quickAdd = true;
    private boolean showErrors = false;
    private String sourceLabel = "";
    /**
     * sourceName starts as "0", and setSource replaces it only with a non-empty id. sourceType and
     * sourceName go with every add request.
     */
    private String sourceName = "0";
    private int sourceType;
    private String requestUrl;
    private BaseUI baseUi;
    private GoodsDetailsBean goodsDetails;
    private AddCartBottomDialogFragment cartDialog;
    /**
     * The map is reused across requests and cleared each time, so it holds only the current
     * selection. The success handler reads qty back from it.
     */
    private HashMap<String, String> requestParams;
    private EmptyListener requestListener;

    public AddCartManager(BaseUI baseUi, String requestUrl, boolean showErrors) {
        this.baseUi = baseUi;
        this.requestUrl = requestUrl;
        this.showErrors = showErrors;
    }

    /**
     * Stores position and quick-add first, because showCartDialog reads them from fields rather
     * than from arguments.
     */
    public void addToCart(GoodsDetailsBean goodsDetails, int position, boolean quickAdd, String action) {
        this.position = position;
        this.quickAdd = quickAdd;
        addWithOptions(goodsDetails, action);
    }

    public void addWithOptions(GoodsDetailsBean goodsDetails, String sourceLabel) {
        this.sourceLabel = sourceLabel;
        this.goodsDetails = goodsDetails;
        if (GoodsListHelper.isConfigurable(goodsDetails)) {
            showCartDialog();
        } else {
            // For a non-configurable product, the first entry of each option list is used. With no
            // options or empty lists, color and size stay null and are later left out of the
            // request.
            String colorIndex = null, sizeIndex = null, qty;
            if (goodsDetails.options != null) {
                if (ListUtils.isNotEmpty(goodsDetails.options.color)) {
                    colorIndex = goodsDetails.options.color.get(0).value_index;
                }
                if (ListUtils.isNotEmpty(goodsDetails.options.size)) {
                    sizeIndex = goodsDetails.options.size.get(0).value_index;
                }
            }
            qty = "1";
            prepareRequest(colorIndex, sizeIndex, qty);
        }
    }

    private void showCartDialog() {
        // The dialog is created once and then reused. Later calls only swap in the new product, so
        // the select listener registered here stays the only one.
        if (cartDialog == null) {
            cartDialog = AddCartBottomDialogFragment.newInstance(goodsDetails);
            cartDialog.setSelectListener(new AddCartBottomDialogFragment.SelectListener() {
                @Override
                public void onSelected(String color, String size, int qty) {
                    prepareRequest(color, size, String.valueOf(qty));
                }
            });
        } else {
            cartDialog.updateGoods(goodsDetails);
        }
        // Placeholder type and bottom-bar visibility are set only inside GoodsDetailsUI. On other
        // hosts the dialog keeps its own settings.
        if(baseUi instanceof GoodsDetailsUI){
            cartDialog.setPlaceHolderType(position);
            cartDialog.setShowBottomBar(quickAdd);
        }
        // Skips show when the fragment is already added, because FragmentManager throws
        // IllegalStateException when the same fragment is added twice.
        if (!cartDialog.isAdded()) {
            cartDialog.show(baseUi.getFragmentManager(), "add_cart_dialog");
        }
    }

    private void prepareRequest(String colorIndex, String sizeIndex, String qty) {
        if (requestParams == null) {
            requestParams = new HashMap<>();
        }
        requestParams.clear();
        // Null or empty indices are skipped, so a product without options sends only product_id
        // and qty.
        if (!TextUtils.isEmpty(colorIndex)) {
            requestParams.put("color", colorIndex);
        }
        if (!TextUtils.isEmpty(sizeIndex)) {
            requestParams.put("size", sizeIndex);
        }
        requestParams.put("product_id", goodsDetails.product_id);
        requestParams.put("qty", qty);
        sendAddToCart(FormatUtil.parseIntSafe(qty));
    }

    private void sendAddToCart(final long qty) {
        // onShow fires before the network call. Both completion paths later call onReset, so the
        // listener can bracket the request.
        if (requestListener != null) {
            requestListener.onShow();
        }
        // Adds the item, then reloads the cart count
        ApiServiceProvider.getApiService().addToCart(requestParams, requestUrl, sourceType, sourceName)
                .flatMap(new Function<Object, ObservableSource<CartNumBean>>() {
                    @Override
                    public ObservableSource<CartNumBean> apply(Object response) {
                        return ApiServiceProvider.getApiService().getCartQuantity(GlobalStore.userId);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseUi.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<CartNumBean>() {
                    @Override
                    protected void onNext1(CartNumBean response) {
                        FirebaseTracker.logSelectContent("加车入口", sourceLabel);
                        if (goodsDetails != null) {
                            AnswersTracker.logAddToCartEvent(goodsDetails);
                            FacebookTracker.logAddToCart(goodsDetails.product_id, goodsDetails.base_price);
                            String price = "";
                            // A configurable product takes its price label from the dialog, which
                            // reflects the chosen options. If the dialog is null, price stays
                            // empty. Other products use final_price.
                            if (GoodsListHelper.isConfigurable(goodsDetails)) {
                                if (cartDialog != null) {
                                    price = cartDialog.finalPriceLabel.get();
                                }
                            } else {
                                price = goodsDetails.final_price;
                            }
                            // The currency symbol is removed so the float parse sees only the
                            // number. For example, a label "$12.50" with symbol "$" becomes
                            // "12.50".
                            String priceWithoutCurrency = price.replace(goodsDetails.symbol, "");
                            AppsFlyerTracker.logAddToCart(goodsDetails.sku, goodsDetails.category_id, goodsDetails.product_name, FormatUtil.parseFloatSafe(priceWithoutCurrency), FormatUtil.parseIntSafe(requestParams.get("qty")));
                        }
                        ThreeFragment.needsRefresh = true;
                        GlobalStore.updateCartSummary(response);
                        // The success toast is skipped on GoodsDetailsUI and shown on every other
                        // host.
                        if (!(baseUi instanceof GoodsDetailsUI)) {
                            AppUtil.showToast(AppUtil.getStringSafe(R.string.add_to_bag_successfully_k172));
                        }
                        // Success calls onReset then onHide. Failure calls onReset then onSelect
                        // with the throwable, so onReset runs on both paths.
                        if (requestListener != null) {
                            requestListener.onReset();
                            requestListener.onHide();
                        }
                    }

                    @Override
                    protected void onError1(Throwable throwable) {
                        if (requestListener != null) {
                            requestListener.onReset();
                            requestListener.onSelect(throwable);
                        }
                    }

                    @Override
                    protected int getIsShowError() {
                        // true maps to 0 and false to 1. BaseObserver decides what each value
                        // means.
                        return showErrors ? 0 : 1;
                    }
                });
    }

    /**
     * This and the two setters below affect only an existing dialog. Before the first configurable
     * add they do nothing.
     */
    public void setSelectedOptions(String colorIndex, String sizeIndex) {
        if (cartDialog != null) {
            cartDialog.setPriceOverride(colorIndex, sizeIndex);
        }
    }

    public void dismissDialog() {
        if (cartDialog != null) {
            cartDialog.clearPriceOverride();
        }
    }

    public void setRequestListener(EmptyListener listener) {
        this.requestListener = listener;
    }

    public void setCompactMode(boolean compactMode) {
        if (cartDialog != null) {
            cartDialog.setFreeGiftMode(compactMode);
        }
    }

    /**
     * 添加商品来源
     **/
    public void setSource(int typeFrom, String typeId) {
        sourceType = typeFrom;
        // A null or empty id keeps the previous name, which is "0" at first.
        if (!TextUtils.isEmpty(typeId)) {
            sourceName = typeId;
        }
    }
}
