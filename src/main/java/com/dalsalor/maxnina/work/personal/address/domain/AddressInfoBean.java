/*
 * Holds one saved address as plain string fields, plus seven ObservableField<String> holders that
 * data-binding views can observe, and can be sent through an Android Parcel. getShowInfo joins the
 * street, district, city, region and country parts into one comma-separated line for display.
 * writeToParcel and the Parcel constructor work as a pair: the constructor reads every value back
 * in exactly the order writeToParcel writes it. CREATOR is the entry point the platform uses to
 * rebuild an instance from that Parcel.
 */
package com.dalsalor.maxnina.work.personal.address.domain;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class AddressInfoBean implements Parcelable {

    public String address_id;
    public String city_id;
    public String country_name;
    public String firstname;
    public String middlename;  // Middle Name
    public String lastname;
    public String city;
    public String country_id;
    public String nation_id; // Nation
    public String region;
    public String zone;
    public String region_id;
    public String postcode;
    public String address1;
    public String address2;
    public String tax_number;
    public String telephone;
    public String is_default_billing;
    public String is_default_shipping;
    public String district;
    public String district_id;
    public String street2;
    public String standby_tel; // Backup Phone Number
    public String location_type;// Residence Type

    /**
     * Nothing in this class copies values between these holders and the matching strings such as
     * city, so each side must be set on its own.
     */
    public ObservableField<String> cityObs = new ObservableField<>();
    public ObservableField<String> countryNameObs = new ObservableField<>();
    public ObservableField<String> regionObs = new ObservableField<>();
    public ObservableField<String> districtObs = new ObservableField<>();
    public ObservableField<String> zoneObs = new ObservableField<>();
    public ObservableField<String> postCodeObs = new ObservableField<>();
    public ObservableField<String> locationTypeObs = new ObservableField<>();

    public AddressInfoBean() {
    }

    @Override
    public String toString() {
        // Only the id, first and last name and country id are printed, so two addresses that
        // differ elsewhere can print the same text.
        return "AddressInfoBean{" +
                "address_id='" + address_id + '\'' +
                ", firstname='" + firstname + '\'' +
                ", lastname='" + lastname + '\'' +
                ", country_id='" + country_id + '\'' +
                '}';
    }

    /**
     * Builds the display line; for example, address1 "12 High St", empty street2 and district,
     * city "Leeds", region "Yorkshire" and country_name "UK" give "12 High St, Leeds, Yorkshire,
     * UK".
     */
    public String getShowInfo() {
        StringBuilder infoBuilder = new StringBuilder();
        // address1 is appended without an emptiness check and always opens the line, while each
        // part after it is skipped when TextUtils.isEmpty reports it null or empty.
        infoBuilder.append(address1).append(", ");
        if (!TextUtils.isEmpty(street2)) {
            infoBuilder.append(street2).append(", ");
        }
        if (!TextUtils.isEmpty(district)) {
            infoBuilder.append(district).append(", ");
        }
        if (!TextUtils.isEmpty(city)) {
            infoBuilder.append(city).append(", ");
        }
        if (!TextUtils.isEmpty(region)) {
            infoBuilder.append(region).append(", ");
        }
        // The country closes the line, so it gets no separator after it.
        if (!TextUtils.isEmpty(country_name)) {
            infoBuilder.append(country_name);
        }
        return infoBuilder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: the 24 strings go first, then the observable holders, and the Parcel
        // constructor must read them in this same sequence, because a Parcel carries no field
        // names and one swap would shift every later value into the wrong field.
        dest.writeString(this.address_id);
        dest.writeString(this.firstname);
        dest.writeString(this.middlename);
        dest.writeString(this.lastname);
        dest.writeString(this.city);
        dest.writeString(this.city_id);
        dest.writeString(this.country_id);
        dest.writeString(this.country_name);
        dest.writeString(this.region_id);
        dest.writeString(this.region);
        dest.writeString(this.postcode);
        dest.writeString(this.telephone);
        dest.writeString(this.address1);
        dest.writeString(this.address2);
        dest.writeString(this.tax_number);
        dest.writeString(this.is_default_billing);
        dest.writeString(this.is_default_shipping);
        dest.writeString(this.nation_id);
        dest.writeString(this.zone);
        dest.writeString(this.district);
        dest.writeString(this.district_id);
        dest.writeString(this.street2);
        dest.writeString(this.standby_tel);
        dest.writeString(this.location_type);
        // The observable holders are written with writeSerializable, so they travel as serialized
        // objects rather than as their plain string values.
        dest.writeSerializable(this.cityObs);
        dest.writeSerializable(this.countryNameObs);
        dest.writeSerializable(this.regionObs);
        dest.writeSerializable(this.districtObs);
        dest.writeSerializable(this.zoneObs);
        dest.writeSerializable(this.postCodeObs);
        dest.writeSerializable(this.locationTypeObs);
    }

    protected AddressInfoBean(Parcel in) {
        this.address_id = in.readString();
        this.firstname = in.readString();
        this.middlename = in.readString();
        this.lastname = in.readString();
        this.city = in.readString();
        this.city_id = in.readString();
        this.country_id = in.readString();
        this.country_name = in.readString();
        this.region_id = in.readString();
        this.region = in.readString();
        this.postcode = in.readString();
        this.telephone = in.readString();
        this.address1 = in.readString();
        this.address2 = in.readString();
        this.tax_number = in.readString();
        this.is_default_billing = in.readString();
        this.is_default_shipping = in.readString();
        this.nation_id = in.readString();
        this.zone = in.readString();
        this.district = in.readString();
        this.district_id = in.readString();
        this.street2 = in.readString();
        this.standby_tel = in.readString();
        this.location_type = in.readString();
        // These casts are unchecked, because readSerializable returns a Serializable and each line
        // assumes it gets the ObservableField written at the same position.
        this.cityObs = (ObservableField<String>) in.readSerializable();
        this.countryNameObs = (ObservableField<String>) in.readSerializable();
        this.regionObs = (ObservableField<String>) in.readSerializable();
        this.districtObs = (ObservableField<String>) in.readSerializable();
        this.zoneObs = (ObservableField<String>) in.readSerializable();
        this.postCodeObs = (ObservableField<String>) in.readSerializable();
        this.locationTypeObs = (ObservableField<String>) in.readSerializable();
    }

    /**
     * The platform uses this to rebuild instances, and arrays of them, from a Parcel;
     * createFromParcel delegates to the protected constructor.
     */
    public static final Creator<AddressInfoBean> CREATOR = new Creator<AddressInfoBean>() {
        @Override
        public AddressInfoBean createFromParcel(Parcel source) {
            return new AddressInfoBean(source);
        }

        @Override
        public AddressInfoBean[] newArray(int size) {
            return new AddressInfoBean[size];
        }
    };
}
