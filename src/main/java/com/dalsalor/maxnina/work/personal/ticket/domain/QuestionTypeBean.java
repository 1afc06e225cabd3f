/*
 * Parcelable question type that pairs an id with a display name. writeToParcel and the protected
 * Parcel constructor keep the same order, theme_id then theme_name, or the two strings come back
 * swapped.
 */
package com.dalsalor.maxnina.work.personal.ticket.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionTypeBean implements Parcelable {

    public String theme_id;
    public String theme_name;

    public QuestionTypeBean() {
    }

    public static final Creator<QuestionTypeBean> CREATOR = new Creator<QuestionTypeBean>() {
        @Override
        public QuestionTypeBean createFromParcel(Parcel in) {
            return new QuestionTypeBean(in);
        }

        @Override
        public QuestionTypeBean[] newArray(int size) {
            return new QuestionTypeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(theme_id);
        dest.writeString(theme_name);
    }

    /**
     * The read order mirrors writeToParcel, so a new field must go in the same place in both
     * methods.
     */
    protected QuestionTypeBean(Parcel in) {
        theme_id = in.readString();
        theme_name = in.readString();
    }
}
