/*
 * String codes for how an order was placed. The codes are decimal strings and are not a contiguous
 * range, so compare them with equals against the order's add type. The order detail page does this
 * for PRESELL.
 */
package com.lenovo.club.app.page.mall.order.constant;

/**
 * 下单方式
 */
public class OrderAddType {
    public static final String NORMAL = "0"; //普通订单
    public static final String FLASH_PURCHASE = "1";//限时抢购
    /**
     * Only presell orders whose presell way is 2 get the deposit-presell model on the detail page;
     * other presell orders are treated as common orders.
     */
    public static final String PRESELL = "2";//预售
    public static final String SWAP = "999"; //换新
    public static final String LE_BEAN = "15";      //乐豆商城
    public static final String CONSUME = "16";//消费金
    public static final String CUT_DOWN = "17";//砍价
    public static final String DIY = "18";//定制产品
    public static final String ENTERPRISE_PURCHASE = "19";//企业购
    public static final String CTO = "9";
    public static final String OTO = "10";
    public static final String PIN = "12";
    public static final String HOU_BU = "22";
    public static final String CROWD_FUNDING = "21";//众筹
    public static final String OMO_STORE_PICK_UP = "26";//订单到店自提
    public static final String OMO_STORE_DELIVERY = "27";//订单到家配送
}
