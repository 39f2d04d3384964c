/*
 * Holds a picture's id and tags from one JSON node: formatTOObject reads id with getLong and tags
 * as a single string, and throws E_JSON_NULL for a null node.
 */
package com.lenovo.club.camera;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class SimplePicInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;
    /**
     * Kept as one string as received; nothing here splits it into separate tags.
     */
    private String tags;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * Expects the entry node itself; there is no envelope status check, so a reply wrapper must be
     * unwrapped first.
     */
    public static SimplePicInfo formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        SimplePicInfo bean = new SimplePicInfo();
        bean.setId(jw.getLong("id"));
        bean.setTags(jw.getString("tags"));
        return bean;
    }

    @Override
    public String toString() {
        return "SimplePicInfo{"
                + "id=" + id
                + ", tags=" + tags
                + '}';
    }
}
