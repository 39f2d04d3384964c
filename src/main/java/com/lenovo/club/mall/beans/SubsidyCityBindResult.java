/*
 * Maps the reply to a subsidy city binding request into a success flag, an integer result code, a
 * message, a boolean t and a current time kept as text. format validates the envelope, and
 * formatTOObject copies the five res fields with no nesting.
 */
package com.lenovo.club.mall.beans;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class SubsidyCityBindResult {

    private boolean success;

    /**
     * Held as an int here, whereas StockSubscribeState and BindCouponResult keep resultCode as a
     * String, so codes cannot be compared across these types without conversion.
     */
    private int resultCode;

    private String resultMsg;

    private boolean t;

    /**
     * Kept as the raw string from the response; no parsing or time zone handling happens here.
     */
    private String currentTime;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public boolean isT() {
        return t;
    }

    public void setT(boolean t) {
        this.t = t;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * Null input returns null. Status is read with -1 as the fallback, so only status 0 continues;
     * everything else is rethrown as a service exception decoded from the body.
     */
    public static SubsidyCityBindResult format(String json) throws MatrixException {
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

    private static SubsidyCityBindResult formatTOObject(JsonNode jn) throws MatrixException {
        // A reply with status 0 but no usable res root fails here with E_JSON_NULL.
        if (jn == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(jn);
        SubsidyCityBindResult subsidyCityBindResult = new SubsidyCityBindResult();
        subsidyCityBindResult.setSuccess(jsonWrapper.getBoolean("success"));
        subsidyCityBindResult.setResultCode(jsonWrapper.getInt("resultCode"));
        subsidyCityBindResult.setResultMsg(jsonWrapper.getString("resultMsg"));
        subsidyCityBindResult.setT(jsonWrapper.getBoolean("t"));
        subsidyCityBindResult.setCurrentTime(jsonWrapper.getString("currentTime"));
        return subsidyCityBindResult;
    }

    @Override
    public String toString() {
        return "SubsidyCityBindResult{" +
                "success=" + success +
                ", resultCode=" + resultCode +
                ", resultMsg='" + resultMsg + '\'' +
                ", t=" + t +
                ", currentTime='" + currentTime + '\'' +
                '}';
    }
}
