/*
 * Gives JavaMail the account name and password fixed at construction whenever a session needs SMTP
 * login.
 */
package com.lenovo.club.report.mail;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/**
 * SMTP 身份认证：返回发件账号的用户名和密码
 */
public class MyAuthenticator extends Authenticator {

    private final String userName;
    private final String password;

    public MyAuthenticator(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        // A new PasswordAuthentication is built on every request.
        return new PasswordAuthentication(userName, password);
    }
}
