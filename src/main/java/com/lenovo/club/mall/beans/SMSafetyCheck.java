/*
 * Turns the reply of a safety check into a result object without throwing on a failed status.
 * format records success as status == 0 and always keeps the item id as tag. On success it stores
 * the caller's bsn as value. On failure it stores the message from getErrorMsgCn of the parsed
 * reply and sets errorTag to 0.
 */
package com.lenovo.club.mall.beans;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

public class SMSafetyCheck {

    //true 成功
    private boolean success;
    private String value;
    private String tag;
    private String errorMsg;
    private int errorTag;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public int getErrorTag() {
        return errorTag;
    }

    public void setErrorTag(int errorTag) {
        this.errorTag = errorTag;
    }

    @Override
    public String toString() {
        return "SMSafetyCheck{" +
                "success=" + success +
                ", value='" + value + '\'' +
                ", tag='" + tag + '\'' +
                ", errorMsg='" + errorMsg + '\'' +
                ", errorTag=" + errorTag +
                '}';
    }

    /**
     * Only a null result throws; every other outcome is reported through the returned object.
     * Example: status 0 gives success true, value = bsn and errorMsg null, while status 5 gives
     * success false, value null and errorMsg from ExcepFactor.
     */
    public static SMSafetyCheck format(String result, String bsn, String itemId) throws MatrixException {
        if (result == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(result);
        // getInt is called here without a default, unlike the other parsers, so the value a
        // missing status gives depends on JsonWrapper.
        int status = jsonWrapper.getInt("status");
        jsonWrapper.getJsonNode("res");
        SMSafetyCheck smSafetyCheck = new SMSafetyCheck();

        smSafetyCheck.setSuccess(status==0);
        smSafetyCheck.setTag(itemId);
        if (status != 0){
            smSafetyCheck.setErrorMsg(ExcepFactor.getServiceExcepByJson(result).getErrorMsgCn());
            // errorTag is 0 on this path and, by field default, on success too, so errorTag alone
            // does not tell the two apart.
            smSafetyCheck.setErrorTag(0);
        }else{
            smSafetyCheck.setValue(bsn);
        }



        return smSafetyCheck;
    }


}
