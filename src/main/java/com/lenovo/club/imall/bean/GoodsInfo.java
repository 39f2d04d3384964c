/*
 * Groups the address, area and goods objects of a goods-detail body. formatTOObject looks up
 * "addr", "area" and "goods" in turn. Each one that is present is converted with the
 * formatTOObject of Address, Area or Goods, and any absent one is left null.
 */
package com.lenovo.club.imall.bean;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class GoodsInfo implements Serializable {

    private static final long serialVersionUID = -6148070467416141537L;

    private Address addr;
    private Area area;
    private Goods goods;

    public void setAddr(Address addr) {
        this.addr = addr;
    }

    public void setArea(Area area) {
        this.area = area;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    public Address getAddr() {
        return addr;
    }

    public Area getArea() {
        return area;
    }

    public Goods getGoods() {
        return goods;
    }

    /**
     * super here is Object.toString, so the output is the class name and hash code and shows none
     * of the three parts.
     */
    @Override
    public String toString() {
        return super.toString();
    }

    public static GoodsInfo formatTOObject(JsonNode jsonNode)
            throws MatrixException {
        // A null node is rejected with E_JSON_NULL; GoodsDetail calls this only after checking its
        // body node.
        if (jsonNode == null) {
            throw MatrixExceptionHelper
                    .localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        JsonWrapper wrapper = new JsonWrapper(jsonNode);

        GoodsInfo gInfo = new GoodsInfo();

        // The three parts are optional and independent: a body that holds only goods still gives a
        // GoodsInfo whose addr and area are null.
        JsonNode addrNode = wrapper.getJsonNode("addr");
        if (addrNode != null) {
            gInfo.setAddr(Address.formatTOObject(addrNode));
        }

        JsonNode areaNode = wrapper.getJsonNode("area");
        if (areaNode != null) {
            gInfo.setArea(Area.formatTOObject(areaNode));
        }

        JsonNode goodsNode = wrapper.getJsonNode("goods");
        if (goodsNode != null) {
            gInfo.setGoods(Goods.formatTOObject(goodsNode));
        }

        return gInfo;

    }

}
