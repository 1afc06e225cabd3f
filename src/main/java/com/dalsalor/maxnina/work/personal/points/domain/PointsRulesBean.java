/*
 * Holds the points rules and state that the points screens show, and can pass it between Android
 * components through a Parcel. The top-level bean carries the current balance, the mobile binding
 * value and the reward amounts for each action, and nests one SigninBean for the check-in calendar
 * and a list of RedeemBean offers. Each class writes its fields in a fixed order in writeToParcel
 * and reads them back in the same order in its Parcel constructor. Any field added, removed or
 * reordered on one side must change on the other, or every later field is read from the wrong
 * offset.
 */
package com.dalsalor.maxnina.work.personal.points.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PointsRulesBean implements Parcelable {

    /**
     * The string defaults apply only to instances built with the no-arg constructor; the Parcel
     * constructor overwrites them with whatever was written, including null.
     */
    public String my_points = "0";
    public String bind_mobile = "";
    public String points_register = "0";
    public String points_bind_mobile = "0";
    public String points_review = "0";
    public String points_review_with_image = "0";
    public SigninBean signin;
    public List<RedeemBean> redeem;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.my_points);
        dest.writeString(this.bind_mobile);
        dest.writeString(this.points_register);
        dest.writeString(this.points_bind_mobile);
        dest.writeString(this.points_review);
        dest.writeString(this.points_review_with_image);
        // redeem is written before signin, the reverse of the field declaration order, and the
        // Parcel constructor must keep this same order.
        dest.writeTypedList(this.redeem);
        dest.writeParcelable(this.signin, flags);
    }

    public PointsRulesBean() {
    }

    protected PointsRulesBean(Parcel in) {
        this.my_points = in.readString();
        this.bind_mobile = in.readString();
        this.points_register = in.readString();
        this.points_bind_mobile = in.readString();
        this.points_review = in.readString();
        this.points_review_with_image = in.readString();
        // createTypedArrayList returns null when a null list was written, so redeem can come back
        // null.
        this.redeem = in.createTypedArrayList(RedeemBean.CREATOR);
        // The class loader is needed so readParcelable can find SigninBean's CREATOR.
        this.signin = in.readParcelable(SigninBean.class.getClassLoader());
    }

    /**
     * The framework uses this CREATOR to rebuild the bean from a Parcel, for example when it is
     * read from an Intent or Bundle.
     */
    public static final Creator<PointsRulesBean> CREATOR = new Creator<PointsRulesBean>() {
        @Override
        public PointsRulesBean createFromParcel(Parcel source) {
            return new PointsRulesBean(source);
        }

        @Override
        public PointsRulesBean[] newArray(int size) {
            return new PointsRulesBean[size];
        }
    };

    /**
     * Check-in calendar state for one month, with the gift days, the daily record and the rule
     * texts.
     */
    public static class SigninBean implements Parcelable {

        public String year;
        public String month;
        public int day_of_month;
        public int signin_count;
        public int signin_today;
        public int points_next_time;
        public List<String> day_has_gift;
        public List<Integer> signin_record;
        /**
         * Declared as ArrayList, the type that CheckInRuleMessageDialog.newInstance takes for its
         * rules.
         */
        public ArrayList<String> rule;
        public List<Integer> day_has_gift_extraPoints;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.year);
            dest.writeString(this.month);
            dest.writeInt(this.day_of_month);
            dest.writeInt(this.signin_count);
            dest.writeInt(this.signin_today);
            dest.writeInt(this.points_next_time);
            dest.writeStringList(this.day_has_gift);
            // The Integer lists go through writeList, which tags each element with its type,
            // because Parcel has no dedicated list-of-Integer writer.
            dest.writeList(this.signin_record);
            dest.writeStringList(this.rule);
            dest.writeList(this.day_has_gift_extraPoints);
        }

        public SigninBean() {
        }

        protected SigninBean(Parcel in) {
            this.year = in.readString();
            this.month = in.readString();
            this.day_of_month = in.readInt();
            this.signin_count = in.readInt();
            this.signin_today = in.readInt();
            this.points_next_time = in.readInt();
            this.day_has_gift = in.createStringArrayList();
            // readList fills an existing list, so a fresh ArrayList is made first; if a null list
            // was written, it reads back as this empty list rather than null.
            this.signin_record = new ArrayList<Integer>();
            in.readList(this.signin_record, Integer.class.getClassLoader());
            // Unlike the Integer lists, createStringArrayList returns null when a null list was
            // written.
            this.rule = in.createStringArrayList();
            this.day_has_gift_extraPoints = new ArrayList<Integer>();
            in.readList(this.day_has_gift_extraPoints, Integer.class.getClassLoader());
        }

        public static final Creator<SigninBean> CREATOR = new Creator<SigninBean>() {
            @Override
            public SigninBean createFromParcel(Parcel source) {
                return new SigninBean(source);
            }

            @Override
            public SigninBean[] newArray(int size) {
                return new SigninBean[size];
            }
        };
    }

    /**
     * One redeem offer, with the points it costs, the amount it grants and display text.
     */
    public static class RedeemBean implements Parcelable {

        public int points;
        public String description;
        public String rule_id;
        public int amount;
        public String endtime;
        public String label;
        public String local_amount;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The two ints and five strings are read back in exactly this order by the Parcel
            // constructor below.
            dest.writeInt(this.points);
            dest.writeString(this.description);
            dest.writeString(this.rule_id);
            dest.writeInt(this.amount);
            dest.writeString(this.endtime);
            dest.writeString(this.label);
            dest.writeString(this.local_amount);
        }

        public RedeemBean() {
        }

        protected RedeemBean(Parcel in) {
            this.points = in.readInt();
            this.description = in.readString();
            this.rule_id = in.readString();
            this.amount = in.readInt();
            this.endtime = in.readString();
            this.label = in.readString();
            this.local_amount = in.readString();
        }

        public static final Creator<RedeemBean> CREATOR = new Creator<RedeemBean>() {
            @Override
            public RedeemBean createFromParcel(Parcel source) {
                return new RedeemBean(source);
            }

            @Override
            public RedeemBean[] newArray(int size) {
                return new RedeemBean[size];
            }
        };
    }


}
