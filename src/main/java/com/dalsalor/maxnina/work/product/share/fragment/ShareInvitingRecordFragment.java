/*
 * Shows a paged list of invite records for one tab position, fetched from the API one page at a
 * time. onAttach reads the position and whether to load at once from the arguments. initData then
 * builds the adapter, binds emptyState to the layout and may start loadRecords. The page counter
 * and emptyState are shared by the load-more listener, hideErrorView and the observer callbacks,
 * so the callbacks read page again when a response arrives.
 */
package com.dalsalor.maxnina.work.product.share.fragment;

import android.app.Activity;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.adapter.LoadMoreView;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.databinding.ShareInviteRecordBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.FragmentEvent;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.work.product.share.domain.ShareInviteRecordBean;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ShareInvitingRecordFragment extends BaseFragment<ShareInviteRecordBinding> {

    private SimpleAdapter<ShareInviteRecordBean> adapter;
    private RecyclerView recyclerView;
    // -1: not loaded or failed, 0: no records, 1: records shown
    private ObservableInt emptyState = new ObservableInt(-1);

    /**
     * Tab position sent with every request; stays 0 when the fragment has no arguments.
     */
    private int position = 0;
    private int page = 1;

    /**
     * When false, nothing loads until hideErrorView starts the first request.
     */
    private boolean shouldRequest;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle args = getArguments();
        if (args != null) {
            position = args.getInt("pos");
            shouldRequest = args.getBoolean("request");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_share_invite_record;
    }

    @Override
    protected void onViewInflated(Bundle savedInstanceState) {
        recyclerView = binding.inviteRecordList;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getErrorView();
        binding.setIconKey("empty_product");
        binding.setText(AppUtil.getStringSafe(R.string.no_data_k106));
        binding.setCount(emptyState);

        if (shouldRequest) loadRecords();
    }

    private void getErrorView() {
        // Builds the list adapter; it runs in initData before any request, so appendData always
        // has a target.
        adapter = AdapterFactory.createAdapter(hostActivity, recyclerView, 1, R.layout.item_share_invite_record, null, 0);
        adapter.setDeadlineEnabled(true);
        adapter.setOnLoadMoreListener(new LoadMoreView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is advanced before fetching; a failure moves it back in
                // onError1.
                page++;
                loadRecords();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void hideErrorView(boolean visible) {
        super.hideErrorView(visible);
        // Refetches while nothing is shown yet (state -1 or 0) or when the caller forces it with
        // visible true. The list restarts from page 1.
        if (emptyState.get() < 1 || visible) {
            page = 1;
            emptyState.set(-1);
            loadRecords();
        }
    }

    private void loadRecords() {
        // Only the first page shows the loading view; later pages load without it.
        if (page == 1) setLoadingVisible(true);

        // The subscription is disposed when the fragment is destroyed, and the callbacks run on
        // the main thread, where the binding and adapter are touched.
        ApiServiceProvider.getApiService().getInviteRecords(position, page)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {

                    @Override
                    protected void onNext1(Object t) {
                        List<ShareInviteRecordBean> list = (List<ShareInviteRecordBean>) t;

                        handleRecords(list);
                    }

                    protected void handleRecords(List<ShareInviteRecordBean> records) {
                        setLoadingVisible(false);
                        // An empty first page sets state 0 and leaves the adapter untouched; on
                        // later pages an empty list still goes to appendData.
                        if (page == 1) {
                            if (ListUtils.isNotEmpty(records)) emptyState.set(1);
                            else {
                                emptyState.set(0);
                                return;
                            }
                        }

                        // The flag is true only past page 1, so the adapter can tell whether this
                        // page follows earlier ones.
                        adapter.appendData(records, page > 1);
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        setLoadingVisible(false);
                        // Rolling back makes the next load-more ask for the same page: a failed
                        // page 3 leaves page at 2, and the next scroll fetches 3 again.
                        if (page > 1) page--;
                        // The retry error view appears only when the first page fails with nothing
                        // shown; failures on later pages show nothing.
                        if (page == 1 && emptyState.get() < 1) {
                            emptyState.set(-1);
                            showNetworkError(() -> loadRecords());
                        }
                    }
                });
    }
}
