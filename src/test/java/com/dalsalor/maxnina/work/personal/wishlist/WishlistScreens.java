package com.dalsalor.maxnina.work.personal.wishlist;

import android.app.DialogFragment;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.GoodsGridItemBinding;
import com.dalsalor.maxnina.work.home.MainActivity;
import com.dalsalor.maxnina.work.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/** Finds the bound rows the wishlist jobs tap: product cells of the home feed, wishlist rows, the add-to-bag dialog. */
final class WishlistScreens {

    private WishlistScreens() {
    }

    static <B extends ViewDataBinding> List<B> bindings(View v, Class<B> type, List<B> found) {
        ViewDataBinding b = DataBindingUtil.getBinding(v);
        if (type.isInstance(b)) {
            found.add(type.cast(b));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                bindings(((ViewGroup) v).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /** Scrolls the home feed down to its first product cell. */
    static GoodsGridItemBinding firstFeedProduct(MainActivity main) {
        RecyclerView feed = main.findViewById(R.id.recyclerView);
        AppHost.waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 3);
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            feed.scrollToPosition(i);
            AppHost.settle(30);
            List<GoodsGridItemBinding> cells = bindings(feed, GoodsGridItemBinding.class, new ArrayList<>());
            if (!cells.isEmpty()) {
                return cells.get(0);
            }
        }
        throw new AssertionError("no product in the home feed");
    }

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
            if (option.getParent() instanceof FlowLayout && ((ViewGroup) option.getParent()).getChildAt(0) == option) {
                t.performClick();
            }
        }
        AppHost.settle(200);
        for (TextView t : texts(window, new ArrayList<>())) {
            if (t.getText().toString().equals("Add to bag")) {
                t.performClick();
            }
        }
    }
}
