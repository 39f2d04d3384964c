/*
 * Callback contract for delivery choices on settlement goods: picking or removing a delivery type,
 * plus an optional service hook.
 */
package com.lenovo.club.app.page.mall.settlement.goods;

import com.lenovo.club.app.page.mall.settlement.goods.child2.IGoodsView;

public interface DeliverSelectListener {
    
    void onSelectDeliver(DeliverTypeTemp deliverType, boolean delivery);

    void onRemove(DeliverTypeTemp deliverType);

    default void onServiceSelect(IGoodsView childView, String itemId) {
    }

}
