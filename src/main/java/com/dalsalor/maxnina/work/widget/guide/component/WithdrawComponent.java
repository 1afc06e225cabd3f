/*
 * Reverses the base rule: the hint goes above the target whenever target.top leaves at least the
 * hint's measured height, otherwise below it.
 */
package com.dalsalor.maxnina.work.widget.guide.component;

import android.graphics.Rect;
import android.view.View;

/**
 * 提现按钮的引导：提示放在按钮上方（上方放不下时放在下方）。
 */
public class WithdrawComponent extends CustomViewComponent {

    public WithdrawComponent(View view) {
        super(view);
    }

    @Override
    protected boolean placeAbove(Rect target, int height, int parentHeight) {
        return target.top >= height;
    }
}
