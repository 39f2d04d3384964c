/*
 * Holds four integer limits, length, width, maxSize and minSize, read from one JSON node by the
 * static format method. The units of these numbers are not stated in this class.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class PersonalPicLimit implements Serializable {

    private static final long serialVersionUID = 1L;

    private int length;
    private int maxSize;
    private int minSize;

    private int width;
    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public int getMinSize() {
        return minSize;
    }

    public void setMinSize(int minSize) {
        this.minSize = minSize;
    }


    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Named format rather than formatTOObject, yet it also takes an already parsed node; a null
     * node raises a MatrixException with E_JSON_NULL.
     */
    public static PersonalPicLimit format(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        PersonalPicLimit bean = new PersonalPicLimit();
        // width is read second although its field is declared last; each key is read on its own,
        // so this order has no effect on the result.
        bean.setLength(jw.getInt("length"));
        bean.setWidth(jw.getInt("width"));
        bean.setMaxSize(jw.getInt("maxSize"));
        bean.setMinSize(jw.getInt("minSize"));
        return bean;
    }

    @Override
    public String toString() {
        return "PersonalPicLimit{"
                + "length=" + length
                + ", maxSize=" + maxSize
                + ", minSize=" + minSize
                + '}';
    }
}
