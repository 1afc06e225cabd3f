/*
 * Shows a country picker built from three parallel string resources (names, short names, phone
 * prefixes). Entries are sorted by first letter and listed in a RecyclerView with a side index
 * bar. initViews must load the countries before building the adapter and the index bar, since both
 * read the same list. Each entry gets its sorted position, and only the first entry of each letter
 * keeps its letter header. A tap returns the chosen SelectAreaItemBean under "data" with
 * RESULT_OK. Tapping the country passed in as "name", or pressing back, just finishes, so the
 * caller gets RESULT_CANCELED.
 */
package com.dalsalor.maxnina.work.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.SelectAreaBinding;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.work.login.domain.SelectAreaItemBean;
import com.dalsalor.maxnina.work.widget.IndexBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 选择国籍的列表
 */
public class SelectAreaListUI extends BaseUI<SelectAreaBinding> {
    /**
     * 打开选择国家区域的页面
     */
    public static void start(Activity activity, String countryShortName, int requestCode) {
        Intent intent = new Intent(activity, SelectAreaListUI.class);
        // "name" is the current country short name; tapping the same entry closes without a
        // result.
        intent.putExtra("name", countryShortName);
        activity.startActivityForResult(intent, requestCode);

    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_select_area;
    }

    private String selectedName;

    @Override
    public void initViews() {
        selectedName = getIntent().getStringExtra("name");
        setupToolbar(binding.toolbar);
        //第一步： 初始化国籍名字和前缀
        recyclerView = binding.recyclerView;
        // The order matters: the adapter and the index bar both read countries, which
        // loadCountries fills.
        loadCountries();
        //第二步：初始化国籍显示列表
        setupAdapter();
        //第三步：索引条根据国籍初始化
        setupIndexBar();
    }
    /**
     * IndexBar
     */
    private void setupIndexBar() {

        IndexBar mIndexBar = binding.indexBar;
        TextView mTvSideBarHint  = binding.tvToast;
        //索引栏索引字符

        ArrayList<String> indexString = new ArrayList<>(countries.size()-1);//IndexBar
        // The sorted order keeps same-letter entries together. For "Albania", "Algeria" both with
        // "A", the first adds "A" to the index and the second gets isHideFirstLetter. The index
        // letters end up in ascending order.
        for (int i = 0; i < countries.size(); i++) {
            SelectAreaItemBean bean = countries.get(i);
            if (!indexString.contains(bean.firstLetter)) {
                indexString.add(bean.firstLetter);
            }else{
                //当前的首字母已经有一个了。所以不显示它
                bean.isHideFirstLetter=true;
            }
            // pos is the position in the sorted list and so in the adapter; the index listener
            // scrolls to it.
            bean.pos = i;
        }

        String[] indexItems = new String[indexString.size()];
        for (int i = 0; i < indexString.size(); i++) {
            indexItems[i] = indexString.get(i);
        }
        mIndexBar.setIndexs(indexItems);
        mIndexBar.setSelectedIndexTextView(mTvSideBarHint);
        //关联索引的监听事件
        mIndexBar.setOnIndexChangedListener(new IndexBar.IndexChangedListener() {
            @Override
            public void onIndexChanged(String selectedLetter) {
                //实现索引和列表的联动
                //查找和当前的首字母一样的位置
                for (int i = 0; i < countries.size(); i++) {
                    SelectAreaItemBean bean = countries.get(i);
                    if (selectedLetter.equals(bean.firstLetter)) {
                        layoutManager.scrollToPosition(bean.pos);
                        break;
                    }
                }
            }
        });
    }

    private void loadCountries() {
        // 所有的国籍名字和国籍短名字
        String[] countryNames = getResources().getStringArray(R.array.country_list);
        String[] shortNames = getResources().getStringArray(R.array.country_short_name);
        String[] prefixes = getResources().getStringArray(R.array.tel_prefix);
        // If the two arrays differ in length, countries stays null; setupIndexBar would then throw
        // on countries.size(). tel_prefix is not checked and must be at least as long as the short
        // names.
        if (countryNames.length != shortNames.length) {
            // Leaving countries null here means the adapter gets no items.
            return;
        }
        countries = new ArrayList<>(countryNames.length);
        for (int i = 0; i < shortNames.length; i++) {
            String shortName = shortNames[i];
            SelectAreaItemBean bean = new SelectAreaItemBean();
            bean.countryName = countryNames[i];
            bean.countryShortName = shortName;
            bean.telPrefix = prefixes[i];
            // Each country name must be non-empty, or substring throws.
            bean.firstLetter = bean.countryName.substring(0, 1);
            countries.add(bean);
        }

        //按首字母排序
        Collections.sort(countries, new Comparator<SelectAreaItemBean>() {
            @Override
            public int compare(SelectAreaItemBean lhs, SelectAreaItemBean rhs) {
                return lhs.firstLetter.compareTo(rhs.firstLetter);
            }
        });

    }

    private SimpleAdapter<SelectAreaItemBean> adapter;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private ArrayList<SelectAreaItemBean> countries;
    //获取item的点击事件
    public class AreaItemClickListener implements Callback {
        public void onItemClick(SelectAreaItemBean tag) {
            //选中的是当前区域则直接关闭，否则返回所选区域
            if (TextUtils.equals(selectedName, tag.countryShortName)) {
                finish();
            } else {
                Intent intent = new Intent();
                intent.putExtra("data", tag);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
    // 初始化国籍显示列表
    private void setupAdapter() {

        // AreaItemClickListener is passed as the item callback, so taps reach onItemClick.
        adapter = AdapterFactory.createAdapter(this, recyclerView, 1, R.layout.item_select_area, new AreaItemClickListener(), 0);
        recyclerView.setAdapter(adapter);
        if (countries != null) {
            adapter.replaceItems(countries);
        }
        // The layout manager is read back from the RecyclerView after the adapter is set; the
        // index listener scrolls through it.
        layoutManager = recyclerView.getLayoutManager();
    }


    @Override
    public void onBackPressed() {
        // Finishing without setResult leaves the result as RESULT_CANCELED, which LoginUI ignores.
        finish();
    }
}
