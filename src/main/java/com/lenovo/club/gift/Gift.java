/*
 * Holds one gift kind with a long id, a name, an image link and an int coins value. formatTOObject
 * fills it from a JSON object, and CostGift calls it for its nested "gift" key.
 */
package com.lenovo.club.gift;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 礼物：名称、图片与价格（乐豆）
 */
public class Gift implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;
    private String name;
    private String imgSrc;
    /**
     * coins is an int read with getInt, so values beyond the int range cannot be held here.
     */
    private int coins;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    /**
     * A null node throws E_JSON_NULL. The image link is read from the snake_case key "img_src"
     * into imgSrc. The other three keys match their field names.
     */
    public static Gift formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        Gift bean = new Gift();
        bean.setId(jw.getLong("id"));
        bean.setName(jw.getString("name"));
        bean.setImgSrc(jw.getString("img_src"));
        bean.setCoins(jw.getInt("coins"));
        return bean;
    }

    @Override
    public String toString() {
        return "Gift{"
                + "id=" + id
                + ", name=" + name
                + ", imgSrc=" + imgSrc
                + ", coins=" + coins
                + '}';
    }
}
