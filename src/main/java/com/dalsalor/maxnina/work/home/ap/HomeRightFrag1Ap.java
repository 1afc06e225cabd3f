/*
 * Grouped adapter for sub-category groups that shows each group's second-level children in
 * item_home_right_frg2 cells. hasHeader and hasFooter both return false, so only the children are
 * laid out.
 */
package com.dalsalor.maxnina.work.home.ap;

import android.databinding.ViewDataBinding;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter.BindingViewHolder;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.adapter.group.GroupedRecyclerViewAdapter;
import com.dalsalor.maxnina.work.home.domain.CategoryTwoItemBean;
import com.dalsalor.maxnina.work.home.domain.HomeSubCategoryBean;

import java.util.List;

public class HomeRightFrag1Ap extends GroupedRecyclerViewAdapter<HomeSubCategoryBean> {

	private Callback listener;

	protected HomeRightFrag1Ap() {
		// Passes a null context to the base adapter.
		super(null);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		List<CategoryTwoItemBean> child = groups.get(groupPosition).child;
		// A group with a null child list counts as having no children rather than failing.
		return child == null ? 0 : child.size();
	}

	@Override
	public Object getChild(HomeSubCategoryBean group, int childIndex) {
		return group.child.get(childIndex);
	}

	@Override
	public boolean hasHeader(int viewType) {
		return false;
	}

	@Override
	public boolean hasFooter(int viewType) {
		return false;
	}

	@Override
	public int getHeaderLayout(int headerType) {
		return R.layout.head_home_right_frag2;
	}

	@Override
	public int getFooterLayout(int viewType) {
		return 0;
	}

	@Override
	public int getChildLayout(int viewType) {
		return R.layout.item_home_right_frg2;
	}

	@Override
	public void onBindHeaderViewHolder(BindingViewHolder holder, final int groupPosition) {
		int viewType = getHeaderViewType(groupPosition);
		ViewDataBinding binding = holder.getBinding();
		Object group = groups.get(groupPosition);
		// Header data is bound only for view type 2, and the group listener only when one is set.
		if(viewType==2){
			binding.setVariable(BR.groupBean, group);
			if(listener!=null){
				binding.setVariable(BR.groupListener,listener);
			}
		}
	}


	@Override
	public void onBindFooterViewHolder(BindingViewHolder holder, int groupPosition) {

	}

}
