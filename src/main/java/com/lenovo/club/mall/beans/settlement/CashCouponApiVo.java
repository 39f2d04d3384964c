/*
 * Holds the three cash-coupon figures from a settlement reply, filled from a JSON node by
 * formatTOObject and shown by toString. Each value is an int copied straight from the key of the
 * same name. Nothing checks the values against each other, so usableCashCoupon is not kept within
 * totalCashCoupon.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class CashCouponApiVo {
  /**
   * Stored as an int flag rather than a boolean; formatTOObject keeps whatever integer the JSON
   * holds, so callers must interpret its values themselves.
   */
  private int isCanUseCashCoupon;

  private int totalCashCoupon;

  private int usableCashCoupon;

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
   * A null node fails at once with E_JSON_NULL instead of producing an empty object; a non-null
   * node yields a new instance filled from three keys.
   */
  public static CashCouponApiVo formatTOObject(JsonNode data) throws MatrixException {
    if (data == null) {
      throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
    }
    JsonWrapper json =new JsonWrapper(data);
    CashCouponApiVo cashCouponapi = new CashCouponApiVo();
    cashCouponapi.setIsCanUseCashCoupon(json.getInt("isCanUseCashCoupon"));
    cashCouponapi.setTotalCashCoupon(json.getInt("totalCashCoupon"));
    cashCouponapi.setUsableCashCoupon(json.getInt("usableCashCoupon"));
    return cashCouponapi;
  }

  @Override
  public String toString() {
    return "CashCouponApiVo{" +
        "isCanUseCashCoupon=" + isCanUseCashCoupon +
        ", totalCashCoupon=" + totalCashCoupon +
        ", usableCashCoupon=" + usableCashCoupon +
        '}';
  }
}
