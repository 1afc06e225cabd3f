/*
 * A TextView for the discount label on home list cells whose maximum width is fixed in every
 * constructor, so long discount text is kept within a set space.
 */
package com.dalsalor.maxnina.work.widget.tv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.DimenConstants;
import com.dalsalor.maxnina.work.widget.fl.AttrDrawerFrameLayout;

/**
 * 主页listView 上 cell 上的折扣textView  控制画图范围
 */
@SuppressLint("AppCompatCustomView")
public class TextViewHomeListViewDiscount extends TextView {

    public TextViewHomeListViewDiscount(Context context) {
        super(context);
        applyMaxWidth();
    }

    public TextViewHomeListViewDiscount(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyMaxWidth();
    }

    public TextViewHomeListViewDiscount(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyMaxWidth();
    }

    public static final int itemWidth = (AttrDrawerFrameLayout.drawerWidth - AppUtil.dpToPx(52.0F)) / 3;

    private void applyMaxWidth() {
        // All terms are pixel constants from other classes, and the result is applied once. For
        // example, with a smallGap of 200, a quarter unit of 4 and a half unit of 8, the limit is
        // 200 - 140 - 8 = 52px.
        int maxWidth = ImageLoadHelper.smallGap - DimenConstants.QUARTER_UNIT * 35 - DimenConstants.HALF_UNIT;
        setMaxWidth(maxWidth);
    }
}
