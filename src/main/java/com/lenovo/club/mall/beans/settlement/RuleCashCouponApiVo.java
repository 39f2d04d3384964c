/*
 * Holds four integer counters about cash coupons, read from one JSON node by formatTOObject. Each
 * counter is read under the key that matches its field name. The object is a plain mutable holder
 * with no checks between its fields.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class RuleCashCouponApiVo {

    /**
     * Flag-like value kept as an int exactly as read from the isCanUseCashCoupon key; the code
     * gives no meaning to any particular value.
     */
    private int isCanUseCashCoupon;
    private int totalCashCoupon;
    private int usableCashCoupon;
    private int bestNum;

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

    public int getUsableCashCoupon() {
        return usableCashCoupon;
    }

    public void setUsableCashCoupon(int usableCashCoupon) {
        this.usableCashCoupon = usableCashCoupon;
    }

    public int getBestNum() {
        return bestNum;
    }

    public void setBestNum(int bestNum) {
        this.bestNum = bestNum;
    }

    /**
     * A null node is rejected with an E_JSON_NULL MatrixException before anything is read.
     * Otherwise each of the four keys is read on its own with JsonWrapper.getInt, so nothing is
     * cross-checked; for example, usableCashCoupon is never compared with totalCashCoupon.
     */
    public static RuleCashCouponApiVo formatTOObject(JsonNode jsonNode) throws MatrixException {
        if (jsonNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(jsonNode);
        RuleCashCouponApiVo ruleCashCouponApiVo = new RuleCashCouponApiVo();

        ruleCashCouponApiVo.setIsCanUseCashCoupon(jw.getInt("isCanUseCashCoupon"));
        ruleCashCouponApiVo.setTotalCashCoupon(jw.getInt("totalCashCoupon"));
        ruleCashCouponApiVo.setUsableCashCoupon(jw.getInt("usableCashCoupon"));
        ruleCashCouponApiVo.setBestNum(jw.getInt("bestNum"));

        return ruleCashCouponApiVo;
    }

    @Override
    public String toString() {
        return "RuleCashCouponApiVo{" +
                "isCanUseCashCoupon=" + isCanUseCashCoupon +
                ", totalCashCoupon=" + totalCashCoupon +
                ", usableCashCoupon=" + usableCashCoupon +
                ", bestNum=" + bestNum +
                '}';
    }
}
