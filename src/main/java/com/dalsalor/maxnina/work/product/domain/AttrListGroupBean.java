/*
 * One attribute group, with its code, label and items. It tracks the user's choice in a
 * UserSelectAttrBean that holds a list-side and a drawer-side id and name. putSelectBean writes
 * both sides to the same value. clearData resets the selection, the expand flag and every item's
 * checked flag. All fields, items included, pass through the parcel.
 */
package com.dalsalor.maxnina.work.product.domain;

import android.databinding.ObservableBoolean;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.ListUtils;

import java.util.ArrayList;

public class AttrListGroupBean implements Parcelable {
    public String code;
    public String label;
    public ArrayList<AttrGroupItemBean> data;
    public int groupPosition;
    /**
     * 是否展开？checkBox中的选中
     */
    public ObservableBoolean isExpand = new ObservableBoolean() ;

    public boolean isCategory;

    public UserSelectAttrBean userSelectBean = new UserSelectAttrBean();
    private String mAllText;


    /**
     * mAllText must be loaded before putSelectBean, because a null bean writes it into
     * drawerSelectName; a new group therefore starts with null ids, a null list name and the "all"
     * text on the drawer side.
     */
    public AttrListGroupBean() {
        mAllText = AppUtil.getStringSafe(R.string.all_k64) ;
        putSelectBean(null,false);
    }

    /**
     * Reads in the same order writeToParcel writes; isCategory travels as one byte, where any
     * nonzero value means true.
     */
    protected AttrListGroupBean(Parcel in) {
        code = in.readString();
        label = in.readString();
        data = in.createTypedArrayList(AttrGroupItemBean.CREATOR);
        groupPosition = in.readInt();
        isExpand = (ObservableBoolean)in.readParcelable(ObservableBoolean.class.getClassLoader());
        isCategory = in.readByte() != 0;
        userSelectBean = (UserSelectAttrBean)in.readParcelable(UserSelectAttrBean.class.getClassLoader());
        mAllText = in.readString();
    }

    public static final Creator<AttrListGroupBean> CREATOR = new Creator<AttrListGroupBean>() {
        @Override
        public AttrListGroupBean createFromParcel(Parcel in) {
            return new AttrListGroupBean(in);
        }

        @Override
        public AttrListGroupBean[] newArray(int size) {
            return new AttrListGroupBean[size];
        }
    };

    @Override
    public String toString() {
        return "AttrListGroupBean{" +
                "code='" + code + '\'' +
                ", label='" + label + '\'' +
                ", isCategory=" + isCategory +
                ", userSelectBean=" + userSelectBean.toString() +
                '}';
    }

    /**
     * Both branches store the same four values: with a bean, its id and label go on both sides;
     * with null, the ids and list name become null and the drawer name becomes mAllText. keepLeft
     * only decides whether the drawer or the list fields are set first, and so the order of the
     * change notifications.
     */
    public void putSelectBean(AttrGroupItemBean bean, boolean keepLeft) {
        //同步左右
        if (keepLeft) {
            if(bean==null){
                userSelectBean.setDrawerSelectId(null);
                userSelectBean.setDrawerSelectName(mAllText);
                userSelectBean.setListSelectId(null);
                userSelectBean.setListSelectName(null);
            }else{
                userSelectBean.setDrawerSelectId(bean.id);
                userSelectBean.setDrawerSelectName(bean.label);
                userSelectBean.setListSelectId(bean.id);
                userSelectBean.setListSelectName(bean.label);
            }
        } else {
            if(bean==null){
                userSelectBean.setListSelectId(null);
                userSelectBean.setListSelectName(null);
                userSelectBean.setDrawerSelectId(null);
                userSelectBean.setDrawerSelectName(mAllText);
            }else{
                userSelectBean.setListSelectId(bean.id);
                userSelectBean.setListSelectName(bean.label);
                userSelectBean.setDrawerSelectId(bean.id);
                userSelectBean.setDrawerSelectName(bean.label);
            }
        }
    }

    /**
     * userSelectBean.clear leaves the same values as putSelectBean(null, ...), reading the "all"
     * text from resources again; the item loop runs only when ListUtils.isNotEmpty(data) holds.
     */
    public void clearData() {
        userSelectBean.clear();
        isExpand.set(false);
        if (ListUtils.isNotEmpty(data))
            for (AttrGroupItemBean bean : data) {
                bean.isChecked.set(false);
            }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor; data goes out with writeTypedList and
        // comes back through AttrGroupItemBean.CREATOR.
        dest.writeString(code);
        dest.writeString(label);
        dest.writeTypedList(data);
        dest.writeInt(groupPosition);
        dest.writeParcelable(isExpand,flags);
        dest.writeByte((byte) (isCategory ? 1 : 0));
        dest.writeParcelable(userSelectBean,flags);
        dest.writeString(mAllText);
    }
}
