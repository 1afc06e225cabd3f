/*
 * Product list item that adds countdown and quick-view fields to BaseListItemBean. It can be
 * parceled, but only some of the inherited fields cross the parcel.
 */
package com.dalsalor.maxnina.work.product.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsListItemBean extends BaseListItemBean implements Parcelable {

    public int countTime;
    //活动倒计时剩余时间
    public long activity_surplustime;
    //是否显示快速预览
    public boolean isShowQuickView;
    public CountDownListBean countDownText;
    public String total;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seven fields: product_name, price, final_price, image, product_id, discount and
     * promotion. The Parcel constructor reads them in this order, and every other field comes back
     * at its default.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.product_name);
        dest.writeString(this.price);
        dest.writeString(this.final_price);
        dest.writeString(this.image);
        dest.writeLong(this.product_id);
        dest.writeString(this.discount);
        dest.writeString(this.promotion);
    }

    public GoodsListItemBean() {
    }

    protected GoodsListItemBean(Parcel in) {
        this.product_name = in.readString();
        this.price = in.readString();
        this.final_price = in.readString();
        this.image = in.readString();
        this.product_id = in.readLong();
        this.discount = in.readString();
        this.promotion = in.readString();
    }

    public static final Creator<GoodsListItemBean> CREATOR = new Creator<GoodsListItemBean>() {
        @Override
        public GoodsListItemBean createFromParcel(Parcel source) {
            return new GoodsListItemBean(source);
        }

        @Override
        public GoodsListItemBean[] newArray(int size) {
            return new GoodsListItemBean[size];
        }
    };
}
