/*
 * Wallet block of checkout, with the balance and its flags as server strings.
 */
package com.dalsalor.maxnina.work.pay.domain;

public class CheckoutWalletBean {
    public String balance;
    public String enabled;
    public String checked;
    public String available;
}
