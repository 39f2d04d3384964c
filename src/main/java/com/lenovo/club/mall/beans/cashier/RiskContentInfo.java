/*
 * Holds the texts of one risk notice (a pop-up text, a headline, a bottom text and a data-handling
 * text) plus the wrapped source node. RiskContent.format builds one for each field of its "res"
 * object through the static format. Unlike the other cashier parsers, that format never throws; it
 * signals empty input by returning null.
 */
package com.lenovo.club.mall.beans.cashier;

import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class RiskContentInfo {

    private String willingPopUpContent;

    private String headline;

    private String bottomContent;

    private String dataHandleContent;

    /**
     * Keeps the wrapper around the source node, so callers can read fields that have no dedicated
     * property here.
     */
    private JsonWrapper jsonWrapper;

    public String getWillingPopUpContent() {
        return willingPopUpContent;
    }

    public void setWillingPopUpContent(String willingPopUpContent) {
        this.willingPopUpContent = willingPopUpContent;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getBottomContent() {
        return bottomContent;
    }

    public void setBottomContent(String bottomContent) {
        this.bottomContent = bottomContent;
    }

    public String getDataHandleContent() {
        return dataHandleContent;
    }

    public void setDataHandleContent(String dataHandleContent) {
        this.dataHandleContent = dataHandleContent;
    }

    public JsonWrapper getJsonWrapper() {
        return jsonWrapper;
    }

    public void setJsonWrapper(JsonWrapper jsonWrapper) {
        this.jsonWrapper = jsonWrapper;
    }

    /**
     * A null node, or one with no field names, yields null instead of an exception. Jackson also
     * returns an empty field-name iterator for non-object nodes, so scalar values give null too.
     */
    public static RiskContentInfo format(JsonNode root)  {
        if(root == null || !root.getFieldNames().hasNext()){
            return null;
        }
        JsonWrapper jsonWrapper = new JsonWrapper(root);

        RiskContentInfo riskContentInfo = new RiskContentInfo();
        riskContentInfo.setWillingPopUpContent(jsonWrapper.getString("willingPopUpContent"));
        riskContentInfo.setHeadline(jsonWrapper.getString("headline"));
        riskContentInfo.setBottomContent(jsonWrapper.getString("bottomContent"));
        riskContentInfo.setDataHandleContent((jsonWrapper.getString("dataHandleContent")));
        // The wrapper used for reading is stored as well, so it still covers the whole source
        // node, including the four fields copied above.
        riskContentInfo.setJsonWrapper(jsonWrapper);
        return riskContentInfo;
    }

    @Override
    public String toString() {
        return "RiskContentInfo{" +
                "willingPopUpContent='" + willingPopUpContent + '\'' +
                ", headline='" + headline + '\'' +
                ", bottomContent='" + bottomContent + '\'' +
                ", dataHandleContent='" + dataHandleContent + '\'' +
                ", jsonWrapper=" + jsonWrapper +
                '}';
    }
}
