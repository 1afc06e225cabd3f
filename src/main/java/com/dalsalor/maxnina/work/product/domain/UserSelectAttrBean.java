/*
 * Observable pair of selections, one for a list and one for a drawer, each an id with a display
 * name, that data binding can watch. Each setter stores a value and notifies its binding property
 * id only when the value changes, so repeated equal sets cause no rebinding. All four fields are
 * carried through the parcel.
 */
package com.dalsalor.maxnina.work.product.domain;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.tools.AppUtil;

public class UserSelectAttrBean extends BaseObservable implements Parcelable {

    public String listSelectId;
    public String listSelectName;
    public String drawerSelectId;
    public String drawerSelectName;

    @Override
    public String toString() {
        return "UserSelectAttrBean{" +
                "listSelectId='" + listSelectId + '\'' +
                ", listSelectName='" + listSelectName + '\'' +
                ", drawerSelectId='" + drawerSelectId + '\'' +
                ", drawerSelectName='" + drawerSelectName + '\'' +
                '}';
    }

    /**
     * Resets to the state a new AttrListGroupBean sets up: null ids, a null list name, and the
     * localized "all" string as drawer name.
     */
    public void clear() {
        setListSelectId(null);
        setListSelectName(null);
        setDrawerSelectId(null);
        setDrawerSelectName(AppUtil.getStringSafe(R.string.all_k64));
    }

    public UserSelectAttrBean() {
    }

    public void setListSelectId(String listSelectId) {
        // TextUtils.equals treats two nulls as equal, so setting null on a null field sends no
        // notification; otherwise binding id 64 is notified.
        if (!TextUtils.equals(this.listSelectId, listSelectId)) {
            this.listSelectId = listSelectId;
            notifyPropertyChanged(64);
        }
    }

    public void setListSelectName(String listSelectName) {
        if (!TextUtils.equals(this.listSelectName, listSelectName)) {
            this.listSelectName = listSelectName;
            notifyPropertyChanged(65);
        }
    }

    public void setDrawerSelectId(String drawerSelectId) {
        // Same change check as the list setters; notifies id 27 here and id 28 for the drawer
        // name.
        if (!TextUtils.equals(this.drawerSelectId, drawerSelectId)) {
            this.drawerSelectId = drawerSelectId;
            notifyPropertyChanged(27);
        }
    }

    public void setDrawerSelectName(String drawerSelectName) {
        if (!TextUtils.equals(this.drawerSelectName, drawerSelectName)) {
            this.drawerSelectName = drawerSelectName;
            notifyPropertyChanged(28);
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the four strings in the order the Parcel constructor reads them; null strings
        // come back as null.
        dest.writeString(this.listSelectId);
        dest.writeString(this.listSelectName);
        dest.writeString(this.drawerSelectId);
        dest.writeString(this.drawerSelectName);
    }

    protected UserSelectAttrBean(Parcel in) {
        this.listSelectId = in.readString();
        this.listSelectName = in.readString();
        this.drawerSelectId = in.readString();
        this.drawerSelectName = in.readString();
    }

    public static final Creator<UserSelectAttrBean> CREATOR = new Creator<UserSelectAttrBean>() {
        @Override
        public UserSelectAttrBean createFromParcel(Parcel source) {
            return new UserSelectAttrBean(source);
        }

        @Override
        public UserSelectAttrBean[] newArray(int size) {
            return new UserSelectAttrBean[size];
        }
    };
}
