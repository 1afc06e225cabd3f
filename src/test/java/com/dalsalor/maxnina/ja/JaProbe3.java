package com.dalsalor.maxnina.ja;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.home.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JaProbe3 {
    @BeforeClass
    public static void host() { AppHost.init(); }

    static Intent started(Activity a, String what) {
        Intent i = Shadows.shadowOf(a).getNextStartedActivity();
        System.out.println("ACTION " + what + " -> " + (i == null ? "nothing" : i.getComponent().getShortClassName() + " " + i.getExtras()) + " toast=" + ShadowToast.getTextOfLatestToast());
        return i;
    }

    @Test
    public void probe() {
        MainActivity main = (MainActivity) AppHost.startApp();
        Shadows.shadowOf(main).getNextStartedActivity();
        main.binding.bottomBar.selectTabAtPosition(1);
        RecyclerView left = main.findViewById(R.id.left_recyclerView);
        RecyclerView right = main.findViewById(R.id.right_recyclerView);
        AppHost.waitFor(() -> left.getAdapter() != null && left.getAdapter().getItemCount() > 0);
        AppHost.settle(500);
        StringBuilder sb = new StringBuilder();
        JaProbe.dump(main.findViewById(R.id.fl_container), "", sb, 0);
        System.out.println("DUMP\n" + sb);
        for (int i = 0; i < left.getChildCount(); i++) { ((android.view.ViewGroup) left.getChildAt(i)).getChildAt(0).performClick(); AppHost.settle(100); started(main, "left " + i); }
        for (int i = 0; i < right.getChildCount(); i++) { right.getChildAt(i).performClick(); started(main, "right " + i); }
    }
}
