/*
 * Unwraps a coupon-list service response. format takes the raw JSON body, checks the outer status
 * and hands the res object to formatTOObject. That method reads the success flag, result code and
 * version, plus the t object that holds the coupons. A non-zero or absent status turns the body
 * into a MatrixException instead of a result.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class CouponListWrapper {
    private CouponLists couponLists;
    private String resultCode;
    private boolean success;
    private int version;

    public CouponLists getCouponLists() {
        return couponLists;
    }

    public void setCouponLists(CouponLists couponLists) {
        this.couponLists = couponLists;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Returns null without throwing when the body itself is null, so callers must handle a null
     * result as well as exceptions.
     */
    public static CouponListWrapper format(String s) throws MatrixException {
        CouponListWrapper couponListWrapper = null;
        if(s != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(s);
            // The default of -1 makes a missing status fail the check below: a body such as
            // {"res":{...}} with no status key throws rather than parsing.
            int status = jsonWrapper.getInt("status",-1);
            if(status == 0) {
                JsonNode dataNode = jsonWrapper.getJsonNode("res");
                // Rewrapping res makes its node the root that formatTOObject receives.
                jsonWrapper = new JsonWrapper(dataNode);
                couponListWrapper = formatTOObject(jsonWrapper.getRootNode());
            }else{
                // The whole body goes to ExcepFactor.getServiceExcepByJson, so the exception is
                // built from the service's own error payload.
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(s));
            }
        }
        return couponListWrapper;
    }

    private static CouponListWrapper formatTOObject(JsonNode jsonNode) throws MatrixException {
        if(jsonNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        JsonWrapper jsonWrapper = new JsonWrapper(jsonNode);
        CouponListWrapper couponListWrapper = new CouponListWrapper();

        couponListWrapper.setSuccess(jsonWrapper.getBoolean("success"));
        couponListWrapper.setResultCode(jsonWrapper.getString("resultCode"));
        couponListWrapper.setVersion(jsonWrapper.getInt("version"));
        JsonNode tNode = jsonWrapper.getJsonNode("t");
        // Without a t node couponLists stays null, while success, resultCode and version are still
        // filled.
        if (tNode != null) {
            couponListWrapper.setCouponLists(CouponLists.format(tNode));
        }
        return couponListWrapper;
    }

    @Override
    public String toString() {
        return "CouponListWrapper{" +
                "couponLists=" + couponLists +
                ", resultCode='" + resultCode + '\'' +
                ", success=" + success +
                ", version=" + version +
                '}';
    }
}
