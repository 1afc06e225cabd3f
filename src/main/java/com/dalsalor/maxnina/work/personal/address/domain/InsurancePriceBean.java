/*
 * Holds four string values: amount, enabled, tips and checked.
 */
package com.dalsalor.maxnina.work.personal.address.domain;

public class InsurancePriceBean {

    public String amount;
    public String enabled;
    public String tips;
    public String checked;
}
