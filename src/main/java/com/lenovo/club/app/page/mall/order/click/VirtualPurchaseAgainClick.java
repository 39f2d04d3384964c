/*
 * Handles a "buy again" press on a virtual-goods order. It picks a product code and page URL from
 * the order's products. When the recharge source is 1, it resubmits the order directly; otherwise
 * it opens the product page in the mall web view. The direct path builds form parameters with
 * JSON-encoded item settings and recharge info and sends them through MallSubmitOrderV3ApiService.
 * On success it either opens the payment-complete page or fetches cashier data through the shared
 * GoCashierHelper instance and opens the cashier. Failures end in toasts, an authorization dialog
 * for result code 40051 or an out-of-stock dialog for error code 23382.
 */
package com.lenovo.club.app.page.mall.order.click;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.core.util.GsonTools;
import com.lenovo.club.app.page.mall.cashier.GoCashierHelper;
import com.lenovo.club.app.page.mall.order.dialog.OrderCommonDialog;
import com.lenovo.club.app.page.mall.settlement.goods.DeliverType;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallSubmitOrderV3ApiService;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.MallOrderPageDispatcher;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.MyDialog;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.mall.beans.cashier.CashierInfoResult;
import com.lenovo.club.mall.beans.order.MallOrder;
import com.lenovo.club.mall.beans.order.OrderProduct;
import com.lenovo.club.mall.beans.settlement.SubmitOrder;
import com.lenovo.club.mall.beans.settlement.SubmitOrderWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import play.club.clubtag.utils.ImageLoaderUtils;

public class VirtualPurchaseAgainClick extends OrderBtnClick {
    public VirtualPurchaseAgainClick(Context context, MallOrder order) {
        super(context, order);
    }

    @Override
    public void onClick() {
        Logger.debug("VirtualPurchaseAgainClick", "onClick");
        // Without an order there is nothing to rebuy, so the user is sent to the shopping cart
        // instead.
        if (mOrder == null) {
            openShoppingCart();
            return;
        }

        List<OrderProduct> products = mOrder.getProducts();
        if (products == null || products.size() == 0) {
            openShoppingCart();
            return;
        }

        // Both values default to empty strings. With several products, the last main-SKU product
        // with a non-empty code wins: for [A main "X1", B not main, C main "X3"] the result is
        // "X3". If none qualifies, the code stays empty, so submit falls back to the cart while
        // the web path opens an empty URL.
        String skuCode = "";
        String url = "";
        // A sole product is taken as it is, without checking its main-SKU flag or whether its code
        // is empty.
        if (products.size() == 1) {
            skuCode = products.get(0).getProductCode();
            url = products.get(0).getUrl();
        } else {
            for (OrderProduct orderProduct : products) {
                if (orderProduct != null && orderProduct.isMainSku()) {
                    if (!TextUtils.isEmpty(orderProduct.getProductCode())) {
                        skuCode = orderProduct.getProductCode();
                        url = orderProduct.getUrl();
                    }
                }
            }
        }

        int rechargeSource = mOrder.getRechargeSource();
        String deliverGoodsType = mOrder.getDeliverGoodsType();
        String rechargeAccount = mOrder.getRechargeAccount();

        // Only recharge source 1 goes through direct submission. Every other value opens the
        // chosen product's URL.
        if (rechargeSource == 1) {
            submit(skuCode, deliverGoodsType, rechargeAccount);
        } else {
            UIHelper.openMallWeb(mContext, url);
        }
    }

    /**
     * @param skuCode            商品code
     * @param deliverGoodsType   商品快递类型
     * @param rechargedAccountId 充值号码
     */
    private void submit(final String skuCode, String deliverGoodsType, String rechargedAccountId) {
        // An empty code sends no request and opens the cart instead.
        if (TextUtils.isEmpty(skuCode)) {
            openShoppingCart();
            return;
        }

        MallSubmitOrderV3ApiService builder = new MallSubmitOrderV3ApiService();
        Map<String, String> map = getSubmitParams(skuCode, deliverGoodsType, rechargedAccountId);

        // The request is started before showLoading at the end of this method. Each callback
        // branch that passes the activity check hides the indicator again.
        builder.buildSubmitParams(map).executRequest(new ActionCallbackListner<SubmitOrderWrapper>() {
            @Override
            public void onSuccess(final SubmitOrderWrapper wrapper, int errorCode) {
                // The reply can arrive after the screen has closed. Nothing runs unless the
                // context is an Activity that is not finishing, so the loading indicator is not
                // hidden in that case either.
                if (mContext == null) return;
                if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing())
                    return;
                hideLoading();
                // A successful wrapper with a null SubmitOrder does nothing beyond hiding the
                // loading indicator.
                if (wrapper.isSuccess()) {
                    SubmitOrder submitOrder = wrapper.getSubmitOrder();
                    if (submitOrder != null) {
                        // When the order needs no payment step here, the payment-complete page is
                        // opened and the cashier is skipped.
                        if (submitOrder.isJumpOther()) {
                            UIHelper.showSimpleBack(mContext, SimpleBackPage.PAYMENT_COMPLETE);
                        } else {
                            // The listener is set on the shared helper before getCashierInfo is
                            // called, so that request's result is delivered to these callbacks.
                            GoCashierHelper.getInstance().setListener(new GoCashierHelper.CashInfoListener() {
                                @Override
                                public void onSuccess(String orderCode, String payGroup, String payCode, CashierInfoResult cashierData, String urlAddress) {
                                    if (!TextUtils.isEmpty(cashierData.tips)) {
                                        Toast.makeText(mContext, cashierData.tips, Toast.LENGTH_SHORT).show();
                                    }
                                    UIHelper.openCashier(mContext, orderCode, payGroup, payCode, urlAddress, cashierData, "");
                                }

                                @Override
                                public void onFailure(String errorMsg, String errorCode, String orderCode) {
                                    // After a cashier failure the dispatcher decides the next
                                    // page: when done is true it opens the order list, otherwise
                                    // it opens the URL it supplies.
                                    AppContext.showToast(errorMsg);
                                    new MallOrderPageDispatcher().statusListener(new MallOrderPageDispatcher.Callback() {
                                        @Override
                                        public void onStatus(boolean done, String url) {
                                            if (done) {
                                                UIHelper.showSimpleBack(mContext, SimpleBackPage.MY_ORDER);
                                            } else {
                                                UIHelper.openMallWeb(mContext, url);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onError(ClubError error, String orderCode) {
                                    // This is the same fallback as onFailure, but the message
                                    // comes from the ClubError.
                                    AppContext.showToast(error.getErrorMessage());
                                    new MallOrderPageDispatcher().statusListener(new MallOrderPageDispatcher.Callback() {
                                        @Override
                                        public void onStatus(boolean done, String url) {
                                            if (done) {
                                                UIHelper.showSimpleBack(mContext, SimpleBackPage.MY_ORDER);
                                            } else {
                                                UIHelper.openMallWeb(mContext, url);
                                            }
                                        }
                                    });
                                }
                            });
                            // The order number is passed as a string; all other arguments are
                            // empty except the fixed "native_settlement" value.
                            GoCashierHelper.getInstance().getCashierInfo(String.valueOf(submitOrder.getOrderNumber()),
                                    "", "", "native_settlement", "");
                        }
                    }
                } else if ("40051".equals(wrapper.getResultCode())) {
                    if (TextUtils.isEmpty(wrapper.getUrl()) || !wrapper.getUrl().startsWith("http")) {
                        AppContext.showToast(wrapper.getResultMsg());
                        return;
                    }
                    // This is a single-button dialog: the left button is hidden and the right
                    // button carries the authorize label.
                    final OrderCommonDialog mDialog = new OrderCommonDialog.Builder(mContext)
                            .setLeftTvVisibility(View.GONE)
                            .addRightText(mContext.getResources().getString(R.string.do_auth_tv))
                            .addMsgText(wrapper.getResultMsg())
                            .create();
                    mDialog.setOnRightClickListener(new OrderCommonDialog.OnRightClickListener() {
                        @Override
                        public void onRightClick() {
                            UIHelper.openMallWeb(mContext, wrapper.getUrl());
                            mDialog.dismiss();
                        }
                    });
                    // The dialog cannot be dismissed with back or an outside tap, so the right
                    // button is the only way out, and it opens the URL before dismissing.
                    mDialog.setCancelable(false);
                    mDialog.show();
                } else {
                    AppContext.showToast(wrapper.getResultMsg());
                }
            }

            @Override
            public void onFailure(ClubError error) {
                if (mContext == null) return;
                if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing())
                    return;
                hideLoading();

                // For error code 23382 the error message is not plain text but JSON describing the
                // product, which showOutOfStockDialog parses.
                if (TextUtils.equals(error.getErrorCode(), "23382")) {
                    showOutOfStockDialog(error.getErrorMessage());
                } else {
                    AppContext.showToast(error.getErrorMessage());
                }
            }
        });
        showLoading();
    }

    /**
     * Reads the product name and image URL from the JSON message. If parsing fails, both stay
     * empty: the dialog still appears with a blank name and no image is loaded.
     */
    private void showOutOfStockDialog(String json) {
        String name = "";
        String url = "";
        try {
            JsonWrapper jsonWrapper = new JsonWrapper(json);
            name = jsonWrapper.getString("name");
            url = jsonWrapper.getString("imgUrlWithProtocol");
        } catch (MatrixException e) {
            e.printStackTrace();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_out_of_stock_virtual, null);
        float sw = TDevice.getScreenWidth(mContext);
        // The dialog width is the screen width minus the space_64 margin. For example, a 1080 px
        // screen with a margin of 168 px gives 912 px.
        int width = (int) (sw - mContext.getResources().getDimensionPixelOffset(R.dimen.space_64));
        final MyDialog dialog = new MyDialog(mContext, width, 0, view, R.style.my_dialog);
        dialog.setCancelable(true);
        ImageView pic = (ImageView) dialog.findViewById(R.id.iv_pic_out_of_stock);
        TextView tv_name = (TextView) dialog.findViewById(R.id.tv_name_out_of_stock);
        if (!TextUtils.isEmpty(url)) {
            ImageLoaderUtils.displayLocalImage(url, pic, R.drawable.color_img_default);
        }
        tv_name.setText(name);

        // The right button only dismisses the dialog, and tapping outside also closes it because
        // it is cancelable.
        TextView tv_right = (TextView) dialog.findViewById(R.id.tv_settlement_customdialog_right);
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Only the code, deliver type and recharge account vary; the other three parameters are fixed
     * strings sent with every resubmission.
     */
    private Map<String, String> getSubmitParams(String skuCode, String deliverGoodsType, String rechargeAccount) {
        Map<String, String> map = new HashMap<>();
        map.put("checkoutType", "normal");
        map.put("buyType", "7");
        map.put("paytype", "0");
        map.put("itemSettingStr", getItemSettingArr(skuCode, deliverGoodsType));
        map.put("rechargedGoodInfo", getRechargedGoodInfoDict(skuCode, rechargeAccount));
        return map;
    }

    /**
     * Wraps the single code and deliver type in a one-element list, so the parameter is a JSON
     * array rather than an object.
     */
    private String getItemSettingArr(String skuCode, String deliverType) {
        List<DeliverType> list = new ArrayList<>();
        DeliverType typeWrapper = new DeliverType(skuCode, deliverType);
        list.add(typeWrapper);
        return GsonTools.createGsonString(list);
    }

    /**
     * rechargeAccount 注意为string  非数字型
     */
    private String getRechargedGoodInfoDict(String skuCode, String rechargeAccount) {
        RechargeAccountSubmit submit = new RechargeAccountSubmit();
        submit.setRechargeGoodCode(skuCode);
        // An empty account is left unset (null) on the payload instead of being sent as an empty
        // string.
        if (!TextUtils.isEmpty(rechargeAccount)) {
            submit.setRechargeAccount(rechargeAccount);
        }
        submit.setSubmitFuluProduct(1);
        return GsonTools.createGsonString(submit);
    }

    /**
     * Fallback used whenever the order, its products or a usable product code is missing.
     */
    private void openShoppingCart() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("FromJS", true);
        UIHelper.showSimpleBack(mContext, SimpleBackPage.SHOPCART, bundle);
    }

    /**
     * Holds the recharge details that GsonTools turns into the rechargedGoodInfo parameter. The
     * account is kept as a String so it is sent as a JSON string, not a number.
     */
    class RechargeAccountSubmit {

        private String rechargeAccount;     //注意为string  非数字型
        private String rechargeGoodCode;
        private int submitFuluProduct;

        public String getRechargeAccount() {
            return rechargeAccount;
        }

        public void setRechargeAccount(String rechargeAccount) {
            this.rechargeAccount = rechargeAccount;
        }

        public String getRechargeGoodCode() {
            return rechargeGoodCode;
        }

        public void setRechargeGoodCode(String rechargeGoodCode) {
            this.rechargeGoodCode = rechargeGoodCode;
        }

        public int getSubmitFuluProduct() {
            return submitFuluProduct;
        }

        public void setSubmitFuluProduct(int submitFuluProduct) {
            this.submitFuluProduct = submitFuluProduct;
        }
    }
}
