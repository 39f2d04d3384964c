/*
 * Maps one JSON node to a QuickLink holding imgUrl, linkUrl and name. format reads each key with
 * JsonWrapper.getString and sets the matching field.
 */
package com.lenovo.club.ctc;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class QuickLink implements Serializable {

    private static final long serialVersionUID = 1L;

    private String imgUrl;
    private String linkUrl;
    private String name;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static QuickLink format(JsonNode node) throws MatrixException {
        // A null node throws E_JSON_NULL through MatrixExceptionHelper; a non-null node is used as
        // it is.
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        QuickLink bean = new QuickLink();
        // A missing or JSON-null key leaves its field null. A number such as 12 is stored as "12",
        // and an array as its JSON text.
        bean.setImgUrl(jw.getString("imgUrl"));
        bean.setLinkUrl(jw.getString("linkUrl"));
        bean.setName(jw.getString("name"));
        return bean;
    }

    @Override
    public String toString() {
        // Unset fields print as null.
        return "QuickLink{"
                + "imgUrl=" + imgUrl
                + ", linkUrl=" + linkUrl
                + ", name=" + name
                + '}';
    }
}
