package com.dalsalor.maxnina.work.product.model;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.ResultCallback;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.databinding.PwGoodsListAllTabBinding;
import com.dalsalor.maxnina.tools.DimenConstants;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.home.fundomain.FunCatalogItemBean;
import com.dalsalor.maxnina.work.other.provider.ValueProvider;
import com.dalsalor.maxnina.work.widget.popup.DropDownPopupWindow;

import java.util.ArrayList;

/**
 * Drives a drop-down popup that shows every category tab in a four-column grid, opened and closed
 * by tapping the arrow. Before opening, the arrow handler reads the current tab position from
 * posProvider and marks that item checked. The popup is then built lazily on first use, and the
 * list slides in from above while the arrow rotates and a mask appears. Closing goes through the
 * overridden dismiss, which animates the list back up and really dismisses only in onCollapsed.
 * That is also where an item picked by tap is delivered to selectListener. checkedItem and
 * checkedPos track the single checked item across the arrow handler, setupList and toggleItem.
 */
public class ListShowAllTabManager {

    private Context context;

    private DropDownPopupWindow popupWindow;
    private RecyclerView recyclerView;

    private View anchorView;
    private View maskView;
    private View arrowView;
    private View closeView;

    private LinearLayout contentLayout;

    private SimpleAdapter<FunCatalogItemBean> adapter;
    private ArrayList<FunCatalogItemBean> items;
    private ValueProvider<Integer> posProvider;
    /**
     * selectedPos is the tab position last read from posProvider. It stays -1 until read, and
     * setupList only checks an item when it is not -1.
     */
    private int selectedPos = -1;
    private FunCatalogItemBean checkedItem;
    /**
     * checkedPos mirrors the position field of checkedItem; -1 means no item has been checked yet.
     */
    private int checkedPos = -1;

    private ResultCallback<FunCatalogItemBean> selectListener;
    /**
     * pendingItem and pendingSelect carry a tap-picked item across the collapse animation, so the
     * callback fires only after the popup has gone.
     */
    private FunCatalogItemBean pendingItem;
    private boolean pendingSelect;
    /**
     * contentHeight is how far the list slides during expand and collapse. setupList sets it from
     * the row count, or to the half-screen cap.
     */
    private int contentHeight;
    private int animDuration = 300;
    private int rowCount;

    public ListShowAllTabManager(Context context, View arrowParent, View arrowView, View maskView, View anchorView,
                                 ArrayList<FunCatalogItemBean> items, ResultCallback<FunCatalogItemBean> selectListener,
                                 ValueProvider<Integer> posProvider) {
        this.context = context;
        this.arrowView = arrowView;
        this.maskView = maskView;
        this.anchorView = anchorView;
        this.selectListener = selectListener;
        this.items = items;
        this.posProvider = posProvider;
        arrowParent.setVisibility(View.VISIBLE);
        arrowParent.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               // A tap while the popup is showing collapses it.
                                               // Otherwise the checked item is first synced to the
                                               // provider's position and the popup is then opened.
                                               if (popupWindow != null && popupWindow.isShowing()) {
                                                   setExpanded(false);
                                               } else {
                                                   if (ListShowAllTabManager.this.posProvider != null) {
                                                       selectedPos = ListShowAllTabManager.this.posProvider.getValue();
                                                       // The bounds check skips syncing when the provider
                                                       // returns a position outside the list, such as -1 or
                                                       // the list size, and leaves the previous check in
                                                       // place.
                                                       if (ListUtils.isNotEmpty(ListShowAllTabManager.this.items) &&
                                                               ListShowAllTabManager.this.items.size() > selectedPos &&
                                                               selectedPos >= 0) {
                                                           FunCatalogItemBean bean = ListShowAllTabManager.this.items.get(selectedPos);
                                                           // Items are compared by their position field, which
                                                           // setupList sets to the list index. Before setupList
                                                           // has run, the field holds whatever value the bean
                                                           // came with.
                                                           if (bean.position != ListShowAllTabManager.this.checkedPos) {
                                                               ListShowAllTabManager.this.checkedPos = bean.position;
                                                               // Checking the new bean and then clearing the old
                                                               // one keeps at most one item checked.
                                                               bean.isChecked.set(true);
                                                               if (ListShowAllTabManager.this.checkedItem != null) {
                                                                   ListShowAllTabManager.this.checkedItem.isChecked.set(false);
                                                               }
                                                               ListShowAllTabManager.this.checkedItem = bean;
                                                           }
                                                       }
                                                   }
                                                   // setExpanded(true) builds the popup on the first
                                                   // open, so on that first tap setupList also checks
                                                   // the item at selectedPos.
                                                   setExpanded(true);
                                               }
                                           }
                                       }

        );
    }

    public void show() {
        // The popup, its views and the list are built only on the first call; later calls return
        // without changing anything.
        if (popupWindow == null) {
            final PwGoodsListAllTabBinding binding = PwGoodsListAllTabBinding.inflate(LayoutInflater.from(context), null, false);
            recyclerView = binding.recyclerView;
            contentLayout = binding.container;
            closeView = binding.shadeView;
            // Tapping the shade view closes the popup the same animated way as the arrow does.
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { // 点击阴影部分
                    LogUtils.logDebug("你点击了。。。。。。。11111111111。。。。。。。" + v);
                    setExpanded(false);
                }
            });
            // dismiss is overridden to run the collapse animation instead of closing at once.
            // dismissPopup is the route to the real dismissal once that animation ends.
            popupWindow = new DropDownPopupWindow(context) {

                @Override
                public void dismiss() {
                    collapse();
                }

                @Override
                public void dismissPopup() {
                    super.dismiss();
                }
            };
            popupWindow.setContentView(binding.getRoot());
            popupWindow.setAnimationStyle(R.style.custom_anim_pop);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.sp_translate_bg));
            // Focusable and outside-touchable with a background set let taps outside the popup
            // close it, which also goes through the animated dismiss.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);

            setupList();
        }
    }

    private void setupList() {
        adapter = AdapterFactory.createAdapter(context, recyclerView, 42, R.layout.pw_all_tab_item_text, new TabItemClickListener(), 0);
        recyclerView.addItemDecoration(new TabItemDecoration());
        recyclerView.setAdapter(adapter);

        // Each bean's position is reset to its list index, which is the value checkedPos and the
        // arrow handler compare against.
        for (int i = 0; i < items.size(); ++i) {
            FunCatalogItemBean bean = items.get(i);
            bean.position = i;
            // selectedPos is filled by the arrow handler before show runs, so on the first open
            // the item it chose is checked and recorded again here.
            if (selectedPos != -1 && i == selectedPos) {
                bean.isChecked.set(true);
                checkedPos = i;
                checkedItem = bean;
            }
        }
        adapter.replaceItems(items);

        int size = items.size();
        // Rows are the item count divided by four and rounded up, with at least one row: 0 or 3
        // items give 1, 8 give 2, and 9 give 9/4 = 2 plus 1 = 3.
        rowCount = size / 4;
        if (size < 5) {
            rowCount = 1;
        } else if (size % 4 != 0) {
            rowCount = rowCount + 1;
        }
        // Each row is counted as 52dp, so 9 items give 3 * 52dp = 156dp.
        int totalHeight = rowCount * AppUtil.dpToPx(52);
        contentHeight = rowCount * AppUtil.dpToPx(52);
        LogUtils.logDebugWithTag(this,"测算出item的11111。。。。。总高度=" + contentHeight + "  sH=" + AppUtil.getScreenHeight());

        // cap the list at half the screen when the rows would take too much space
        if (totalHeight > (AppUtil.getScreenHeight() - AppUtil.dpToPx(32 + 40 + 24)) * 0.6) {
            // The limit is 0.6 of the screen height minus 96dp. On a 2000px screen at 3px per dp
            // that is (2000 - 288) * 0.6 = 1027px, and past it the list height and the slide
            // distance both become 1000px.
            recyclerView.getLayoutParams().height = (int) (AppUtil.getScreenHeight() * 0.5);
            contentHeight = (int) (AppUtil.getScreenHeight() * 0.5);
        }
    }

    public class TabItemClickListener implements Callback {

        /**
         * A tap on an unchecked item checks it and picks it. A tap on the item that is already
         * checked just closes the popup and sends no callback.
         */
        public void onItemClick(FunCatalogItemBean bean) {
            if (!toggleItem(bean)) {
                pickItem(bean);
            }
        }
    }

    /**
     * Adds horizontal gaps by column (position mod 4). The left and right insets are mirrored when
     * GlobalStore.rightToLeft is set.
     */
    public static class TabItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // getChildAdapterPosition returns -1 for a view with no adapter position, and -1 % 4
            // is -1 in Java. That matches no case, so no offset is set.
            int position = parent.getChildAdapterPosition(view);
            if (GlobalStore.rightToLeft) {
                switch (position % 4) {
                    case 0:
                        outRect.set(0, 0, DimenConstants.SMALL_UNIT, 0);
                        break;
                    case 1:
                        outRect.set(0, 0, DimenConstants.LARGE_UNIT, 0);
                        break;
                    case 2:
                        outRect.set(0, 0, DimenConstants.QUARTER_UNIT * 2, 0);
                        break;
                    case 3:
                        outRect.set(DimenConstants.QUARTER_UNIT, 0, 0, 0);
                        break;
                }
            } else {
                switch (position % 4) {
                    case 0:
                        outRect.set(DimenConstants.SMALL_UNIT, 0, 0, 0);
                        break;
                    case 1:
                        outRect.set(DimenConstants.LARGE_UNIT, 0, 0, 0);
                        break;
                    case 2:
                        outRect.set(DimenConstants.QUARTER_UNIT * 2, 0, 0, 0);
                        break;
                    case 3:
                        outRect.set(0, 0, DimenConstants.QUARTER_UNIT, 0);
                        break;
                }
            }
        }
    }

    /**
     * Returns true when the tap is fully handled here, meaning the item was already checked and
     * the popup just closes. Returns false after moving the check to a new item, which tells the
     * caller to pick it.
     */
    private boolean toggleItem(FunCatalogItemBean bean) {
        boolean isHandled = true;
        if (bean.isChecked.get()) {//之前是选中
            setExpanded(false);
        } else {
            checkedPos = bean.position;
            bean.isChecked.set(true);
            if (checkedItem != null) {
                checkedItem.isChecked.set(false);
            }
            checkedItem = bean;
            isHandled = false;
        }
        return isHandled;
    }

    private void pickItem(FunCatalogItemBean bean) {
        // Selection is deferred: the flag and item are read in onCollapsed once the close
        // animation ends.
        pendingSelect = true;
        pendingItem = bean;
        setExpanded(false);
    }

    private void setExpanded(boolean isExpanded) {
        if (isExpanded) {
            // show() builds the popup on first use; the popup is then anchored below anchorView
            // and animated open.
            show();
            if (popupWindow != null) {
                popupWindow.showAsDropDown(anchorView);
                expand();
            }
        } else {
            // Closing acts only while the popup is showing, and the dismiss called here is the
            // overridden, animated one.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    protected void expand() {
        maskView.setVisibility(View.VISIBLE);
        // The list starts shifted up by contentHeight and slides down to 0, so it appears to drop
        // from under the anchor.
        recyclerView.setTranslationY(-contentHeight);
        recyclerView.animate().translationY(0).setDuration(animDuration).setListener(null).start();
        // The arrow turns to -180 degrees over 400ms, a little slower than the 300ms slide.
        arrowView.animate().rotation(-180).setDuration(animDuration + 100).start();
    }

    protected void collapse() {
        // The end listener stays on the list's shared animator, so onCollapsed clears it to stop
        // later animations from calling onCollapsed again.
        recyclerView.animate().translationY(-contentHeight).setDuration(animDuration).setListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                onCollapsed();
            }
        }).start();
        arrowView.animate().rotation(0).setDuration(animDuration).start();
    }

    private void onCollapsed() {
        // The real dismissal happens only now, after the slide-up, so the animation stays visible.
        popupWindow.dismissPopup();
        recyclerView.animate().setListener(null);
        // The callback fires once per pick because pendingSelect is cleared before it runs.
        // Closing without a pick (a shade tap, an arrow tap or the checked item) sends nothing.
        if (pendingSelect && selectListener != null && pendingItem != null) {
            pendingSelect = false;
            selectListener.onResult(pendingItem);
        }
        maskView.setVisibility(View.GONE);
    }
}
