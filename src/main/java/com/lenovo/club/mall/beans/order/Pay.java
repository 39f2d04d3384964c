/*
 * Holds one payment record's description, paid time and status as plain strings, filled from a
 * JSON node by formatTOObject.
 */
package com.lenovo.club.mall.beans.order;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class Pay {
    private String gatheringDesc;
    private String paidTime;
    private String payStatus;

    public String getGatheringDesc() {
        return gatheringDesc;
    }

    public void setGatheringDesc(String gatheringDesc) {
        this.gatheringDesc = gatheringDesc;
    }

    public String getPaidTime() {
        return paidTime;
    }

    public void setPaidTime(String paidTime) {
        this.paidTime = paidTime;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    /**
     * Throws E_JSON_NULL on a null node instead of returning null, so callers get either a filled
     * Pay or an exception. Each of the three fields is copied as a string with no conversion or
     * checks, so paidTime is never parsed as a date here.
     */
    public static Pay formatTOObject(JsonNode jobj) throws MatrixException {
        if (jobj == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(jobj);
        Pay pay = new Pay();
        pay.setGatheringDesc(jsonWrapper.getString("gatheringDesc"));
        pay.setPaidTime(jsonWrapper.getString("paidTime"));
        pay.setPayStatus(jsonWrapper.getString("payStatus"));
        return pay;
    }

    @Override
    public String toString() {
        return "Pay{" +
                "gatheringDesc='" + gatheringDesc + '\'' +
                ", paidTime='" + paidTime + '\'' +
                ", payStatus='" + payStatus + '\'' +
                '}';
    }
}
