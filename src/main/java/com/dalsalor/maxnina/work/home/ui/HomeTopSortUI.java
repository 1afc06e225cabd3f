/*
 * Shows the sort options with the current one, read from the int extra "data" (default 0), bound
 * for display. A tap returns RESULT_OK with a searchIndex and the tapped option's text, then
 * finishes.
 */
package com.dalsalor.maxnina.work.home.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.databinding.HomeTopSortBinding;

public class HomeTopSortUI extends BaseUI<HomeTopSortBinding> implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.ui_home_top_sort;
    }

    @Override
    public void initViews() {

        setupToolbar(binding.toolbar);

        int sort = getIntent().getIntExtra("data", 0);
        binding.setSortType(sort);

        binding.defaultSortOption.setOnClickListener(this);
        binding.priceSortOption.setOnClickListener(this);
        binding.salesSortOption.setOnClickListener(this);
        binding.newSortOption.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        Intent data = new Intent();

        // Ids map to searchIndex as tv1→0, tv2→3, tv3→2, tv4→1; a view matching none of them puts
        // no searchIndex.
        switch (v.getId()) {

            case R.id.tv1:
                data.putExtra("searchIndex", 0);
                break;
            case R.id.tv2:
                data.putExtra("searchIndex", 3);
                break;
            case R.id.tv3:
                data.putExtra("searchIndex", 2);
                break;
            case R.id.tv4:
                data.putExtra("searchIndex", 1);
                break;
            default:
        }

        // Casts the clicked view to TextView, so every view registered with this listener must be
        // one.
        data.putExtra("value", ((TextView) v).getText());
        setResult(RESULT_OK, data);
        finish();
    }
}
