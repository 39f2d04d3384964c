/*
 * Sends one mail to one recipient, either as plain text or as an HTML multipart that can carry
 * file attachments. Each send method builds its own Session from the properties in MailSenderInfo
 * and adds a MyAuthenticator only when the info asks for validation. It then sets sender,
 * recipient, subject, date and body, and hands the message to Transport.send. The HTML path calls
 * addAttachment once for each attachment name. Failures come back as a false return value, not as
 * an exception.
 */
package com.lenovo.club.report.mail;

import java.util.Date;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Address;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.Message.RecipientType;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;

/**
 * 简单邮件发送器，可发送文本邮件及HTML邮件，内嵌认证支持
 *
 */
public class SimpleMailSender {

    /**
     * 以文本邮件的形式发送邮件
     *
     * @param mailInfo 邮件信息对象
     * @return 是否成功
     */
    public boolean sendTextMail(MailSenderInfo mailInfo) {
        // Starts as true and is cleared only in the catch block, so reaching the return without an
        // exception means Transport.send completed.
        boolean isSuccess = true;
        // 判断是否需要身份认证
        MyAuthenticator authenticator = null;
        // The properties must carry whatever the mail transport needs, such as host and port,
        // because the Session below is built from them alone.
        Properties props = mailInfo.getProperties();

        // When validation is off, the authenticator stays null and Session.getInstance builds a
        // session that never supplies credentials.
        if (mailInfo.isValidate()) {
            // 如果需要身份认证，则创建一个密码验证器
            authenticator = new MyAuthenticator(mailInfo.getUserName(),
                    mailInfo.getPassword());

        }
        // 根据身份验证代理授权对象和属性创建会话（session）对象
        Session sendMailSession = Session.getInstance(props,authenticator);

        // Both InternetAddress constructors can throw AddressException, which is a
        // MessagingException, so a malformed from or to address also ends in a false return.
        try {
            // 根据会话（session）对象创建消息对象 , 设置参数
            MimeMessage mailMessage = new MimeMessage(sendMailSession);
            // 创建邮件发送者地址
            Address from = new InternetAddress(mailInfo.getFromAddress());
            mailMessage.setFrom(from);
            // 创建邮件的接收者地址，并设置到邮件消息中
            Address to = new InternetAddress(mailInfo.getToAddress());
            // setRecipient replaces any earlier TO list, so exactly one TO address is sent.
            mailMessage.setRecipient(RecipientType.TO,to);
            mailMessage.setSubject(mailInfo.getSubject());// 设置邮件主题
            mailMessage.setSentDate(new Date());// 设置邮件发送日期
            // setText makes a single-part text/plain body, unlike the multipart built by
            // sendHtmlMail.
            mailMessage.setText(mailInfo.getContent());// 设置邮件文本内容

            //调用工具类发送
            Transport.send(mailMessage);

        } catch (MessagingException ex) {
            ex.printStackTrace();
            // The exception is only printed, so callers learn of the failure solely through this
            // flag.
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * 发送html格式的邮件.
     *
     * @param mailInfo 待发送的邮件信息
     * @return 是否成功
     */
    public boolean sendHtmlMail(MailSenderInfo mailInfo) {
        //是否通过
        boolean isSuccess = true;

        // 判断是否需要身份认证
        MyAuthenticator authenticator = null;
        Properties props = mailInfo.getProperties();
        if (mailInfo.isValidate()) {
            // 如果需要身份认证，则创建一个密码验证器
            authenticator = new MyAuthenticator(mailInfo.getUserName(),
                    mailInfo.getPassword());
        }
        // 根据邮件会话属性和密码验证器构造一个发送邮件的session
        Session sendMailSession = Session.getInstance(props,
                authenticator);

        try {
            // 根据session创建一个邮件消息
            Message mailMessage = new MimeMessage(sendMailSession);

            // 创建邮件发送者地址
            Address from = new InternetAddress(mailInfo.getFromAddress());

            // 设置邮件消息的发送者
            mailMessage.setFrom(from);

            // 创建邮件的接收者地址，并设置到邮件消息中
            Address to = new InternetAddress(mailInfo.getToAddress());

            // Message.RecipientType.TO属性表示接收者的类型为TO
            mailMessage.setRecipient(RecipientType.TO, to);

            // 设置邮件消息的主题
            mailMessage.setSubject(mailInfo.getSubject());

            // 设置邮件消息发送的时间
            mailMessage.setSentDate(new Date());

            // MimeMultipart类是一个容器类，包含MimeBodyPart类型的对象
            Multipart mainPart = new MimeMultipart();

            // 创建一个包含HTML内容的MimeBodyPart
            BodyPart html = new MimeBodyPart();

            // 设置HTML内容
            html.setContent(mailInfo.getContent(), "text/html; charset=utf-8");

            // The HTML part is added first, so it is part 0 and every attachment follows it in the
            // order of getAttachFileNames.
            mainPart.addBodyPart(html);

            //添加附件
            String[] filenames = mailInfo.getAttachFileNames();
            for (String name :filenames) {
                // The boolean result is not checked, so a failed attachment is logged by
                // addAttachment and the mail is still sent without it.
                addAttachment(mainPart, name);
            }

            // 将MimeMultipart对象设置为邮件内容
            mailMessage.setContent(mainPart);

            // Transport.send uses the session stored in the message, so the authenticator chosen
            // above applies here.
            Transport.send(mailMessage);
        } catch (MessagingException ex) {
            ex.printStackTrace();
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * 附件处理
     * @param mp 附件所要加入的邮件内容容器
     * @param fileName 附件名称
     * @return 附件是否成功
     */
    public boolean addAttachment(Multipart mp, String fileName) {
        // Any exception while building the part is caught, so this method never throws and reports
        // failure only by returning false.
        try {
            MimeBodyPart bp = new MimeBodyPart();
            // The attachment's content is whatever the file at this path holds; fds.getName()
            // below gives only the final path segment, so a name like "/tmp/报表.xls" is shown as
            // "报表.xls".
            FileDataSource fds = new FileDataSource(fileName);
            bp.setDataHandler(new DataHandler(fds));
            // MimeUtility.encodeText(fds.getName())处理中文附件名乱码问题
            bp.setFileName(MimeUtility.encodeText(fds.getName(), "utf-8", null));
            mp.addBodyPart(bp);
            return true;
        }catch(Exception e) {
            // The error goes to standard error with the offending file name, and the part is not
            // added to the multipart.
            System.err.println("增加邮件附件："+fileName+"发生错误！" + e);
            return false;
        }
    }
}
