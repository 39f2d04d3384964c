/*
 * Holds one tag entry read from a JSON node by formatTOObject: name, a long id, a boolean left and
 * the four string fields h, w, x and y. The single-letter values are stored as the strings
 * received, with no numeric parsing, so callers convert them. A null node throws E_JSON_NULL.
 */
package com.lenovo.club.camera;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class Tag implements Serializable {

    private static final long serialVersionUID = 1L;

    private String h;
    private long id;
    /**
     * Read with getBoolean, the only boolean field in this class.
     */
    private boolean left;
    private String name;
    private String w;
    private String x;
    private String y;

    public String getH() {
        return h;
    }

    public void setH(String h) {
        this.h = h;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isLeft() {
        return left;
    }

    public void setLeft(boolean left) {
        this.left = left;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getW() {
        return w;
    }

    public void setW(String w) {
        this.w = w;
    }

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    /**
     * Each setter reads the JSON key of the same name; renaming a field does not change the key
     * string here, so the two must be kept in step by hand.
     */
    public static Tag formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        Tag bean = new Tag();
        bean.setH(jw.getString("h"));
        bean.setId(jw.getLong("id"));
        bean.setLeft(jw.getBoolean("left"));
        bean.setName(jw.getString("name"));
        bean.setW(jw.getString("w"));
        bean.setX(jw.getString("x"));
        bean.setY(jw.getString("y"));
        return bean;
    }

    /**
     * Lists all seven fields, so it covers everything formatTOObject fills in.
     */
    @Override
    public String toString() {
        return "Tag{"
                + "h=" + h
                + ", id=" + id
                + ", left=" + left
                + ", name=" + name
                + ", w=" + w
                + ", x=" + x
                + ", y=" + y
                + '}';
    }
}
