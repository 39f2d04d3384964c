/*
 * Maps one JSON node to a Banner with three text fields. format reads each key through
 * JsonWrapper, and the setters store what it returns.
 */
package com.lenovo.club.ctc;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class Banner implements Serializable {

    private static final long serialVersionUID = 1L;

    private String imgUrl;
    private String linkUrl;
    private String url;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public static Banner format(JsonNode node) throws MatrixException {
        // Only a Java null node fails here; any other node is wrapped as it is, without parsing.
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        Banner bean = new Banner();
        // A key that is absent or JSON null leaves the field null. A non-text value is kept as its
        // text, so 5 becomes "5".
        bean.setImgUrl(jw.getString("imgUrl"));
        bean.setLinkUrl(jw.getString("linkUrl"));
        bean.setUrl(jw.getString("url"));
        return bean;
    }

    @Override
    public String toString() {
        // Unset fields print as null.
        return "Banner{"
                + "imgUrl=" + imgUrl
                + ", linkUrl=" + linkUrl
                + ", url=" + url
                + '}';
    }
}
