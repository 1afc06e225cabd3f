package com.dalsalor.maxnina.ja;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JaProbe {
    @BeforeClass
    public static void host() { AppHost.init(); }

    static void dump(View v, String ind, StringBuilder sb, int depth) {
        String id = v.getId() > 0 ? safeName(v) : "";
        sb.append(ind).append(v.getClass().getSimpleName()).append(" ").append(id)
          .append(" ").append(v.getWidth()).append("x").append(v.getHeight())
          .append(v.getVisibility() == View.VISIBLE ? "" : (v.getVisibility() == View.GONE ? " GONE" : " INVIS"));
        if (v instanceof TextView) sb.append(" '").append(((TextView) v).getText()).append("'");
        sb.append("\n");
        if (v instanceof ViewGroup && depth < 14) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), ind + "  ", sb, depth + 1);
        }
    }
    static String safeName(View v) { try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return "#" + v.getId(); } }

    public static void dumpItem(RecyclerView rv, int i) {
        RecyclerView.Adapter a = rv.getAdapter();
        RecyclerView.ViewHolder vh = a.createViewHolder(rv, a.getItemViewType(i));
        a.bindViewHolder(vh, i);
        AppHost.settle(100);
        View v = vh.itemView;
        v.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        StringBuilder sb = new StringBuilder();
        dump(v, "  ", sb, 0);
        System.out.println("HOLDER " + i + "\n" + sb);
    }

    @Test
    public void probe() {
        Activity main = AppHost.startApp();
        final RecyclerView feed = main.findViewById(R.id.recyclerView);
        AppHost.waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 3);
        AppHost.settle(800);
        StringBuilder sb = new StringBuilder();
        dump(main.getWindow().getDecorView(), "", sb, 0);
        System.out.println("DUMP\n" + sb);
        RecyclerView.Adapter a = feed.getAdapter();
        java.util.Set<Integer> seen = new java.util.HashSet<>();
        for (int i = 0; i < a.getItemCount(); i++) {
            int t = a.getItemViewType(i);
            System.out.println("ITEM " + i + " type " + t);
            if (!seen.add(t)) continue;
            dumpItem(feed, i);
        }
    }
}
