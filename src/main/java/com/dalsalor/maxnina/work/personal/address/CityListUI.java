/*
 * Lets the user pick a city from an indexed list, taking the cities from the launching intent or,
 * when none are passed, fetching them for the given region. In area mode a tap also loads that
 * city's districts, and the city and districts are returned together; otherwise just the city is
 * returned. Both paths finish with result code 180 and the city under the same extra key. The base
 * class does the grouping and scrolling, with this class supplying the first character, header
 * rows and click handling.
 */
package com.dalsalor.maxnina.work.personal.address;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.adapter.MultiTypeAdapter;
import com.dalsalor.maxnina.base.dialog.CustomerDialogFragment;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.work.personal.address.domain.BaseAddressInfoBean;
import com.dalsalor.maxnina.work.personal.address.domain.CityInfoBean;
import com.dalsalor.maxnina.work.personal.address.domain.DistrictInfoBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CityListUI extends BaseAdressListUI<CityInfoBean> {

    /**
     * Read from the intent; when true, picking a city first fetches its districts.
     */
    private boolean isAreaMode;

    @Override
    protected char getFirstChar(CityInfoBean country) {
        String firstCharName = country.default_name;
        // An empty or missing name gives a space, which is not a letter and so lands in the "#"
        // group.
        return TextUtils.isEmpty(firstCharName) ? ' ' : firstCharName.charAt(0);
    }

    @Override
    protected Integer getItemLayoutId() {
        return R.layout.item_city_content;
    }

    @Override
    protected void loadList() {
        Intent intent = getIntent();
        addressList = intent.getParcelableArrayListExtra("city list key");
        isAreaMode = intent.getBooleanExtra("is Ar", false);
        // A passed, non-empty list is used as is; otherwise the cities are fetched by region id.
        if (ListUtils.isNotEmpty(addressList)) {
            bindCityList();
        } else {
            fetchCities(intent.getStringExtra("address_region_id"));
        }
    }

    private void bindCityList() {
        final Map<String, Object> sections = buildSections(addressList);
        // addressList is refilled in place with the sorted rows, header rows included, so its
        // positions match the adapter as the base scroll code expects; the cast holds because
        // createHeaderItem returns CityInfoBean.
        addressList.clear();
        addressList.addAll((List<CityInfoBean>) sections.get("sortList"));
        Object[] keys = (Object[]) sections.get("keys");
        // The index bar takes strings, and the keys already read "#" for the last group when one
        // exists.
        String[] stringKeys = new String[keys.length];
        for (int i = 0; i < keys.length; i++) {
            stringKeys[i] = keys[i].toString();
        }
        indexBar.setIndexs(stringKeys);
        adapter.setItems(addressList, new MultiTypeAdapter.TypeSelector<CityInfoBean>() {
            @Override
            public int selectType(CityInfoBean data) {
                // Header rows use view type 0 and cities type 1, matching the layouts registered
                // by the base class.
                return data.isIndex ? 0 : 1;
            }
        });
        // Posted so the pinned header is set up after the rows have been handed to the adapter,
        // not during this call.
        binding.addressIndexBinding.headerLayout.post(new Runnable() {
            @Override
            public void run() {
                setupIndexHeader();
            }
        });
    }

    @Override
    protected BaseAddressInfoBean createHeaderItem(String first) {
        CityInfoBean info = new CityInfoBean();
        // The header's firstWord is the section key, which the index bar matches to jump to this
        // row.
        info.firstWord = first;
        info.isIndex = true;
        return info;
    }

    @Override
    public void registerItemTypes(MultiTypeAdapter adapter) {
        // CityItemListener is set as the presenter for the city rows.
        adapter.setPresenter(new CityItemListener(this));
    }

    @Override
    protected void initToolbar() {
        Toolbar mTitleToolbar = binding.toolbar;
        mTitleToolbar.setTitle(getString(R.string.city_k224));
        setupToolbar(mTitleToolbar);
    }

    private void fetchCities(String id) {
        setLoadingVisible(true);
        ApiServiceProvider.getApiService().getCityList(id)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseUi.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<List<CityInfoBean>>() {
                    @Override
                    protected void onNext1(List<CityInfoBean> list) {
                        setLoadingVisible(false);
                        // The fetched list becomes addressList, which bindCityList then sorts in
                        // place.
                        addressList = list;
                        bindCityList();
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        setLoadingVisible(false);
                        // Retry repeats the request with the same region id.
                        showDefaultNetworkError(() -> fetchCities(id));
                    }
                });
    }

    public class CityItemListener implements Callback {
        private Context context;

        public CityItemListener(CityListUI baseUi) {
            context = new WeakReference<Context>(baseUi).get();
        }

        public void onItemClick(CityInfoBean data) {
            // Outside area mode the city is returned at once; in area mode the result waits for
            // the district request.
            if (isAreaMode) {
                fetchDistricts(data);
            } else {
                Intent intent = new Intent();
                intent.putExtra("city  key", data);
                setResult(180, intent);
                finish();
            }
        }
    }

    private void fetchDistricts(final CityInfoBean city) {
        // A new progress dialog is shown for each tap and dismissed in either callback.
        CustomerDialogFragment progressDialog = CustomerDialogFragment.newInstance();
        progressDialog.show(baseUi.getFragmentManager(), "progressDialog_citylist");

        ApiServiceProvider.getApiService().getDistrictList(city.city_id).observeOn(AndroidSchedulers.mainThread())
                .compose(baseUi.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<List<DistrictInfoBean>>() {
                    @Override
                    protected void onNext1(List<DistrictInfoBean> list) {
                        progressDialog.dismiss();
                        Intent intent = new Intent();
                        intent.putExtra("city  key", city);
                        // The cast requires the response list to be an ArrayList at runtime.
                        intent.putParcelableArrayListExtra("district list key", (ArrayList) list);
                        setResult(180, intent);
                        finish();
                    }

                    @Override
                    protected void onError1(Throwable e) {
                        progressDialog.dismiss();
                        // On failure the screen stays open, so the user can tap the city again.
                        AppUtil.showToast(AppUtil.getStringSafe(R.string.network_error_retry_k333));
                    }
                });
    }
}
