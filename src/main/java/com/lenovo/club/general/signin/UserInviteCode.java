/*
 * Holds an invite-code reply as a string ret, a message and an optional nested Data. format checks
 * the outer "status" and passes "res" to formatTOObject. That method reads "ret" and "msg", then
 * builds a Data inline from the "data" object when one is present.
 */
package com.lenovo.club.general.signin;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 用户邀请码：ret 为 "0" 时 data 带邀请码、说明与分享地址
 */
public class UserInviteCode implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * ret is read as a string with getString, so callers compare it as text, such as "0", and not
     * as a number.
     */
    private String ret;
    private String msg;
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The outer "status" must be 0 or a service exception is thrown. ret inside "res" is not
     * checked here, so a returned bean may still carry a non-success ret.
     */
    public static UserInviteCode format(String jsonStr) throws MatrixException {
        if (jsonStr == null) {
            return null;
        }
        JsonWrapper jw = new JsonWrapper(jsonStr);
        if (jw.getInt("status", -1) != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
        }
        return formatTOObject(jw.getJsonNode("res"));
    }

    public static UserInviteCode formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        UserInviteCode bean = new UserInviteCode();
        bean.setRet(jw.getString("ret"));
        bean.setMsg(jw.getString("msg"));
        // Data is built here from three string keys, not through a formatTOObject of its own. data
        // stays null when the key is missing or not an object, so callers must check for null
        // before reading the code.
        JsonNode dataNode = jw.getJsonNode("data");
        if (dataNode != null && dataNode.isObject()) {
            JsonWrapper dw = new JsonWrapper(dataNode);
            Data data = new Data();
            data.setInviteCode(dw.getString("inviteCode"));
            data.setNote(dw.getString("note"));
            data.setUrl(dw.getString("url"));
            bean.setData(data);
        }
        return bean;
    }

    @Override
    public String toString() {
        return "UserInviteCode{ret=" + ret + ", msg=" + msg + ", data=" + data + '}';
    }

    /**
     * A plain holder for the invite code, its note and a url. It is filled only by the outer
     * formatTOObject and has no parser of its own.
     */
    public static class Data implements Serializable {

        private static final long serialVersionUID = 1L;

        private String inviteCode;
        private String note;
        private String url;

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            return "Data{inviteCode=" + inviteCode + ", note=" + note + ", url=" + url + '}';
        }
    }
}
