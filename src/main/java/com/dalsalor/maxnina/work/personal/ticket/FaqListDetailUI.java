/*
 * Lists the questions of one FAQ category, passed in whole as a parcelable list extra, and opens
 * the article screen for the tapped question. The click callback forwards the question's title and
 * id, which FaqDetailUI reads as its title and article id, and reports the tap with its row
 * position to analytics.
 */
package com.dalsalor.maxnina.work.personal.ticket;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.FaqListDetailBinding;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.adapter.ItemBinder;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.work.analytics.SensorsEvents;
import com.dalsalor.maxnina.work.personal.ticket.domain.FaqListItemBean;

import java.util.ArrayList;

public class FaqListDetailUI extends BaseUI<FaqListDetailBinding> {

	private RecyclerView recyclerView;
	private SimpleAdapter<FaqListItemBean> adapter;

	@Override
	public int getLayoutId() {
		return R.layout.ui_faq_list_detail;
	}

	@Override
	public void initViews() {
		setupToolbar(binding.toolbar);
		binding.titleText.setText(getIntent().getStringExtra("name"));
		recyclerView = binding.recyclerView;

		adapter = AdapterFactory.create(this, recyclerView,
				1,
				R.layout.item_faq_detail_text,
				new CategoryItemClickListener(), 0);
		adapter.setItemBinder(new ItemBinder<FaqListItemBean>() {
			@Override
			public void onBind(FaqListItemBean item, int position, ViewDataBinding binding) {
				// Exposes the row index to the item layout, which the bean itself does not carry.
				binding.setVariable(BR.position, position);
			}
		});
		recyclerView.setAdapter(adapter);
		ArrayList<FaqListItemBean> items = getIntent().getParcelableArrayListExtra("data");
		// Without the extra the list stays empty rather than failing.
		if (items != null) {
			adapter.replaceItems(items);
		}
	}

	@Override
	protected void trackScreen(String previousPage, String page, String extra) {
		// Ignores the incoming page names and always reports this screen under its fixed name.
		super.trackScreen("FAQ详情页面", "FAQ详情页面", null);
	}

	public class CategoryItemClickListener implements Callback {

		public void onItemClick(FaqListItemBean item, int position) {
			Intent intent = new Intent(baseUi, FaqDetailUI.class);
			intent.putExtra("name", item.title);
			intent.putExtra("id", item.id);
			startActivity(intent);
			// The position goes to analytics as a string, e.g. the third row sends "2".
			SensorsEvents.trackCategoryListView(item.id, String.valueOf(position));
		}
	}
}
