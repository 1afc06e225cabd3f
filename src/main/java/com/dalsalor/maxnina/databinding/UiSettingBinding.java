/*
 * Binds the settings screen layout to a SettingUI object and to the global login flag. The
 * constructor pulls eighteen views out of the inflated layout, creates five id-numbered click
 * callbacks and marks everything dirty. Setters and observable change callbacks OR bits into
 * dirtyFlags; executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed. Clicks reach the screen two ways. Eight static listener classes forward to named
 * SettingUI methods and report each click to an AspectJ aspect. Five views route through
 * _internalCallbackOnClick to openPolicyPage with a fixed argument.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.work.personal.setting.SettingUI;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Implementing the callback Listener lets each numbered OnClickListener made in the constructor
 * call back into _internalCallbackOnClick with its own source id.
 */
public class UiSettingBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These views are found by resource id rather than by binding tag, and each id is mapped
        // to a slot in the bindings array; for example R.id.tv1 lands in slot 17, which the
        // constructor casts to tvTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.tv_cache_size, 16);
        sViewsWithIds.put(R.id.tv1, 17);
    }

    @NonNull
    private final TextView tvAbout;
    @NonNull
    public final TextView tvCacheSize;
    @NonNull
    private final TextView tvCheckUpdate;
    @NonNull
    public final TextView tvClearCache;
    @NonNull
    private final TextView tvEditProfile;
    @NonNull
    private final TextView tvRateApp;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;
    /**
     * Bit meanings: 0x1 currencyText changed, 0x2 GlobalStore.loggedInFlag changed, 0x4
     * showChangePassword changed, 0x8 settingUI replaced, 0x10 full refresh. The -1 start value is
     * overwritten when the constructor calls invalidateAll, and every read or write happens under
     * synchronized(this).
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout llContainer;
    @NonNull
    private final TextView tvCurrencyValue;
    @NonNull
    private final TextView tvContactUs;
    @NonNull
    private final TextView tvChangePwd;
    @NonNull
    private final TextView tvLanguageChange;
    @NonNull
    private final TextView tvCurrencyHint;
    @NonNull
    private final TextView tvLanguageHint;
    /**
     * The five callback listeners are built once in the constructor and attached only on a full
     * refresh; each carries the source id that _internalCallbackOnClick switches on.
     */
    @Nullable
    private final OnClickListener contactListener;
    @Nullable
    private final OnClickListener feedbackListener;
    @Nullable
    private final OnClickListener languageListener;
    @NonNull
    private final RelativeLayout rlClearCache;
    @NonNull
    private final RelativeLayout rlCurrency;
    @Nullable
    private final OnClickListener clearCacheListener;
    @Nullable
    private final OnClickListener aboutListener;
    /**
     * Listener instances are created lazily and cached across passes; executeBindings only points
     * them at the current SettingUI instead of allocating new ones.
     */
    private CurrencyClickListener currencyClickListener;
    private TvEditProfileInfoClickListener tvEditProfileInfoClickListener;
    private ChangePwdClickListener changePwdClickListener;
    private ClearCacheClickListener clearCacheClickListener;
    private LogoutClickListener logoutClickListener;
    private LanguageChangeClickListener languageChangeClickListener;
    private ContactUsClickListener contactUsClickListener;
    private RateAppClickListener rateAppClickListener;
    /**
     * Set through setSettingUI or through setVariable with BR.fragment. While it is null, the
     * views bound to the eight listener classes get no click listener, and the id-based callbacks
     * do nothing.
     */
    @Nullable
    private SettingUI settingUI;
    @NonNull
    private final Button btnLogout;

    public UiSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots, matching local ids 0 to 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // 18 is the slot count: slots 0 to 14 are views tagged in the layout, and 15 to 17 come
        // from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        llContainer = ((LinearLayout) bindings[0]);
        // Clearing the tag removes the binding marker from each tagged view. Views looked up by id
        // (tvCacheSize, toolbar, tvTitle) are left untouched.
        llContainer.setTag(null);
        this.tvAbout = ((TextView) bindings[9]);
        this.tvAbout.setTag(null);
        this.tvCacheSize = ((TextView) bindings[16]);
        this.tvCheckUpdate = ((TextView) bindings[8]);
        this.tvCheckUpdate.setTag(null);
        this.tvClearCache = ((TextView) bindings[6]);
        this.tvClearCache.setTag(null);
        this.tvContactUs = ((TextView) bindings[10]);
        this.tvContactUs.setTag(null);
        this.tvCurrencyValue = ((TextView) bindings[4]);
        this.tvCurrencyValue.setTag(null);
        this.tvEditProfile = ((TextView) bindings[1]);
        this.tvEditProfile.setTag(null);
        this.tvLanguageHint = ((TextView) bindings[11]);
        this.tvLanguageHint.setTag(null);
        this.tvRateApp = ((TextView) bindings[12]);
        this.tvRateApp.setTag(null);
        this.toolbar = ((Toolbar) bindings[15]);
        this.tvTitle = ((TextView) bindings[17]);
        this.rlClearCache = ((RelativeLayout) bindings[13]);
        this.rlClearCache.setTag(null);
        btnLogout = ((Button) bindings[14]);
        btnLogout.setTag(null);
        this.tvChangePwd = ((TextView) bindings[5]);
        this.tvChangePwd.setTag(null);
        this.tvCurrencyHint = ((TextView) bindings[7]);
        this.tvCurrencyHint.setTag(null);
        this.rlCurrency = ((RelativeLayout) bindings[3]);
        this.rlCurrency.setTag(null);
        tvLanguageChange = ((TextView) bindings[2]);
        tvLanguageChange.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Source ids 1 to 5 select the case in _internalCallbackOnClick; for example
        // contactListener carries 5, so a click on the view it is attached to calls
        // openPolicyPage(1).
        contactListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        feedbackListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        languageListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        clearCacheListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        aboutListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first pass attaches all listeners and reads all
        // observables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough because every mask tested in executeBindings
            // includes 0x10, so any pending partial bits would add nothing.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setSettingUI((SettingUI) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSettingUI(@Nullable SettingUI settingUI) {
        // The field is written before the flag is raised, so a pass triggered by that flag sees
        // the new object. Bit 0x8 makes the next pass redo listeners, currency text and password
        // visibility. It does not redo the login-dependent visibility, whose mask 0x12 excludes
        // 0x8.
        this.settingUI = settingUI;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStringField((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeCurrencyFlag((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeChangePwdFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStringField(ObservableField<String> observableField, int fieldId) {
        // Only whole-object notifications (BR._all) count; other property ids on the same
        // observable are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Follows the same rule as onChangeStringField, raising bit 0x2 for the login flag.
     */
    private boolean onChangeCurrencyFlag(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Follows the same rule, raising bit 0x4 for the change-password flag.
     */
    private boolean onChangeChangePwdFlag(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A change that arrives during the pass
        // then sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> currencyText = null;
        String currencyTextString = null;
        int btnLogoutVISIBLEViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean changePwdFlag = null;
        int tvChangePwdANDTVVISIBLEGONE = 0;
        android.databinding.ObservableBoolean loggedInFlag = null;
        TvEditProfileInfoClickListener tvEditProfileInfoClickListenerValue = null;
        CurrencyClickListener currencyClickListenerValue = null;
        ChangePwdClickListener changePwdClickListenerValue = null;
        ClearCacheClickListener clearCacheClickListenerValue = null;
        SettingUI settingUI = this.settingUI;
        LogoutClickListener logoutClickListenerValue = null;
        LanguageChangeClickListener languageChangeClickListenerValue = null;
        ContactUsClickListener contactUsClickListenerValue = null;
        RateAppClickListener rateAppClickListenerValue = null;
        int loggedInFlagANDLoggedInFlagVISIBLEViewGONE = 0;
        boolean changePwdFlagGetV = false;
        boolean loggedInFlagGetV = false;


        // 0x1d is the union of the SettingUI-dependent masks 0x18, 0x19 and 0x1c. Example: after
        // setSettingUI alone the flags are 0x8. 0x8 & 0x1d is nonzero, so this block runs, while
        // 0x8 & 0x12 is zero, so the login block below is skipped.
        if ((dirtyFlags & 0x1dL) != 0) {


            // When settingUI is null, every listener value stays null, and the block at the end
            // clears the click listeners on those eight views.
            if ((dirtyFlags & 0x18L) != 0 && settingUI != null) {

                if (currencyClickListener == null) {
                    currencyClickListener = new CurrencyClickListener();
                }
                // For a non-null argument setSettingUI returns the same instance, so the cached
                // listener is reused and only its target changes.
                currencyClickListenerValue = currencyClickListener.setSettingUI(settingUI);

                if (tvEditProfileInfoClickListener == null) {
                    tvEditProfileInfoClickListener = new TvEditProfileInfoClickListener();
                }
                tvEditProfileInfoClickListenerValue = tvEditProfileInfoClickListener.setSettingUI(settingUI);

                if (changePwdClickListener == null) {
                    changePwdClickListener = new ChangePwdClickListener();
                }
                changePwdClickListenerValue = changePwdClickListener.setSettingUI(settingUI);

                if (clearCacheClickListener == null) {
                    clearCacheClickListener = new ClearCacheClickListener();
                }
                clearCacheClickListenerValue = clearCacheClickListener.setSettingUI(settingUI);

                if (logoutClickListener == null) {
                    logoutClickListener = new LogoutClickListener();
                }
                logoutClickListenerValue = logoutClickListener.setSettingUI(settingUI);

                if (languageChangeClickListener == null) {
                    languageChangeClickListener = new LanguageChangeClickListener();
                }
                languageChangeClickListenerValue = languageChangeClickListener.setSettingUI(settingUI);

                if (contactUsClickListener == null) {
                    contactUsClickListener = new ContactUsClickListener();
                }
                contactUsClickListenerValue = contactUsClickListener.setSettingUI(settingUI);

                if (rateAppClickListener == null) {
                    rateAppClickListener = new RateAppClickListener();
                }
                rateAppClickListenerValue = rateAppClickListener.setSettingUI(settingUI);
            }


            if ((dirtyFlags & 0x19L) != 0) {


                    if (settingUI != null) {
                        // read settingUI.currencyText
                        currencyText = settingUI.currencyText;
                    }
                // Slot 0 is re-registered on every pass so the binding follows whichever field
                // object settingUI holds now. If settingUI or its field is null, the text ends up
                // null.
                updateRegistration(0, currencyText);


                if (currencyText != null) {
                    // read settingUI.currencyText.get()
                    currencyTextString = currencyText.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (settingUI != null) {
                        // read settingUI.showChangePassword
                        changePwdFlag = settingUI.showChangePassword;
                    }
                // Slot 2 watches showChangePassword. A null flag reads as false, which gives
                // View.GONE below.
                updateRegistration(2, changePwdFlag);


                if (changePwdFlag != null) {
                    // read settingUI.showChangePassword.get()
                    changePwdFlagGetV = changePwdFlag.get();
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(changePwdFlagGetV) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read settingUI.showChangePassword.get() ? View.VISIBLE : View.GONE
                    tvChangePwdANDTVVISIBLEGONE = ((changePwdFlagGetV) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Login state comes from the static GlobalStore.loggedInFlag rather than from settingUI,
        // so this block depends only on bits 0x2 and 0x10 and still runs while settingUI is null.
        if ((dirtyFlags & 0x12L) != 0) {

                if (GlobalStore.loggedInFlag != null) {
                    // read GlobalStore.loggedInFlag
                    loggedInFlag = GlobalStore.loggedInFlag;
                }
            updateRegistration(1, loggedInFlag);


            // A null or false flag hides both the edit-profile entry and the logout button with
            // View.GONE.
            if (loggedInFlag != null) {
                // read GlobalStore.loggedInFlag.get()
                loggedInFlagGetV = loggedInFlag.get();
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(loggedInFlagGetV) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read GlobalStore.loggedInFlag.get() ? View.VISIBLE : View.GONE
                loggedInFlagANDLoggedInFlagVISIBLEViewGONE = ((loggedInFlagGetV) ? (View.VISIBLE) : (View.GONE));
                // read GlobalStore.loggedInFlag.get() ? View.VISIBLE : View.GONE
                btnLogoutVISIBLEViewVISIBLEViewGONE = ((loggedInFlagGetV) ? (View.VISIBLE) : (View.GONE));
        }
        // The eight listener values are null when settingUI is null, so a new null SettingUI
        // detaches them all.
        if ((dirtyFlags & 0x18L) != 0) {

            this.tvEditProfile.setOnClickListener(tvEditProfileInfoClickListenerValue);
            this.tvContactUs.setOnClickListener(contactUsClickListenerValue);
            this.tvRateApp.setOnClickListener(rateAppClickListenerValue);
            this.rlClearCache.setOnClickListener(clearCacheClickListenerValue);
            this.btnLogout.setOnClickListener(logoutClickListenerValue);
            this.tvLanguageChange.setOnClickListener(languageChangeClickListenerValue);
            this.rlCurrency.setOnClickListener(currencyClickListenerValue);
            this.tvChangePwd.setOnClickListener(changePwdClickListenerValue);
        }
        // These callbacks never change, so they are attached only on a full refresh. Traced ids:
        // tvLanguageHint gets 5 and openPolicyPage(1), tvCurrencyHint gets 2 and 2, tvCheckUpdate
        // gets 3 and 5, tvAbout gets 4 and 4, tvClearCache gets 1 and 3.
        if ((dirtyFlags & 0x10L) != 0) {

            this.tvLanguageHint.setOnClickListener(contactListener);
            this.tvCurrencyHint.setOnClickListener(aboutListener);
            this.tvCheckUpdate.setOnClickListener(feedbackListener);
            this.tvAbout.setOnClickListener(languageListener);
            this.tvClearCache.setOnClickListener(clearCacheListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.tvCurrencyValue, currencyTextString);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.tvChangePwd.setVisibility(tvChangePwdANDTVVISIBLEGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.tvEditProfile.setVisibility(loggedInFlagANDLoggedInFlagVISIBLEViewGONE);
            this.btnLogout.setVisibility(btnLogoutVISIBLEViewVISIBLEViewGONE);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        SettingUI settingUI = this.settingUI;
        // settingUI != null
        boolean settingUIJavaLangObjectNull = false;


        // settingUI is read once into a local so every case works on one snapshot. Each case calls
        // openPolicyPage with a fixed argument only when that snapshot is non-null, so clicks made
        // before a SettingUI is set do nothing. An unmatched sourceId makes no call.
        switch (sourceId) {
            // Id 1 belongs to clearCacheListener, attached to tvClearCache.
            case 1: {
                // settingUI != null
                settingUIJavaLangObjectNull = (settingUI) != (null);
                // settingUI.openPolicyPage(3)
                if (settingUIJavaLangObjectNull) {


                    settingUI.openPolicyPage(3);
                }
                break;
            }
            // Id 2 belongs to aboutListener, attached to tvCurrencyHint.
            case 2: {
                // settingUI != null
                settingUIJavaLangObjectNull = (settingUI) != (null);
                // settingUI.openPolicyPage(2)
                if (settingUIJavaLangObjectNull) {


                    settingUI.openPolicyPage(2);
                }
                break;
            }
            // Id 3 belongs to feedbackListener, attached to tvCheckUpdate.
            case 3: {
                // settingUI != null
                settingUIJavaLangObjectNull = (settingUI) != (null);
                // settingUI.openPolicyPage(5)
                if (settingUIJavaLangObjectNull) {


                    settingUI.openPolicyPage(5);
                }
                break;
            }
            // Id 4 belongs to languageListener, attached to tvAbout.
            case 4: {
                // settingUI != null
                settingUIJavaLangObjectNull = (settingUI) != (null);
                // settingUI.openPolicyPage(4)
                if (settingUIJavaLangObjectNull) {


                    settingUI.openPolicyPage(4);
                }
                break;
            }
            // Id 5 belongs to contactListener, attached to tvLanguageHint.
            case 5: {
                // settingUI != null
                settingUIJavaLangObjectNull = (settingUI) != (null);
                // settingUI.openPolicyPage(1)
                if (settingUIJavaLangObjectNull) {


                    settingUI.openPolicyPage(1);
                }
                break;
            }
        }
    }

    @NonNull
    public static UiSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout tag. Any other tag, including null, throws
        // RuntimeException before any binding is built.
        if (!"layout/ui_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UiSettingBinding(bindingComponent, view);
    }

    /**
     * Forwards clicks on tvRateApp to SettingUI.rateApp and then reports the click to
     * ViewOnClickListenerAspectj. One cached instance serves each binding.
     */
    public static class RateAppClickListener implements OnClickListener {
        private static JoinPoint.StaticPart joinPoint = null;

        static {
            // The static join-point part is built once per class, when the class is first loaded,
            // and shared by every click.
            initJoinPoint();
        }

        private SettingUI settingUI;

        private static void initJoinPoint() {
            Factory factory = new Factory("UiSettingBinding.java", RateAppClickListener.class);
            // This signature and position are what the aspect receives as the static description
            // of onClick; makeJP pairs them with the listener and the clicked view on each click.
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiSettingBinding$OnClickListenerImpl7", "android.view.View", "arg0", "", "void"), 452);
        }

        /**
         * Returning null for a null value lets callers attach the result directly and end up with
         * no listener.
         */
        public RateAppClickListener setSettingUI(SettingUI value) {
            this.settingUI = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            JoinPoint joinPoint1 = Factory.makeJP(joinPoint, this, this, arg0);
            try {
                settingUI.rateApp(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint1);
            }
        }
    }

    /**
     * Forwards clicks on tvContactUs to onContactUsClick, with the same join-point reporting.
     */
    public static class ContactUsClickListener implements OnClickListener {
        private static JoinPoint.StaticPart joinPoint = null;

        static {
            initJoinPoint();
        }

        private SettingUI settingUI;

        private static void initJoinPoint() {
            Factory factory = new Factory("UiSettingBinding.java", ContactUsClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiSettingBinding$OnClickListenerImpl6", "android.view.View", "arg0", "", "void"), 441);
        }

        /**
         * Returns this for a non-null target and null otherwise.
         */
        public ContactUsClickListener setSettingUI(SettingUI value) {
            this.settingUI = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            JoinPoint joinPoint1 = Factory.makeJP(joinPoint, this, this, arg0);
            try {
                settingUI.onContactUsClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint1);
            }
        }
    }

    /**
     * Forwards clicks on tvLanguageChange to onLanguageChangeClick.
     */
    public static class LanguageChangeClickListener implements OnClickListener {
        private static JoinPoint.StaticPart joinPoint = null;

        static {
            initJoinPoint();
        }

        private SettingUI settingUI;

        private static void initJoinPoint() {
            Factory factory = new Factory("UiSettingBinding.java", LanguageChangeClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiSettingBinding$OnClickListenerImpl5", "android.view.View", "arg0", "", "void"), 430);
        }

        /**
         * Returns null for a null value, so the view gets no listener.
         */
        public LanguageChangeClickListener setSettingUI(SettingUI value) {
            this.settingUI = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            JoinPoint joinPoint1 = Factory.makeJP(joinPoint, this, this, arg0);
            try {
                settingUI.onLanguageChangeClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint1);
            }
        }
    }

    /**
     * Forwards clicks on btnLogout, which is visible only while GlobalStore.loggedInFlag is true.
     */
    public static class LogoutClickListener implements OnClickListener {
        private static JoinPoint.StaticPart joinPoint = null;

        static {
            initJoinPoint();
        }

        private SettingUI settingUI;

        private static void initJoinPoint() {
            Factory factory = new Factory("UiSettingBinding.java", LogoutClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiSettingBinding$OnClickListenerImpl4", "android.view.View", "arg0", "", "void"), 419);
        }

        /**
         * The caller attaches the returned instance only for a non-null target.
         */
        public LogoutClickListener setSettingUI(SettingUI value) {
            this.settingUI = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            JoinPoint joinPoint1 = Factory.makeJP(joinPoint, this, this, arg0);
            try {
                settingUI.onLogoutClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint1);
            }
        }
    }

    /**
     * Serves the rlClearCache row. This is separate from tvClearCache, which goes through callback
     * id 1.
     */
    public static class ClearCacheClickListener implements OnClickListener {
        private static JoinPoint.StaticPart joinPoint = null;

        static {
            initJoinPoint();
        }

        private SettingUI settingUI;

        private static void initJoinPoint() {
            Factory factory = new Factory("UiSettingBinding.java", ClearCacheClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiSettingBinding$OnClickListenerImpl3", "android.view.View", "arg0", "", "void"), 408);
        }

        /**
         * Swaps the target and returns this, or null for null.
         */
        public ClearCacheClickListener setSettingUI(SettingUI value) {
            this.settingUI = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            JoinPoint joinPoint1 = Factory.makeJP(joinPoint, this, this, arg0);
            try {
                settingUI.clearCache(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint1);
            }
        }
    }

    /**
     * Serves tvChangePwd, which is shown only while showChangePassword is true.
     */
    public static class ChangePwdClickListener implements OnClickListener {
        private static JoinPoint.StaticPart joinPoint = null;

        static {
            initJoinPoint();
        }

        private SettingUI settingUI;

        private static void initJoinPoint() {
            Factory factory = new Factory("UiSettingBinding.java", ChangePwdClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiSettingBinding$OnClickListenerImpl2", "android.view.View", "arg0", "", "void"), 397);
        }

        /**
         * Returning null here leaves tvChangePwd without a listener.
         */
        public ChangePwdClickListener setSettingUI(SettingUI value) {
            this.settingUI = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            JoinPoint joinPoint1 = Factory.makeJP(joinPoint, this, this, arg0);
            try {
                settingUI.onChangePwdClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint1);
            }
        }
    }

    /**
     * Serves tvEditProfile, whose visibility follows GlobalStore.loggedInFlag.
     */
    public static class TvEditProfileInfoClickListener implements OnClickListener {
        private static JoinPoint.StaticPart joinPoint = null;

        static {
            initJoinPoint();
        }

        private SettingUI settingUI;

        private static void initJoinPoint() {
            Factory factory = new Factory("UiSettingBinding.java", TvEditProfileInfoClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiSettingBinding$OnClickListenerImpl1", "android.view.View", "arg0", "", "void"), 386);
        }

        /**
         * Swaps the target; null in gives null out.
         */
        public TvEditProfileInfoClickListener setSettingUI(SettingUI value) {
            this.settingUI = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            JoinPoint joinPoint1 = Factory.makeJP(joinPoint, this, this, arg0);
            try {
                settingUI.onTvEditProfileInfoClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint1);
            }
        }
    }
    /**
     * Serves the rlCurrency row, whose value text comes from SettingUI.currencyText.
     */
    public static class CurrencyClickListener implements OnClickListener {
        private static JoinPoint.StaticPart joinPoint = null;

        static {
            initJoinPoint();
        }

        private SettingUI settingUI;

        private static void initJoinPoint() {
            Factory factory = new Factory("UiSettingBinding.java", CurrencyClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiSettingBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 375);
        }

        /**
         * Swaps the target and returns this, or null for a null value.
         */
        public CurrencyClickListener setSettingUI(SettingUI value) {
            this.settingUI = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            JoinPoint joinPoint1 = Factory.makeJP(joinPoint, this, this, arg0);
            try {
                settingUI.onCurrencyClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint1);
            }
        }
    }
}
