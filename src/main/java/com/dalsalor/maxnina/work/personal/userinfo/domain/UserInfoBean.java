/*
 * Plain holder for the profile fields exchanged with the profile API and the preference cache;
 * gender holds a string code, for which the profile screen uses "1" and "2".
 */
package com.dalsalor.maxnina.work.personal.userinfo.domain;

public class UserInfoBean {

    public String first_name;
    public String last_name;
    public String birthday;
    public String telephone;
    public String gender;

    public UserInfoBean() {
    }

    public UserInfoBean(String first_name, String last_name, String birthday, String telephone, String gender) {
        this.first_name = first_name;
        this.last_name = last_name;
        this.birthday = birthday;
        this.telephone = telephone;
        this.gender = gender;
    }

}
