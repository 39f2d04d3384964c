/*
 * Turns a JSON object into a category string plus an ordered list of ServiceGoods. Each element of
 * the "list" array is handed to ServiceGoods.formatTOObject. Parsing is one static call, and the
 * accessors only hold the result.
 */
package com.lenovo.club.mall.beans.order;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class ServiceGoodsWrap{

    private String category;

    /**
     * Keeps the entries in the order of the JSON array; after formatTOObject it is never null,
     * only possibly empty.
     */
    private List<ServiceGoods> list;


    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<ServiceGoods> getList() {
        return list;
    }

    public void setList(List<ServiceGoods> list) {
        this.list = list;
    }



    /**
     * A null root throws E_JSON_NULL instead of returning null. When "list" is absent the result
     * still carries an empty list. An exception from any element's parse propagates, so no partial
     * result is returned.
     */
    public static ServiceGoodsWrap formatTOObject(JsonNode rootNode) throws MatrixException {
        if(rootNode==null)
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        JsonWrapper jsonWrapper = new JsonWrapper(rootNode);
        ServiceGoodsWrap serviceGoodsWrap = new ServiceGoodsWrap();
        serviceGoodsWrap.setCategory(jsonWrapper.getString("category"));
        List<ServiceGoods> list = new ArrayList<ServiceGoods>();

        JsonNode listJsonNode = jsonWrapper.getJsonNode("list");
        if(listJsonNode!=null){
            Iterator<JsonNode> it = listJsonNode.getElements();
            while(it.hasNext()){
                JsonNode jsonNode = it.next();
                ServiceGoods serviceGoods = ServiceGoods.formatTOObject(jsonNode);
                list.add(serviceGoods);
            }
        }
        serviceGoodsWrap.setList(list);
        return serviceGoodsWrap;
    }

    @Override
    public String toString() {
        return "ServiceGoodsWrap{" +
                "category='" + category + '\'' +
                ", list=" + list +
                '}';
    }
}
