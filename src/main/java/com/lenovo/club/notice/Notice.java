/*
 * Models a notice read from JSON: an activity id and integer activity type, a banner, description,
 * title and URL, an intelligent agent URL, and message and plan ids. formatTOObject rejects a null
 * node, reads activityType with getInt and the other eight keys with getString, and fills each
 * through its setter. toString prints all nine fields. Every id is kept as a string, so ids are
 * compared as text.
 */
package com.lenovo.club.notice;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class Notice implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * activityId is a string while activityType is an int; they come from separate keys.
     */
    private String activityId;
    /**
     * Primitive int, so the bean cannot hold an absent type; it is 0 when the bean is built
     * directly.
     */
    private int activityType;
    private String banner;
    private String desc;
    /**
     * A second URL next to url; the two come from different keys and nothing here chooses between
     * them.
     */
    private String intelligentAgentUrl;
    /**
     * messageId and planId are held as strings, so an id such as 007 keeps its leading zeros when
     * the JSON sends it as text.
     */
    private String messageId;
    private String planId;
    private String title;
    private String url;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIntelligentAgentUrl() {
        return intelligentAgentUrl;
    }

    public void setIntelligentAgentUrl(String intelligentAgentUrl) {
        this.intelligentAgentUrl = intelligentAgentUrl;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Throws the E_JSON_NULL MatrixException on a null node before creating the bean, so a null
     * input never yields a half-filled Notice.
     */
    public static Notice formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        Notice bean = new Notice();
        bean.setActivityId(jw.getString("activityId"));
        bean.setActivityType(jw.getInt("activityType"));
        bean.setBanner(jw.getString("banner"));
        bean.setDesc(jw.getString("desc"));
        bean.setIntelligentAgentUrl(jw.getString("intelligentAgentUrl"));
        bean.setMessageId(jw.getString("messageId"));
        bean.setPlanId(jw.getString("planId"));
        bean.setTitle(jw.getString("title"));
        bean.setUrl(jw.getString("url"));
        return bean;
    }

    @Override
    public String toString() {
        // Example: title Hello and activityType 2 with the rest unset prints
        // Notice{activityId=null, activityType=2, banner=null, ..., title=Hello, url=null}.
        return "Notice{"
                + "activityId=" + activityId
                + ", activityType=" + activityType
                + ", banner=" + banner
                + ", desc=" + desc
                + ", intelligentAgentUrl=" + intelligentAgentUrl
                + ", messageId=" + messageId
                + ", planId=" + planId
                + ", title=" + title
                + ", url=" + url
                + '}';
    }
}
