/*
 * Holds the cash-coupon figures read from one JSON object: a flag as an int and three amounts as
 * doubles. formatTOObject throws E_JSON_NULL for a null node. Otherwise it copies
 * isCanUseCashCoupon, totalCashCoupon, usableCashCoupon and bestNum, each under its own key name,
 * into a new instance.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class TimeLimitedRedPocketApiVo {
    /**
     * Kept as the int that arrives in the JSON, not as a boolean; this class gives no meaning to
     * any particular value.
     */
    private int isCanUseCashCoupon;
    /**
     * The amounts are doubles, so sums and comparisons on them carry binary rounding; for example
     * 0.1 + 0.2 is not exactly 0.3.
     */
    private double totalCashCoupon;
    private double usableCashCoupon;
    private double bestNum;

    public int getIsCanUseCashCoupon() {
        return isCanUseCashCoupon;
    }

    public void setIsCanUseCashCoupon(int isCanUseCashCoupon) {
        this.isCanUseCashCoupon = isCanUseCashCoupon;
    }

    public double getTotalCashCoupon() {
        return totalCashCoupon;
    }

    public void setTotalCashCoupon(double totalCashCoupon) {
        this.totalCashCoupon = totalCashCoupon;
    }

    public double getUsableCashCoupon() {
        return usableCashCoupon;
    }

    public void setUsableCashCoupon(double usableCashCoupon) {
        this.usableCashCoupon = usableCashCoupon;
    }

    public double getBestNum() {
        return bestNum;
    }

    public void setBestNum(double bestNum) {
        this.bestNum = bestNum;
    }

    public static TimeLimitedRedPocketApiVo formatTOObject(JsonNode jsonNode) throws MatrixException {
        if (jsonNode==null){
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(jsonNode);
        TimeLimitedRedPocketApiVo timeAlarmApiVo = new TimeLimitedRedPocketApiVo();
        timeAlarmApiVo.setIsCanUseCashCoupon(jsonWrapper.getInt("isCanUseCashCoupon"));
        timeAlarmApiVo.setTotalCashCoupon(jsonWrapper.getDouble("totalCashCoupon"));
        timeAlarmApiVo.setUsableCashCoupon(jsonWrapper.getDouble("usableCashCoupon"));
        timeAlarmApiVo.setBestNum(jsonWrapper.getDouble("bestNum"));

        return timeAlarmApiVo;
    }

    @Override
    public String toString() {
        // The three amounts are printed inside single quotes, so a total of 12.5 shows as
        // totalCashCoupon='12.5'.
        return "TimeLimitedRedPocketApiVo{" +
                "isCanUseCashCoupon=" + isCanUseCashCoupon +
                ", totalCashCoupon='" + totalCashCoupon + '\'' +
                ", usableCashCoupon='" + usableCashCoupon + '\'' +
                ", bestNum='" + bestNum + '\'' +
                '}';
    }
}
