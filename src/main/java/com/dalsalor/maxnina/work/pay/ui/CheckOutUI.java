/*
 * Drives the checkout screen. It binds an AddressSelectionCallback as the layout's view model,
 * shows the ordered goods either as one detail row or as a horizontal thumbnail strip, and lets
 * the payment-way rows be reordered at run time. initPaymentOrder fills two parallel lists:
 * payment views indexed by type, and the current type order. reorderPayments compares against the
 * order list and indexes into the view list. The strip's goods reach the presenter through
 * TouchScrollListener, either on a tap that ends with the list idle or on a tv1 click.
 */
package com.dalsalor.maxnina.work.pay.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.ViewStubProxy;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.databinding.CheckoutBinding;
import com.dalsalor.maxnina.databinding.CheckoutPayWayBinding;
import com.dalsalor.maxnina.databinding.ItemOrderDetailBinding;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.home.domain.HomeItemBean;
import com.dalsalor.maxnina.work.order.OrderStatusHelper;
import com.dalsalor.maxnina.work.other.guide.GuideViewHelper;
import com.dalsalor.maxnina.work.pay.AddressSelectionCallback;

import java.util.ArrayList;

public class CheckOutUI
        extends BaseUI<CheckoutBinding> {

    /**
     * Number of default payment types, set once in initPaymentOrder; reorderPayments treats a longer
     * new order as a change.
     */
    private int itemCount;

    /**
     * Payment rows indexed by payment type as added in initPaymentOrder: 0 credit, 1 PayPal, 2
     * COD, 3 Paytm. reorderPayments looks views up by type value, not by position.
     */
    private ArrayList<View> paymentViews = new ArrayList<View>(4);
    /**
     * Current top-to-bottom order of payment types. It starts as 0,1,2,3 and is replaced whole
     * whenever reorderPayments sees a different order.
     */
    private ArrayList<Integer> paymentOrder = new ArrayList<Integer>(4);
    /**
     * Created the first time showItems inflates the thumbnail strip. It is then shared by the
     * strip's touch handling and by the tv1 click.
     */
    private TouchScrollListener touchListener;
    /**
     * Result of the last comparison in reorderPayments; each non-empty call resets it to false
     * first.
     */
    private boolean orderChanged;
    /**
     * Created in initViews and set as the binding's view model. Back presses, activity results and
     * submitted goods lists are sent to it.
     */
    private AddressSelectionCallback presenter;

    @Override
    public int getLayoutId() {
        return R.layout.ui_checkout;
    }

    @Override
    protected void onContentViewSet() {

        setupToolbar(binding.toolbar);

        // The notice hint is inflated only when GlobalStore holds non-empty notice text. The null
        // check skips inflation if it already happened, because data binding clears the stub once
        // it has been inflated.
        if (!TextUtils.isEmpty(GlobalStore.noticeContent)) {
            ViewStubProxy viewStub = binding.viewStubMsgHint;
            if (viewStub.getViewStub() != null) {
                viewStub.getViewStub().inflate();
            }
        }
    }

    @Override
    public void initViews() {

        // The payment lists are filled first, because reorderPayments depends on both being
        // populated.
        initPaymentOrder();

        presenter = new AddressSelectionCallback(this);
        binding.setViewModel(presenter);
    }

    public void showGuide() {
        if (binding != null) {
            // Does nothing before the binding is set. The guide anchors to the scroll view and to
            // the top linear layout.
            GuideViewHelper.showCheckoutGuide(baseUi, binding.scrollView, binding.linearLayoutTop);
        }
    }


    @Override
    public void onBackPressed() {
        // The presenter's onCreate is called with null before the default back handling runs.
        if (null != presenter) {
            presenter.onCreate(null);
        }
        super.onBackPressed();
    }

    @SuppressLint("ClickableViewAccessibility")
    public void showItems(ArrayList<HomeItemBean> itemBeans) {

        if (ListUtils.isNotEmpty(itemBeans)) {
            // Exactly one item uses the single-row stub, and two or more use the thumbnail strip.
            // Null or empty input changes nothing.
            if (itemBeans.size() == 1) {
                // 显示单图

                ViewStubProxy viewStub = binding.viewStubGoods;
                // Inflates only on the first call; later calls reuse the same row and just rebind
                // the item.
                if (viewStub.getViewStub() != null) {
                    viewStub.getViewStub().inflate();
                }

                ItemOrderDetailBinding b = (ItemOrderDetailBinding) viewStub.getBinding();

                HomeItemBean homeItemBean = itemBeans.get(0);
                homeItemBean.colorAndSize = OrderStatusHelper.joinWithSeparator(homeItemBean.color,
                        homeItemBean.size);
                homeItemBean.type = 1;
                b.setItem(homeItemBean);
            } else {
                for (HomeItemBean item : itemBeans) {
                    // Builds square thumbnails by subtracting 72dp of padding and gaps (24dp twice
                    // plus 4dp six times) from the screen width and splitting the rest in five.
                    // For example, 1080px at 3x density gives (1080 - 216) / 5 = 172px.
                    item.imgHeight = item.imgWidth = (AppUtil.getScreenWidth() - AppUtil.dpToPx(
                            (24 * 2 + 4 * 6))) / 5;
                }

                // 显示recycleView
                ViewStubProxy viewStub = binding.viewStubRecyclerView;

                // A null stub means an earlier call already inflated the strip, so the existing
                // adapter and touch listener are reused with the new items.
                if (viewStub.getViewStub() == null) {
                    View checkItemLayout = viewStub.getRoot();
                    RecyclerView recyclerView = checkItemLayout.findViewById(R.id.recyclerView);
                    if (recyclerView != null && recyclerView.getAdapter() != null) {
                        SimpleAdapter adapter = (SimpleAdapter) recyclerView.getAdapter();
                        adapter.replaceItems(itemBeans);

                        if (touchListener != null) {
                            touchListener.setItems(itemBeans);
                        }
                        // The click listener is set again on each refresh. It forwards to the same
                        // touchListener, which now holds the new items.
                        checkItemLayout.findViewById(R.id.tv1).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                touchListener.submitItems(v);
                            }
                        });
                    }
                } else {
                    // Making a ViewStub visible inflates it, after which getRoot returns the strip
                    // layout.
                    viewStub.getViewStub().setVisibility(View.VISIBLE);
                    View checkItemLayout = viewStub.getRoot();
                    RecyclerView recyclerView = checkItemLayout.findViewById(R.id.recyclerView);
                    // The listener receives the items before it is attached, so the first tap can
                    // already submit them.
                    touchListener = new TouchScrollListener();
                    touchListener.setItems(itemBeans);
                    recyclerView.setOnTouchListener(touchListener);
                    // The horizontal adapter is attached before the items are bound to it.
                    SimpleAdapter adapter = AdapterFactory.createSimpleAdapter(baseUi,
                            recyclerView, RecyclerView.HORIZONTAL, R.layout.item_checkout_imageview,
                            null, 0);
                    recyclerView.setAdapter(adapter);
                    adapter.replaceItems(itemBeans);

                    checkItemLayout.findViewById(R.id.tv1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            touchListener.submitItems(v);
                        }
                    });
                }
            }
        }
    }

    /**
     * 页面首次加载时，scrollVeiw会默认滚动在中心位置，需要人为移动其在顶部位置
     */
    public void scrollToTop(int newState) {
        // newState is not read; the scroll view is always moved to its top-left corner.
        binding.scrollView.scrollTo(0, 0);
    }

    /**
     * 按新的支付方式顺序，重新排列各支付方式视图的上下位置
     */
    public void reorderPayments(ArrayList<Integer> newOrder) {
        // A null or empty order leaves the layout unchanged. A new order that is a shorter prefix
        // of the current one, such as 0,1 against 0,1,2,3, is not counted as a change.
        if (ListUtils.isNotEmpty(newOrder)) {
            LogUtils.logDebug(
                    "全新的支付方式。。。数组顺序是=" + newOrder + "   之前的顺序是" + paymentOrder);
            orderChanged = false;
            for (int i = 0; i < newOrder.size(); i++) {
                // A new order longer than the current order counts as a change, and the loop stops
                // before reading past paymentOrder.
                if (paymentOrder.size() <= i) { // 超出了固有的长度
                    orderChanged = true;
                    break;
                } else if (paymentOrder.get(i).intValue() != newOrder.get(i).intValue()) { // 新，老数组不匹配
                    orderChanged = true;
                    break;
                }
            }

            // Example: current 0,1,2,3 and new 2,0,1,3 differ at index 0, so the stored order
            // becomes 2,0,1,3. The COD row then loses its BELOW rule and moves to the top, credit
            // goes below COD, PayPal below credit, and Paytm below PayPal.
            if (orderChanged) {
                // 把新的支付方式的数组顺序，赋值给，旧的支付数组。。
                paymentOrder.clear();
                paymentOrder.addAll(newOrder);

                // 先确定之前的支付类型视图集合,再调换支付Item的顺序
                if (paymentViews.size() >= paymentOrder.size()) {
                    // Layout rules are rewritten only when every position has a view. A longer
                    // order is still stored, but the rows keep their old positions. Each type in
                    // the order must be a valid index into paymentViews.
                    for (int newPosition = 0; newPosition < paymentOrder.size(); newPosition++) {
                        int payType = paymentOrder.get(newPosition);
                        View v = paymentViews.get(payType);
                        // The first row drops BELOW so it sits at the top of the RelativeLayout.
                        // Each later row is anchored below the view id of the previous type in the
                        // new order.
                        if (newPosition == 0) {
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
                            params.removeRule(RelativeLayout.BELOW); // 清除了居下方属性
                            v.setLayoutParams(params);
                        } else {
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
                            params.addRule(RelativeLayout.BELOW,
                                    paymentViews.get(paymentOrder.get(newPosition - 1)).getId());
                            v.setLayoutParams(params);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go only to the presenter; the base class implementation is not called.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void trackScreen(String category, String action, String name) {
        // Always reports the fixed checkout labels, whatever arguments the caller passes.
        super.trackScreen("checkout结算", "checkout结算", null);
    }

    private void initPaymentOrder() {
        // Add order matters: each view's list index must equal its payment type value, because
        // reorderPayments looks views up by type.
        CheckoutPayWayBinding includedPayWay = binding.includedPayWay;
        // 为了能控制支付方式的“上下位置”
        paymentViews.add(includedPayWay.creditLayout);
        paymentViews.add(includedPayWay.payPalLayout);
        paymentViews.add(includedPayWay.codLayout);
        paymentViews.add(includedPayWay.paytmLayout);

        // 将支付方式的默认顺序告知本Activity
        paymentOrder.add(0);
        paymentOrder.add(1);
        paymentOrder.add(2);
        paymentOrder.add(3); // paytm支付方式

        // Records the default count, which is 4 here.
        itemCount = paymentOrder.size();
    }

    /**
     * Keeps the strip's latest goods list and hands it to the enclosing screen's presenter.
     */
    private class TouchScrollListener implements View.OnTouchListener {

        private ArrayList<HomeItemBean> items;

        private void setItems(ArrayList<HomeItemBean> items) {
            this.items = items;
        }

        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View v, MotionEvent event) {
            // Only a finger lift counts, and only while the RecyclerView is idle. A tap therefore
            // submits the items, but a lift that ends a drag, while the list is still dragging or
            // settling, does not.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (v instanceof RecyclerView) {
                    if (((RecyclerView) v).getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {//停止滚动时
                        submitItems(v);
                    }
                }
            }
            // Returning false lets the RecyclerView handle the same event, so scrolling keeps
            // working.
            return false;
        }

        /**
         * Passes the last list given to setItems; nothing is sent while the presenter is null.
         */
        public void submitItems(View v) {
            if (presenter != null) {
                presenter.setGoodsList(items);
            }
        }
    }
}
