/*
 * Shows a selectable list of currency codes fetched from the server and applies the user's pick
 * before closing. The adapter is built first, then the list request fills it on the main thread,
 * and the request is bound to activity destruction. Choosing a row runs CurrencySelector, which
 * updates GlobalStore.title and the HTTP headers, then returns RESULT_OK to the caller.
 */
package com.dalsalor.maxnina.work.personal.setting;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.databinding.CurrencyListBinding;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.http.HttpHeaders;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.work.analytics.SensorsEvents;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CurrencyListUI extends BaseUI<CurrencyListBinding> {

    private SimpleAdapter<String> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.ui_currency_list;
    }

    @Override
    protected void onContentViewSet() {
        setLoadingVisible(true);
        setupToolbar(binding.toolbar);
    }

    @Override
    public void initViews() {
        // The adapter must exist before loadCurrencies runs, because applyList writes straight
        // into it when the response arrives.
        setupAdapter();
        loadCurrencies();
    }

    private void setupAdapter() {
        // The null guard keeps one adapter per activity, so a repeated initViews reuses it instead
        // of attaching a second adapter to the RecyclerView.
        if (adapter == null) {
            RecyclerView recyclerView = binding.recyclerView;
            adapter = AdapterFactory.create(this, recyclerView, 1, R.layout.item_currency, new CurrencySelector(), 5);
            recyclerView.setAdapter(adapter);
        }
    }

    private void loadCurrencies() {
        ApiServiceProvider.getApiService().getCurrencyList()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<List<String>>() {
                    @Override
                    protected void onError1(Throwable e) {
                        // The retry action calls loadCurrencies again, which issues a fresh
                        // request and subscribes a new observer.
                        setLoadingVisible(false);
                        showDefaultNetworkError(() -> loadCurrencies());
                    }

                    @Override
                    protected void onNext1(List<String> list) {
                        applyList(list);
                    }

                    public void applyList(List<String> list) {
                        setLoadingVisible(false);
                        // A null or empty response only hides the loading state and leaves any
                        // rows already in the adapter unchanged.
                        if (ListUtils.isNotEmpty(list)) {
                            adapter.replaceItems(list);
                        }
                    }
                });
    }

    public class CurrencySelector implements Callback {

        public void onSelect(String c) {
            // When offline, nothing is changed and the screen stays open, so headers and
            // GlobalStore are only touched once the device reports a network.
            if (!AppUtil.isNetworkAvailable()) {
                AppUtil.showToast(getString(R.string.oops_something_k10));
                return;
            }
            SensorsEvents.addName("currency", c);
            GlobalStore.title.set(c);
            // The currency is passed with a null second argument to updateCurrencyAndToken, so
            // later requests pick up the new currency at once.
            HttpHeaders.updateCurrencyAndToken(c, null);
            CurrencyListUI.this.setResult(Activity.RESULT_OK);
            CurrencyListUI.this.finish();
        }
    }
}
