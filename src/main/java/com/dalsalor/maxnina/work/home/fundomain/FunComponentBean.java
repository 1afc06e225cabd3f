/*
 * One component: its type string and its list of content items.
 */
package com.dalsalor.maxnina.work.home.fundomain;

import java.util.ArrayList;

/**
 * 对应组件
 */

public class FunComponentBean{
    public String component_type;
    public ArrayList<FunContentItemBean> component_data;
}
