/*
 * Turns a mall search response string into a MallItemsResult. The envelope's status decides
 * whether to parse or to throw, and on success the fields of the nested res object are copied in.
 * Scalar values are read directly through JsonWrapper. Each array is walked element by element and
 * handed to the matching type's formatTOObject, so MallSearchFilter, MallSearchCat, MallItem and
 * MallSearchCatTag each parse their own nodes. The labelMap object is copied field by field,
 * aiAssistant is rebound through Gson, and activityCard is handed to MallActivityCard.
 */
package com.lenovo.club.mall.beans.search;

import com.lenovo.club.base.GsonUtil;
import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.mall.beans.AiAssistantEntry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.JsonNode;

public class MallItemsResult implements Serializable {

    private static final long serialVersionUID = 458713988292819877L;

    /**
     * Filled from the res key of the same spelling; stays 0 when the response carries no res
     * object.
     */
    private int catagoryId;

    private String crumb;

    private List<MallSearchFilter> filter;

    private int rc;

    private int resultType;

    private int totalNum;

    private List<MallItem> items;

    /**
     * Read with getLong, unlike the int counters around it, so values beyond the int range are
     * kept.
     */
    private long next_max_id;

    private String resultMsg;

    /**
     * Filled from the res key success, not from a key named after this field.
     */
    private boolean appleSuccess;

    private List<MallSearchCat> otherCatlist;

    private String url;

    private String key;

    /**
     * Keys are the field names of res.labelMap and values their text; a HashMap is used, so the
     * order of the JSON object is not kept.
     */
    private Map<String,String> labelMap;

    /**
     * Bound by Gson from the node's JSON text rather than read field by field through JsonWrapper.
     */
    private AiAssistantEntry aiAssistant;

    private List<MallSearchCatTag> keysLabel;

    /**
     * Stored exactly as read; nothing in this class splits keysLabel or keysTag with these
     * separators.
     */
    private String keysLabelKvSeparator;

    private String keysLabelMultiSeparator;

    /**
     * One entry per element of res.keysTag, taken as the element's text value.
     */
    private List<String> keysTag;

    private String keysTagSeparator;

    private String activityName;

    private MallActivityCard activityCard;

    public int getCatagoryId() {
        return catagoryId;
    }

    public void setCatagoryId(int catagoryId) {
        this.catagoryId = catagoryId;
    }

    public String getCrumb() {
        return crumb;
    }

    public void setCrumb(String crumb) {
        this.crumb = crumb;
    }

    public List<MallSearchFilter> getFilter() {
        return filter;
    }

    public void setFilter(List<MallSearchFilter> filter) {
        this.filter = filter;
    }

    public int getRc() {
        return rc;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public List<MallItem> getItems() {
        return items;
    }

    public void setItems(List<MallItem> items) {
        this.items = items;
    }

    public long getNext_max_id() {
        return next_max_id;
    }

    public void setNext_max_id(long next_max_id) {
        this.next_max_id = next_max_id;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public boolean isAppleSuccess() {
        return appleSuccess;
    }

    public void setAppleSuccess(boolean appleSuccess) {
        this.appleSuccess = appleSuccess;
    }

    public List<MallSearchCat> getOtherCatlist() {
        return otherCatlist;
    }

    public void setOtherCatlist(List<MallSearchCat> otherCatlist) {
        this.otherCatlist = otherCatlist;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Map<String, String> getLabelMap() {
        return labelMap;
    }

    public void setLabelMap(Map<String, String> labelMap) {
        this.labelMap = labelMap;
    }

    public AiAssistantEntry getAiAssistant() {
        return aiAssistant;
    }

    public void setAiAssistant(AiAssistantEntry aiAssistant) {
        this.aiAssistant = aiAssistant;
    }

    public List<MallSearchCatTag> getKeysLabel() {
        return keysLabel;
    }

    public void setKeysLabel(List<MallSearchCatTag> keysLabel) {
        this.keysLabel = keysLabel;
    }

    public String getKeysLabelKvSeparator() {
        return keysLabelKvSeparator;
    }

    public void setKeysLabelKvSeparator(String keysLabelKvSeparator) {
        this.keysLabelKvSeparator = keysLabelKvSeparator;
    }

    public String getKeysLabelMultiSeparator() {
        return keysLabelMultiSeparator;
    }

    public void setKeysLabelMultiSeparator(String keysLabelMultiSeparator) {
        this.keysLabelMultiSeparator = keysLabelMultiSeparator;
    }

    public List<String> getKeysTag() {
        return keysTag;
    }

    public void setKeysTag(List<String> keysTag) {
        this.keysTag = keysTag;
    }

    public String getKeysTagSeparator() {
        return keysTagSeparator;
    }

    public void setKeysTagSeparator(String keysTagSeparator) {
        this.keysTagSeparator = keysTagSeparator;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public MallActivityCard getActivityCard() {
        return activityCard;
    }

    public void setActivityCard(MallActivityCard activityCard) {
        this.activityCard = activityCard;
    }

    /**
     * Returns null for null input, throws MatrixException when the status is not 0, and otherwise
     * returns a new entity. A failure in any nested formatTOObject call propagates, so no partly
     * filled result escapes.
     */
    @SuppressWarnings("unused")
    public static MallItemsResult formatTOObject(String json) throws MatrixException {

        if (json != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(json);
            // Only a status of exactly 0 counts as success. For example, {"status":3} goes
            // straight to the exception branch, and a missing status never equals 0.
            int status = jsonWrapper.getInt("status", -1);
            if (status == 0) {
                // Without a res node the entity is still returned, with ints at 0, booleans false
                // and every reference null.
                JsonNode rootNode = jsonWrapper.getJsonNode("res");

                MallItemsResult entity = new MallItemsResult();

                if (rootNode != null) {
                    JsonWrapper wrapper = new JsonWrapper(rootNode);
                    entity.setCatagoryId(wrapper.getInt("catagoryId"));
                    entity.setCrumb(wrapper.getString("crumb"));
                    entity.setResultType(wrapper.getInt("resultType"));
                    entity.setTotalNum(wrapper.getInt("totalNum"));
                    entity.setRc(wrapper.getInt("rc"));
                    entity.setNext_max_id(wrapper.getLong("next_max_id"));
                    // The flag comes from res.success; the field name differs from the JSON key.
                    entity.setAppleSuccess(wrapper.getBoolean("success"));
                    entity.setResultMsg(wrapper.getString("resultMsg"));
                    entity.setUrl(wrapper.getString("url"));
                    entity.setKey(wrapper.getString("key"));

                    // filter
                    JsonNode filterNode = wrapper.getRootNode().getPath("filter");
                    // Once the node is present a list is always created, so an empty JSON array
                    // gives an empty list rather than null. A null element makes
                    // MallSearchFilter.formatTOObject throw, which aborts the whole parse.
                    if (filterNode != null) {
                        Iterator<JsonNode> fit = filterNode.getElements();
                        entity.filter = new ArrayList<MallSearchFilter>();
                        if (fit != null) {
                            while (fit.hasNext()) {
                                JsonNode fnode = fit.next();
                                entity.filter.add(MallSearchFilter.formatTOObject(fnode));
                            }
                        }
                    }

                    // otherCatlist
                    JsonNode otherCatlistNode = wrapper.getRootNode().getPath("otherCatlist");
                    // Categories keep the JSON array order; their selected flag is not set here,
                    // so it stays false.
                    if (otherCatlistNode != null) {
                        Iterator<JsonNode> fit = otherCatlistNode.getElements();
                        entity.otherCatlist = new ArrayList<MallSearchCat>();
                        if (fit != null) {
                            while (fit.hasNext()) {
                                JsonNode fnode = fit.next();
                                entity.otherCatlist.add(MallSearchCat.formatTOObject(fnode));
                            }
                        }
                    }

                    // items
                    JsonNode itemsNode = wrapper.getRootNode().getPath("items");

                    // Each element becomes one MallItem in array order; for example, two elements
                    // under items give a list of size 2.
                    if (itemsNode != null) {
                        Iterator<JsonNode> fit = itemsNode.getElements();
                        entity.items = new ArrayList<MallItem>();
                        if (fit != null) {
                            while (fit.hasNext()) {
                                JsonNode fnode = fit.next();
                                entity.items.add(MallItem.formatTOObject(fnode));
                            }
                        }
                    }

                    //labelMap
                    JsonNode labelMapNode = wrapper.getJsonNode("labelMap");

                    // getTextValue in this Jackson API yields text only for string nodes, so a
                    // numeric value such as 5 is stored as a null map value. Field names are
                    // unique within a JSON object, so no put overwrites another.
                    if (labelMapNode != null) {
                        Map<String,String> labelMap = new HashMap<String, String>();
                        Iterator<String> it = labelMapNode.getFieldNames();
                        String key = null;
                        while (it.hasNext()){
                            key = it.next();
                            labelMap.put(key,labelMapNode.getFieldValue(key).getTextValue());
                        }
                        entity.setLabelMap(labelMap);
                    }

                    //aiAssistantNode
                    JsonNode aiAssistantNode = wrapper.getJsonNode("aiAssistant");

                    if (aiAssistantNode != null) {
                        // The node is re-serialized with toString and parsed by the shared Gson
                        // instance into AiAssistantEntry.
                        entity.setAiAssistant(GsonUtil.getInstance().fromJson(aiAssistantNode.toString(), AiAssistantEntry.class));
                    }

                    // keysLabel
                    JsonNode keysLabelNode = wrapper.getRootNode().getPath("keysLabel");
                    // Same walk as the other lists, with each tag delegated to
                    // MallSearchCatTag.formatTOObject.
                    if (keysLabelNode != null) {
                        Iterator<JsonNode> fit = keysLabelNode.getElements();
                        entity.keysLabel = new ArrayList<MallSearchCatTag>();
                        if (fit != null) {
                            while (fit.hasNext()) {
                                JsonNode fnode = fit.next();
                                entity.keysLabel.add(MallSearchCatTag.formatTOObject(fnode));
                            }
                        }
                    }

                    //keysLabelKvSeparator keysLabelMultiSeparator string
                    entity.setKeysLabelKvSeparator(wrapper.getString("keysLabelKvSeparator"));
                    entity.setKeysLabelMultiSeparator(wrapper.getString("keysLabelMultiSeparator"));

                    // keysTag
                    JsonNode keysTagNode = wrapper.getRootNode().getPath("keysTag");
                    // A non-string element such as a number is added as null, because only string
                    // nodes have a text value.
                    if (keysTagNode != null) {
                        Iterator<JsonNode> fit = keysTagNode.getElements();
                        entity.keysTag = new ArrayList<String>();
                        if (fit != null) {
                            while (fit.hasNext()) {
                                JsonNode fnode = fit.next();
                                entity.keysTag.add(fnode.getTextValue());
                            }
                        }
                    }

                    //keysTagSeparator
                    entity.setKeysTagSeparator(wrapper.getString("keysTagSeparator"));

                    //activityName string
                    entity.setActivityName(wrapper.getString("activityName"));

                    //activityCardNode object
                    JsonNode activityCardNode = wrapper.getJsonNode("activityCard");

                    // Delegated to MallActivityCard only when the node exists, otherwise
                    // activityCard stays null.
                    if (activityCardNode != null) {
                        entity.setActivityCard(MallActivityCard.formatTOObject(activityCardNode));
                    }
                }
                return entity;
            } else {
                // The exception is built from the whole original JSON text, so service error
                // details in the envelope reach the caller.
                MatrixException ex = MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
                throw ex;
            }
        }
        // A null input is not treated as an error; callers must check for null.
        return null;
    }

    @Override
    public String toString() {
        // Nested lists print through their elements' toString, so the output includes every parsed
        // filter, category, item and tag.
        return "MallItemsResult{" +
                "catagoryId=" + catagoryId +
                ", crumb='" + crumb + '\'' +
                ", filter=" + filter +
                ", rc=" + rc +
                ", resultType=" + resultType +
                ", totalNum=" + totalNum +
                ", items=" + items +
                ", next_max_id=" + next_max_id +
                ", resultMsg='" + resultMsg + '\'' +
                ", appleSuccess=" + appleSuccess +
                ", otherCatlist=" + otherCatlist +
                ", url='" + url + '\'' +
                ", key='" + key + '\'' +
                ", labelMap=" + labelMap +
                ", aiAssistant=" + aiAssistant +
                ", keysLabel=" + keysLabel +
                ", keysLabelKvSeparator='" + keysLabelKvSeparator + '\'' +
                ", keysLabelMultiSeparator='" + keysLabelMultiSeparator + '\'' +
                ", keysTag=" + keysTag +
                ", keysTagSeparator='" + keysTagSeparator + '\'' +
                ", activityName='" + activityName + '\'' +
                ", activityCard='" + activityCard + '\'' +
                '}';
    }
}
