/*
 * Maps one advertisement JSON object, such as an element of a category's advertise array, into an
 * image and url pair.
 */
package com.lenovo.club.mall.beans;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class Advertise implements Serializable {
    private static final long serialVersionUID = 7741587419856827399L;
    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Takes an already-parsed node rather than a raw reply, so there is no status check here; only
     * a null node is rejected, with E_JSON_NULL, and absent keys are left to whatever
     * JsonWrapper.getString yields for them.
     */
    public static Advertise formatTOObject(JsonNode node) throws MatrixException{
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper nodeWrapper = new JsonWrapper(node);
        Advertise advertise = new Advertise();
        advertise.setImage(nodeWrapper.getString("image"));
        advertise.setUrl(nodeWrapper.getString("url"));
        return advertise;
    }

    @Override
    public String toString() {
        return "Advertise [image=" + image + ", url=" + url + "]";
    }
}
