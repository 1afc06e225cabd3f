/*
 * Holds the observable state and click handlers behind an add or edit address form shown by
 * AddAddressUI, checks the bound AddressInfoBean and sends it to the shop API. The click listener
 * opens the country, region, city and district pickers with request codes 175, 177, 179 and 181,
 * and each picker needs the earlier levels filled in first. save checks the fields in a fixed
 * order and stops at the first bad one with a toast and focus on its view. buildParams then turns
 * the bean into a request map, and submit creates or updates the address depending on addMode.
 * setAddress must be called before save, because save reads the address field while the pickers
 * read ui.addressBean.
 */
package com.dalsalor.maxnina.work.personal.address;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.text.TextUtils;
import android.view.View;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.dialog.CustomerDialogFragment;
import com.dalsalor.maxnina.base.dialog.MessageDialogFragment;
import com.dalsalor.maxnina.base.dialog.SelectCallback;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.http.MyException;
import com.dalsalor.maxnina.http.ShopApi;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.work.analytics.SensorsEvents;
import com.dalsalor.maxnina.work.personal.address.domain.AddressInfoBean;
import com.dalsalor.maxnina.work.widget.SingleChoiceDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AddressFormState {

    public boolean pending = false;
    public boolean visible = true;
    /**
     * The three layout flags are kept exclusive by setMode, which sets one of them and clears the
     * other two; save branches on the area and extra flags.
     */
    public ObservableBoolean isAreaMode = new ObservableBoolean();
    public ObservableBoolean isStandardMode = new ObservableBoolean();
    public ObservableBoolean isExtraMode = new ObservableBoolean();
    /**
     * When true, clicks on the matching picker do nothing; regionDisabled also lets the city
     * picker open without a region chosen.
     */
    public ObservableBoolean regionDisabled = new ObservableBoolean();
    public ObservableBoolean cityDisabled = new ObservableBoolean();

    /**
     * taxRequired and nationalIdRequired only switch on extra checks in save; districtRequired
     * starts true, is checked only in area mode, and save sets it false in the other modes.
     */
    public ObservableBoolean taxRequired = new ObservableBoolean();
    public ObservableBoolean nationalIdRequired = new ObservableBoolean(false);
    public ObservableBoolean secondaryFlag = new ObservableBoolean(false);
    public ObservableBoolean districtRequired = new ObservableBoolean(true);

    /**
     * Chooses createAddress or updateAddress in submit, and also decides the analytics label and
     * whether the returned id is written back to the bean.
     */
    public boolean addMode;
    /**
     * -1 means no address type has been chosen yet; it is passed to the dialog as the preselected
     * row and updated by the selection callback.
     */
    public int locationTypeIndex = -1;
    public AddAddressUI ui;
    public AddressInfoBean address;

    public AddressClickListener clickListener = new AddressClickListener();
    /**
     * Inner, non-static class so its handlers can read the outer flags and the ui field; each
     * takes a View so it can serve as a view click handler.
     */
    public class AddressClickListener {

        public void openCountryList(View v) {
            ui.clearFocusHighlight();
            Intent intent = new Intent(ui, CountryListUI.class);
            ui.startActivityForResult(intent, 175);
        }

        public void openRegionList(View v) {
            ui.clearFocusHighlight();
            // A disabled region picker ignores the click with no message.
            if (!regionDisabled.get()) {
                if (TextUtils.isEmpty(ui.addressBean.country_name)) {
                    AppUtil.showToastRes(R.string.please_choose_the_coutry_first_k398);
                    return;
                }
                Intent intent = new Intent(ui, RegionListUI.class);
                intent.putExtra("address_country_id", ui.addressBean.country_id);
                // The raw ArrayList cast needs ui.regions to be an ArrayList at runtime, or a
                // ClassCastException is thrown here.
                intent.putParcelableArrayListExtra("region list key", (ArrayList) ui.regions);
                ui.startActivityForResult(intent, 177);
            }
        }

        public void openCityList(View v) {
            ui.clearFocusHighlight();
            if (!cityDisabled.get()) {
                if (TextUtils.isEmpty(ui.addressBean.country_name)) {
                    AppUtil.showToastRes(R.string.please_choose_the_coutry_first_k398);
                    return;
                }
                // The city picker opens when there is no region step (regions disabled) or a
                // region name is already set; otherwise the user is asked to pick a region first.
                if (regionDisabled.get() || !TextUtils.isEmpty(ui.addressBean.region)) {
                    Intent intent = new Intent(ui, CityListUI.class);
                    intent.putExtra("is Ar", isAreaMode.get());
                    intent.putExtra("address_region_id", ui.addressBean.region_id);
                    intent.putParcelableArrayListExtra("city list key", (ArrayList) ui.cities);
                    ui.startActivityForResult(intent, 179);
                } else {
                    AppUtil.showToastRes(R.string.please_choose_the_region_first_k399);
                }
            }
        }

        /**
         * The district picker has no disabled flag; it checks country, then region, then city, and
         * the first empty one gets its own toast.
         */
        public void openDistrictList(View v) {
            ui.clearFocusHighlight();
            if (TextUtils.isEmpty(ui.addressBean.country_name)) {
                AppUtil.showToastRes(R.string.please_choose_the_coutry_first_k398);
                return;
            }

            if (TextUtils.isEmpty(ui.addressBean.region)) {
                AppUtil.showToastRes(R.string.please_choose_the_region_first_k399);
                return;
            }

            if (TextUtils.isEmpty(ui.addressBean.city)) {
                AppUtil.showToastRes(R.string.please_choose_the_city_first_k400);
                return;
            }
            Intent intent = new Intent(ui, DistrictListUI.class);
            intent.putExtra("address_city_id", ui.addressBean.city_id);
            intent.putParcelableArrayListExtra("district list key", (ArrayList) ui.districts);
            ui.startActivityForResult(intent, 181);
        }

        public void openAddressType(View v) {
            ui.clearFocusHighlight();
            showAddressTypeDialog();
        }

        /**
         * Options are added home first, company second, so the index stored in locationTypeIndex
         * is 0 for home and 1 for company.
         */
        private void showAddressTypeDialog(){
            ArrayList<String> list = new ArrayList<>();
            list.add(AppUtil.getStringSafe(R.string.the_home_k288));
            list.add(AppUtil.getStringSafe(R.string.the_company_k289));
            SingleChoiceDialogFragment fragment = SingleChoiceDialogFragment.newInstance(list,
                    AppUtil.getStringSafe(R.string.select_address_type_k358), true, locationTypeIndex);
            fragment.show(ui.getFragmentManager(), "single");
            // The callback dismisses this same dialog instance once a row is chosen.
            fragment.setListener(createLocationCallback(fragment));
        }

        public void showProvideDialog(View v) {
            MessageDialogFragment fragment = MessageDialogFragment.newInstance(ui.getString(R.string.please_provide_k267));
            fragment.show(ui.getFragmentManager(), "msg_address_dialog");
        }

        /**
         * Each failed check shows a toast, moves focus to the matching view and returns before
         * submit is reached.
         */
        public void save(View v) {
            ui.clearFocusHighlight();
            if (TextUtils.isEmpty(address.country_id)) {
                AppUtil.showToast(AppUtil.getStringSafe(R.string.country_can_not_empty_k383));
                ui.focusView(R.id.llo_country);
                return;
            }
            // Testing the raw and the trimmed value rejects both null and whitespace-only names;
            // the trimmed value is then written back so it is sent without surrounding spaces.
            if (TextUtils.isEmpty(address.firstname) || TextUtils.isEmpty(address.firstname.trim())) {
                AppUtil.showToast(AppUtil.getStringSafe(R.string.first_name_can_not_empty_k381));
                ui.focusView(R.id.et_fist_name);
                return;
            }
            address.firstname = address.firstname.trim();
            if (TextUtils.isEmpty(address.lastname) || TextUtils.isEmpty(address.lastname.trim())) {
                AppUtil.showToast(AppUtil.getStringSafe(R.string.last_name_can_not_empty_k382));
                ui.focusView(R.id.et_last_name);
                return;
            }
            address.lastname = address.lastname.trim();
            if (TextUtils.isEmpty(address.region)) {
                AppUtil.showToast(AppUtil.getStringSafe(R.string.state_province_can_not_empty_k384));
                ui.focusView(R.id.et_region);
                return;
            }
            if (TextUtils.isEmpty(address.city)) {
                AppUtil.showToast(AppUtil.getStringSafe(R.string.city_can_not_empty_k385));
                ui.focusView(R.id.et_city);
                return;
            }
            // In area mode an empty district is rejected only while districtRequired is true.
            if (isAreaMode.get()) {
                if (districtRequired.get() && TextUtils.isEmpty(address.district)) {
                    AppUtil.showToast(AppUtil.getStringSafe(R.string.district_can_not_empty_k389));
                    ui.focusView(R.id.llo_district);
                    return;
                }
            } else {
                //非区域模式清空第三级地名
                districtRequired.set(false);
                address.district = null;
                address.district_id = "0";
            }

            // Called before the street checks below, which read street2 and address1 from the
            // bean.
            ui.readStreetFields();
            // street2 is required in area and extra modes; the view focused differs,
            // et_address_extra in area mode and et_address_1 in extra mode.
            if (isAreaMode.get() || isExtraMode.get()) {
                if (TextUtils.isEmpty(address.street2)) {
                    AppUtil.showToast(AppUtil.getStringSafe(R.string.street_can_not_empty_k390));
                    ui.focusView(isAreaMode.get() ? R.id.et_address_extra : R.id.et_address_1);
                    return;
                }
            }
            // An empty address1 is always rejected, but the message and the focused view depend on
            // the mode, in the reverse pairing of the street2 check above.
            if (TextUtils.isEmpty(address.address1)) {
                if (isAreaMode.get()) {
                    AppUtil.showToast(AppUtil.getStringSafe(R.string.details_address_can_not_empty_k391));
                    ui.focusView(R.id.et_address_1);
                } else if (isExtraMode.get()) {
                    AppUtil.showToast(AppUtil.getStringSafe(R.string.address_can_not_empty_408));
                    ui.focusView(R.id.et_address_extra);
                } else {
                    AppUtil.showToast(AppUtil.getStringSafe(R.string.address1_can_not_empty_387));
                    ui.focusView(R.id.et_address_1);
                }
                return;
            }
            // Postcode is required outside area mode; extra mode uses the pincode wording,
            // standard mode the zip or postal wording.
            if (!isAreaMode.get() && TextUtils.isEmpty(address.postcode)) {
                AppUtil.showToast(isExtraMode.get() ?
                        AppUtil.getStringSafe(R.string.pincode_can_not_empty_k392) :
                        AppUtil.getStringSafe(R.string.zip_postal_can_not_empty_388));
                ui.focusView(R.id.et_postal_code);
                return;
            }
            // Length counts every character, including a leading zero that buildParams later
            // drops; for example "1234" fails and "12345" passes.
            if (TextUtils.isEmpty(address.telephone) || address.telephone.length() < 5) {
                AppUtil.showToast(AppUtil.getStringSafe(R.string.phone_number_not_be_less_than_5_k415));
                ui.focusView(R.id.et_phone_number_1);
                return;
            }
            // The message fills the tax number label into a generic "cannot be empty" format
            // string.
            if (taxRequired.get() && TextUtils.isEmpty(address.tax_number)) {
                AppUtil.showToast(String.format(AppUtil.getStringSafe(R.string.cannot_be_empty_k356),
                        AppUtil.getStringSafe(R.string.tax_num_k265)));
                ui.focusView(R.id.et_tax_num);
                return;
            }

            // An empty national ID passes even when it is required; a non-empty one fails if its
            // trimmed length is under 10, so " 123456789 " trims to 9 characters and is rejected.
            if(nationalIdRequired.get() && !TextUtils.isEmpty(address.nation_id) && address.nation_id.trim().length() < 10){
                AppUtil.showToastRes(R.string.your_id_number_k403);
                ui.focusView(R.id.et_nationalld);
                return;
            }
            submit(buildParams(address));
        }
    }

    /**
     * Writes the chosen label both to the observable that the view shows and to the plain field
     * that buildParams sends, and keeps the index so the dialog preselects it when reopened.
     */
    public SelectCallback createLocationCallback(SingleChoiceDialogFragment dialog){
        return new SelectCallback() {
            @Override
            public void onSelect(String selectStr, int index) {
                address.locationTypeObs.set(selectStr);
                address.location_type = selectStr;
                locationTypeIndex = index;
                dialog.dismiss();
            }
        };
    }

    /**
     * Both pickers start enabled; the mode flags stay false until setMode is called.
     */
    public AddressFormState(AddAddressUI ui) {
        this.ui = ui;
        regionDisabled.set(false);
        cityDisabled.set(false);
    }

    public void setAddress(AddressInfoBean address) {
        this.address = address;
    }

    // 172: area layout, 173: extra layout, anything else: standard layout
    public void setMode(int mode) {
        // For example, setMode(172) after setMode(173) sets isAreaMode and clears isExtraMode, and
        // isStandardMode stays false, so exactly one flag ends up true.
        switch (mode) {
            case 172:
                isAreaMode.set(true);
                if (isStandardMode.get())
                    isStandardMode.set(false);
                if (isExtraMode.get())
                    isExtraMode.set(false);
                break;
            case 173:
                isExtraMode.set(true);
                if (isStandardMode.get())
                    isStandardMode.set(false);
                if (isAreaMode.get())
                    isAreaMode.set(false);
                break;
            default:
                isStandardMode.set(true);
                if (isAreaMode.get())
                    isAreaMode.set(false);
                if (isExtraMode.get())
                    isExtraMode.set(false);
                break;
        }
    }

    /**
     * Optional fields that are null become empty strings; the others are copied as they are and
     * may still be null, such as postcode in area mode.
     */
    public HashMap buildParams(AddressInfoBean bean) {
        HashMap map = new HashMap<>();
        map.put("address_id", bean.address_id != null ? bean.address_id : "");
        map.put("firstname", bean.firstname);
        map.put("middlename", bean.middlename != null ? bean.middlename : "");
        map.put("lastname", bean.lastname);
        map.put("country_id", bean.country_id);
        map.put("country_name", bean.country_name);
        map.put("region_id", bean.region_id);
        map.put("region", bean.region);
        map.put("city_id", bean.city_id);
        map.put("city", bean.city);
        map.put("district", bean.district != null ? bean.district : "");
        map.put("district_id", bean.district_id);
        map.put("postcode", bean.postcode);
        // Only one leading zero is dropped, so "0123456" becomes "123456" and "00123" becomes
        // "0123"; telephone cannot be null here when called from save, which has already checked
        // it.
        map.put("telephone", bean.telephone.startsWith("0") ? bean.telephone.substring(1) : bean.telephone);
        map.put("standby_tel", bean.standby_tel != null ?
                (bean.standby_tel.startsWith("0") ? bean.standby_tel.substring(1) : bean.standby_tel) : "");
        map.put("address1", bean.address1);
        map.put("address2", bean.address2 != null ? bean.address2 : "");
        map.put("street2", bean.street2 != null ? bean.street2 : "");
        map.put("zone", bean.zone != null ? bean.zone : "");
        map.put("tax_number", bean.tax_number != null ? bean.tax_number : "");
        map.put("nation_id", bean.nation_id != null ? bean.nation_id : "");
        map.put("location_type", bean.location_type != null ? bean.location_type : "");
        map.put("is_default_billing", (bean.is_default_billing != null) ? bean.is_default_billing : "");
        map.put("is_default_shipping", (bean.is_default_shipping != null) ? bean.is_default_shipping : "");
        return map;
    }

    /**
     * Shows a progress dialog, then delivers the result on the main thread; binding until DESTROY
     * stops delivery once the activity is destroyed.
     */
    public void submit(HashMap<String, String> params) {
        final CustomerDialogFragment dialog = CustomerDialogFragment.newInstance();
        dialog.show(ui.getFragmentManager(), "progressDialog_add_Address");

        ShopApi service = ApiServiceProvider.getApiService();
        (addMode ? service.createAddress(params) : service.updateAddress(params))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ui.bindUntilEvent((ActivityEvent.DESTROY)))
           .subscribe(new BaseObserver() {
               @Override
               protected void onNext1(Object result) {
                   // The server result is cast to String and treated as the saved address id.
                   onAddressSaved((String) result);
               }

               protected void onAddressSaved(String address_id) {
                   SensorsEvents.addTitle(addMode?"isAdd":"isModifi", true);
                   // Only a newly added address takes the returned id, and only when it is
                   // non-empty; an edited address keeps its own id.
                   if (addMode && !TextUtils.isEmpty(address_id))
                       address.address_id = address_id;
                   dialog.dismiss();
                   Intent data = new Intent();
                   data.putExtra("data", address);
                   // The caller gets the saved bean as the "data" extra with RESULT_OK before this
                   // activity finishes.
                   ui.setResult(Activity.RESULT_OK, data);
                   ui.finish();
               }

               @Override
               protected void onError1(Throwable e) {
                   dialog.dismiss();
                   // Error code 1102 opens a dialog saying the city is not supported, and other
                   // MyException errors show the server message as a toast; any other error only
                   // closes the progress dialog.
                   if (e instanceof MyException) {
                       String error_message = e.getMessage();
                       if (1102 == ((MyException) e).code){
                           MessageDialogFragment.newInstance(AppUtil.getStringSafe(R.string.no_support_city_k410))
                                   .show(ui.getFragmentManager(), "msg_dialog");
                       }else {
                           AppUtil.showToast(error_message);
                       }
                   }
               }
           });
    }

}
