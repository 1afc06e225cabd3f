/*
 * Reserves 1px below each row in getItemOffsets and paints a grey line into that space in onDraw.
 * Both methods use the same "not the last adapter position" test.
 */
package com.dalsalor.maxnina.base.adapter.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalsalor.maxnina.R;

/**
 * A 1px line below every row of a vertical list but the last.
 */
public class DividerVerticalDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();

    public DividerVerticalDecoration(Context context) {
        paint.setColor(ContextCompat.getColor(context, R.color.grey_d8));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With 5 items, positions 0 to 3 get the 1px bottom offset and position 4 gets none, so no
        // line sits under the last row.
        if (parent.getChildAdapterPosition(view) < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 1);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) < state.getItemCount() - 1) {
                // The line runs between the list's left and right padding, not the child's own
                // edges, so it spans the content width. It is drawn before the children, in the
                // gap below each one.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight(), child.getBottom() + 1, paint);
            }
        }
    }
}
