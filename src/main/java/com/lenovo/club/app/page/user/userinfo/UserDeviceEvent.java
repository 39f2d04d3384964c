package com.lenovo.club.app.page.user.userinfo;

/**
 * 我的设备，绑定成功后通过 EventBus 发出的事件
 */
public class UserDeviceEvent {
}
