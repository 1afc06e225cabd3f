/*
 * Public-field holder for the user data of a successful login. It keeps both firstname/lastname
 * and first_name/last_name pairs side by side, and its only logic is toString.
 */
package com.dalsalor.maxnina.work.login.domain;

public class LoginSuccessBean {
    public String user_id;
    public String email;
    public String firstname;
    public String lastname;
    public String first_name;
    public String last_name;
    public String bind_mobile;
    public String register;
    public String loginType;
    public String pwd;
    public String token;

    public boolean showDialogAndNoAutoLogin; //是否手动输入的帐号密码登陆。
    /**
     * Starts as an empty string, so it is never null unless a caller sets it to null.
     */
    public String signMethod = "";

    public String show_password_setting;
    public String coupon_show;

    /**
     * Prints showDialogAndNoAutoLogin under the label isManualLogin. It leaves out token,
     * show_password_setting and coupon_show.
     */
    @Override
    public String toString() {
        return "LoginSuccessBean{" +
                "user_id='" + user_id + '\'' +
                ", email='" + email + '\'' +
                ", firstname='" + firstname + '\'' +
                ", lastname='" + lastname + '\'' +
                ", first_name='" + first_name + '\'' +
                ", last_name='" + last_name + '\'' +
                ", bind_mobile='" + bind_mobile + '\'' +
                ", register='" + register + '\'' +
                ", loginType='" + loginType + '\'' +
                ", pwd='" + pwd + '\'' +
                ", isManualLogin=" + showDialogAndNoAutoLogin +
                ", signMethod='" + signMethod + '\'' +
                '}';
    }


}
