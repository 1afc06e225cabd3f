/*
 * Parcelable FAQ list item holding an id and a title, the element type FaqListBean puts through
 * writeList and readList. Both directions use the order id, then title.
 */
package com.dalsalor.maxnina.work.personal.ticket.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 常见问题列表item bean
 */
public class FaqListItemBean implements Parcelable {

    public String id;
    public String title;


    public FaqListItemBean() {

    }

    public static final Creator<FaqListItemBean> CREATOR = new Creator<FaqListItemBean>() {
        @Override
        public FaqListItemBean createFromParcel(Parcel in) {
            return new FaqListItemBean(in);
        }

        @Override
        public FaqListItemBean[] newArray(int size) {
            return new FaqListItemBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
    }

    protected FaqListItemBean(Parcel in) {
        id = in.readString();
        title = in.readString();
    }
}
