/*
 * Holds the settings for sending one mail. Every field is final and is set once by the
 * constructor, and callers read the fields through getters. getProperties turns the host, port and
 * validate flag into the mail.smtp.* entries that a JavaMail session is built from. The user name
 * and password are read separately, for example to construct a MyAuthenticator.
 */
package com.lenovo.club.report.mail;

import java.util.Properties;

/**
 * 邮件发送信息：SMTP 服务器、账号、收发地址、主题、内容和附件，供 SimpleMailSender 使用
 */
public class MailSenderInfo {

    private final String mailServerHost;
    private final String mailServerPort;
    private final boolean validate;
    private final String userName;
    private final String password;
    private final String fromAddress;
    private final String toAddress;
    private final String subject;
    private final String content;
    /**
     * The array is stored exactly as passed and getAttachFileNames returns it as is, so the caller
     * and this object share the same array; a null stays null.
     */
    private final String[] attachFileNames;

    public MailSenderInfo(String mailServerHost, String mailServerPort, boolean validate, String userName,
            String password, String fromAddress, String toAddress, String subject, String content,
            String[] attachFileNames) {
        this.mailServerHost = mailServerHost;
        this.mailServerPort = mailServerPort;
        this.validate = validate;
        this.userName = userName;
        this.password = password;
        this.fromAddress = fromAddress;
        this.toAddress = toAddress;
        this.subject = subject;
        this.content = content;
        this.attachFileNames = attachFileNames;
    }

    /**
     * 会话属性：SMTP 主机、端口，以及是否需要身份认证
     */
    public Properties getProperties() {
        Properties p = new Properties();
        p.put("mail.smtp.host", mailServerHost);
        p.put("mail.smtp.port", mailServerPort);
        // The flag is written as the text true or false, not as a Boolean object.
        p.put("mail.smtp.auth", validate ? "true" : "false");
        return p;
    }

    public boolean isValidate() {
        return validate;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public String getToAddress() {
        return toAddress;
    }

    public String getSubject() {
        return subject;
    }

    public String getContent() {
        return content;
    }

    public String[] getAttachFileNames() {
        return attachFileNames;
    }
}
