/*
 * Holds one exchangeable item (small image, cash amount, credit cost, title and link) built from a
 * single JSON element. DuiBaGoods.format calls formatTOObject once for each element of a
 * response's res array. The setters and getters only store and return the fields.
 */
package com.lenovo.club.duiba;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

/**
 * 兑换商品类
 */
public class DuiBaGood {
    /**
     * 小图
     */
    private String small_image;

    /**
     * 需要的现金
     */
    private double cash;

    /**
     * 积分
     */
    private int credits;

    /**
     * 标题
     */
    private String title;

    /**
     * 兑换url
     */
    private String url;

    public String getSmall_image() {
        return small_image;
    }

    public void setSmall_image(String small_image) {
        this.small_image = small_image;
    }

    public int getCredits() {
        return credits;
    }

    public void setCredits(int credits) {
        this.credits = credits;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public double getCash() {
        return cash;
    }

    public void setCash(double cash) {
        this.cash = cash;
    }

    /**
     * Copies the five fields from the element's keys of the same names: credits, small_image,
     * title, url and cash.
     */
    public static DuiBaGood formatTOObject(JsonNode element) throws MatrixException {
        // A null element is rejected with E_JSON_NULL instead of producing an empty item.
        if (element == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(element);
        DuiBaGood good = new DuiBaGood();
        good.setCredits(jsonWrapper.getInt("credits"));
        good.setSmall_image(jsonWrapper.getString("small_image"));
        good.setTitle(jsonWrapper.getString("title"));
        good.setUrl(jsonWrapper.getString("url"));
        good.setCash(jsonWrapper.getDouble("cash"));
        return good;
    }

    @Override
    public String toString() {
        return "DuiBaGood [small_image=" + small_image + ", cash=" + cash + ", credits=" + credits
                + ", title=" + title + ", url=" + url + "]";
    }

}
