/*
 * Holds one string, read from the "custom" key of a JSON object. formatTOObject builds a filled
 * instance, and a null node makes it throw a MatrixException built from E_JSON_NULL before any
 * object is created.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class LenovoMakerPart implements Serializable{
    private String custom;

    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    /**
     * Each call returns a new instance, and the string goes into the field exactly as the wrapper
     * returns it.
     */
    public static LenovoMakerPart formatTOObject(JsonNode jsonNode)throws MatrixException{
        if(jsonNode == null) throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        JsonWrapper jw = new JsonWrapper(jsonNode);
        LenovoMakerPart part = new LenovoMakerPart();
        part.setCustom(jw.getString("custom"));
        return part;

    }




    @Override
    public String toString() {
        return "LenovoMakerPart [custom=" + custom + "]";
    }
}
