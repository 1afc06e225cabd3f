package com.dalsalor.maxnina.work.personal.wishlist;

import android.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.work.home.MainActivity;
import com.dalsalor.maxnina.work.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/** The wishlist jobs' steps: the texts under a view, and the choices in the add-to-bag dialog. */
final class WishlistScreens {

    private WishlistScreens() {
    }

    /**
     * Depth first, in child order: every TextView at or under v is added to found, and found is
     * returned.
     */
    static List<TextView> texts(View v, List<TextView> found) {
        if (v instanceof TextView) {
            found.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), found);
            }
        }
        return found;
    }

    /** In the open add-to-bag dialog: the first colour and the first size offered, then "Add to bag". */
    static void addToBag(MainActivity main) {
        AppHost.waitFor(() -> main.getFragmentManager().findFragmentByTag("add_cart_dialog") != null);
        DialogFragment dialog = (DialogFragment) main.getFragmentManager().findFragmentByTag("add_cart_dialog");
        View window = dialog.getDialog().getWindow().getDecorView();
        for (TextView t : texts(window, new ArrayList<>())) {
            // colour and size options are the first choices of their flow layouts (a colour sits in a frame)
            View option = t.getParent() instanceof FlowLayout ? t : (View) t.getParent();
            // Only the first child of each flow layout is tapped, so exactly one colour and one
            // size are picked.
            if (option.getParent() instanceof FlowLayout && ((ViewGroup) option.getParent()).getChildAt(0) == option) {
                t.performClick();
            }
        }
        // The tree is walked again after the picks have had time to take effect.
        AppHost.settle(200);
        for (TextView t : texts(window, new ArrayList<>())) {
            // The button is matched by its shown label, so renaming "Add to bag" breaks this step.
            if (t.getText().toString().equals("Add to bag")) {
                t.performClick();
            }
        }
    }
}
