/*
 * Holds one entry of a paged goods list, adding exchange-state flags to the fields inherited from
 * Goods, and builds itself from a JSON node. formatTOObject rejects a null node, then copies each
 * listed key through JsonWrapper into the inherited setters and into the isover, record and isbuy
 * setters. A new bean is made per call and nothing is shared between calls.
 */
package com.lenovo.club.imall.bean;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 商品列表项内容
 */
public class MallGoods extends Goods implements Serializable {
    private static final long serialVersionUID = -9040280738907768361L;
    /**
     * 兑换结束时间
     */
    private long overTime;
    /**
     * 是否兑换完毕（1为兑换完毕）
     */
    private int isover;
    /**
     * 是否有兑换记录（1为有兑换记录）
     */
    private int record;
    /**
     * 是否有权限购买（1为有权限购买）
     */
    private int isbuy;


    public long getOverTime() {
        return overTime;
    }

    public void setOverTime(long overTime) {
        this.overTime = overTime;
    }

    public int getIsover() {
        return isover;
    }

    public void setIsover(int isover) {
        this.isover = isover;
    }

    public int getRecord() {
        return record;
    }

    public void setRecord(int record) {
        this.record = record;
    }

    public int getIsbuy() {
        return isbuy;
    }

    public void setIsbuy(int isbuy) {
        this.isbuy = isbuy;
    }


    /**
     * MallGoodsPage.formatTOObject calls this once per element of the page's data array. A null
     * node throws a MatrixException built from E_JSON_NULL rather than returning null, so a null
     * element there aborts the whole page instead of being skipped.
     */
    public static MallGoods formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper json = new JsonWrapper(node);
        MallGoods bean = new MallGoods();
        bean.setId(json.getInt("id"));
        bean.setItem_type(json.getInt("item_type"));
        bean.setItem_name(json.getString("item_name"));
        bean.setItem_desc(json.getString("item_desc"));
        bean.setItem_pic(json.getString("item_pic"));
        bean.setItem_status(json.getInt("item_status"));
        bean.setStart_time(json.getString("start_time"));
        bean.setEnd_time(json.getString("end_time"));
        bean.setItem_count(json.getInt("item_count"));
        bean.setItem_num(json.getInt("item_num"));
        bean.setItem_site(json.getString("item_site"));
        // market_price is read as a double and narrowed to float, so it keeps only float
        // precision: 1999.99 is stored as the nearest float value, not the exact decimal.
        bean.setMarket_price((float) json.getDouble("market_price"));
        bean.setCoins_price(json.getInt("coins_price"));
        bean.setAdd_by(json.getString("add_by"));
        bean.setCreate_time(json.getString("create_time"));
        bean.setUpdate_time(json.getString("update_time"));
        // The three flags are stored as plain ints with no range check; the field comments give 1
        // as the affirmative value, and any other value read here is kept as is.
        bean.setIsover(json.getInt("isover"));
        bean.setRecord(json.getInt("record"));
        bean.setIsbuy(json.getInt("isbuy"));
        return bean;
    }
}
