/*
 * Shows a coupon popup that drops in on a spring. Tapping the image opens login when needed and
 * closes the popup, while the close button goes back with no exit animation.
 */
package com.dalsalor.maxnina.work.home.ui;

import android.support.animation.SpringAnimation;
import android.support.animation.SpringForce;
import android.view.View;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.databinding.CouponHintBinding;
import com.dalsalor.maxnina.tools.ActivityStack;
import com.dalsalor.maxnina.work.login.ui.LoginUI;

public class CouponHintUI extends BaseUI<CouponHintBinding> {

    @Override
    protected void setPortraitOrientation() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_coupon_hint;
    }

    @Override
    public void initViews() {

        binding.imageView.setOnClickListener(v -> {
            // Login opens only when the user is logged out and no LoginUI is already open; the
            // popup finishes either way.
            if (!GlobalStore.loggedInFlag.get() && !ActivityStack.isActivityOpen(LoginUI.class)) {
                LoginUI.launch(baseUi, true);
            }
            baseUi.finish();
        });

        binding.imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        startSpringIn();
    }

    private void startSpringIn() {

        // The rest value 0 is the view's own layout position; a 0.16 damping ratio is far below 1,
        // so the view overshoots and bounces several times.
        SpringForce spring = new SpringForce(0).setDampingRatio(0.16F).setStiffness(SpringForce.STIFFNESS_LOW);
        SpringAnimation anim = new SpringAnimation(binding.rootLayout, SpringAnimation.TRANSLATION_Y).setSpring(spring);

        anim.cancel();
        // Starting 600 px above rest makes the view fall into place.
        anim.setStartValue(-600);
        anim.start();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }
}
