/*
 * Parses one page of goods: the paging counters inherited from PageInfo, plus the data array, each
 * element of which becomes a MallGoods. MallGoodsList.formatTOObject reaches it, and it passes
 * each element on to MallGoods.formatTOObject in array order.
 */
package com.lenovo.club.imall.bean;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;

import org.codehaus.jackson.map.JsonNode;

/**
 * 商品分页内容（Mall）
 */
public class MallGoodsPage extends PageInfo {
    private static final long serialVersionUID = 2517647010036415394L;

    private ArrayList<MallGoods> data;

    public ArrayList<MallGoods> getData() {
        return data;
    }

    public void setData(ArrayList<MallGoods> data) {
        this.data = data;
    }


    public static MallGoodsPage formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper json = new JsonWrapper(node);
        MallGoodsPage bean = new MallGoodsPage();
        bean.setTotal(json.getLong("total"));
        bean.setPre_page(json.getInt("per_page"));
        bean.setCurrent_page(json.getInt("current_page"));
        bean.setLast_page(json.getInt("last_page"));
        bean.setNext_page_url(json.getString("next_page_url"));
        bean.setPrev_page_url(json.getString("prev_page_url"));
        bean.setFrom(json.getLong("from"));
        bean.setTo(json.getLong("to"));
        // In Jackson 1.x getPath, unlike get, does not return null. A missing data key gives a
        // missing node whose getElements() is empty, so the page ends with an empty list rather
        // than failing.
        Iterator<JsonNode> it = json.getRootNode().getPath("data").getElements();
        // The list is created before the loop, so a returned page never has null data, even when
        // the array has no elements.
        bean.setData(new ArrayList<MallGoods>());
        while (it.hasNext()) {
            JsonNode o = it.next();
            MallGoods thisData = MallGoods.formatTOObject(o);
            bean.getData().add(thisData);
        }
        return bean;
    }
}
