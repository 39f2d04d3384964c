/*
 * Holds two string fields for a search label and builds an instance from a JSON node, copying the
 * wapLabelIcon and wapSellingPointPic values through JsonWrapper.
 */
package com.lenovo.club.mall.beans.search;

import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class SearchLabelDetail implements Serializable{
    private String wapLabelIcon;
    private String wapSellingPointPic;

    public String getWapLabelIcon() {
        return wapLabelIcon;
    }

    public void setWapLabelIcon(String wapLabelIcon) {
        this.wapLabelIcon = wapLabelIcon;
    }

    public String getWapSellingPointPic() {
        return wapSellingPointPic;
    }

    public void setWapSellingPointPic(String wapSellingPointPic) {
        this.wapSellingPointPic = wapSellingPointPic;
    }

    /**
     * Unlike the other parsers in this package, a null node does not throw; it returns null, so
     * callers must check the result before use.
     */
    public static SearchLabelDetail formatTOObject(JsonNode jsonNode)throws MatrixException{
        if(jsonNode!=null){
            JsonWrapper jsonWrapper = new JsonWrapper(jsonNode);
            SearchLabelDetail searchLabelDetail = new SearchLabelDetail();
            // Each field is read by its exact JSON key, and whatever JsonWrapper.getString gives
            // for an absent key is stored unchanged.
            searchLabelDetail.setWapLabelIcon(jsonWrapper.getString("wapLabelIcon"));
            searchLabelDetail.setWapSellingPointPic(jsonWrapper.getString("wapSellingPointPic"));
            return searchLabelDetail;
        }
        return  null;
    }

    @Override
    public String toString() {
        return "SearchLabelDetail{" +
                "wapLabelIcon='" + wapLabelIcon + '\'' +
                ", wapSellingPointPic='" + wapSellingPointPic + '\'' +
                '}';
    }
}
