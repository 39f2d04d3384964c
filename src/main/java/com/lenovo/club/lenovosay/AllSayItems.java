/*
 * Parses a list of say items from a JSON response. format checks the top-level status and hands
 * the res object to formatTOObject. formatTOObject builds one SayDetail per element of the
 * articles array and reads the paging fields max_id and total_number.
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
 * 所有的动态列表Result
 */
public class AllSayItems {
    /**
     *所有动态的列表
     */
    private ArrayList<SayDetail> sayList;
    /**
     *maxId
     */
    private long maxId;
    /**
     *数据的总数量
     */
    private int totalNumber;

    public ArrayList<SayDetail> getSayList() {
        return sayList;
    }

    public void setSayList(ArrayList<SayDetail> sayList) {
        this.sayList = sayList;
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

    public static AllSayItems format(String jsonBody) throws MatrixException {
        // A null body yields null rather than an exception. A missing status defaults to -1, so
        // only an explicit 0 counts as success; anything else becomes a service exception built
        // from the whole body.
        if (null != jsonBody) {
            final JsonWrapper json = new JsonWrapper(jsonBody);
            if (0 == json.getInt("status", -1)) {
                return formatTOObject(json.getJsonNode("res"));
            } else {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonBody));
            }
        } else {
            return null;
        }
    }

    private static AllSayItems formatTOObject(JsonNode res)
            throws MatrixException {
        // A status-0 response without a res node is reported as E_JSON_NULL.
        if (null == res) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper json = new JsonWrapper(res);
        AllSayItems items = new AllSayItems();
        ArrayList<SayDetail> sayDetails = new ArrayList<SayDetail>();
        // getPath returns a missing node rather than null when articles is absent, so the loop
        // then adds nothing and the list is empty, not null.
        JsonNode articles = json.getRootNode().getPath("articles");
        for (Iterator<JsonNode> iterator = articles.getElements(); iterator
                .hasNext();) {
            JsonNode next = iterator.next();
            // Array order is kept, so sayList follows the order of the response.
            sayDetails.add(SayDetail.formatTOObject(next));
        }
        items.setMaxId(json.getLong("max_id"));
        items.setTotalNumber(json.getInt("total_number"));
        items.setSayList(sayDetails);
        return items;
    }

    @Override
    public String toString() {
        return "AllSayItems{" +
                "sayList=" + sayList +
                ", maxId=" + maxId +
                ", totalNumber=" + totalNumber +
                '}';
    }
}
