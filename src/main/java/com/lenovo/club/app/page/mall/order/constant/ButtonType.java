/*
 * Integer codes for the action buttons on an order, held as public static final ints with no other
 * state. The values are distinct and run from 0 to 32, with no constant using 19.
 * GUO_BU_COMPONENT_DETAIL_PAY (28) is declared before GUO_BU_COMPONENT_ALREADY_PAY (27), so
 * declaration order does not follow numeric order. Code that picks a button compares against these
 * ints.
 */
package com.lenovo.club.app.page.mall.order.constant;

/**
 * Constants only, used by value; a new code must take a value no other constant uses, because two
 * constants with the same int cannot be told apart by a comparison.
 */
public class ButtonType {

    /**
     * 直接支付
     */
    public static final int DIRECT_PAY = 0;
    /**
     * 支付定金
     */
    public static final int PAY_DEPOSIT = 1;
    /**
     * 支付尾款
     */
    public static final int PAY_BALANCE = 2;
    /**
     * 申请退款
     */
    public static final int REQUEST_REFUND = 3;

    /**
     * 重新购买
     */
    public static final int PURCHASE_AGAIN = 4;

    /**
     * 取回延保
     */
    public static final int RETRIEVE_WARRANTY = 5;
    /**
     * 申请售后
     */
    public static final int REQUEST_SERVICE = 6;

    /**
     * 删除订单
     */
    public static final int DELETE_ORDER = 7;

    /**
     * 晒单评论
     */
    public static final int COMMENT_SHOW = 8;

    /**
     * 追加评论
     */
    public static final int INCREASE_COMMENT = 9;

    /**
     * 确认收货
     */
    public static final int CONFIRM_RECEIVE = 10;

    /**
     * 待支付确认数据(去付款 倒计时)
     */
    public static final int TO_PAY = 11;

    /**
     * 退款详情
     */
    public static final int REFUND_DETAIL = 12;

    /**
     * 物流信息
     */
    public static final int VIEW_LOGISTICS = 13;

    /**
     * 发票信息
     */
    public static final int VIEW_INVOICE = 14;

    /**
     * 修改地址
     */
    public static final int CHANGE_ADDRESS = 15;

    /**
     * 取消订单
     */
    public static final int CANCEL_ORDER = 16;

    /**
     * 更多
     */
    public static final int MORE = 17;

    /**
     * 继续支付
     */
    public static final int CONTINUE_PAY = 18;

    /**
     * 支付尾款  Bai Ying定金支付的时候
     */
    public static final int PAY_BALANCE_FOR_DEPOSIT = 20;

    /**
     * 上门安装
     */
    public static final int INVOICE_SERVICE = 21;

    /**
     * 再次购买(虚拟商品订单有，用来刷新订单状态)
     */
    public static final int VIRTUAL_GOODS_AGAIN = 22;

    /**
     * 待收货
     */
    public static final int TO_RECEIVE = 23;
    /**
     * 联系客服
     */
    public static final int CONTACT_CUSTOMER = 24;
    /**
     * 联系客服-完成企业采购对账
     */
    public static final int CONTACT_CUSTOMER_AND_FINISH_CORPORATE_PAY = 25;
    /**
     * 待支付(过补直购:2页面点击去付款)
     */
    public static final int GUO_BU_COMPONENT_TO_PAY = 26;
    /**
     * 已支付，待发货(过补直购:2页面，点击查看进度)
     */
    public static final int GUO_BU_COMPONENT_DETAIL_PAY = 28;
    /**
     * 已支付，待发货(过补直购:2页面，已支付)
     */
    public static final int GUO_BU_COMPONENT_ALREADY_PAY = 27;
    /**
     * YOGA故事，待预约
     */
    public static final int TO_RESERVE = 29;

    /**
     * YOGA故事，修改预约
     */
    public static final int CHANGE_RESERVATION = 30;


    /**
     * YOGA故事，取消预约
     */
    public static final int CANCEL_RESERVATION = 31;

    /**
     * yoga story  玖球取消预约
     */
    public static final int CANCEL_RESERVATION_JIUQIU = 32;


}
