/*
 * Shows the districts of one city as a lettered, sectioned list with an index bar, and returns the
 * tapped district. loadList uses a district list passed in the intent when it is non-empty, and
 * otherwise fetches districts for the city id in the intent. Both paths end in initRecyclerView,
 * which reorders addressList through buildSections, feeds the keys to indexBar and binds the rows.
 * Tapping a row finishes at once with result code 182 and the district under "district  key", with
 * no further request.
 */
package com.dalsalor.maxnina.work.personal.address;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.adapter.MultiTypeAdapter;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.work.personal.address.domain.BaseAddressInfoBean;
import com.dalsalor.maxnina.work.personal.address.domain.DistrictInfoBean;

import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class DistrictListUI extends BaseAdressListUI<DistrictInfoBean> {

    @Override
    protected BaseAddressInfoBean createHeaderItem(String firstWord) {
        return createIndexItem(firstWord);
    }

    @Override
    protected char getFirstChar(DistrictInfoBean item) {
        // Sorting uses default_name, and a null or empty name yields a space.
        String sortString = item.default_name;
        return TextUtils.isEmpty(sortString) ? ' ' : sortString.charAt(0);
    }

    @Override
    protected Integer getItemLayoutId() {
        return Integer.valueOf(R.layout.item_district_content);
    }

    @Override
    protected void loadList() {
        Intent intent = getIntent();
        // When the caller passes the list ready-made, no network request is made.
        addressList = intent.getParcelableArrayListExtra("district list key");
        if (ListUtils.isNotEmpty(addressList)) {
            initRecyclerView();
        } else {
            loadDistricts(intent.getStringExtra("address_city_id"));
        }
    }

    /**
     * Requires addressList to be set. The list is sorted in place, so the list from the intent or
     * from the response is the one the adapter ends up holding.
     */
    private void initRecyclerView() {
        Map<String, Object> map = buildSections(addressList);
        addressList.clear();
        addressList.addAll((List<DistrictInfoBean>) map.get("sortList"));
        Object[] objects = (Object[]) map.get("keys");
        // The section keys arrive as Objects and are converted with toString for the index bar.
        String[] array = new String[objects.length];
        for (int i = 0; i < objects.length; i++) {
            array[i] = objects[i].toString();
        }
        indexBar.setIndexs(array);
        adapter.setItems(addressList, new MultiTypeAdapter.TypeSelector<DistrictInfoBean>() {
            @Override
            public int selectType(DistrictInfoBean o) {
                // index headers use view type 0, entries type 1
                return o.isIndex ? 0 : 1;
            }
        });
        // Posting defers setupIndexHeader to a later turn of the main thread's message queue,
        // after the adapter has its new items.
        binding.countryList.post(new Runnable() {
            @Override
            public void run() {
                setupIndexHeader();
            }
        });
    }

    public class DistrictItemClickListener implements Callback {

        /**
         * The argument is ignored, because as an inner class the listener already reaches the
         * enclosing screen.
         */
        public DistrictItemClickListener(DistrictListUI districtListUI) {}

        public void onItemClick(DistrictInfoBean district) {
            Intent intent = new Intent();
            intent.putExtra("district  key", district);
            setResult(182, intent);
            finish();
        }
    }

    /**
     * Fetches districts for cityId and handles the result on the main thread, dropping the
     * callback once the screen is destroyed. On error, the retry repeats the fetch with the same
     * city id.
     */
    private void loadDistricts(final String cityId) {
        setLoadingVisible(true);
        ApiServiceProvider
          .getApiService()
          .getDistrictList(cityId)
          .observeOn(AndroidSchedulers.mainThread())
          .compose(baseUi.bindUntilEvent(ActivityEvent.DESTROY))
          .subscribe(new BaseObserver() {

              @Override
              protected void onNext1(Object o) {
                  handleDistricts((List) o);
              }

              protected void handleDistricts(List<DistrictInfoBean> district) {
                  setLoadingVisible(false);
                  addressList = district;
                  initRecyclerView();
              }

              @Override
              protected void onError1(Throwable e) {
                  setLoadingVisible(false);
                  showDefaultNetworkError(() -> loadDistricts(cityId));
              }
          });
    }

    /**
     * Builds a header row with only firstWord and isIndex set, and isIndex makes selectType give
     * it view type 0.
     */
    protected DistrictInfoBean createIndexItem(String firstWord) {
        DistrictInfoBean item = new DistrictInfoBean();
        item.firstWord = firstWord;
        item.isIndex = true;
        return item;
    }

    @Override
    public void registerItemTypes(MultiTypeAdapter adapter) {
        adapter.setPresenter(new DistrictItemClickListener(this));
    }

    @Override
    protected void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getString(R.string.district_k225));
        setupToolbar(toolbar);
    }
}
