package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class PersonalPicLimit implements Serializable {

    private static final long serialVersionUID = 1L;

    private String length;
    private String maxSize;
    private String minSize;

    private int width;
    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(String maxSize) {
        this.maxSize = maxSize;
    }

    public String getMinSize() {
        return minSize;
    }

    public void setMinSize(String minSize) {
        this.minSize = minSize;
    }


    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public static PersonalPicLimit format(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        PersonalPicLimit bean = new PersonalPicLimit();
        bean.setLength(jw.getString("length"));
        bean.setMaxSize(jw.getString("maxSize"));
        bean.setMinSize(jw.getString("minSize"));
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
