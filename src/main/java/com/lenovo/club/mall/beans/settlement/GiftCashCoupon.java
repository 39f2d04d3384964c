/*
 * Carries the cash-coupon figures used at settlement: a can-use flag, the total count, the best
 * count and the usable count. formatTOObject fills them from JSON and toString prints them.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

/**
 * 现金券优惠券
 */
public class GiftCashCoupon {
    /**
     * Raw 0/1 int from the server, not converted to a boolean, so other values pass through as
     * sent.
     */
    private int isCanUseCashCoupon; //是否可用现金券 0.不可用 1.可用
    private int totalCashCoupon;    //总的现金券
    private int bestNum;            //最佳券数量
    private int usableCashCoupon;   //实际可用现金券的数量

    public int getIsCanUseCashCoupon() {
        return isCanUseCashCoupon;
    }

    public void setIsCanUseCashCoupon(int isCanUseCashCoupon) {
        this.isCanUseCashCoupon = isCanUseCashCoupon;
    }

    public int getTotalCashCoupon() {
        return totalCashCoupon;
    }

    public void setTotalCashCoupon(int totalCashCoupon) {
        this.totalCashCoupon = totalCashCoupon;
    }

    public int getBestNum() {
        return bestNum;
    }

    public void setBestNum(int bestNum) {
        this.bestNum = bestNum;
    }

    public int getUsableCashCoupon() {
        return usableCashCoupon;
    }

    public void setUsableCashCoupon(int usableCashCoupon) {
        this.usableCashCoupon = usableCashCoupon;
    }

    /**
     * A null input raises E_JSON_NULL; otherwise each of the four ints is copied from its
     * same-named key. The read order differs from the field order (bestNum before
     * totalCashCoupon), but the reads are independent, so the order does not change the result.
     * Nothing checks usableCashCoupon against totalCashCoupon.
     */
    public static GiftCashCoupon formatTOObject(JsonNode rootnode) throws MatrixException {
        if (rootnode == null)
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        JsonWrapper jsonUtil = new JsonWrapper(rootnode);
        GiftCashCoupon vo = new GiftCashCoupon();
        vo.setIsCanUseCashCoupon(jsonUtil.getInt("isCanUseCashCoupon"));
        vo.setBestNum(jsonUtil.getInt("bestNum"));
        vo.setTotalCashCoupon(jsonUtil.getInt("totalCashCoupon"));
        vo.setUsableCashCoupon(jsonUtil.getInt("usableCashCoupon"));
        return vo;
    }

    @Override
    public String toString() {
        return "GiftCashCoupon{" +
                "isCanUseCashCoupon=" + isCanUseCashCoupon +
                ", totalCashCoupon=" + totalCashCoupon +
                ", bestNum=" + bestNum +
                ", usableCashCoupon=" + usableCashCoupon +
                '}';
    }
}
