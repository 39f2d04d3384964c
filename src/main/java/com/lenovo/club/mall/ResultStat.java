/*
 * Holds the common outcome fields of a mall service reply and turns raw reply JSON into them. Both
 * static parsers read the top-level status and accept only 0; any other status, and a null string,
 * ends in a MatrixException built from the JSON. formatTOstatus copies success, resultMsg and
 * resultCode out of the res object, while formatTOValue returns just the integer t inside res.
 * CartResult reuses the three fields by extending this class.
 */
package com.lenovo.club.mall;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class ResultStat implements Serializable {

    private static final long serialVersionUID = 4403577238965974847L;

    private int resultCode;
    private String resultMsg;
    private boolean success;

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

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns an instance with all defaults (false, null, 0) when status is 0 but res is absent,
     * so all-default fields can mean either a reply without res or a reply that carried those
     * values.
     */
    public static ResultStat formatTOstatus(String json) throws MatrixException {
        if (json == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
        }
        JsonWrapper wrapper = new JsonWrapper(json);
        // -1 is passed as the default, which is not 0, so a reply whose status reads as that
        // default goes to the error branch instead of being treated as success.
        int status = wrapper.getInt("status", -1);
        if(status == 0){
            JsonNode node = wrapper.getJsonNode("res");
            ResultStat resultStat = new ResultStat();
            if(node != null){
                JsonWrapper nodeWrapper = new JsonWrapper(node);
                resultStat.setSuccess(nodeWrapper.getBoolean("success"));
                resultStat.setResultMsg(nodeWrapper.getString("resultMsg"));
                resultStat.setResultCode(nodeWrapper.getInt("resultCode"));
            }
            return resultStat;
        }else{
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
        }
    }

    /**
     * Unlike formatTOstatus, a status of 0 with no res node produces no value: control falls
     * through to the final throw, so the method either returns res.t or throws.
     */
    public static int formatTOValue(String json) throws MatrixException {
        if (json != null) {
            JsonWrapper wrapper = new JsonWrapper(json);
            int status = wrapper.getInt("status", -1);
            if(status == 0){
                JsonNode node = wrapper.getJsonNode("res");

                if (node != null) {
                    JsonWrapper nodeWrapper = new JsonWrapper(node);
                    return nodeWrapper.getInt("t");
                }
            }else{
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            }
        }
        throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
    }
    @Override
    public String toString() {
        return "ResultStat [resultCode=" + resultCode + ", resultMsg=" + resultMsg + ", success=" + success + "]";
    }
}
