/*
 * Wraps login result fields (token, user id, email) under a nested data object.
 */
package com.dalsalor.maxnina.work.login.domain;

public class LoginSuccessBean2 {
    public LoginSuccessDataBean data;

    /**
     * Non-static inner class, so each instance is tied to an enclosing LoginSuccessBean2.
     */
    public class LoginSuccessDataBean {
        public String token;
        public String user_id;
        public String user_email;
    }


}
