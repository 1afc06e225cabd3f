/*
 * Shows the regions of a country as a lettered, sectioned list with an index bar, and hands on the
 * chosen region together with its cities. loadList takes the region list from the intent, which
 * CountryListUI returns under "region list key", and fetches by "address_country_id" only when
 * that list is empty. initRecyclerView sorts addressList in place via buildSections, passes the
 * keys to indexBar, binds the rows and then defers the index header setup. Tapping a row fetches
 * that region's cities behind a progress dialog and finishes with result code 178, the region and
 * the city list.
 */
package com.dalsalor.maxnina.work.personal.address;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.adapter.MultiTypeAdapter;
import com.dalsalor.maxnina.base.dialog.CustomerDialogFragment;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.work.personal.address.domain.BaseAddressInfoBean;
import com.dalsalor.maxnina.work.personal.address.domain.CityInfoBean;
import com.dalsalor.maxnina.work.personal.address.domain.RegionInfoBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class RegionListUI extends BaseAdressListUI<RegionInfoBean> {

    @Override
    protected char getFirstChar(RegionInfoBean item) {
        // The sort letter is the first character of default_name, or a space when the name is null
        // or empty.
        String sortString = item.default_name;
        return TextUtils.isEmpty(sortString) ? ' ' : sortString.charAt(0);
    }

    @Override
    protected Integer getItemLayoutId() {
        return Integer.valueOf(R.layout.item_region_content);
    }

    @Override
    protected void loadList() {
        Intent intent = getIntent();
        // Reusing the list passed by the caller avoids a second request for the same regions.
        addressList = intent.getParcelableArrayListExtra("region list key");
        if (ListUtils.isNotEmpty(addressList)) {
            initRecyclerView();
        } else {
            loadRegions(intent.getStringExtra("address_country_id"));
        }
    }

    /**
     * Expects addressList to be set, then empties it and refills it with the sorted rows from
     * "sortList", so the adapter holds that same list object.
     */
    public void initRecyclerView() {
        Map<String, Object> map = buildSections(addressList);
        addressList.clear();
        addressList.addAll((List<RegionInfoBean>) map.get("sortList"));
        Object[] objects = (Object[]) map.get("keys");
        // The index keys come back as Objects, and toString turns each one into the label shown on
        // the index bar.
        String[] array = new String[objects.length];
        for (int i = 0; i < objects.length; i++) {
            array[i] = objects[i].toString();
        }
        indexBar.setIndexs(array);
        adapter.setItems(addressList, new MultiTypeAdapter.TypeSelector<RegionInfoBean>() {
            @Override
            public int selectType(RegionInfoBean o) {
                // index headers use view type 0, entries type 1
                return o.isIndex ? 0 : 1;
            }
        });
        // Deferred with post, so setupIndexHeader runs on a later turn of the main thread, after
        // setItems has handed over the rows.
        binding.countryList.post(new Runnable() {
            @Override
            public void run() {
                setupIndexHeader();
            }
        });
    }

    /**
     * The presenter given to the adapter, which passes each tap to selectRegion.
     */
    public class RegionItemClickListener implements Callback {

        private Context context;

        public RegionItemClickListener(RegionListUI regionListUI) {
            context = (Context) new WeakReference(regionListUI).get();
        }

        public void onItemClick(RegionInfoBean regionInfoBean) {
            selectRegion(regionInfoBean);
        }
    }

    /**
     * Header rows carry only firstWord and isIndex, and isIndex makes selectType return view type
     * 0 for them.
     */
    @Override
    protected BaseAddressInfoBean createHeaderItem(String firstWord) {
        RegionInfoBean item = new RegionInfoBean();
        item.firstWord = firstWord;
        item.isIndex = true;
        return item;
    }

    @Override
    public void registerItemTypes(MultiTypeAdapter adapter) {
        adapter.setPresenter(new RegionItemClickListener(this));
    }

    @Override
    protected void initToolbar() {
        binding.toolbar.setTitle(getString(R.string.state_prov_region_k223));
        setupToolbar(binding.toolbar);
    }

    /**
     * Fetches regions for countryId while the loading state is shown. Results are handled on the
     * main thread, the subscription ends on DESTROY, and a failure offers a retry with the same
     * id.
     */
    private void loadRegions(final String countryId) {
        setLoadingVisible(true);
        ApiServiceProvider
          .getApiService()
          .getRegionList(countryId)
          .observeOn(AndroidSchedulers.mainThread())
          .compose(baseUi.bindUntilEvent(ActivityEvent.DESTROY))
          .subscribe(new BaseObserver() {
              @Override
              protected void onNext1(Object o) {
                  handleRegions((List) o);
              }

              protected void handleRegions(List<RegionInfoBean> regions) {
                  setLoadingVisible(false);
                  addressList = regions;
                  initRecyclerView();
              }

              @Override
              protected void onError1(Throwable e) {
                  setLoadingVisible(false);
                  showDefaultNetworkError(() -> loadRegions(countryId));
              }
          });
    }

    /**
     * Shows a progress dialog tagged "progressDialog_regionlist" and requests the region's cities,
     * and the screen closes only after they arrive.
     */
    private void selectRegion(final RegionInfoBean region) {
        final CustomerDialogFragment dialog = CustomerDialogFragment.newInstance();
        dialog.show(baseUi.getFragmentManager(), "progressDialog_regionlist");
        ApiServiceProvider
          .getApiService()
          .getCityList(region.region_id)
          .observeOn(AndroidSchedulers.mainThread())
          .compose(baseUi.bindUntilEvent(ActivityEvent.DESTROY))
          .subscribe(new BaseObserver() {

              @Override
              protected void onNext1(Object o) {
                  handleCities((List) o);
              }

              protected void handleCities(List<CityInfoBean> cities) {
                  dialog.dismiss();
                  final Intent intent = new Intent();
                  // The region and its cities go back under "region key" and "city list key".
                  intent.putExtra("region key", region);
                  intent.putParcelableArrayListExtra("city list key", (ArrayList) cities);
                  setResult(178, intent);
                  finish();
              }

              @Override
              protected void onError1(Throwable e) {
                  // On failure only the dialog is dismissed, so the list stays open and the row
                  // can be tapped again.
                  dialog.dismiss();
              }
          });
    }

}
