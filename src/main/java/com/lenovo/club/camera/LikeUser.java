/*
 * Wraps one liker entry: formatTOObject reads the user key of a JSON node as a string into the
 * single field, and throws E_JSON_NULL for a null node instead of returning null.
 */
package com.lenovo.club.camera;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class LikeUser implements Serializable {

    private static final long serialVersionUID = 1L;

    private String user;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    /**
     * No status check is done, so pass the entry node itself, not a reply envelope.
     */
    public static LikeUser formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        LikeUser bean = new LikeUser();
        bean.setUser(jw.getString("user"));
        return bean;
    }

    @Override
    public String toString() {
        return "LikeUser{"
                + "user=" + user
                + '}';
    }
}
