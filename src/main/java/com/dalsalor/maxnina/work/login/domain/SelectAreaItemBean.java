/*
 * Country list entry for an area picker, adding index-letter display data to the inherited country
 * fields. It is parceled so it can be passed between components. Only the four inherited fields
 * travel through the Parcel, in the same order on write and read.
 */
package com.dalsalor.maxnina.work.login.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalsalor.maxnina.work.home.domain.BaseCountryListBean;

public class SelectAreaItemBean extends BaseCountryListBean implements Parcelable {

    public String firstLetter;
    public boolean isHideFirstLetter;
    public int pos;

    /**
     * Leaves out isHideFirstLetter and pos.
     */
    @Override
    public String toString() {
        return "SelectAreaItemBean{" +
                "countryName='" + countryName + '\'' +
                ", countryShortName='" + countryShortName + '\'' +
                ", telPrefix='" + telPrefix + '\'' +
                ", countryId=" + countryId +
                ", firstLetter='" + firstLetter + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes countryName, countryShortName, telPrefix and countryId in that order. firstLetter,
     * isHideFirstLetter and pos are not written, so after unparceling they are null, false and 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.countryName);
        dest.writeString(this.countryShortName);
        dest.writeString(this.telPrefix);
        dest.writeInt(this.countryId);
    }

    public SelectAreaItemBean() {
    }

    /**
     * Reads the four values in the order writeToParcel wrote them; changing one side without the
     * other shifts every later field.
     */
    protected SelectAreaItemBean(Parcel in) {
        this.countryName = in.readString();
        this.countryShortName = in.readString();
        this.telPrefix = in.readString();
        this.countryId = in.readInt();
    }

    public static final Creator<SelectAreaItemBean> CREATOR = new Creator<SelectAreaItemBean>() {
        @Override
        public SelectAreaItemBean createFromParcel(Parcel source) {
            return new SelectAreaItemBean(source);
        }

        @Override
        public SelectAreaItemBean[] newArray(int size) {
            return new SelectAreaItemBean[size];
        }
    };
}
