/*
 * Paged list of wallet transactions. initViews shows the loader, builds the adapter once and loads
 * page 1. The adapter's load-more callback advances page and loads again, and each response is
 * handed to the adapter together with whether it is a later page. A failure offers a retry and
 * rolls the page counter back.
 */
package com.dalsalor.maxnina.work.personal.wallet;

import android.support.v7.widget.RecyclerView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.adapter.LoadMoreView;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.databinding.UiWalletHistoryBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.work.personal.wallet.domain.WalletHistoryBean;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class WalletHistoryUI extends BaseUI<UiWalletHistoryBinding> {

    private SimpleAdapter<WalletHistoryBean> adapter;
    /**
     * One-based page of the current request; raised before a load-more request and lowered again
     * when that request fails.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.ui_wallet_history;
    }

    @Override
    public void initViews() {
        setupToolbar(binding.toolbar);

        setLoadingVisible(true);

        setupAdapter();

        loadTransactions();
    }

    private void setupAdapter() {
        if (adapter == null) {
            RecyclerView recyclerView = binding.recyclerView;
            // Each row gets a WalletHistoryClickListener bound to this screen.
            adapter = AdapterFactory.createAdapter(this, recyclerView, 1, R.layout.item_wallet_history, new WalletHistoryClickListener(this), 0);
            adapter.setDeadlineEnabled(true);
            recyclerView.setAdapter(adapter);
            adapter.setOnLoadMoreListener(new LoadMoreView.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    page++;
                    loadTransactions();
                }
            });
        }
    }

    private void loadTransactions() {
        // Only the first page shows the full-screen loader; later pages load without it.
        if (page == 1) {
            setLoadingVisible(true);
        }

        ApiServiceProvider.getApiService().getWalletTransactions(page)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver() {
                    @Override public void onNext1(Object o) {
                        // The response is cast directly, so this call expects a list of
                        // WalletHistoryBean.
                        onLoaded((List<WalletHistoryBean>) o);
                    }

                    public void onLoaded(List<WalletHistoryBean> list) {
                        setLoadingVisible(false);
                        // page > 1 tells the adapter this result follows earlier pages rather than
                        // being page 1.
                        adapter.appendData(list, page > 1);
                    }

                    @Override protected void onError1(Throwable e) {
                        setLoadingVisible(false);
                        showDefaultNetworkError(() -> loadTransactions());
                        // Undoes the increment from onLoadMore, so page again names the last page
                        // loaded; page 1 is never lowered to 0.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

}
