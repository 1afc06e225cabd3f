/*
 * One tab of the withdraw-record pager. The "pos" argument is sent with each withdraw-progress
 * request. The "request" argument decides whether loading starts in initData; otherwise the first
 * load waits until the host calls hideErrorView when the tab is selected. The adapter is created
 * on the first response, load-more advances page, and itemCount, bound to the layout as its count,
 * is updated after each response.
 */
package com.dalsalor.maxnina.work.personal.wallet;

import android.app.Activity;
import android.databinding.ObservableInt;
import android.os.Bundle;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.adapter.LoadMoreView;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.databinding.FragRecyclerviewHaveEmptyBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.FragmentEvent;
import com.dalsalor.maxnina.work.personal.wallet.domain.WithdrawRecordItemBean;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class WithdrawRecordFragment extends BaseFragment<FragRecyclerviewHaveEmptyBinding> {

    private SimpleAdapter<WithdrawRecordItemBean> adapter;
    private int position;
    private boolean shouldRequest;

    /**
     * -1 means no response has arrived yet; afterwards it holds an adapter count as described in
     * onRecordsLoaded.
     */
    public ObservableInt itemCount = new ObservableInt(-1);

    private int page = 1;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, position stays 0 and shouldRequest stays false.
            position = arguments.getInt("pos");
            shouldRequest = arguments.getBoolean("request");
        }
    }

    /**
     * Called by the host when this tab is selected. It loads only while itemCount is still -1, so
     * reselecting a loaded tab does nothing and reselecting after a failed first load tries again.
     */
    @Override
    public void hideErrorView(boolean isScrolling) {
        if (itemCount.get() == -1) {
            loadRecords();
        }
    }

    @Override protected int getLayoutId() {
        return R.layout.frag_recyclerview_have_empty;
    }

    @Override protected void initData(Bundle savedInstanceState) {
        binding.setCount(itemCount);

        if (shouldRequest) {
            loadRecords();
        }
    }

    /**
     * Builds the adapter once, with a load-more listener that advances page, and attaches it to
     * the list. It is called from the success path, so the list has no adapter before the first
     * response.
     */
    private void getErrorView() {
        if (adapter == null) {
            adapter = AdapterFactory.createAdapter(hostActivity, binding.recyclerView, 1, R.layout.item_withdraw_record, null, 0);
            adapter.setDeadlineEnabled(true);
            adapter.setOnLoadMoreListener(new LoadMoreView.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    page++;
                    loadRecords();
                }
            });
            binding.recyclerView.setAdapter(adapter);
        }
    }

    private void loadRecords() {
        setLoadingVisible(true);
        ApiServiceProvider.getApiService().getWithdrawProgress(position, page)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext1(Object o) {
                        onRecordsLoaded((List<WithdrawRecordItemBean>) o);
                    }

                    public void onRecordsLoaded(List<WithdrawRecordItemBean> itemList) {
                        setLoadingVisible(false);
                        getErrorView();
                        // A null list still creates the adapter and moves itemCount off -1, to the
                        // adapter's count.
                        if (itemList != null) {
                            adapter.appendData(itemList, page > 1);
                        }
                        // itemCount is refreshed only while it is zero or less or the adapter is
                        // empty. A first page of 10 sets it to 10, and a second page of 10 leaves
                        // it at 10 although the adapter holds 20.
                        if (itemCount.get() <= 0 || adapter.getDataCount() <= 0) {
                            itemCount.set(adapter.getDataCount());
                        }
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        setLoadingVisible(false);
                        // Undoes the load-more increment so page again names the last page loaded.
                        if (page > 1) {
                            page--;
                        }
                        // The retry prompt appears only after a first success; a failed first load
                        // just hides the loader and leaves itemCount at -1.
                        if (adapter != null) {
                            showNetworkError(() -> loadRecords());
                        }
                    }
                });
    }

}
