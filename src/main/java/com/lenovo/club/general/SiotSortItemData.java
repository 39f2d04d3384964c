/*
 * Represents one item inside a sorted category, built from a single JSON node by formatTOObject.
 * SiotSortTypeData calls formatTOObject for each element of a category's "list". Every field is a
 * string copied from a lowercase or snake_case JSON key, and toString prints all of them.
 */
package com.lenovo.club.general;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class SiotSortItemData implements Serializable {

    private String appUrl;
    private String buyUrl;
    /**
     * Filled from the "display" key; disPlayDesc and disPlayId come from "display_desc" and
     * "display_id".
     */
    private String disPlay;
    private String disPlayDesc;
    private String disPlayId;
    private String gadgetTypeId;
    private String name;
    /**
     * Filled from the JSON key "logourl", so formatTOObject must keep that exact spelling if the
     * field is renamed.
     */
    private String logUrl;
    private String thumbnailUrl;
    /**
     * Filled from "downloadurl" with no underscore, while thumbnailUrl comes from "thumbnail_url"
     * with one.
     */
    private String downloadurl;

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getBuyUrl() {
        return buyUrl;
    }

    public void setBuyUrl(String buyUrl) {
        this.buyUrl = buyUrl;
    }

    public String getDisPlay() {
        return disPlay;
    }

    public void setDisPlay(String disPlay) {
        this.disPlay = disPlay;
    }

    public String getDisPlayDesc() {
        return disPlayDesc;
    }

    public void setDisPlayDesc(String disPlayDesc) {
        this.disPlayDesc = disPlayDesc;
    }

    public String getDisPlayId() {
        return disPlayId;
    }

    public void setDisPlayId(String disPlayId) {
        this.disPlayId = disPlayId;
    }

    public String getGadgetTypeId() {
        return gadgetTypeId;
    }

    public void setGadgetTypeId(String gadgetTypeId) {
        this.gadgetTypeId = gadgetTypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getLogUrl() {
        return logUrl;
    }

    public void setLogUrl(String logUrl) {
        this.logUrl = logUrl;
    }

    public String getDownloadurl() {
        return downloadurl;
    }

    public void setDownloadurl(String downloadurl) {
        this.downloadurl = downloadurl;
    }

    /**
     * The format methods in the other parsers return null on null input, but a null node here
     * throws a MatrixException built from E_JSON_NULL.
     */
    public static SiotSortItemData formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            MatrixException e = MatrixExceptionHelper
                    .localMatrixException(ExcepFactor.E_JSON_NULL);
            throw e;
        }
        JsonWrapper jw = new JsonWrapper(node);
        SiotSortItemData siotSortData = new SiotSortItemData();
        // Each wrapper lookup reads one key from this node only, and keys must match exactly, so
        // appUrl comes from "appurl" and buyUrl from "buyurl".
        siotSortData.setAppUrl(jw.getString("appurl"));
        siotSortData.setBuyUrl(jw.getString("buyurl"));
        siotSortData.setDisPlay(jw.getString("display"));
        siotSortData.setDisPlayDesc(jw.getString("display_desc"));
        siotSortData.setDisPlayId(jw.getString("display_id"));
        siotSortData.setGadgetTypeId(jw.getString("gadget_type_id"));
        siotSortData.setLogUrl(jw.getString("logourl"));
        siotSortData.setName(jw.getString("name"));
        siotSortData.setDownloadurl(jw.getString("downloadurl"));
        siotSortData.setThumbnailUrl(jw.getString("thumbnail_url"));
        return siotSortData;
    }

    @Override
    public String toString() {
        return "SiotSortItemData{" +
                "appUrl='" + appUrl + '\'' +
                ", buyUrl='" + buyUrl + '\'' +
                ", disPlay='" + disPlay + '\'' +
                ", disPlayDesc='" + disPlayDesc + '\'' +
                ", disPlayId='" + disPlayId + '\'' +
                ", gadgetTypeId='" + gadgetTypeId + '\'' +
                ", name='" + name + '\'' +
                ", logUrl='" + logUrl + '\'' +
                ", thumbnailUrl='" + thumbnailUrl + '\'' +
                ", downloadurl='" + downloadurl + '\'' +
                '}';
    }
}
