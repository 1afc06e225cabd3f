/*
 * Shared base giving address entries an index letter, index flag and display name.
 */
package com.dalsalor.maxnina.work.personal.address.domain;

public abstract class BaseAddressInfoBean {

    public String firstWord;
    public boolean isIndex;

    public abstract String getName();
}
