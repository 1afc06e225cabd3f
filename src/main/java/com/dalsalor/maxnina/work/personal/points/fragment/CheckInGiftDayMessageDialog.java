/*
 * Shows a small dialog telling the user how many points a check-in gift day gives. newInstance
 * stores the count in the fragment arguments, createView reads it back into the data-binding
 * layout, and onStart then sizes the window to the screen width less a fixed margin. The close
 * icon dismisses the dialog.
 */
package com.dalsalor.maxnina.work.personal.points.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseDialogFragment;
import com.dalsalor.maxnina.databinding.DialogCheckInGiftDayBinding;
import com.dalsalor.maxnina.tools.AppUtil;

/**
 * Description: 领取奖励 Dialog
 */
public class CheckInGiftDayMessageDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * The points are stored in the arguments Bundle rather than a field, so the framework keeps
     * them when it recreates the fragment.
     */
    public static CheckInGiftDayMessageDialog newInstance(int pointsNum) {
        CheckInGiftDayMessageDialog dialog = new CheckInGiftDayMessageDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("pointsNum", pointsNum);
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The transparent background and zero decor padding let the layout's own shape fill the
        // window without the default dialog frame.
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent_color);
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        DialogCheckInGiftDayBinding binding = DialogCheckInGiftDayBinding.inflate(inflater);
        Bundle args = getArguments();
        // Without arguments, setPoints is never called and the layout shows the binding's default
        // for points.
        if (args != null) {
            binding.setPoints(args.getInt("pointsNum"));
        }
        // Hands the dialog to the binding so the layout's expressions can reach it, for example as
        // the click listener.
        binding.setDialog(this);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog().getWindow() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            // Width is set in onStart because the window exists and has its final attributes only
            // by then; for example, on a 1080px screen at density 3 the 134dp margin is 402px,
            // giving 678px.
            params.width = AppUtil.getScreenWidth() - AppUtil.dpToPx(134);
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
