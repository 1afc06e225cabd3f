/*
 * Registration request fields; LoginEmailUI fills only email, pwd, device_id and reg_type for
 * email sign-up.
 */
package com.dalsalor.maxnina.work.login.domain;

public class UserRegisterBean {
    public String email;
    public String pwd;
    public String firstName;
    public String lastName;
    public String gender;
    public String birthday;
    public String device_id;
    public int reg_type;

    public String facebook_id;
    public String google_id;
}
