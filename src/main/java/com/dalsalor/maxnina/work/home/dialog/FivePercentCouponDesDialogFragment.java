/*
 * Shows a coupon explanation dialog pinned to the bottom of the screen. onCreate picks a
 * title-less custom style. createView then reshapes the dialog window to full width at the bottom
 * and inflates a data-bound layout whose close action reaches onCloseClick.
 */
package com.dalsalor.maxnina.work.home.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.BottomDialogFivePercentCouponDesBinding;
import com.dalsalor.maxnina.base.BaseDialogFragment;

public class FivePercentCouponDesDialogFragment extends BaseDialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.bottom_dialog_custom);

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() must already return the dialog here. The transparent background and zero
        // decor padding let the inflated layout reach the window edges.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent_color);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // 获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 将属性设置给窗口
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        BottomDialogFivePercentCouponDesBinding binding = BottomDialogFivePercentCouponDesBinding.inflate(inflater, container, false);
        // Passing this fragment into the binding lets click bindings in the layout call
        // onCloseClick, which dismisses the dialog.
        binding.setDialogFragment(this);
        return binding.getRoot();
    }


    public void onCloseClick(View view) {
        dismiss();
    }

}
