/*
 * Lists the event kinds a monitor record can carry, each with a numeric code and a Chinese label;
 * ClubMonitor stores the label and compares codes.
 */
package com.lenovo.club.app.pageinfo;

/**
 * 事件监控类型
 */

public enum EventType {
    Click(1, "点击"),
    Begin(2, "开始"),
    Pause(3, "暂停"),
    End(4, "结束"),
    Exception(5, "异常"),
    BizInfo(6, "业务交互"),
    BizInfoEnd(7, "交互关闭"),
    COLLECTION(8, "采集"),
    MULTI_COLL(9, "组合"),
    Time(10,"时长");
    private final int code;
    private final String message;

    EventType(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Linear scan over values(); returns null for a code with no constant, such as 0 or 11.
     */
    public static EventType getByCode(int code) {
        for (EventType eventType : values()) {
            if (eventType.getCode() == code)
                return eventType;
        }
        return null;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
