/*
 * Shows the help screen as a two-column grid of FAQ categories fetched from the server, followed
 * by two fixed entries for feedback and contact us. The request in getErrorView appends those two
 * entries to a non-empty response before handing it to the adapter. Both the item binder and the
 * click listener tell the fixed entries apart only by their being the last two positions. A
 * category with questions opens its detail screen and logs its grid cell. Contact us first goes
 * through login, and onActivityResult finishes that path by opening the ticket list.
 */
package com.dalsalor.maxnina.work.home;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.FaqCategoryItemBinding;
import com.dalsalor.maxnina.databinding.FragFiveBinding;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.adapter.ItemBinder;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.adapter.divider.RecyclerGridTwoDecoration;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.FragmentEvent;
import com.dalsalor.maxnina.tools.ActivityStack;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import com.dalsalor.maxnina.work.analytics.SensorsEvents;
import com.dalsalor.maxnina.work.personal.ticket.domain.FaqListBean;
import com.dalsalor.maxnina.work.personal.setting.FeedBackUI;
import com.dalsalor.maxnina.work.personal.ticket.FaqListDetailUI;
import com.dalsalor.maxnina.work.personal.ticket.TicketListUI;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class FiveFragment extends BaseFragment<FragFiveBinding> {

    private SimpleAdapter<FaqListBean> adapter;
    private RecyclerView recyclerView;
    private boolean loading = false;
    /**
     * Set to the total entry count, the two fixed entries included, each time categories load;
     * nothing in this class reads it.
     */
    private int categoryCount=0;
    /**
     * Grid cell of the last clicked category, set by updateRowColumn and sent to analytics.
     */
    private int row,column;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_five;
    }

    @Override
    protected void onViewInflated(Bundle savedInstanceState) {
        recyclerView = binding.supportList;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        adapter = AdapterFactory.createAdapter(hostActivity, recyclerView, 22, R.layout.item_faq_category, new FaqItemClickListener(), 2);
        adapter.setItemBinder(new ItemBinder<FaqListBean>() {
            @Override
            public void onBind(FaqListBean item, int position, ViewDataBinding binding) {
                if (binding instanceof FaqCategoryItemBinding) {
                    FaqCategoryItemBinding bind = (FaqCategoryItemBinding) binding;
                    bind.setPosition(position);
                    // The last two positions are the appended feedback and contact entries, which
                    // use bundled icons; every earlier position loads its image from item.image.
                    // All images load at 62 dp square.
                    if (position < adapter.getDataCount() - 2) {
                        ImageLoadHelper.loadImageWithSize(bind.image, item.image, AppUtil.dpToPx(62), AppUtil.dpToPx(62));
                    } else if (position == adapter.getDataCount() - 2) {
                        ImageLoadHelper.loadImageWithSize(bind.image, R.drawable.feedback_faq_icon, AppUtil.dpToPx(62), AppUtil.dpToPx(62));
                    } else if (position == adapter.getDataCount() - 1) {
                        ImageLoadHelper.loadImageWithSize(bind.image, R.drawable.contact_us_faq_icon, AppUtil.dpToPx(62), AppUtil.dpToPx(62));
                    }
                }
            }
        });
        recyclerView.addItemDecoration(new RecyclerGridTwoDecoration(hostActivity, 1, getResources().getColor(R.color.grey_666)));
        recyclerView.setAdapter(adapter);
        // Despite its name, getErrorView loads the FAQ categories.
        getErrorView();
    }

    private void getErrorView() {
        setLoadingVisible(true);
        ApiServiceProvider.getApiService()
                .getFaqCategories()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext1(Object response) {
                        handleCategories((List<FaqListBean>) response);
                    }

                    public void handleCategories(List<FaqListBean> response) {
                        setLoadingVisible(false);
                        // An empty response leaves the adapter unchanged and adds no fixed
                        // entries, so feedback and contact us appear only next to at least one
                        // category.
                        if (ListUtils.isNotEmpty(response)) {
                            response.add(new FaqListBean(AppUtil.getStringSafe(R.string.feedback_k300),null,null));
                            response.add(new FaqListBean(AppUtil.getStringSafe(R.string.contact_us_k173),null,null));
                            categoryCount=response.size();
                            adapter.replaceItems(response);
                        }
                    }

                    @Override
                    protected void onError1(Throwable throwable) {
                        setLoadingVisible(false);
                        // The retry action runs the same request again.
                        showNetworkError(()->{
                            getErrorView();
                        });
                    }
                });

    }

    /**
     * Converts a zero-based index in the two-column grid to a one-based row and column. Position 0
     * gives row 1, column 1; position 3 gives row 2, column 2; position 4 gives row 3, column 1.
     */
    private void updateRowColumn(int position){
        row=position/2+1;
        column=position%2==0 ? 1:2;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 553 is the request code passed to startLoginForResult below, and a RESULT_OK for it
        // opens the ticket list here.
        if (resultCode == Activity.RESULT_OK && requestCode == 553) {
            startActivity(new Intent(hostActivity, TicketListUI.class));
        }
    }

    public class FaqItemClickListener implements Callback {

        public void onItemClick(FaqListBean item, int position) {
            LogUtils.logDebug("item=1111111111111111.。。。。=="+item.name);
            // Categories with a question list open their detail screen with the list and the name.
            // The analytics label joins the row and column digits, so position 3 sends "22".
            if (ListUtils.isNotEmpty(item.list)) {
                Intent intent = new Intent(hostActivity, FaqListDetailUI.class);
                intent.putParcelableArrayListExtra("data", item.list);
                intent.putExtra("name", item.name);
                startActivity(intent);
                updateRowColumn(position);
                SensorsEvents.addLocal(""+row+column);
                FirebaseTracker.logSelectContent("FAQ", item.name);
            } else {
                // The fixed entries are found by their position relative to the current item
                // count, which matches the order in which handleCategories appended them.
                if (position == adapter.getDataCount()-2 ) {
                    Intent intent = new Intent(hostActivity, FeedBackUI.class);
                    startActivity(intent);
                    FirebaseTracker.logSelectContent("FAQ", "FeedBack");
                } else if (position == adapter.getDataCount()-1 ) {//contact_us
                    // When startLoginForResult returns false, the ticket list opens straight away.
                    // Otherwise it is opened only from onActivityResult, when request 553 comes
                    // back with RESULT_OK.
                    if (!ActivityStack.startLoginForResult(FiveFragment.this, hostActivity, "", 553)) {
                        Intent intent = new Intent(hostActivity, TicketListUI.class);
                        startActivity(intent);
                        FirebaseTracker.logSelectContent("FAQ", "Tickets");
                    }
                }

            }

        }
    }
}
