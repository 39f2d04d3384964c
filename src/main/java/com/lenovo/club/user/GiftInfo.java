/*
 * Maps a JSON object holding the strings name and value to a GiftInfo bean. formatTOObject builds
 * a new bean on each call and fills it through the setters.
 */
package com.lenovo.club.user;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class GiftInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both fields start as null on a new bean and are set only through the setters, including from
     * formatTOObject.
     */
    private String name;

    private String value;
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public static GiftInfo formatTOObject(JsonNode node) throws MatrixException {
        // A null node throws a MatrixException built from E_JSON_NULL instead of giving an empty
        // bean.
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        GiftInfo bean = new GiftInfo();
        bean.setName(jw.getString("name"));
        bean.setValue(jw.getString("value"));
        return bean;
    }

    @Override
    public String toString() {
        return "GiftInfo{"
                + "name=" + name
                + '}';
    }
}
