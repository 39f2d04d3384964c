/*
 * Carries one city entry, with a numeric id and body, code, msg and name strings. It is built from
 * a JSON node by formatTOObject, which throws E_JSON_NULL on null and copies each key into a new
 * bean.
 */
package com.lenovo.club.imall.bean;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class City implements Serializable {

    private static final long serialVersionUID = 1L;

    private String body;
    /**
     * code is a string, so leading zeros or letters are kept exactly as sent.
     */
    private String code;
    /**
     * id is read with getLong, unlike the four string fields.
     */
    private long id;
    private String msg;
    private String name;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Each call creates a new bean, so parsed cities share no state.
     */
    public static City formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        City bean = new City();
        bean.setBody(jw.getString("body"));
        bean.setCode(jw.getString("code"));
        bean.setId(jw.getLong("id"));
        bean.setMsg(jw.getString("msg"));
        bean.setName(jw.getString("name"));
        return bean;
    }

    @Override
    public String toString() {
        // Prints all five fields in the order they are declared.
        return "City{"
                + "body=" + body
                + ", code=" + code
                + ", id=" + id
                + ", msg=" + msg
                + ", name=" + name
                + '}';
    }
}
