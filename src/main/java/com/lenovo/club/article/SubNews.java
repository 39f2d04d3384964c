/*
 * Holds one reference entry (refId, refType, title, tag) built from a JSON node by formatTOObject.
 * No envelope or status check is done here, so callers pass the node that is already unwrapped.
 */
package com.lenovo.club.article;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class SubNews implements Serializable {

    private static final long serialVersionUID = 1L;

    private String refId;
    /**
     * Read with getInt, so it is numeric, unlike refId, which stays a string.
     */
    private int refType;
    private String title;

    private String tag;
    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public int getRefType() {
        return refType;
    }

    public void setRefType(int refType) {
        this.refType = refType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * A null node throws E_JSON_NULL instead of returning null. Each field is read from the JSON
     * key with the same name, so changing a key string here breaks the mapping to the server data.
     */
    public static SubNews formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        SubNews bean = new SubNews();
        bean.setRefId(jw.getString("refId"));
        bean.setRefType(jw.getInt("refType"));
        bean.setTitle(jw.getString("title"));
        bean.setTag(jw.getString("tag"));
        return bean;
    }

    @Override
    public String toString() {
        return "SubNews{"
                + "refId=" + refId
                + ", refType=" + refType
                + ", title=" + title
                + '}';
    }
}
