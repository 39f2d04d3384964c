/*
 * Builds the background configuration from a JSON node: two optional navigation backgrounds, a
 * nickname colour and a list of entries read from the "coin" array. Each nested object is handed
 * to ConfigInfo.formatTOObject. There is no format method for a raw reply, so callers pass a node
 * they have already extracted.
 */
package com.lenovo.club.user;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

/**
 * 背景配置信息类
 */
public class BgConfig {
    // 对应 "coin" 数组的配置项
    private List<ConfigInfo> coinTab;

    // 导航头部背景
    private ConfigInfo naviHead;
    // 导航二级页面背景
    private ConfigInfo naviSecond;

    private String nickNameColor; //用户昵称颜色

    public List<ConfigInfo> getCoinTab() {
        return coinTab;
    }

    public void setCoinTab(List<ConfigInfo> coinTab) {
        this.coinTab = coinTab;
    }

    public ConfigInfo getNaviHead() {
        return naviHead;
    }

    public void setNaviHead(ConfigInfo naviHead) {
        this.naviHead = naviHead;
    }

    public ConfigInfo getNaviSecond() {
        return naviSecond;
    }

    public void setNaviSecond(ConfigInfo naviSecond) {
        this.naviSecond = naviSecond;
    }

    public String getNickNameColor() {
        return nickNameColor;
    }

    public void setNickNameColor(String nickNameColor) {
        this.nickNameColor = nickNameColor;
    }

    /**
     * Requires a non-null node and throws E_JSON_NULL otherwise.
     */
    public static BgConfig formatTOObject(JsonNode jsonNode) throws MatrixException {
        if (jsonNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper wrapper = new JsonWrapper(jsonNode);
        BgConfig bgConfig = new BgConfig();
        JsonNode naviHead = wrapper.getJsonNode("naviHead");
        // When getJsonNode yields null for "naviHead" or "naviSecond", that field simply stays
        // null, because ConfigInfo.formatTOObject is only called for present nodes.
        if(naviHead!=null){
            bgConfig.setNaviHead(ConfigInfo.formatTOObject(naviHead));
        }
        JsonNode naviSecond = wrapper.getJsonNode("naviSecond");
        if(naviSecond!=null){
            bgConfig.setNaviSecond(ConfigInfo.formatTOObject(naviSecond));
        }
        bgConfig.setNickNameColor(wrapper.getString("nickNameColor"));
        JsonNode array = wrapper.getJsonNode("coin");
        // The list is created even when "coin" is absent, so coinTab ends up as an empty list
        // rather than null; for example, a node without "coin" gives a coinTab of size 0.
        List<ConfigInfo> list = new ArrayList<>();
        if(array!=null){
            // Elements are visited in array order, so the list keeps the server's order. If
            // ConfigInfo.formatTOObject throws for any element, the exception propagates and no
            // BgConfig is returned.
            Iterator<JsonNode> jsonNodeIterator = array.getElements();
            while (jsonNodeIterator.hasNext()){
                ConfigInfo config = ConfigInfo.formatTOObject(jsonNodeIterator.next());
                list.add(config);
            }
        }
        bgConfig.setCoinTab(list);
        return bgConfig;
    }

    @Override
    public String toString() {
        return "BgConfig{" +
                "coinTab=" + coinTab +
                ", naviHead=" + naviHead +
                ", naviSecond=" + naviSecond +
                ", nickNameColor='" + nickNameColor + '\'' +
                '}';
    }
}
