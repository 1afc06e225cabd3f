/*
 * Parcelable FAQ category with a name, an image string and a list of FaqListItemBean entries, so
 * it can be passed between Android components. CREATOR rebuilds it through the protected Parcel
 * constructor, which reads the fields back in the order writeToParcel wrote them.
 */
package com.dalsalor.maxnina.work.personal.ticket.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 常见问题列表bean
 */
public class FaqListBean implements Parcelable {
    public String name;
    public ArrayList<FaqListItemBean> list;
    public String image;

    public FaqListBean() {
    }

    public FaqListBean(String name, ArrayList<FaqListItemBean> list, String image) {
        this.name = name;
        this.list = list;
        this.image = image;
    }


    public static final Creator<FaqListBean> CREATOR = new Creator<FaqListBean>() {
        @Override
        public FaqListBean createFromParcel(Parcel in) {
            return new FaqListBean(in);
        }

        @Override
        public FaqListBean[] newArray(int size) {
            return new FaqListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is list, name, then image; the Parcel constructor must read in this same order.
        dest.writeList(list);
        dest.writeString(name);
        dest.writeString(image);
    }

    /**
     * A new ArrayList is made before readList fills it, and readList uses FaqListItemBean's class
     * loader to find that type's CREATOR for each item.
     */
    protected FaqListBean(Parcel in) {
        list = new ArrayList<>();
        in.readList(list, FaqListItemBean.class.getClassLoader());
        name = in.readString();
        image = in.readString();
    }
}
