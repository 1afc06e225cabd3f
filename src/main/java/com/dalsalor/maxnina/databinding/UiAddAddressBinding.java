/*
 * Binds an address-entry form layout to two variables: an AddressInfoBean that holds the address
 * values and an AddressFormState that holds mode flags and a click listener. Setters and
 * observable callbacks only set bits in a long dirty mask and request a rebind. executeBindings
 * later snapshots and clears the masks, reads only the values whose bits are set, derives texts,
 * hints, visibilities and listeners, and writes them to the views. Sixteen observable slots (ids 0
 * to 15) are each mapped to bit 1 << id, while 0x10000, 0x20000 and 0x40000 mark a new
 * addressInfo, a new viewModel and a full invalidation. Typed text flows back into the bean
 * through InverseBindingListener fields, and clicks reach the form state's listener through seven
 * small OnClickListener classes that also report each click to an AspectJ click hook.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.maxnina.base.adapter2.TextViewBinder;
import com.dalsalor.maxnina.work.personal.address.AddressFormState;
import com.dalsalor.maxnina.work.personal.address.domain.AddressInfoBean;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * View references are fixed at construction, and only the two variables and the dirty masks change
 * afterwards. Outside executeBindings, every write to the masks happens under synchronized(this),
 * so setters and observable callbacks may arrive from any thread without losing bits.
 */
public class UiAddAddressBinding extends ViewDataBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views found by resource id to their slot in the views array that mapBindings fills.
     * Slots 47 to 57 come from this table; the constructor reads all lower slots from views
     * located through binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each slot here must match the index the constructor casts, for example toolbar at 47 and
        // ivLocationSelect at 57. Changing one side without the other casts the wrong view or
        // throws ClassCastException.
        sViewsWithIds.put(com.dalsalor.maxnina.R.id.toolbar, 47);
        sViewsWithIds.put(com.dalsalor.maxnina.R.id.et_seize_focus, 48);
        sViewsWithIds.put(com.dalsalor.maxnina.R.id.scl_cover, 49);
        sViewsWithIds.put(com.dalsalor.maxnina.R.id.tv_item_title_region, 50);
        sViewsWithIds.put(com.dalsalor.maxnina.R.id.tv_item_title_city, 51);
        sViewsWithIds.put(com.dalsalor.maxnina.R.id.iv_district_select, 52);
        sViewsWithIds.put(com.dalsalor.maxnina.R.id.tv_num1_title, 53);
        sViewsWithIds.put(com.dalsalor.maxnina.R.id.v_vertical_line, 54);
        sViewsWithIds.put(com.dalsalor.maxnina.R.id.tv_num2_title, 55);
        sViewsWithIds.put(com.dalsalor.maxnina.R.id.v_vertical_line2, 56);
        sViewsWithIds.put(com.dalsalor.maxnina.R.id.iv_location_select, 57);
    }
    // views
    @NonNull
    public final android.widget.EditText etApartment;
    @NonNull
    public final android.widget.EditText etCity;
    @NonNull
    public final android.widget.EditText etFirstName;
    @NonNull
    public final android.widget.EditText etLastName;
    @NonNull
    public final android.widget.EditText etMiddleName;
    @NonNull
    public final android.widget.EditText etNationId;
    @NonNull
    public final android.widget.EditText etPostCode;
    @NonNull
    public final android.widget.EditText etRegion;
    /**
     * Located by id in slot 48 and bound to no value, so executeBindings never writes to it and
     * its tag is left as inflated.
     */
    @NonNull
    public final android.widget.EditText etSeizeFocus;
    @NonNull
    public final android.widget.EditText etStandbyTel;
    @NonNull
    public final android.widget.EditText etStreet2;
    @NonNull
    public final android.widget.EditText etStreetName;
    @NonNull
    public final android.widget.EditText etTaxNumber;
    @NonNull
    public final android.widget.EditText etTelephone;
    @NonNull
    public final android.widget.ImageView ivClearCity;
    /**
     * Private because the only thing done with it is attaching the listener that forwards to
     * showProvideDialog.
     */
    @NonNull
    private final android.widget.ImageView ivClearStreet;
    @NonNull
    public final android.widget.ImageView ivDistrictSelect;
    @NonNull
    public final android.widget.ImageView ivLocationSelect;
    @NonNull
    public final android.widget.ImageView ivRegionArrow;
    /**
     * Root of the layout in slot 0; the constructor later stores this binding on it through
     * setRootTag.
     */
    @NonNull
    private final android.widget.LinearLayout llAddressRoot;
    @NonNull
    private final android.widget.LinearLayout llCitySection;
    @NonNull
    private final android.widget.LinearLayout llCountrySection;
    @NonNull
    public final android.widget.LinearLayout llLocationSelector;
    @NonNull
    public final android.widget.LinearLayout llOptionalSection;
    @NonNull
    private final android.widget.LinearLayout llRegionSection;
    /**
     * Receives two bindings: its visibility follows isAreaMode, and its click listener forwards to
     * openAddressType.
     */
    @NonNull
    public final android.widget.LinearLayout llStreetSection;
    /**
     * Shown only when isAreaMode and districtRequired are both true. Its listener forwards to
     * openDistrictList, and it is clickable only while districtRequired is true.
     */
    @NonNull
    public final android.widget.LinearLayout llTaxSection;
    @NonNull
    public final android.widget.LinearLayout llZoneSection;
    @NonNull
    public final android.widget.RelativeLayout rlDistrictPicker;
    @NonNull
    public final android.widget.RelativeLayout rlRegionPicker;
    @NonNull
    private final android.widget.RelativeLayout rlStreetSection;
    @NonNull
    public final android.widget.ScrollView svContent;
    @NonNull
    public final android.widget.Switch swDefaultAddress;
    @NonNull
    private final TextView tvAddress1;
    @NonNull
    private final TextView tvAddress2;
    @NonNull
    public final TextView tvCityHint;
    @NonNull
    public final TextView tvCityLabel;
    @NonNull
    public final TextView tvCityTitle;
    @NonNull
    private final TextView tvCompanyLabel;
    @NonNull
    private final TextView tvCompanyValue;
    @NonNull
    public final TextView tvCountry;
    @NonNull
    public final TextView tvCountryHint;
    @NonNull
    public final TextView tvDistrict;
    @NonNull
    private final TextView tvDistrictLabel;
    @NonNull
    private final TextView tvDistrictValue;
    @NonNull
    private final TextView tvEditLocation;
    @NonNull
    public final TextView tvNum1Title;
    @NonNull
    public final TextView tvNum2Title;
    @NonNull
    public final TextView tvPostCodeHint;
    @NonNull
    private final TextView tvPostCodeLabel;
    @NonNull
    public final TextView tvRegionHint;
    @NonNull
    public final TextView tvRegionTitle;
    @NonNull
    private final TextView tvStreetLabel;
    @NonNull
    public final TextView tvZoneFirst;
    @NonNull
    public final TextView tvZoneSecond;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final View viewVerticalLine;
    @NonNull
    public final View viewVerticalLine2;
    // variables
    @Nullable
    private com.dalsalor.maxnina.work.personal.address.domain.AddressInfoBean mAddressInfo;
    /**
     * Both variables are copied into locals at the start of each executeBindings pass. A setter
     * call that arrives during a pass therefore takes effect on the next pass, which its own dirty
     * bit schedules.
     */
    @Nullable
    private com.dalsalor.maxnina.work.personal.address.AddressFormState mViewModel;
    // listeners
    private OnClickListenerImpl mHandlerClickCollectAnimationOnClickAndroidViewViewOnClickListener;
    /**
     * Each cached listener is created on the first bind that has a non-null click listener and is
     * then reused. Later passes only swap its target through setValue, so the view keeps the same
     * listener object across rebinds.
     */
    private OnClickListenerImpl1 mHandlerEditLocationOnClickAndroidViewViewOnClickListener;
    /**
     * Despite the view named in the field, executeBindings attaches this instance to
     * ivClearStreet, where it forwards to showProvideDialog.
     */
    private OnClickListenerImpl2 mHandlerHandlerIvClearStreetOnClickAndroidViewViewOnClickListener;
    /**
     * Attached to rlDistrictPicker; its onClick calls openCityList.
     */
    private OnClickListenerImpl3 mHandlerHandlerLlDistrictPickerOnClickAndroidViewViewOnClickListener;
    /**
     * Attached to llTaxSection through ViewBindingAdapter.setOnClick; its onClick calls
     * openDistrictList.
     */
    private OnClickListenerImpl4 mHandlerHandlerLlLocationSelectorOnClickAndroidViewViewOnClickListener;
    /**
     * Attached to llLocationSelector; its onClick calls openCountryList.
     */
    private OnClickListenerImpl5 mHandlerHandlerLlTaxSectionOnClickAndroidViewViewOnClickListener;
    /**
     * Attached to tvEditLocation; its onClick calls save.
     */
    private OnClickListenerImpl6 mHandlerLlStreetSectionOnClickAndroidViewViewOnClickListener;
    /**
     * Installed as a text watcher on etApartment during a full invalidation. Each text change
     * copies the current string into addressInfo.address2. That is a plain field, so the write
     * fires no notification and schedules no rebind.
     */
    private android.databinding.InverseBindingListener etApartmentcomNinaMaxninaBasePageAdapterAppViewsTextBinderSetTextEditText = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addressInfo.address2
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etApartment);
            // localize variables for thread safety
            // addressInfo
            com.dalsalor.maxnina.work.personal.address.domain.AddressInfoBean addressInfo = mAddressInfo;
            // addressInfo != null
            boolean addressInfoJavaLangObjectNull = (addressInfo) != (null);
            // With no bean set, the typed text is dropped instead of throwing. It is not stored
            // anywhere else, so a bean set afterwards starts from its own address2 value.
            if (addressInfoJavaLangObjectNull) {
                addressInfo.address2 = callbackArg_0;
            }
        }
    };
    /**
     * Text-change watcher for etCity that writes the current text into addressInfo.city, a plain
     * field that triggers no rebind.
     */
    private android.databinding.InverseBindingListener etCitycomNinaMaxninaBasePageAdapterAppViewsTextBinderSetTextEditText = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addressInfo.city
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etCity);
            // localize variables for thread safety
            // addressInfo
            com.dalsalor.maxnina.work.personal.address.domain.AddressInfoBean addressInfo = mAddressInfo;
            // addressInfo != null
            boolean addressInfoJavaLangObjectNull = (addressInfo) != (null);
            if (addressInfoJavaLangObjectNull) {
                addressInfo.city = callbackArg_0;
            }
        }
    };
    /**
     * Text-change watcher for etFirstName that copies the text into addressInfo.firstname; it does
     * nothing while mAddressInfo is null.
     */
    private android.databinding.InverseBindingListener etFirstNamecomNinaMaxninaBasePageAdapterAppViewsTextBinderSetTextEditText = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addressInfo.firstname
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etFirstName);
            // localize variables for thread safety
            // addressInfo
            com.dalsalor.maxnina.work.personal.address.domain.AddressInfoBean addressInfo = mAddressInfo;
            // addressInfo != null
            boolean addressInfoJavaLangObjectNull = (addressInfo) != (null);
            if (addressInfoJavaLangObjectNull) {
                addressInfo.firstname = callbackArg_0;
            }
        }
    };
    /**
     * Text-change watcher for etLastName that copies the text into addressInfo.lastname; it does
     * nothing while mAddressInfo is null.
     */
    private android.databinding.InverseBindingListener etLastNamecomNinaMaxninaBasePageAdapterAppViewsTextBinderSetTextEditText = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addressInfo.lastname
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etLastName);
            // localize variables for thread safety
            // addressInfo
            com.dalsalor.maxnina.work.personal.address.domain.AddressInfoBean addressInfo = mAddressInfo;
            // addressInfo != null
            boolean addressInfoJavaLangObjectNull = (addressInfo) != (null);
            if (addressInfoJavaLangObjectNull) {
                addressInfo.lastname = callbackArg_0;
            }
        }
    };
    /**
     * Text-change watcher for etTelephone that writes into addressInfo.telephone. The maximum
     * length set in executeBindings already limits what can arrive here.
     */
    private android.databinding.InverseBindingListener etTelephonecomNinaMaxninaBasePageAdapterAppViewsTextBinderSetTextEditText = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addressInfo.telephone
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etTelephone);
            // localize variables for thread safety
            // addressInfo
            com.dalsalor.maxnina.work.personal.address.domain.AddressInfoBean addressInfo = mAddressInfo;
            // addressInfo != null
            boolean addressInfoJavaLangObjectNull = (addressInfo) != (null);
            if (addressInfoJavaLangObjectNull) {
                addressInfo.telephone = callbackArg_0;
            }
        }
    };
    /**
     * Text-change watcher for etStandbyTel that copies the text into addressInfo.standby_tel; it
     * does nothing while mAddressInfo is null.
     */
    private android.databinding.InverseBindingListener etStandbyTelcomNinaMaxninaBasePageAdapterAppViewsTextBinderSetTextEditText = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addressInfo.standby_tel
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etStandbyTel);
            // localize variables for thread safety
            // addressInfo
            com.dalsalor.maxnina.work.personal.address.domain.AddressInfoBean addressInfo = mAddressInfo;
            // addressInfo != null
            boolean addressInfoJavaLangObjectNull = (addressInfo) != (null);
            if (addressInfoJavaLangObjectNull) {
                addressInfo.standby_tel = callbackArg_0;
            }
        }
    };
    /**
     * Text-change watcher for etPostCode. Unlike the other watchers, it writes through the
     * observable postCodeObs, so each keystroke also marks slot 15 dirty and schedules a rebind of
     * etPostCode.
     */
    private android.databinding.InverseBindingListener etPostCodecomNinaMaxninaBasePageAdapterAppViewsTextBinderSetTextEditText = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addressInfo.postCodeObs.get()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etPostCode);
            // localize variables for thread safety
            // addressInfo
            com.dalsalor.maxnina.work.personal.address.domain.AddressInfoBean addressInfo = mAddressInfo;
            // addressInfo != null
            boolean addressInfoJavaLangObjectNull = (addressInfo) != (null);
            // Needs both the bean and its postCodeObs to be non-null; if either is missing, the
            // edit is dropped.
            if (addressInfoJavaLangObjectNull) {
                // addressInfo.postCodeObs
                android.databinding.ObservableField<java.lang.String> addressInfoPostCodeObs = addressInfo.postCodeObs;
                // addressInfo.postCodeObs != null
                boolean addressInfoPostCodeObsJavaLangObjectNull = (addressInfoPostCodeObs) != (null);
                if (addressInfoPostCodeObsJavaLangObjectNull) {
                    // set() notifies slot 15, and the rebind writes the same string back.
                    // TextViewBindingAdapter.setText leaves the view alone when the text is
                    // unchanged, so the cursor is not reset and the loop stops there.
                    addressInfoPostCodeObs.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Text-change watcher for etRegion that writes into addressInfo.region. It is useful only
     * while regionDisabled is true, because that flag is what makes etRegion visible.
     */
    private android.databinding.InverseBindingListener etRegioncomNinaMaxninaBasePageAdapterAppViewsTextBinderSetTextEditText = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addressInfo.region
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etRegion);
            // localize variables for thread safety
            // addressInfo
            com.dalsalor.maxnina.work.personal.address.domain.AddressInfoBean addressInfo = mAddressInfo;
            // addressInfo != null
            boolean addressInfoJavaLangObjectNull = (addressInfo) != (null);
            if (addressInfoJavaLangObjectNull) {
                addressInfo.region = callbackArg_0;
            }
        }
    };
    /**
     * Text-change watcher for etTaxNumber that copies the text into addressInfo.tax_number; it
     * does nothing while mAddressInfo is null.
     */
    private android.databinding.InverseBindingListener etTaxNumbercomNinaMaxninaBasePageAdapterAppViewsTextBinderSetTextEditText = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addressInfo.tax_number
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etTaxNumber);
            // localize variables for thread safety
            // addressInfo
            com.dalsalor.maxnina.work.personal.address.domain.AddressInfoBean addressInfo = mAddressInfo;
            // addressInfo != null
            boolean addressInfoJavaLangObjectNull = (addressInfo) != (null);
            if (addressInfoJavaLangObjectNull) {
                addressInfo.tax_number = callbackArg_0;
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Holds only the intermediate bits that executeBindings sets on its local copy. In this class,
     * invalidateAll and executeBindings only ever store zero into this field, so it stays zero
     * between passes; hasPendingBindings still checks it.
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffL;

    // holder/ binding listener
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Static description of the onClick join point. It is built once when the class loads and
         * then passed to the click hook on every click.
         */
        private static JoinPoint.StaticPart onClickStaticPart = null;
        // variables
        @Nullable private com.dalsalor.maxnina.work.personal.address.AddressFormState.AddressClickListener value;

        static {
            // Runs on first use of the class, so onClickStaticPart is filled before any onClick
            // can run.
            initStaticPart();
        }

        // join point of onClick for the click tracking aspect
        private static void initStaticPart() {
            // The Factory records the source file name and the declaring class. makeSJP then
            // builds a method-execution join point carrying the onClick signature, with one View
            // parameter and a void return.
            Factory factory = new Factory("UiAddAddressBinding.java", OnClickListenerImpl.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiAddAddressBinding$OnClickListenerImpl",
                    "android.view.View", "arg0", "", "void"), 1970);
        }

        // methods
        public OnClickListenerImpl setValue(@Nullable com.dalsalor.maxnina.work.personal.address.AddressFormState.AddressClickListener value_) {

            // The field is assigned first, then null is returned for a null listener. The caller
            // therefore installs no click listener at all, and onClick is never reached through
            // this return value with an empty target.
            if ((value = value_)==null) {

                return null;
            } else {

                return this;
            }
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The join point is built before the handler runs, so the hook receives this listener
            // as both this and target, plus the clicked view as the argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, arg0);
            // The finally block makes the click hook run even when the handler throws, and the
            // exception still propagates to the caller.
            try {
                value.openAddressType(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }
    /**
     * Forwards clicks to openRegionList; executeBindings attaches it to rlRegionPicker.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Join point for this class's onClick, shared by all its instances and filled by the
         * static initializer.
         */
        private static JoinPoint.StaticPart onClickStaticPart = null;
        // variables
        @Nullable private com.dalsalor.maxnina.work.personal.address.AddressFormState.AddressClickListener value;

        static {
            initStaticPart();
        }

        // join point of onClick for the click tracking aspect
        private static void initStaticPart() {
            // Same join-point setup as the first listener class, but with this class as the
            // declaring type, so the hook can tell the listeners apart.
            Factory factory = new Factory("UiAddAddressBinding.java", OnClickListenerImpl1.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiAddAddressBinding$OnClickListenerImpl1",
                    "android.view.View", "arg0", "", "void"), 1981);
        }

        // methods
        public OnClickListenerImpl1 setValue(@Nullable com.dalsalor.maxnina.work.personal.address.AddressFormState.AddressClickListener value_) {

            // A null listener yields a null return, which leaves rlRegionPicker without a click
            // listener.
            if ((value = value_)==null) {

                return null;
            } else {

                return this;
            }
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The join point captures the clicked view, so the hook receives the same view that
            // openRegionList gets.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, arg0);
            try {
                value.openRegionList(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }
    /**
     * Forwards clicks to showProvideDialog; executeBindings attaches it to ivClearStreet.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private static JoinPoint.StaticPart onClickStaticPart = null;
        // variables
        @Nullable private com.dalsalor.maxnina.work.personal.address.AddressFormState.AddressClickListener value;

        static {
            initStaticPart();
        }

        // join point of onClick for the click tracking aspect
        private static void initStaticPart() {
            // Join-point setup identical in shape to the other listener classes; only the
            // declaring type differs.
            Factory factory = new Factory("UiAddAddressBinding.java", OnClickListenerImpl2.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiAddAddressBinding$OnClickListenerImpl2",
                    "android.view.View", "arg0", "", "void"), 1992);
        }

        // methods
        public OnClickListenerImpl2 setValue(@Nullable com.dalsalor.maxnina.work.personal.address.AddressFormState.AddressClickListener value_) {

            // A null return leaves ivClearStreet without a listener when the form state has no
            // click listener.
            if ((value = value_)==null) {

                return null;
            } else {

                return this;
            }
        }
        @Override
        public void onClick(android.view.View arg0) {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, arg0);
            try {
                // The clicked view is passed straight through to the form listener.
                value.showProvideDialog(arg0);
            } finally {
                // The hook is notified after the handler, whether or not the handler throws.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }
    /**
     * Forwards clicks to openCityList; executeBindings attaches it to rlDistrictPicker.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private static JoinPoint.StaticPart onClickStaticPart = null;
        // variables
        @Nullable private com.dalsalor.maxnina.work.personal.address.AddressFormState.AddressClickListener value;

        static {
            initStaticPart();
        }

        // join point of onClick for the click tracking aspect
        private static void initStaticPart() {
            // Join-point setup for this class, run once from the static block above.
            Factory factory = new Factory("UiAddAddressBinding.java", OnClickListenerImpl3.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiAddAddressBinding$OnClickListenerImpl3",
                    "android.view.View", "arg0", "", "void"), 2003);
        }

        // methods
        public OnClickListenerImpl3 setValue(@Nullable com.dalsalor.maxnina.work.personal.address.AddressFormState.AddressClickListener value_) {

            // A null target makes the caller pass null to setOnClickListener for rlDistrictPicker.
            if ((value = value_)==null) {

                return null;
            } else {

                return this;
            }
        }
        @Override
        public void onClick(android.view.View arg0) {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, arg0);
            try {
                // The clicked view is passed through to openCityList.
                value.openCityList(arg0);
            } finally {
                // The click is still reported when the handler throws.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }
    /**
     * Forwards clicks to openDistrictList. It is attached to llTaxSection, where
     * ViewBindingAdapter.setOnClick also sets clickability from districtRequired.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private static JoinPoint.StaticPart onClickStaticPart = null;
        // variables
        @Nullable private com.dalsalor.maxnina.work.personal.address.AddressFormState.AddressClickListener value;

        static {
            initStaticPart();
        }

        // join point of onClick for the click tracking aspect
        private static void initStaticPart() {
            // Join-point setup for this class, built once at class load.
            Factory factory = new Factory("UiAddAddressBinding.java", OnClickListenerImpl4.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiAddAddressBinding$OnClickListenerImpl4",
                    "android.view.View", "arg0", "", "void"), 2014);
        }

        // methods
        public OnClickListenerImpl4 setValue(@Nullable com.dalsalor.maxnina.work.personal.address.AddressFormState.AddressClickListener value_) {

            // This instance is refreshed on a districtRequired change as well as on a viewModel
            // change. It ends up null on the view whenever the form state has no click listener.
            if ((value = value_)==null) {

                return null;
            } else {

                return this;
            }
        }
        @Override
        public void onClick(android.view.View arg0) {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, arg0);
            try {
                // The clicked view is passed through to openDistrictList.
                value.openDistrictList(arg0);
            } finally {
                // The click hook runs in finally, so it sees the click even if the handler fails.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }
    /**
     * Forwards clicks to openCountryList; executeBindings attaches it to llLocationSelector.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private static JoinPoint.StaticPart onClickStaticPart = null;
        // variables
        @Nullable private com.dalsalor.maxnina.work.personal.address.AddressFormState.AddressClickListener value;

        static {
            initStaticPart();
        }

        // join point of onClick for the click tracking aspect
        private static void initStaticPart() {
            // Join-point setup for this class, built once at class load.
            Factory factory = new Factory("UiAddAddressBinding.java", OnClickListenerImpl5.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiAddAddressBinding$OnClickListenerImpl5",
                    "android.view.View", "arg0", "", "void"), 2025);
        }

        // methods
        public OnClickListenerImpl5 setValue(@Nullable com.dalsalor.maxnina.work.personal.address.AddressFormState.AddressClickListener value_) {

            // A null target leaves llLocationSelector without a click listener.
            if ((value = value_)==null) {

                return null;
            } else {

                return this;
            }
        }
        @Override
        public void onClick(android.view.View arg0) {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, arg0);
            try {
                // The clicked view is passed through to openCountryList.
                value.openCountryList(arg0);
            } finally {
                // The click is reported even when the handler throws.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }
    /**
     * Forwards clicks to save; executeBindings attaches it to tvEditLocation.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private static JoinPoint.StaticPart onClickStaticPart = null;
        // variables
        @Nullable private com.dalsalor.maxnina.work.personal.address.AddressFormState.AddressClickListener value;

        static {
            initStaticPart();
        }

        // join point of onClick for the click tracking aspect
        private static void initStaticPart() {
            // Join-point setup for this class, built once at class load.
            Factory factory = new Factory("UiAddAddressBinding.java", OnClickListenerImpl6.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiAddAddressBinding$OnClickListenerImpl6",
                    "android.view.View", "arg0", "", "void"), 2036);
        }

        // methods
        public OnClickListenerImpl6 setValue(@Nullable com.dalsalor.maxnina.work.personal.address.AddressFormState.AddressClickListener value_) {

            // A null target leaves tvEditLocation without a click listener.
            if ((value = value_)==null) {

                return null;
            } else {

                return this;
            }
        }
        @Override
        public void onClick(android.view.View arg0) {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, arg0);
            try {
                // The clicked view is passed through to save.
                value.save(arg0);
            } finally {
                // The hook runs after save returns or throws.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    // data binding logics

    public UiAddAddressBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The count of 16 is the number of observable slots. updateRegistration uses ids 0 to 15,
        // and onFieldChange maps the same ids back to dirty bits, so adding an observable needs a
        // new slot here and a new case there.
        super(bindingComponent, root, 16);

        // views binding logic
        final Object[] views = mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds);
        // Each view is cast from its slot, and setTag(null) clears the binding tag that
        // mapBindings used to locate it, leaving the view's tag free for other use.
        this.etStreetName = (android.widget.EditText)views[27];
        this.etStreetName.setTag(null);
        this.etApartment = (android.widget.EditText)views[29];
        this.etApartment.setTag(null);
        this.etStreet2 = (android.widget.EditText)views[25];
        this.etStreet2.setTag(null);
        this.etCity = (android.widget.EditText)views[16];
        this.etCity.setTag(null);
        this.etFirstName = (android.widget.EditText)views[5];
        this.etFirstName.setTag(null);
        this.etLastName = (android.widget.EditText)views[8];
        this.etLastName.setTag(null);
        this.etMiddleName = (android.widget.EditText)views[7];
        this.etMiddleName.setTag(null);
        this.etNationId = (android.widget.EditText)views[40];
        this.etNationId.setTag(null);
        this.etPostCode = (android.widget.EditText)views[31];
        this.etPostCode.setTag(null);
        this.etRegion = (android.widget.EditText)views[10];
        this.etRegion.setTag(null);
        // etSeizeFocus and the other views taken from slots 47 to 57 were found by id, so their
        // tags are not cleared.
        this.etSeizeFocus = (android.widget.EditText)views[48];
        this.etStandbyTel = (android.widget.EditText)views[36];
        this.etStandbyTel.setTag(null);
        this.etTaxNumber = (android.widget.EditText)views[38];
        this.etTaxNumber.setTag(null);
        this.etTelephone = (android.widget.EditText)views[33];
        this.etTelephone.setTag(null);
        this.ivClearCity = (android.widget.ImageView)views[18];
        this.ivClearCity.setTag(null);
        this.ivClearStreet = (android.widget.ImageView)views[41];
        this.ivClearStreet.setTag(null);
        this.ivDistrictSelect = (android.widget.ImageView)views[52];
        this.ivLocationSelect = (android.widget.ImageView)views[57];
        this.ivRegionArrow = (android.widget.ImageView)views[12];
        this.ivRegionArrow.setTag(null);
        // Slot 0 is the root view; its binding tag is cleared here and replaced by setRootTag
        // below.
        this.llAddressRoot = (android.widget.LinearLayout)views[0];
        this.llAddressRoot.setTag(null);
        this.llCitySection = (android.widget.LinearLayout)views[23];
        this.llCitySection.setTag(null);
        this.llCountrySection = (android.widget.LinearLayout)views[39];
        this.llCountrySection.setTag(null);
        this.llLocationSelector = (android.widget.LinearLayout)views[2];
        this.llLocationSelector.setTag(null);
        this.llOptionalSection = (android.widget.LinearLayout)views[45];
        this.llOptionalSection.setTag(null);
        this.llRegionSection = (android.widget.LinearLayout)views[6];
        this.llRegionSection.setTag(null);
        this.llStreetSection = (android.widget.LinearLayout)views[42];
        this.llStreetSection.setTag(null);
        this.llTaxSection = (android.widget.LinearLayout)views[20];
        this.llTaxSection.setTag(null);
        this.llZoneSection = (android.widget.LinearLayout)views[37];
        this.llZoneSection.setTag(null);
        this.rlDistrictPicker = (android.widget.RelativeLayout)views[15];
        this.rlDistrictPicker.setTag(null);
        this.rlRegionPicker = (android.widget.RelativeLayout)views[9];
        this.rlRegionPicker.setTag(null);
        this.rlStreetSection = (android.widget.RelativeLayout)views[34];
        this.rlStreetSection.setTag(null);
        this.svContent = (android.widget.ScrollView)views[49];
        // The switch is only ever set from the bean. No inverse listener writes its checked state
        // back into is_default_shipping.
        this.swDefaultAddress = (android.widget.Switch)views[46];
        this.swDefaultAddress.setTag(null);
        this.tvAddress1 = (TextView)views[26];
        this.tvAddress1.setTag(null);
        this.tvAddress2 = (TextView)views[28];
        this.tvAddress2.setTag(null);
        this.tvCityHint = (TextView)views[19];
        this.tvCityHint.setTag(null);
        this.tvCityLabel = (TextView)views[17];
        this.tvCityLabel.setTag(null);
        this.tvCityTitle = (TextView)views[51];
        this.tvCompanyLabel = (TextView)views[14];
        this.tvCompanyLabel.setTag(null);
        this.tvCompanyValue = (TextView)views[3];
        this.tvCompanyValue.setTag(null);
        this.tvCountry = (TextView)views[4];
        this.tvCountry.setTag(null);
        this.tvCountryHint = (TextView)views[11];
        this.tvCountryHint.setTag(null);
        this.tvDistrict = (TextView)views[21];
        this.tvDistrict.setTag(null);
        this.tvDistrictLabel = (TextView)views[43];
        this.tvDistrictLabel.setTag(null);
        this.tvDistrictValue = (TextView)views[44];
        this.tvDistrictValue.setTag(null);
        this.tvEditLocation = (TextView)views[1];
        this.tvEditLocation.setTag(null);
        this.tvNum1Title = (TextView)views[53];
        this.tvNum2Title = (TextView)views[55];
        this.tvPostCodeHint = (TextView)views[13];
        this.tvPostCodeHint.setTag(null);
        this.tvPostCodeLabel = (TextView)views[30];
        this.tvPostCodeLabel.setTag(null);
        this.tvRegionHint = (TextView)views[22];
        this.tvRegionHint.setTag(null);
        this.tvRegionTitle = (TextView)views[50];
        this.tvStreetLabel = (TextView)views[24];
        this.tvStreetLabel.setTag(null);
        this.tvZoneFirst = (TextView)views[32];
        this.tvZoneFirst.setTag(null);
        this.tvZoneSecond = (TextView)views[35];
        this.tvZoneSecond.setTag(null);
        this.toolbar = (Toolbar)views[47];
        this.viewVerticalLine = (View)views[54];
        this.viewVerticalLine2 = (View)views[56];

        // Stores this binding on the root view so it can be looked up from that view later.
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        // Without this call, no values, listeners or text watchers would reach the views until a
        // setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x40000 is set. Every computing block in executeBindings tests a mask that
            // includes it, so the next pass recomputes everything and also runs the one-time block
            // that installs text watchers and fixed hints.
            mDirtyFlags = 0x40000L;
            // The second mask starts empty; executeBindings rebuilds its bits from the input bits
            // on each pass.
            mDirtyFlags_1 = 0x0L;
        }
        // requestRebind schedules executeBindings instead of running it inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit in either mask means a rebind is still pending.
            if (mDirtyFlags != 0 || mDirtyFlags_1 != 0) {

                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for the two known variable ids and false for any other, which lets a
            // caller detect that this layout lacks a variable. An argument of the wrong type fails
            // on the cast with ClassCastException.
            if (com.dalsalor.maxnina.BR.addressInfo == variableId) {
                setAddressInfo((com.dalsalor.maxnina.work.personal.address.domain.AddressInfoBean) variable);
                variableSet= true;
            } else if (com.dalsalor.maxnina.BR.viewModel == variableId) {
                setViewModel((com.dalsalor.maxnina.work.personal.address.AddressFormState) variable);
                variableSet= true;
            } else {
                variableSet= false;
            }
            return variableSet;
    }

    public void setAddressInfo(@Nullable com.dalsalor.maxnina.work.personal.address.domain.AddressInfoBean addressInfo) {

        // The field is assigned before the bit is set, so the pass this call schedules reads the
        // new bean. Bit 0x10000 dirties every block that depends on the bean, and that pass moves
        // the registrations for the bean's seven observable fields onto the new bean.
        mAddressInfo = addressInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Lets observers of this binding's addressInfo property react; it does not affect what
        // executeBindings computes.
        notifyPropertyChanged(com.dalsalor.maxnina.BR.addressInfo);
        super.requestRebind();
    }


    public void setViewModel(@Nullable com.dalsalor.maxnina.work.personal.address.AddressFormState viewModel) {

        // Bit 0x20000 dirties every block that reads the form state, including the click listeners
        // and the plain visible flag, which has no observer of its own.
        mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        // Notifies observers of this binding's viewModel property; the rebind is requested
        // separately right after.
        notifyPropertyChanged(com.dalsalor.maxnina.BR.viewModel);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object localFieldObj, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Returning true tells the base
        // class the binding is dirty, and the base class then requests a rebind.
        switch (localFieldId) {
            case 0 :
                return dirtyOnBoolean1((android.databinding.ObservableBoolean) localFieldObj, fieldId);
            case 1 :
                return dirtyOnField2((android.databinding.ObservableField<java.lang.String>) localFieldObj, fieldId);
            case 2 :
                return dirtyOnBoolean4((android.databinding.ObservableBoolean) localFieldObj, fieldId);
            case 3 :
                return dirtyOnField8((android.databinding.ObservableField<java.lang.String>) localFieldObj, fieldId);
            case 4 :
                return dirtyOnBoolean10((android.databinding.ObservableBoolean) localFieldObj, fieldId);
            case 5 :
                return dirtyOnBoolean20((android.databinding.ObservableBoolean) localFieldObj, fieldId);
            case 6 :
                return dirtyOnField40((android.databinding.ObservableField<java.lang.String>) localFieldObj, fieldId);
            case 7 :
                return dirtyOnBoolean80((android.databinding.ObservableBoolean) localFieldObj, fieldId);
            case 8 :
                return dirtyOnField100((android.databinding.ObservableField<java.lang.String>) localFieldObj, fieldId);
            case 9 :
                return dirtyOnBoolean200((android.databinding.ObservableBoolean) localFieldObj, fieldId);
            case 10 :
                return dirtyOnBoolean400((android.databinding.ObservableBoolean) localFieldObj, fieldId);
            case 11 :
                return dirtyOnField800((android.databinding.ObservableField<java.lang.String>) localFieldObj, fieldId);
            case 12 :
                return dirtyOnBoolean1000((android.databinding.ObservableBoolean) localFieldObj, fieldId);
            case 13 :
                return dirtyOnBoolean2000((android.databinding.ObservableBoolean) localFieldObj, fieldId);
            case 14 :
                return dirtyOnField4000((android.databinding.ObservableField<java.lang.String>) localFieldObj, fieldId);
            case 15 :
                return dirtyOnField8000((android.databinding.ObservableField<java.lang.String>) localFieldObj, fieldId);
        }
        // A slot outside 0 to 15 is ignored and triggers no rebind.
        return false;
    }

    /**
     * Slot 0 is viewModel.districtRequired. Bit 0x1 feeds the empty-district texts, llTaxSection's
     * visibility and whether llTaxSection is clickable.
     */
    private boolean dirtyOnBoolean1(android.databinding.ObservableBoolean localFieldObj, int fieldId) {
	    // Only a whole-object change marks the bit. ObservableBoolean and ObservableField report
	    // their own set() that way, so notifications for any other property id are ignored.
	    if (fieldId != com.dalsalor.maxnina.BR._all) {
	        return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Slot 1 is addressInfo.cityObs. Bit 0x2 refreshes tvCityLabel, which shows the city itself,
     * and tvCityHint.
     */
    private boolean dirtyOnField2(android.databinding.ObservableField<java.lang.String> localFieldObj, int fieldId) {
	    if (fieldId != com.dalsalor.maxnina.BR._all) {
	        return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Slot 2 is viewModel.isStandardMode. Bit 0x4 refreshes only llCitySection's visibility.
     */
    private boolean dirtyOnBoolean4(android.databinding.ObservableBoolean localFieldObj, int fieldId) {
	    if (fieldId != com.dalsalor.maxnina.BR._all) {
	        return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Slot 3 is addressInfo.locationTypeObs. Bit 0x8 refreshes tvDistrictLabel's text, colour and
     * size, and tvDistrictValue.
     */
    private boolean dirtyOnField8(android.databinding.ObservableField<java.lang.String> localFieldObj, int fieldId) {
	    if (fieldId != com.dalsalor.maxnina.BR._all) {
	        return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Slot 4 is viewModel.secondaryFlag. Bit 0x10 refreshes the etTelephone maximum length; the
     * flag is only read while nationalIdRequired is false.
     */
    private boolean dirtyOnBoolean10(android.databinding.ObservableBoolean localFieldObj, int fieldId) {
	    if (fieldId != com.dalsalor.maxnina.BR._all) {
	        return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Slot 5 is viewModel.isAreaMode. Bit 0x20 drives the street labels, hints and section
     * visibility, and the etStreet2 text.
     */
    private boolean dirtyOnBoolean20(android.databinding.ObservableBoolean localFieldObj, int fieldId) {
	    if (fieldId != com.dalsalor.maxnina.BR._all) {
	        return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Slot 6 is addressInfo.regionObs. Bit 0x40 refreshes tvCountryHint and tvPostCodeHint.
     */
    private boolean dirtyOnField40(android.databinding.ObservableField<java.lang.String> localFieldObj, int fieldId) {
	    if (fieldId != com.dalsalor.maxnina.BR._all) {
	        return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * Slot 7 is viewModel.isExtraMode. Bit 0x80 refreshes the post code label, the etStreetName
     * text and, when isAreaMode is false, the address labels and hints.
     */
    private boolean dirtyOnBoolean80(android.databinding.ObservableBoolean localFieldObj, int fieldId) {
	    if (fieldId != com.dalsalor.maxnina.BR._all) {
	        return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }

    /**
     * Slot 8 is addressInfo.districtObs. Bit 0x100 refreshes tvDistrict and tvRegionHint.
     */
    private boolean dirtyOnField100(android.databinding.ObservableField<java.lang.String> localFieldObj, int fieldId) {
	    if (fieldId != com.dalsalor.maxnina.BR._all) {
	        return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }

    /**
     * Slot 9 is viewModel.regionDisabled. Bit 0x200 switches between the free-text etRegion and
     * the region picker views.
     */
    private boolean dirtyOnBoolean200(android.databinding.ObservableBoolean localFieldObj, int fieldId) {
	    if (fieldId != com.dalsalor.maxnina.BR._all) {
	        return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }

    /**
     * Slot 10 is viewModel.cityDisabled. Bit 0x400 switches between the free-text etCity and the
     * city picker views.
     */
    private boolean dirtyOnBoolean400(android.databinding.ObservableBoolean localFieldObj, int fieldId) {
	    if (fieldId != com.dalsalor.maxnina.BR._all) {
	        return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
    }

    /**
     * Slot 11 is addressInfo.countryNameObs. Bit 0x800 refreshes tvCompanyLabel, tvCompanyValue
     * and tvCountry.
     */
    private boolean dirtyOnField800(android.databinding.ObservableField<java.lang.String> localFieldObj, int fieldId) {
	    if (fieldId != com.dalsalor.maxnina.BR._all) {
	        return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        return true;
    }

    /**
     * Slot 12 is viewModel.nationalIdRequired. Bit 0x1000 drives the middle name and nation ID
     * fields, two section visibilities and the phone length.
     */
    private boolean dirtyOnBoolean1000(android.databinding.ObservableBoolean localFieldObj, int fieldId) {
	    if (fieldId != com.dalsalor.maxnina.BR._all) {
	        return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        return true;
    }

    /**
     * Slot 13 is viewModel.taxRequired. Bit 0x2000 refreshes only llZoneSection's visibility.
     */
    private boolean dirtyOnBoolean2000(android.databinding.ObservableBoolean localFieldObj, int fieldId) {
	    if (fieldId != com.dalsalor.maxnina.BR._all) {
	        return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        return true;
    }

    /**
     * Slot 14 is addressInfo.zoneObs. Bit 0x4000 refreshes tvZoneFirst and tvZoneSecond.
     */
    private boolean dirtyOnField4000(android.databinding.ObservableField<java.lang.String> localFieldObj, int fieldId) {
	    if (fieldId != com.dalsalor.maxnina.BR._all) {
	        return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        return true;
    }

    /**
     * Slot 15 is addressInfo.postCodeObs. Bit 0x8000 rewrites etPostCode, including after the post
     * code inverse listener sets it.
     */
    private boolean dirtyOnField8000(android.databinding.ObservableField<java.lang.String> localFieldObj, int fieldId) {
	    if (fieldId != com.dalsalor.maxnina.BR._all) {
	        return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        return true;
    }



    // executeBindings implementation

    @Override
    protected void executeBindings(){

        // All work is done on local copies of the masks. Besides the input bits, the pass ORs in
        // higher bits that record which side of a condition was taken, and later sections test
        // those bits to decide which extra fields to read and which strings to build.
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // The masks are taken and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0L;
        }
        // variables
        AddressInfoBean addressInfo = mAddressInfo;
        // Read once, so every section of this pass sees the same form state even if setViewModel
        // runs meanwhile.
        AddressFormState viewModel = mViewModel;
        // values read from addressInfo
        String addressInfoRegion = null;
        String addressInfoTelephone = null;
        String addressInfoFirstname = null;
        String addressInfoIsDefaultShipping = null;
        String addressInfoAddress2 = null;
        String addressInfoTaxNumber = null;
        String addressInfoLastname = null;
        String addressInfoStandbyTel = null;
        String addressInfoCity = null;
        boolean addressInfoIsDefaultShipping1 = false;
        String addressInfoCityObsGet = null;
        String tvCityHintText = null;
        String addressInfoLocationTypeObsGet = null;
        boolean addressInfoLocationTypeObsGetEmpty = false;
        int tvDistrictLabelTextColor = 0;
        String tvDistrictValueText = null;
        float tvDistrictLabelTextSize = 0.0F;
        String addressInfoRegionObsGet = null;
        boolean addressInfoRegionObsGetEmpty = false;
        String tvPostCodeHintText = null;
        String addressInfoDistrictObsGet = null;
        boolean addressInfoDistrictObsGetEmpty = false;
        String addressInfoCountryNameObsGet = null;
        boolean addressInfoCountryNameObsGetEmpty = false;
        String tvCountryText = null;
        String addressInfoZoneObsGet = null;
        boolean addressInfoZoneObsGetEmpty = false;
        String addressInfoPostCodeObsGet = null;
        // values read from viewModel
        OnClickListenerImpl viewModelClickListenerOnLocationTypeClick = null;
        OnClickListenerImpl1 viewModelClickListenerOnRegionClick = null;
        OnClickListenerImpl2 viewModelClickListenerOnNationIdIconClick = null;
        OnClickListenerImpl3 viewModelClickListenerOnCityClick = null;
        OnClickListenerImpl4 viewModelClickListenerOnDistrictClick = null;
        OnClickListenerImpl5 viewModelClickListenerOnCountryClick = null;
        OnClickListenerImpl6 viewModelClickListenerOnEditLocationClick = null;
        ObservableBoolean viewModelHasDistrict = null;
        boolean viewModelHasDistrictGet = false;
        int llCitySectionVisibility = 0;
        boolean viewModelStreetFormatGet = false;
        String tvStreetLabelText = null;
        int streetSectionVisibility = 0;
        String etPostCodeHint = null;
        String etStreet2Hint = null;
        ObservableBoolean viewModelPincodeFormat = null;
        boolean viewModelPincodeFormatGet = false;
        String tvPostCodeLabelText = null;
        int etRegionVisibility = 0;
        int regionPickerVisibility = 0;
        int cityPickerVisibility = 0;
        int etCityVisibility = 0;
        boolean viewModelShowExtraIdFieldsGet = false;
        int extraIdFieldsVisibility = 0;
        int llZoneSectionVisibility = 0;
        int llOptionalSectionVisibility = 0;

        // 0x7c94b combines the addressInfo, viewModel and full-invalidate bits with the slots of
        // the bean's observables and with slot 0. For example, a change only in zoneObs (0x4000)
        // enters here, while a change only in taxRequired (0x2000) does not.
        if ((dirtyFlags & 0x7c94bL) != 0) {

            // 0x50000 means a new addressInfo or a full invalidation. The bean's plain fields have
            // no observers, so they are re-read only when the bean is replaced or everything is
            // invalidated.
            if ((dirtyFlags & 0x50000L) != 0) {
                // With a null bean, every string stays null, so the edit texts are cleared and the
                // default switch turns off.
                if (addressInfo != null) {
                    // read addressInfo.region
                    addressInfoRegion = addressInfo.region;
                    // read addressInfo.telephone
                    addressInfoTelephone = addressInfo.telephone;
                    // read addressInfo.firstname
                    addressInfoFirstname = addressInfo.firstname;
                    // read addressInfo.is_default_shipping
                    addressInfoIsDefaultShipping = addressInfo.is_default_shipping;
                    // read addressInfo.address2
                    addressInfoAddress2 = addressInfo.address2;
                    // read addressInfo.tax_number
                    addressInfoTaxNumber = addressInfo.tax_number;
                    // read addressInfo.lastname
                    addressInfoLastname = addressInfo.lastname;
                    // read addressInfo.standby_tel
                    addressInfoStandbyTel = addressInfo.standby_tel;
                    // read addressInfo.city
                    addressInfoCity = addressInfo.city;
                }
                // read "1".equals(addressInfo.is_default_shipping)
                addressInfoIsDefaultShipping1 = "1".equals(addressInfoIsDefaultShipping);
            }
            // 0x50002 adds slot 1, so a cityObs change re-reads the city without touching the
            // plain fields.
            if ((dirtyFlags & 0x50002L) != 0) {
                ObservableField<String> addressInfoCityObs = null;
                if (addressInfo != null) {
                    // read addressInfo.cityObs
                    addressInfoCityObs = addressInfo.cityObs;
                }
                // Points slot 1 at the current cityObs, or releases it when the bean or field is
                // null, so later set() calls on the new field reach slot 1's handler.
                updateRegistration(1, addressInfoCityObs);
                if (addressInfoCityObs != null) {
                    // read addressInfo.cityObs.get()
                    addressInfoCityObsGet = addressInfoCityObs.get();
                }
                // TextUtils.isEmpty is true for both null and "", so a missing bean counts as an
                // empty city.
                boolean addressInfoCityObsGetEmpty = TextUtils.isEmpty(addressInfoCityObsGet);
                if ((dirtyFlags & 0x50002L) != 0) {
                    if (addressInfoCityObsGetEmpty) {
                        dirtyFlags |= 0x1000000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000000L;
                    }
                }
                // An empty city shows please_select_k240 in tvCityHint; once a city is present, it
                // shows null_k256.
                tvCityHintText = addressInfoCityObsGetEmpty ? tvCityHint.getResources().getString(com.dalsalor.maxnina.R.string.please_select_k240)
                        : tvCityHint.getResources().getString(com.dalsalor.maxnina.R.string.null_k256);
            }
            // 0x50008 adds slot 3 for locationTypeObs, which styles the district label and value.
            if ((dirtyFlags & 0x50008L) != 0) {
                ObservableField<String> addressInfoLocationTypeObs = null;
                if (addressInfo != null) {
                    // read addressInfo.locationTypeObs
                    addressInfoLocationTypeObs = addressInfo.locationTypeObs;
                }
                // Slot 3 follows the current bean's locationTypeObs; with no bean, the
                // registration is dropped.
                updateRegistration(3, addressInfoLocationTypeObs);
                if (addressInfoLocationTypeObs != null) {
                    // read addressInfo.locationTypeObs.get()
                    addressInfoLocationTypeObsGet = addressInfoLocationTypeObs.get();
                }
                addressInfoLocationTypeObsGetEmpty = TextUtils.isEmpty(addressInfoLocationTypeObsGet);
                if ((dirtyFlags & 0x50008L) != 0) {
                    if (addressInfoLocationTypeObsGetEmpty) {
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags_1 |= 0x400L | 0x10000L | 0x100000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags_1 |= 0x200L | 0x8000L | 0x80000000L;
                    }
                }
                // An empty location type gives tvDistrictLabel the grey_999 colour, the h13 size
                // and, further down, the optional_k241 text. A non-empty one gives black_333, h15
                // and the location type string itself.
                if (addressInfoLocationTypeObsGetEmpty) {
                    tvDistrictLabelTextColor = getColorFromResource(tvDistrictLabel, com.dalsalor.maxnina.R.color.grey_999);
                } else {
                    tvDistrictLabelTextColor = getColorFromResource(tvDistrictLabel, com.dalsalor.maxnina.R.color.black_333);
                }
                if (addressInfoLocationTypeObsGetEmpty) {
                    // tvDistrictValue shows please_select_k240 while the location type is empty
                    // and null_k256 once it is set.
                    tvDistrictValueText = tvDistrictValue.getResources().getString(com.dalsalor.maxnina.R.string.please_select_k240);
                } else {
                    tvDistrictValueText = tvDistrictValue.getResources().getString(com.dalsalor.maxnina.R.string.null_k256);
                }
                // getDimension returns pixels, and the binding adapter applies the value as a
                // pixel size.
                tvDistrictLabelTextSize = addressInfoLocationTypeObsGetEmpty ? tvDistrictLabel.getResources().getDimension(com.dalsalor.maxnina.R.dimen.h13)
                        : tvDistrictLabel.getResources().getDimension(com.dalsalor.maxnina.R.dimen.h15);
            }
            // 0x50040 adds slot 6 for regionObs. Its emptiness picks the tvPostCodeHint text, and
            // its value feeds tvCountryHint further down.
            if ((dirtyFlags & 0x50040L) != 0) {
                ObservableField<String> addressInfoRegionObs = null;
                if (addressInfo != null) {
                    // read addressInfo.regionObs
                    addressInfoRegionObs = addressInfo.regionObs;
                }
                // Slot 6 follows the current bean's regionObs.
                updateRegistration(6, addressInfoRegionObs);
                if (addressInfoRegionObs != null) {
                    // read addressInfo.regionObs.get()
                    addressInfoRegionObsGet = addressInfoRegionObs.get();
                }
                addressInfoRegionObsGetEmpty = TextUtils.isEmpty(addressInfoRegionObsGet);
                if ((dirtyFlags & 0x50040L) != 0) {
                    if (addressInfoRegionObsGetEmpty) {
                        dirtyFlags |= 0x4000000000000L;
                        dirtyFlags_1 |= 0x40L;
                    } else {
                        dirtyFlags |= 0x2000000000000L;
                        dirtyFlags_1 |= 0x20L;
                    }
                }
                // An empty region shows please_select_k240 in tvPostCodeHint; otherwise it shows
                // null_k256.
                tvPostCodeHintText = addressInfoRegionObsGetEmpty ? tvPostCodeHint.getResources().getString(com.dalsalor.maxnina.R.string.please_select_k240)
                        : tvPostCodeHint.getResources().getString(com.dalsalor.maxnina.R.string.null_k256);
            }
            // 0x70101 covers districtObs (slot 8), districtRequired (slot 0), a new viewModel, a
            // new addressInfo and a full invalidation. Slot 0 is included because the
            // empty-district texts depend on districtRequired.
            if ((dirtyFlags & 0x70101L) != 0) {
                ObservableField<String> addressInfoDistrictObs = null;
                if (addressInfo != null) {
                    // read addressInfo.districtObs
                    addressInfoDistrictObs = addressInfo.districtObs;
                }
                // Slot 8 follows the current bean's districtObs.
                updateRegistration(8, addressInfoDistrictObs);
                if (addressInfoDistrictObs != null) {
                    // read addressInfo.districtObs.get()
                    addressInfoDistrictObsGet = addressInfoDistrictObs.get();
                }
                addressInfoDistrictObsGetEmpty = TextUtils.isEmpty(addressInfoDistrictObsGet);
                if ((dirtyFlags & 0x70101L) != 0) {
                    // An empty district sets 0x100000 and 0x40000000000000, the bits that later
                    // make the pass read districtRequired and build noDistrictText and
                    // districtHintText. A present district sets other bits, and those two strings
                    // stay null because the district value is used instead.
                    if (addressInfoDistrictObsGetEmpty) {
                        dirtyFlags |= 0x100000L | 0x40000000000000L;
                    } else {
                        dirtyFlags |= 0x80000L | 0x20000000000000L;
                    }
                }
            }
            // 0x50800 adds slot 11 for countryNameObs, which feeds three views.
            if ((dirtyFlags & 0x50800L) != 0) {
                ObservableField<String> addressInfoCountryNameObs = null;
                if (addressInfo != null) {
                    // read addressInfo.countryNameObs
                    addressInfoCountryNameObs = addressInfo.countryNameObs;
                }
                // Slot 11 follows the current bean's countryNameObs.
                updateRegistration(11, addressInfoCountryNameObs);
                if (addressInfoCountryNameObs != null) {
                    // read addressInfo.countryNameObs.get()
                    addressInfoCountryNameObsGet = addressInfoCountryNameObs.get();
                }
                addressInfoCountryNameObsGetEmpty = TextUtils.isEmpty(addressInfoCountryNameObsGet);
                if ((dirtyFlags & 0x50800L) != 0) {
                    if (addressInfoCountryNameObsGetEmpty) {
                        dirtyFlags_1 |= 0x40000L | 0x400000L | 0x400000000000L;
                    } else {
                        dirtyFlags_1 |= 0x20000L | 0x200000L | 0x200000000000L;
                    }
                }
                // tvCountry shows please_select_k240 while the country name is empty and null_k256
                // once it is present; the name itself goes to the company views.
                tvCountryText = addressInfoCountryNameObsGetEmpty ? tvCountry.getResources().getString(com.dalsalor.maxnina.R.string.please_select_k240)
                        : tvCountry.getResources().getString(com.dalsalor.maxnina.R.string.null_k256);
            }
            // 0x54000 adds slot 14 for zoneObs; only its value and emptiness are kept for the zone
            // texts built later.
            if ((dirtyFlags & 0x54000L) != 0) {
                ObservableField<String> addressInfoZoneObs = null;
                if (addressInfo != null) {
                    // read addressInfo.zoneObs
                    addressInfoZoneObs = addressInfo.zoneObs;
                }
                // Slot 14 follows the current bean's zoneObs.
                updateRegistration(14, addressInfoZoneObs);
                if (addressInfoZoneObs != null) {
                    // read addressInfo.zoneObs.get()
                    addressInfoZoneObsGet = addressInfoZoneObs.get();
                }
                addressInfoZoneObsGetEmpty = TextUtils.isEmpty(addressInfoZoneObsGet);
                if ((dirtyFlags & 0x54000L) != 0) {
                    if (addressInfoZoneObsGetEmpty) {
                        dirtyFlags_1 |= 0x100L | 0x4000L;
                    } else {
                        dirtyFlags_1 |= 0x80L | 0x2000L;
                    }
                }
            }
            // 0x58000 adds slot 15. The post code value is written to etPostCode as it is, with no
            // empty-value substitute.
            if ((dirtyFlags & 0x58000L) != 0) {
                ObservableField<String> addressInfoPostCodeObs = null;
                if (addressInfo != null) {
                    // read addressInfo.postCodeObs
                    addressInfoPostCodeObs = addressInfo.postCodeObs;
                }
                // Slot 15 follows the current bean's postCodeObs; the etPostCode inverse listener
                // writes into the same field.
                updateRegistration(15, addressInfoPostCodeObs);
                if (addressInfoPostCodeObs != null) {
                    // read addressInfo.postCodeObs.get()
                    addressInfoPostCodeObsGet = addressInfoPostCodeObs.get();
                }
            }
        }
        // 0x736b5 is the viewModel, addressInfo and full-invalidate bits plus the slots of the
        // form state's observable flags: 0, 2, 4, 5, 7, 9, 10, 12 and 13.
        if ((dirtyFlags & 0x736b5L) != 0) {

            // 0x60001 covers a new viewModel, a full invalidation or a districtRequired change; it
            // reads both that flag and the click listener.
            if ((dirtyFlags & 0x60001L) != 0) {
                AddressFormState.AddressClickListener viewModelClickListener = null;
                if (viewModel != null) {
                    // read viewModel.hasDistrict
                    viewModelHasDistrict = viewModel.districtRequired;
                    // read viewModel.clickListener
                    viewModelClickListener = viewModel.clickListener;
                }
                // Slot 0 follows the current districtRequired; with no viewModel, it is released.
                updateRegistration(0, viewModelHasDistrict);
                if (viewModelHasDistrict != null) {
                    // read viewModel.hasDistrict.get()
                    viewModelHasDistrictGet = viewModelHasDistrict.get();
                }
                if ((dirtyFlags & 0x40000000000000L) != 0) {
                    if (viewModelHasDistrictGet) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
                if ((dirtyFlags & 0x100000L) != 0) {
                    if (viewModelHasDistrictGet) {
                        dirtyFlags_1 |= 0x1000000000L;
                    } else {
                        dirtyFlags_1 |= 0x800000000L;
                    }
                }
                // The district listener is rebuilt whenever districtRequired or the viewModel
                // changes. With no click listener, the variable stays null and llTaxSection gets
                // no listener.
                if (viewModelClickListener != null) {
                    // read viewModel.clickListener::onDistrictClick
                    viewModelClickListenerOnDistrictClick = (((mHandlerHandlerLlLocationSelectorOnClickAndroidViewViewOnClickListener == null)
                            ? (mHandlerHandlerLlLocationSelectorOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl4())
                            : mHandlerHandlerLlLocationSelectorOnClickAndroidViewViewOnClickListener).setValue(viewModelClickListener));
                }
                // The other six listeners depend only on the click listener object, so they are
                // rebuilt only for a new viewModel or a full invalidation, not for a
                // districtRequired change alone.
                if ((dirtyFlags & 0x60000L) != 0 && viewModelClickListener != null) {
                    // read viewModel.clickListener::onLocationTypeClick
                    viewModelClickListenerOnLocationTypeClick = (((mHandlerClickCollectAnimationOnClickAndroidViewViewOnClickListener == null)
                            ? (mHandlerClickCollectAnimationOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl())
                            : mHandlerClickCollectAnimationOnClickAndroidViewViewOnClickListener).setValue(viewModelClickListener));
                    // read viewModel.clickListener::onRegionClick
                    viewModelClickListenerOnRegionClick = (((mHandlerEditLocationOnClickAndroidViewViewOnClickListener == null)
                            ? (mHandlerEditLocationOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl1())
                            : mHandlerEditLocationOnClickAndroidViewViewOnClickListener).setValue(viewModelClickListener));
                    // read viewModel.clickListener::onNationIdIconClick
                    viewModelClickListenerOnNationIdIconClick = (((mHandlerHandlerIvClearStreetOnClickAndroidViewViewOnClickListener == null)
                            ? (mHandlerHandlerIvClearStreetOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl2())
                            : mHandlerHandlerIvClearStreetOnClickAndroidViewViewOnClickListener).setValue(viewModelClickListener));
                    // read viewModel.clickListener::onCityClick
                    viewModelClickListenerOnCityClick = (((mHandlerHandlerLlDistrictPickerOnClickAndroidViewViewOnClickListener == null)
                            ? (mHandlerHandlerLlDistrictPickerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl3())
                            : mHandlerHandlerLlDistrictPickerOnClickAndroidViewViewOnClickListener).setValue(viewModelClickListener));
                    // read viewModel.clickListener::onCountryClick
                    viewModelClickListenerOnCountryClick = (((mHandlerHandlerLlTaxSectionOnClickAndroidViewViewOnClickListener == null)
                            ? (mHandlerHandlerLlTaxSectionOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl5())
                            : mHandlerHandlerLlTaxSectionOnClickAndroidViewViewOnClickListener).setValue(viewModelClickListener));
                    // read viewModel.clickListener::onEditLocationClick
                    viewModelClickListenerOnEditLocationClick = (((mHandlerLlStreetSectionOnClickAndroidViewViewOnClickListener == null)
                            ? (mHandlerLlStreetSectionOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl6())
                            : mHandlerLlStreetSectionOnClickAndroidViewViewOnClickListener).setValue(viewModelClickListener));
                }
            }
            // 0x60004 covers isStandardMode (slot 2) and controls only llCitySection.
            if ((dirtyFlags & 0x60004L) != 0) {
                ObservableBoolean viewModelAddressHidden = null;
                if (viewModel != null) {
                    // read viewModel.addressHidden
                    viewModelAddressHidden = viewModel.isStandardMode;
                }
                // Slot 2 follows the current isStandardMode.
                updateRegistration(2, viewModelAddressHidden);
                boolean viewModelAddressHiddenGet = false;
                if (viewModelAddressHidden != null) {
                    // read viewModel.addressHidden.get()
                    viewModelAddressHiddenGet = viewModelAddressHidden.get();
                }
                if ((dirtyFlags & 0x60004L) != 0) {
                    if (viewModelAddressHiddenGet) {
                        dirtyFlags_1 |= 0x10000000000L;
                    } else {
                        dirtyFlags_1 |= 0x8000000000L;
                    }
                }
                // 8 and 0 are View.GONE and View.VISIBLE, so a true isStandardMode hides
                // llCitySection and a false or missing flag shows it.
                llCitySectionVisibility = viewModelAddressHiddenGet ? 8 : 0;
            }
            // 0x700a1 adds slot 0 and slot 7 to isAreaMode. The tax-section visibility combines
            // isAreaMode with districtRequired, and the address texts combine it with isExtraMode.
            if ((dirtyFlags & 0x700a1L) != 0) {
                ObservableBoolean viewModelStreetFormat = null;
                if (viewModel != null) {
                    // read viewModel.streetFormat
                    viewModelStreetFormat = viewModel.isAreaMode;
                }
                // Slot 5 follows the current isAreaMode.
                updateRegistration(5, viewModelStreetFormat);
                if (viewModelStreetFormat != null) {
                    // read viewModel.streetFormat.get()
                    viewModelStreetFormatGet = viewModelStreetFormat.get();
                }
                // With isAreaMode true, 0x100000000 later makes the pass read addressInfo.street2.
                // With it false, 0x80000000 selects the address1-or-placeholder text for etStreet2
                // and triggers a re-read of isExtraMode.
                if ((dirtyFlags & 0x700a0L) != 0) {
                    if (viewModelStreetFormatGet) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                if ((dirtyFlags & 0x60020L) != 0) {
                    if (viewModelStreetFormatGet) {
                        dirtyFlags |= 0x1000000000L | 0x4000000000L | 0x400000000000L;
                        dirtyFlags_1 |= 4L;
                    } else {
                        dirtyFlags |= 0x800000000L | 0x2000000000L | 0x200000000000L;
                        dirtyFlags_1 |= 2L;
                    }
                }
                // isAreaMode true sets 0x400000000000000. A pass caused only by isAreaMode (0x20)
                // skips the 0x60001 block, so this bit makes the later section read
                // districtRequired for the llTaxSection test.
                if ((dirtyFlags & 0x60021L) != 0) {
                    if (viewModelStreetFormatGet) {
                        dirtyFlags |= 0x400000000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000000L;
                    }
                }
                // isAreaMode false sets the four dirtyFlags_1 bits that make the isExtraMode
                // section build the address1 and address2 labels, the street-name hint and the
                // apartment hint. With it true, fixed street-format strings are used instead.
                if ((dirtyFlags & 0x600a0L) != 0) {
                    if (viewModelStreetFormatGet) {
                        dirtyFlags_1 |= 0x1000000L | 0x10000000L | 0x400000000L | 0x100000000000L;
                    } else {
                        dirtyFlags_1 |= 0x800000L | 0x8000000L | 0x200000000L | 0x80000000000L;
                    }
                }
                if ((dirtyFlags & 0x60020L) != 0) {
                    // Street format labels the section street_k226; otherwise it uses
                    // address_k227.
                    tvStreetLabelText = viewModelStreetFormatGet ? tvStreetLabel.getResources().getString(com.dalsalor.maxnina.R.string.street_k226)
                            : tvStreetLabel.getResources().getString(com.dalsalor.maxnina.R.string.address_k227);
                    // The same value drives both llStreetSection and rlStreetSection, so they are
                    // shown or hidden together.
                    streetSectionVisibility = viewModelStreetFormatGet ? 0 : 8;
                    // The post code hint is optional_k241 in street format and null_k256
                    // otherwise. etStreet2's hint is the reverse pairing with flat_house_k257.
                    etPostCodeHint = viewModelStreetFormatGet ? etPostCode.getResources().getString(com.dalsalor.maxnina.R.string.optional_k241)
                            : etPostCode.getResources().getString(com.dalsalor.maxnina.R.string.null_k256);
                    etStreet2Hint = viewModelStreetFormatGet ? etStreet2.getResources().getString(com.dalsalor.maxnina.R.string.null_k256)
                            : etStreet2.getResources().getString(com.dalsalor.maxnina.R.string.flat_house_k257);
                }
            }
            // 0x70080 covers isExtraMode (slot 7), a new viewModel, a new addressInfo and a full
            // invalidation; the bean bit is included because the etStreetName text reads bean
            // fields.
            if ((dirtyFlags & 0x70080L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pincodeFormat
                    viewModelPincodeFormat = viewModel.isExtraMode;
                }
                // Slot 7 follows the current isExtraMode.
                updateRegistration(7, viewModelPincodeFormat);
                if (viewModelPincodeFormat != null) {
                    // read viewModel.pincodeFormat.get()
                    viewModelPincodeFormatGet = viewModelPincodeFormat.get();
                }
                if ((dirtyFlags_1 & 0x80000000000L) != 0) {
                    if (viewModelPincodeFormatGet) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                // When isAreaMode is false and isExtraMode is true, 0x40000000 is set, which later
                // makes the pass read addressInfo.address1 for etStreet2.
                if ((dirtyFlags & 0x80000000L) != 0) {
                    if (viewModelPincodeFormatGet) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                if ((dirtyFlags_1 & 0x8000000L) != 0) {
                    if (viewModelPincodeFormatGet) {
                        dirtyFlags |= 0x1000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000L;
                    }
                }
                if ((dirtyFlags_1 & 0x800000L) != 0) {
                    if (viewModelPincodeFormatGet) {
                        dirtyFlags |= 0x100000000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000000L;
                    }
                }
                // isExtraMode true sets dirtyFlags_1 bit 1, which makes the pass read street2.
                // False sets 0x8000000000000000, which makes it read address1. etStreetNameText
                // then shows street2 in pincode format and address1 otherwise.
                if ((dirtyFlags & 0x70080L) != 0) {
                    if (viewModelPincodeFormatGet) {
                        dirtyFlags_1 |= 1L;
                    } else {
                        dirtyFlags |= 0x8000000000000000L;
                    }
                }
                if ((dirtyFlags_1 & 0x200000000L) != 0) {
                    if (viewModelPincodeFormatGet) {
                        dirtyFlags_1 |= 0x1000L;
                    } else {
                        dirtyFlags_1 |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x60080L) != 0) {
                    if (viewModelPincodeFormatGet) {
                        dirtyFlags_1 |= 0x4000000000L;
                    } else {
                        dirtyFlags_1 |= 0x2000000000L;
                    }
                }
                if ((dirtyFlags & 0x60080L) != 0) {
                    // The post code label reads pincode_k235 when isExtraMode is true and
                    // zip_postal_code_k234 otherwise.
                    tvPostCodeLabelText = viewModelPincodeFormatGet ? tvPostCodeLabel.getResources().getString(com.dalsalor.maxnina.R.string.pincode_k235)
                            : tvPostCodeLabel.getResources().getString(com.dalsalor.maxnina.R.string.zip_postal_code_k234);
                }
            }
            // 0x60200 covers regionDisabled (slot 9), a new viewModel and a full invalidation.
            if ((dirtyFlags & 0x60200L) != 0) {
                ObservableBoolean viewModelRegionInput = null;
                if (viewModel != null) {
                    // read viewModel.regionInput
                    viewModelRegionInput = viewModel.regionDisabled;
                }
                // Slot 9 follows the current regionDisabled.
                updateRegistration(9, viewModelRegionInput);
                boolean viewModelRegionInputGet = false;
                if (viewModelRegionInput != null) {
                    // read viewModel.regionInput.get()
                    viewModelRegionInputGet = viewModelRegionInput.get();
                }
                if ((dirtyFlags & 0x60200L) != 0) {
                    if (viewModelRegionInputGet) {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags_1 |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags_1 |= 0x20000000000L;
                    }
                }
                // regionDisabled true shows the free-text etRegion and hides ivRegionArrow,
                // tvCountryHint and tvPostCodeHint. False does the reverse, as does a missing
                // viewModel.
                etRegionVisibility = viewModelRegionInputGet ? 0 : 8;
                regionPickerVisibility = viewModelRegionInputGet ? 8 : 0;
            }
            // 0x60400 covers cityDisabled (slot 10), a new viewModel and a full invalidation.
            if ((dirtyFlags & 0x60400L) != 0) {
                ObservableBoolean viewModelCityInput = null;
                if (viewModel != null) {
                    // read viewModel.cityInput
                    viewModelCityInput = viewModel.cityDisabled;
                }
                // Slot 10 follows the current cityDisabled.
                updateRegistration(10, viewModelCityInput);
                boolean viewModelCityInputGet = false;
                if (viewModelCityInput != null) {
                    // read viewModel.cityInput.get()
                    viewModelCityInputGet = viewModelCityInput.get();
                }
                if ((dirtyFlags & 0x60400L) != 0) {
                    if (viewModelCityInputGet) {
                        dirtyFlags |= 0x4000000L | 0x100000000000L;
                    } else {
                        dirtyFlags |= 0x2000000L | 0x80000000000L;
                    }
                }
                // cityDisabled true shows etCity and hides ivClearCity, tvCityLabel and
                // tvCityHint. False shows the picker views and hides etCity.
                cityPickerVisibility = viewModelCityInputGet ? 8 : 0;
                etCityVisibility = viewModelCityInputGet ? 0 : 8;
            }
            // 0x71010 covers nationalIdRequired (slot 12) and secondaryFlag (slot 4). The phone
            // length needs both, so a secondaryFlag change alone still re-reads nationalIdRequired
            // first.
            if ((dirtyFlags & 0x71010L) != 0) {
                ObservableBoolean viewModelShowExtraIdFields = null;
                if (viewModel != null) {
                    // read viewModel.showExtraIdFields
                    viewModelShowExtraIdFields = viewModel.nationalIdRequired;
                }
                // Slot 12 follows the current nationalIdRequired.
                updateRegistration(12, viewModelShowExtraIdFields);
                if (viewModelShowExtraIdFields != null) {
                    // read viewModel.showExtraIdFields.get()
                    viewModelShowExtraIdFieldsGet = viewModelShowExtraIdFields.get();
                }
                // A true flag sets 0x400000 and dirtyFlags_1 0x100000, the bits that make the pass
                // read nation_id and middlename from the bean.
                if ((dirtyFlags & 0x71000L) != 0) {
                    if (viewModelShowExtraIdFieldsGet) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags_1 |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags_1 |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x61000L) != 0) {
                    if (viewModelShowExtraIdFieldsGet) {
                        dirtyFlags |= 0x4000000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000000L;
                    }
                }
                // A false flag sets dirtyFlags_1 0x2000000, which makes the pass read
                // secondaryFlag. A true flag skips that read because the phone length is already
                // short.
                if ((dirtyFlags & 0x61010L) != 0) {
                    if (viewModelShowExtraIdFieldsGet) {
                        dirtyFlags_1 |= 0x4000000L;
                    } else {
                        dirtyFlags_1 |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x61000L) != 0) {
                    // The same visibility is applied to both llCountrySection and llRegionSection.
                    extraIdFieldsVisibility = viewModelShowExtraIdFieldsGet ? 0 : 8;
                }
            }
            // 0x62000 covers taxRequired (slot 13), a new viewModel and a full invalidation.
            if ((dirtyFlags & 0x62000L) != 0) {
                ObservableBoolean viewModelShowTaxNumber = null;
                if (viewModel != null) {
                    // read viewModel.showTaxNumber
                    viewModelShowTaxNumber = viewModel.taxRequired;
                }
                // Slot 13 follows the current taxRequired.
                updateRegistration(13, viewModelShowTaxNumber);
                boolean viewModelShowTaxNumberGet = false;
                if (viewModelShowTaxNumber != null) {
                    // read viewModel.showTaxNumber.get()
                    viewModelShowTaxNumberGet = viewModelShowTaxNumber.get();
                }
                if ((dirtyFlags & 0x62000L) != 0) {
                    if (viewModelShowTaxNumberGet) {
                        dirtyFlags |= 0x10000000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000000L;
                    }
                }
                // taxRequired true shows llZoneSection; false or a missing viewModel hides it.
                llZoneSectionVisibility = viewModelShowTaxNumberGet ? 0 : 8;
            }
            // visible is a plain boolean with no registration, so it is re-read only when the
            // viewModel is replaced or everything is invalidated, not when its value changes on
            // its own.
            if ((dirtyFlags & 0x60000L) != 0) {
                boolean viewModelShowDefaultOption = false;
                if (viewModel != null) {
                    // read viewModel.showDefaultOption
                    viewModelShowDefaultOption = viewModel.visible;
                }
                if ((dirtyFlags & 0x60000L) != 0) {
                    if (viewModelShowDefaultOption) {
                        dirtyFlags_1 |= 0x10L;
                    } else {
                        dirtyFlags_1 |= 8L;
                    }
                }
                // A true visible flag shows llOptionalSection; otherwise the section is GONE.
                llOptionalSectionVisibility = viewModelShowDefaultOption ? 0 : 8;
            }
        }
        String addressInfoMiddlename = null;
        String addressInfoNationId = null;
        String addressInfoStreet2 = null;
        // Reads bean fields whose need was only known after the flag sections: middlename and
        // nation_id when nationalIdRequired is true, and street2 when isAreaMode is true.
        if ((dirtyFlags & 0x100400000L) != 0 || (dirtyFlags_1 & 0x100000L) != 0) {
            if ((dirtyFlags_1 & 0x100000L) != 0 && addressInfo != null) {
                // read addressInfo.middlename
                addressInfoMiddlename = addressInfo.middlename;
            }
            if ((dirtyFlags & 0x400000L) != 0 && addressInfo != null) {
                // read addressInfo.nation_id
                addressInfoNationId = addressInfo.nation_id;
            }
            if ((dirtyFlags & 0x100000000L) != 0 && addressInfo != null) {
                // read addressInfo.street2
                addressInfoStreet2 = addressInfo.street2;
            }
        }
        // The label shows optional_k241 while the location type is empty, otherwise the location
        // type string. It stays null, and is not written, when slot 3 did not change.
        String tvDistrictLabelText = (dirtyFlags & 0x50008L) != 0
                ? addressInfoLocationTypeObsGetEmpty ? tvDistrictLabel.getResources().getString(com.dalsalor.maxnina.R.string.optional_k241) : addressInfoLocationTypeObsGet
                : null;
        String noDistrictText = null;
        String districtHintText = null;
        String apartmentHintText = null;
        String address2LabelText = null;
        String address1LabelText = null;
        String streetNameHintText = null;
        // Starts from the isExtraMode value read in the flag section; the next section may replace
        // it with a fresh read.
        boolean pincodeFormat = viewModelPincodeFormatGet;
        boolean viewModelShortPhoneNumberGet = false;
        // Second-stage section that runs when an earlier branch recorded a need for the district
        // texts, for secondaryFlag, or for the non-street address texts.
        if ((dirtyFlags & 0x440000080100000L) != 0 || (dirtyFlags_1 & 0x8020a800000L) != 0) {
            if ((dirtyFlags & 0x440000000100000L) != 0) {
                // Re-reads districtRequired from the form state. With no viewModel, it falls back
                // to the earlier local, which is null in that case too, so slot 0 is released.
                ObservableBoolean hasDistrict;
                if (viewModel != null) {
                    hasDistrict = viewModel.districtRequired;
                } else {
                    hasDistrict = viewModelHasDistrict;
                }
                updateRegistration(0, hasDistrict);
                if (hasDistrict != null) {
                    viewModelHasDistrictGet = hasDistrict.get();
                }
                if ((dirtyFlags & 0x40000000000000L) != 0) {
                    if (viewModelHasDistrictGet) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
                if ((dirtyFlags & 0x100000L) != 0) {
                    if (viewModelHasDistrictGet) {
                        dirtyFlags_1 |= 0x1000000000L;
                    } else {
                        dirtyFlags_1 |= 0x800000000L;
                    }
                }
                if ((dirtyFlags & 0x40000000000000L) != 0) {
                    // With an empty district, tvRegionHint shows please_select_k240 if
                    // districtRequired is true and null_k256 if not.
                    districtHintText = viewModelHasDistrictGet ? tvRegionHint.getResources().getString(com.dalsalor.maxnina.R.string.please_select_k240)
                            : tvRegionHint.getResources().getString(com.dalsalor.maxnina.R.string.null_k256);
                }
                if ((dirtyFlags & 0x100000L) != 0) {
                    // With an empty district, tvDistrict shows null_k256 if districtRequired is
                    // true and no_district_k263 if not. For example, an empty district with
                    // districtRequired false yields no_district_k263.
                    noDistrictText = viewModelHasDistrictGet ? tvDistrict.getResources().getString(com.dalsalor.maxnina.R.string.null_k256)
                            : tvDistrict.getResources().getString(com.dalsalor.maxnina.R.string.no_district_k263);
                }
            }
            // Reached only when nationalIdRequired is false, so secondaryFlag decides the phone
            // length only in that case.
            if ((dirtyFlags_1 & 0x2000000L) != 0) {
                ObservableBoolean viewModelShortPhoneNumber = null;
                if (viewModel != null) {
                    // read viewModel.shortPhoneNumber
                    viewModelShortPhoneNumber = viewModel.secondaryFlag;
                }
                // Slot 4 is registered only while secondaryFlag is being read, so its changes
                // matter only while nationalIdRequired is false.
                updateRegistration(4, viewModelShortPhoneNumber);
                if (viewModelShortPhoneNumber != null) {
                    // read viewModel.shortPhoneNumber.get()
                    viewModelShortPhoneNumberGet = viewModelShortPhoneNumber.get();
                }
            }
            // Re-reads isExtraMode when isAreaMode is false or an address-text bit is set, so the
            // labels use the current value even in a pass triggered only by isAreaMode.
            if ((dirtyFlags & 0x80000000L) != 0 || (dirtyFlags_1 & 0x80208800000L) != 0) {
                ObservableBoolean pincode;
                if (viewModel != null) {
                    pincode = viewModel.isExtraMode;
                } else {
                    pincode = viewModelPincodeFormat;
                }
                // Slot 7 is re-registered to the same field, so a later isExtraMode change still
                // reaches slot 7's handler.
                updateRegistration(7, pincode);
                if (pincode != null) {
                    pincodeFormat = pincode.get();
                }
                if ((dirtyFlags_1 & 0x80000000000L) != 0) {
                    if (pincodeFormat) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                if ((dirtyFlags & 0x80000000L) != 0) {
                    if (pincodeFormat) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                if ((dirtyFlags_1 & 0x8000000L) != 0) {
                    if (pincodeFormat) {
                        dirtyFlags |= 0x1000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000L;
                    }
                }
                if ((dirtyFlags_1 & 0x800000L) != 0) {
                    if (pincodeFormat) {
                        dirtyFlags |= 0x100000000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000000L;
                    }
                }
                // Repeats the street2-or-address1 choice with the fresh isExtraMode value, so the
                // bean read further down follows it.
                if ((dirtyFlags & 0x70080L) != 0) {
                    if (pincodeFormat) {
                        dirtyFlags_1 |= 1L;
                    } else {
                        dirtyFlags |= 0x8000000000000000L;
                    }
                }
                if ((dirtyFlags_1 & 0x200000000L) != 0) {
                    if (pincodeFormat) {
                        dirtyFlags_1 |= 0x1000L;
                    } else {
                        dirtyFlags_1 |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x60080L) != 0) {
                    if (pincodeFormat) {
                        dirtyFlags_1 |= 0x4000000000L;
                    } else {
                        dirtyFlags_1 |= 0x2000000000L;
                    }
                }
                // For non-street format with isExtraMode true, the apartment hint is null_k256.
                // Otherwise it is apartment_stuite_k252. Each string stays null unless its bit
                // requested it.
                apartmentHintText = (dirtyFlags_1 & 0x80000000000L) != 0
                        ? pincodeFormat ? etApartment.getResources().getString(com.dalsalor.maxnina.R.string.null_k256)
                        : etApartment.getResources().getString(com.dalsalor.maxnina.R.string.apartment_stuite_k252) : null;
                // tvAddress2's label is landmark_k232 for isExtraMode true and address2_k233
                // otherwise, used only when isAreaMode is false.
                address2LabelText = (dirtyFlags_1 & 0x8000000L) != 0
                        ? pincodeFormat ? tvAddress2.getResources().getString(com.dalsalor.maxnina.R.string.landmark_k232)
                        : tvAddress2.getResources().getString(com.dalsalor.maxnina.R.string.address2_k233) : null;
                // tvAddress1's label is street_locality_k229 for isExtraMode true and
                // address1_k230 otherwise, used only when isAreaMode is false.
                address1LabelText = (dirtyFlags_1 & 0x800000L) != 0
                        ? pincodeFormat ? tvAddress1.getResources().getString(com.dalsalor.maxnina.R.string.street_locality_k229)
                        : tvAddress1.getResources().getString(com.dalsalor.maxnina.R.string.address1_k230) : null;
                if ((dirtyFlags_1 & 0x200000000L) != 0) {
                    // The street-name hint is null_k256 for isExtraMode true and
                    // street_address_company_k255 otherwise.
                    streetNameHintText = pincodeFormat ? etStreetName.getResources().getString(com.dalsalor.maxnina.R.string.null_k256)
                            : etStreetName.getResources().getString(com.dalsalor.maxnina.R.string.street_address_company_k255);
                }
            }
        }
        // tvCountryHint shows the region value, or null_k256 when the region is empty; it stays
        // null when slot 6 did not change.
        String tvCountryHintText = (dirtyFlags & 0x50040L) != 0
                ? addressInfoRegionObsGetEmpty ? tvCountryHint.getResources().getString(com.dalsalor.maxnina.R.string.null_k256) : addressInfoRegionObsGet
                : null;
        String tvZoneSecondText = null;
        String tvZoneFirstText = null;
        if ((dirtyFlags & 0x54000L) != 0) {
            // zone_k259 is used as a format string with one argument: the zone value, or
            // zone_default_k260 when the zone is empty. Both zone views get the same result.
            String zoneSecondValue = addressInfoZoneObsGetEmpty ? tvZoneSecond.getResources().getString(com.dalsalor.maxnina.R.string.zone_default_k260) : addressInfoZoneObsGet;
            String zoneFirstValue = addressInfoZoneObsGetEmpty ? tvZoneFirst.getResources().getString(com.dalsalor.maxnina.R.string.zone_default_k260) : addressInfoZoneObsGet;
            tvZoneSecondText = tvZoneSecond.getResources().getString(com.dalsalor.maxnina.R.string.zone_k259, zoneSecondValue);
            tvZoneFirstText = tvZoneFirst.getResources().getString(com.dalsalor.maxnina.R.string.zone_k259, zoneFirstValue);
        }
        String tvCompanyLabelText = null;
        String tvCompanyValueText = null;
        // Both company views show the country name, or null_k256 when it is empty.
        if ((dirtyFlags & 0x50800L) != 0) {
            tvCompanyLabelText = addressInfoCountryNameObsGetEmpty ? tvCompanyLabel.getResources().getString(com.dalsalor.maxnina.R.string.null_k256) : addressInfoCountryNameObsGet;
            tvCompanyValueText = addressInfoCountryNameObsGetEmpty ? tvCompanyValue.getResources().getString(com.dalsalor.maxnina.R.string.null_k256) : addressInfoCountryNameObsGet;
        }
        String tvDistrictText = null;
        String tvRegionHintText = null;
        // A present district goes into tvDistrict and sets tvRegionHint to null_k256. An empty one
        // uses the second-stage texts built from districtRequired.
        if ((dirtyFlags & 0x70101L) != 0) {
            tvDistrictText = addressInfoDistrictObsGetEmpty ? noDistrictText : addressInfoDistrictObsGet;
            tvRegionHintText = addressInfoDistrictObsGetEmpty ? districtHintText : tvRegionHint.getResources().getString(com.dalsalor.maxnina.R.string.null_k256);
        }
        String etNationIdText = null;
        String etMiddleNameText = null;
        // With nationalIdRequired true, both fields show the bean values read earlier, or null
        // with no bean. With it false, both are set to the null_k256 string.
        if ((dirtyFlags & 0x71000L) != 0) {
            etNationIdText = viewModelShowExtraIdFieldsGet ? addressInfoNationId : this.etNationId.getResources().getString(com.dalsalor.maxnina.R.string.null_k256);
            etMiddleNameText = viewModelShowExtraIdFieldsGet ? addressInfoMiddlename : this.etMiddleName.getResources().getString(com.dalsalor.maxnina.R.string.null_k256);
        }
        int llTaxSectionVisibility = 0;
        if ((dirtyFlags & 0x60021L) != 0) {
            // shown only in street format when the viewModel has districts
            boolean showDistrictSection = viewModelStreetFormatGet && viewModelHasDistrictGet;
            // For example, isAreaMode true with districtRequired false gives 8, so llTaxSection is
            // GONE.
            llTaxSectionVisibility = showDistrictSection ? 0 : 8;
            if (showDistrictSection) {
                dirtyFlags |= 0x10000000000L;
            } else {
                dirtyFlags |= 0x8000000000L;
            }
        }
        String tvAddress1Text = null;
        String tvAddress2Text = null;
        String etStreetNameHint = null;
        String etApartmentHint = null;
        // Street format uses the fixed strings detail_address_k228, nearest_landmark_k231,
        // street_name_k254 and building_name_k253. Otherwise the second-stage strings chosen by
        // isExtraMode are used.
        if ((dirtyFlags & 0x600a0L) != 0) {
            tvAddress1Text = viewModelStreetFormatGet ? tvAddress1.getResources().getString(com.dalsalor.maxnina.R.string.detail_address_k228) : address1LabelText;
            tvAddress2Text = viewModelStreetFormatGet ? tvAddress2.getResources().getString(com.dalsalor.maxnina.R.string.nearest_landmark_k231) : address2LabelText;
            etStreetNameHint = viewModelStreetFormatGet ? etStreetName.getResources().getString(com.dalsalor.maxnina.R.string.street_name_k254) : streetNameHintText;
            etApartmentHint = viewModelStreetFormatGet ? etApartment.getResources().getString(com.dalsalor.maxnina.R.string.building_name_k253) : apartmentHintText;
        }
        int etTelephoneMaxLength = 0;
        if ((dirtyFlags & 0x61010L) != 0) {
            // A true nationalIdRequired short-circuits, so secondaryFlag matters only when the
            // first flag is false. For example, false with secondaryFlag true gives 9, and both
            // false give 30.
            boolean shortPhone = viewModelShowExtraIdFieldsGet || viewModelShortPhoneNumberGet;
            if (shortPhone) {
                dirtyFlags_1 |= 0x40000000L;
            } else {
                dirtyFlags_1 |= 0x20000000L;
            }
            etTelephoneMaxLength = shortPhone ? 9 : 30;
        }
        String addressInfoAddress1 = null;
        // Starts from the street2 value read for street format; the block below may read it again
        // for pincode format.
        String street2Text = addressInfoStreet2;
        if ((dirtyFlags & 0x8000000040000000L) != 0 || (dirtyFlags_1 & 1L) != 0) {
            // address1 is needed when isAreaMode is false with isExtraMode true, or whenever
            // isExtraMode is false.
            if ((dirtyFlags & 0x8000000040000000L) != 0 && addressInfo != null) {
                // read addressInfo.address1
                addressInfoAddress1 = addressInfo.address1;
            }
            if ((dirtyFlags_1 & 1L) != 0 && addressInfo != null) {
                // read addressInfo.street2
                street2Text = addressInfo.street2;
            }
        }
        // With isAreaMode false, etStreet2 gets address1 in pincode format and the null_k256
        // string otherwise.
        String address1Text = (dirtyFlags & 0x80000000L) != 0
                ? pincodeFormat ? addressInfoAddress1 : etStreet2.getResources().getString(com.dalsalor.maxnina.R.string.null_k256) : null;
        String etStreetNameText = null;
        if ((dirtyFlags & 0x70080L) != 0) {
            // For example, isExtraMode true shows street2 in etStreetName, and false shows
            // address1.
            etStreetNameText = pincodeFormat ? street2Text : addressInfoAddress1;
        }
        // isAreaMode true puts street2 in etStreet2; false puts the address1 text chosen above.
        String etStreet2Text = (dirtyFlags & 0x700a0L) != 0 ? !viewModelStreetFormatGet ? address1Text : street2Text : null;
        // batch finished
        if ((dirtyFlags & 0x70080L) != 0) {
            // Apply phase: each view is written only under the same mask that guarded its
            // computation, so views whose inputs did not change are not touched.
            TextViewBindingAdapter.setText(this.etStreetName, etStreetNameText);
        }
        if ((dirtyFlags & 0x600a0L) != 0) {
            // Both hints go through the TextViewBinder helper with the same size argument that the
            // other optional hints use.
            TextViewBinder.setHintWithSize(this.etStreetName, etStreetNameHint, 13);
            TextViewBinder.setHintWithSize(this.etApartment, etApartmentHint, 13);
            TextViewBindingAdapter.setText(this.tvAddress1, tvAddress1Text);
            TextViewBindingAdapter.setText(this.tvAddress2, tvAddress2Text);
        }
        if ((dirtyFlags & 0x50000L) != 0) {
            // The plain bean fields are written only here, under the bean-or-invalidate mask; a
            // null bean clears all eight edit texts.
            TextViewBindingAdapter.setText(this.etApartment, addressInfoAddress2);
            TextViewBindingAdapter.setText(this.etCity, addressInfoCity);
            TextViewBindingAdapter.setText(this.etFirstName, addressInfoFirstname);
            TextViewBindingAdapter.setText(this.etLastName, addressInfoLastname);
            TextViewBindingAdapter.setText(this.etTelephone, addressInfoTelephone);
            TextViewBindingAdapter.setText(this.etStandbyTel, addressInfoStandbyTel);
            TextViewBindingAdapter.setText(this.etRegion, addressInfoRegion);
            TextViewBindingAdapter.setText(this.etTaxNumber, addressInfoTaxNumber);
            // The switch is checked only when is_default_shipping equals "1"; null or any other
            // value leaves it unchecked.
            CompoundButtonBindingAdapter.setChecked(this.swDefaultAddress, addressInfoIsDefaultShipping1);
        }
        // This block runs only on a full invalidation. It installs the text watchers and the
        // optional hints once, since nothing they depend on changes. A later setAddressInfo does
        // not reinstall them, but the watchers read mAddressInfo at change time, so they write
        // into the new bean.
        if ((dirtyFlags & 0x40000L) != 0) {
            // Only the after-change InverseBindingListener is passed; the before, during and after
            // callbacks are null.
            TextViewBindingAdapter.setTextWatcher(this.etApartment, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, etApartmentcomNinaMaxninaBasePageAdapterAppViewsTextBinderSetTextEditText);
            TextViewBindingAdapter.setTextWatcher(this.etCity, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, etCitycomNinaMaxninaBasePageAdapterAppViewsTextBinderSetTextEditText);
            TextViewBindingAdapter.setTextWatcher(this.etFirstName, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, etFirstNamecomNinaMaxninaBasePageAdapterAppViewsTextBinderSetTextEditText);
            TextViewBindingAdapter.setTextWatcher(this.etLastName, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, etLastNamecomNinaMaxninaBasePageAdapterAppViewsTextBinderSetTextEditText);
            // The middle name and nation ID hints are fixed to optional_k241. No inverse listener
            // is installed for these two fields.
            TextViewBinder.setHintWithSize(this.etMiddleName,
                    this.etMiddleName.getResources().getString(com.dalsalor.maxnina.R.string.optional_k241), 13);
            TextViewBinder.setHintWithSize(this.etNationId,
                    this.etNationId.getResources().getString(com.dalsalor.maxnina.R.string.optional_k241), 13);
            TextViewBindingAdapter.setTextWatcher(this.etTelephone, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, etTelephonecomNinaMaxninaBasePageAdapterAppViewsTextBinderSetTextEditText);
            TextViewBinder.setHintWithSize(this.etStandbyTel,
                    this.etStandbyTel.getResources().getString(com.dalsalor.maxnina.R.string.optional_k241), 13);
            TextViewBindingAdapter.setTextWatcher(this.etStandbyTel, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, etStandbyTelcomNinaMaxninaBasePageAdapterAppViewsTextBinderSetTextEditText);
            TextViewBindingAdapter.setTextWatcher(this.etPostCode, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, etPostCodecomNinaMaxninaBasePageAdapterAppViewsTextBinderSetTextEditText);
            TextViewBindingAdapter.setTextWatcher(this.etRegion, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, etRegioncomNinaMaxninaBasePageAdapterAppViewsTextBinderSetTextEditText);
            TextViewBindingAdapter.setTextWatcher(this.etTaxNumber, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, etTaxNumbercomNinaMaxninaBasePageAdapterAppViewsTextBinderSetTextEditText);
        }
        if ((dirtyFlags & 0x700a0L) != 0) {
            // The etStreet2 text depends on isAreaMode, isExtraMode and the bean, which matches
            // its 0x700a0 guard.
            TextViewBindingAdapter.setText(this.etStreet2, etStreet2Text);
        }
        if ((dirtyFlags & 0x60020L) != 0) {
            TextViewBinder.setHintWithSize(this.etStreet2, etStreet2Hint, 13);
            TextViewBinder.setHintWithSize(this.etPostCode, etPostCodeHint, 13);
            // Both street containers share one visibility value, so they are shown or hidden
            // together.
            this.llStreetSection.setVisibility(streetSectionVisibility);
            TextViewBindingAdapter.setText(this.tvStreetLabel, tvStreetLabelText);
            this.rlStreetSection.setVisibility(streetSectionVisibility);
        }
        if ((dirtyFlags & 0x60400L) != 0) {
            // etCity uses the opposite visibility from the three city picker views.
            this.etCity.setVisibility(etCityVisibility);
            this.ivClearCity.setVisibility(cityPickerVisibility);
            this.tvCityLabel.setVisibility(cityPickerVisibility);
            this.tvCityHint.setVisibility(cityPickerVisibility);
        }
        if ((dirtyFlags & 0x71000L) != 0) {
            TextViewBindingAdapter.setText(this.etMiddleName, etMiddleNameText);
            TextViewBindingAdapter.setText(this.etNationId, etNationIdText);
        }
        if ((dirtyFlags & 0x61010L) != 0) {
            // Applies the 9 or 30 limit as a length filter on typed input.
            TextViewBindingAdapter.setMaxLength(this.etTelephone, etTelephoneMaxLength);
        }
        if ((dirtyFlags & 0x58000L) != 0) {
            // Written whenever postCodeObs changes, including the echo that follows an edit
            // through the post code inverse listener.
            TextViewBindingAdapter.setText(this.etPostCode, addressInfoPostCodeObsGet);
        }
        if ((dirtyFlags & 0x60200L) != 0) {
            // etRegion uses the opposite visibility from the arrow and the two hint views.
            this.etRegion.setVisibility(etRegionVisibility);
            this.ivRegionArrow.setVisibility(regionPickerVisibility);
            this.tvCountryHint.setVisibility(regionPickerVisibility);
            this.tvPostCodeHint.setVisibility(regionPickerVisibility);
        }
        if ((dirtyFlags & 0x60000L) != 0) {
            // Six listeners are set here, and each can be null when the form state has no click
            // listener, which removes any listener set before.
            this.llLocationSelector.setOnClickListener(viewModelClickListenerOnCountryClick);
            this.llOptionalSection.setVisibility(llOptionalSectionVisibility);
            this.llStreetSection.setOnClickListener(viewModelClickListenerOnLocationTypeClick);
            this.tvEditLocation.setOnClickListener(viewModelClickListenerOnEditLocationClick);
            this.ivClearStreet.setOnClickListener(viewModelClickListenerOnNationIdIconClick);
            this.rlDistrictPicker.setOnClickListener(viewModelClickListenerOnCityClick);
            this.rlRegionPicker.setOnClickListener(viewModelClickListenerOnRegionClick);
        }
        if ((dirtyFlags & 0x60021L) != 0) {
            this.llTaxSection.setVisibility(llTaxSectionVisibility);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            // setOnClick sets the listener and makes llTaxSection clickable only when
            // districtRequired is true.
            ViewBindingAdapter.setOnClick(this.llTaxSection, viewModelClickListenerOnDistrictClick, viewModelHasDistrictGet);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
            this.llZoneSection.setVisibility(llZoneSectionVisibility);
        }
        if ((dirtyFlags & 0x50800L) != 0) {
            TextViewBindingAdapter.setText(this.tvCompanyLabel, tvCompanyLabelText);
            TextViewBindingAdapter.setText(this.tvCompanyValue, tvCompanyValueText);
            TextViewBindingAdapter.setText(this.tvCountry, tvCountryText);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            // Follows isStandardMode only; true hides the city section.
            this.llCitySection.setVisibility(llCitySectionVisibility);
        }
        if ((dirtyFlags & 0x60080L) != 0) {
            TextViewBindingAdapter.setText(this.tvPostCodeLabel, tvPostCodeLabelText);
        }
        if ((dirtyFlags & 0x61000L) != 0) {
            // Both sections follow nationalIdRequired.
            this.llCountrySection.setVisibility(extraIdFieldsVisibility);
            this.llRegionSection.setVisibility(extraIdFieldsVisibility);
        }
        if ((dirtyFlags & 0x50008L) != 0) {
            TextViewBindingAdapter.setText(this.tvDistrictLabel, tvDistrictLabelText);
            this.tvDistrictLabel.setTextColor(tvDistrictLabelTextColor);
            // The size was read as pixels through getDimension and is applied as a pixel size.
            TextViewBindingAdapter.setTextSize(this.tvDistrictLabel, tvDistrictLabelTextSize);
            TextViewBindingAdapter.setText(this.tvDistrictValue, tvDistrictValueText);
        }
        if ((dirtyFlags & 0x50002L) != 0) {
            // tvCityLabel shows the raw cityObs value, which can be null or empty.
            TextViewBindingAdapter.setText(this.tvCityLabel, addressInfoCityObsGet);
            TextViewBindingAdapter.setText(this.tvCityHint, tvCityHintText);
        }
        if ((dirtyFlags & 0x54000L) != 0) {
            // The zone views are only refreshed when slot 14, the bean, or a full invalidation
            // changed.
            TextViewBindingAdapter.setText(this.tvZoneFirst, tvZoneFirstText);
            TextViewBindingAdapter.setText(this.tvZoneSecond, tvZoneSecondText);
        }
        if ((dirtyFlags & 0x70101L) != 0) {
            // tvDistrict can be null when the district is empty and no second-stage text was
            // built.
            TextViewBindingAdapter.setText(this.tvDistrict, tvDistrictText);
            TextViewBindingAdapter.setText(this.tvRegionHint, tvRegionHintText);
        }
        if ((dirtyFlags & 0x50040L) != 0) {
            // Both views change together whenever regionObs changes.
            TextViewBindingAdapter.setText(this.tvCountryHint, tvCountryHintText);
            TextViewBindingAdapter.setText(this.tvPostCodeHint, tvPostCodeHintText);
        }
    }

    @NonNull
    public static UiAddAddressBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the layout's root binding tag, so a binding is never
        // built over a different layout.
        if (!"layout/ui_add_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views, clears their tags and schedules the first full bind.
        return new UiAddAddressBinding(bindingComponent, view);
    }
}
