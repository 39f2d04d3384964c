/*
 * Holds an activity card for mall search: card and banner background images, a banner link, and a
 * list of sub-modules. formatTOObject copies the three strings by key. It then builds one
 * MallActivitySubModule from each submoduleList element, in array order. Both this class and
 * MallActivitySubModule implement Serializable.
 */
package com.lenovo.club.mall.beans.search;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class MallActivityCard implements Serializable{
    private String appCardBackground;
    private String bannerBackground;
    private String bannerRedirectUrl;
    /**
     * Set to a new ArrayList whenever formatTOObject succeeds. It can be null only on beans built
     * with the constructor or the setter.
     */
    private List<MallActivitySubModule> submoduleList;

    public String getAppCardBackground() {
        return appCardBackground;
    }

    public void setAppCardBackground(String appCardBackground) {
        this.appCardBackground = appCardBackground;
    }

    public String getBannerBackground() {
        return bannerBackground;
    }

    public void setBannerBackground(String bannerBackground) {
        this.bannerBackground = bannerBackground;
    }

    public String getBannerRedirectUrl() {
        return bannerRedirectUrl;
    }

    public void setBannerRedirectUrl(String bannerRedirectUrl) {
        this.bannerRedirectUrl = bannerRedirectUrl;
    }

    public List<MallActivitySubModule> getSubmoduleList() {
        return submoduleList;
    }

    public void setSubmoduleList(List<MallActivitySubModule> submoduleList) {
        this.submoduleList = submoduleList;
    }

    /**
     * A null node throws a MatrixException carrying E_JSON_NULL. Otherwise a fresh card is
     * returned and the node is not modified.
     */
    public static MallActivityCard formatTOObject(JsonNode node) throws MatrixException {
        if(node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(node);
        MallActivityCard mallActivityCard = new MallActivityCard();

        mallActivityCard.setAppCardBackground(jsonWrapper.getString("appCardBackground"));

        mallActivityCard.setBannerBackground(jsonWrapper.getString("bannerBackground"));

        mallActivityCard.setBannerRedirectUrl(jsonWrapper.getString("bannerRedirectUrl"));

        // For an absent key, Jackson's getPath returns a missing node whose element iterator is
        // empty, so submoduleList ends up as an empty list.
        JsonNode submoduleListNode = jsonWrapper.getRootNode().getPath("submoduleList");

        if(submoduleListNode != null) {
            Iterator<JsonNode> submoduleListSet = submoduleListNode.getElements();
            // The field is assigned directly rather than through the setter. The list is created
            // before iterating so that elements can be appended in order.
            mallActivityCard.submoduleList =  new ArrayList<MallActivitySubModule>();
            if(submoduleListSet != null) {
                while (submoduleListSet.hasNext()) {
                    JsonNode item = submoduleListSet.next();
                    // A MatrixException from any element propagates out and discards the partly
                    // built card.
                    MallActivitySubModule mallActivitySubModule = MallActivitySubModule.formatTOObject(item);
                    mallActivityCard.submoduleList.add(mallActivitySubModule);
                }
            }
        }
        return mallActivityCard;
    }

    @Override
    public String toString() {
        return "MallActivityCard{" +
                "appCardBackground='" + appCardBackground + '\'' +
                ", bannerBackground='" + bannerBackground + '\'' +
                ", bannerRedirectUrl='" + bannerRedirectUrl + '\'' +
                ", submoduleList=" + submoduleList +
                '}';
    }
}
