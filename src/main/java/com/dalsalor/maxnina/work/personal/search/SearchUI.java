/*
 * Hosts a search box above two fragments sharing one container: a search page at index 0, and a
 * results list at index 1 that is created on the first search and reused after that. Submitting
 * trims the text, hides the keyboard and shows the results; half a second later it hands the query
 * to the search page's records. searchFragmentShown tracks which fragment is visible and survives
 * recreation through the saved state, while initFragments picks up fragments the FragmentManager
 * already holds. Back, from the toolbar or the device, first returns from the search page to
 * existing results, and only then closes the screen.
 */
package com.dalsalor.maxnina.work.personal.search;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.SearchBinding;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.helper.FragmentHelper;
import com.dalsalor.maxnina.tools.ActivityStack;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.work.personal.search.fragment.SearchFragment;
import com.dalsalor.maxnina.work.personal.search.fragment.SearchGoodsListFragment;

/**
 * 搜索商品
 */

public class SearchUI extends BaseUI<SearchBinding> {

    /**
     * Index 0 holds the search page and index 1 the results page; index 1 stays null until the
     * first search, or until a restored one is found.
     */
    private BaseFragment[] fragments = new BaseFragment[2];
    private EditText searchInput;
    private String query;
    // 记录展示的是什么Fragment
    private boolean searchFragmentShown = true;

    public static void start(Activity act, String keyword){
        ActivityStack.finishActivity(SearchUI.class);
        Intent intent = new Intent(act, SearchUI.class);
        // A null keyword adds no extra, so onContentViewSet leaves the box empty.
        if (keyword != null) intent.putExtra("keyword", keyword);
        act.startActivity(intent);
        act.overridePendingTransition(R.anim.seach_ui_enter, R.anim.main_ui_exit);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_search;
    }

    @Override
    protected void onContentViewSet() {
        searchInput = binding.etSearch;
        final ImageButton ivClear = binding.ivClear;
        binding.ivBack.setOnClickListener((View v) -> {
            // A hidden results fragment means the user went back to the search page after a
            // search, so back shows those results again instead of closing.
            if (fragments[1] != null && fragments[1].isHidden()) {

                backToResults();
            } else {
                finish();
                overridePendingTransition(0,R.anim.seach_ui_exit);
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                AppUtil.setVisibleOrGone(ivClear, s.length() > 0);
            }
        });

        // Clearing re-enables the box, focuses it with the keyboard shown and returns to the
        // search page.
        ivClear.setOnClickListener((View v) -> {
            searchInput.setText("");
            setInputEnabled(true);
            setSearchFocus(false);
            switchFragment(true);
        });

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Every editor action, whatever its id, runs the search and is reported as
                // handled.
                onSearchClick(null);
                return true;
            }
        });

        // 延迟100毫秒再设置输入框焦点
        searchInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                // After 100 ms the box gets focus and the keyboard only if the search page is
                // still visible; a search started in that time has already hidden the keyboard,
                // which would otherwise come back.
                if (searchFragmentShown) setSearchFocus(false);
            }
        }, 100);


        String keyword = getIntent().getStringExtra("keyword");
        if (!TextUtils.isEmpty(keyword)) {
            searchInput.setText(keyword);
            searchInput.setSelection(keyword.length());
        }
    }

    @Override
    public void initViews() {
        binding.setUi(this);
        initFragments();
    }

    /**
     * 添加或恢复搜索页和搜索结果页的Fragment
     */
    private void initFragments(){
        FragmentManager fm = getFragmentManager();

        // After recreation the FragmentManager may already hold these fragments, and reusing them
        // avoids adding a second copy to the container.
        if (FragmentHelper.findFragment(fm, SearchFragment.class) == null) {
            fragments[0] = SearchFragment.newInstance();
            FragmentHelper.addFragment(getFragmentManager(), R.id.fl_container, 0, fragments[0]);
        } else {
            fragments[0] = FragmentHelper.findFragment(fm, SearchFragment.class);
        }

        BaseFragment fragment;
        // The results fragment is only looked up here, never created; showResults creates it on
        // demand.
        if ((fragment = FragmentHelper.findFragment(fm, SearchGoodsListFragment.class)) != null) {
            fragments[1] = fragment;
        }
    }

    /**
     * 根据关键字搜索商品
     */
    public void onSearchClick(View view){
        query = searchInput.getText().toString().trim();

        // query is overwritten even when the input is blank, but only non-empty trimmed text
        // starts a search.
        if (!TextUtils.isEmpty(query)) {
            // 搜索时清除输入框焦点
            setSearchFocus(true);
            showResults(query);
            // The record is added 500 ms later, and only if index 0 is a SearchFragment. The
            // lambda reads the field query, so if query changes within that time, the newer value
            // is the one recorded.
            searchInput.postDelayed(() -> {
                if (fragments[0] != null) {
                    if (fragments[0] instanceof SearchFragment) {
                        ((SearchFragment) fragments[0]).addSearchRecord(query);
                    }
                }
            }, 500);
        }
    }

    /**
     * 显示搜索结果Fragment
     */
    public void showResults(String keyword){
        SearchGoodsListFragment fragment = null;
        if (fragments[1] == null) {
            // The first search creates the results fragment with the keyword; later searches reuse
            // it through setKeyword.
            fragments[1] = SearchGoodsListFragment.newInstance(keyword);
            fragment = (SearchGoodsListFragment) fragments[1];
            FragmentHelper.addFragment(getFragmentManager(), R.id.fl_container, 1, fragments[1]);
        } else if (fragments[1] instanceof SearchGoodsListFragment) {
            fragment = (SearchGoodsListFragment) fragments[1];
            fragment.setKeyword(keyword);
            fragment.getErrorView();
        }

        // fragment stays null only when index 1 holds some other BaseFragment type, and in that
        // case no switch happens.
        if (fragment != null)  switchFragment(false);

    }

    /**
     * 根据是否进行搜索返回不同的Fragment页面
     */
    public void switchFragment(boolean toSearchFragment){
        // Recorded before the transaction, so onSaveInstanceState and the delayed focus check both
        // see the target page.
        searchFragmentShown = toSearchFragment;
        if (toSearchFragment) {// 切换到搜索页面
            // showHideFragment is given the fragment to show first and the one to hide second.
            FragmentHelper.showHideFragment(getFragmentManager(), fragments[0], fragments[1]);
        } else {// 切换到搜索结果页面
            FragmentHelper.showHideFragment(getFragmentManager(), fragments[1], fragments[0]);
        }
    }
    @Override
    public void onBackPressed() {
        if (fragments[1] != null && fragments[1].isHidden()) {
            backToResults();
        } else {
            super.onBackPressed();
            overridePendingTransition(0,R.anim.seach_ui_exit);
        }
    }

    /**
     * 返回到搜索结果页面
     */
    private void backToResults(){
        // Refills the box with the last submitted query and hides the keyboard before showing the
        // results.
        searchInput.setText(query);
        setSearchFocus(true);
        switchFragment(false);
    }

    /**
     * 软键盘操作
     */
    public void setSearchFocus(boolean leaveInput) {
        // true removes focus and hides the keyboard; false requests focus and shows it.
        if (leaveInput) {
            searchInput.clearFocus();
        } else {
            searchInput.requestFocus();
        }
        AppUtil.setSoftInputHidden(searchInput, leaveInput);
    }

    /**
     * 更新输入框的字符
     */
    public void setQuery(String query){
        searchInput.setText(query);
        // Unlike onSearchClick, this stores the text untrimmed and does not switch fragments.
        this.query = query;
        setSearchFocus(true);
    }

    public void setInputEnabled(boolean flag) {
        searchInput.setEnabled(flag);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved so a recreated activity knows which of the two fragments was visible.
        outState.putBoolean("current_is_search_fragment", searchFragmentShown);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            searchFragmentShown = savedInstanceState.getBoolean("current_is_search_fragment");
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

}
