package com.dalsalor.maxnina.ja;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.product.list.VirtualTabListUI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class JaProbe6 {
    @BeforeClass
    public static void host() { AppHost.init(); }

    @Test
    public void probe() {
        Intent in = new Intent().setClassName("com.dalsalor.maxnina", VirtualTabListUI.class.getName())
                .putExtra("cat_id_key", "9").putExtra("cat_name_key", "New In").putExtra("cat_type", "new");
        VirtualTabListUI a = AppHost.launch(in);
        AppHost.settle(1500);
        View page = a.findViewById(R.id.viewPager);
        System.out.println("PRICES0 " + JaProbe5.prices(page));
        a.findViewById(R.id.action1).performClick();
        AppHost.settle(200);
        View sorts = Shadows.shadowOf(a.getApplication()).getLatestPopupWindow().getContentView();
        System.out.println("SORTS " + JaProbe5.texts(sorts));
        JaProbe5.find(sorts, "Price: high to low").performClick();
        AppHost.settle(1500);
        System.out.println("PRICES1 " + JaProbe5.prices(page));
        // tab 2
        android.support.design.widget.TabLayout tabs = a.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        AppHost.settle(1500);
        android.support.v4.view.ViewPager vp = (android.support.v4.view.ViewPager) page;
        for (int i = 0; i < vp.getChildCount(); i++) System.out.println("PAGE " + i + " " + JaProbe5.prices(vp.getChildAt(i)) + " cur=" + vp.getCurrentItem());
    }
}
