/*
 * Holds no request logic of its own: it is an abstract NetManager subclass that only publishes int
 * constants for subclasses and callers to share, each one the base value 1000 plus a fixed offset.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.NetManager;

public abstract class AbsMallSettlementNewWarehouseService<T> extends NetManager<T> {

    /**
     * Every constant below is offset from this base, so changing it shifts all of them by the same
     * amount.
     */
    public static final int KEY_DEFAULT_INT = 1000;
    /**
     * 1000 + 111 = 1111. The offsets in this first group give repeated-digit values from 1111 to
     * 9999; for example, KEY_GIFTCASHCOUPON_INT is 1000 + 8999 = 9999.
     */
    public static final int KEY_BEANNUM_INT = KEY_DEFAULT_INT + 111;
    public static final int KEY_CONSIGNEEID_INT = KEY_DEFAULT_INT + 2333;
    public static final int KEY_INNERBUYMONEY_INT = KEY_DEFAULT_INT + 1222;
    public static final int KEY_COUPONCODE_INT = KEY_DEFAULT_INT + 3444;
    public static final int KEY_COUPONIDS_INT = KEY_DEFAULT_INT + 4555;
    public static final int KEY_CASHCOUPON_INT = KEY_DEFAULT_INT + 5666;
    public static final int KEY_GIFTCASHCOUPON_INT = KEY_DEFAULT_INT + 8999;
    public static final int KEY_STOREID_INT = KEY_DEFAULT_INT + 6777;
    public static final int KEY_STORENO_INT = KEY_DEFAULT_INT + 7888;

    /**
     * The offsets here run from 211 to 223, giving 1211 to 1223, which do not overlap the first
     * group. A new key needs an unused offset so that no two constants collide.
     */
    public static final int KEY_SPCONSIGNEEID = KEY_DEFAULT_INT + 211;

    public static final int KEY_INVOICETYPE = KEY_DEFAULT_INT + 212;

    public static final int KEY_RULECASHCOUPON_INT = KEY_DEFAULT_INT + 213;

    public static final int KEY_COUPONIDS_LINGQUANGOU_INT = KEY_DEFAULT_INT + 214;

    public static final int KEY_TIME_LIMITED_RED_POCKET = KEY_DEFAULT_INT + 215;

    public static final int KEY_ENTERPRISE_POINTS_INT = KEY_DEFAULT_INT + 216;
    public static final int KEY_SUPER_CHEAP_GOODS_INT = KEY_DEFAULT_INT + 217;
    public static final int KEY_NEWCASHCOUPON_INT = KEY_DEFAULT_INT + 218;
    public static final int KEY_SERVICE_RESELECT = KEY_DEFAULT_INT + 219;
    public static final int KEY_OMO_TYPE_CHANGE = KEY_DEFAULT_INT + 220;
    public static final int KEY_OMO_REFRESH_TYPE = KEY_DEFAULT_INT + 221;
    public static final int KEY_CASHCOUPON_COLLECTION = KEY_DEFAULT_INT + 222;

    public static final int KEY_BUSINESS_HUI_XIANG = KEY_DEFAULT_INT + 223;
}
