/*
 * Callback pair that lets a settlement view show or hide the super-value goods section.
 */
package com.lenovo.club.app.page.mall.settlement;

public interface SettlementViewSuperCheapCallBack {

    /**
     * 设置超值购商品显示
     */
    void onVisibleSuperCheapGoods();

    /**
     * 设置不显示超值购商品
     */
    void onGoneSuperCheapGoods();
}
