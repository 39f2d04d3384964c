/*
 * Parses a paged article-list response into a SmartLifeList. format checks the envelope's "status"
 * and passes the "res" object to formatTOObject. formatTOObject reads "index", "total_number" and
 * "max_id" and maps each element of "articles" through SmartLifeListItem.formatTOObject. The list
 * keeps the concrete ArrayList type in both the field and the accessors.
 */
package com.lenovo.club.article;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;

import org.codehaus.jackson.map.JsonNode;

public class SmartLifeList {

    /**
     * 文章列表
     */
    private ArrayList<SmartLifeListItem> list;

    /**
     * Copied from "index" as given; nothing here computes it.
     */
    private  int index;
    /**
     * 总记录数
     */
    private  int totalNumber;

    /**
     * Read from "max_id" with getLong, so values beyond the int range are kept intact.
     */
    private  long maxId;

    public ArrayList<SmartLifeListItem> getList() {
        return list;
    }

    public void setList(ArrayList<SmartLifeListItem> list) {
        this.list = list;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public long getMaxId() {
        return maxId;
    }

    public void setMaxId(long maxId) {
        this.maxId = maxId;
    }

    /**
     * Returns null for a null string, throws a MatrixException for a missing or non-zero status,
     * and otherwise parses "res".
     */
    public static SmartLifeList format(String jsonStr)
            throws MatrixException {
        if (jsonStr != null) {
            JsonWrapper jw = new JsonWrapper(jsonStr);
            int status = jw.getInt("status", -1);
            if (status != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor
                        .getServiceExcepByJson(jsonStr));
            }
            return formatTOObject(new JsonWrapper(jw.getJsonNode("res"))
                    .getRootNode());
        }
        return null;
    }

    private static SmartLifeList formatTOObject(JsonNode jsonNode)
            throws MatrixException {
        if (jsonNode == null) {
            throw MatrixExceptionHelper
                    .localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(jsonNode);
        SmartLifeList smartLifeList = new SmartLifeList();
        smartLifeList.setIndex(jw.getInt("index"));
        smartLifeList.setTotalNumber(jw.getInt("total_number"));
        smartLifeList.setMaxId(jw.getLong("max_id"));
        // Unlike the reward lists elsewhere, "articles" is fetched through getJsonNode and
        // iterated directly.
        Iterator<JsonNode> iter = jw.getJsonNode("articles").getElements();
        ArrayList<SmartLifeListItem> list = new ArrayList<SmartLifeListItem>();
        while (iter.hasNext()) {
            JsonNode nodes = iter.next();
            // Items are added in array order. For example, two article objects under "articles"
            // give a list of size two, whatever total_number says.
            SmartLifeListItem smartLifeListItem = SmartLifeListItem.formatTOObject(nodes);
            list.add(smartLifeListItem);
        }
        smartLifeList.setList(list);
        return smartLifeList;
    }


    @Override
    public String toString() {
        return "SmartLifeList{" +
                "list=" + list +
                ", index=" + index +
                ", totalNumber=" + totalNumber +
                ", maxId=" + maxId +
                '}';
    }
}
