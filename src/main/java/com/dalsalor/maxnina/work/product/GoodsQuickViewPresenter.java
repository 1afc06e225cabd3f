/*
 * Shows a quick-view dialog for a list item and keeps its wishlist toggle in step with the item.
 * show creates the dialog once and wires its dismiss and click callbacks back to this presenter.
 * It then copies the item's collect flag into the dialog's observable flag, and loads images only
 * for a new product or after an unfinished load. A toggle only flips the dialog's flag;
 * commitCollectState writes the change to the item, CollectManager and the wishlist total. That
 * happens when the dialog closes or the details page opens, and only logged-in users trigger a
 * wishlist API call.
 */
package com.dalsalor.maxnina.work.product;

import android.app.Activity;
import android.app.FragmentManager;
import android.databinding.ObservableBoolean;
import android.view.View;

import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.MyException;
import com.dalsalor.maxnina.http.NetSubscribe;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.AppsFlyerTracker;
import com.dalsalor.maxnina.work.analytics.FacebookTracker;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import com.dalsalor.maxnina.work.product.collect.CollectManager;
import com.dalsalor.maxnina.work.product.details.GoodsDetailsUI;
import com.dalsalor.maxnina.work.product.domain.BaseListItemBean;
import com.dalsalor.maxnina.work.product.domain.QuickViewBean;
import com.dalsalor.maxnina.work.product.list.FindSimilarListUI;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class GoodsQuickViewPresenter {
    private BaseUI ui;
    private BaseFragment fragment;
    private long productId;
    /**
     * Whether images for productId have arrived; show reloads while this is false, even for the
     * same product.
     */
    private boolean imagesLoaded;
    /**
     * Created on the first show and reused by every later show.
     */
    public GoodsQuickViewDialogFragment quickViewDialog;

    /**
     * Collect state last written to the item; compared with collectState to find an uncommitted
     * toggle.
     */
    private boolean collected;
    /**
     * The dialog's isReady flag, used here as the live wishlist toggle while the dialog is open.
     */
    private ObservableBoolean collectState;

    public String sourceTag;
    public String sourcePage;
    public String sourceId;
    private int position;
    private String sourceName;
    private BaseListItemBean item;
    private int tabIndex;

    public static GoodsQuickViewPresenter create(Activity activity, BaseFragment fragment, BaseListItemBean item,
                                                 String sourceTag, String sourcePage,
                                                 String sourceId, int position, String sourceName, int tabIndex) {
        return new GoodsQuickViewPresenter(activity, fragment, item, sourceTag, sourcePage,
                sourceId, position, sourceName, tabIndex);
    }

    public GoodsQuickViewPresenter(Activity activity, BaseFragment fragment, BaseListItemBean item,
                                   String sourceTag, String sourcePage,
                                   String sourceId, int position, String sourceName, int tabIndex) {
        this.ui = (BaseUI)activity;
        this.item = item;
        this.sourceTag = sourceTag;
        this.sourcePage = sourcePage;
        this.sourceId = sourceId;
        this.position = position;
        this.sourceName = sourceName;
        this.tabIndex = tabIndex;
        this.fragment = fragment;
    }

    public void show(FragmentManager fm, BaseListItemBean item) {
        if (quickViewDialog == null) {
            // Callbacks and the click handler are attached only here, once per dialog instance.
            quickViewDialog = GoodsQuickViewDialogFragment.newInstance();
            collectState = quickViewDialog.isReady;
            quickViewDialog.setDismissCallback(new GoodsQuickViewDialogFragment.QuickViewCallback() {
                @Override
                public void onDismissed() {
                    commitCollectState();
                }

                @Override
                public void onContentClicked() {
                    openDetails();
                }
            });
            quickViewDialog.setViewStateListener(new QuickViewClickHandler());
        }

        // Each show resets both the committed and the live collect state from the passed item.
        collected = item.isCollect.get();
        collectState.set(collected);
        // productId starts at 0, so the first show always counts as a new product. The same
        // product shown again reuses the images once they have loaded.
        if (productId != item.product_id || !imagesLoaded) {
            // productId and item are replaced before the load starts, so the id check in the
            // load's response compares against the new product.
            productId = item.product_id;
            this.item = item;
            quickViewDialog.resetForGoods(productId);
            quickViewDialog.show(fm, "quick_view_dlg");
            loadQuickViewImages();
        } else {
            quickViewDialog.show(fm, "quick_view_dlg");
        }
    }

    public void openDetails() {
        // The collect change is committed now, so when the dismiss callback runs later it finds no
        // difference and does nothing.
        quickViewDialog.dismissPending = true;
        commitCollectState();

        GoodsDetailsUI.startForResult(ui, fragment, productId, sourceTag, sourcePage,
                sourceId, position, sourceName, tabIndex);
        FirebaseTracker.logSelectContent("大图预览", "详情");
    }

    public void toggleCollect() {
        // The flag flips only when AppUtil.isFastClick() returns true, and the analytics event
        // fires only when the new state is collected.
        if (AppUtil.isFastClick()) {
            collectState.set(!collectState.get());
            if (collectState.get()) {
                FirebaseTracker.logSelectContent("大图预览", "收藏");
            }
        }
    }

    private void loadQuickViewImages() {
        // The id is captured so that a response arriving after show has moved to another product
        // is dropped, leaving imagesLoaded false for the newer request.
        final long requestedId = productId;
        imagesLoaded = false;
        ApiServiceProvider.getApiService().getQuickView(String.valueOf(productId))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ui.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetSubscribe<QuickViewBean>() {
                    @Override
                    protected void onNext1(QuickViewBean quickViewBean) {
                        if (requestedId != productId) {
                            return;
                        }
                        imagesLoaded = true;
                        onQuickView(quickViewBean);
                    }

                    protected void onQuickView(QuickViewBean quickViewBean) {
                        // An empty image list still marks the load done, but leaves the dialog's
                        // images as they were.
                        if (ListUtils.isNotEmpty(quickViewBean.images)) {
                            quickViewDialog.setImages(quickViewBean.images);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void syncCollectState(Activity activity, BaseListItemBean data) {
        Observable<Object> observable;
        // The item's new flag picks the call: add to the wishlist when set, remove otherwise.
        if (data.isCollect.get()) {
            observable = ApiServiceProvider.getApiService().addToWishlist(String.valueOf(data.product_id));
        } else {
            observable = ApiServiceProvider.getApiService().removeFromWishlist(String.valueOf(data.product_id));
        }
        // Subscribes only for a BaseUI, tying the request to its destroy event; only MyException
        // errors are shown as a toast.
        if (activity instanceof BaseUI) {
            BaseUI baseUI = (BaseUI)activity;
            observable.observeOn(AndroidSchedulers.mainThread())
                    .compose(baseUI.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new NetSubscribe<Object>() {
                        @Override
                        protected void onNext1(Object o) { }

                        @Override
                        protected void onError1(Throwable e) {
                            if (e instanceof MyException) {
                                AppUtil.showToast(e.getMessage());
                            }
                        }
                    });
        }
    }

    private void commitCollectState() {
        LogUtils.logDebug("goodsquickview refreshGlobalCollect");
        // Does nothing unless the live toggle differs from the last committed value, so calls from
        // both openDetails and the dismiss callback apply one change once.
        if (collected != collectState.get()) {
            collected = collectState.get();
            item.isCollect.set(collectState.get());
            // Logged-in users get a local mark plus a server call, while guests have the whole
            // item stored through addCollect. Either way wishlist_total moves by one, for example
            // from 12 to 13 on collect.
            if (GlobalStore.loggedInFlag.get()) {
                if (item.isCollect.get()) {
                    CollectManager.markCollected(item.product_id);
                    item.wishlist_total++;
                } else {
                    CollectManager.unmarkCollected(item.product_id);
                    item.wishlist_total--;
                }
                syncCollectState(ui, item);
            } else {
                if (item.isCollect.get()) {
                    CollectManager.addCollect(item);
                    item.wishlist_total++;
                } else {
                    //删除收藏
                    CollectManager.removeCollect(item.product_id);
                    item.wishlist_total--;
                }
            }

            // Add-to-wishlist events go to both trackers only on collect, with the final price
            // parsed from text.
            if (item.isCollect.get()) {
                AppsFlyerTracker.logAddToWishlist(String.valueOf(item.product_id),
                        sourcePage, item.product_name, FormatUtil.parseFloatFromText(item.final_price));
                FacebookTracker.logAddToWishlist(String.valueOf(item.product_id), FormatUtil.parseFloatFromText(item.final_price));
            }
            // setWishTotal gets the count after the field was already adjusted above.
            item.setWishTotal(item.wishlist_total);
        }
    }

    /**
     * Receives view events from the dialog; content clicks take the same path as the dialog's
     * content callback.
     */
    public class QuickViewClickHandler implements GoodsQuickViewHelper.ViewStateListener {
        public void onContentClick(View v) {
            openDetails();
        }

        public void onCollectClick(View v) {
            toggleCollect();
        }

        /**
         * Marks the dialog for pending dismissal, then opens the similar-items list for the
         * current product.
         */
        public void onSimilarClick() {
            quickViewDialog.dismissPending = true;
            FindSimilarListUI.start(ui, String.valueOf(productId), sourcePage);
            FirebaseTracker.logSelectContent("大图预览", "查看相似");
        }

        public void onDismiss() {
            quickViewDialog.dismiss();
        }
    }
}
