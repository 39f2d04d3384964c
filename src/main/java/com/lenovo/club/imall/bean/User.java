/*
 * Parses a user response envelope. format rejects any non-zero status with a service
 * MatrixException built from the raw JSON. Otherwise it passes the res object and the envelope's
 * time to formatTOObject, which fills code, msg and, when present, the nested UserBean.
 */
package com.lenovo.club.imall.bean;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class User extends BaseInfo {

    private static final long serialVersionUID = 1015538554996787187L;

    private String code;

    private String msg;

    private UserBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public UserBean getData() {
        return data;
    }

    public void setData(UserBean data) {
        this.data = data;
    }

    /**
     * A null string returns null instead of throwing. A missing status key falls back to the
     * default of -1, so it is rejected like any other non-zero status; only status 0 goes on to
     * parsing.
     */
    public static User format(String json) throws MatrixException {
        if (json != null) {
            JsonWrapper wrapper = new JsonWrapper(json);
            int status = wrapper.getInt("status", -1);
            if (status != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            }
            long time = wrapper.getLong("time");
            JsonNode node = wrapper.getJsonNode("res");
            JsonWrapper resWhapper = new JsonWrapper(node);
            return formatTOObject(resWhapper.getRootNode(), time);
        }
        return null;
    }

    public static User formatTOObject(JsonNode node, long time) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        JsonWrapper json = new JsonWrapper(node);
        User bean = new User();
        // time lives in the envelope, not inside res, so format passes it in and it is stored
        // through the inherited setter.
        bean.setTime(time);
        bean.setCode(json.getString("code"));
        bean.setMsg(json.getString("msg"));
        // When data is absent the data field stays null, while code and msg are still filled, so
        // getData() must be null-checked.
        JsonNode data = json.getJsonNode("data");
        if (data != null) {
            bean.setData(UserBean.formatTOObject(data));
        }

        return bean;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
