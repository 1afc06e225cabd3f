/*
 * Popup menu of text rows shown beside the last point touched on an anchor view. The constructor
 * puts a touch listener on the anchor that records raw down coordinates. show or showItems turns
 * strings into items, builds a vertical layout and measures it to size the popup. showAtPoint or
 * showAtPosition then place it by screen half, so content must be built first. Clicking a row
 * dismisses the menu and reports the row index.
 */
package com.dalsalor.maxnina.work.home.floatmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.tools.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 悬浮菜单
 */
public class FloatMenu extends PopupWindow {

    /**
     * activity上下文，不是application上下文
     */
    private Context context;

    /** 触摸点的X值 */
    private int touchX;
    /** 触摸点的Y值 */
    private int touchY;
    /** 菜单内容的宽度值 */
    private int contentWidth;
    /** 菜单内容的高度值 */
    private int contentHeight;
    /**
     * 菜单选项点击事件监听器
     */
    private OnItemClickListener itemClickListener;
    /**
     * 菜单内容根布局容器
     */
    private LinearLayout contentLayout;
    /**
     * 与PopupWindow绑定的组件
     */
    private View anchorView;
    /** 菜单距离触摸点的外边距 */
    private final int margin;
    /** 菜单条目宽度值 */
    private final int itemWidth;
    /** 屏幕宽度值 */
    private int screenWidth;
    /** 屏幕高度值 */
    private int screenHeight;
    /** 菜单条目列表 */
    private List<FloatMenuItem> items;

    /**
     * FloatMenu的构造方法.
     *
     * @param activity
     *            FloatMenu浮动菜单所要依赖的activity
     */
    public FloatMenu(Activity activity) {
        // Anchors to the activity's content root view, whose touch listener then records the touch
        // point.
        this(activity, activity.findViewById(android.R.id.content));
    }

    /**
     * FloatMenu的构造方法.
     *
     * @param context
     *            依赖的activity上下文，不是application的上下文
     * @param anchorView
     *            浮动菜单依赖的组件
     */
    public FloatMenu(Context context, View anchorView) {
        super(context);
        // Outside-touchable, focusable and a non-null background together let a tap outside the
        // popup close it.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        // Replaces any touch listener already set on the anchor view.
        anchorView.setOnTouchListener(new TouchListener());
        this.context = context;
        this.anchorView = anchorView;
        // The 10dp gap and 180dp default row width are converted once here. The screen size read
        // here is what showAtPosition compares against.
        margin = AppUtil.dpToPx(10);
        itemWidth = AppUtil.dpToPx(180);
        screenWidth = AppUtil.getScreenWidth();
        screenHeight = AppUtil.getScreenHeight();
        items = new ArrayList<>();
    }

    /**
     * 使用默认宽度设置菜单条目
     *
     * @param itemText 条目文本
     */
    public void show(String... itemText) {
        showItems(itemWidth, itemText);
    }

    /**
     * 设置菜单条目并构建内容
     *
     * @param width 条目宽度
     * @param itemText 条目文本
     */
    public void showItems(int width, String... itemText) {
        // Clearing first makes each call replace the previous items rather than append; an empty
        // argument list builds an empty layout.
        items.clear();
        for (int i = 0; i < itemText.length; i++) {
            FloatMenuItem item = new FloatMenuItem();
            String cText = itemText[i];
            item.setText(cText);
            items.add(item);
        }
        buildContent(width);
    }

    /**
     * 构建显示内容.
     */
    private void buildContent(int width) {
        contentLayout = new LinearLayout(context);
        contentLayout.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_shadow));
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        int padding12 = AppUtil.dpToPx(12);
        for (int i = 0; i < items.size(); i++) {
            TextView view = new TextView(context);
            view.setClickable(true);
            view.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.se_cart_pw_bg));
            view.setPadding(padding12, padding12, padding12, padding12);
            view.setWidth(width);
            view.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            view.setTextSize(15);
            view.setTextColor(Color.BLACK);

            FloatMenuItem item = items.get(i);
            int iconRes = item.getIconRes();
            // -1 marks an item without icon. With an icon, the drawable's intrinsic size becomes
            // its bounds, which setCompoundDrawables needs.
            if (iconRes != -1) {
                Drawable drawable = ContextCompat.getDrawable(context, iconRes);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                view.setCompoundDrawablePadding(padding12);
                view.setCompoundDrawables(drawable, null, null, null);
            }
            view.setText(item.getText());
            // Listeners are attached here only if one was registered before building;
            // setOnItemClickListener handles rows that already exist.
            if(itemClickListener != null){
                view.setOnClickListener(new ItemOnClickListener(i));
            }
            contentLayout.addView(view);
        }

        //获取菜单内容的宽高参数
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED lets the layout report its natural size. That size becomes the popup's size
        // and the values showAtPosition uses for placement.
        contentLayout.measure(spec, spec);
        contentWidth = contentLayout.getMeasuredWidth();
        contentHeight = contentLayout.getMeasuredHeight();

        //重置PopupWindow弹窗内容的宽高
        setContentView(contentLayout);
        setWidth(contentWidth);
        setHeight(contentHeight);
    }

    /**
     * 在触摸的点显示菜单.
     *
     * @param point
     *            触摸点的Point对象
     */
    public void showAtPoint(Point point) {
        touchX = point.x;
        touchY = point.y;
        showAtPosition();
    }

    /**
     * 在匹配的位置显示菜单
     */
    public void showAtPosition() {
        // Calling again while shown does nothing, so the position cannot change until the menu is
        // dismissed.
        if (isShowing()) {
            return;
        }
        if (Build.VERSION.SDK_INT < 21) {
            setBackgroundDrawable(new BitmapDrawable());
        }
        // The screen half picks the horizontal side. With a 1080-pixel screen, a touch at x 300 is
        // left, so the menu's left edge sits at 300. At x 900 the right edge sits at 900, since
        // contentWidth is subtracted.
        if(touchX <= screenWidth / 2){ //触摸点在左边部分
            //判断Y范围
            if(touchY + contentHeight < screenHeight){ //PopupWindow在下方显示
                setAnimationStyle(R.style.Animation_top_left);
                showAtLocation(anchorView, Gravity.START | Gravity.TOP, touchX, touchY + margin);
            }else{ //PopupWindow在上方显示
                setAnimationStyle(R.style.Animation_bottom_left);
                showAtLocation(anchorView, Gravity.START | Gravity.TOP, touchX, touchY - contentHeight - margin);
            }
        }else{ //触摸点在右边部分
            if(touchY + contentHeight < screenHeight){ //PopupWindow在下方显示
                setAnimationStyle(R.style.Animation_top_right);
                showAtLocation(anchorView, Gravity.START | Gravity.TOP, touchX - contentWidth, touchY + margin);
            }else{ //PopupWindow在上方显示
                setAnimationStyle(R.style.Animation_bottom_right);
                showAtLocation(anchorView, Gravity.START | Gravity.TOP, touchX - contentWidth, touchY - contentHeight - margin);
            }
        }
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener);
    }

    /**
     * 设置菜单选项点击事件监听器
     *
     * @param listener
     *            菜单选项点击事件适配器对象
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Rebinds the rows already built; rows built later get listeners inside buildContent. A
        // null listener leaves old row listeners attached, and they then only dismiss, because
        // they check itemClickListener at click time.
        this.itemClickListener = listener;
        if (listener != null) {
            for (int i = 0; i < contentLayout.getChildCount(); i++) {
                contentLayout.getChildAt(i).setOnClickListener(new  ItemOnClickListener(i));
            }
        }
    }

    /**
     * 菜单选项资源布局点击事件处理类
     *
     */
    class ItemOnClickListener implements View.OnClickListener {
        int position;
        public ItemOnClickListener(int position) {
            this.position = position;
        }
        @Override
        public void onClick(View v) {
            // Dismisses before notifying, and reads itemClickListener at click time, so the
            // listener set most recently is the one called.
            dismiss();
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, position);
            }
        }
    }

    /**
     * Receives the clicked row view and its index, which equals the position of its text in the
     * last show or showItems call.
     */
    public interface OnItemClickListener{

        void onItemClick(View view,int position);
    }

    // 触摸监听器
    class TouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only ACTION_DOWN updates the point; returning false leaves the event unconsumed, so
            // the anchor's own touch handling still runs.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // 取得触摸时的x,y坐标
                touchX = (int) event.getRawX();
                touchY = (int) event.getRawY();
            }
            return false;
        }

    }

}
