package com.dalsalor.maxnina.work.product.list.flashsale;

import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.adapter.EmptyListener;
import com.dalsalor.maxnina.base.dialog.CustomerDialogFragment;
import com.dalsalor.maxnina.base.dialog.MessageDialogFragment;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.http.MyException;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.work.product.AddCartManager;
import com.dalsalor.maxnina.work.product.GoodsListHelper;
import com.dalsalor.maxnina.work.product.details.GoodsDetailsUI;
import com.dalsalor.maxnina.work.product.details.domain.GoodsDetailsBean;
import com.dalsalor.maxnina.work.product.domain.GoodsListItemBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Handles taps on flash sale list items. Position 0 opens the goods details screen for a result,
 * while any other position fetches that product's details and hands them to an add-to-cart
 * manager. The fetched details and product id are kept in fields so the network callback and
 * showList can reach them. A single loading dialog is shared between the fetch and the cart
 * manager's request callbacks. The request is bound to the screen's DESTROY event, so its result
 * is dropped once the screen is gone.
 */
public class FlashSaleListLoader {
    private CustomerDialogFragment loadingDialog;
    private BaseUI ui;
    private GoodsDetailsBean goodsDetails;
    private AddCartManager productAdapter;
    private String sourceName;
    private String productId;

    public FlashSaleListLoader(BaseUI ui, String sourceName) {
        this.ui = ui;
        this.sourceName = sourceName;
    }

    public class FlashSaleItemClick implements Callback {

        public void onItemClick(GoodsListItemBean bean, int position) {

            // Position 0 opens the full details screen with request code 100 instead of loading
            // the quick add-to-cart flow.
            if (position == 0) {
                GoodsDetailsUI.startForResult(ui, null, bean.product_id, "FlashSaleList", sourceName, null, 100, null, 0);
            } else {
                // Concatenating with an empty string turns the id into a String whatever its type,
                // which is the form loadDetails sends.
                productId = "" + bean.product_id;
                showLoading(true);
                loadDetails();
            }
        }
    }

    private void loadDetails() {

        ApiServiceProvider.getApiService().getGoodsDetails(productId, sourceName, 0, "0")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ui.bindUntilEvent(ActivityEvent.DESTROY))

                .subscribe(new BaseObserver() {
                    @Override
                    protected void onNext1(Object object) {
                        handleDetails((GoodsDetailsBean) object);
                    }

                    protected void handleDetails(GoodsDetailsBean object) {
                        goodsDetails = object;
                        goodsDetails.clearShouldShowPriceSymbol();
                        // The spinner is hidden here only for products GoodsListHelper reports as
                        // configurable. Otherwise it is left showing, and only the cart manager
                        // listener's onReset hides it later.
                        if (GoodsListHelper.isConfigurable(goodsDetails)) {
                            showLoading(false);
                        }
                        showList();
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        // A failed fetch only hides the spinner; no message is shown.
                        showLoading(false);
                    }
                });
    }

    private void showList() {
        // The cart manager and its listener are created on the first tap and reused for every
        // later one.
        if (productAdapter == null) {
            productAdapter = new AddCartManager(ui, sourceName, false);
            productAdapter.setRequestListener(new EmptyListener() {
                @Override
                public void onShow() {
                    showLoading(true);
                }

                @Override
                public void onReset() {
                    showLoading(false);
                }

                @Override
                public void onSelect(Object t) {
                    // Only MyException values are reported, shown as a message dialog; any other
                    // value passed to onSelect is ignored.
                    if (t instanceof MyException) {
                        MessageDialogFragment.newInstance(((MyException) t).getMessage()).show(ui.getFragmentManager(), "msg_dia2");
                    }
                }
            });
        }
        productAdapter.addWithOptions(goodsDetails, "Flash Sale 列表");
    }

    private void showLoading(boolean show) {
        // The dialog is created lazily and kept, so show and dismiss always act on the same
        // instance.
        if (loadingDialog == null) {
            loadingDialog = CustomerDialogFragment.newInstance();
        }
        if (show) {
            loadingDialog.show(ui.getFragmentManager(), "custom_dialog");
        } else {
            loadingDialog.dismiss();
        }
    }
}
