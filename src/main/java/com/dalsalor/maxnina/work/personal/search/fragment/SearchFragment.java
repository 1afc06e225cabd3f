/*
 * Builds the search landing screen from three local sources: cached hot searches and keyword
 * history from preferences, and the ten most recently browsed goods from the database. initData
 * must run after onViewInflated, because the loaders rely on gson and recordFlowLayout, which are
 * set there. Hot searches and history are drawn as TextView chips in two FlowLayouts by
 * _bindSearchTextView. A tap either opens a category list or asks the hosting SearchUI to search
 * again, and a long press deletes one history entry. searchRecords is the shared in-memory history
 * and is written back to preferences as JSON only in onDestroyView.
 */
package com.dalsalor.maxnina.work.personal.search.fragment;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.ResultCallback;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.dialog.ConfirmDialogFragment;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.databinding.FragSearchBinding;
import com.dalsalor.maxnina.db.CollectDbManager;
import com.dalsalor.maxnina.db.domain.GoodsBrowsingHistoryBean;
import com.dalsalor.maxnina.greendao.gen.GoodsBrowsingHistoryBeanDao;
import com.dalsalor.maxnina.http.RetrofitClient;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.tools.PreferenceUtil;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.work.personal.recently.RecentlyUI;
import com.dalsalor.maxnina.work.personal.search.SearchUI;
import com.dalsalor.maxnina.work.personal.search.domain.HotSearchListBean;
import com.dalsalor.maxnina.work.product.domain.BaseListItemBean;
import com.dalsalor.maxnina.work.product.list.VirtualTabListUI;
import com.dalsalor.maxnina.work.viewmodel.WishlistItemPresenter;
import com.dalsalor.maxnina.work.widget.FlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 携带2个添加TextView的 FlowLayout 一个是 热搜列表、一个是 搜索记录列表
 * 以及最近浏览列表
 */
public class SearchFragment extends BaseFragment<FragSearchBinding> {


	/**
	 * This class never reads its arguments, so the null "data" parcelable carries nothing.
	 */
	public static SearchFragment newInstance(){
		Bundle args = new Bundle();
		SearchFragment fragment = new SearchFragment();
		args.putParcelable("data",null);
		fragment.setArguments(args);
		return fragment;
	}


	/**
	 * LayoutId
	 */
	@Override protected int getLayoutId(){
		return R.layout.frag_search;
	}

	@Override
	protected void onViewInflated(Bundle savedInstanceState){
		// The chip margin is 4dp converted to pixels; the other two are derived from it, e.g. a
		// margin of 8 px gives halfMargin 4 and doubleMargin 16.
		margin=AppUtil.dpToPx(4f);
		halfMargin=margin/2;
		doubleMargin=margin*2;
		recordFlowLayout=binding.flowHistory;
		// gson must exist before initData's loaders and onDestroyView's save; onDestroyView skips
		// saving while it is still null.
		gson=RetrofitClient.getInstance().getGson();
	}

	@Override
	protected void initData(Bundle savedInstanceState){

		// The fragment is handed to the layout binding before the loaders below set the observable
		// fields.
		binding.setFragment(this);
		// History loads synchronously, so recordCount is set at once; the browsing list is a
		// database query and fills in later on the main thread.
		loadSearchRecords();
		loadCachedHotSearch();
		loadBrowsingHistory();
	}

	private void loadCachedHotSearch(){
		//  获取本地缓存的热门搜索
		String hotSearchStr= (String) PreferenceUtil.getValue("hot_search","",1);
		// A missing or empty cache leaves the hot-search section hidden, because hotSearchVisible
		// starts false and only showHotSearch sets it.
		if (!TextUtils.isEmpty(hotSearchStr)){
			// TypeToken captures the generic List<HotSearchListBean> type, so Gson builds bean
			// objects rather than maps.
			Type listType=new TypeToken<List<HotSearchListBean>>(){
			}.getType();
			hotSearchList =gson.fromJson(hotSearchStr,listType);
			hasHotSearch=true;

			showHotSearch();

		}
	}

	/**
	 * 获取到数据之后 展示出热搜数据
	 * 1.设置热搜词库可见 2. 移除当前所有的View 3.循环将获取到的数据项填充 到 TextView中去
	 */
	private void showHotSearch(){
		// A null or empty list returns early, leaving visibility and any existing chips unchanged.
		if(ListUtils.isNotEmpty(hotSearchList)){

			hotSearchVisible.set(true);
			// Old chips are cleared before re-adding, so repeated calls don't duplicate entries.
			binding.flowHotSearch.removeAllViewsInLayout();

			for(int i=0;i<hotSearchList.size();i++){

				HotSearchListBean bean = hotSearchList.get(i);
				// Flag 0 makes a hot-search chip: a tap opens the category at index i, and no
				// long-press delete is attached.
				binding.flowHotSearch.addView(_bindSearchTextView(bean.name,i,0/*热搜*/));
			}

		}


	}
	/**
	 * 浏览记录  从数据库获取浏览最新的  10 条记录 展示一下
	 */
	private void loadBrowsingHistory(){
		// Fetches at most 10 history rows, newest BrowseTime first, and delivers them on the main
		// thread because the callback touches the adapter and an observable count.
		CollectDbManager.getInstance().list(CollectDbManager.getInstance().getDaoSession().getGoodsBrowsingHistoryBeanDao().queryBuilder().limit(10)
				.orderDesc(GoodsBrowsingHistoryBeanDao.Properties.BrowseTime).build())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<GoodsBrowsingHistoryBean>>(){
			@Override public void accept(@NonNull List<GoodsBrowsingHistoryBean> list) throws Exception{
				LogUtils.logDebug("请求列表成功。。。Consumer。。accept()。。。。11111.。。。");
				// Each database row is mapped to a BaseListItemBean carrying price, final price,
				// image and id, so the shared list adapter can render it.
				ArrayList<BaseListItemBean> data = new ArrayList<>(10);
				// An empty result skips showRecentlyList entirely, so the adapter is never created
				// and recentlyCount stays 0.
				if (ListUtils.isNotEmpty(list)){
					for (GoodsBrowsingHistoryBean item : list) {
						BaseListItemBean bean = new BaseListItemBean();
						bean.price=item.price;
						bean.final_price=item.final_price;
						bean.image=item.imageUrl;
						bean.product_id=item.id;
						data.add(bean);//  转换 list  从数据库中获取
					}

					showRecentlyList(data);

				}
			}
		}, new Consumer<Throwable>(){
			@Override public void accept(@NonNull Throwable throwable) throws Exception{
				LogUtils.logDebug("请求列表成功。。。Throwable。。accept()。。。。22222.。。。");
				// On a query error, a null list still creates the adapter but leaves its items as
				// they were.
				showRecentlyList(null);
			}
		});


	}

	private void showRecentlyList(ArrayList<BaseListItemBean> list){
		// The adapter is created lazily on the first callback, whether that callback carries data
		// or an error.
		if (recentlyAdapter==null){
			initRecentlyAdapter();
		}
		if (list!=null){
			recentlyAdapter.replaceItems(list);
		}

		// The count is read from the adapter rather than from the list, so after an error it keeps
		// the earlier number.
		recentlyCount.set(recentlyAdapter.getDataCount());//  列表数量 赋值

	}

	private void initRecentlyAdapter(){

		// The presenter is kept in a field so onActivityResult can forward results to it;
		// resetRequestCode runs before the presenter is handed to the adapter.
		recentlyListHelper=new WishlistItemPresenter(hostActivity,"searchRecentlyList","searchRecentlyList",this,
				3);
		recentlyListHelper.resetRequestCode();
		recentlyAdapter= AdapterFactory.createAdapter(hostActivity,binding.recyclerView,0,R.layout.item_search_horizontal_list,recentlyListHelper,
				0);
		binding.recyclerView.setAdapter(recentlyAdapter);
	}





	/**
	 * 关键字历史记录 本地 获取
	 */
	 private void loadSearchRecords(){
		// Reads the JSON keyword list that onDestroyView writes; an empty value means no history
		// and leaves recordCount at 0.
		String sr= (String) PreferenceUtil.getValue("search_record","");
		if (!TextUtils.isEmpty(sr)){
			Type listType=new TypeToken<List<String>>(){
			}.getType();
			searchRecords =gson.fromJson(sr,listType);
			refreshSearchRecords();
		}
	}

	 /**
	  * Moves the keyword to the front without duplicates and keeps at most 10 entries. With 10
	  * records and a new keyword, index 9 (the oldest) is dropped and the new one goes in at 0. A
	  * repeated keyword is first removed, so the size falls to 9 and nothing else is dropped.
	  */
	 public void addSearchRecord(String keyword){
		if (searchRecords==null){
			searchRecords=new ArrayList<>();
		}
		if (searchRecords.contains(keyword)){
			searchRecords.remove(keyword);
		}
		if (searchRecords.size()>9){
			// 按照位置移除
			searchRecords.remove(9);
		}
		searchRecords.add(0,keyword);
		refreshSearchRecords();


	}

	/**
	 * 清除全部
	 * @param view
	 */
	 public void confirmClearAll(View view){
		// On the dialog result, every record is cleared, and refreshSearchRecords then removes all
		// chips and sets recordCount to -1.
		ConfirmDialogFragment confirmDialog=ConfirmDialogFragment.newInstance(getString(R.string.confirm_to_delete_all_k177),
				null,null);
		confirmDialog.setResultCallback(new ResultCallback<Boolean>(){
			@Override public void onResult(Boolean data){
				searchRecords.clear();
				refreshSearchRecords();
			}
		});
		confirmDialog.show(getFragmentManager(),"delete_all");
	}

	public void openRecently(View view){
		Intent it=new Intent(hostActivity,RecentlyUI.class);
		startActivity(it);
	}


	/**
	 * All long-press listeners share one dialog; each press replaces its callback with one bound
	 * to the pressed index before showing it.
	 */
	private ConfirmDialogFragment confirmDialog;
	/**
	 * 长按记录 删除某一个正在操作的项
	 */
	class SearchTextLongClickListener implements View.OnLongClickListener{
		/**
		 * Index into searchRecords fixed when the chip was created. Chips reused by
		 * refreshSearchRecords keep their listener, so view i always carries index i.
		 */
		private int position;
		private int flag;

		public SearchTextLongClickListener(int index,int flag){
			position=index;
			this.flag=flag;
		}
		@Override public boolean onLongClick(final View v){
			if (confirmDialog==null){
				confirmDialog=ConfirmDialogFragment.newInstance(AppUtil.getStringSafe(R.string.are_you_sure_you_k176),null,null);
			}
			confirmDialog.setResultCallback(confirmed -> {
				removeSearchRecord(position);
			});
			confirmDialog.show(hostActivity.getFragmentManager(),"checkout_dialog");
			return true;
		}
	}

	/**
	 * 删除本地对应索引的搜索记录 然后刷新 flow 流式布局
	 * @param position
	 */
	private void removeSearchRecord(int position){
		// The bounds check turns a stale index into a no-op instead of an exception.
		if (ListUtils.isNotEmpty(searchRecords)&&searchRecords.size()>position){
			searchRecords.remove(position);// 移除
			refreshSearchRecords();
		}
	}

	/**
	 * 点击热搜或搜索记录
	 */
	class SearchTextClickListener implements View.OnClickListener{
		private int position;
		private int flag;

		public SearchTextClickListener(int index, int flag){
			position=index;
			this.flag=flag;
		}
		/**
		 * Flag 0 is a hot-search chip and any other value is a history chip; both branches
		 * re-check the index because the list may have shrunk since the chip was made.
		 */
		@Override public void onClick(View v){
			LogUtils.logDebug("你点击的位置是。。index="+position+"  flag="+flag);
			if (flag==0){// 热搜
				// 通过 position 获取热搜的数据 打开对应的类目列表
				if ((ListUtils.isNotEmpty(hotSearchList)) && hotSearchList.size() > this.position){
					HotSearchListBean selected = hotSearchList.get(this.position);
					String category_id=selected.category_id;

					// Opens the category list with the entry's id and name, passing "hot_search_"
					// plus the id, e.g. "hot_search_12" for id 12.
					VirtualTabListUI.start(hostActivity, category_id/*类目*/,selected.name, null, 0,  "hot_search_"+category_id,
							null);
				}
			}else{// 历史
				// History taps act only when the host is SearchUI, which shows results for the
				// keyword and sets it as the query.
				if ((ListUtils.isNotEmpty(searchRecords)) && searchRecords.size() > this.position&&
						hostActivity instanceof SearchUI){
					SearchUI activity= (SearchUI) hostActivity;// 强制转化
					activity.showResults(searchRecords.get(position));
					activity.setQuery(searchRecords.get(position));

				}

			}
		}
	}

	/**
	 * flowLayout 不规则流布局
	 */
private FlowLayout recordFlowLayout;

	/**
	 * 有没有热搜
	 */
	private boolean hasHotSearch;
	/**
	 * 热搜词库
	 */
	private List<HotSearchListBean> hotSearchList;
	 /** 热搜是否可见 */
	 public ObservableBoolean hotSearchVisible =new ObservableBoolean();
	/**
	 * 关键字 记录
	 */
	private List<String> searchRecords;
	/**
	 * 动态获取到的item 大小
	 */
	private int margin;
	private int halfMargin;
	private int doubleMargin;


	/**
	 * 根据搜索记录刷新流式布局中的 TextView
	 */

	private void refreshSearchRecords(){
		if (ListUtils.isNotEmpty(searchRecords)){
			int size0;
			// recordCount is updated only while it is 0 or -1, so it signals whether any history
			// exists rather than tracking its exact size; e.g. growing from 3 to 5 records leaves
			// it at 3.
			if (recordCount.get() <= 0||searchRecords.size() <= 0){
				size0=searchRecords.size();
				recordCount.set(size0);
			}
			int count=recordFlowLayout.getChildCount();//   this flowparent view
			size0=searchRecords.size();
			LogUtils.logDebug("刷新数据。。。。。111111."+"。。。孩子数量="+count+"  数据有="+size0+"  文案="+searchRecords);
			// There are at least as many chips as records, so the first size0 chips get new text
			// and the extra views are removed.
			if (count>=size0){
				for(int i=0;i<size0;i++){
					TextView child= (TextView)recordFlowLayout.getChildAt(i);
					child.setText(searchRecords.get(i));
				}

				for(int i=size0;i<count;i++){//  移除多余的 View
					try{
						recordFlowLayout.removeView(recordFlowLayout.getChildAt(i));

					} catch(Exception e){
						e.printStackTrace();
					}

				}
			}else{

				// There are fewer chips than records, so existing chips are rewritten and new
				// flag-1 chips are appended, each capturing its own index i.
				for(int i=0;i<size0;i++){//  已有的 View 复用 不够的新建
					final String keyword=searchRecords.get(i);
					TextView tv= null;
					if (count>i){
						tv= (TextView)recordFlowLayout.getChildAt(i);
						tv.setText(keyword);
					}else{
						tv= _bindSearchTextView(keyword,i,1);
						recordFlowLayout.addView(tv);
					}

				}

			}
		}else{//  关键字记录不可见
			// 移除所有
			recordFlowLayout.removeAllViewsInLayout();
			// -1 marks emptied history, which differs from the initial 0 set before any load.
			recordCount.set(-1);//  不可见
		}
	}

	/**
	 * SearchTextClickListener  点击事件
	 * SearchTextLongClickListener 长按事件
	 * 开始布局 flowLayout
	 * @param keyword
	 */
	@NonNull private TextView _bindSearchTextView(String /**描述*/keyword,int index,int flag/**历史 热搜*/){
		TextView tv=new TextView(hostActivity);
		// -2 is WRAP_CONTENT in both directions, so each chip sizes to its text and the FlowLayout
		// wraps chips onto new rows.
		ViewGroup.MarginLayoutParams layoutParams=new ViewGroup.MarginLayoutParams(-2,-2);
		tv.setText(keyword);// 显示文本
		tv.setBackgroundResource(R.drawable.sp_greyeb_bg_r20_hot_search);
		layoutParams.setMargins(margin,margin,margin,margin);//  marin 间距
		// A single line with an end ellipsis keeps a long keyword to one row.
		tv.setLines(1);
		tv.setTextSize(11);
		tv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});//  文本过滤
		tv.setEllipsize(TextUtils.TruncateAt.END);// 超出省略
		tv.setLayoutParams(layoutParams);// 设置到对应的View 中去
		tv.setOnClickListener(new SearchTextClickListener(index,flag));//  文本点击
		// Only history chips (flag 1) can be deleted by long press; hot-search chips cannot.
		if (flag==1){// 搜索记录 长按 删除
			tv.setOnLongClickListener(new SearchTextLongClickListener(index,flag));//  文本长按
		}
		return tv;
	}


	private WishlistItemPresenter recentlyListHelper;// 处理 activity result
	private SimpleAdapter<BaseListItemBean> recentlyAdapter;
	/**
	 * 最近浏览数量
	 */
	public ObservableInt recentlyCount=new ObservableInt(0);

	@Override
	public void onActivityResult(int requestCode,int resultCode,Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		// Results are forwarded only once the recent list exists, because the presenter is created
		// together with that list's adapter.
		if (recentlyListHelper!=null){
			recentlyListHelper.handleActivityResult(requestCode,resultCode,data);

		}


	}
	/**
	 * 搜索记录数量
	 */
	public ObservableInt recordCount=new ObservableInt(0);

	@Override
	public void onDestroyView(){
		// History is saved only here, as JSON, or as an empty string when empty, which
		// loadSearchRecords reads back as no history; a null gson means onViewInflated never ran,
		// and nothing is written.
		if (gson != null) {
			if (ListUtils.isNotEmpty(searchRecords)) {
				PreferenceUtil.putValue("search_record", gson.toJson(searchRecords));
			} else {
				PreferenceUtil.putValue("search_record", "");
			}
		}
		super.onDestroyView();
	}

	private Gson gson;

}
