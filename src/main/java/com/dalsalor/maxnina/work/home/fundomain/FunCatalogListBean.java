/*
 * Holds a single isNoChanged flag, false until set.
 */
package com.dalsalor.maxnina.work.home.fundomain;

public class FunCatalogListBean {

    public boolean isNoChanged;
}
