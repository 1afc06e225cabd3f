/*
 * Shows a paged list of points transactions under a header with the user's point total.
 * onContentViewSet builds the adapter with a row binder and a load-more listener, and initViews
 * then requests page 1. The first page fills the header and the first rows, and later pages are
 * appended through load-more. pageIndex advances after each successful response. A failure on page
 * 1 shows a retry view; failures on later pages go only to the base observer.
 */
package com.dalsalor.maxnina.work.personal.points;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.HeadPointsRecordBinding;
import com.dalsalor.maxnina.databinding.PointsRecordItemBinding;
import com.dalsalor.maxnina.databinding.PointsRecordBinding;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.adapter.ItemBinder;
import com.dalsalor.maxnina.base.adapter.LoadMoreView;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.work.personal.points.domain.PointsRecordBean;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class FunPointsRecordUI extends BaseUI<PointsRecordBinding> {
    private SimpleAdapter<PointsRecordBean.TransactionBean> adapter;
    private RecyclerView recyclerView;
    /**
     * Bound to the header's points text; it starts at "0" and is replaced by my_points from the
     * first page.
     */
    private ObservableField<String> myPoints = new ObservableField<>("0");
    /**
     * Next page to request; page 1 gets its own handling for the loading indicator, the header and
     * the error view.
     */
    private int pageIndex = 1;//当前页码

    @Override
    public int getLayoutId() {
        return R.layout.ui_points_record;
    }

    @Override
    protected void onContentViewSet() {
        setupToolbar(binding.toolbar);

        recyclerView = binding.recordList;
        adapter = AdapterFactory.createAdapter(baseUi, recyclerView,
                1, R.layout.item_points_record, null, 0);
        adapter.setItemBinder(new ItemBinder<PointsRecordBean.TransactionBean>() {
            @Override
            public void onBind(PointsRecordBean.TransactionBean bean, int position, ViewDataBinding binding) {
                PointsRecordItemBinding resultBinding = (PointsRecordItemBinding) binding;
                // Alternates "0" and "1" by row position, e.g. position 3 gives "1".
                resultBinding.setDividerType(position % 2 + "");
                // Only a positive balance change counts as income; zero and negative values do
                // not.
                resultBinding.setIncome(FormatUtil.parseIntSafe(bean.balance_change) > 0);
            }
        });
        adapter.setDeadlineEnabled(true);
        // Load-more requests whatever page pageIndex holds, which handleRecord has already
        // advanced.
        adapter.setOnLoadMoreListener(new LoadMoreView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadRecords();//底部加载更多
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initViews() {
        loadRecords();
    }

    private void loadRecords() {
        // Only the first page shows the loading indicator here.
        if (pageIndex == 1) {
            setLoadingVisible(true);
        }
        ApiServiceProvider.getApiService().getPointsTransactions(pageIndex)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver() {
            @Override
            protected void onNext1(Object object) {
                handleRecord((PointsRecordBean) object);
            }

            protected void handleRecord(PointsRecordBean pointsRecordBean) {
                if (pageIndex == 1) {
                    setLoadingVisible(false);
                    bindHeader(pointsRecordBean);
                } else {
                    // On this branch pageIndex is above 1, so the second argument is true.
                    adapter.appendData(pointsRecordBean.transaction, pageIndex > 1);
                }
                // A failed request leaves pageIndex unchanged, so the next load asks for the same
                // page again.
                pageIndex += 1;//页码+1
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only a first-page failure shows the retry view, and its action calls loadRecords
                // again with pageIndex still at 1.
                if (pageIndex == 1) {
                    setLoadingVisible(false);
                    showDefaultNetworkError(() -> loadRecords());
                }
            }
        });
    }

    private void bindHeader(PointsRecordBean pointsRecordBean) {
        // The header is inflated against the list without attaching it; setHeaderView adds it to
        // the adapter.
        HeadPointsRecordBinding headBinding = HeadPointsRecordBinding.inflate(getLayoutInflater(), recyclerView, false);
        headBinding.setPointsCount(myPoints);
        // Binding happens before the value is set; a null or empty my_points shows as "0".
        myPoints.set(TextUtils.isEmpty(pointsRecordBean.my_points) ? "0" : pointsRecordBean.my_points);
        adapter.setHeaderView(headBinding.getRoot());
        if (ListUtils.isNotEmpty(pointsRecordBean.transaction)) {
            // pageIndex is still 1 here, so the second argument is false.
            adapter.appendData(pointsRecordBean.transaction, pageIndex > 1);
        } else {
            // With no transactions, the title is hidden and the empty-state stub is inflated;
            // getViewStub returns null once inflated, so this runs at most once per header
            // binding.
            headBinding.titleText.setVisibility(View.GONE);
            ViewStub viewStub = headBinding.emptyView.getViewStub();
            if (viewStub != null) {
                viewStub.inflate();
                adapter.notifyDataSetChanged();
            }
        }
    }
}
