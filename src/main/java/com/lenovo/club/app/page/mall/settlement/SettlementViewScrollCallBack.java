/*
 * Single-method callback that a view uses to report a scroll check for super-value goods.
 */
package com.lenovo.club.app.page.mall.settlement;

public interface SettlementViewScrollCallBack {
    /**
     * 滑动检测超值购商品
     */
    void onScrollSuperCheapGoods();
}
