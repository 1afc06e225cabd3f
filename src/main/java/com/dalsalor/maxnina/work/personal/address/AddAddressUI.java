/*
 * Add-or-edit address form. start launches it for a result with the address to edit (null for a
 * new one), the caller's source label and the caller's address count. onContentViewSet copies the
 * address into its observable mirrors, derives the country format and requirement flags into an
 * AddressFormState, and wires the default switch, text watchers and focus tints. Country, region,
 * city and district pickers report back through onActivityResult by result code, and each changed
 * choice clears the fields that depend on it through the cascading clearFields. readStreetFields
 * copies the street inputs back into the bean according to the active format mode.
 */
package com.dalsalor.maxnina.work.personal.address;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.databinding.UiAddAddressBinding;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.personal.address.domain.AddressInfoBean;
import com.dalsalor.maxnina.work.personal.address.domain.CityInfoBean;
import com.dalsalor.maxnina.work.personal.address.domain.CountryInfo;
import com.dalsalor.maxnina.work.personal.address.domain.DistrictInfoBean;
import com.dalsalor.maxnina.work.personal.address.domain.RegionInfoBean;

import java.util.List;

/**
 * @描述 添加或编辑地址
 */
public class AddAddressUI extends BaseUI<UiAddAddressBinding> {

    /**
     * listCount decides whether the default-address switch is offered: 0 hides it and forces the
     * address to be the default.
     */
    public static void start(Activity activity, AddressInfoBean addressInfo, String source, int listCount, int requestCode){
        Intent intent = new Intent(activity, AddAddressUI.class);
        intent.putExtra("a_list_count", listCount);
        intent.putExtra("editAInfo", addressInfo);
        intent.putExtra("source", source);
        activity.startActivityForResult(intent, requestCode);
    }

    public AddressInfoBean addressBean;
    public AddressFormState viewModel;

    public List<RegionInfoBean> regions;
    public List<CityInfoBean> cities;
    public List<DistrictInfoBean> districts;
    private String source;

    @Override
    public int getLayoutId() {
        return R.layout.ui_add_address;
    }

    @Override
    protected void onContentViewSet() {
        super.onContentViewSet();
        setupToolbar(binding.toolbar);
        viewModel = new AddressFormState(this);

        Intent intent = getIntent();
        source =  intent.getStringExtra("source");
        addressBean = intent.getParcelableExtra("editAInfo");
        // visible is true only when the caller already has addresses; with 0, the address is
        // forced to default further down.
        viewModel.visible = intent.getIntExtra("a_list_count", 0) != 0;

        if (addressBean != null) {
            // 编辑进入
            getSupportActionBar().setTitle(AppUtil.getStringSafe(R.string.edit_address_k379));
            // Copies each stored field into its observable counterpart so the bound views start
            // with the saved values.
            addressBean.cityObs.set(addressBean.city);
            addressBean.countryNameObs.set(addressBean.country_name);
            addressBean.regionObs.set(addressBean.region);
            addressBean.districtObs.set(addressBean.district);
            addressBean.zoneObs.set(addressBean.zone);
            addressBean.postCodeObs.set(addressBean.postcode);
            addressBean.locationTypeObs.set(addressBean.location_type);
            viewModel.addMode = false;
            // 默认地址无法修改
            if ("1".equals(addressBean.is_default_shipping)) {
                viewModel.visible = false;
            }

            // Also resets and sets the requirement flags for the stored country before the mode is
            // applied.
            int setFormatType = getCountryFormat(addressBean.country_id);
            viewModel.setMode(setFormatType);
            // An id of "0" marks a level that the stored country has no list for, so that picker
            // starts disabled; a stored district name makes the district required.
            viewModel.regionDisabled.set("0".equals(addressBean.region_id));
            viewModel.cityDisabled.set("0".equals(addressBean.city_id));
            viewModel.districtRequired.set(!TextUtils.isEmpty(addressBean.district));

            // Location type is matched against localized labels; a stored value that matches
            // neither leaves viewModel.locationTypeIndex unchanged.
            if (AppUtil.getStringSafe(R.string.the_home_k288).equals(addressBean.location_type)) {
                viewModel.locationTypeIndex = 0;
            } else if (AppUtil.getStringSafe(R.string.the_company_k289).equals(addressBean.location_type)) {
                viewModel.locationTypeIndex = 1;
            }
        } else {
            // 添加进入
            addressBean = new AddressInfoBean();
            viewModel.addMode = true;
            // New addresses start in format 172, the value getCountryFormat returns for the Gulf
            // codes, with the flags left as AddressFormState creates them.
            viewModel.setMode(172);
        }

        // Covers both the first-address case and editing the current default: the switch is hidden
        // and the flag is pinned to "1".
        if (!viewModel.visible) {
            addressBean.is_default_shipping = "1";
        }

        viewModel.setAddress(addressBean);
        // Toggling drops any focus tint and hides the keyboard before storing "1" or "0".
        binding.swDefaultAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                clearFocusHighlight();
                if (isChecked) {
                    addressBean.is_default_shipping = "1";
                } else {
                    addressBean.is_default_shipping = "0";
                }
            }
        });

        binding.setAddressInfo(addressBean);
        setupTextWatcher(binding.etStreetName);
        setupTextWatcher(binding.etApartment);
        setupTextWatcher(binding.etStreet2);
        setFocusListeners(binding.svContent);
    }

    @Override
    public void initViews() {
        // 绑定ViewModel
        binding.setVariable(BR.viewModel, viewModel);
    }

    /**
     * Each watcher keeps its own multiLine flag, so the input type changes only when the text goes
     * from empty to non-empty or back, not on every keystroke. Empty text allows up to 3 wrapped
     * lines. The first typed character switches to single-line horizontal scrolling and puts the
     * cursor back at the end.
     */
    private void setupTextWatcher(final EditText detail) {
        //小区和地址Edit的展示
        detail.addTextChangedListener(new TextWatcher() {
            public boolean multiLine = true;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!multiLine && TextUtils.isEmpty(s)) {
                    multiLine = true;
                    detail.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    detail.setHorizontallyScrolling(false);
                    detail.setMaxLines(3);
                } else if (multiLine && !TextUtils.isEmpty(s)) {
                    multiLine = false;
                    detail.setInputType(InputType.TYPE_CLASS_TEXT);
                    detail.setSelection(s.length());
                    detail.setHorizontallyScrolling(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    /**
     * Any non-empty code outside the listed countries keeps format 174, and so do TH and BR, which
     * only set taxRequired. An empty code also returns 174 but leaves the three country flags
     * unchanged.
     */
    public int getCountryFormat(String countryCode) {
        int formatType = 174;
        if (!TextUtils.isEmpty(countryCode)) {
            // Flags are reset first so a previous country's requirements do not carry over; e.g.
            // switching from SA to IN clears nationalIdRequired and returns 173.
            viewModel.taxRequired.set(false);
            viewModel.nationalIdRequired.set(false);
            viewModel.secondaryFlag.set(false);
            switch (countryCode) {
                case "SA"://沙特阿拉伯
                case "AE"://阿拉伯联合酋长国
                case "QA"://卡塔尔
                case "OM"://阿曼
                case "BH"://巴林
                case "KW":// 科威特
                    // Inside the shared Gulf case, only SA adds the national-id requirement and
                    // only AE sets secondaryFlag.
                    if("SA".equals(countryCode)){
                        viewModel.nationalIdRequired.set(true);
                    }
                    if("AE".equals(countryCode)){
                        viewModel.secondaryFlag.set(true);
                    }
                    formatType = 172;
                    break;
                case "IN"://印度
                    formatType = 173;
                    break;
                case "TH"://泰国
                case "BR":// 巴西
                    viewModel.taxRequired.set(true);
                    break;
            }
        }
        return formatType;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on resultCode, which each picker uses as its answer code; any other code,
        // including a cancelled pick, leaves the form untouched.
        switch (resultCode){
            case 176:
                applyCountryResult(data);
                break;
            case 178:
                applyRegionResult(data);
                break;
            case 180:
                applyCityResult(data);
                break;
            case 182:
                applyDistrictResult(data);
                break;
        }
    }

    /**
     * A null district keeps the current choice; otherwise the name, mirror and id are replaced and
     * the postcode is kept.
     */
    private void applyDistrictResult(Intent data) {
        DistrictInfoBean district = data.getParcelableExtra("district  key");
        if (district != null) {
            addressBean.districtObs.set(district.default_name);
            addressBean.district       = district.default_name;
            addressBean.district_id    = district.district_id;
        }
    }

    /**
     * Compares the new city with the stored one before overwriting it, so the comparison sees the
     * old name. In area mode the picker's district list decides: an empty list clears the district
     * and makes it optional. A non-empty list makes it required and, for a different city, clears
     * district and postcode through clearFields(79).
     */
    private void applyCityResult(Intent data) {
        CityInfoBean city = data.getParcelableExtra("city  key");
        if (viewModel.isAreaMode.get()) {
            districts     = data.getParcelableArrayListExtra("district list key");

            if (!ListUtils.isNotEmpty(districts)) {
                clearDistrict();
            } else {
                viewModel.districtRequired.set(true);
                if (city != null && !city.default_name.equals(addressBean.city)) {//更新邮编
                    clearFields(79);
                }
            }
        }

        // Outside area mode only the city itself is updated.
        if (city != null) {
            addressBean.cityObs.set(city.default_name);
            addressBean.city = city.default_name;
            addressBean.city_id = city.city_id;
        }
    }

    /**
     * Picking the same region name again does nothing. A new region clears city, district and
     * postcode through clearFields(78) before it is stored. clearFields re-enables the city picker
     * first, so a region with no cities then disables it again, pins city_id to "0" and clears the
     * district.
     */
    private void applyRegionResult(Intent data) {
        RegionInfoBean region = data.getParcelableExtra("region key");
        if (region != null && !region.default_name.equals(addressBean.region)) {
            clearFields(78);
            addressBean.region_id = region.region_id;
            addressBean.regionObs.set(region.default_name);
            addressBean.region        = region.default_name;
            cities      = data.getParcelableArrayListExtra("city list key");
            if (!ListUtils.isNotEmpty(cities)) {
                addressBean.city_id = "0";
                viewModel.cityDisabled.set(true);
                clearDistrict();
            } else {
                viewModel.districtRequired.set(true);
            }
        }
    }

    /**
     * Only a country with a different name has any effect. clearFields(77) wipes the address
     * lines, phones, ids, region, city, district and postcode; the format and flags are then
     * recomputed for the new code before it is stored. Example: picking IN after SA clears the
     * address, sets mode 173 and drops the national-id requirement.
     */
    public void applyCountryResult(Intent data) {
        CountryInfo country = data.getParcelableExtra("country key");
        if (country != null && !country.name.equals(addressBean.country_name)) {
            clearFields(77);
            int formatType = getCountryFormat(country.country_id);
            viewModel.setMode(formatType);
            addressBean.country_id = country.country_id;
            addressBean.countryNameObs.set(country.name);
            addressBean.country_name = country.name;
            addressBean.zone         = country.zone;
            addressBean.zoneObs.set(country.zone);

            regions = data.getParcelableArrayListExtra("region list key");
            // A country without regions pins all three ids to "0", disables both pickers and makes
            // the district optional; otherwise both pickers are re-enabled and the district
            // becomes required.
            if (!ListUtils.isNotEmpty(regions)) {
                addressBean.region_id = "0";
                addressBean.city_id = "0";
                addressBean.district_id = "0";
                viewModel.cityDisabled.set(true);
                viewModel.regionDisabled.set(true);
                viewModel.districtRequired.set(false);
            } else {
                if (viewModel.regionDisabled.get()){
                    viewModel.regionDisabled.set(false);
                }
                if (viewModel.cityDisabled.get()) {
                    viewModel.cityDisabled.set(false);
                }
                viewModel.districtRequired.set(true);
            }
        }
    }

    //清空区域信息
    private void clearDistrict() {
        // District id "0" is the same no-district marker used by the other reset paths.
        addressBean.district_id    = "0";
        addressBean.district       = null;
        addressBean.districtObs.set(null);
        viewModel.districtRequired.set(false);
    }

    //清空地址的各项信息
    public void clearFields(int clearCode) {
        // The cases have no breaks, so each level clears everything below it: 77 runs all three
        // blocks, 78 clears city, district and postcode, and 79 clears only district and postcode.
        // Any other code clears nothing.
        switch (clearCode) {
            case 77://区域状态重置
                addressBean.middlename         = null;
                binding.etMiddleName.setText(null);

                addressBean.region_id          = "0";
                addressBean.region             = null;
                addressBean.regionObs.set(null);
                binding.etRegion.setText(null);
                viewModel.regionDisabled.set(false);

                addressBean.address1           = null;
                binding.etStreetName.setText(null);

                addressBean.address2           = null;
                binding.etApartment.setText(null);

                addressBean.street2            = null;
                binding.etStreet2.setText(null);

                addressBean.telephone          = null;
                binding.etTelephone.setText(null);

                addressBean.standby_tel        = null;
                binding.etStandbyTel.setText(null);

                addressBean.nation_id          = null;
                binding.etNationId.setText(null);

                addressBean.tax_number         = null;
                binding.etTaxNumber.setText(null);

                addressBean.location_type      = null;
                addressBean.locationTypeObs.set(null);
                // -1 matches neither label index, 0 for home or 1 for company.
                viewModel.locationTypeIndex         = -1;
            case 78://城市状态重置
                addressBean.city_id            = "0";
                binding.etCity.setText(null);
                addressBean.city               = null;
                addressBean.cityObs.set(null);
                viewModel.cityDisabled.set(false);
            case 79://区域状态重置
                addressBean.district_id        = "0";
                addressBean.district           = null;
                addressBean.districtObs.set(null);
                addressBean.postcode           = null;
                addressBean.postCodeObs.set(null);
                break;
        }
    }

    /**
     * Copies street inputs by mode. Area mode fills street2 and address1 from their own inputs,
     * plus middle name and national id when a national id is required. Extra mode stores the two
     * inputs crosswise, etStreet2 into address1 and etStreetName into street2. Standard mode reads
     * only address1. Postcode is read in every case, even when no mode flag is set.
     */
    public void readStreetFields(){
        if (viewModel.isAreaMode.get()) {
            addressBean.street2        = binding.etStreet2.getText().toString().trim();
            addressBean.address1       = binding.etStreetName.getText().toString().trim();
            if (viewModel.nationalIdRequired.get()) {
                addressBean.middlename = binding.etMiddleName.getText().toString().trim();
                addressBean.nation_id  = binding.etNationId.getText().toString().trim();
            }
        } else if (viewModel.isExtraMode.get()) {
            addressBean.address1 = binding.etStreet2.getText().toString().trim();
            addressBean.street2  = binding.etStreetName.getText().toString().trim();
        } else if (viewModel.isStandardMode.get()) {
            addressBean.address1 = binding.etStreetName.getText().toString().trim();
        }
        addressBean.postcode   = binding.etPostCode.getText().toString().trim();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        LogUtils.logDebug("addaddressuihhh onSaveInstanceState");
        super.onSaveInstanceState(outState);
        // The bean is saved only when at least one of the listed text fields holds text.
        if (addressBean != null) {
            if (!TextUtils.isEmpty(addressBean.firstname) || !TextUtils.isEmpty(addressBean.lastname)
                    || !TextUtils.isEmpty(addressBean.address1) || !TextUtils.isEmpty(addressBean.street2) || !TextUtils.isEmpty(addressBean.address2)
                    || !TextUtils.isEmpty(addressBean.postcode) || !TextUtils.isEmpty(addressBean.telephone) || !TextUtils.isEmpty(addressBean.standby_tel)
                    || !TextUtils.isEmpty(addressBean.country_name) || !TextUtils.isEmpty(addressBean.region) || !TextUtils.isEmpty(addressBean.city) || !TextUtils.isEmpty(addressBean.district)
                    ) {
                outState.putParcelable("address_bean", addressBean);
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        LogUtils.logDebug("addaddressuihhh onRestoreInstanceState");
        if(savedInstanceState != null){
            // A restored bean replaces the current one; the view model and binding are pointed at
            // it only if the view model already exists.
            AddressInfoBean bb = savedInstanceState.getParcelable("address_bean");
            if (bb != null) {
                addressBean = bb;
                if (viewModel!=null){
                    viewModel.setAddress(addressBean);
                    binding.setAddressInfo(addressBean);
                }
            }
        }
    }

    @Override
    protected void trackScreen(String moduleName, String screenId, String parameter) {
        // Ignores the passed labels and always reports this screen with fixed names and the source
        // extra.
        super.trackScreen("地址详情", "地址详情", source);
    }

    /**
     * Set by focusView when it tints a group instead of focusing a field; the next focus change or
     * clearFocusHighlight resets that group to white and clears the flag.
     */
    private boolean highLight = false;
    private ViewGroup viewGroup;
    /**
     * Walks the tree recursively and gives the first EditText met in each group a listener that
     * tints that group while the field is focused. The break stops the scan of a group at that
     * EditText, so later siblings in the same group, including nested groups after it, get no
     * listener.
     */
    private void setFocusListeners(final ViewGroup current) {
        if (current != null) {
            for (int i = 0; i < current.getChildCount(); i++) {
                View view = current.getChildAt(i);
                if (view instanceof ViewGroup) {
                    setFocusListeners((ViewGroup)view);
                } else if (view instanceof EditText) {
                    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            // Tints the EditText's enclosing group, not just the field.
                            current.setBackgroundResource(hasFocus ? R.color.color_f7e5da : R.color.white);
                            if (highLight && viewGroup != null) {
                                viewGroup.setBackgroundResource(R.color.white);
                                highLight = false;
                            }
                        }
                    });
                    break;
                }
            }
        }
    }

    public void clearFocusHighlight() {
        View currentFocus = getCurrentFocus();
        if (highLight && viewGroup != null) {
            viewGroup.setBackgroundResource(R.color.white);
            highLight = false;
        }
        // Focus moves to the hidden et_seize_focus input so no form field keeps focus after a
        // choice; focus that is already there or on a non-EditText view is left alone.
        if (currentFocus != null && currentFocus.getId() != R.id.et_seize_focus && currentFocus instanceof EditText) { //选择业务后，聚焦到隐藏的view,再把输入框的焦点去除
            AppUtil.setSoftInputHidden(currentFocus, true);
            binding.etSeizeFocus.requestFocus();
        }
    }

    public void focusView(int etId) {
        View view = findViewById(etId);
        // A group target is tinted and remembered so the next focus change or clearFocusHighlight clears
        // it. A hidden EditText target tints its parent instead of taking focus.
        if (view instanceof ViewGroup) {
            view.setBackgroundResource(R.color.color_f7e5da);
            viewGroup = (ViewGroup) view;
            highLight = true;
            scrollToView(view);
        } else if (view instanceof EditText)  {
            // Scrolls to the parent group rather than to the field itself.
            ViewGroup parent = (ViewGroup) view.getParent();
            scrollToView(parent);
            if (view.getVisibility() == View.VISIBLE) {
                view.requestFocus();
            } else {
                parent.setBackgroundResource(R.color.color_f7e5da);
                viewGroup = parent;
                highLight = true;
            }
        }
    }

    /**
     * getLocalVisibleRect overwrites bounds with the visible part. The scroll runs when the view
     * is off-screen or less than two thirds of it shows. Example: a 90 px view with 50 px visible
     * is under 60, so the scroll view moves to its top minus 11 dp.
     */
    private void scrollToView(View view) {
        Rect bounds = new Rect(0, 0, AppUtil.getScreenWidth(), AppUtil.getScreenHeight());
        boolean visible = view.getLocalVisibleRect(bounds);
        if (!visible || bounds.bottom - bounds.top < view.getMeasuredHeight() * 2 / 3) {
            // sclHeight is used only in the log line.
            int sclHeight = binding.svContent.getChildAt(0).getMeasuredHeight();
            binding.svContent.smoothScrollTo(0, view.getTop() - AppUtil.dpToPx(11.0F));
            LogUtils.logDebug("AddAddress sgetScreenH:" + AppUtil.getScreenHeight() + "  sclCover height:" + sclHeight);
        }
    }
}
