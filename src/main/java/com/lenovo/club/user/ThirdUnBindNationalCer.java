/*
 * Parses the reply to an unbind request into its two strings, ret and msg. format(String) checks
 * the "status" field and unwraps "res". formatTOObject then copies "ret" and "msg" into a new
 * instance.
 */
package com.lenovo.club.user;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class ThirdUnBindNationalCer implements Serializable {
    private String ret;
    private String msg;


    public ThirdUnBindNationalCer() {
        super();
    }

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Null text returns null. A missing status is read as -1, and any status other than 0 throws a
     * service exception built from the full text. Example:
     * {"status":0,"res":{"ret":"0","msg":"ok"}} gives ret "0" and msg "ok".
     */
    public static ThirdUnBindNationalCer format(String json) throws MatrixException {
        if(json!=null){
            JsonWrapper jw = new JsonWrapper(json);
            int status = jw.getInt("status",-1);
            if(status != 0)
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            return formatTOObject(new JsonWrapper(jw.getJsonNode("res")).getRootNode());
        }
        return null;
    }
    /**
     * A null node throws E_JSON_NULL. ret is kept as a string, so any success check on it is left
     * to the caller.
     */
    public static ThirdUnBindNationalCer formatTOObject(JsonNode json) throws MatrixException {
        if (null == json)
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);

            JsonWrapper jw = new JsonWrapper(json);
        ThirdUnBindNationalCer info = new ThirdUnBindNationalCer();

        info.setRet(jw.getString("ret"));
        info.setMsg(jw.getString("msg"));

        return info;
    }

    @Override
    public String toString() {
        return "ThirdUnBindAccount{" +
                "ret='" + ret + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
