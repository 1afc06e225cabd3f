/*
 * Shows a list of strings in a titleless dialog as wide as the screen less a margin, backed by a
 * RecyclerView and an adapter from AdapterFactory. The items travel in the arguments bundle set by
 * newInstance and are loaded when the view is created. Item selection goes through a
 * CallbackAdapter built around the SelectCallback.
 */
package com.dalsalor.maxnina.base.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter.ItemBinder;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.tools.AppUtil;

import java.util.ArrayList;

public class ListDialog extends DialogFragment {

    private RecyclerView recyclerView;
    private SelectCallback listener;
    /**
     * Taken from the activity in onAttach and passed to AdapterFactory when the view is created.
     */
    private Context context;
    /**
     * When true, onStart lifts the window 25 dp by giving it a negative y offset.
     */
    private boolean shiftUp = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog().getWindow() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            // Subtracts 32 dp from the screen width, which leaves 16 dp on each side when the
            // window is centred.
            params.width = AppUtil.getScreenWidth() - AppUtil.dpToPx(32.0F);
            if (shiftUp) {
                params.y = AppUtil.dpToPx(-25.0F);
            }
            getDialog().getWindow().setAttributes(params);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.base_recyclerview, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // The listener is captured into the CallbackAdapter here, so setListener must be called
        // before the view is created for selections to reach it.
        SimpleAdapter simpleAdapter = AdapterFactory.createAdapter(context, recyclerView, 1, R.layout.item_text, new CallbackAdapter(listener), 0);

        // For each row, this binder sets the item's position as the position binding variable.
        simpleAdapter.setItemBinder((ItemBinder<String>) (item, pos, dataBinder) -> dataBinder.setVariable(BR.position, pos));

        recyclerView.setAdapter(simpleAdapter);
        // The arguments are assumed to be set by newInstance; a null list leaves the adapter
        // empty.
        ArrayList<String> items = getArguments().getStringArrayList("key");

        if (null != items) {
            simpleAdapter.replaceItems(items);
        }
        return view;
    }

    public void setListener(SelectCallback listener) {
        this.listener = listener;
    }

    public static ListDialog newInstance(ArrayList<String> items) {
        ListDialog dialog = new ListDialog();
        Bundle args = new Bundle();
        args.putStringArrayList("key", items);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * The view creation as the analytics aspect's closure runs it.
     */
    static View createViewAdvice(ListDialog fragment, LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState, org.aspectj.lang.JoinPoint joinPoint) {
        return fragment.onCreateView(inflater, container, savedInstanceState);
    }
}
