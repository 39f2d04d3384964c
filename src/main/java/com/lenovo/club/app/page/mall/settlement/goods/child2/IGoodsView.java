/*
 * Contract for a goods view on the settlement page: build a View for one settlement item with its
 * delivery settings, then report the selected service text and the shipping-method view.
 */
package com.lenovo.club.app.page.mall.settlement.goods.child2;

import android.content.Context;
import android.view.View;

import com.lenovo.club.app.page.mall.settlement.goods.DeliverSelectListener;
import com.lenovo.club.app.page.mall.settlement.goods.DeliverTypeTemp;
import com.lenovo.club.mall.beans.cart.NewItemSettlement;

public interface IGoodsView {
    View initView(final Context context,
                         final NewItemSettlement item , final int itemType,
                  final DeliverTypeTemp temp,
                         final int index,
                         final DeliverSelectListener deliverSelectListener,
                  boolean isServiceOrGift
                  );

    String getSelectServiceString();

    ShippingMethodView2 getShippingMethodView2();
}
