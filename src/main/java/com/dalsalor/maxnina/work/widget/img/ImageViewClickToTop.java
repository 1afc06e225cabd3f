/*
 * An image button that starts hidden, shows an arrow drawable and places itself at the bottom end
 * of a FrameLayout parent with 16dp margins. setHeight later replaces those margins, so it must
 * run after init has set FrameLayout params. On each tap the wrapper installed by
 * setOnClickListener runs the caller's listener first and then the stored Action, so both fire on
 * one click.
 */
package com.dalsalor.maxnina.work.widget.img;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.Action;
import com.dalsalor.maxnina.tools.AppUtil;

// 点击后返回列表顶部
@SuppressLint("AppCompatCustomView")
public class ImageViewClickToTop extends ImageButton {
    /**
     * Runs after the click listener on every click; while null, only the listener runs.
     */
    private Action action;

    public ImageViewClickToTop(Context context) {
        super(context);
        init();
    }

    public ImageViewClickToTop(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageViewClickToTop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The button starts hidden, so whoever owns it must set it visible.
        setVisibility(GONE);
        int sixteenDp = AppUtil.dpToPx(16f);
        // These are FrameLayout params, so gravity and margins apply only inside a FrameLayout;
        // setHeight casts back to this type.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(sixteenDp, 0, sixteenDp, sixteenDp);

        setBackground(null);
        setImageResource(R.drawable.top_arrow);
        lp.gravity = Gravity.END | Gravity.BOTTOM;

        setLayoutParams(lp);
    }

    public void setHeight(int headHeight) {
        int twelveDp = AppUtil.dpToPx(12f);
        // The bottom margin is headHeight taken as dp, e.g. 60 gives the pixels of 60dp, while the
        // side margins shrink from 16dp to 12dp.
        int sixtyDp = AppUtil.dpToPx((float) headHeight);
        // 设置margin
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        lp.setMargins(twelveDp, 0, twelveDp, sixtyDp);
        setLayoutParams(lp);
    }

    @Override
    public void setOnClickListener(@Nullable final View.OnClickListener listener) {
        // Even a null listener installs this wrapper, so the button becomes clickable and the
        // Action still runs.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                if (action != null) {
                    action.execute();
                }
            }
        });
    }

    public void setAction(Action action) {
        this.action = action;
    }
}
