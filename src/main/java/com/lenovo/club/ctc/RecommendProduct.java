/*
 * Maps one JSON node to a RecommendProduct with imgUrl and linkUrl, which format reads as text
 * through JsonWrapper.
 */
package com.lenovo.club.ctc;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class RecommendProduct implements Serializable {

    private static final long serialVersionUID = 1L;

    private String imgUrl;
    private String linkUrl;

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

    public static RecommendProduct format(JsonNode node) throws MatrixException {
        // Rejects only a null node, with E_JSON_NULL; a node of any other kind is wrapped without
        // checks.
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        RecommendProduct bean = new RecommendProduct();
        // An absent or JSON-null key leaves the field null. Any other value is kept as its text,
        // so 3.5 becomes "3.5".
        bean.setImgUrl(jw.getString("imgUrl"));
        bean.setLinkUrl(jw.getString("linkUrl"));
        return bean;
    }

    @Override
    public String toString() {
        // Fields print without quotes, and null ones as null.
        return "RecommendProduct{"
                + "imgUrl=" + imgUrl
                + ", linkUrl=" + linkUrl
                + '}';
    }
}
