/*
 * One filter option in a top bar: it holds the option's type, current value and choices. On click
 * it opens the matching picker screen through the owning fragment, so the result returns to that
 * fragment under a request code chosen by type.
 */
package com.dalsalor.maxnina.work.home.domain;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.work.home.ui.HomeAttrListUI;
import com.dalsalor.maxnina.work.home.ui.HomeTopSortUI;

import java.util.ArrayList;

/**
 * <p> 描述： 顶部自定义头</p>
 */
public class HomeTopAttrBean {
    /** 排序选项的当前下标 */
    public  int searchIndex;
    /** 标题 */
    public  String title;
    /** 属性值 */
    public ObservableField<String> attrValue = new ObservableField<>();
    /** 属性id */
    public String attrId;
    /** 属性名称 */
    public String attrName;
    /** 分类ID-选择内容，数据json数据 */
    public ArrayList<HomeTopCatalogBean> mDataList;
    /** 类别, sort分类 gender性别,category类型,color颜色,size尺码 */
    public String type;

    private Context mContext;
    private BaseFragment mFragment;

    /**
     * The fragment, not the context, starts the picker, so the picker's result is delivered to
     * that fragment.
     */
    public HomeTopAttrBean(Context context, BaseFragment fragment) {
        mContext = context;
        mFragment = fragment;
    }

    public void onItemClick() {
        Intent intent ;
        int requestCode = 0;
        // Request codes by type are category 98, sort 99, size 100, color 101 and gender 102; any
        // other type also opens the list screen but keeps code 0. For example, type "color" passes
        // selectId, type and mDataList and starts with 101.
        if (TextUtils.equals(type, "category")) {
            intent = new Intent(mContext, HomeAttrListUI.class);
            intent.putExtra("selectId", attrId);
            intent.putExtra("type", type);
            intent.putExtra("data", mDataList);
            requestCode=98;
        } else if(TextUtils.equals(type,"sort")) {
            intent = new Intent(mContext, HomeTopSortUI.class);
            // The sort picker receives only the current sort index, not the choice list.
            intent.putExtra("data", searchIndex);
            requestCode=99;
        } else {
            intent = new Intent(mContext, HomeAttrListUI.class);
            intent.putExtra("selectId", attrId);
            intent.putExtra("type", type);
            intent.putExtra("data", mDataList);
            if(TextUtils.equals(type,"size")){
                requestCode = 100;
            }else if(TextUtils.equals(type,"color")){
                requestCode = 101;
            }
            else if(TextUtils.equals(type,"gender")){
                requestCode = 102;
            }
        }
        mFragment.startActivityForResult(intent, requestCode);
    }
}
