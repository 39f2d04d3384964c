/*
 * Public-field data holder for the parameters of one checkout request. It covers the address,
 * item, coupon, payment, quantity, server token, buy type, result link and the location-based
 * delivery choice. It has no accessors or logic.
 */
package com.lenovo.club.app.page.mallweb.bean;

/**
 * Nearly every field is a String, even the quantity and the type codes. The exceptions are
 * activityType (int) and the delivery flag (boolean). Unset fields stay null, 0 or false.
 */
public class CheckoutBean {

    /**
     * 收货地址id
     */
    public String consigneeId;

    /**
     * 商品params
     */
    public String itemId;

    /**
     * 使用优惠券id
     */
    public String selectedCouponId;

    /**
     * 支付方式
     */
    public String defaultPayment;

    /**
     * 购买数量
     */
    public String goodsNum;

    /**
     * 服务端返回的token数据
     */
    public String token;

    /**
     * 服务端返回的tokenTimeStamp数据
     */
    public String tokenTimeStamp;

    /**
     * 购买类型 (BaseFragment.LIEBAO_TYPE:猎宝经,0:正常商品,1:积分商城,2:以旧换新)
     */
    public String buyType;

    /**
     * 抽奖商品标识 激活+Code
     */
    public int activityType;

    /**
     * 支付结果跳转链接
     */
    public String toAppUrl;


    /**
     * 小时达提货方式参数
     */
    public boolean isXiaoshidaDeliveryType;

    /**
     * 小时达方式选择后，经纬度地址Code
     */
    public String lbsCode;

    /**
     * 小时达方式选择后，经纬度地址
     */
    public String lbsAddr;

    /**
     * 小时达方式选择后，经纬度方式
     */
    public String lbsRegion;

    public String lecooCode;

}
