/*
 * Shows countries as an alphabetically sectioned list with an index bar, and returns the chosen
 * country to the calling screen. loadList fetches the countries from the API. buildSections then
 * returns the sorted rows under "sortList" and the section keys under "keys", and these feed the
 * adapter and indexBar. Tapping a country loads that country's regions behind a progress dialog,
 * then finishes with result code 176 carrying both the country and its regions. Both requests
 * deliver their callbacks on the main thread and end when the screen is destroyed.
 */
package com.dalsalor.maxnina.work.personal.address;

import android.content.Intent;
import android.text.TextUtils;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.adapter.MultiTypeAdapter;
import com.dalsalor.maxnina.base.dialog.CustomerDialogFragment;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.work.personal.address.domain.BaseAddressInfoBean;
import com.dalsalor.maxnina.work.personal.address.domain.CountryInfo;
import com.dalsalor.maxnina.work.personal.address.domain.RegionInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CountryListUI extends BaseAdressListUI<CountryInfo> {

    /**
     * Section header rows are CountryInfo items built by createIndexItem.
     */
    @Override
    protected BaseAddressInfoBean createHeaderItem(String firstWord) {
        return createIndexItem(firstWord);
    }

    /**
     * Shows the loading state, fetches every country, and on success rebuilds addressList in
     * sorted, sectioned order before binding it.
     */
    private void initRecyclerView() {
        setLoadingVisible(true);
        ApiServiceProvider
          .getApiService()
          .getCountryList()
          .observeOn(AndroidSchedulers.mainThread())
          .compose(baseUi.bindUntilEvent(ActivityEvent.DESTROY))
          .subscribe(new BaseObserver() {

              @Override
              protected void onNext1(Object o) {
                  // The response arrives untyped, and the raw cast to List assumes the API
                  // delivers CountryInfo elements.
                  handleCountries((List) o);
              }

              protected void handleCountries(List<CountryInfo> countries) {
                  addressList = countries;
                  Map<String, Object> map = buildSections(countries);
                  // The sections were already built from this list, so it is emptied here and
                  // refilled from "sortList". addressList stays the same list object that setItems
                  // receives below.
                  addressList.clear();
                  addressList.addAll((List<CountryInfo>) map.get("sortList"));
                  Object[] objects = (Object[]) map.get("keys");
                  // The keys come back as Objects and are turned into strings for the index bar,
                  // so a key 'A' becomes "A".
                  String[] array = new String[objects.length];
                  for (int i = 0; i < objects.length; i++) {
                      array[i] = objects[i].toString();
                  }
                  indexBar.setIndexs(array);
                  setLoadingVisible(false);
                  adapter.setItems(addressList, new MultiTypeAdapter.TypeSelector<CountryInfo>() {
                      @Override
                      public int selectType(CountryInfo o) {
                          // index headers use view type 0, entries type 1
                          return o.isIndex ? 0 : 1;
                      }
                  });
                  // Called after setItems, once the adapter holds the sorted rows.
                  setupIndexHeader();
              }

              @Override
              protected void onError1(Throwable e) {
                  setLoadingVisible(false);
                  // The retry passed to the error view repeats the whole fetch.
                  showDefaultNetworkError(() -> initRecyclerView());
              }
          });
    }

    /**
     * Shows a progress dialog tagged "progressDialog_countrylist" and loads the chosen country's
     * regions, returning only after they arrive. On failure the dialog is dismissed, a retry toast
     * is shown and the screen stays open.
     */
    private void selectCountry(final CountryInfo country) {
        final CustomerDialogFragment dialog = CustomerDialogFragment.newInstance();
        dialog.show(baseUi.getFragmentManager(), "progressDialog_countrylist");
        ApiServiceProvider.getApiService()
          .getRegionList(country.country_id)
          .observeOn(AndroidSchedulers.mainThread())
          .compose(baseUi.bindUntilEvent(ActivityEvent.DESTROY))
          .subscribe(new BaseObserver() {
              @Override
              protected void onNext1(Object o) {
                  onRegionsLoaded((List) o);
              }

              protected void onRegionsLoaded(List<RegionInfoBean> regions) {
                  dialog.dismiss();
                  Intent intent = new Intent();
                  // The country and its regions go back under "country key" and "region list key".
                  // RegionListUI's loadList reads a list under that same region key and skips its
                  // own request when the list is non-empty.
                  intent.putExtra("country key", country);
                  intent.putParcelableArrayListExtra("region list key", (ArrayList) regions);
                  setResult(176, intent);
                  finish();
              }

              @Override
              protected void onError1(Throwable e) {
                  dialog.dismiss();
                  AppUtil.showToast(AppUtil.getStringSafe(R.string.network_error_retry_k333));
              }
          });
    }

    /**
     * Set as the adapter's presenter in registerItemTypes, and onItemClick forwards the tapped
     * country to selectCountry.
     */
    public class CountryItemClickListener implements Callback {
        public void onItemClick(CountryInfo contry) {
            selectCountry(contry);
        }
    }

    @Override
    protected char getFirstChar(CountryInfo item) {
        // The sort letter comes from the name: "Brazil" gives 'B', and a null or empty name gives
        // a space.
        String sortString = item.name;
        return TextUtils.isEmpty(sortString) ? ' ' : sortString.charAt(0);
    }

    @Override
    protected Integer getItemLayoutId() {
        // Row layout id given to the base class.
        return Integer.valueOf(R.layout.item_country_content);
    }

    @Override
    protected void loadList() {
        initRecyclerView();
    }

    protected CountryInfo createIndexItem(String firstWord) {
        CountryInfo item = new CountryInfo();
        item.firstWord = firstWord;
        item.isIndex = true;
        return item;
    }

    @Override
    public void registerItemTypes(MultiTypeAdapter adapter) {
        adapter.setPresenter(new CountryItemClickListener());
    }

    @Override
    protected void initToolbar() {
        binding.toolbar.setTitle(getString(R.string.country_k222));
        setupToolbar(binding.toolbar);
    }
}
