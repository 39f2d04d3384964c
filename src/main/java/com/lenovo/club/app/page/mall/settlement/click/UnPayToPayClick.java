/*
 * Starts payment of an unpaid order by asking the shared GoCashierHelper for cashier info, then
 * opens either a web settle page or the native cashier. The constructor registers the instance as
 * the helper's listener. onClick shows the loading dialog and sends the request. Each of
 * onSuccess, onFailure and onError hides the dialog and removes the listener before acting on the
 * result.
 */
package com.lenovo.club.app.page.mall.settlement.click;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.page.mall.cashier.GoCashierHelper;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.model.UnPayOrderData;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.service.utils.NetErrorInfoHelper;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.mall.beans.cashier.CashierInfoResult;

public class UnPayToPayClick extends UnPayOrderBtnClick implements GoCashierHelper.CashInfoListener {
    private static final String TAG = "ToPayClick";
    private String fromTag;
    private int btnType;

    public UnPayToPayClick(Context context, UnPayOrderData orderData, int btnType) {
        // The short constructor fixes the source tag to "native_order".
        this(context, orderData, btnType, "native_order");
    }

    public UnPayToPayClick(Context context, UnPayOrderData orderData, int btnType, String fromTag) {
        super(context, orderData);
        this.btnType = btnType;
        this.fromTag = fromTag;
        // Registers at construction, before onClick sends any request, so the result callbacks can
        // reach this instance.
        GoCashierHelper.getInstance().setListener(this);
    }

    @Override
    public void onClick() {
        NetErrorInfoHelper.getInstance().start();
        NetErrorInfoHelper.getInstance().setPageName("ToPayClick（原生订单列表或详情页）");
        // Only types 0, 1 and 11 show loading and send a request. Types 2 and 18, which
        // UnPayOrderClickHandler also passes in, match no case and do nothing.
        switch (btnType) {
            case 0:
            case 1:
            case 11:
                showLoading();
                // Passes the order id, the source tag and the button type as a string; the other
                // string arguments are left empty.
                GoCashierHelper.getInstance().getCashierInfo(mOrder.getOrderId(), "", "", fromTag, String.valueOf(btnType),"");
                break;
        }
    }

    @Override
    public void onSuccess(String orderCode, String tradeCode, String taoOrderId, CashierInfoResult result, String handFlag) {
        hideLoading();
        Logger.debug(TAG, "onSuccess:orderCode:" + orderCode + ";handFlag:" + handFlag);
        GoCashierHelper.getInstance().removeListener();
        // Tips, when present, are shown as a toast before either page opens.
        if (!TextUtils.isEmpty(result.tips)) {
            Toast.makeText(mContext, result.tips, Toast.LENGTH_SHORT).show();
        }
        // A non-empty settleUrl takes priority and opens the web page with the
        // "PAY_BALANCE_TO_CHECKOUT" flag. Otherwise the native cashier opens with the three codes,
        // the hand flag and the whole result.
        if (!TextUtils.isEmpty(result.settleUrl)) {
            UIHelper.openMallWebFlag(mContext,result.settleUrl,"PAY_BALANCE_TO_CHECKOUT");

        } else {
            UIHelper.openCashier(mContext, orderCode,tradeCode,taoOrderId,handFlag,result,"");


        }
    }

    @Override
    public void onFailure(String errorCode, String errorMessage, String tradeNo) {
        hideLoading();
        GoCashierHelper.getInstance().removeListener();
        AppContext.showToast(errorCode);
    }

    @Override
    public void onError(ClubError error, String errorMessage) {
        hideLoading();
        GoCashierHelper.getInstance().removeListener();
        AppContext.showToast(error.getErrorMessage());
    }
}
