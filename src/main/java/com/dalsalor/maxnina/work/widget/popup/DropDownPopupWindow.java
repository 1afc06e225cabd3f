/*
 * PopupWindow that, from API 24 on, shows itself at the anchor's bottom edge in screen coordinates
 * and sets its height to the screen space left below; older versions and the offset overload use
 * the plain drop-down.
 */
package com.dalsalor.maxnina.work.widget.popup;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.dalsalor.maxnina.tools.AppUtil;

public class DropDownPopupWindow extends PopupWindow {
    private int[] location;

    public DropDownPopupWindow(Context context) {
        super(context);
    }

    public void dismissPopup() {
        super.dismiss();
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (location == null) {
                location = new int[2];
            }
            anchor.getLocationOnScreen(location);
            // Example: anchor top at 300 and height 100 give y 400; on a 1920 screen the popup is
            // 1520 tall.
            int y = (location[1] + anchor.getHeight());
            setHeight(AppUtil.getScreenHeight() - y);
            super.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, y);
        } else {
            super.showAsDropDown(anchor);
        }

    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
    }
}
