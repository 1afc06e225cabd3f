/*
 * Ticket list row that is both Parcelable, for passing between screens, and data-binding
 * observable, so bound views can redraw when its read state changes. writeToParcel and the
 * protected Parcel constructor handle all twelve fields in one fixed order: images goes through
 * writeStringList and createStringArrayList, and read_status comes last. setReadStatus is the path
 * that updates read_status and notifies bound views.
 */
package com.dalsalor.maxnina.work.personal.ticket.domain;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 工单列表item bean
 */
public class TicketBean extends BaseObservable implements Parcelable {
    /**
     * 工单id
     */
    public String ticket_id;
    /**
     * 工单号
     */
    public String ticket_no;
    /**
     * 相关单号
     */
    public String order_no;
    /**
     * 主题
     */
    public String subject;
    /**
     * 问题类型
     */
    public String theme_name;
    /**
     * 工单状态
     */
    public int status;
    /**
     * 工单评分
     */
    public String rating;
    /**
     * 工单评语
     */
    public String comment;
    /**
     * 问题提交时间
     */
    public String created_at;
    /**
     * 更新时间
     */
    public String updated_at;
    /**
     * 提交时的图片
     */
    public ArrayList<String> images;
    /**
     * 阅读状态
     */
    public int read_status = 1;

    public TicketBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ticket_id);
        dest.writeString(ticket_no);
        dest.writeString(order_no);
        dest.writeString(subject);
        dest.writeString(theme_name);
        dest.writeInt(status);
        dest.writeString(rating);
        dest.writeString(comment);
        dest.writeString(created_at);
        dest.writeString(updated_at);
        dest.writeStringList(images);
        dest.writeInt(read_status);
    }

    /**
     * Reads in exactly the order writeToParcel writes: ten string and int fields, then the image
     * list, then read_status. Changing either method alone shifts every later field.
     */
    protected TicketBean(Parcel in) {
        ticket_id = in.readString();
        ticket_no = in.readString();
        order_no = in.readString();
        subject = in.readString();
        theme_name = in.readString();
        status = in.readInt();
        rating = in.readString();
        comment = in.readString();
        created_at = in.readString();
        updated_at = in.readString();
        images = in.createStringArrayList();
        read_status = in.readInt();
    }

    public static final Creator<TicketBean> CREATOR = new Creator<TicketBean>() {
        @Override
        public TicketBean createFromParcel(Parcel in) {
            return new TicketBean(in);
        }

        @Override
        public TicketBean[] newArray(int size) {
            return new TicketBean[size];
        }
    };

    /**
     * Sets the field, then raises a change for property id 85 so bound views redraw. Assigning
     * read_status directly skips that notification.
     */
    public void setReadStatus(int read_status) {
        this.read_status = read_status;
        notifyPropertyChanged(85);
    }
}
