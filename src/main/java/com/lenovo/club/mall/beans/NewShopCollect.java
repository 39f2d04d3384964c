/*
 * Parses a status-wrapped JSON reply holding a page of mall goods into a NewShopCollect.
 * formatTOObject rejects null input and any non-zero status. It then copies the category, crumb,
 * paging and count values of the "res" object into the fields, and hands each element of
 * "res.items" to MallItem.formatTOObject, collecting the results in goods. The result is built in
 * one pass. When "res" is absent, the caller gets an object whose ints are 0 and whose crumb and
 * goods are null.
 */
package com.lenovo.club.mall.beans;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.mall.ResultStat;
import com.lenovo.club.mall.beans.search.MallItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class NewShopCollect extends ResultStat {



    private int catagoryId;
    private String crumb;
    /**
     * next_max_id, rc, resultType and totalNum are plain ints read from "res" with getInt and no
     * default, so the value an absent key gives depends on JsonWrapper.
     */
    private int next_max_id;
    private int rc;
    private int resultType;
    private int totalNum;
    /**
     * Filled from the JSON key "items", not "goods"; the JSON name and the field name differ.
     */
    private List<MallItem> goods;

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

    public int getNext_max_id() {
        return next_max_id;
    }

    public void setNext_max_id(int next_max_id) {
        this.next_max_id = next_max_id;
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

    public List<MallItem> getGoods() {
        return goods;
    }

    public void setGoods(List<MallItem> goods) {
        this.goods = goods;
    }

    public static NewShopCollect formatTOObject(String jsonStatusResultData) throws MatrixException {

        if (jsonStatusResultData == null)
        {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        JsonWrapper jsp = new JsonWrapper(jsonStatusResultData);

        // 先解析status
        int status = jsp.getInt("status", -1);
        if (status != 0)
        {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStatusResultData));
        }

        JsonNode newNode = jsp.getJsonNode("res");

        NewShopCollect newShopCollect = new NewShopCollect();
        if (newNode != null)
        {
            JsonWrapper newWrapper = new JsonWrapper(newNode);
            newShopCollect.setCatagoryId(newWrapper.getInt("catagoryId"));
            newShopCollect.setCrumb(newWrapper.getString("crumb"));
            newShopCollect.setNext_max_id(newWrapper.getInt("next_max_id"));
            newShopCollect.setRc(newWrapper.getInt("rc"));
            newShopCollect.setResultType(newWrapper.getInt("resultType"));
            newShopCollect.setTotalNum(newWrapper.getInt("totalNum"));
            // Read with getPath on the root node rather than with getJsonNode; the null check
            // guards the loop that follows.
            JsonNode itemJsonNode = newWrapper.getRootNode().getPath("items");
            if(itemJsonNode != null)
            {

                Iterator<JsonNode> item = itemJsonNode.getElements();
                // goods is replaced with a new list on each parse, in the array's order; an empty
                // array leaves an empty, non-null list.
                newShopCollect.goods = new ArrayList<MallItem>();
                while (item.hasNext())
                {
                    JsonNode mallitem = item.next();
                    newShopCollect.goods.add(MallItem.formatTOObject(mallitem));
                }


            }


        }

        return newShopCollect;
    }

    @Override
    public String toString() {
        return "NewShopCollect{" +
                "catagoryId=" + catagoryId +
                ", crumb='" + crumb + '\'' +
                ", next_max_id=" + next_max_id +
                ", rc=" + rc +
                ", resultType=" + resultType +
                ", totalNum=" + totalNum +
                ", goods=" + goods +
                '}';
    }
}
