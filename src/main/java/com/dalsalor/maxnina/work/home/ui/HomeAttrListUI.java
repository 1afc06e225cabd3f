/*
 * Lets the user pick one catalog entry from a list passed in the intent and returns it as the
 * result. The "type" extra sets the title and, for "category" only, an added All row; size, color
 * and gender show the empty-view stub instead. A pick or Clear All sets RESULT_OK with the chosen
 * bean and finishes, while Apply just finishes.
 */
package com.dalsalor.maxnina.work.home.ui;

import android.content.Intent;
import android.databinding.ViewStubProxy;
import android.text.TextUtils;
import android.view.View;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.databinding.HomeAttrListBinding;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.work.home.domain.HomeTopCatalogBean;

import java.util.ArrayList;
import java.util.List;

public class HomeAttrListUI extends BaseUI<HomeAttrListBinding> {

    private SimpleAdapter<HomeTopCatalogBean> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.ui_home_attr_list;
    }

    @Override
    public void initViews() {

        String category = getIntent().getStringExtra("type");
        boolean isVisibleHint = false;

        // An unknown or missing type leaves the title unset and adds no All row.
        if (TextUtils.equals(category, "category")) {
            binding.toolbar.setTitle(getString(R.string.sub_categories_k551));
            isVisibleHint = true;
        } else if (TextUtils.equals(category, "size")) {
            binding.toolbar.setTitle(getString(R.string.size_k549));
            showEmptyView();
        } else if (TextUtils.equals(category, "color")) {
            binding.toolbar.setTitle(getString(R.string.color_k550));
            showEmptyView();
        } else if (TextUtils.equals(category, "gender")) {
            binding.toolbar.setTitle(getString(R.string.gender_k551));
            showEmptyView();
        }

        // The adapter must exist before replaceItems below, and setupAdapter creates it only
        // once.
        setupToolbar(binding.toolbar);
        setupAdapter();

        // A null or empty list leaves the adapter with no items.
        ArrayList<HomeTopCatalogBean> list = getIntent().getParcelableArrayListExtra("data");
        boolean isHasAll = isVisibleHint;

        if (ListUtils.isNotEmpty(list)) {
            String selectId = getIntent().getStringExtra("selectId");

            //  子分类列表前插入“全部”一项
            if (isHasAll) {
                HomeTopCatalogBean catalogBean = new HomeTopCatalogBean();
                catalogBean.cat_name = getString(R.string.all_k64);

                // The All row has no cat_id, so the loop below never matches it; it is marked here
                // with "all" whenever any selectId is passed.
                if (selectId != null) {
                    catalogBean.userSelectedID = "all";
                }

                // This inserts into the list read from the intent, putting All at position 0.
                list.add(0, catalogBean);
            }

            // Only the first bean whose cat_id equals selectId is marked; break stops the search
            // there.
            for (HomeTopCatalogBean bean : list) {
                if (selectId != null && TextUtils.equals(selectId, bean.cat_id)) {
                    bean.userSelectedID = bean.cat_id;
                    break;
                }
            }

            adapter.replaceItems(list);
        }
    }

    private void showEmptyView() {
        ViewStubProxy viewStub = binding.emptyViewStub;

        // ViewStubProxy drops its stub once it has inflated, so this check makes repeated calls
        // inflate at most once. This screen is set as a binding variable before inflating.
        if (viewStub.getViewStub() != null) {
            binding.setHomeAttrList(this);
            viewStub.getViewStub().inflate();
        }
    }

    private void setupAdapter() {

        if (adapter == null) {

            adapter = AdapterFactory.createAdapter(baseUi, binding.recyclerView, 1, R.layout.item_home_attr_list, new ItemSelectListener(), 5);
            binding.recyclerView.setAdapter(adapter);

        }
    }

    private HomeTopCatalogBean selectedBean;

    public class ItemSelectListener implements Callback {
        /**
         * One tap both marks and returns the item, so only a single selection is possible.
         */
        public void onItemSelected(HomeTopCatalogBean item) {

            item.userSelectedID = item.cat_id;
            selectedBean = item;

            finishWithSelection();
        }
    }

    private void finishWithSelection() {

        Intent data = new Intent();
        data.putExtra("data", selectedBean);
        baseUi.setResult(RESULT_OK, data);
        baseUi.finish();
    }

    public void onClearAllClick(View view) {
        if (adapter != null) {
            List<HomeTopCatalogBean> beans = adapter.getItems();
            if (ListUtils.isNotEmpty(beans)) {

                // Returns the first row with its selection cleared; in category mode that is the
                // All row.
                HomeTopCatalogBean catalogBean = beans.get(0);
                catalogBean.userSelectedID = null;

                Intent data = new Intent();
                data.putExtra("data", catalogBean);
                baseUi.setResult(RESULT_OK, data);
                baseUi.finish();
            }
        }

    }

    /**
     * No result is set here, so unless one was set earlier the caller gets RESULT_CANCELED.
     */
    public void onApplyClick(View view) {
        baseUi.finish();
    }
}
