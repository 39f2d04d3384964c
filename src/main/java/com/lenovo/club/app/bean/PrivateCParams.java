/*
 * Serializable parameter holder tagged with a page name that carries goods, item, order, CTO and
 * customization data. The full constructor sets every field. Each shorter constructor sets the
 * page name plus one group of fields and leaves the rest null, so readers must null-check any
 * field outside the group that matches the page.
 */
package com.lenovo.club.app.bean;

import com.lenovo.club.app.page.mallweb.bean.CustomizeParams;
import com.lenovo.club.mall.beans.cart.NewGoods;
import com.lenovo.club.mall.beans.order.CtoInfo;

import java.io.Serializable;

public class PrivateCParams implements Serializable {
    public String pageName;
    public NewGoods newGoods;
    public String itemId;
    public String orderCode;
    public CustomizeParams customizeParams;
    public CtoInfo ctoInfo;

    public PrivateCParams() {
    }

    /**
     * Argument order puts ctoInfo before customizeParams, which is the reverse of the field order,
     * so callers must take care when passing them.
     */
    public PrivateCParams(String pageName, NewGoods newGoods, String itemId, String orderCode, CtoInfo ctoInfo, CustomizeParams customizeParams) {
        this.pageName = pageName;
        this.newGoods = newGoods;
        this.itemId = itemId;
        this.orderCode = orderCode;
        this.ctoInfo = ctoInfo;
        this.customizeParams = customizeParams;
    }

    public PrivateCParams(String pageName, NewGoods newGoods, String itemId) {
        this.pageName = pageName;
        this.newGoods = newGoods;
        this.itemId = itemId;
    }

    public PrivateCParams(String pageName, String orderCode, CtoInfo ctoInfo) {
        this.pageName = pageName;
        this.orderCode = orderCode;
        this.ctoInfo = ctoInfo;
    }

    public PrivateCParams(String pageName, CustomizeParams customizeParams) {
        this.pageName = pageName;
        this.customizeParams = customizeParams;
    }
}
