/*
 * Parses a sorted catalogue of categories, each holding item entries. format checks the response
 * status and builds a root object whose typeList holds one SiotSortTypeData per element of "res".
 * formatTOObject fills each of those entries from display_desc, display_id and its "list", turning
 * every list element into a SiotSortItemData. Only the root uses typeList, and only the entries
 * use the display fields and itemList, so the same class serves both levels.
 */
package com.lenovo.club.general;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class SiotSortTypeData implements Serializable {

    /**
     * Filled only on the root object returned by format; entries built by formatTOObject leave it
     * null.
     */
    private List<SiotSortTypeData>  typeList;
    private String displayDesc;
    private String displayId;
    private List<SiotSortItemData> itemList;

    public List<SiotSortTypeData> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<SiotSortTypeData> typeList) {
        this.typeList = typeList;
    }

    public String getDisplayDesc() {
        return displayDesc;
    }

    public void setDisplayDesc(String displayDesc) {
        this.displayDesc = displayDesc;
    }

    public String getDisplayId() {
        return displayId;
    }

    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }

    public List<SiotSortItemData> getItemList() {
        return itemList;
    }

    public void setItemList(List<SiotSortItemData> itemList) {
        this.itemList = itemList;
    }

    /**
     * Null input returns null. A missing status reads as -1 and, like any non-zero status, throws
     * a service exception built from the whole body.
     */
    public static SiotSortTypeData format(String innerData) throws MatrixException {
        if (innerData != null) {
            JsonWrapper jw = new JsonWrapper(innerData);
            int status = jw.getInt("status", -1);
            if(status != 0){
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(innerData));
            }
            SiotSortTypeData siotSortData  = new SiotSortTypeData();
            System.out.println("11");
            JsonNode jn = jw.getJsonNode("res");
            // If "res" is absent, the root is still returned, with typeList left null.
            if (jn != null) {
                System.out.println("22");
                Iterator<JsonNode> jnodes = jn.getElements();
                if (jnodes != null) {
                    System.out.println("33");
                    siotSortData.typeList = new ArrayList<SiotSortTypeData>();
                    while (jnodes.hasNext()) {
                        JsonNode tmp = jnodes.next();
                        // A null element or a failing item stops the whole parse with a
                        // MatrixException.
                        siotSortData.typeList.add(formatTOObject(tmp));
                    }
                }
            }
            return siotSortData;
        }
        return null;
    }


    public static SiotSortTypeData formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            MatrixException e = MatrixExceptionHelper
                    .localMatrixException(ExcepFactor.E_JSON_NULL);
            throw e;
        }
        JsonWrapper jw = new JsonWrapper(node);
        SiotSortTypeData siotSortData = new SiotSortTypeData();
        siotSortData.setDisplayDesc(jw.getString("display_desc"));
        siotSortData.setDisplayId(jw.getString("display_id"));
        JsonNode jsonNode = jw.getJsonNode("list");
        // The list is created up front but assigned only when "list" exists and yields an
        // iterator, so itemList is null, not empty, when "list" is absent.
        ArrayList<SiotSortItemData> arrayList = new ArrayList<SiotSortItemData>();
        if (jsonNode != null) {
            Iterator<JsonNode> lists = jsonNode.getElements();
            if (lists != null) {
                while (lists.hasNext()) {
                    JsonNode list = lists.next();
                    arrayList.add(SiotSortItemData.formatTOObject(list));
                 }
                siotSortData.itemList  = arrayList;
            }

         }

        return siotSortData;
    }

    @Override
    public String toString() {
        return "SiotSortTypeData{" +
                "typeList=" + typeList +
                ", displayDesc='" + displayDesc + '\'' +
                ", displayId='" + displayId + '\'' +
                ", itemList=" + itemList +
                '}';
    }
}
