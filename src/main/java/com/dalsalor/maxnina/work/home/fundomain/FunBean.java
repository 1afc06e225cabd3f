/*
 * Top-level home response: a recommend id plus the ordered list of components.
 */
package com.dalsalor.maxnina.work.home.fundomain;

import java.util.ArrayList;

public class FunBean {

    public FunRecommendBean recommend;
    public ArrayList<FunComponentBean> component;

    @Override
    public String toString() {

        // Throws NullPointerException if component is still null.
        return component.toString();
    }

    public class FunRecommendBean {
        public String recommend_id;
    }

}
