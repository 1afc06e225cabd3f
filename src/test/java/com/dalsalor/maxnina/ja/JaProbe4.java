package com.dalsalor.maxnina.ja;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.product.list.GoodsListUI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JaProbe4 {
    @BeforeClass
    public static void host() { AppHost.init(); }

    @Test
    public void probe() {
        String cls = System.getenv().getOrDefault("PROBE_CLS", GoodsListUI.class.getName());
        Intent in = new Intent().setClassName("com.dalsalor.maxnina", cls);
        String[] extras = System.getenv().getOrDefault("PROBE_EXTRAS", "cat_id_key=1,cat_name_key=Women,nav_id=1,preseatId=1,type:i=5").split(",");
        for (String e : extras) { String[] kv = e.split("="); if (kv[0].endsWith(":i")) in.putExtra(kv[0].substring(0, kv[0].length()-2), Integer.parseInt(kv[1])); else in.putExtra(kv[0], kv[1]); }
        Activity a = AppHost.launch(in);
        AppHost.settle(1500);
        StringBuilder sb = new StringBuilder();
        JaProbe.dump(a.getWindow().getDecorView(), "", sb, 0);
        System.out.println("DUMP\n" + sb);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        android.support.v7.widget.RecyclerView rv = a.findViewById(R.id.recyclerView);
        if (rv != null) { System.out.println("RV items=" + rv.getAdapter().getItemCount() + " children=" + rv.getChildCount());
            rv.requestLayout(); AppHost.settle(300); System.out.println("RV after requestLayout children=" + rv.getChildCount()); }
    }
}
