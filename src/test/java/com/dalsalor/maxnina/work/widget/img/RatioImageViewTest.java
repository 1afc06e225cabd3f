/*
 * Measures a RatioImageView directly, with no screen around it; the plain Application set in
 * @Config keeps the app's own start-up from running.
 */
package com.dalsalor.maxnina.work.widget.img;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RatioImageViewTest {

    @Test
    public void exactWidthGivesHeightFromRatioOfContentWidth() {
        RatioImageView view = new RatioImageView(RuntimeEnvironment.getApplication());
        view.setRatio(2f);
        view.setPadding(20, 0, 20, 0);
        view.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST));
        // Content width is 300 minus 20 left and 20 right padding, which is 260. 260 / 2 gives
        // 130, vertical padding is 0, and the height is well under the 1000 AT_MOST limit.
        assertEquals(130, view.getMeasuredHeight());

        // an exact height is kept as it is
        view.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(50, MeasureSpec.EXACTLY));
        assertEquals(50, view.getMeasuredHeight());
    }
}
