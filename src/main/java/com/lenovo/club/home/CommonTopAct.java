/*
 * Holds the activity entry of the top navigation bar, built by CommonTopNav.format from the act
 * node of the top navigation response.
 */
package com.lenovo.club.home;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class CommonTopAct {

    /**
     * 图片地址
     */
    private String actPic;
    /**
     * 访问链接
     */
    private String actUrl;
    /**
     * 灰度字段
     */
    private String flag;
    /**
     * 具体活动对应灰度字段
     */
    private String flags;

    public String getActPic() {
        return actPic;
    }

    public void setActPic(String actPic) {
        this.actPic = actPic;
    }

    public String getActUrl() {
        return actUrl;
    }

    public void setActUrl(String actUrl) {
        this.actUrl = actUrl;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFlags() {
        return flags;
    }

    public void setFlags(String flags) {
        this.flags = flags;
    }

    /**
     * Throws E_JSON_NULL on a null node. Two fields are read from keys with different names: pic
     * fills actPic and url fills actUrl. flag and flags map to fields of the same name.
     */
    public static CommonTopAct formatTOObject(JsonNode element) throws MatrixException {
        if (element == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(element);
        CommonTopAct act = new CommonTopAct();
        // Renaming actPic or actUrl must keep the pic and url key strings, since those are what
        // the server sends.
        act.setActPic(jsonWrapper.getString("pic"));
        act.setActUrl(jsonWrapper.getString("url"));
        act.setFlag(jsonWrapper.getString("flag"));
        act.setFlags(jsonWrapper.getString("flags"));
        return act;
    }

    @Override
    public String toString() {
        // Prints the field names, not the JSON keys the values were read from.
        return "CommonTopAct{" +
                "actPic='" + actPic + '\'' +
                ", actUrl='" + actUrl + '\'' +
                ", flag='" + flag + '\'' +
                ", flags='" + flags + '\'' +
                '}';
    }
}
