package com.dalsalor.maxnina.ja;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.product.list.GoodsListUI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JaProbe5 {
    @BeforeClass
    public static void host() { AppHost.init(); }

    static String prices(View rv) {
        StringBuilder sb = new StringBuilder();
        collect(rv, sb);
        return sb.toString();
    }
    static void collect(View v, StringBuilder sb) {
        if (v instanceof com.dalsalor.maxnina.work.widget.tv.TextViewListPrice) sb.append(((TextView) v).getText()).append(" | ");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }
    static TextView find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { TextView t = find(((ViewGroup) v).getChildAt(i), text); if (t != null) return t; }
        return null;
    }

    @Test
    public void probe() {
        Intent in = new Intent().setClassName("com.dalsalor.maxnina", GoodsListUI.class.getName())
                .putExtra("cat_id_key", "1").putExtra("cat_name_key", "Women").putExtra("nav_id", "1").putExtra("preseatId", "1").putExtra("type", 5);
        GoodsListUI a = AppHost.launch(in);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        AppHost.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 2);
        AppHost.settle(500);
        System.out.println("PRICES0 " + prices(rv) + " count=" + rv.getAdapter().getItemCount());
        find(a.getWindow().getDecorView(), "Recommended").performClick();
        AppHost.settle(200);
        PopupWindow pw = Shadows.shadowOf(a.getApplication()).getLatestPopupWindow();
        System.out.println("POPUP " + (pw == null ? null : pw.isShowing()));
        View content = pw.getContentView();
        find(content, "Price: low to high").performClick();
        AppHost.settle(1000);
        System.out.println("PRICES1 " + prices(rv) + " label=" + AppHost.visibleTexts(a));
        find(a.getWindow().getDecorView(), "Filter").performClick();
        frames(a, 60);
        DrawerLayout dl = (DrawerLayout) a.findViewById(R.id.adfl_container).getParent();
        System.out.println("DRAWER open " + dl.isDrawerOpen(Gravity.END));
        View drawer = a.findViewById(R.id.adfl_container);
        System.out.println("DRAWERTEXTS " + texts(drawer));
        TextView red = find(drawer, System.getProperty("probe.attr", "Dresses"));
        System.out.println("RED " + red);
        if (red != null) { red.performClick(); AppHost.settle(500); }
        find(drawer, "Apply").performClick();
        frames(a, 60);
        AppHost.settle(1500);
        System.out.println("DRAWER open " + dl.isDrawerOpen(Gravity.END));
        System.out.println("PRICES2 " + prices(rv) + " count=" + rv.getAdapter().getItemCount() + " texts=" + AppHost.visibleTexts(a));
    }
    static void frames(Activity a, int n) {
        android.graphics.Bitmap bm = android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas c = new android.graphics.Canvas(bm);
        for (int i = 0; i < n; i++) { org.robolectric.shadows.ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS); a.getWindow().getDecorView().draw(c); }
    }
    static String texts(View v) { StringBuilder sb = new StringBuilder(); t(v, sb); return sb.toString(); }
    static void t(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append(v.isShown() ? "" : "(h)").append(" | ");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) t(((ViewGroup) v).getChildAt(i), sb);
    }
}
