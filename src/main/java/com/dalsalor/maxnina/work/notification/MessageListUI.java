/*
 * Shows the messages of one group, one page at a time. onContentViewSet reads the "group" and
 * "title" extras and binds the count and the empty-state text. initViews builds the adapter, shows
 * the loading view and requests page 1. Each load-more increments page and requests it. Only the
 * response to page 1 sets itemCount and the empty view. Every successful response posts
 * "refresh_read_status" for NotificationThemeListUI. Taps go to MessageItemClickListener, which
 * opens the screen matching the message's action.
 */
package com.dalsalor.maxnina.work.notification;

import android.content.Intent;
import android.databinding.ObservableInt;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewStub;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.adapter.LoadMoreView;
import com.dalsalor.maxnina.base.adapter.MultiTypeAdapter;
import com.dalsalor.maxnina.base.adapter.wrap.LoadMoreWrapper;
import com.dalsalor.maxnina.base.rxbus.RxBus;
import com.dalsalor.maxnina.databinding.UiMessageListBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import com.dalsalor.maxnina.work.coupon.CouponManagerUI;
import com.dalsalor.maxnina.work.notification.domain.MessageBean;
import com.dalsalor.maxnina.work.order.ui.OrderDetailUI;
import com.dalsalor.maxnina.work.personal.points.FunPointsUI;
import com.dalsalor.maxnina.work.personal.ratting.MyRatingUI;
import com.dalsalor.maxnina.work.personal.ticket.TicketListUI;
import com.dalsalor.maxnina.work.personal.wallet.WalletUI;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;
import java.util.List;

public class MessageListUI extends BaseUI<UiMessageListBinding> {
    private LoadMoreWrapper loadMoreWrapper;
    private RecyclerView recyclerView;

    /**
     * The group key from the intent extra, passed unchanged to getMessages. It is null when the
     * extra is missing.
     */
    private String group = null;
    /**
     * The 1-based page of the latest request. It is incremented before each load-more and rolled
     * back when that load fails.
     */
    private int page = 1;
    /**
     * -1 means nothing has loaded yet or the first load failed; 0 means the first page was empty;
     * any other value is the size of the first page. The layout reads it through setCount.
     */
    public ObservableInt itemCount = new ObservableInt(-1);

    @Override
    protected void onContentViewSet() {
        group = getIntent().getStringExtra("group");
        String title = getIntent().getStringExtra("title");
        binding.toolbar.setTitle(title);
        setupToolbar(binding.toolbar);
        binding.setCount(itemCount);
        binding.setText(AppUtil.getStringSafe(R.string.message_is_empty_k783));
        recyclerView = binding.recyclerView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_message_list;
    }

    private void setupAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(baseUi));
        // Stops touches from being split across children, so a second finger cannot press another
        // row at the same time.
        recyclerView.setMotionEventSplittingEnabled(false);
        MultiTypeAdapter adapter = new MultiTypeAdapter<>(this);

        // These three keys are the only values selectType returns, and each one picks the row
        // layout for its item.
        adapter.putLayoutId(432, R.layout.item_text_message);
        adapter.putLayoutId(832, R.layout.item_image_text_message);
        adapter.putLayoutId(334, R.layout.item_coupon_message);
        adapter.setTypeSelector(new MultiTypeAdapter.TypeSelector<MessageBean>() {
            @Override
            public int selectType(MessageBean item) {
                int type;
                // Order and review actions get the image-and-text row, coupon actions get the
                // coupon row, and everything else gets the plain text row. For example,
                // "ticket_reply" or an unrecognised action maps to 432.
                switch (item.action) {
                    case "order_ship":
                    case "order_receipted":
                    case "product_review":
                        type = 832;
                        break;
                    case "coupon_acquire":
                    case "coupon_expire":
                        type = 334;
                        break;
                    case "points_acquire":
                    case "system_notice":
                    case "wallet_update":
                    case "ticket_reply":
                    default:
                        type = 432;
                        break;
                }
                return type;
            }
        });
        adapter.setPresenter(new MessageItemClickListener(this));
        // The wrapper is given the adapter's own item list, and recyclerView shows the wrapper
        // rather than the bare adapter.
        loadMoreWrapper = new LoadMoreWrapper<>(adapter, adapter.getItems());
        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is advanced before the request; onError1 steps it back if the request
                // fails.
                page++;
                loadMessages();
            }
        });
        loadMoreWrapper.setLoadMoreEnabled(true);
        loadMoreWrapper.setPageSize(25);
        recyclerView.setAdapter(loadMoreWrapper);
    }

    @Override
    public void initViews() {
        setupAdapter();
        // The loading view is hidden again only by a page-1 response or by an error.
        setLoadingVisible(true);
        loadMessages();
    }

    private void loadMessages() {
        ApiServiceProvider.getApiService().getMessages(group, page)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onNext1(Object response) {
                        handleList((List<MessageBean>) response);
                    }

                    protected void handleList(List<MessageBean> list) {
                        // Posted on every successful page, so the group screen clears the unread
                        // count of the group that was opened.
                        RxBus.getDefault().post("refresh_read_status", "");
                        // Only the first page decides the empty view and itemCount; later pages
                        // leave itemCount unchanged.
                        if (page == 1) {
                            setLoadingVisible(false);
                            // Both a null list and an empty list count as empty here.
                            if (!ListUtils.isNotEmpty(list)) {
                                showEmptyView();
                                itemCount.set(0);
                            } else itemCount.set(list.size());
                        }
                        // The flag is false for page 1 and true afterwards. For example, after two
                        // load-mores page is 3 and the flag is true.
                        loadMoreWrapper.updateData(list, page > 1);
                    }

                    @Override
                    protected void onError1(Throwable error) {
                        setLoadingVisible(false);
                        // Rolling back lets the next load-more ask for the same page again. For
                        // example, if page 3 fails, page returns to 2, and the next scroll
                        // requests 3 again.
                        if (page > 1) {
                            page--;
                        }
                        // A full-screen error appears only when the first page fails and no rows
                        // are shown. Its retry reloads page 1, while a failed later page leaves
                        // the current rows in place.
                        if (page == 1 && loadMoreWrapper.getDataCount() < 1) {
                            itemCount.set(-1);
                            showDefaultNetworkError(()-> {
                                setLoadingVisible(true);
                                loadMessages();
                            });
                        }
                    }
                });
    }

    public void showEmptyView() {
        // The binding's stub is null once it has been inflated, so repeated empty results inflate
        // the empty view only once.
        android.view.ViewStub viewStub = binding.emptyStub.getViewStub();
        if (viewStub != null)viewStub.inflate();
    }

    public static class MessageItemClickListener implements Callback {
         private MessageListUI ui;

        public MessageItemClickListener(MessageListUI ui) {
            this.ui = new WeakReference<>(ui).get();
        }

        /**
         * Order actions open the order detail for the message's reference_id and return early.
         * Other known actions map to a screen class, and "system_notice" or unknown actions leave
         * toClass null, so nothing opens.
         */
        public void onItemClick(MessageBean item) {
            Class toClass = null;
            Intent intent = new Intent();
            switch (item.action) {
                case "order_ship":
                case "order_receipted":
                    OrderDetailUI.start(ui, null, 0, item.reference_id, 0);
                    return;
                case "product_review":
                    toClass = MyRatingUI.class;
                    break;
                case "points_acquire":
                    toClass = FunPointsUI.class;
                    break;
                case "wallet_update":
                    toClass = WalletUI.class;
                    break;
                case "ticket_reply":
                    toClass = TicketListUI.class;
                    break;
                case "coupon_acquire":
                case "coupon_expire":
                    toClass = CouponManagerUI.class;
                    break;
                case "system_notice":
                default:
                    break;
            }
            if (toClass != null) {
                intent.setClass(ui, toClass);
                ui.startActivity(intent);
                // Opening the rating screen from a message also logs a select-content event with
                // fixed labels.
                if(toClass == MyRatingUI.class) FirebaseTracker.logSelectContent("评论商品来源", "Me页面");
            }
        }
    }
}
