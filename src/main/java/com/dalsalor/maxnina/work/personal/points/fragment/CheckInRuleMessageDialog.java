/*
 * Shows the check-in rules as a numbered list in a centered dialog with a close button.
 * newInstance puts the rule strings into the arguments, onAttach copies them into a field and
 * keeps the Activity, and onCreateView builds one TextView for each rule inside the binding's
 * rulesLayout. onAttach must run before onCreateView, since both the rules and the Activity used
 * to construct the TextViews come from it. onStart then narrows the window and lifts it slightly,
 * and touches outside the window do not cancel it.
 */
package com.dalsalor.maxnina.work.personal.points.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.DialogCheckInRuleBinding;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 签到规则 Dialog
 */
public class CheckInRuleMessageDialog extends DialogFragment implements View.OnClickListener {

    private List<String> rules;
    private DialogCheckInRuleBinding binding;
    /**
     * The Activity from onAttach serves as the Context for the rule TextViews created in
     * onCreateView.
     */
    private Activity activity;

    public static CheckInRuleMessageDialog newInstance(ArrayList<String> rules) {
        CheckInRuleMessageDialog dialog = new CheckInRuleMessageDialog();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("rules", rules);
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;

        Bundle args = getArguments();
        if (args != null) {
            rules = args.getStringArrayList("rules");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // requestFeature has to run before the window's content is set, which the DialogFragment
        // does only after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent_color);
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        binding = DialogCheckInRuleBinding.inflate(inflater, container, false);
        binding.setDialog(this);

        // With a null or empty rules list, no rows are added and rulesLayout holds only what the
        // layout declares.
        if (ListUtils.isNotEmpty(rules)) {
            for (int i = 0; i < rules.size(); i++) {
                TextView tv = new TextView(activity);
                tv.setPaddingRelative(AppUtil.dpToPx(20), 0,
                        AppUtil.dpToPx(20), 0);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tv.setTextColor(AppUtil.getColor(R.color.black_333));
                // The index is shifted by one for display, so the first rule at i = 0 reads "1. "
                // followed by its text.
                tv.setText((i + 1) + ". " + rules.get(i));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // This second setPaddingRelative call replaces the 20dp start and end padding set
                // above, leaving only 12dp of bottom padding as the gap between rows.
                tv.setPaddingRelative(0, 0, 0, AppUtil.dpToPx(12));
                tv.setLayoutParams(params);
                binding.rulesLayout.addView(tv);
            }
        }

        if (getDialog() != null) {
            // Outside touches no longer cancel the dialog, so the close icon or the back key are
            // the ways to dismiss it.
            getDialog().setCanceledOnTouchOutside(false);
        }

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog().getWindow() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            // The window is 96dp narrower than the screen, and the negative y moves it 16dp up
            // from its gravity position.
            params.width = AppUtil.getScreenWidth() - AppUtil.dpToPx(96);
            params.y = AppUtil.dpToPx(-16);
            getDialog().getWindow().setAttributes(params);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }
}
