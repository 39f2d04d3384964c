/*
 * Parses a pay service response into a small result: a success flag, a result code and message, a
 * version and an optional text from "t". format checks the outer "status" and unwraps "res" before
 * formatTOObject reads the fields. This is the same envelope shape that CashierInfoResult handles.
 * Unlike most of the cashier beans, it is not Serializable.
 */
package com.lenovo.club.mall.beans.cashier;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class PayMessage {

    private String message;
    private boolean success;
    private long version;
    private String resultCode;
    private String resultMsg;


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    /**
     * Null input returns null. A status other than 0, or no status so that the -1 fallback
     * applies, throws a service exception built from the full response string.
     */
    public static PayMessage format(String result) throws MatrixException {
        if(result != null){
            JsonWrapper jsonWrapper = new JsonWrapper(result);
            int status = jsonWrapper.getInt("status",-1);
            if(status != 0){
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(result));
            }
            JsonWrapper resJson = new JsonWrapper(jsonWrapper.getJsonNode("res"));
            return formatTOObject(resJson.getRootNode());
        }
        return null;
    }

    /**
     * Unlike CashierInfoResult, "t" is read whatever success holds, so a failed result may still
     * carry a message.
     */
    private static PayMessage formatTOObject(JsonNode root) throws MatrixException{
        if(root == null){
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(root);
        PayMessage payMessage = new PayMessage();
        payMessage.setSuccess(jsonWrapper.getBoolean("success"));
        payMessage.setResultCode((jsonWrapper.getString("resultCode")));
        payMessage.setResultMsg((jsonWrapper.getString("resultMsg")));
        payMessage.setVersion((jsonWrapper.getLong("version")));
        // "t" is read as a string, not as a nested object. The setter runs only when it is
        // non-null; otherwise message keeps its default of null.
        String t = jsonWrapper.getString("t");
        if(t != null){
            payMessage.setMessage(t);
        }

        return payMessage;


    }

    @Override
    public String toString() {
        return "PayMessage{" +
                "message='" + message + '\'' +
                ", success=" + success +
                ", version=" + version +
                ", resultCode='" + resultCode + '\'' +
                ", resultMsg='" + resultMsg + '\'' +
                '}';
    }
}
