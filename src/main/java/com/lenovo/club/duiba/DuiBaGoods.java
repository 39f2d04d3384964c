/*
 * Parses a goods-list response into a DuiBaGoods. After checking that status is 0, it walks the
 * elements of res and converts each one through DuiBaGood.formatTOObject, keeping the array order.
 */
package com.lenovo.club.duiba;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

/**
 * 多个商品
 */
public class DuiBaGoods {

    /**
     * 商品
     */
    private List<DuiBaGood> goods;

    public List<DuiBaGood> getGoods() {
        return goods;
    }

    public void setGoods(List<DuiBaGood> goods) {
        this.goods = goods;
    }

    /**
     * A null input gives null, and a non-zero or missing status throws a MatrixException built
     * from the response.
     */
    public static DuiBaGoods format(String jsonStr) throws MatrixException {
        if (jsonStr != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(jsonStr);
            if (jsonWrapper.getInt("status", -1) == 0) {
                Iterator<JsonNode> iterator = null;
                JsonNode node = jsonWrapper.getRootNode().getPath("res");
                // If res gives no node or no element iterator, the result is null rather than an
                // empty list.
                if (node != null) {
                    iterator = node.getElements();
                } else {
                    return null;
                }
                if (iterator == null) {
                    return null;
                }
                DuiBaGoods goods = new DuiBaGoods();
                // The list is created before the loop, so an empty res array gives a DuiBaGoods
                // holding an empty list, not null.
                goods.goods = new ArrayList<DuiBaGood>();
                while (iterator.hasNext()) {
                    JsonNode element = iterator.next();
                    goods.goods.add(DuiBaGood.formatTOObject(element));
                }
                return goods;
            } else {
                throw MatrixExceptionHelper
                        .localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
            }
        } else {
            return null;
        }
    }

    @Override
    public String toString() {
        return "DuiBaGoods [goods=" + goods + "]";
    }

}
