/*
 * Shows paged search results for the keyword from the arguments, with pull-to-refresh, load-more
 * and a sort popup. initData builds the adapter once and calls reload, which starts the spinner
 * for page 1 and calls requestGoods. Each response goes through showGoods, which replaces items on
 * page 1 and appends them after that. page and sortType are shared state read by every request:
 * load-more increments page, while refresh and a new sort reset it to 1. A failed first page with
 * nothing shown disables the search input and shows a retry view.
 */
package com.dalsalor.maxnina.work.personal.search.fragment;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.PairScorer;
import com.dalsalor.maxnina.base.adapter.LoadMoreView;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.base.dialog2.SortPopupFactory;
import com.dalsalor.maxnina.databinding.EmptyListBinding;
import com.dalsalor.maxnina.databinding.FragSearchGoodsListBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.http.MyException;
import com.dalsalor.maxnina.rxlifecycle2.android.FragmentEvent;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.work.AppsFlyerTracker;
import com.dalsalor.maxnina.work.analytics.FacebookTracker;
import com.dalsalor.maxnina.work.analytics.SensorsEvents;
import com.dalsalor.maxnina.work.analytics.SensorsTracker;
import com.dalsalor.maxnina.work.personal.search.SearchUI;
import com.dalsalor.maxnina.work.personal.search.domain.SearchSuccessBean;
import com.dalsalor.maxnina.work.product.GoodsListHelper;
import com.dalsalor.maxnina.work.product.domain.GoodsListItemBean;
import com.dalsalor.maxnina.work.viewmodel.WishlistItemPresenter;
import com.dalsalor.maxnina.work.widget.popup.DropDownPopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * 搜索结果的商品列表 支持排序
 */
public class SearchGoodsListFragment extends BaseFragment<FragSearchGoodsListBinding> {

	private String keyword;

	public static SearchGoodsListFragment newInstance(String keyword){
		Bundle args = new Bundle();
		SearchGoodsListFragment fragment =new SearchGoodsListFragment();
		args.putString("keyword",keyword);
		fragment.setArguments(args);
		return fragment;
	}



	@Override protected int getLayoutId(){
		return R.layout.frag_search_goods_list;
	}

	@Override
	protected void onViewInflated(Bundle savedInstanceState){
		// The keyword comes from the arguments set in newInstance; setKeyword can replace it, and
		// the next request sends the new value.
		keyword=getArguments().getString("keyword");
		refreshLayout= binding.swipeRefresh;
		recyclerView=binding.recyclerView;
		binding.setFragment(this);

		setupEmptyView();
	}

	/**
	 * 设置无搜索结果时的空视图
     */
	private void setupEmptyView(){
		EmptyListBinding binding=this.binding.emptyList;
		LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams)binding.imageView.getLayoutParams();

		// Places the empty-result image 100dp from the top with 13dp below it.
		layoutParams.setMargins(0,AppUtil.dpToPx(100f),0,AppUtil.dpToPx(13f));
		binding.imageView.setLayoutParams(layoutParams);
		binding.setImageUrl("no_search_result_icon");
		binding.setMessage(AppUtil.getStringSafe(R.string.no_result_found_k377));
	}

	@Override
	protected void initData(Bundle savedInstanceState){

		initAdapter();
		reload();
	}

	/**
	 * 排序弹窗是否显示
	 */
	public ObservableBoolean popupVisible=new ObservableBoolean(false);
	/**
	 * -1 means not yet loaded or the first page failed; the first response sets it to the item
	 * count.
	 */
	public ObservableInt goodsCount=new ObservableInt(-1);
	private int page=1;/*因为是搜索列表    从第一页开始*/
	private SimpleAdapter<GoodsListItemBean> goodsAdapter;
	private WishlistItemPresenter listHelper;
	private RecyclerView recyclerView;
	private DropDownPopupWindow sortPopup;// 排序
	/**
	 * Sent with every request; changing it resets page to 1.
	 */
	private int sortType=0;
	private SwipeRefreshLayout refreshLayout;/*刷新*/
	private void initAdapter(){
		if (goodsAdapter==null){

			listHelper = new WishlistItemPresenter(hostActivity, "searchList", "searchList", this, 768);
			listHelper.resetRequestCode();
			goodsAdapter = AdapterFactory.createAdapter(hostActivity,recyclerView,22,R.layout.item_grid2_home_list,listHelper, 1);
			goodsAdapter.setDeadlineEnabled(true);
			goodsAdapter.setClearOnRefresh(true);
			recyclerView.setAdapter(goodsAdapter);
			refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
				@Override public void onRefresh(){

					// Pull-to-refresh restarts from page 1 through getErrorView.
					getErrorView();
				}
			});



			goodsAdapter.setOnLoadMoreListener(new LoadMoreView.OnLoadMoreListener(){
				@Override public void onLoadMore(){
					// page is raised before the request and lowered again in onError1 on failure,
					// so the next load-more asks for the same page.
					page++;
					reload();// 加载下一页
				}
			});
		}
	}

	public void getErrorView(){
		page=1;
		reload();
	}

	private void reload(){
		// Only a first-page load turns on the pull-to-refresh spinner.
		if(page == 1&&refreshLayout!=null){
			refreshLayout.setRefreshing(true);
		}
		requestGoods();
	}

	private void requestGoods(){
		ApiServiceProvider.getApiService().searchProducts(sortType,keyword,page)
				.observeOn(AndroidSchedulers.mainThread())
				.compose(bindUntilEvent(FragmentEvent.DESTROY))
				.subscribe(new BaseObserver(){
					@Override protected void onNext1(Object bean){
						onSearchSuccess((SearchSuccessBean)bean);
					}

					protected void onSearchSuccess(SearchSuccessBean bean){
						if(ListUtils.isNotEmpty(bean.goods_info)) GoodsListHelper.refreshCollectStates(bean.goods_info);
						refreshLayout.setRefreshing(false);
						//  展示商品
						showGoods(bean.goods_info);
						// Analytics fire only for page-1 loads, so load-more pages are not logged
						// as new searches.
						if (page==1){
							SensorsTracker.trackSearch(keyword,bean.total);
							AppsFlyerTracker.logSearch(keyword);
							FacebookTracker.logSearch(keyword);
						}
					}

					@Override protected void onError1(Throwable t){
						refreshLayout.setRefreshing(false);
						if(page > 1) page--;
						// Only a failed first page with an empty adapter swaps to the
						// network-error view; otherwise the list stays, and a MyException still
						// shows its message as a toast.
						if (page==1&&goodsAdapter.getDataCount()<1){
							// 首次加载失败
							setSearchUiVisible(false);
							goodsCount.set(-1);
							// Retry turns the spinner on, re-enables the input and requests the
							// current page directly.
							showNetworkError(() -> {
										refreshLayout.setRefreshing(true);
										setSearchUiVisible(true);
										requestGoods();
									}
							);
						}

						if (t instanceof MyException) AppUtil.showToast(t.getMessage());
					}
				});



	}

	private void setSearchUiVisible(boolean visible){
		if (hostActivity instanceof SearchUI){
			((SearchUI)hostActivity).setInputEnabled(visible);
		}
	}

	@Override
	public void onActivityResult(int requestCode,int resultCode,Intent data){
		super.onActivityResult(requestCode,resultCode,data);
		if(listHelper!=null) listHelper.handleActivityResult(requestCode,resultCode,data);
	}

	private void showGoods(List<GoodsListItemBean> goods){
		// page>1 is passed as the second flag, false for the first page and true afterwards.
		if(goods!=null) goodsAdapter.appendData(goods,page>1);
		// goodsCount changes only from -1 or 0, or when the adapter is empty; e.g. 20 items
		// followed by a page that brings the total to 40 leaves it at 20.
		if (goodsCount.get() <= 0||goodsAdapter.getDataCount() <= 0){
			goodsCount.set(goodsAdapter.getDataCount());
		}

		if(page>1) SensorsEvents.trackCategoryListView(true,"wishList");
	}


	public void setKeyword(String keyword){
		this.keyword=keyword;
	}

	public void showSortPopup(View view){
		if (sortPopup==null){
			sortPopup=SortPopupFactory.createSortPopup(hostActivity,new PairScorer<Integer, List<TextView>>(){
				@Override public int score(Integer position, List<TextView> indicators){
					// Picking the current sort returns it and leaves the popup open; a new sort
					// resets paging, closes the popup and reloads.
					if (sortType==position){
						return position;
					}else{
						sortType=position;
						page=1;
						sortPopup.dismiss();
						reload();
						return sortType;
					}
				}
			},true);
			// The dismiss listener resets popupVisible whichever path closes the popup.
			sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener(){
				@Override public void onDismiss(){
					popupVisible.set(false);
				}
			});
		}
		sortPopup.showAsDropDown(view,0,0);// 显示在下方
		popupVisible.set(true);
	}
}
