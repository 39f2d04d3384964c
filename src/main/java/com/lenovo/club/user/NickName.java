/*
 * Holds an avatar image URL and a nickname, parsed from one JSON object with the keys "imgurl" and
 * "nickName"; ObtainNickName calls formatTOObject for each nested avatar object it finds.
 */
package com.lenovo.club.user;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * @Description: 头像信息
 */

public class NickName implements Serializable {

    private String    imgurl; //头像地址
    private String    nickName;//昵称

    /**
     * Pinned so that Java serialization does not derive an id from the class shape.
     */
    private static final long serialVersionUID = -7259816673079159505L;


    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * 头像数据封装
     */
    public static NickName formatTOObject(JsonNode rootNode) throws MatrixException {
        // A null node fails with E_JSON_NULL instead of returning an empty NickName;
        // ObtainNickName only calls this after its own null check on each avatar key.
        if (rootNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(rootNode);
        NickName nickName = new NickName();
        nickName.setImgurl(jsonWrapper.getString("imgurl"));
        nickName.setNickName(jsonWrapper.getString("nickName"));
        return nickName;
    }

    @Override
    public String toString() {
        return "NickName [imgurl=" + imgurl + ", nickName=" + nickName + "]";
    }



}
