/*
 * Parses a count response string: the top-level "status" must be 0, and the result fields are then
 * read from the nested "res" object into a NewMallCount.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class NewMallCount implements Serializable{
    private int t;
    private boolean success;
    private String resultCode;
    private int version;
    private String resultMsg;

    public int getT() {
        return t;
    }

    public void setT(int t) {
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
     * The input is the raw response text, not a node. It throws a MatrixException for null input
     * and for any non-zero status, and returns a populated object only after both checks pass.
     */
    public static NewMallCount formatTOObject(String jsonStr) throws MatrixException{
        if(jsonStr == null){
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
        }
        JsonWrapper wrapper = new JsonWrapper(jsonStr);
        // -1 is passed as the fallback value; because it is non-zero, a status the wrapper cannot
        // supply leads to the throw below instead of being treated as a success.
        int status = wrapper.getInt("status", -1);
        if(status != 0){
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
        }

        // The wrapper variable is reused for the "res" node, so every read after this point is
        // relative to "res" and not to the top level.
        JsonNode resJ = wrapper.getJsonNode("res");
        NewMallCount mallCount = new NewMallCount();
        // When "res" is null, the method still returns an object, with t and version at 0, success
        // false, and both strings null.
        if(resJ != null){
            wrapper = new JsonWrapper(resJ);
            mallCount.setT(wrapper.getInt("t"));
            mallCount.setSuccess(wrapper.getBoolean("success"));
            mallCount.setResultCode(wrapper.getString("resultCode"));
            mallCount.setResultMsg(wrapper.getString("resultMsg"));
            mallCount.setVersion(wrapper.getInt("version"));
        }

        return mallCount;
    }

    @Override
    public String toString() {
        return "NewMallCount{" +
                "t=" + t +
                ", success=" + success +
                ", resultCode='" + resultCode + '\'' +
                ", version=" + version +
                ", resultMsg='" + resultMsg + '\'' +
                '}';
    }
}
