/*
 * Plain data holders for a rated-products list: a product page plus its total count. Each product
 * can be written to and rebuilt from an Android Parcel, so it can be passed in an Intent or
 * Bundle.
 */
package com.dalsalor.maxnina.work.personal.ratting.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MyRatingBean {
    public List<ProductsBean> products;
    public int total_num;

    /**
     * One product entry; is_review is kept as an int flag.
     */
    public static class ProductsBean implements Parcelable {
        public int is_review;
        public String product_id;
        public String product_name;
        public String image;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written in a fixed order: an int, then three strings. The Parcel
            // constructor below must read them back in exactly this order, or values land in the
            // wrong fields.
            dest.writeInt(this.is_review);
            dest.writeString(this.product_id);
            dest.writeString(this.product_name);
            dest.writeString(this.image);
        }

        public ProductsBean() {
        }

        protected ProductsBean(Parcel in) {
            this.is_review = in.readInt();
            this.product_id = in.readString();
            this.product_name = in.readString();
            this.image = in.readString();
        }

        /**
         * Android uses this factory to rebuild single entries and arrays when unparcelling.
         */
        public static final Creator<ProductsBean> CREATOR = new Creator<ProductsBean>() {
            @Override
            public ProductsBean createFromParcel(Parcel source) {
                return new ProductsBean(source);
            }

            @Override
            public ProductsBean[] newArray(int size) {
                return new ProductsBean[size];
            }
        };
    }
}
