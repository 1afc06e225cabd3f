/*
 * Binds the language-settings layout to a LanguageUI object. The constructor looks up nine views
 * from the inflated root. Setters and observable callbacks set bits in dirtyFlags and request a
 * rebind. executeBindings takes those bits and pushes state into the views: it wires four click
 * listeners to LanguageUI handlers and checks exactly one of three radio buttons based on the
 * observable selectedLanguage value. Each listener delegates the click and then reports it to
 * ViewOnClickListenerAspectj.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.personal.setting.LanguageUI;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.runtime.reflect.Factory;

public class UiLanguageBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.toolbar, 8);
    }

    public UiLanguageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 passed up is the number of observable slots, and slot 0 is what updateRegistration
        // uses to watch selectedLanguage.
        super(bindingComponent, root, 1);
        // Slots 0–7 are views found through their binding tags, which are cleared below once
        // resolved; viewsWithIds puts the toolbar, found by id, in slot 8, and its tag is left
        // alone.
        Object[] bindings = mapBindings(bindingComponent, root, 9,
                includedLayouts, viewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        saveText = (TextView) bindings[1];
        saveText.setTag(null);
        defaultLayout = (FrameLayout) bindings[2];
        defaultLayout.setTag(null);
        defaultRadio = (RadioButton) bindings[3];
        defaultRadio.setTag(null);
        englishLayout = (FrameLayout) bindings[4];
        englishLayout.setTag(null);
        arRadio = (RadioButton) bindings[5];
        arRadio.setTag(null);
        arLayout = (FrameLayout) bindings[6];
        arLayout.setTag(null);
        englishRadio = (RadioButton) bindings[7];
        englishRadio.setTag(null);
        toolbar = (Toolbar) bindings[8];
        setRootTag(root);
        // Schedules the first bind so views reflect the initial (null) language before any setter
        // runs.
        invalidateAll();
    }

    /**
     * Bit 0x1 means selectedLanguage changed, 0x2 means a new LanguageUI was set, and 0x4 means
     * everything is invalid; the initial -1 is replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView saveText;
    @NonNull
    private final FrameLayout defaultLayout;
    @NonNull
    private final RadioButton defaultRadio;
    @NonNull
    private final FrameLayout englishLayout;
    @NonNull
    private final RadioButton arRadio;
    @NonNull
    private final FrameLayout arLayout;
    @NonNull
    private final RadioButton englishRadio;
    @NonNull
    public final Toolbar toolbar;
    @Nullable
    private LanguageUI language;
    private OnEnglishClickListener englishListener;
    private OnDefaultClickListener defaultListener;
    private OnArClickListener arListener;
    private OnSaveClickListener saveListener;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing because 0x4 falls inside both masks used in
            // executeBindings, so it alone refreshes listeners and radios.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any unconsumed bit counts as pending, including a bare 0x1 from the observable.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the BR.fragment id is accepted, and the value must be a LanguageUI or the cast
        // throws; any other id returns false so callers know it was ignored.
        if (BR.fragment == variableId) {
            setLanguage((LanguageUI) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLanguage(@Nullable LanguageUI language) {
        // The field is written outside the lock; only the bit update is synchronized, and
        // executeBindings reads the field after its own locked snapshot.
        this.language = language;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding first, then schedules the rebind that applies bit
        // 0x2.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so other slot ids return false and cause no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onModeChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onModeChanged(ObservableInt Mode, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableInt.set sends) marks the radios
        // dirty; other field ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so changes that arrive while views are
        // updated set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LanguageUI language = this.language;
        int languageMode = 0;
        OnEnglishClickListener languageOnEnglishClickListener = null;
        OnDefaultClickListener languageOnDefaultClickListener = null;
        OnArClickListener languageOnArClickListener = null;
        OnSaveClickListener languageOnSaveClickListener = null;
        boolean languageMode0 = false;
        boolean languageMode1 = false;
        boolean languageMode2 = false;
        ObservableInt Mode = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Listeners are rebuilt only when the LanguageUI itself changed or all were
            // invalidated; with a null language all four stay null, so the views below get null
            // click listeners.
            if (((dirtyFlags & 0x6L) != 0) && language != null) {
                // Each listener object is created once and reused; only its LanguageUI reference
                // is swapped.
                if (englishListener == null) {
                    englishListener = new OnEnglishClickListener();
                }
                languageOnEnglishClickListener = englishListener.setLanguage(language);
                if (defaultListener == null) {
                    defaultListener = new OnDefaultClickListener();
                }
                languageOnDefaultClickListener = defaultListener.setLanguage(language);
                if (arListener == null) {
                    arListener = new OnArClickListener();
                }
                languageOnArClickListener = arListener.setLanguage(language);
                if (saveListener == null) {
                    saveListener = new OnSaveClickListener();
                }
                languageOnSaveClickListener = saveListener.setLanguage(language);
            }

            if ((dirtyFlags & 0x7L) != 0) {
                Mode = (language != null) ? language.selectedLanguage : null;
            }
            // Re-points slot 0 at the current observable so later changes reach onFieldChange; a
            // null Mode leaves nothing watched.
            updateRegistration(0, Mode);

            // A null language or observable reads as 0, which checks the default radio.
            languageMode = ((Mode != null) ? Mode.get() : 0);

            // For example, mode 2 gives false, false, true, so only englishRadio is checked; a
            // value outside 0–2 leaves all three unchecked.
            languageMode0 = (languageMode) == (0);
            languageMode1 = (languageMode) == (1);
            languageMode2 = (languageMode) == (2);
        }
        // A change that sets only bit 0x1 skips this block, so click listeners are not reassigned
        // when only the selection moves.
        if ((dirtyFlags & 0x6L) != 0) {
            this.saveText.setOnClickListener(languageOnSaveClickListener);
            this.defaultLayout.setOnClickListener(languageOnDefaultClickListener);
            this.englishLayout.setOnClickListener(languageOnEnglishClickListener);
            this.arLayout.setOnClickListener(languageOnArClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.defaultRadio, languageMode0);
            CompoundButtonBindingAdapter.setChecked(this.arRadio, languageMode1);
            CompoundButtonBindingAdapter.setChecked(this.englishRadio, languageMode2);
        }
    }

    /**
     * Forwards clicks to LanguageUI.onEnglishClick; the other three listener classes follow the
     * same pattern with a different handler.
     */
    public static class OnEnglishClickListener implements View.OnClickListener {
        // join point reported to the click-tracking aspect
        private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;
        private LanguageUI language;

        @Override
        public void onClick(View arg0) {
            // Combines the shared static join point with this listener and the clicked view for
            // the aspect call.
            final org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(this.joinPoint, this, this, arg0);
            try {
                this.language.onEnglishClick(arg0);
            } finally {
                // In finally, so the click is reported even if the handler throws.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }

        public OnEnglishClickListener setLanguage(LanguageUI value) {
            this.language = value;
            // Returning null for a null value lets the caller set a null listener directly.
            return (value == null) ? null : this;
        }

        static {
            ajc$preClinit();
        }

        /**
         * Runs once at class initialization to build the static join point that every onClick of
         * this class reuses.
         */
        private static void ajc$preClinit() {
            Factory factory = new Factory("UiLanguageBinding.java", OnEnglishClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiLanguageBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 217);
        }
    }

    /**
     * Delegates to LanguageUI.onDefaultClick and reports the click the same way as the English
     * listener.
     */
    public static class OnDefaultClickListener implements View.OnClickListener {
        // join point reported to the click-tracking aspect
        private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;
        private LanguageUI language;

        @Override
        public void onClick(View arg0) {
            final org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(this.joinPoint, this, this, arg0);
            try {
                this.language.onDefaultClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }

        public OnDefaultClickListener setLanguage(LanguageUI value) {
            this.language = value;
            return (value == null) ? null : this;
        }

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("UiLanguageBinding.java", OnDefaultClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiLanguageBinding$OnClickListenerImpl1", "android.view.View", "arg0", "", "void"), 228);
        }
    }

    /**
     * Delegates to LanguageUI.onArClick; this is attached to arLayout, whose radio is checked for
     * mode 1.
     */
    public static class OnArClickListener implements View.OnClickListener {
        // join point reported to the click-tracking aspect
        private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;
        private LanguageUI language;

        @Override
        public void onClick(View arg0) {
            final org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(this.joinPoint, this, this, arg0);
            try {
                this.language.onArClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }

        public OnArClickListener setLanguage(LanguageUI value) {
            this.language = value;
            return (value == null) ? null : this;
        }

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("UiLanguageBinding.java", OnArClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiLanguageBinding$OnClickListenerImpl2", "android.view.View", "arg0", "", "void"), 239);
        }
    }

    /**
     * Delegates to LanguageUI.onSaveClick and is attached to the save TextView.
     */
    public static class OnSaveClickListener implements View.OnClickListener {
        // join point reported to the click-tracking aspect
        private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;
        private LanguageUI language;

        @Override
        public void onClick(View arg0) {
            final org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(this.joinPoint, this, this, arg0);
            try {
                this.language.onSaveClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }

        public OnSaveClickListener setLanguage(LanguageUI value) {
            this.language = value;
            return (value == null) ? null : this;
        }

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("UiLanguageBinding.java", OnSaveClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiLanguageBinding$OnClickListenerImpl3", "android.view.View", "arg0", "", "void"), 250);
        }
    }


    @NonNull
    public static UiLanguageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout's binding tag; any other tag, including null, throws
        // before the constructor runs.
        if (!"layout/ui_language_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UiLanguageBinding(bindingComponent, view);
    }
}
