/*
 * Handles clicks on product items in lists: opening the details screen or a quick-view dialog,
 * toggling wishlist membership, and logging analytics by listType. Opening details stores the item
 * in currentItem and uses requestCode, so handleActivityResult can later flip that item's wishlist
 * state when the details screen returns RESULT_OK with code 768. Wishlist toggles change the
 * item's state locally first. For logged-in users a server request follows, while guests only
 * change the local CollectManager store.
 */
package com.dalsalor.maxnina.work.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.http.MyException;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.AppsFlyerTracker;
import com.dalsalor.maxnina.work.analytics.FacebookTracker;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import com.dalsalor.maxnina.work.analytics.SensorsEvents;
import com.dalsalor.maxnina.work.analytics.SensorsTracker;
import com.dalsalor.maxnina.work.product.GoodsQuickViewPresenter;
import com.dalsalor.maxnina.work.product.collect.CollectManager;
import com.dalsalor.maxnina.work.product.details.GoodsDetailsUI;
import com.dalsalor.maxnina.work.product.domain.BaseListItemBean;
import com.dalsalor.maxnina.work.product.list.FlashSaleListUI;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;

public class WishlistItemPresenter implements Callback {
    private Activity activity;
    public String sourceTag;
    public String pageTag;
    private BaseFragment fragment;
    /**
     * Last item opened in details or quick view; handleActivityResult updates it.
     */
    private BaseListItemBean currentItem;
    /**
     * Created on the first showProductDialog call and reused afterwards.
     */
    private GoodsQuickViewPresenter dialog;
    /**
     * 768 unless a constructor is given a positive code; handleActivityResult reacts to 768 alone.
     */
    private int requestCode = 768;
    /**
     * Selects analytics and navigation: 4, 5 and 6 add tracking on clicks, while 0 to 3 pick the
     * target screen in onProductClick.
     */
    private int listType;
    private String sectionTitle;
    private int sectionIndex;
    public String sourcePage;

    public WishlistItemPresenter(Activity activity, String sourceTag) {
        this.activity = new WeakReference<>(activity).get();
        this.sourceTag = sourceTag;
    }

    public WishlistItemPresenter(Activity activity, String sourceTag, String pageTag, int listType, String sectionTitle, int sectionIndex) {
        this.activity = new WeakReference<>(activity).get();
        this.sourceTag = sourceTag;
        this.pageTag = pageTag;
        this.listType = listType;
        this.sectionTitle = sectionTitle;
        this.sectionIndex = sectionIndex;
    }

    public WishlistItemPresenter(Activity activity, String sourceTag, String pageTag, BaseFragment fragment, int requestCode) {
        this.activity = new WeakReference<>(activity).get();
        this.sourceTag = sourceTag;
        this.pageTag = pageTag;
        this.fragment = fragment;
        // Zero or negative codes keep the default 768.
        if (requestCode > 0) {
            this.requestCode = requestCode;
        }
    }

    public void resetRequestCode() {
        this.requestCode = 768;
    }

    public WishlistItemPresenter(Activity activity, String pageTag, int listType) {
        // Delegates with no sourceTag, no section title and section index 0.
        this(activity, null, pageTag, listType,null,0);
    }

    public void setPageTag(String pageTag) {
        this.pageTag = pageTag;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public void onFavoriteClick(View view, BaseListItemBean item) {

        if (listType == 5) {
            int width = view.getMeasuredWidth();
            int screenWidth = AppUtil.getScreenWidth();
            // A view exactly as wide as the screen is logged as a wishlist product, and any
            // narrower one as a recommended product.
            if (width == screenWidth) {
                LogUtils.logDebug("sjsljdlsjlkd 点击了wishlist商品 ");
                //点击Favorite商品
                FirebaseTracker.logSelectContent("Favorite点击事件", "点击wishlist商品");
            } else {
                LogUtils.logDebug("sjsljdlsjlkd 点击了wishlist的推荐商品 ");
                //点击Favorite推荐商品
                FirebaseTracker.logSelectContent("Favorite点击事件", "点击Recommend商品");
            }
        }
        openDetails(item);
    }

    public void openDetails(BaseListItemBean item) {
        // Does nothing without an activity, so currentItem also stays unchanged.
        if (activity != null) {
            currentItem = item;
            GoodsDetailsUI.startForResult(activity, fragment, item.product_id, sourceTag, pageTag, sourcePage, requestCode, sectionTitle, sectionIndex);
            if (listType != 2) {
                if (listType == 4) {
                    SensorsTracker.trackScreenClick("12", "Recommended", pageTag);
                } else if (listType == 6) {//点击Me页面推荐列表商品
                    FirebaseTracker.logSelectContent("Me页面点击事件", "点击推荐列表");
                }
            }
        }
    }


    public void onWishlistToggle(View view, BaseListItemBean bean) {
        // Continues only when AppUtil.isFastClick() returns true and no collect animation is still
        // running.
        if (!AppUtil.isFastClick()) {
            return;
        }
        if (!CollectManager.checkAnimEnd()) {
            return;
        }

        // Guests change only the local collection; logged-in users update the marked ids and then
        // sync with the server.
        if (!GlobalStore.loggedInFlag.get()) {
            if (bean.isCollect.get()) {
                CollectManager.removeCollect(bean.product_id);
                bean.wishlist_total--;
            } else {
                CollectManager.addCollect(bean);
                bean.wishlist_total++;
            }
        } else {
            if (bean.isCollect.get()) {
                CollectManager.unmarkCollected(Long.valueOf(bean.product_id));
                bean.wishlist_total--;
            } else {
                CollectManager.markCollected(Long.valueOf(bean.product_id));
                bean.wishlist_total++;
            }
            // Called before isCollect is flipped below, so syncWishlist sees the old state: an
            // item not yet collected triggers the add request.
            syncWishlist(activity, bean);
        }
        bean.setWishTotal(bean.wishlist_total);

        // Still the pre-toggle state here, so add-to-wishlist events fire only when the item is
        // being added, not removed.
        if (!bean.isCollect.get()) {
            FacebookTracker.logAddToWishlist(String.valueOf(bean.product_id), FormatUtil.parseFloatFromText(bean.final_price));
            AppsFlyerTracker.logAddToWishlist(String.valueOf(bean.product_id), pageTag, bean.product_name, FormatUtil.parseFloatFromText(bean.final_price));
        }

        bean.isCollect.set(!bean.isCollect.get());

        CollectManager.playCollectAnimation(view);
    }

    public void showProductDialog(View view, BaseListItemBean item) {
        currentItem = item;

        // The dialog is built with the first item and this presenter's settings; later calls reuse
        // it and only pass the new item to show.
        if (dialog == null) {
            dialog = GoodsQuickViewPresenter.create(activity, fragment, item, sourceTag, pageTag, sourcePage, requestCode, sectionTitle, sectionIndex);
        }

        dialog.show(activity.getFragmentManager(), item);
    }

    private void syncWishlist(Activity activity, BaseListItemBean bean) {
        Observable<Object> observable;
        // isCollect holds the state before the toggle: false means add, true means remove.
        if (!bean.isCollect.get()) {
            observable = ApiServiceProvider.getApiService().addToWishlist(String.valueOf(bean.product_id));
        } else {
            observable = ApiServiceProvider.getApiService().removeFromWishlist(String.valueOf(bean.product_id));
        }

        // The request is subscribed only when the activity is a BaseUI, bound to its destruction;
        // otherwise the observable is never subscribed.
        if (activity instanceof BaseUI) {
            BaseUI baseUi = (BaseUI) activity;
            observable.observeOn(AndroidSchedulers.mainThread())
                    .compose(baseUi.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new BaseObserver<Object>() {
                        // Success needs no work because the local state was already changed.
                        @Override
                        protected void onNext1(Object o) {
                        }

                        @Override
                        protected void onError1(Throwable e) {
                            // Only MyException messages reach the user; the local toggle is not
                            // rolled back on failure.
                            if (e instanceof MyException) {
                                AppUtil.showToast(e.getMessage());
                            }

                        }
                    });
        }
    }

    public void onProductClick(BaseListItemBean model, Integer product_id) {
        if (activity == null) {
            return;
        }
        // 0, 2 and 3 open product details with keyword data; 1 opens the flash sale list at this
        // product; 4 and any other value do nothing.
        if (listType == 0) {
            GoodsDetailsUI.startWithKeyword(activity, model.product_id, sourceTag, pageTag, sourcePage);
        } else if (listType == 1) {
            FlashSaleListUI.start(activity, pageTag, AppUtil.getStringSafe(R.string.flash_sale_k112), model.product_id);
            SensorsTracker.trackScreenClick("5", "FlashSale", "flashSale");

        } else if (listType == 2) {
            GoodsDetailsUI.startWithKeyword(activity, model.product_id, sourceTag, pageTag,sourcePage);
            // The 2 case also adds an isLikeProduct extra through SensorsEvents.
            SensorsEvents.addExtra("isLikeProduct", true);

        } else if (listType == 3) {
            GoodsDetailsUI.startWithKeyword(activity, model.product_id, sourceTag, pageTag, sourcePage);

        } else if (listType == 4) {
        }
    }

    public void setSection(int sectionIndex, String sectionTitle) {
        this.sectionIndex = sectionIndex;
        this.sectionTitle = sectionTitle;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Only code 768 with a remembered item counts; the item's collect state is flipped and its
        // count moved by one, e.g. collected with 10 becomes uncollected with 9.
        if (requestCode == 768 && currentItem != null) {

            if (currentItem.isCollect.get()) {
                currentItem.isCollect.set(false);
                currentItem.wishlist_total--;
            } else {
                currentItem.isCollect.set(true);
                currentItem.wishlist_total++;
            }
            currentItem.setWishTotal(currentItem.wishlist_total);
        }
    }
}
