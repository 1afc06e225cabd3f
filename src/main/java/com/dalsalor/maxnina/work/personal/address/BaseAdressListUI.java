/*
 * Base screen for an alphabetically grouped location list with a side index bar and a pinned
 * section header. Subclasses supply the data, row layout, first character of each item and header
 * items. buildSections turns a flat list into header rows followed by their items, and the
 * subclass stores that result in addressList. The index bar jumps to the first row whose firstWord
 * equals the picked key, and HeaderScrollListener keeps the pinned header title in step with the
 * top visible row. onContentViewSet builds the toolbar, list and index bar before initViews calls
 * loadList.
 */
package com.dalsalor.maxnina.work.personal.address;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.adapter.MultiTypeAdapter;
import com.dalsalor.maxnina.databinding.UiLocationListBinding;
import com.dalsalor.maxnina.work.personal.address.domain.BaseAddressInfoBean;
import com.dalsalor.maxnina.work.widget.IndexBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseAdressListUI<T extends BaseAddressInfoBean> extends BaseUI<UiLocationListBinding> {

    protected IndexBar indexBar;

    protected MultiTypeAdapter adapter;

    public List<T> addressList;//the base data list

    private RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;

    private View headerView;

    private TextView headerTitle;

    @Override
    protected void onContentViewSet() {
        initToolbar();
        initRecyclerView();
        initIndexBar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_location_list;
    }

    @Override
    public void initViews() {
        loadList();
    }

    protected abstract void loadList();

    protected abstract void initToolbar();

    private void initRecyclerView() {
        recyclerView = binding.countryList;

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // View type 0 is always a section header and type 1 a subclass row; isHeaderPosition
        // depends on type 0 meaning header.
        adapter = new MultiTypeAdapter(this);
        adapter.putLayoutId(0, R.layout.item_address_list_index);
        adapter.putLayoutId(1, getItemLayoutId());
        // Runs after both layouts are registered, so subclasses can attach their presenter to a
        // ready adapter.
        registerItemTypes(adapter);

        recyclerView.setAdapter(adapter);
    }

    /**
     * 初始化索引
     */
    private void initIndexBar() {
        indexBar = binding.indexBar;
        TextView selectedIndexTextView = binding.toastText;
        indexBar.setSelectedIndexTextView(selectedIndexTextView);
        indexBar.setOnIndexChangedListener(new IndexBar.IndexChangedListener() {
            @Override
            public void onIndexChanged(String index) {
                // Header rows carry the key itself, e.g. "B" or "#", while item rows carry their
                // raw first character, so in a sorted list the header is the first match.
                for (int i = 0; i < addressList.size(); i++) {
                    if (index.equals(addressList.get(i).firstWord)) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });
    }

    protected abstract Integer getItemLayoutId();

    /**
     * 执行view的初始化和绑定
     */
    public void setupIndexHeader() {
        // Needs addressList set and the list view built; the header is shown only for a non-empty
        // list, titled with the first row's firstWord.
        headerView = binding.addressIndexBinding.headerLayout;
        headerTitle = binding.addressIndexBinding.headerText;
        recyclerView.addOnScrollListener(new HeaderScrollListener());
        if (addressList.size() > 0) {
            headerTitle.setText(addressList.get(0).firstWord);
            headerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 构建分组数据, 根据首字母排序 并且把首字母不是英文的放在末尾
     */
    public Map<String, Object> buildSections(List<T> list) {
        // Groups items by upper-case letter; every other first character goes into the '{' group.
        Map<String, List<T>> dates = new HashMap<String, List<T>>();
        boolean hasSpecialSymbol = false;
        String first = null;
        for (T country : list) {
            first = String.valueOf(getFirstChar(country));
            // Each item keeps its raw first character, which the index bar and header title read
            // later.
            country.firstWord = first;
            String firstLetter;
            if (TextUtils.isEmpty(first) || !first.matches("^[A-Za-z]$")) {
                hasSpecialSymbol = true;
                // '{' sorts after 'Z', so this group ends up last
                firstLetter = String.valueOf('{');
            } else {
                firstLetter = first.toUpperCase();
            }

            if (dates.containsKey(firstLetter)) {
                List<T> dataList = dates.get(firstLetter);
                dataList.add(country);
            } else {
                List<T> dataList = new ArrayList<T>();
                dataList.add(country);
                dates.put(firstLetter, dataList);
            }
        }

        Object[] keys = dates.keySet().toArray();
        // Keys sort as strings, so letters come in A to Z order and '{' last; e.g. Bonn, berlin
        // and 1st give B, then {.
        Arrays.sort(keys);
        List<BaseAddressInfoBean> sortList = new ArrayList<BaseAddressInfoBean>();
        for (int i = 0; i < keys.length; i++) {
            // The last key is the '{' group whenever one exists; it is renamed "#" in the returned
            // keys and its header, while its items are still taken from the '{' bucket.
            if (i == keys.length - 1 && hasSpecialSymbol) {
                keys[i] = "#";
                sortList.add(createHeaderItem("#"));
                sortList.addAll(dates.get(String.valueOf('{')));
            } else {
                sortList.add(createHeaderItem(keys[i].toString()));
                sortList.addAll(dates.get(keys[i].toString()));
            }
        }

        final Map<String, Object> map = new HashMap<String, Object>();
        // sortList holds each header item followed by its group's items; keys holds the index bar
        // labels in the same order.
        map.put("sortList", sortList);
        map.put("keys", keys);

        return map;
    }

    protected abstract char getFirstChar(T country);

    protected abstract BaseAddressInfoBean createHeaderItem(String string);

    public abstract void registerItemTypes(MultiTypeAdapter adapter);

    /**
     * 处理items距离顶部距离和更新当前header数据
     */
    private class HeaderScrollListener extends RecyclerView.OnScrollListener {

        /**
         * Read from the pinned header on each scroll state change; it starts at 0.
         */
        private int headerHeight;
        private int lastTopPosition = -1;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            headerHeight = headerView.getMeasuredHeight();
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // When the row after the top one is a section header and its top edge comes within the
            // pinned header's height, the pinned header is pushed up by the overlap, e.g. height
            // 40 and next header top 25 give y -15; otherwise it sits at 0.
            int topPosition = layoutManager.findFirstVisibleItemPosition();
            View topChild = layoutManager.findViewByPosition(topPosition + 1);
            if (topChild != null) {
                int topChildHeight = topChild.getTop();
                if (topChildHeight <= headerHeight) {
                    if (isHeaderPosition(topPosition + 1)) {
                        headerView.setY(topChildHeight - headerHeight);
                    } else {
                        headerView.setY(0);
                    }
                } else {
                    headerView.setY(0);
                }
            }
            // The title changes only when the top position changes, using firstWord of that row in
            // addressList, which must hold the same sorted rows as the adapter.
            if (lastTopPosition != topPosition) {
                lastTopPosition = topPosition;
                if (lastTopPosition >= 0 && addressList.size() > lastTopPosition)
                    headerTitle.setText(addressList.get(lastTopPosition).firstWord);
            }
        }

        private boolean isHeaderPosition(int position) {
            return adapter.getItemViewType(position) == 0;
        }
    }
}
