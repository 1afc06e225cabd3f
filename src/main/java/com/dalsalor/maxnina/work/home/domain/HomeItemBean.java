/*
 * Home list product that adds color, size, quantity, gift flag and image sizing to the shared list
 * item. It can travel in a Parcel that carries the price, image, id, name and discount from the
 * parent plus nums, color and size.
 */
package com.dalsalor.maxnina.work.home.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalsalor.maxnina.work.product.domain.BaseListItemBean;

public class HomeItemBean extends BaseListItemBean implements Parcelable {
  /** 颜色 */
    public  String color;
    /** 尺寸 */
    public  String size;
  /** 颜色，大小拼接*/
  public  String colorAndSize;
    /** 数量 */
    public  String nums;
    public  int type;
    /** 是否是赠品 */
    public  int is_gift;
    /** 需要自己进行图片的缩放 */
    public  int imgWidth;
    public  int imgHeight;

    @Override
    public String toString() {
        return "HomeItemBean{" +
                "final_price='" + final_price + '\'' +
                ", image='" + image + '\'' +
                ", price='" + price + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nine values in a fixed order: three strings, product_id as a long, then five
        // strings; the reading constructor must use the same order and types. type, is_gift,
        // colorAndSize, imgWidth and imgHeight are not written, so a rebuilt item has them at 0 or
        // null.
        dest.writeString(this.final_price);
        dest.writeString(this.image);
        dest.writeString(this.price);
        dest.writeLong(this.product_id);
        dest.writeString(this.product_name);
        dest.writeString(this.discount);
        dest.writeString(this.nums);
        dest.writeString(this.color);
        dest.writeString(this.size);
    }

    public HomeItemBean() {
    }

    /**
     * Mirrors writeToParcel field by field; adding a field means adding it at the same place on
     * both sides.
     */
    protected HomeItemBean(Parcel in) {
        this.final_price = in.readString();
        this.image = in.readString();
        this.price = in.readString();
        this.product_id = in.readLong();
        this.product_name = in.readString();
        this.discount = in.readString();
        this.nums = in.readString();
        this.color = in.readString();
        this.size = in.readString();
    }

    public static final Creator<HomeItemBean> CREATOR = new Creator<HomeItemBean>() {
        @Override
        public HomeItemBean createFromParcel(Parcel source) {
            return new HomeItemBean(source);
        }

        @Override
        public HomeItemBean[] newArray(int size) {
            return new HomeItemBean[size];
        }
    };
}
