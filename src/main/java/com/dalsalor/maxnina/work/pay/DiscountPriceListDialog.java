/*
 * Dialog fragment that shows a list of text lines, each as an orange TextView added to the root
 * LinearLayout of the binding. newInstance stores a "confirm" string and the "data" list in the
 * arguments, while onCreateView reads only "data". The context is set in onAttach, which runs
 * before onCreateView, and is used there to build the views and look up the color.
 */
package com.dalsalor.maxnina.work.pay;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.DialogDiscountPriceListBinding;
import com.dalsalor.maxnina.tools.ListUtils;

import java.util.ArrayList;

public class DiscountPriceListDialog extends DialogFragment {

    /**
     * Set in onAttach; onCreateView needs it to create each TextView and resolve its color.
     */
    private Context context;

    public static DiscountPriceListDialog newInstance(@Nullable String confirm, @Nullable ArrayList<String> data) {
        DiscountPriceListDialog dialog = new DiscountPriceListDialog();
        Bundle arg = new Bundle();
        arg.putString("confirm", confirm);
        arg.putStringArrayList("data", data);
        dialog.setArguments(arg);
        return dialog;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        DialogDiscountPriceListBinding binding = DialogDiscountPriceListBinding.inflate(inflater, container, false);
        // requestWindowFeature must run before the dialog's content is set, and the fragment sets
        // that content only after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = binding.rootLayout;
        // With no arguments, or a null or empty list, the root layout is returned with no rows
        // added.
        if (getArguments() != null) {
            ArrayList<String> list = getArguments().getStringArrayList("data");
            if (ListUtils.isNotEmpty(list)) {
                // One TextView per string, in list order; setPadding takes pixels, so each row
                // gets 10 px of top and bottom padding.
                for (int i = 0; i < list.size(); i++) {
                    TextView t = new TextView(context);
                    t.setText(list.get(i));
                    t.setPadding(0, 10, 0, 10);
                    t.setTextColor(ContextCompat.getColor(context, R.color.orange_f6600));
                    layout.addView(t);
                }
            }
        }

        // Inflated with attachToRoot false, so the root is returned for the fragment to attach
        // itself.
        return binding.getRoot();
    }
}
