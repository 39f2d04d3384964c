/*
 * Groups three optional Config entries under fixed JSON names: search-page browse time,
 * goods-detail browse time, and search keyword time. formatTOObject reads each sub-object and
 * hands it to Config.formatTOObject. PushConfigs builds this object from its configMap node.
 */
package com.lenovo.club.notice;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 配置列表.
 **/
public class ConfigMap implements Serializable {
    /**
     * 搜索浏览时间
     */
    private Config pageBrowseTimeSearch;

    /**
     * 商品详情浏览时间
     */
    private Config pageBrowseTimeGoodsDetail;

    /**
     * 搜索关键词提供时长
     */
    private Config searchKeyTime;

    public Config getPageBrowseTimeSearch() {
        return pageBrowseTimeSearch;
    }

    public void setPageBrowseTimeSearch(Config pageBrowseTimeSearch) {
        this.pageBrowseTimeSearch = pageBrowseTimeSearch;
    }

    public Config getPageBrowseTimeGoodsDetail() {
        return pageBrowseTimeGoodsDetail;
    }

    public void setPageBrowseTimeGoodsDetail(Config pageBrowseTimeGoodsDetail) {
        this.pageBrowseTimeGoodsDetail = pageBrowseTimeGoodsDetail;
    }

    public Config getSearchKeyTime() {
        return searchKeyTime;
    }

    public void setSearchKeyTime(Config searchKeyTime) {
        this.searchKeyTime = searchKeyTime;
    }

    /**
     * A null root fails with E_JSON_NULL, but a missing sub-node is allowed and simply leaves that
     * field null. Callers of the getters must therefore handle null.
     */
    public static ConfigMap formatTOObject(JsonNode root) throws MatrixException {
        if (root == null) {
            throw MatrixExceptionHelper
                    .localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(root);
        ConfigMap config = new ConfigMap();
        // The one local json variable is reused for all three lookups. Each result is null-checked
        // before parsing, because Config.formatTOObject throws on a null node.
        JsonNode json = jsonWrapper.getJsonNode("pageBrowseTimeSearch");
        if( json != null){
            config.setPageBrowseTimeSearch(Config.formatTOObject(json));
        }
        json = jsonWrapper.getJsonNode("pageBrowseTimeGoodsDetail");
        if( json != null){
            config.setPageBrowseTimeGoodsDetail(Config.formatTOObject(json));
        }

        json = jsonWrapper.getJsonNode("searchKeyTime");
        if( json != null){
            config.setSearchKeyTime(Config.formatTOObject(json));
        }

        return config;
    }

    @Override
    public String toString() {
        // Nested Config values print through their own toString, and an absent entry prints as
        // null.
        return "ConfigMap{" +
                "pageBrowseTimeSearch=" + pageBrowseTimeSearch +
                ", pageBrowseTimeGoodsDetail=" + pageBrowseTimeGoodsDetail +
                ", searchKeyTime=" + searchKeyTime +
                '}';
    }
}
