/*
 * Models a named type with a numeric id and a deferred period given by start and end time strings,
 * parsed from JSON by formatTOObject and printed by toString. The two time fields are independent
 * strings: nothing here checks their format or that the start comes before the end.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * Shares its simple name with java.lang.reflect.Type, so a file importing both must qualify one of
 * them.
 */
public class Type implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Stored as the received text, not as a date type.
     */
    private String deferredEndTime;
    private String deferredStartTime;
    /**
     * Primitive long read with getLong; 0 until set.
     */
    private long id;
    private String name;

    public String getDeferredEndTime() {
        return deferredEndTime;
    }

    public void setDeferredEndTime(String deferredEndTime) {
        this.deferredEndTime = deferredEndTime;
    }

    public String getDeferredStartTime() {
        return deferredStartTime;
    }

    public void setDeferredStartTime(String deferredStartTime) {
        this.deferredStartTime = deferredStartTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A null node raises the E_JSON_NULL MatrixException; the end time is read before the start
     * time, which has no effect because each key is read independently.
     */
    public static Type formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        Type bean = new Type();
        bean.setDeferredEndTime(jw.getString("deferredEndTime"));
        bean.setDeferredStartTime(jw.getString("deferredStartTime"));
        bean.setId(jw.getLong("id"));
        bean.setName(jw.getString("name"));
        return bean;
    }

    @Override
    public String toString() {
        // Example: id 3, name Standard and both times unset prints Type{deferredEndTime=null,
        // deferredStartTime=null, id=3, name=Standard}.
        return "Type{"
                + "deferredEndTime=" + deferredEndTime
                + ", deferredStartTime=" + deferredStartTime
                + ", id=" + id
                + ", name=" + name
                + '}';
    }
}
