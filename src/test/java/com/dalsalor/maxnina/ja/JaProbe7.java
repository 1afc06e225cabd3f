package com.dalsalor.maxnina.ja;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.personal.search.SearchUI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JaProbe7 {
    @BeforeClass
    public static void host() { AppHost.init(); }

    @Test
    public void probe() {
        SearchUI a = AppHost.launch(new Intent().setClassName("com.dalsalor.maxnina", SearchUI.class.getName()));
        AppHost.settle(1000);
        StringBuilder sb = new StringBuilder();
        JaProbe.dump(a.getWindow().getDecorView(), "", sb, 0);
        System.out.println("DUMP0\n" + sb);
        EditText in = (EditText) ((android.view.ViewGroup) a.findViewById(R.id.llo_search)).getChildAt(0);
        in.setText("tee");
        in.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.settle(1500);
        sb = new StringBuilder();
        JaProbe.dump(a.getWindow().getDecorView(), "", sb, 0);
        System.out.println("DUMP1\n" + sb);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
    }
}
