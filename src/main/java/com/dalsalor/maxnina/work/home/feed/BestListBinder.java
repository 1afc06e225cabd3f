/*
 * Binds rows of the bottom list by pushing the item, listener, position, the binding itself, a
 * stored preference string and an enabled flag into the row layout. The first bind that has no
 * size yet measures its row and records the natural width and height in the public itemSize array.
 * The preference is read once, in the constructor, and setEnabled affects only rows bound after
 * the call.
 */
package com.dalsalor.maxnina.work.home.feed;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter.multiple.MultiItemAdapter;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.tools.PreferenceUtil;
import com.dalsalor.maxnina.work.home.BestNewFragment;
import com.dalsalor.maxnina.work.home.domain.BestListItemBean;

public class BestListBinder extends MultiItemAdapter<BestListItemBean> {
    private BestNewFragment.BestItemListener clickListener;
    /**
     * Defaults to "0", and the constructor replaces it with the stored value; the concatenation
     * with "" turns any non-string value into text.
     */
    private String showMagicStick = "0";
    private boolean enabled = true;

    /**
     * Public so that other code can read the measured row size, which stays {0, 0} until the first
     * measurement.
     */
    public int[] itemSize = new int[2];

    public BestListBinder() {
        showMagicStick = PreferenceUtil.getValue("show_magic_stick", "0") + "";
    }

    public void setClickListener(BestNewFragment.BestItemListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override protected int getLayoutId() {
        return R.layout.item_best_fragment_list;
    }

    @Override protected void onBindItem(ViewDataBinding binding, BestListItemBean viewBean, int position) {
        LogUtils.logDebug(
                "onBindViewHolder()。。。。底部列表。。。666666666。" + position + "  item=" + viewBean);

        binding.setVariable(BR.item, viewBean);

        binding.setVariable(BR.listener, clickListener);
        binding.setVariable(BR.position, position);
        // The binding is passed into itself so that layout expressions can refer back to their own
        // binding object.
        binding.setVariable(BR.parentBinding, binding);
        binding.setVariable(BR.subtitle, showMagicStick);
        binding.setVariable(BR.visible, enabled);

        // A measure spec of (0, 0) has mode UNSPECIFIED, so the row reports its natural content
        // size. Measuring repeats on each bind while either dimension is still 0.
        if (itemSize[0] == 0 || itemSize[1] == 0) {
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            binding.getRoot().measure(widthMeasureSpec, heightMeasureSpec);
            itemSize[0] = binding.getRoot().getMeasuredWidth();
            itemSize[1] = binding.getRoot().getMeasuredHeight();
            LogUtils.logDebug(
                    "mItemWidth:" + itemSize[0] + "mItemHeight:" + itemSize[1]);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
