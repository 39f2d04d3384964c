/*
 * Holds the background settings of the bottom navigation bar, parsed from the background node of
 * the bottom navigation response. CommonBottoms calls formatTOObject with that node, and a null
 * node stops the whole parse.
 */
package com.lenovo.club.home;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

/**
 * bgType and type are kept as the raw integers sent by the server, and nothing here checks their
 * range.
 */
public class CommonBottomBg {
    /**
     * 导航图片
     */
    private String bgImg;

    /**
     * 导航背景类型
     */
    private int bgType;

    /**
     * 类型
     */
    private int type;


    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public int getBgType() {
        return bgType;
    }

    public void setBgType(int bgType) {
        this.bgType = bgType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Throws E_JSON_NULL on a null node. Otherwise it reads bgImg as a string and bgType and type
     * as integers, with no check that those keys exist.
     */
    public static CommonBottomBg formatTOObject(JsonNode element) throws MatrixException {
        if (element == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        CommonBottomBg bg = new CommonBottomBg();
        JsonWrapper jsonWrapper = new JsonWrapper(element);
        bg.setBgImg(jsonWrapper.getString("bgImg"));
        bg.setBgType(jsonWrapper.getInt("bgType"));
        bg.setType(jsonWrapper.getInt("type"));
        return bg;
    }

    @Override
    public String toString() {
        return "CommonBottomBg{" +
                "bgImg='" + bgImg + '\'' +
                ", bgType=" + bgType +
                ", type=" + type +
                '}';
    }
}
