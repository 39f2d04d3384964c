/*
 * Holds a single tag name: formatTOObject reads the name key of a JSON node as a string, and
 * throws E_JSON_NULL for a null node rather than returning null.
 */
package com.lenovo.club.camera;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class TagInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * No status or envelope check is made, so the caller passes the entry node itself.
     */
    public static TagInfo formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        TagInfo bean = new TagInfo();
        bean.setName(jw.getString("name"));
        return bean;
    }

    @Override
    public String toString() {
        return "TagInfo{"
                + "name=" + name
                + '}';
    }
}
