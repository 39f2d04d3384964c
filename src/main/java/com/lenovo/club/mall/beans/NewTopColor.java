/*
 * Holds a background colour and a background picture, read from the JSON keys backgroundColor and
 * backgroundPic by formatTOObject. Both stay strings as given, so the colour format is neither
 * checked nor parsed here.
 */
package com.lenovo.club.mall.beans;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class NewTopColor implements Serializable {

    private static final long serialVersionUID = 1L;

    private String backgroundColor;
    private String backgroundPic;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getBackgroundPic() {
        return backgroundPic;
    }

    public void setBackgroundPic(String backgroundPic) {
        this.backgroundPic = backgroundPic;
    }

    /**
     * Takes an already extracted node, not response text, so no status check happens here; a null
     * node raises a MatrixException with E_JSON_NULL.
     */
    public static NewTopColor formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        NewTopColor bean = new NewTopColor();
        bean.setBackgroundColor(jw.getString("backgroundColor"));
        bean.setBackgroundPic(jw.getString("backgroundPic"));
        return bean;
    }

    @Override
    public String toString() {
        return "NewTopColor{"
                + "backgroundColor=" + backgroundColor
                + ", backgroundPic=" + backgroundPic
                + '}';
    }
}
