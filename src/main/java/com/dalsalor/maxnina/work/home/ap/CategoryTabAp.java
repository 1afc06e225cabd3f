/*
 * Turns a list of first-level categories into grouped RecyclerView sections: each group is a
 * second-level category with third-level children below a header, and the first header can become
 * a global banner. groupCategories reshapes the raw lists first. Second-level entries with no
 * children are folded into one "others" group per first-level category, which is moved to the end,
 * and the first group of each category gets the category name. Clicking a child opens the goods
 * list for that third-level category.
 */
package com.dalsalor.maxnina.work.home.ap;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.adapter.BindingViewHolder;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.adapter.group.GroupedRecyclerViewAdapter;
import com.dalsalor.maxnina.databinding.GroupCategoryBannerBinding;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.work.home.domain.CategoryListBean;
import com.dalsalor.maxnina.work.home.domain.CategoryThreeItemBean;
import com.dalsalor.maxnina.work.home.domain.CategoryTwoItemBean;
import com.dalsalor.maxnina.work.home.feed.BannerController;
import com.dalsalor.maxnina.work.product.list.GoodsListUI;
import com.dalsalor.maxnina.work.widget.banner.UltraViewPagerParent;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class CategoryTabAp extends GroupedRecyclerViewAdapter<CategoryTwoItemBean> {

	/**
	 * Width of one of three columns: the screen minus a third of it and 60dp, split three ways.
	 * For example, on a 1080px screen where dpToPx(60) gives 180: (1080 - 356.4 - 180) / 3 =
	 * 181.2, which the cast truncates to 181.
	 */
	public static final int itemWidth=(int) ((AppUtil.getScreenWidth()-AppUtil.getScreenWidth()*0.33-AppUtil.dpToPx(60))/3);
	private Activity activity;
	/**
	 * Set once the banner header has been bound, so later binds of group 0 don't create another
	 * BannerController.
	 */
	private boolean bannerBound;
	private int bannerViewType=22;
	private int headerViewType=23;
	/**
	 * Observable so the banner layout, which receives it through setVisible, can react to it; only
	 * initGlobalBanner sets it, and only to true.
	 */
	public ObservableBoolean hasGlobalBanner=new ObservableBoolean(false);
	private OnCategoryClickListener listener;


	@Override
	public Object getChild(CategoryTwoItemBean group, int childIndex) {
		// Requires a non-null child list, as getChildrenCount below also does.
		return group.child.get(childIndex);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Routes every bind through the bindViewHolder override, so the position variable is
		// always set.
		bindViewHolder((BindingViewHolder)holder,position);
	}

	public CategoryTabAp(Activity activity) {
		super(activity);
		this.activity=activity;
		initGlobalBanner();
		this.listener=new OnCategoryClickListener();
		this.setItemCallback(new CategoryItemClickListener());
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).child.size();
	}

	@Override
	public boolean hasHeader(int viewType) {
		return true;
	}

	@Override
	public boolean hasFooter(int viewType) {
		return false;
	}

	@Override
	public int getHeaderViewType(int position) {
		// Only group 0's header can be the banner, and only while the flag is true.
		if(position==0 && hasGlobalBanner.get()){
			return bannerViewType;
		}else{
			return headerViewType;
		}
	}

	@Override
	public int getHeaderLayout(int headerType) {

		if(headerType==bannerViewType){
			return R.layout.group_category_banner;
		}else{
			return R.layout.head_group_home_category;
		}

	}

	@Override
	public int getFooterLayout(int viewType) {
		return 0;
	}

	@Override
	public int getChildLayout(int viewType) {
		return R.layout.item_home_category_right;
	}

	@Override
	public void onBindHeaderViewHolder(final BindingViewHolder holder, final int groupPosition) {

		Object group = groups.get(groupPosition);
		final ViewDataBinding binding = holder.getBinding();
		binding.setVariable(BR.groupBean, group);
		binding.setVariable(BR.groupListener,listener);
		int viewType = getHeaderViewType(groupPosition);
		if(viewType==bannerViewType){
			// The banner is bound at most once per adapter instance, even if group 0's header is
			// rebound.
			if(hasGlobalBanner.get()&& !bannerBound && groupPosition==0){
				ViewDataBinding binding2 = holder.getBinding();

				// Binds the banner only when the holder's binding really is the banner layout.
				if(binding2 instanceof GroupCategoryBannerBinding){
					GroupCategoryBannerBinding bannerBinding= (GroupCategoryBannerBinding) binding2;
					bannerBound=true;
					bannerBinding.setVisible(hasGlobalBanner);
					bindBanner(bannerBinding.bannerView);
				}
			}
		}else if(viewType==headerViewType){

		}

	}


	@Override
	public void bindViewHolder(final BindingViewHolder holder, final int position) {
		int pos=position;
		super.bindViewHolder(holder, position);
		ViewDataBinding binding1 = holder.getBinding();
		// Set after super so this position value is the one the layout sees.
		binding1.setVariable(BR.position, pos);
	}

	@Override
	public void onBindFooterViewHolder(final BindingViewHolder holder, final int groupPosition) {
	}


	/**
	 * 把没有三级分类的二级分类归入“其他”组，并把该组放到最后
	 */
	public void groupCategories(List<CategoryListBean> list) {
		// First pass: every second-level entry gets its first-level index i. Entries with children
		// pass their ids down; childless entries are removed and become third-level models in a
		// shared "others" entry, inserted where the first childless one was.
		for (int i = 0; i < list.size(); i++) {

			CategoryListBean categoryListBean = list.get(i);
			ArrayList<CategoryTwoItemBean> child = categoryListBean.child;
			if(ListUtils.isNotEmpty(child)){
				CategoryTwoItemBean others = null;
				boolean added = false;
				ListIterator<CategoryTwoItemBean> listIterator = child.listIterator();
				while (listIterator.hasNext()) {
					CategoryTwoItemBean leftSecond = listIterator.next();
					leftSecond.leftIndex = i;
					if (ListUtils.isNotEmpty(leftSecond.child)) {
						for (CategoryThreeItemBean child1 : leftSecond.child) {
							child1.parent_cat_id=leftSecond.category_id;
							child1.parent_nav_id=leftSecond.nav_id;
							child1.leftIndex = i;
						}
					} else {
						listIterator.remove();
						if (others == null) {
							others = new CategoryTwoItemBean();
							others.child = new ArrayList<>();
							others.isOthers = true;
							others.leftIndex = i;
						}
						if (!added) {
							// ListIterator.add inserts before the cursor, so the loop never visits
							// "others". Example: [A, B(empty), C(empty), D] becomes [A, Others{B,
							// C}, D].
							listIterator.add(others);
							added = true;
						}

						CategoryThreeItemBean model = new CategoryThreeItemBean();
						model.image = leftSecond.image;
						model.name = leftSecond.name;
						model.nav_id=leftSecond.nav_id;
						model.type=leftSecond.type;
						model.category_id=leftSecond.category_id;
						// Parent ids for "others" models come from the first-level category, since
						// there is no real second-level parent.
						model.parent_nav_id=categoryListBean.nav_id;
						model.parent_cat_id=categoryListBean.category_id;
						others.child.add(model);
					}
				}
			}
		}

		for (CategoryListBean model : list) {
			ArrayList<CategoryTwoItemBean> categories = model.child;
			if (ListUtils.isNotEmpty(categories)) {
				for (int j = 0; j < categories.size(); j++) {
					CategoryTwoItemBean leftSecond = categories.get(j);
					if (leftSecond.isOthers && j != categories.size() - 1) {
						// size() - 1 is read before remove(j), so it equals the shrunken size and
						// the entry is appended. Example: [A, Others, D] has size 3; remove(1)
						// leaves [A, D], and add(2, Others) gives [A, D, Others].
						categories.add(categories.size() - 1, categories.remove(j));
						break;
					}
				}
			}

		}

		// Third pass marks the first group of each category and stores the category name on it.
		for (CategoryListBean categoryModel : list) {
			ArrayList<CategoryTwoItemBean> categories = categoryModel.child;
			if (ListUtils.isNotEmpty(categories)) {
				CategoryTwoItemBean model = categories.get(0);
				model.isGroupTopPos = true;
				model.leftOneCategoryName = categoryModel.name;
			}
		}

	}

	public void initGlobalBanner(){
		if(!(GlobalStore.globalConfig.global_banner == null )) {


			if (ListUtils.isNotEmpty(GlobalStore.globalConfig.global_banner.category)) {
				hasGlobalBanner.set(true);
			}
		}
	}

	private void bindBanner(UltraViewPagerParent viewPager) {

		new BannerController(activity).bindBanner(viewPager);
	}

	public class CategoryItemClickListener implements Callback {

		public void onItemClick(CategoryThreeItemBean item, int position) {
			// The nav and parent ids used here come from groupCategories.
			GoodsListUI.start(activity,0,item.category_id,item.name,item.nav_id,0,item.parent_cat_id,11);
		}
	}


	public class OnCategoryClickListener implements Callback {
	}
}
