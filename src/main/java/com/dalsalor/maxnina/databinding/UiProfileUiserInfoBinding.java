/*
 * Binds the user-profile edit screen to a UserInfoBean, a ProfileUserInfoUI and an
 * ObservableBoolean, pushing their values into the name, telephone, birth and gender views and
 * pulling typed text back out. Setters and observable callbacks OR bits into mDirtyFlags and
 * request a rebind; executeBindings then snapshots and clears those bits and updates only the
 * views whose inputs changed. Four inverse listeners copy edited text back into the bean fields or
 * the birthdayText observable. Two cached click listeners forward the done and birth clicks to
 * ProfileUserInfoUI and report each click to the analytics aspect.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.personal.userinfo.ProfileUserInfoUI;
import com.dalsalor.maxnina.work.personal.userinfo.domain.UserInfoBean;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UiProfileUiserInfoBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The toolbar carries no binding tag, so mapBindings locates it by id and puts it in slot
        // 13; the constructor casts that slot without clearing a tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 13);
    }

    @NonNull
    public final EditText firstNameEdit;
    @NonNull
    public final EditText lastNameEdit;
    @NonNull
    public final EditText telephoneEdit;
    @NonNull
    public final RadioButton femaleRadio;
    @NonNull
    public final RadioButton maleRadio;
    @NonNull
    public final RadioGroup genderGroup;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView birthText;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView doneText;
    @NonNull
    private final LinearLayout fieldRowOne;
    @NonNull
    private final LinearLayout fieldRowTwo;
    @NonNull
    private final LinearLayout fieldRowThree;
    @NonNull
    private final LinearLayout fieldRowFour;
    /**
     * Inverse half of the two-way first-name binding: on each text change it reads the EditText's
     * text and writes it into mUserInfo.first_name, and drops the edit while no bean is set. It
     * assigns the field directly and sets no dirty bit.
     */
    private android.databinding.InverseBindingListener firstNameInandroidTextAttrChanged1 = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(firstNameEdit);
            com.dalsalor.maxnina.work.personal.userinfo.domain.UserInfoBean userInfo = mUserInfo;

            if ((userInfo != null)) {
                userInfo.first_name = callbackArg_0;
            }
        }
    };
    /**
     * Works like the first-name listener, copying lastNameEdit's text into mUserInfo.last_name.
     */
    private android.databinding.InverseBindingListener lastNameInandroidTextAttrChanged1 = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(lastNameEdit);
            com.dalsalor.maxnina.work.personal.userinfo.domain.UserInfoBean userInfo = mUserInfo;

            if ((userInfo != null)) {
                userInfo.last_name = callbackArg_0;
            }
        }
    };
    /**
     * Copies telephoneEdit's text into mUserInfo.telephone on each change; with a null bean the
     * edit is dropped.
     */
    private android.databinding.InverseBindingListener telephoneandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(telephoneEdit);
            com.dalsalor.maxnina.work.personal.userinfo.domain.UserInfoBean userInfo = mUserInfo;

            if ((userInfo != null)) {
                userInfo.telephone = callbackArg_0;
            }
        }
    };
    /**
     * Writes birthText's text into mProfileUI.birthdayText. When that ObservableField is the one
     * registered as slot 0 in executeBindings, the set call comes back through onFieldChange,
     * marks bit 0x1 and schedules the birth text to be rebound.
     */
    private android.databinding.InverseBindingListener birthandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(birthText);
            ProfileUserInfoUI profileUI = mProfileUI;

            if ((profileUI != null)) {
                ObservableField<String> profileUIBirthdayText = profileUI.birthdayText;

                if ((profileUIBirthdayText != null)) {
                    profileUIBirthdayText.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Pending-work bits: 0x1 birthdayText changed, 0x2 optionsVisible, 0x4 userInfo, 0x8
     * profileUI, 0x10 full invalidate. The bits 0x20/0x40 and 0x80/0x100 are only marked on the
     * local copy inside executeBindings. The initial -1 is replaced by 0x10 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private UserInfoBean mUserInfo;
    /**
     * Cached across passes and re-pointed at the current ProfileUserInfoUI, so a rebind does not
     * allocate a new listener each time; the birth listener below is kept the same way.
     */
    private OnDoneClickListener mProfileUIOnDoneAndroidViewViewOnClickListener;
    @Nullable
    private ProfileUserInfoUI mProfileUI;
    @Nullable
    private ObservableBoolean mOptionsVisible;
    private OnSelectBirthClickListener mProfileUIOnSelectBirthAndroidViewViewOnClickListener;

    /**
     * Resolves the 14 views of the layout by slot index, clears the binding tags on the tagged
     * ones, and marks everything dirty so the first pass fills every view. The 2 passed to super
     * is the number of observable slots this binding watches: 0 for birthdayText and 1 for
     * optionsVisible.
     */
    public UiProfileUiserInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.firstNameEdit = (EditText) bindings[3];
        this.firstNameEdit.setTag(null);
        this.lastNameEdit = (EditText) bindings[5];
        this.lastNameEdit.setTag(null);
        this.telephoneEdit = (EditText) bindings[12];
        this.telephoneEdit.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.doneText = (TextView) bindings[1];
        this.doneText.setTag(null);
        this.fieldRowOne = (LinearLayout) bindings[11];
        this.fieldRowOne.setTag(null);
        this.fieldRowTwo = (LinearLayout) bindings[2];
        this.fieldRowTwo.setTag(null);
        this.fieldRowThree = (LinearLayout) bindings[4];
        this.fieldRowThree.setTag(null);
        this.fieldRowFour = (LinearLayout) bindings[9];
        this.fieldRowFour.setTag(null);
        this.femaleRadio = (RadioButton) bindings[8];
        this.femaleRadio.setTag(null);
        this.maleRadio = (RadioButton) bindings[7];
        this.maleRadio.setTag(null);
        this.genderGroup = (RadioGroup) bindings[6];
        this.genderGroup.setTag(null);
        this.toolbar = (Toolbar) bindings[13];
        this.birthText = (TextView) bindings[10];
        this.birthText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x10, yet every mask tested in executeBindings includes 0x10. One pass
     * therefore rewrites every view and also installs the text watchers, which no other bit
     * triggers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Routes a variable by its BR id to the typed setter: BR.fragment maps to ProfileUserInfoUI
     * and BR.userOptionsVisible to the ObservableBoolean. Any other id returns false, and a value
     * of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.userInfo == variableId) {
            setUserInfo((UserInfoBean) variable);
        }
        else if (BR.fragment == variableId) {
            setProfileUI((ProfileUserInfoUI) variable);
        }
        else if (BR.userOptionsVisible == variableId) {
            setOptionsVisible((ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the bean and marks bit 0x4. The bean itself is not observed, so later edits to its
     * fields reach the views only after this setter or invalidateAll runs again.
     */
    public void setUserInfo(@Nullable UserInfoBean UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }

    /**
     * Marks bit 0x8, which makes the next pass re-point both click listeners and re-register the
     * new ProfileUserInfoUI's birthdayText.
     */
    public void setProfileUI(@Nullable ProfileUserInfoUI ProfileUI) {
        this.mProfileUI = ProfileUI;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    public void setOptionsVisible(@Nullable ObservableBoolean OptionsVisible) {
        // Registers the boolean as observable slot 1 before storing it, so later set calls on it
        // arrive through onFieldChange and mark bit 0x2 again.
        updateRegistration(1, OptionsVisible);
        this.mOptionsVisible = OptionsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userOptionsVisible);
        super.requestRebind();
    }

    /**
     * Dispatches a change from a watched observable by its slot: 0 is birthdayText and 1 is
     * optionsVisible. Any other slot returns false, meaning no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfileUIBirthdayText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeOptionsVisible((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProfileUIBirthdayText(android.databinding.ObservableField<java.lang.String> ProfileUIBirthdayText, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and returns true to request a rebind;
        // a change reported with a specific property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOptionsVisible(android.databinding.ObservableBoolean OptionsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a change that arrives during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gender = null;
        java.lang.String mUserInfoFirstName = null;
        java.lang.String mUserInfoTelephone = null;
        com.dalsalor.maxnina.work.personal.userinfo.domain.UserInfoBean userInfo = mUserInfo;
        com.dalsalor.maxnina.work.personal.userinfo.ProfileUserInfoUI profileUI = mProfileUI;
        java.lang.String profileUIBirthdayTextGet = null;
        java.lang.String mUserInfoLastName = null;
        android.databinding.ObservableBoolean optionsVisible = mOptionsVisible;
        OnDoneClickListener profileUIOnDoneListener = null;
        OnSelectBirthClickListener profileUIOnSelectBirthListener = null;

        // userInfo.gender.equals("1")
        boolean userInfoGenderEqualsN1 = false;
        int visibility = 0;
        // userInfo.gender.equals("0")
        boolean userInfoGenderEqualsN0 = false;
        // userInfo.gender.equals("2")
        boolean userInfoGenderEqualsN2 = false;
        // userInfo.gender is "0" or "2"
        boolean userInfoGenderEqualsN0OrN2 = false;

        // Bean values are read when userInfo changed or on a full invalidate (mask 0x14). With a
        // null bean all four strings stay null, which clears the texts and unchecks both radios.
        if ((dirtyFlags & 0x14L) != 0) {
            if (userInfo != null) {
                gender = userInfo.gender;
                mUserInfoTelephone = userInfo.telephone;
                mUserInfoLastName = userInfo.last_name;
                mUserInfoFirstName = userInfo.first_name;
            }
            if (gender != null) {
                userInfoGenderEqualsN1 = gender.equals("1");
                userInfoGenderEqualsN2 = gender.equals("2");
            }
            // Records on the local flags whether gender was "2". Bit 0x20 (not "2") is what later
            // triggers the "0" comparison, so gender "2" skips it; a null gender leaves both
            // comparisons false and sets 0x20.
            if ((dirtyFlags & 0x14L) != 0) {
                if(userInfoGenderEqualsN2) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Runs when birthdayText, profileUI or everything changed (mask 0x19), but the click
        // listeners are re-pointed only for profileUI or a full invalidate (0x18). With a null
        // profileUI both listener variables stay null, so the later setOnClickListener calls clear
        // the clicks.
        if ((dirtyFlags & 0x19L) != 0) {
            if ((dirtyFlags & 0x18L) != 0 && profileUI != null) {
                if (mProfileUIOnDoneAndroidViewViewOnClickListener == null) {
                    mProfileUIOnDoneAndroidViewViewOnClickListener = new OnDoneClickListener();
                }
                profileUIOnDoneListener = mProfileUIOnDoneAndroidViewViewOnClickListener.setProfileUI(profileUI);
                if (mProfileUIOnSelectBirthAndroidViewViewOnClickListener == null) {
                    mProfileUIOnSelectBirthAndroidViewViewOnClickListener = new OnSelectBirthClickListener();
                }
                profileUIOnSelectBirthListener = mProfileUIOnSelectBirthAndroidViewViewOnClickListener.setProfileUI(profileUI);
            }
            ObservableField<String> profileUIBirthdayText = null;
            if (profileUI != null) {
                profileUIBirthdayText = profileUI.birthdayText;
            }
            // Re-registers observable slot 0 to the current ProfileUserInfoUI's birthdayText, so
            // later changes to it call back into onFieldChange.
            updateRegistration(0, profileUIBirthdayText);
            if (profileUIBirthdayText != null) {
                profileUIBirthdayTextGet = profileUIBirthdayText.get();
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            boolean optionsVisibleGet = false;
            if (optionsVisible != null) {
                optionsVisibleGet = optionsVisible.get();
            }
            // When optionsVisible is true, the four field rows and the gender group are hidden
            // with View.GONE; when it is false or the observable is null, they are shown. Example:
            // get() returning true sets local bit 0x100 and visibility View.GONE.
            if(optionsVisibleGet) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            visibility = optionsVisibleGet ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            if (gender != null) {
                userInfoGenderEqualsN0 = gender.equals("0");
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Male is checked for "0" or "2" and female for "1". Example: for gender "2", N2 is
            // true, so N0OrN2 is true without evaluating "0". For gender "0", N2 is false, bit
            // 0x20 is set and N0 is true. Any other value, such as "3", leaves both radios
            // unchecked.
            userInfoGenderEqualsN0OrN2 = userInfoGenderEqualsN2 ? true : userInfoGenderEqualsN0;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameEdit, mUserInfoFirstName);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameEdit, mUserInfoLastName);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.telephoneEdit, mUserInfoTelephone);

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.femaleRadio, userInfoGenderEqualsN1);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.maleRadio, userInfoGenderEqualsN0OrN2);
        }
        // The inverse listeners are attached only on a full invalidate (0x10), which the
        // constructor triggers. They are set once and stay attached across later partial passes.
        if ((dirtyFlags & 0x10L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstNameInandroidTextAttrChanged1);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastNameInandroidTextAttrChanged1);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.telephoneEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, telephoneandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.birthText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, birthandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.doneText.setOnClickListener(profileUIOnDoneListener);
            this.birthText.setOnClickListener(profileUIOnSelectBirthListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.fieldRowOne.setVisibility(visibility);
            this.fieldRowTwo.setVisibility(visibility);
            this.fieldRowThree.setVisibility(visibility);
            this.fieldRowFour.setVisibility(visibility);
            this.genderGroup.setVisibility(visibility);
        }
        // The birth text is refreshed on a birthdayText, profileUI or full change; a null
        // ProfileUserInfoUI or a null birthdayText sets null text.
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.birthText, profileUIBirthdayTextGet);
        }
    }


    @NonNull
    public static com.dalsalor.maxnina.databinding.UiProfileUiserInfoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag equals this layout's binding tag; any other tag throws
        // RuntimeException naming the tag found.
        if (!"layout/ui_profile_uiser_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.dalsalor.maxnina.databinding.UiProfileUiserInfoBinding(bindingComponent, view);
    }
    /**
     * Forwards done clicks to the ProfileUserInfoUI given through setProfileUI, then reports the
     * click to the analytics aspect. The binding caches one instance and re-points it on each
     * profileUI change.
     */
    public static class OnDoneClickListener implements android.view.View.OnClickListener{
        private static JoinPoint.StaticPart onClickStaticPart = null;
        private ProfileUserInfoUI profileUI;

        static {
            initStaticParts();
        }

        /**
         * Builds, once per class, the static join point that describes onClick; each click wraps
         * it with its target and view argument.
         */
        private static void initStaticParts() {
            Factory factory = new Factory("UiProfileUiserInfoBinding.java", OnDoneClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiProfileUiserInfoBinding$OnClickListenerImpl",
                    "android.view.View", "arg0", "", "void"), 474);
        }

        /**
         * Returns this only for a non-null ProfileUserInfoUI and null otherwise, so the caller can
         * pass the result straight to setOnClickListener and clear the listener.
         */
        public OnDoneClickListener setProfileUI(ProfileUserInfoUI profileUI) {
            this.profileUI = profileUI;
            return profileUI == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, arg0);
            // The analytics report sits in finally, so it is sent even if onDone throws.
            try {
                profileUI.onDone(arg0);
            } finally {
                // report the click to the analytics aspect
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    /**
     * Same structure as OnDoneClickListener, but it forwards birth-field clicks to
     * ProfileUserInfoUI.OnSelectBirth.
     */
    public static class OnSelectBirthClickListener implements android.view.View.OnClickListener{
        private static JoinPoint.StaticPart onClickStaticPart = null;
        private ProfileUserInfoUI profileUI;

        static {
            initStaticParts();
        }

        private static void initStaticParts() {
            Factory factory = new Factory("UiProfileUiserInfoBinding.java", OnSelectBirthClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiProfileUiserInfoBinding$OnClickListenerImpl1",
                    "android.view.View", "arg0", "", "void"), 485);
        }

        /**
         * A null ProfileUserInfoUI yields null, which clears the birth click listener once it is
         * bound.
         */
        public OnSelectBirthClickListener setProfileUI(ProfileUserInfoUI profileUI) {
            this.profileUI = profileUI;
            return profileUI == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, arg0);
            try {
                profileUI.OnSelectBirth(arg0);
            } finally {
                // report the click to the analytics aspect
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }
}
