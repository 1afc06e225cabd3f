/*
 * Plain holder for a phone login: short name, number, zone and verification code, all public
 * strings.
 */
package com.dalsalor.maxnina.work.login.domain;

public class LoginPhoneBean {
    public String shortName;
    public String tel;
    public String zone;
    public String verifyCode;
}
