/*
 * Holds the two content items shown side by side in one block.
 */
package com.dalsalor.maxnina.work.home.fundomain;

/**
 * 两张图标
 */

public class Fun5DoubleImgBean {
    public FunContentItemBean imgBean1;
    public FunContentItemBean imgBean2;
}
