/*
 * Maps one JSON object to a Product bean with four string fields: code, name, thumbnail and url.
 * formatTOObject creates a new bean on each call and fills it through the setters, and toString
 * prints the four values.
 */
package com.lenovo.club.search;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class Product implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;
    private String name;
    private String thumbnail;
    private String url;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public static Product formatTOObject(JsonNode node) throws MatrixException {
        // A null node throws a MatrixException built from E_JSON_NULL instead of returning null,
        // so a caller holding an optional node should test it first.
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        Product bean = new Product();
        // Every field is read as a string by its JSON key, code included.
        bean.setCode(jw.getString("code"));
        bean.setName(jw.getString("name"));
        bean.setThumbnail(jw.getString("thumbnail"));
        bean.setUrl(jw.getString("url"));
        return bean;
    }

    @Override
    public String toString() {
        return "Product{"
                + "code=" + code
                + ", name=" + name
                + ", thumbnail=" + thumbnail
                + ", url=" + url
                + '}';
    }
}
