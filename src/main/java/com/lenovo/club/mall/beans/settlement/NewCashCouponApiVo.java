/*
 * Carries the cash-coupon deduction status of a settlement reply: whether coupons apply, the
 * user's total and the usable amount, all filled from JSON by formatTOObject.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

/**.
 * 抵扣券实体类 NewCashCouponApiVo
 */
public class NewCashCouponApiVo {
    /**.是否可以使用抵扣券0是不能使用；1可以使用*/
    private int isCanUseCashCoupon;
    /**.个人总积分*/
    private int totalCashCoupon;
    /**.可以使用的抵扣券*/
    private int usableCashCoupon;

    /**
     * Per the field note, 1 means coupons can be used and 0 means they cannot, the reverse of the
     * le-bean code, where 0 allows use.
     */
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

    /**
     * Throws E_JSON_NULL on a null node and otherwise copies the three ints by key with no checks,
     * so usableCashCoupon is not compared against totalCashCoupon here.
     */
    public static NewCashCouponApiVo formatTOObject(JsonNode rootNode) throws MatrixException {
        if (rootNode == null) {
            throw MatrixExceptionHelper
                    .localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(rootNode);
        NewCashCouponApiVo cashCoupon = new NewCashCouponApiVo();
        cashCoupon.setIsCanUseCashCoupon(jsonWrapper.getInt("isCanUseCashCoupon"));
        cashCoupon.setTotalCashCoupon(jsonWrapper.getInt("totalCashCoupon"));
        cashCoupon.setUsableCashCoupon(jsonWrapper.getInt("usableCashCoupon"));
        return cashCoupon;
    }

    @Override
    public String toString() {
        return "NewCashCouponApiVo{" +
                "isCanUseCashCoupon=" + isCanUseCashCoupon +
                ", totalCashCoupon=" + totalCashCoupon +
                ", usableCashCoupon=" + usableCashCoupon +
                '}';
    }
}
