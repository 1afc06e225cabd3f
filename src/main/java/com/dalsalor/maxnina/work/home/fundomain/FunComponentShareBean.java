/*
 * Share-product fields; Fun9ShareBean.copyData copies each of them into its same-named fields.
 */
package com.dalsalor.maxnina.work.home.fundomain;

public class FunComponentShareBean {
    public String image;
    public String product_name;
    public String without_currency_share_price;
    public long end_time;
    public String without_currency_final_price;
    public String symbol;
    public long product_id;
}
