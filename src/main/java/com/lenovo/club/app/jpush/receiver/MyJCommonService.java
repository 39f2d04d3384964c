/*
 * Subclasses the JPush common service without overriding anything, keeping all inherited
 * behaviour.
 */
package com.lenovo.club.app.jpush.receiver;

import cn.jpush.android.service.JCommonService;

public class MyJCommonService extends JCommonService {
}
