/*
 * Holds two feature switches as raw strings rather than booleans.
 */
package com.dalsalor.maxnina.work.home.domain;

public class ConfigBean {
    public String showCategoryTab; //是否显示Category分类的tab
    public String showMagicStick;
}
