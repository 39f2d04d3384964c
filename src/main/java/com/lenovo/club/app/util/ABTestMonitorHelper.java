package com.lenovo.club.app.util;

import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;

/**
 * A/B 测试 统计工具类
 */
public class ABTestMonitorHelper {

    /**
     * 页面需要统计时调用该方法收集数据
     *
     * @param pageId 需要监听的控件名字，别名，这里是事件id 表示
     * @param type   监听的事件类型 这里是页面事件
     */
    public static void pageAction(String pageId, EventType type) {
        if (Switch.abTtestStatus) {
            ClubMonitor.getMonitorInstance().pageAction(pageId, type);
        }
        pushMonitorData();
    }


    /**
     * push 监听到的数据
     */
    public static void pushMonitorData() {
        if (Switch.abTtestStatus) {
            ClubMonitor.getMonitorInstance().pushMonitorData();
        }
    }
}
