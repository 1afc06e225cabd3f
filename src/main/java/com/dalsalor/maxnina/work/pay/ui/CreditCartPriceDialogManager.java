/*
 * Shows a bottom sheet with a content line and up to two optional note rows, each filled and
 * revealed only when its note text is non-empty. The constructor works out once whether any note
 * exists, so callers can ask getShowNotes before deciding to open the sheet. Each call to show
 * builds a new dialog and binding from the stored strings.
 */
package com.dalsalor.maxnina.work.pay.ui;

import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dalsalor.maxnina.databinding.DialogCreditPriceBinding;
import com.dalsalor.maxnina.base.BaseUI;

public class CreditCartPriceDialogManager {
    private BaseUI activity;
    private String title;
    private String content;
    private String firstNote;
    private String secondNote;
    /**
     * Stays false unless at least one note is non-empty when the object is built, and nothing
     * resets it afterwards.
     */
    private boolean showNotes;

    public CreditCartPriceDialogManager(BaseUI activity, String title, String content, String firstNote, String secondNote) {
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.firstNote = firstNote;
        this.secondNote = secondNote;
        updateNoteFlag();
    }

    /**
     * Only ever sets the flag to true; with both notes null or empty it keeps its default false.
     */
    private void updateNoteFlag() {
        if (!TextUtils.isEmpty(firstNote) || !TextUtils.isEmpty(secondNote)) {
            showNotes = true;
        }
    }

    public void show() {
        // A new dialog and view are made on every call, so repeated calls stack separate sheets
        // rather than reusing one.
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        DialogCreditPriceBinding binding = DialogCreditPriceBinding
                .inflate(LayoutInflater.from(activity), null, false);
        binding.orderTitleText.setText(content);
        // Empty notes leave their rows in whatever visibility the layout declares; only non-empty
        // ones are shown here.
        if (!TextUtils.isEmpty(firstNote)) {
            binding.titleText.setText(firstNote);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.discountText.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(secondNote)) {
            binding.discountPriceText.setText(secondNote);
            binding.discountPriceText.setVisibility(View.VISIBLE);
            binding.discountPriceLabel.setVisibility(View.VISIBLE);
        }
        // The close image dismisses the dialog this same call created.
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    public boolean getShowNotes() {
        return showNotes;
    }
}
