/*
 * Lists the message groups and opens MessageListUI for the group that is tapped. onContentViewSet
 * wires pull-to-refresh and the adapter. initViews registers this activity with RxBus and loads
 * the groups, and onDestroy unregisters it. The tapped row's index is kept in selectedIndex. When
 * MessageListUI posts "refresh_read_status", refreshReadStatus zeroes that row's nums and sets
 * GlobalStore.messageCount to 1 if any group still has unread messages, or to 0 if none do.
 */
package com.dalsalor.maxnina.work.notification;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.adapter2.ViewSizeHelper;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.adapter.ItemBinder;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.base.rxbus.RxBus;
import com.dalsalor.maxnina.base.rxbus.annotation.Subscribe;
import com.dalsalor.maxnina.base.rxbus.annotation.Tag;
import com.dalsalor.maxnina.base.rxbus.thread.EventThread;
import com.dalsalor.maxnina.databinding.ItemNotificationThemeListBinding;
import com.dalsalor.maxnina.databinding.UiNotificationThemeListBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import com.dalsalor.maxnina.work.notification.domain.NotificationThemeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;
import java.util.List;

public class NotificationThemeListUI extends BaseUI<UiNotificationThemeListBinding> {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private SimpleAdapter<NotificationThemeBean> adapter;
    /**
     * The index of the last tapped row, written by ThemeItemClickListener. It starts at 0, so an
     * event that arrives before any tap clears the first row.
     */
    private int selectedIndex = 0;

    @Override
    protected void onContentViewSet() {
        setupToolbar(binding.toolbar);
        refreshLayout = binding.swipeRefreshLayout;
        recyclerView = binding.recyclerView;
        setupRefresh();
        setupAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void setupRefresh() {
        // Pull-to-refresh reloads through the same path as the first load.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadGroups();
            }
        });
    }

    private void setupAdapter() {
        adapter = AdapterFactory.createSimpleAdapter(
                baseUi,
                recyclerView,
                1,
                R.layout.item_notification_theme_list,
                new ThemeItemClickListener(this),
                0);
        adapter.setItemBinder(new ItemBinder<NotificationThemeBean>() {
            @Override
            public void onBind(NotificationThemeBean item, int position, ViewDataBinding itemBinding) {
                // The row position is passed into the item layout as its position variable.
                itemBinding.setVariable(BR.position, position);
                if (itemBinding instanceof ItemNotificationThemeListBinding) {
                    ItemNotificationThemeListBinding _binding = (ItemNotificationThemeListBinding) itemBinding;
                    String pic;
                    // The group key picks the icon by resource name, and unknown groups get the
                    // placeholder. For example, "shipping" gives icon_shipping_notification.
                    switch (item.group) {
                        case "news":
                            pic = "icon_news_notification";
                            break;
                        case "shipping":
                            pic = "icon_shipping_notification";
                            break;
                        case "property":
                            pic = "icon_property_notification";
                            break;
                        case "ticket":
                            pic = "icon_ticket_notification";
                            break;
                        default:
                            pic = "place_holder_f_ic";
                            break;
                    }
                    ViewSizeHelper.setDrawableByName(_binding.themeIcon, pic);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_notification_theme_list;
    }

    @Override
    public void initViews() {
        // Registration is needed for refreshReadStatus to receive events, and it is undone in
        // onDestroy.
        RxBus.getDefault().register(this);
        loadGroups();
    }

    private void loadGroups() {
        // The spinner shows for both the first load and a pull refresh, and both callbacks clear
        // it.
        refreshLayout.setRefreshing(true);
        ApiServiceProvider.getApiService().getMessageGroups()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onNext1(Object response) {
                        handleList((List<NotificationThemeBean>) response);
                    }

                    protected void handleList(List<NotificationThemeBean> list) {
                        refreshLayout.setRefreshing(false);
                        adapter.appendData(list, false);
                    }

                    @Override
                    protected void onError1(Throwable error) {
                        refreshLayout.setRefreshing(false);
                        // The full-screen error and its retry appear only when no groups are
                        // shown. Otherwise the existing rows stay and only the spinner stops.
                        if (adapter.getDataCount() < 1) {
                            showDefaultNetworkError(() -> loadGroups());
                        }
                    }
                });
    }

    /**
     * Runs on the main thread for each "refresh_read_status" event, which MessageListUI posts
     * after every successful page. The payload is ignored.
     */
    @Subscribe(tags = @Tag(value = "refresh_read_status"), thread = EventThread.MAIN_THREAD)
    public void refreshReadStatus(Object o) {
        LogUtils.logDebug("refreshReadStatus :: 接收到了");
        if (adapter != null) {
            List<NotificationThemeBean> list = adapter.getItems();
            // 当前点击的分组Item的数据
            if (list.size() > selectedIndex) {
                // The row is redrawn only when its count actually changes.
                if (list.get(selectedIndex).nums != 0) {
                    list.get(selectedIndex).nums = 0;
                    adapter.notifyItemChanged(selectedIndex);
                }
                // 查看所有分组的数据，还有分组的nums不为0，则显示tab的红点
                boolean hasUnread = false;
                // The scan stops at the first group with unread messages. For example, nums of 0,
                // 0 and 3 set hasUnread, so messageCount becomes 1.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).nums != 0) {
                        hasUnread = true;
                        break;
                    }
                }

                // messageCount acts as a 1-or-0 flag, not as a count.
                if(hasUnread) GlobalStore.messageCount.set(1);
                else GlobalStore.messageCount.set(0);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy means no more events reach this activity once it is
        // torn down.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * An inner class, so startActivity and selectedIndex belong to the enclosing activity; owner
     * is used only as the Intent's context.
     */
    public class ThemeItemClickListener implements Callback {
        private NotificationThemeListUI owner;

        public ThemeItemClickListener(NotificationThemeListUI ui) {
            this.owner = new WeakReference<>(ui).get();
        }

        public void onItemClick(NotificationThemeBean item, int position) {
            // The group key and title travel as extras, and MessageListUI reads them for its
            // request and its toolbar.
            Intent intent = new Intent(owner, MessageListUI.class);
            intent.putExtra("group", item.group);
            intent.putExtra("title", item.title);
            startActivity(intent);
            // The index is stored during the same main-thread click, before the opened list can
            // load and post its event.
            selectedIndex = position;
            // A select-content event is logged with the group's label for the four known groups;
            // other groups are not logged.
            if("news".equals(item.group)) FirebaseTracker.logSelectContent("消息中心", "News");
            else if("shipping".equals(item.group)) FirebaseTracker.logSelectContent("消息中心", "Shipping");
            else if("property".equals(item.group)) FirebaseTracker.logSelectContent("消息中心", "Property");
            else if("ticket".equals(item.group)) FirebaseTracker.logSelectContent("消息中心", "Ticket");
        }
    }
}
