/*
 * Describes one withdrawal record: title, amount, update time and status, all kept as strings.
 */
package com.dalsalor.maxnina.work.personal.wallet.domain;

public class WithdrawRecordItemBean {

    public String title;
    public String amount;
    public String updated_at;
    public String status;

}
