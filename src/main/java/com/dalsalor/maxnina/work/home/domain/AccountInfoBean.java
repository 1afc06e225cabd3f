/*
 * Holds account summary values as strings; the counters start at "0" so an unset count still reads
 * as zero, while bind_mobile starts null.
 */
package com.dalsalor.maxnina.work.home.domain;

public class AccountInfoBean{
    /** 待付款 */
   public String pending_order_nums="0";
   /**  券 */
    public String my_coupon="0";
   /** 积分 */
    public String my_points="0";
    public String verified_user;
   /** 重置密码 */
    public String show_password_setting;
   /** 手机号码 */
    public String mobile;
   /** 已绑定手机号 */
    public String bind_mobile=null;
    public String zone;
    public String ticket_num="0";

}
