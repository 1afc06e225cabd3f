/*
 * Lets the user pick a country from a list fetched from the server and returns the choice to the
 * calling screen. initViews builds the adapter and its footer first; then loadCountries requests
 * the list. showCountries formats each entry, moves the current country to the top and splits the
 * list: most countries go straight to the adapter, while ten country codes stay in the countries
 * field until the footer is tapped. Tapping an entry either just closes the screen, when it
 * matches the country and currency read in onContentViewSet, or stores the new pair, refreshes the
 * request headers and finishes with the chosen entry as the result.
 */
package com.dalsalor.maxnina.work.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.databinding.CountryHomeBinding;
import com.dalsalor.maxnina.databinding.FootCountryHomeListBinding;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.adapter.SimpleFootAdapter;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.http.HttpHeaders;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.tools.PreferenceUtil;
import com.dalsalor.maxnina.work.personal.address.domain.CountryInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CountryHomeUI extends BaseUI<CountryHomeBinding> {

    /**
     * Country code and currency code that were active when the screen opened. showCountries marks
     * the row that matches countryId, and a click that matches both closes the screen without
     * changes.
     */
    private String countryId;
    private String currencyCode;
    private SimpleFootAdapter<CountryInfo> footAdapter;
    /**
     * After showCountries runs, holds only the held-back countries not yet shown; the footer click
     * moves them into the adapter.
     */
    private ArrayList<CountryInfo> countries;
    /**
     * Despite its name, this is the root of the footer view, and showCountries makes it visible
     * only when held-back countries remain.
     */
    private View headerView;
    private RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.ui_country_home;
    }

    @Override
    protected void onContentViewSet() {
        recyclerView=binding.recyclerView;

        // GlobalStore.subtitle carries the country code and GlobalStore.title the currency code,
        // the same pairing the click listener writes back.
        countryId = GlobalStore.subtitle.get();
        currencyCode = GlobalStore.title.get();
    }

    /**
     * Must run before loadCountries, because showCountries uses footAdapter and headerView.
     */
    private void setupCountryList() {
        footAdapter = AdapterFactory.createFootAdapter(this, recyclerView, 1, R.layout.item_country_home, new CountryItemClickListener(), 0);

        // The list is passed as parent with attach set to false, so the adapter, not the inflater,
        // places the footer in the list.
        FootCountryHomeListBinding bindfoot = FootCountryHomeListBinding.inflate(baseUi.getLayoutInflater(), recyclerView, false);
        headerView = bindfoot.getRoot();
        footAdapter.setFooterView(bindfoot.getRoot());
        bindfoot.countryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped text hides itself, so the held-back countries are appended only once;
                // with no held-back countries or no adapter the tap does nothing.
                if(ListUtils.isNotEmpty(countries) && footAdapter!=null){
                    v.setVisibility(View.GONE);
                    footAdapter.getItems().addAll(countries);
                    footAdapter.notifyDataSetChanged();
                }
            }
        });
        recyclerView.setAdapter(footAdapter);
    }

    private void showCountries(ArrayList<CountryInfo> response) {
        countries = response;
        if (ListUtils.isNotEmpty(countries)) {
            for (int i = 0; i < countries.size(); i++) {
                CountryInfo info = countries.get(i);
                // The plus is prepended in place on each entry object, so the same objects must
                // not pass through here twice.
                info.zone = "+" + info.zone;
                String nowCountryId = info.country_id;
                // Maps each known code, case-insensitively, to its flag drawable; entries with
                // other codes keep whatever start_drawable they already had.
                if ("SA".equalsIgnoreCase(nowCountryId)) {
                    info.start_drawable = R.drawable.sa_country_ic;
                } else if ("AE".equalsIgnoreCase(nowCountryId)) {
                    info.start_drawable = R.drawable.ae_country_ic;
                } else if ("KW".equalsIgnoreCase(nowCountryId)) {
                    info.start_drawable = R.drawable.kw_country_ic;
                } else if ("BH".equalsIgnoreCase(nowCountryId)) {
                    info.start_drawable = R.drawable.bh_country_ic;
                } else if ("OM".equalsIgnoreCase(nowCountryId)) {
                    info.start_drawable = R.drawable.om_country_ic;
                } else if ("QA".equalsIgnoreCase(nowCountryId)) {
                    info.start_drawable = R.drawable.qa_country_ic;
                } else if ("EG".equalsIgnoreCase(nowCountryId)) {
                    info.start_drawable = R.drawable.eg_country_ic;
                } else if ("IN".equalsIgnoreCase(nowCountryId)) {
                    info.start_drawable = R.drawable.in_country_ic;
                } else if ("BY".equalsIgnoreCase(nowCountryId)) {
                    info.start_drawable = R.drawable.by_country_ic;
                } else if ("CH".equalsIgnoreCase(nowCountryId)) {
                    info.start_drawable = R.drawable.ch_country_ic;
                } else if ("CY".equalsIgnoreCase(nowCountryId)) {
                    info.start_drawable = R.drawable.cy_country_ic;
                } else if ("EE".equalsIgnoreCase(nowCountryId)) {
                    info.start_drawable = R.drawable.ee_country_ic;
                } else if ("GB".equalsIgnoreCase(nowCountryId)) {
                    info.start_drawable = R.drawable.gb_country_ic;
                } else if ("IE".equalsIgnoreCase(nowCountryId)) {
                    info.start_drawable = R.drawable.ie_country_ic;
                } else if ("NL".equalsIgnoreCase(nowCountryId)) {
                    info.start_drawable = R.drawable.nl_country_ic;
                } else if ("PL".equalsIgnoreCase(nowCountryId)) {
                    info.start_drawable = R.drawable.pl_country_ic;
                } else if ("RU".equalsIgnoreCase(nowCountryId)) {
                    info.start_drawable = R.drawable.ru_country_ic;
                } else if ("SE".equalsIgnoreCase(nowCountryId)) {
                    info.start_drawable = R.drawable.se_country_ic;
                } else if ("US".equalsIgnoreCase(nowCountryId)) {
                    info.start_drawable = R.drawable.us_country_ic;
                }
                // Moves the current country to index 0. Entries before i each shift up one place
                // and entries after i keep their indices, so the next step of the loop still
                // reaches the original next entry. For example, with countryId "AE" and [SA, AE,
                // KW], the list becomes [AE, SA, KW], and i=2 still visits KW.
                if (TextUtils.equals(countryId, nowCountryId)) {
                    info.isSelected = true;
                    countries.add(0, countries.remove(i));
                }
            }
            // The listed countries stay back until the footer is clicked; all others go to the adapter
            List<CountryInfo> items = footAdapter.getItems();
            // Removing through the iterator keeps iteration valid while entries move out. The
            // held-back entries keep their relative order, so a selected held-back country stays
            // at index 0.
            ListIterator<CountryInfo> iterator = countries.listIterator();
            while (iterator.hasNext()) {
                CountryInfo next = iterator.next();
                String nowCountryId = next.country_id;
                if ("BY".equalsIgnoreCase(nowCountryId) ||
                        "CH".equalsIgnoreCase(nowCountryId) ||
                        "CY".equalsIgnoreCase(nowCountryId) ||
                        "EE".equalsIgnoreCase(nowCountryId) ||
                        "GB".equalsIgnoreCase(nowCountryId) ||
                        "IE".equalsIgnoreCase(nowCountryId) ||
                        "NL".equalsIgnoreCase(nowCountryId) ||
                        "PL".equalsIgnoreCase(nowCountryId) ||
                        "RU".equalsIgnoreCase(nowCountryId) ||
                        "SE".equalsIgnoreCase(nowCountryId)) {
                } else {
                    items.add(next);
                    iterator.remove();
                }
            }
            // A current country with a held-back code is still first after the split, so it moves
            // into the adapter at the top. For example, with countryId "GB" and [SA, GB, RU], the
            // adapter gets [GB, SA] and RU waits behind the footer.
            if (ListUtils.isNotEmpty(countries)) {
                CountryInfo topInfo = countries.get(0);
                if (topInfo.isSelected && !items.contains(topInfo)) {
                    items.add(0, topInfo);
                    countries.remove(0);
                }
            }
            // The footer stays hidden unless at least one held-back country is left to reveal.
            if (countries.size() > 0) {
                headerView.setVisibility(View.VISIBLE);
            }
            footAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initViews() {
        setupToolbar(binding.toolbar);
        setupCountryList();
        loadCountries();
    }

    /**
     * Each call shows the loading view and starts a new request. Results arrive on the main thread
     * and are dropped once the activity is destroyed.
     */
    private void loadCountries() {
        setLoadingVisible(true);
        ApiServiceProvider.getApiService()
                .getCountryList()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseUi.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onNext1(Object response) {
                        handleCountries((ArrayList<CountryInfo>) response);
                    }

                    protected void handleCountries(ArrayList<CountryInfo> response) {
                        setLoadingVisible(false);
                        showCountries(response);
                    }

                    @Override
                    protected void onError1(Throwable throwable) {
                        setLoadingVisible(false);
                        // The retry action calls loadCountries again, which shows the loading view
                        // anew.
                        showDefaultNetworkError(() -> {
                            loadCountries();
                        });
                    }
                });
    }

    /**
     * The headers are refreshed from GlobalStore, so the caller must update GlobalStore first. The
     * chosen entry goes back under the "data" extra with RESULT_OK.
     */
    private void finishWithCountry(CountryInfo info) {
        HttpHeaders.updateCurrencyAndToken(GlobalStore.title.get(), null);
        HttpHeaders.updateCountry();

        Intent intent = new Intent();
        intent.putExtra("data", info);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public class CountryItemClickListener implements Callback {

        public void onItemClick(CountryInfo item) {
            // Picking the country and currency already in use closes the screen without calling
            // setResult, so the caller gets no RESULT_OK and no data.
            if (TextUtils.equals(currencyCode, item.currency) && TextUtils.equals(countryId, item.country_id)) {
                finish();
            } else {
                // The new pair goes into GlobalStore and is saved under "currencyText" and
                // "c_short" before finishWithCountry reads GlobalStore.title for the headers.
                GlobalStore.title.set(item.currency);
                GlobalStore.subtitle.set(item.country_id);
                PreferenceUtil.getEditor(0)
                        .putString("currencyText", GlobalStore.title.get())
                        .putString("c_short", GlobalStore.subtitle.get())
                        .apply();
                finishWithCountry(item);
            }
        }
    }
}
