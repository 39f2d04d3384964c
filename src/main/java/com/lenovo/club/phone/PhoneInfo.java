/*
 * Turns a phone-association reply into an object. `format` checks the outer envelope: only status
 * 0 counts as success. It then unwraps the "res" node and passes it to `formatTOObject`, which
 * copies ret, isPhoneAccount, msg and tips and hands the optional "obj" node to
 * `Phone.formatTOObject`. Any other status becomes a MatrixException built from the whole reply
 * text, and a null reply yields null.
 */
package com.lenovo.club.phone;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * mobile PhoneInfo
 */
public class PhoneInfo implements Serializable{

    private int ret;
    private boolean isPhoneAccount;
    private String msg;
    /**
     * Stays null when the payload has no "obj" node, so callers must check it before use.
     */
    private Phone obj;
    private String tips;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public boolean isPhoneAccount() {
        return isPhoneAccount;
    }

    public void setPhoneAccount(boolean phoneAccount) {
        isPhoneAccount = phoneAccount;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Phone getObj() {
        return obj;
    }

    public void setObj(Phone obj) {
        this.obj = obj;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * The fallback of -1 passed with "status" means a reply lacking that key is treated as a
     * failure, not a success. Callers must handle a null return, which happens when result itself
     * is null.
     */
    public static PhoneInfo format(String result) throws MatrixException {
        if(null != result){
            JsonWrapper json = new JsonWrapper(result);
            int status = json.getInt("status", -1);
            if (status == 0) {
                JsonNode res = json.getJsonNode("res");
                JsonWrapper jsonWrapper = new JsonWrapper(res);
                return formatTOObject(jsonWrapper.getRootNode());
            } else {
                // The full reply string, not just a status number, is passed on so the service
                // error can be built from its contents.
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(result));
            }
        }
	return null;
    }

    public static PhoneInfo formatTOObject(JsonNode jsonNode) throws MatrixException {
        // A missing payload is rejected with E_JSON_NULL instead of returning an empty object.
        if (null == jsonNode) throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        JsonWrapper jsonWrapper = new JsonWrapper(jsonNode);
        PhoneInfo phoneInfo = new PhoneInfo();
        phoneInfo.setRet(jsonWrapper.getInt("ret"));
        phoneInfo.setPhoneAccount(jsonWrapper.getBoolean("isPhoneAccount"));
        phoneInfo.setMsg(jsonWrapper.getString("msg"));
        phoneInfo.setTips(jsonWrapper.getString("tips"));
        JsonNode node = jsonWrapper.getJsonNode("obj");
        // The nested phone is parsed only when present, so a payload without "obj" still produces
        // a PhoneInfo.
        if (null != node) {
            Phone phone = Phone.formatTOObject(node);
            phoneInfo.setObj(phone);
        }
        return phoneInfo;
    }

    @Override
    public String toString() {
        return "PhoneInfo{" +
                "ret=" + ret +
                ", isPhoneAccount=" + isPhoneAccount +
                ", msg='" + msg + '\'' +
                ", obj=" + obj +
                ", tips='" + tips + '\'' +
                '}';
    }
}
