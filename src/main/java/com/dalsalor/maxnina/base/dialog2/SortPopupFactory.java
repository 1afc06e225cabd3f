/*
 * Builds a focusable drop-down popup that holds four sort options from a data-bound layout and
 * wires each option's click to a scoring callback. The selected index shown by the layout lives in
 * an ObservableInt bound to it, and each click replaces that index with the value the callback
 * returns. reversedFlag is bound as the layout's selected flag. The popup is returned without
 * being shown, and create and createSortPopup simply forward to showSortPopup.
 */
package com.dalsalor.maxnina.base.dialog2;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.PairScorer;
import com.dalsalor.maxnina.databinding.PwSortLayoutBinding;
import com.dalsalor.maxnina.work.widget.popup.DropDownPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class SortPopupFactory {
    public static DropDownPopupWindow create(Context context, PairScorer<Integer, List<TextView>> scoreListener, boolean reversedFlag) {
        return showSortPopup(context, scoreListener, reversedFlag);
    }

    public static DropDownPopupWindow createSortPopup(Context context, PairScorer<Integer, List<TextView>> scoreListener, boolean reversedFlag) {
        return showSortPopup(context, scoreListener, reversedFlag);
    }

    /**
     * 支持4项
     */
    public static DropDownPopupWindow showSortPopup(Context context,PairScorer<Integer, List<TextView>> scoreListener, boolean reversedFlag) {
        // Bound into the layout below, so setting it inside a click listener updates the view with
        // no further calls.
        final ObservableInt sortIndex = new ObservableInt();
        final List<TextView> sortOptions = new ArrayList<>(4);

        PwSortLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pw_sort_layout, null, false);
        // The root was inflated without a parent, so it gets explicit wrap-content params before
        // becoming the popup content.
        binding.rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        binding.setSortIndex(sortIndex);
        binding.setSelectedFlag(reversedFlag);


        final DropDownPopupWindow popupWindow = new DropDownPopupWindow(context);
        popupWindow.setContentView(binding.getRoot());
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.pw_anim_list_sort);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, android.R.drawable.dialog_holo_light_frame));
        // 弹出窗体可获取焦点
        popupWindow.setFocusable(true);
        // touch outside should hide popup. 触摸其他地方，隐藏popup.
        popupWindow.setOutsideTouchable(true);


        // The order here fixes each option's index i in the loop below.
        sortOptions.add(binding.firstSortOption);
        sortOptions.add(binding.secondSortOption);
        sortOptions.add(binding.thirdSortOption);
        sortOptions.add(binding.fourthSortOption);

        for (int i = 0; i < sortOptions.size(); i++) {
            // Indexes map to sort values 0, 3, 2, 1: the first option sends 0, the second 3, the
            // third 2 and the fourth 1; the default branch shares case 0, but with four options
            // the loop never reaches it.
            int sortValue = 0;
            switch (i) {
                default:
                case 0:
                    sortValue = 0;
                    break;
                case 1:
                    sortValue = 3;
                    break;
                case 2:
                    sortValue = 2;
                    break;
                case 3:
                    sortValue = 1;
                    break;
            }
            final int finalSortValue = sortValue;
            sortOptions.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null listener a click does nothing; otherwise the listener receives
                    // this option's sort value and all four views, and its result becomes the
                    // bound index.
                    if (scoreListener != null) {
                        int index = scoreListener.score(finalSortValue, sortOptions);
                        sortIndex.set(index);
                    }
                }
            });
        }

        return popupWindow;
    }
}
