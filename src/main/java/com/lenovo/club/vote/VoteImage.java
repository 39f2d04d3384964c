/*
 * Maps a JSON object to a VoteImage whose single field is the url string. formatTOObject creates
 * the bean and fills it through setUrl.
 */
package com.lenovo.club.vote;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class VoteImage implements Serializable {
    private String url;

    private static final long serialVersionUID = 1L;



    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public static VoteImage formatTOObject(JsonNode node) throws MatrixException {
        // A null node throws a MatrixException built from E_JSON_NULL instead of returning an
        // empty image.
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        VoteImage bean = new VoteImage();
        bean.setUrl(jw.getString("url"));
        return bean;
    }

    @Override
    public String toString() {
        return "VoteImage{"
                + '}';
    }
}
