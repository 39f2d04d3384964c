/*
 * Pairs the paging fields inherited from PageInfo with a list of exchange records. It has no JSON
 * parser of its own, so data is filled only through setData.
 */
package com.lenovo.club.imall.bean;

import java.util.List;

/**
 * 商品分页内容
 */
public class UserExGoodsPage extends PageInfo {
    private static final long serialVersionUID = -3321740015897390548L;

    private List<UserExGoods> data;

    public List<UserExGoods> getData() {
        return data;
    }

    public void setData(List<UserExGoods> data) {
        this.data = data;
    }

}
