/*
 * Describes one wallet transaction: its action, its amounts as text and as a float, creation time
 * and order id.
 */
package com.dalsalor.maxnina.work.personal.wallet.domain;

public class WalletHistoryBean {

    public String action;
    public float pure_amount;
    public String amount;
    public String local_amount;
    public String created_at;
    public String order_id;
}
