/*
 * Holds one service entry as an integer type plus icon, title and content strings, all read from
 * one JSON node by formatTOObject. Only type is numeric; the other three are kept as text exactly
 * as the JSON gives them, and the meaning of each type number is not defined in this class.
 */
package com.lenovo.club.mall.beans.order;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class StoreService implements Serializable {

    private static final long serialVersionUID = 1L;

    private int type;
    private String icon;
    private String title;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public static StoreService formatTOObject(JsonNode node) throws MatrixException {
        // A null node raises a MatrixException with E_JSON_NULL instead of returning a bean whose
        // type would default to 0.
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        StoreService bean = new StoreService();
        // type comes first through getInt and the three strings follow through getString; the
        // order does not matter, since each call reads a separate key.
        bean.setType(jw.getInt("type"));
        bean.setIcon(jw.getString("icon"));
        bean.setTitle(jw.getString("title"));
        bean.setContent(jw.getString("content"));
        return bean;
    }

    @Override
    public String toString() {
        return "StoreService{"
                + "type=" + type
                + ", icon=" + icon
                + ", title=" + title
                + ", content=" + content
                + '}';
    }
}
