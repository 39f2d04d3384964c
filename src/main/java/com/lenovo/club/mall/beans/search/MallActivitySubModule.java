/*
 * Represents one sub-module of an activity card: an image paired with a target url. formatTOObject
 * reads them from one element of the card's submoduleList array.
 */
package com.lenovo.club.mall.beans.search;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class MallActivitySubModule implements Serializable {
    private String url;
    private String image;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * A null node throws E_JSON_NULL. Otherwise url and image are copied as strings, with no check
     * of their format.
     */
    public static MallActivitySubModule formatTOObject(JsonNode node) throws MatrixException {
        if(node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(node);
        MallActivitySubModule mallActivitySubModule = new MallActivitySubModule();

        mallActivitySubModule.setUrl(jsonWrapper.getString("url"));

        mallActivitySubModule.setImage(jsonWrapper.getString("image"));
        return mallActivitySubModule;
    }

    @Override
    public String toString() {
        // Prints both fields for logging; MallActivityCard.toString includes this output for each
        // list entry.
        return "MallActivitySubModule{" +
                "url='" + url + '\'' +
                ", image='" + image + '\'' +
                '}';
    }
}
