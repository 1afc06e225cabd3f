package com.dalsalor.maxnina.base.view.bottombar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.tools.AppUtil;

/**
 * One tab of a BottomBar (its icon and title are the tab's children in the layout); a positive
 * badge count is drawn as a red dot with the number at the tab's top right.
 */
public class BottomBarTab extends LinearLayout {
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int badgeCount;

    public BottomBarTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Turns on drawing for this layout; the badge is painted in dispatchDraw.
        setWillNotDraw(false);
        badgePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(AppUtil.spToPx(10));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setBadgeCount(int count) {
        // A count of zero or below hides the badge on the next draw.
        badgeCount = count;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (badgeCount > 0) {
            // Drawn after the children, so the badge lies on top of the icon. For example, at 1 px
            // per dp on a 100 px wide tab: radius 8, cx 62, cy 8 plus top padding.
            float radius = AppUtil.dpToPx(8);
            float cx = getWidth() / 2f + radius * 1.5f;
            float cy = radius + getPaddingTop();
            canvas.drawCircle(cx, cy, radius, badgePaint);
            // Counts above 99 read "99+".
            String text = badgeCount > 99 ? "99+" : String.valueOf(badgeCount);
            // ascent is negative, so this centres the text on cy. For example, ascent -10 and
            // descent 3 put the baseline at cy + 3.5.
            canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }
}
