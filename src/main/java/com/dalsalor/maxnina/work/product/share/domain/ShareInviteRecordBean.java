/*
 * Plain public-field holder for one invitation record entry, with no logic.
 */
package com.dalsalor.maxnina.work.product.share.domain;

public class ShareInviteRecordBean {
    public String invite_customer_name;
    public String invite_status;
    public int is_get;
    public String created_at;
    public String rebate;
}
