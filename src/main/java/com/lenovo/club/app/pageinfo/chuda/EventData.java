/*
 * Holds one tracking event: the scene track ID, the event id and its name, and an ExData of extra
 * fields that is set after construction through setInfo.
 */
package com.lenovo.club.app.pageinfo.chuda;

public class EventData {
    /* TrackID	场景标识 */
    private String trackID;

    /*EventID	事件标识
取值范围:
    1--加购
    2--下单
    4——搜索
    8——浏览
    16--支付
    32--点击商品
    64--点击收藏
    256--原生点击
    512--结算
    1024--APP启动
    -1--点击wap（跳转wap）
    4096--分享*/
    private String eventID;


    /* EventName	事件名称，与eventID对应 */
    private String eventName;

    /*ExInfo	扩展信息*/
    private ExData exInfo;

    public EventData(String trackID, String eventID, String eventName) {
        this.trackID = trackID;
        this.eventID = eventID;
        this.eventName = eventName;
    }

    public ExData getInfo() {
        return exInfo;
    }

    public void setInfo(ExData exInfo) {
        this.exInfo = exInfo;
    }

    /**
     * Ids are strings. Most are powers of two, but 点击wap is "-1", and the declaration order
     * differs from numeric order, so code should read getId() rather than ordinal().
     */
    public enum EventID {
        加购("1"),
        下单("2"),
        搜索("4"),
        浏览("8"),
        支付("16"),
        点击商品("32"),
        结算("512"),
        点击收藏("64"),
        点击wap("-1"),
        原生点击("256"),
        APP启动("1024"),
        分享("4096");

        EventID(String id) {
            this.id = id;
        }

        private String id;

        public String getId() {
            return id;
        }

    }
}
