package android.support.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A stand-in for support-dynamic-animation's SpringAnimation (not served), not the real thing. start() moves the
 * view's property from the start value (or where it is) along the spring, frame by frame, and leaves it at the
 * spring's final position; cancel() stops it where it is.
 */
public final class SpringAnimation extends DynamicAnimation<SpringAnimation> {
    /** Distance (px) under which the spring counts as at rest */
    private static final float THRESHOLD = 0.5f;

    private SpringForce spring;
    private ValueAnimator animator;

    public SpringAnimation(View view, ViewProperty property) {
        super(view, property);
    }

    public SpringAnimation setSpring(SpringForce force) {
        spring = force;
        return this;
    }

    @Override
    public void start() {
        if (spring == null) {
            throw new UnsupportedOperationException("Incomplete SpringAnimation: Either final position or a "
                    + "spring force needs to be set.");
        }
        if (animator != null) {
            return;
        }
        final float start = startValueIsSet ? startValue : property.getValue(view);
        // Unlike the real class, which steps the spring each frame until it is at rest, this runs
        // for a precomputed duration and then snaps to the final position.
        final double duration = spring.settleTime(start, THRESHOLD);
        property.setValue(view, start);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration((long) (duration * 1000));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                property.setValue(view, (float) spring.position(start, animation.getAnimatedFraction() * duration));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) {
                    property.setValue(view, spring.getFinalPosition());
                }
                animator = null;
            }
        });
        animator.start();
    }

    @Override
    public void cancel() {
        if (animator != null) {
            animator.cancel();
        }
    }
}
