package android.support.animation;

import android.view.View;

/**
 * A stand-in for support-dynamic-animation's DynamicAnimation (not served), not the real thing: the base of
 * SpringAnimation with the view property it animates and the start value.
 */
public abstract class DynamicAnimation<T extends DynamicAnimation<T>> {

    /** A float property of a view that an animation moves. */
    public abstract static class ViewProperty {
        public abstract float getValue(View view);

        public abstract void setValue(View view, float value);
    }

    /**
     * This is the only property in the stub; the real class also has TRANSLATION_X, SCALE_X, ALPHA
     * and others.
     */
    public static final ViewProperty TRANSLATION_Y = new ViewProperty() {
        @Override
        public float getValue(View view) {
            return view.getTranslationY();
        }

        @Override
        public void setValue(View view, float value) {
            view.setTranslationY(value);
        }
    };

    final View view;
    final ViewProperty property;
    float startValue;
    boolean startValueIsSet;

    DynamicAnimation(View view, ViewProperty property) {
        this.view = view;
        this.property = property;
    }

    @SuppressWarnings("unchecked")
    public T setStartValue(float startValue) {
        this.startValue = startValue;
        startValueIsSet = true;
        return (T) this;
    }

    public abstract void start();

    public abstract void cancel();
}
