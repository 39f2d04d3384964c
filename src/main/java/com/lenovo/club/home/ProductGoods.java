/*
 * Holds one goods item of a home module: a numeric id plus subject, price and thumbnail strings.
 * formatTOObject throws E_JSON_NULL on a null node and otherwise fills a fresh bean key by key.
 */
package com.lenovo.club.home;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 商品信息：首页模块中的商品
 */
public class ProductGoods implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;
    private String subject;
    /**
     * Kept as the server's string; it is not parsed to a number.
     */
    private String price;
    private String thumbnail;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    /**
     * Each call returns a new bean, so parsed items share no state. The id key is the only one
     * read as a number.
     */
    public static ProductGoods formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        ProductGoods bean = new ProductGoods();
        bean.setId(jw.getLong("id"));
        bean.setSubject(jw.getString("subject"));
        bean.setPrice(jw.getString("price"));
        bean.setThumbnail(jw.getString("thumbnail"));
        return bean;
    }

    @Override
    public String toString() {
        return "ProductGoods{"
                + "id=" + id
                + ", subject=" + subject
                + ", price=" + price
                + ", thumbnail=" + thumbnail
                + '}';
    }
}
