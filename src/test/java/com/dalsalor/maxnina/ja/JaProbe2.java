package com.dalsalor.maxnina.ja;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.helper.FragmentHelper;
import com.dalsalor.maxnina.work.home.FirstFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JaProbe2 {
    @BeforeClass
    public static void host() { AppHost.init(); }

    static void started(Activity a, String what) {
        Intent i = Shadows.shadowOf(a).getNextStartedActivity();
        System.out.println("ACTION " + what + " -> " + (i == null ? "nothing" : i.getComponent() + " " + i.getExtras()) + " toast=" + ShadowToast.getTextOfLatestToast());
    }

    static View holder(RecyclerView rv, int pos) {
        rv.scrollToPosition(pos);
        AppHost.settle(200);
        RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(pos);
        return vh == null ? null : vh.itemView;
    }

    @Test
    public void probe() {
        Activity main = AppHost.startApp();
        Shadows.shadowOf(main).getNextStartedActivity(); // coupon hint
        final RecyclerView feed = main.findViewById(R.id.recyclerView);
        AppHost.waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 3);
        AppHost.settle(500);
        FirstFragment ff = FragmentHelper.findFragment(main.getFragmentManager(), FirstFragment.class);
        ff.onSearchClick(null); started(main, "search");
        ff.onMessageClick(null); started(main, "message");
        ff.onCountryClick(null); started(main, "country");
        main.findViewById(R.id.iv_country).performClick(); started(main, "iv_country click");
        RecyclerView.Adapter a = feed.getAdapter();
        for (int i = 0; i < a.getItemCount(); i++) {
            View v = holder(feed, i);
            if (v == null) { System.out.println("no holder " + i); continue; }
            ViewDataBinding b = DataBindingUtil.findBinding(v);
            System.out.println("POS " + i + " " + (b == null ? v.getClass() : b.getClass().getSimpleName()) + " clickable=" + v.hasOnClickListeners());
            v.performClick(); started(main, "root click " + i);
            if (b != null) for (java.lang.reflect.Field f : b.getClass().getDeclaredFields()) {
                if (!View.class.isAssignableFrom(f.getType())) continue;
                try { f.setAccessible(true); View c = (View) f.get(b);
                    if (c != null && c != v && c.hasOnClickListeners()) { c.performClick(); started(main, "  " + i + "." + f.getName() + " " + c.getWidth() + "x" + c.getHeight()); }
                    if (c instanceof RecyclerView) { RecyclerView r = (RecyclerView) c; System.out.println("  inner rv " + f.getName() + " items=" + (r.getAdapter()==null?-1:r.getAdapter().getItemCount()) + " h=" + r.getHeight());
                        for (int k = 0; k < r.getChildCount(); k++) { View ch = r.getChildAt(k); ch.performClick(); started(main, "  " + i + "." + f.getName() + "[" + k + "] " + ch.getWidth() + "x" + ch.getHeight()); } }
                    if (c instanceof com.dalsalor.maxnina.work.widget.banner.UltraViewPagerParent) { android.support.v4.view.ViewPager vp = ((com.dalsalor.maxnina.work.widget.banner.UltraViewPagerParent) c).getViewPager();
                        System.out.println("  pager count " + (vp.getAdapter()==null?-1:vp.getAdapter().getCount()) + " children " + vp.getChildCount());
                        for (int k = 0; k < vp.getChildCount(); k++) { vp.getChildAt(k).performClick(); started(main, "  banner page " + k); } }
                } catch (Exception e) { System.out.println("  ERR " + f.getName() + " " + e); }
            }
        }
    }
}
