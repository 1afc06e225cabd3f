/*
 * Name, national id and address id for the checkout address dialog, made Parcelable so the bean
 * can be placed in a Bundle.
 */
package com.dalsalor.maxnina.work.pay.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class DialogCheckoutAddressBean implements Parcelable {
    public String firstName;
    public String lastName;
    public String middleName;
    public String nationalId;

    public String addressId;

    public DialogCheckoutAddressBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written and read in the same order: firstName, lastName, middleName, nationalId,
     * addressId. A field added on one side but not the other shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.middleName);
        dest.writeString(this.nationalId);
        dest.writeString(this.addressId);
    }

    protected DialogCheckoutAddressBean(Parcel in) {
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.middleName = in.readString();
        this.nationalId = in.readString();
        this.addressId = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild the bean from a Parcel; newArray only allocates
     * an empty array of the given size.
     */
    public static final Parcelable.Creator<DialogCheckoutAddressBean> CREATOR = new Parcelable.Creator<DialogCheckoutAddressBean>() {
        @Override
        public DialogCheckoutAddressBean createFromParcel(Parcel source) {
            return new DialogCheckoutAddressBean(source);
        }

        @Override
        public DialogCheckoutAddressBean[] newArray(int size) {
            return new DialogCheckoutAddressBean[size];
        }
    };
}
