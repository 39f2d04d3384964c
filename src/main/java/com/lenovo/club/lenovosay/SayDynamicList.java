/*
 * Parses a list of post activity messages. format checks the envelope status and passes "res" to
 * the private formatTOObject. That method turns each element of "articles" into a SayMsgDynamic,
 * then reads "max_id" and "total_number".
 */
package com.lenovo.club.lenovosay;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;

import org.codehaus.jackson.map.JsonNode;

/**
 * 微薄动态列表
 */
public class SayDynamicList {

    private long maxId;

    /**
     * Declared as ArrayList rather than List, so setArticles only accepts that concrete type.
     */
    private ArrayList<SayMsgDynamic> articles;

    private int totalNumber;

    public ArrayList<SayMsgDynamic> getArticles() {
        return articles;
    }

    public void setArticles(ArrayList<SayMsgDynamic> articles) {
        this.articles = articles;
    }

    public long getMaxId() {
        return maxId;
    }

    public void setMaxId(long maxId) {
        this.maxId = maxId;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    /**
     * The only entry point, since formatTOObject is private. A null body returns null, status 0
     * parses "res", and anything else throws an exception built from the raw body.
     */
    public static SayDynamicList format(String build) throws MatrixException {
        SayDynamicList dynamicList = null;
        if(null != build){
            JsonWrapper json = new JsonWrapper(build);
            if (json.getInt("status", -1) == 0) {
                dynamicList = formatTOObject(json.getJsonNode("res"));
            } else {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(build));
            }
        }
        return dynamicList;
    }

    private static SayDynamicList formatTOObject(JsonNode json) throws MatrixException {
        SayDynamicList dynamicList = null;
        if (json == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(json);
        dynamicList = new SayDynamicList();
        ArrayList<SayMsgDynamic> dynamicArticles = new ArrayList<SayMsgDynamic>();

        // getPath returns a missing node, not null, when "articles" is absent, so the loop runs
        // zero times and the list stays empty.
        JsonNode articlesNode = jsonWrapper.getRootNode().getPath("articles");
        Iterator<JsonNode> comment_ite = articlesNode.getElements();
        while (comment_ite.hasNext()) {
            // Articles are parsed before the scalar fields, so a failing element throws before
            // max_id is read and no partial list escapes.
            SayMsgDynamic dynamic = SayMsgDynamic.formatTOObject(comment_ite.next());
            dynamicArticles.add(dynamic);
        }
        dynamicList.setMaxId(jsonWrapper.getLong("max_id"));
        dynamicList.setTotalNumber(jsonWrapper.getInt("total_number"));
        dynamicList.setArticles(dynamicArticles);

        return dynamicList;
    }

    @Override
    public String toString() {
        return "SayDynamicList{" +
                "articles=" + articles +
                ", maxId=" + maxId +
                ", totalNumber=" + totalNumber +
                '}';
    }
}
