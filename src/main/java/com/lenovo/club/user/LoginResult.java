/*
 * Turns a login response into an object. format(String) takes the whole response text and reads
 * "status". Any status other than 0 throws a service exception built from the full text; status 0
 * unwraps the "res" node and passes it to formatTOObject. formatTOObject fills the flat fields and
 * parses the nested "data" node through LoginData when it exists.
 */
package com.lenovo.club.user;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class LoginResult implements Serializable {
    private String ret;
    private String msg;
    private String tgt;
    private String lenovoId;
    private String cerpregPassport;
    private int isMFA;
    private LoginData data;
    private String errcode;

    public LoginResult() {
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

    public String getTgt() {
        return tgt;
    }

    public void setTgt(String tgt) {
        this.tgt = tgt;
    }

    public String getLenovoId() {
        return lenovoId;
    }

    public void setLenovoId(String lenovoId) {
        this.lenovoId = lenovoId;
    }

    public String getCerpregPassport() {
        return cerpregPassport;
    }

    public void setCerpregPassport(String cerpregPassport) {
        this.cerpregPassport = cerpregPassport;
    }

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }


    public int getIsMFA() {
        return isMFA;
    }

    public void setIsMFA(int isMFA) {
        this.isMFA = isMFA;
    }

    public LoginData getData() {
        return data;
    }

    public void setData(LoginData data) {
        this.data = data;
    }

    /**
     * A null string returns null rather than throwing, so callers must handle both outcomes.
     * "status" defaults to -1, so a missing status is treated as a failure. Examples:
     * {"status":0,"res":{...}} is parsed; {"status":2,...} throws; {} reads -1 and throws.
     */
    public static LoginResult format(String json) throws MatrixException {
        if(json!=null){
            JsonWrapper jw = new JsonWrapper(json);
            int status = jw.getInt("status",-1);
            if(status != 0)
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            // "res" is wrapped again and its root passed on; if that root is null, formatTOObject
            // throws E_JSON_NULL.
            return formatTOObject(new JsonWrapper(jw.getJsonNode("res")).getRootNode());
        }
        return null;
    }
    public static LoginResult formatTOObject(JsonNode json) throws MatrixException {
        if (null == json)
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);

            JsonWrapper jw = new JsonWrapper(json);
        LoginResult info = new LoginResult();

        info.setRet(jw.getString("ret"));
        info.setMsg(jw.getString("msg"));
        info.setTgt(jw.getString("tgt"));
        info.setLenovoId(jw.getString("lenovoId"));
        // This key contains a hyphen, so it cannot follow the field name and must stay spelled
        // "cerpreg-passport".
        info.setCerpregPassport(jw.getString("cerpreg-passport"));
        info.setErrcode(jw.getString("errcode"));
        info.setIsMFA(jw.getInt("isMFA"));

        // When "data" is absent, data stays null; callers must null-check getData() before using
        // it.
        JsonNode jn = jw.getJsonNode("data");
        if(jn!=null)
            info.setData(LoginData.formatTOObject(jn));
        return info;
    }


    @Override
    public String toString() {
        return "LoginResult{" +
                "ret='" + ret + '\'' +
                ", msg='" + msg + '\'' +
                ", tgt='" + tgt + '\'' +
                ", lenovoId='" + lenovoId + '\'' +
                ", cerpregPassport='" + cerpregPassport + '\'' +
                ", isMFA=" + isMFA +
                ", data=" + data +
                ", errcode='" + errcode + '\'' +
                '}';
    }
}
