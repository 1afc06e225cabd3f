/*
 * Parcelable data for one share-campaign product, with start and end times compared against the
 * clock in seconds, plus a mutable countdown object that the screen recomputes. Equality and
 * hashing use every data field except the countdown, and parceling writes and reads all fields in
 * one fixed order.
 */
package com.dalsalor.maxnina.work.product.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalsalor.maxnina.work.home.domain.CountDownBean;

public class ShareGoodsBean implements Parcelable {
    public String product_id;
    public String sku;
    public String share_price;
    public long start_time;
    public long end_time;
    public String product_name;
    public String image;
    public String original_price;
    public String price;
    public String final_price;
    /**
     * Starts as a fresh object and is replaced with updateCountDownDays results as time passes; it
     * is left out of equals and hashCode, so countdown updates never change a goods' identity in
     * lists.
     */
    public CountDownBean mCountDownBean = new CountDownBean();

    /**
     * original_price is not set here and stays null.
     */
    public ShareGoodsBean(String product_id, String sku, String share_price, long start_time, long end_time, String product_name, String image, String price, String final_price) {
        this.product_id = product_id;
        this.sku = sku;
        this.share_price = share_price;
        this.start_time = start_time;
        this.end_time = end_time;
        this.product_name = product_name;
        this.image = image;
        this.price = price;
        this.final_price = final_price;
    }

    /**
     * All strings except original_price must be non-null, because they are compared with equals
     * directly. List removal in ShareActivitiesUI goes through this method, so two beans with
     * identical data count as the same goods.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ShareGoodsBean that = (ShareGoodsBean) o;
        return this.start_time == that.start_time
                && this.end_time == that.end_time
                && this.product_id.equals(that.product_id)
                && this.sku.equals(that.sku)
                && this.share_price.equals(that.share_price)
                && this.product_name.equals(that.product_name)
                && this.image.equals(that.image)
                && (this.original_price == null ? that.original_price == null : this.original_price.equals(that.original_price))
                && this.price.equals(that.price)
                && this.final_price.equals(that.final_price);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal beans hash alike; each long is folded by XOR of
        // its two halves, e.g. start_time 5 contributes 5.
        int result = product_id.hashCode();
        result = 31 * result + sku.hashCode();
        result = 31 * result + share_price.hashCode();
        result = 31 * result + (int) (start_time ^ (start_time >>> 32));
        result = 31 * result + (int) (end_time ^ (end_time >>> 32));
        result = 31 * result + product_name.hashCode();
        result = 31 * result + image.hashCode();
        result = 31 * result + (original_price != null ? original_price.hashCode() : 0);
        result = 31 * result + price.hashCode();
        result = 31 * result + final_price.hashCode();
        return result;
    }

    public ShareGoodsBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either method
     * without the other scrambles the fields.
     */
    protected ShareGoodsBean(Parcel in) {
        product_id = in.readString();
        sku = in.readString();
        share_price = in.readString();
        start_time = in.readLong();
        end_time = in.readLong();
        product_name = in.readString();
        image = in.readString();
        original_price = in.readString();
        price = in.readString();
        final_price = in.readString();
        // The countdown class's own loader is needed to rebuild the nested Parcelable.
        mCountDownBean = in.readParcelable(CountDownBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // 0 means no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(product_id);
        dest.writeString(sku);
        dest.writeString(share_price);
        dest.writeLong(start_time);
        dest.writeLong(end_time);
        dest.writeString(product_name);
        dest.writeString(image);
        dest.writeString(original_price);
        dest.writeString(price);
        dest.writeString(final_price);
        // The countdown is written last, matching the final read in the Parcel constructor.
        dest.writeParcelable(mCountDownBean, flags);
    }

    /**
     * Required by Parcelable so the platform can rebuild beans and arrays of them from a Parcel.
     */
    public static final Parcelable.Creator<ShareGoodsBean> CREATOR = new Parcelable.Creator<ShareGoodsBean>() {
        @Override
        public ShareGoodsBean createFromParcel(Parcel source) {
            return new ShareGoodsBean(source);
        }

        @Override
        public ShareGoodsBean[] newArray(int size) {
            return new ShareGoodsBean[size];
        }
    };
}
