/*
 * A TextView for the home drawer fragment whose measured width is always one fixed value, a third
 * of the drawer width less 52dp, whatever width the layout asks for; height is measured as usual.
 */
package com.dalsalor.maxnina.work.widget.tv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.work.widget.fl.AttrDrawerFrameLayout;

/**
 * 主页抽屉fragment的textView
 * 宽度为 (抽屉宽度 - 52dp) 的 三分之一
 */
@SuppressLint("AppCompatCustomView")
public class TextViewAttrFragmentItem extends TextView {

    public TextViewAttrFragmentItem(Context context) {
        super(context);
    }

    public TextViewAttrFragmentItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewAttrFragmentItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Computed once when the class is initialized, with integer division: a 300px drawer at
     * density 2 gives (300 - 104) / 3 = 65px.
     */
    public static final int itemWidth = (AttrDrawerFrameLayout.drawerWidth - AppUtil.dpToPx(52.0F)) / 3;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's width spec is replaced by an EXACTLY spec, so layout_width has no effect
        // here; the height spec is passed through untouched.
        super.onMeasure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
    }
}
