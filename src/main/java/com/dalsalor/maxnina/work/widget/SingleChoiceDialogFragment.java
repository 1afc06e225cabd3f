/*
 * Shows an AlertDialog with a single-choice list built from the arguments that newInstance stores,
 * and reports each tap's text and index to a SelectCallback. The callback comes from setListener.
 * After recreation with saved state, it is rebuilt from the activity's viewModel only when the
 * host is AddAddressUI; otherwise it stays null and taps are ignored.
 */
package com.dalsalor.maxnina.work.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalsalor.maxnina.base.dialog.SelectCallback;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.work.personal.address.AddAddressUI;

import java.util.ArrayList;

public class SingleChoiceDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {

    private SelectCallback listener;

    private String[] choices;

    /**
     * The bundle keys must match those read in onCreateDialog. An index of -1 leaves no item
     * checked.
     */
    public static SingleChoiceDialogFragment newInstance(ArrayList<String> list, String title,
                                                         boolean isCanceledOnTouch, int index) {
        SingleChoiceDialogFragment fragment = new SingleChoiceDialogFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("key", list);
        args.putString("title", title);
        args.putBoolean("isCanceledOnTouch", isCanceledOnTouch);
        args.putInt("choice_index", index);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The listener is not kept in the fragment's saved state, so after recreation it has to be
        // fetched again from the host.
        if (savedInstanceState != null) {
            if (getActivity() instanceof AddAddressUI) {
                listener = ((AddAddressUI) getActivity()).viewModel.createLocationCallback(this);
            }
        }
        Bundle args = getArguments();

        String title = args.getString("title");
        ArrayList<String> list = args.getStringArrayList("key");
        // A null or empty title becomes "", and a null or empty list yields a dialog with no
        // items.
        title = TextUtils.isEmpty(title) ? "" : title;
        list = ListUtils.isNotEmpty(list) ? list : new ArrayList<>();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        // Kept in a field so onClick can map the tapped index back to its text.
        choices = list.toArray(new String[list.size()]);
        builder.setSingleChoiceItems(choices, args.getInt("choice_index", -1), this);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(getArguments().getBoolean("isCanceledOnTouch", false));
        return dialog;
    }

    public void setListener(SelectCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The single-choice list does not dismiss the dialog on a tap, so it stays open unless the
        // callback closes it.
        if (listener != null) {
            listener.onSelect(choices[which], which);
        }
    }

}
