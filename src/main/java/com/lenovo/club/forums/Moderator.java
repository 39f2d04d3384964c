/*
 * Holds a moderator as a long id and a display name. formatTOObject builds a new bean from one
 * JSON object by reading the "id" and "name" keys, and toString prints both values.
 */
package com.lenovo.club.forums;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class Moderator implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;
    private String name;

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
     * A null node is rejected with a MatrixException built from E_JSON_NULL. The id is read with
     * getLong, so ids beyond the int range keep their value. Each call makes its own bean.
     */
    public static Moderator formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        Moderator bean = new Moderator();
        bean.setId(jw.getLong("id"));
        bean.setName(jw.getString("name"));
        return bean;
    }

    @Override
    public String toString() {
        return "Moderator{"
                + "id=" + id
                + ", name=" + name
                + '}';
    }
}
