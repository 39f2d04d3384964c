/*
 * Contract for one settlement page section: redraw from an order with a flag, take a callback,
 * receive keyed errors, optionally reset.
 */
package com.lenovo.club.app.page.mall.settlement;

import com.lenovo.club.mall.beans.settlement.NewSettlementOrder;

public interface SettlementViewInterface {
    void refreshChildView(NewSettlementOrder settlementOrder, int flag);

    void setCallBack(SettlementViewCallBack callBack);

    void onError(String key, String err);

    /**
     * Does nothing unless an implementer overrides it.
     */
    default void resetData() {

    }
}
