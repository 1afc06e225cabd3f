/*
 * Describes one country by short name, full name, numeric id and dialing prefix.
 */
package com.dalsalor.maxnina.work.home.domain;

public class BaseCountryListBean {

    public String countryShortName;
    public String countryName;
    /** 国家id */
    public int countryId;
    /** 电话前缀 */
    public String telPrefix;
}
