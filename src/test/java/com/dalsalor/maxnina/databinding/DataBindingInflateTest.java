/*
 * Inflates the countdown strip layout through DataBindingUtil and checks it yields the generated
 * binding class, also attached to its root view. It binds a CountDownBean and verifies its
 * observable fields reach the root's child TextViews, both at first bind and after a later change.
 */
package com.dalsalor.maxnina.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.home.domain.CountDownBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingInflateTest {

    @Test
    public void inflatesTheCountDownStripIntoItsBindingWithItsTextsBound() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // A null parent with attachToRoot false gives a detached root, which the test then casts
        // to LinearLayout.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.head_share_count_down_goods_detail, null, false);

        assertTrue(binding instanceof HeadShareCountDownGoodsDetailBinding);
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));

        CountDownBean countDown = new CountDownBean();
        countDown.days.set("1");
        countDown.hour.set("02");
        // setVariable answers true only when the layout declares that variable.
        // executePendingBindings then applies the values at once instead of on the next frame.
        assertTrue(binding.setVariable(BR.countDownBean, countDown));
        binding.executePendingBindings();

        LinearLayout root = (LinearLayout) binding.getRoot();
        assertEquals("1", ((TextView) root.getChildAt(0)).getText().toString());
        assertEquals("02", ((TextView) root.getChildAt(1)).getText().toString());

        // A later change of an observed field reaches its view on the next pass.
        countDown.second.set("59");
        binding.executePendingBindings();
        assertEquals("59", ((TextView) root.getChildAt(3)).getText().toString());
    }
}
