/*
 * One selectable filter value (id, name, type, view-all flag and the user's selected id) that can
 * be written to and read from a Parcel.
 */
package com.dalsalor.maxnina.work.home.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeTopCatalogBean implements Parcelable {

    /**
     * Neither constructor that takes arguments sets this; it is filled by callers or read back
     * from a Parcel.
     */
    public String userSelectedID;
    /** 分类ID */
    public  String cat_id;
    /** 分类名称 */
    public  String cat_name;
    /** 类别，gender(性别),category(类型),color(颜色),size(尺码） */
    public  String cat_type;
    /** 是否全部选中 */
    public boolean isViewAll;

    /**
     * Sets the four given values and leaves userSelectedID null.
     */
    public HomeTopCatalogBean(String cat_id, String cat_name, String type, boolean isViewAll) {
        this.cat_id =cat_id;
        this.cat_name = cat_name;
        this.cat_type = type;
        this.isViewAll = isViewAll;
    }

    @Override
    public String toString() {
        // Prints only id and name, so entries that differ in type or flags can look identical in
        // logs.
        return "HomeTopCatalogBean{" +
                "cat_id='" + cat_id + '\'' +
                ", cat_name='" + cat_name + '\'' +
                '}';
    }

    public HomeTopCatalogBean() {
    }

    public static final Creator<HomeTopCatalogBean> CREATOR = new Creator<HomeTopCatalogBean>() {
        @Override
        public HomeTopCatalogBean createFromParcel(Parcel in) {
            return new HomeTopCatalogBean(in);
        }

        @Override
        public HomeTopCatalogBean[] newArray(int size) {
            return new HomeTopCatalogBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes four strings, then the flag as a single byte, 1 for true; the reading constructor
        // must mirror this exact order.
        dest.writeString(this.cat_id);
        dest.writeString(this.cat_name);
        dest.writeString(this.cat_type);
        dest.writeString(this.userSelectedID);
        dest.writeByte(this.isViewAll ? (byte) 1 : (byte) 0);
    }

    protected HomeTopCatalogBean(Parcel in) {
        this.cat_id = in.readString();
        this.cat_name = in.readString();
        this.cat_type = in.readString();
        this.userSelectedID = in.readString();
        // Any non-zero byte reads back as true.
        this.isViewAll = in.readByte() != 0;
    }
}
