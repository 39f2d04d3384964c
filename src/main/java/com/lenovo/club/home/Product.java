/*
 * Describes one recommended product as a numeric id plus refId, subject, price, thumbnail and url
 * strings, and builds it from a JSON node. formatTOObject rejects a null node with E_JSON_NULL,
 * then copies each of the six keys into a new bean through JsonWrapper.
 */
package com.lenovo.club.home;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 首页推荐流中的一件商品
 */
public class Product implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * id is read as a long, while refId is kept as a string from its own key.
     */
    private long id;
    private String refId;
    private String subject;
    /**
     * price is kept as the string the server sent, so no numeric parsing or rounding happens here.
     */
    private String price;
    private String thumbnail;
    private String url;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        Product bean = new Product();
        bean.setId(jw.getLong("id"));
        bean.setRefId(jw.getString("refId"));
        bean.setSubject(jw.getString("subject"));
        bean.setPrice(jw.getString("price"));
        bean.setThumbnail(jw.getString("thumbnail"));
        bean.setUrl(jw.getString("url"));
        return bean;
    }

    @Override
    public String toString() {
        // All six fields are printed without quotes, so a null string shows as null.
        return "Product{"
                + "id=" + id
                + ", refId=" + refId
                + ", subject=" + subject
                + ", price=" + price
                + ", thumbnail=" + thumbnail
                + ", url=" + url
                + '}';
    }
}
