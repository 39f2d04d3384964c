/*
 * Reads the result of binding a coupon to the cart: success, code, message, version and a t value
 * kept as text. format checks the envelope status, and formatTOObject fills the fields from res. t
 * is handled separately so that any scalar form of it is accepted.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class BindCouponResult {

    private boolean success;
    private String resultMsg;
    private String resultCode;
    /**
     * Stored as text whatever JSON type the response uses for it; null when the key is absent.
     */
    private String t;
    private int version;

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    /**
     * Returns null for null input. Throws a service exception unless status reads 0, with -1 used
     * when status is absent.
     */
    public static BindCouponResult format(String json) throws MatrixException {
        if (json == null) {
            return null;
        }
        JsonWrapper jw = new JsonWrapper(json);
        int status = jw.getInt("status", -1);
        if (status != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
        }
        return formatTOObject(new JsonWrapper(jw.getJsonNode("res")).getRootNode());
    }

    private static BindCouponResult formatTOObject(JsonNode jn) throws MatrixException {
        if (jn == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(jn);
        BindCouponResult bindCouponResult = new BindCouponResult();
        bindCouponResult.setResultCode(jsonWrapper.getString("resultCode"));
        bindCouponResult.setSuccess(jsonWrapper.getBoolean("success"));
        bindCouponResult.setResultMsg(jsonWrapper.getString("resultMsg"));
        bindCouponResult.setVersion(jsonWrapper.getInt("version"));
        // t is fetched as a raw node rather than with getString, and getValueAsText renders a
        // scalar such as the number 12 as the string 12. An absent key skips the setter and leaves
        // t null.
        JsonNode t = jsonWrapper.getJsonNode("t");
        if (t!=null){
            bindCouponResult.setT(t.getValueAsText());
        }
        return bindCouponResult;
    }

    @Override
    public String toString() {
        return "BindCouponResult{" +
                "t='" + t + '\'' +
                ", success=" + success +
                ", resultCode='" + resultCode + '\'' +
                ", version=" + version +
                ", resultMsg='" + resultMsg + '\'' +
                '}';
    }
}
