/*
 * Declares the registration steps as callback methods: send a code to a mobile phone, verify that
 * code, check for an itcode binding and submit an itcode. Each method takes its listener first and
 * delivers a Boolean or an ItcodeBinder through it, rather than through a view.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.user.ItcodeBinder;

public interface UserRegistrationAction {


    /**
     * 注册发送验证码
     */
    void sendVercode(final ActionCallbackListner<Boolean> listner, String mobilephone);


    /**
     * 注册提交验证码进行验证
     *
     */
    void authVercode(final ActionCallbackListner<Boolean> listner, String mobilephone, String vercode);

    /**
     * 检查是否绑定. 是否绑定电话数据了
     *
     */
    void isBindItcode(final ActionCallbackListner<ItcodeBinder> listner);

    /**
     * 上传itcode. 提交itcode进行绑定
     *
     */
    void bindItcode(final ActionCallbackListner<Boolean> listner, String itcode);

}
