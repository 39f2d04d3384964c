/*
 * Routes a tap on an unpaid order button to its action. onEvent drops the event when the view,
 * button or order is null, and otherwise runs a UnPayToPayClick for the listed button types.
 */
package com.lenovo.club.app.page.mall.settlement.click;

import android.content.Context;
import android.view.View;

import com.lenovo.club.app.service.mall.model.UnPayOrderButton;
import com.lenovo.club.app.service.mall.model.UnPayOrderData;

public class UnPayOrderClickHandler {

    private Context context;

    public UnPayOrderClickHandler(Context context) {
        this.context = context;
    }

    public void onEvent(UnPayOrderButton UnPayOrderButton, UnPayOrderData order, View view) {
        if(view == null || UnPayOrderButton == null || order == null) {
            return;
        }
        int type = UnPayOrderButton.getType();
        // Any other type is ignored. For example, type 3 creates no action at all.
        if(type == 0 || type == 1 || type == 2 || type == 11 || type == 18) {
            new UnPayToPayClick(context, order, type).onClick();
        }
    }
}
