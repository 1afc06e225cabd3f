/*
 * Holds a wallet's balances, rebate amount and withdrawal limit as strings, plus its transaction
 * list.
 */
package com.dalsalor.maxnina.work.personal.wallet.domain;

import java.util.List;

public class WalletBean {
    public String balance;
    public String balance_local;
    public String rebate_amount;
    public String withdraw_limit;
    public List<WalletHistoryBean> transaction;
}
