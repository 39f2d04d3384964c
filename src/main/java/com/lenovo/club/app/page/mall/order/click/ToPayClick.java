/*
 * Starts payment for an order. onClick shows the loading dialog and asks the shared
 * GoCashierHelper for cashier info. Results come back through the CashInfoListener methods, which
 * this instance registered in its constructor. On success it opens either a settlement web URL or
 * the native cashier; on failure or error it shows a toast. Every callback hides the loading and
 * calls removeListener on the helper.
 */
package com.lenovo.club.app.page.mall.order.click;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.page.mall.cashier.GoCashierHelper;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.service.utils.NetErrorInfoHelper;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.mall.beans.cashier.CashierInfoResult;
import com.lenovo.club.mall.beans.order.MallOrder;

public class ToPayClick extends OrderBtnClick implements GoCashierHelper.CashInfoListener {
    private static final String TAG = "ToPayClick";

    private int btnType;
    private String fromTag;

    public ToPayClick(Context context, MallOrder order, int btnType) {
        //默认原生订单列表
        this(context, order, btnType, "native_order");
    }

    public ToPayClick(Context context, MallOrder order, int btnType, String fromTag) {
        super(context, order);
        this.btnType = btnType;
        this.fromTag = fromTag;

        // Registration happens at construction, before onClick, so the helper can call back as
        // soon as the request returns.
        GoCashierHelper.getInstance().setListener(this);
    }


    @Override
    public void onClick() {
        NetErrorInfoHelper.getInstance().start();
        NetErrorInfoHelper.getInstance().setPageName("ToPayClick（原生订单列表或详情页）");
        // type 为 0、1、11、28 时不传 tailFlag 和 extend
        if (btnType == 0
                || btnType == 1
                || btnType == 11
                || btnType == 28) {
            showLoading();
            // Both branches pass the order code, the source tag and the button type as text; only
            // tailFlag and extend differ. Example: btnType 11 gives getCashierInfo(code, "", "",
            // fromTag, "11", "").
            GoCashierHelper.getInstance().getCashierInfo(mOrder.getOrderCode(), "", "", fromTag, String.valueOf(btnType), "");
        } else {
            showLoading();
            GoCashierHelper.getInstance().getCashierInfo(mOrder.getOrderCode(), mOrder.getTailFlag(), mOrder.getExtend(), fromTag, String.valueOf(btnType), "");
        }
    }

    @Override
    public void onSuccess(String orderCode, String tailFlag, String extend, CashierInfoResult data, String showDlg) {
        hideLoading();
        Logger.debug(TAG, "onSuccess:orderCode:" + orderCode + ";handFlag:" + showDlg);
        // 收银台返回成功后回调
        GoCashierHelper.getInstance().removeListener();
        // When the result has tips, they show as a short toast before navigation.
        if (!TextUtils.isEmpty(data.tips)) {
            Toast.makeText(mContext, data.tips, Toast.LENGTH_SHORT).show();
        }
        // A non-empty settleUrl wins and opens in the web view. Otherwise the native cashier opens
        // with the result data and the values the helper passes back.
        if (!TextUtils.isEmpty(data.settleUrl)) {
            UIHelper.openMallWebFlag(mContext, data.settleUrl, "PAY_BALANCE_TO_CHECKOUT");
        } else {
            UIHelper.openCashier(mContext, orderCode, tailFlag, extend, showDlg, data, "");
        }
    }

    @Override
    public void onFailure(String msg, String orderCode, String tailFlag) {
        hideLoading();
        GoCashierHelper.getInstance().removeListener();
        AppContext.showToast(msg);
    }

    @Override
    public void onError(ClubError e, String errorCode) {
        hideLoading();
        GoCashierHelper.getInstance().removeListener();
        AppContext.showToast(e.getErrorMessage());
    }
}
