/*
 * Wraps the page of goods found under the list key of a response node. formatTOObject hands that
 * node to MallGoodsPage.formatTOObject, which in turn builds each MallGoods.
 */
package com.lenovo.club.imall.bean;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 首页具体内容
 */
public class MallGoodsList implements Serializable {
    private static final long serialVersionUID = -3896091423226520425L;


    /**
     * 分页内容
     */
    private MallGoodsPage list;

    public MallGoodsPage getList() {
        return list;
    }

    public void setList(MallGoodsPage list) {
        this.list = list;
    }


    public static MallGoodsList formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        MallGoodsList bean = new MallGoodsList();
        JsonWrapper json = new JsonWrapper(node);
        // When getJsonNode yields null, the list field stays null instead of an exception being
        // thrown, so callers should check getList() for null.
        JsonNode list = json.getJsonNode("list");
        if (list != null) {
            bean.setList(MallGoodsPage.formatTOObject(list));
        }
        return bean;
    }
}
