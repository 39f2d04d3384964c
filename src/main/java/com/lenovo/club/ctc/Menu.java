/*
 * Builds one C2C menu item from a JSON node. format wraps the node in JsonWrapper and copies name,
 * imgUrl and linkUrl as text into a new Menu.
 */
package com.lenovo.club.ctc;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * C2C 菜单项
 */
public class Menu implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String imgUrl;
    private String linkUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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

    public static Menu format(JsonNode node) throws MatrixException {
        // Only a null node is refused, with E_JSON_NULL; the wrapping step itself never fails.
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        Menu bean = new Menu();
        // Each getString gives null when the key is absent or holds JSON null, and the value's
        // text otherwise, so true becomes "true".
        bean.setName(jw.getString("name"));
        bean.setImgUrl(jw.getString("imgUrl"));
        bean.setLinkUrl(jw.getString("linkUrl"));
        return bean;
    }

    @Override
    public String toString() {
        // Fields are printed without quotes, so a null field shows as null.
        return "Menu{"
                + "name=" + name
                + ", imgUrl=" + imgUrl
                + ", linkUrl=" + linkUrl
                + '}';
    }
}
