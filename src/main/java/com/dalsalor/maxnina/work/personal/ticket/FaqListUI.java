/*
 * Loads the FAQ categories from the API into a list and, when a category holding questions is
 * tapped, opens FaqListDetailUI with that category's question list and name. The RecyclerView is
 * taken from the binding in onContentViewSet, and initViews then attaches the adapter to it and
 * starts the request, so initViews depends on onContentViewSet having run first.
 */
package com.dalsalor.maxnina.work.personal.ticket;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.FaqListBinding;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.personal.ticket.domain.FaqListBean;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class FaqListUI extends BaseUI<FaqListBinding> {

	private RecyclerView recyclerView;
	private SimpleAdapter<FaqListBean> adapter;

	@Override
	public int getLayoutId() {
		return R.layout.ui_faq_list;
	}

	@Override
	public void initViews() {
		adapter = AdapterFactory.create(this, recyclerView,
				1,
				R.layout.item_faq_text,
				new FaqCategoryClickListener(), 0);
		recyclerView.setAdapter(adapter);
		loadCategories();
	}

	@Override
	protected void onContentViewSet() {
		recyclerView = binding.recyclerView;
		setupToolbar(binding.toolbar);
	}

	private void loadCategories() {
		setLoadingVisible(true);
		ApiServiceProvider.getApiService().getFaqCategories()
				.observeOn(AndroidSchedulers.mainThread())
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new BaseObserver() {
					@Override
					public void onNext1(Object t) {
						showList((List<FaqListBean>) t);
					}

					@Override
					protected void onError1(Throwable e) {
						setLoadingVisible(false);
						// A retry reruns the whole request, which shows the loading indicator
						// again.
						showDefaultNetworkError(() -> loadCategories());
					}

					public void showList(List<FaqListBean> t) {
						setLoadingVisible(false);
						// A null or empty response keeps whatever rows are already shown instead
						// of clearing them.
						if (ListUtils.isNotEmpty(t)) {
							adapter.replaceItems(t);
						}
					}
				});
	}

	@Override
	protected void trackScreen(String previousPage, String page, String extra) {
		// Reports under a fixed screen name regardless of the arguments passed in.
		super.trackScreen("FAQ列表页面", "FAQ列表页面", null);
	}

	public class FaqCategoryClickListener implements Callback {

		public void onItemClick(FaqListBean item) {
			LogUtils.logDebug("item=1111111111111111.。。。。==" + item.name);
			// Categories with no questions do nothing on tap, so the detail screen never opens
			// with an empty list.
			if (ListUtils.isNotEmpty(item.list)) {
				Intent intent = new Intent(baseUi, FaqListDetailUI.class);
				intent.putExtra("data", item.list);
				intent.putExtra("name", item.name);
				startActivity(intent);
			}
		}
	}
}
