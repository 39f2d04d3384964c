/*
 * Bottom bar of the settlement page: it shows the amount to pay and the amount saved, an optional
 * city subsidy tip, and the submit button, and it drives order submission. refreshChildView must
 * run before a submit, because it stores the order info, the checkout type and the first SKU's
 * pickup data that the checks and dialogs read. The shared Params come from the callback given to
 * setCallBack. A tap on submit runs checkParams, which may stop at a toast or dialog, or may save
 * a default invoice and resume. Once the checks pass, the presenter submits and replies through
 * submitOrderSuc or showError. A good order then leaves for an order page or fetches cashier info,
 * whose listener callbacks open the cashier or an order page and finish the activity.
 */
package com.lenovo.club.app.page.mall.settlement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.core.mall.MallSubmitOrderV3Contract;
import com.lenovo.club.app.core.mall.impl.MallSubmitOrderV3PresenterImpl;
import com.lenovo.club.app.core.util.GsonTools;
import com.lenovo.club.app.core.util.RexUtils;
import com.lenovo.club.app.databinding.LayoutModuleSubmitBinding;
import com.lenovo.club.app.page.mall.cashier.GoCashierHelper;
import com.lenovo.club.app.page.mall.order.dialog.ErrLayerDialog;
import com.lenovo.club.app.page.mall.order.dialog.OrderCommonDialog;
import com.lenovo.club.app.page.mall.settlement.dialog.DialogGoOrderList;
import com.lenovo.club.app.page.mall.settlement.dialog.GuoBuDetailDialog;
import com.lenovo.club.app.page.mall.settlement.dialog.SettlementPickUpDialog;
import com.lenovo.club.app.page.mall.settlement.goods.DeliverTypeTemp;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallSettlementSaveInvoiceService;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.service.utils.NetErrorInfoHelper;
import com.lenovo.club.app.util.MallOrderPageDispatcher;
import com.lenovo.club.app.util.PageTrackingClickHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.MyDialog;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.mall.beans.SaveSettlementInvoiceResult;
import com.lenovo.club.mall.beans.cart.Attributes;
import com.lenovo.club.mall.beans.cart.NewGoodsSettlement;
import com.lenovo.club.mall.beans.cart.NewSortedItemSettlement;
import com.lenovo.club.mall.beans.cart.NewVendorsSettlement;
import com.lenovo.club.mall.beans.cart.OmoStockInfo;
import com.lenovo.club.mall.beans.cashier.CashierInfoResult;
import com.lenovo.club.mall.beans.settlement.BottomPrice;
import com.lenovo.club.mall.beans.settlement.BottomPriceInfo;
import com.lenovo.club.mall.beans.settlement.CitySubsidyTip;
import com.lenovo.club.mall.beans.settlement.DeliverGoodsType;
import com.lenovo.club.mall.beans.settlement.NewOrderInfo;
import com.lenovo.club.mall.beans.settlement.NewSettlementOrder;
import com.lenovo.club.mall.beans.settlement.SubmitOrder;
import com.lenovo.club.mall.beans.settlement.SubmitOrderWrapper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * The view acts both as the view of the submit-order presenter and as the cashier-info listener,
 * so the replies to the requests it starts come back to it. A default-invoice save is already sent
 * while the view is being built.
 */
public class SettlementSubmitNewModule extends RelativeLayout implements SettlementViewInterface, View.OnClickListener, MallSubmitOrderV3Contract.View, GoCashierHelper.CashInfoListener {
    private static final String TAG = "SettlementSubmitModule";
    /**
     * Inflated with this layout as parent and attached at once, so every child view is reachable
     * right after initView.
     */
    private LayoutModuleSubmitBinding binding;
    private Context mContext;
    /**
     * Supplies the shared Params and takes saved order values and finish requests. It is set from
     * outside through setCallBack, so it is null until then.
     */
    private SettlementViewCallBack mCallback;
    private MallSubmitOrderV3PresenterImpl submitPresenter;
    /**
     * Cleared and refilled on every refreshChildView from the first vendor's first sorted item's
     * first SKU. It stays null when any level of that path is missing. Only the pickup dialog
     * builder reads it.
     */
    private NewGoodsSettlement mNewGoodsSettlement;
    private OmoStockInfo mOmoStockInfo;
    /**
     * Holds the checkout type from the last refresh. The value "presell" switches on the
     * final-payment phone checks in checkParams.
     */
    private String mCheckoutType;
    /**
     * Holds the last refreshed order info. The subsidy detail dialog and the VAT address check
     * read it.
     */
    private NewOrderInfo mOrderInfo;
    private OrderCommonDialog mDialog;
    /**
     * Kept in a field so the broadcast receiver can close the error layer when its action arrives.
     */
    private ErrLayerDialog mErrLayerDialog;

    /**
     * The personal head type 0 matches the invoiceheadType that the default-invoice save stores.
     * The digital type "0" matches the invoiceType it stores. The VAT type "2" is the value that
     * triggers the invoice address check.
     */
    public static final int INVOICE_HEAD_PERSONAL_TYPE = 0;
    public static final int INVOICE_HEAD_COMPANY_TYPE = 1;
    public static final String INVOICE_TYPE_DIGITAL = "0";
    public static final String INVOICE_TYPE_VAT = "2";

    public SettlementSubmitNewModule(Context context) {
        this(context, null);
    }

    public SettlementSubmitNewModule(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain down to this one, so every inflation path runs initView
     * exactly once.
     */
    public SettlementSubmitNewModule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Binds the submit button to onClick and attaches this view to a new presenter. It then saves
     * a default invoice without submitting afterwards. The reply is stored only if a callback is
     * set by then, and a failure shows no toast.
     */
    private void initView(Context context) {
        mContext = context;
        binding = LayoutModuleSubmitBinding.inflate(LayoutInflater.from(mContext), this, true);
        binding.tvSubmitOrderDetail.setOnClickListener(this);
        if (submitPresenter == null) {
            submitPresenter = new MallSubmitOrderV3PresenterImpl();
        }
        submitPresenter.attachView(this);//绑定View给P层
        requestDefaultInvoice(false);
    }

    /**
     * When isTail is true the button shows the final-payment wording; otherwise it shows the
     * normal submit wording.
     */
    public void setSubmitText(boolean isTail) {
        if (isTail) {
            binding.tvSubmitOrderDetail.setText(getResources().getString(R.string.settlement_submit_order_tail_detail));
        } else {
            binding.tvSubmitOrderDetail.setText(getResources().getString(R.string.settlement_submit_order_detail));
        }
    }

    /**
     * Called with each new settlement result. It stores the order info and checkout type, and it
     * pushes checkoutType into the callback's order values so later Params reads see it. The tail
     * wording is chosen when the params are not clickable. It renders both amounts as HTML, then
     * rebuilds the pickup data.
     */
    @Override
    public void refreshChildView(NewSettlementOrder newSettlementOrder, int actionId) {
        mOrderInfo = newSettlementOrder.getOrderInfo();
        BottomPrice bottomPrice = newSettlementOrder.getOrderInfo().getAttachment().getBottomPrice();
        BottomPriceInfo actuallyPay = bottomPrice.getActuallyPay();//实付款
        BottomPriceInfo savePrice = bottomPrice.getSavePrice();//节省的钱
        String savePriceStr = savePrice.getCurrencySymbol() + savePrice.getShowAmount();
        mCheckoutType = newSettlementOrder.getOrderInfo().getCheckoutType();
        mCallback.saveOrderInfo("checkoutType", mCheckoutType);
        //参数不可点击时按钮为尾款文案，否则为提交订单
        setSubmitText(!mCallback.getParams().getClickable());
        //实付款展示拼接，有乐豆就多一个+乐豆
        String actuallyPayAmount = genDisplayPrice(actuallyPay);
        // Both format strings take the server label first and the built amount second.
        // Html.fromHtml then renders any markup that the resource holds.
        String actuallyPayDisplayStr = String.format(mContext.getString(R.string.settlement_actually_pay_amount_str), actuallyPay.getDesc(), actuallyPayAmount);
        binding.tvActuallyPayAmount.setText(Html.fromHtml(actuallyPayDisplayStr));
        String saveAmountDisplayStr = String.format(mContext.getString(R.string.settlement_save_amount_str), savePrice.getDesc(), savePriceStr);
        binding.tvSaveAmount.setText(Html.fromHtml(saveAmountDisplayStr));
        //国补商品
        CitySubsidyTip citySubsidyTip = newSettlementOrder.getOrderInfo().getCitySubsidyTip();
        // The subsidy block shows only when the order carries a tip. Its amount line joins the
        // money mark and the discount, for example "¥" and "500" give "¥500". The detail button is
        // wired here, so it is clickable only once a tip has been shown.
        if (citySubsidyTip != null) {
            binding.clGuoBuNew.setVisibility(VISIBLE);
            binding.tvGuoBuNewHighlight.setText(citySubsidyTip.getHighLightText());
            binding.tvGuoBuNewContent1.setText(citySubsidyTip.getTipText());
            binding.tvGuoBuNewContent2.setText(citySubsidyTip.getMoneyMark() + citySubsidyTip.getSubsidyDiscountPrice());
            binding.tvGuoBuNewGotoDetail.setText(citySubsidyTip.getRightButtonText());
            binding.tvGuoBuNewGotoDetail.setOnClickListener(this);
        } else {
            binding.clGuoBuNew.setVisibility(GONE);
        }

        // Runs last, after the callback calls above, so the pickup fields always match this
        // refresh and never an earlier one.
        processOmoInfoIfNeeded(newSettlementOrder);
    }

    /**
     * 实付：实付款拼接 ￥5799.00+乐豆0
     */
    private String genDisplayPrice(BottomPriceInfo bottomPriceInfo) {
        // Joins symbol, currency symbol and amount, skipping empty parts, into the money part. For
        // example "", "¥" and "5799.00" give "¥5799.00".
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(bottomPriceInfo.getSymbol())) {
            sb.append(bottomPriceInfo.getSymbol());
        }
        if (!TextUtils.isEmpty(bottomPriceInfo.getCurrencySymbol())) {
            sb.append(bottomPriceInfo.getCurrencySymbol());
        }
        if (!TextUtils.isEmpty(bottomPriceInfo.getShowAmount())) {
            sb.append(bottomPriceInfo.getShowAmount());
        }
        String rmbStr = sb.toString();

        // The coin part is the display form of the virtual-coin amount followed by the type label,
        // and each part is skipped when it is empty.
        StringBuilder sb1 = new StringBuilder();
        if (!TextUtils.isEmpty(bottomPriceInfo.getShowVirtualCoin())) {
            sb1.append(StringUtils.getDisplayValue(bottomPriceInfo.getShowVirtualCoin()));
        }
        if (!TextUtils.isEmpty(bottomPriceInfo.getType())) {
            sb1.append(bottomPriceInfo.getType());
        }
        String lebeanStr = sb1.toString();
        // Chooses the output by which parts exist. With both parts it joins them with "+", so
        // "¥5799.00" and a coin part X give "¥5799.00+X". With only the coin part it returns X
        // alone. With neither part it returns "".
        String displayStr = rmbStr;
        if (!TextUtils.isEmpty(lebeanStr) && !TextUtils.isEmpty(rmbStr)) {
            displayStr += "+" + lebeanStr;
        } else if (!TextUtils.isEmpty(lebeanStr)) {
            displayStr = lebeanStr;
        } else if (TextUtils.isEmpty(rmbStr)) {
            displayStr = "";
        }
        return displayStr;
    }

    /**
     * Both fields are cleared first, so a refresh whose cart lacks vendors, items or SKUs leaves
     * no stale pickup data from an earlier order.
     */
    private void processOmoInfoIfNeeded(NewSettlementOrder newSettlementOrder) {
        mNewGoodsSettlement = null;
        mOmoStockInfo = null;
        if (newSettlementOrder == null || newSettlementOrder.getOrderInfo() == null
                || newSettlementOrder.getOrderInfo().getCheckOutCart() == null
                || newSettlementOrder.getOrderInfo().getCheckOutCart().getVendors() == null) {
            return;
        }
        List<NewVendorsSettlement> vendors = newSettlementOrder.getOrderInfo().getCheckOutCart().getVendors();
        if (vendors.isEmpty() || vendors.get(0) == null) {
            return;
        }
        List<NewSortedItemSettlement> sorted = vendors.get(0).getSorted();
        if (sorted == null || sorted.isEmpty() || sorted.get(0) == null) {
            return;
        }
        NewSortedItemSettlement newSortedItemSettlement = sorted.get(0);
        if (newSortedItemSettlement.getItem() == null || newSortedItemSettlement.getItem().getSkus() == null || newSortedItemSettlement.getItem().getSkus().isEmpty()) {
            return;
        }
        if (newSortedItemSettlement.getItem().getSkus().get(0) == null) {
            return;
        }
        // Only the first SKU of the first item of the first vendor is used. Its attributes, when
        // present, supply the store stock info shown in the pickup dialog.
        mNewGoodsSettlement = newSortedItemSettlement.getItem().getSkus().get(0);
        Attributes attributes = mNewGoodsSettlement.getAttributes();
        if (attributes != null) {
            mOmoStockInfo = attributes.getOmoStockInfo();
        }
    }

    @Override
    public void setCallBack(SettlementViewCallBack callBack) {
        mCallback = callBack;
    }

    /**
     * Every click is reported to the click tracker after the switch, including ids the switch does
     * not handle. The subsidy dialog casts the context to FragmentActivity to get its fragment
     * manager.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit_order_detail:
                toSubmitOrder();
                break;
            case R.id.tv_guo_bu_new_goto_detail:
                new GuoBuDetailDialog(mOrderInfo.getCitySubsidyTip()).show(((FragmentActivity) mContext).getSupportFragmentManager(), "GuoBuDetailDialog");
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * This is the single entry for submitting. The button, the pickup dialog's confirm, the
     * invoice save re-entry and the prepay dialog all call it, so every route runs the same
     * tracking and checks.
     */
    private void toSubmitOrder() {
        if (getContext() instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) getContext();
            PageTrackingClickHelper.getInstance().push(activity, 10003);
        }
        ClubMonitor.getMonitorInstance().eventAction("orderSubmit", EventType.Click, true);
        // Tracking is pushed before these guards, so a tap with no callback or params is still
        // recorded but submits nothing.
        if (mCallback == null) return;
        Params params = mCallback.getParams();
        if (params == null) return;

        // When omoType is 1, submission waits for the pickup dialog to be confirmed. If the
        // context is not a FragmentActivity, the dialog is not shown and nothing is submitted.
        if (1 == params.getInt("omoType")) {
            //omo商品需要唤起弹框
            SettlementPickUpDialog settlementPickUpDialog = getSettlementPickUpDialog(params);
            Context context = getContext();
            if (context instanceof FragmentActivity) {
                settlementPickUpDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "SettlementPickUpDialog");
            } else {
                Logger.debug(TAG, "context is not FragmentActivity");
            }
        } else if (checkParams(params)) {
            // The button is disabled before the request so a second tap cannot send a duplicate
            // order. submitOrderSuc and showError turn it back on.
            if (submitPresenter != null) {
                binding.tvSubmitOrderDetail.setEnabled(false);
                submitPresenter.submitOrder(params.getSubmitParams());
            }
        }
    }

    /**
     * Builds the pickup dialog from the stored store stock info, the consignee name and mobile in
     * Params, and the SKU's warehouse list. Any source that is absent leaves its fields unset.
     */
    private SettlementPickUpDialog getSettlementPickUpDialog(Params params) {
        SettlementPickUpDialog dialog = new SettlementPickUpDialog();
        Bundle bundle = new Bundle();
        SettlementPickUpDialog.PickUpInfo pickUpInfo = new SettlementPickUpDialog.PickUpInfo();
        if (mOmoStockInfo != null) {
            pickUpInfo.setStoreName(mOmoStockInfo.getStoreName());
            pickUpInfo.setStoreAddress(mOmoStockInfo.getStoreAddress());
            // The distance text is shown only for a positive distance. A null distance or a
            // distance of 0 gives "".
            pickUpInfo.setDistance((mOmoStockInfo.getDistance() != null && mOmoStockInfo.getDistance() > 0)
                    ? mOmoStockInfo.getDistanceText() : "");
            // The pickup period joins the opening and closing hours with a dash, for example
            // "09:00" and "21:00" give "09:00-21:00".
            pickUpInfo.setPickPeriod(mOmoStockInfo.getBusinessHoursBegin() + "-" + mOmoStockInfo.getBusinessHoursEnd());
            pickUpInfo.setPickTip0(mOmoStockInfo.getOmoArrivalTimeDesc());
        }
        if (mCallback != null && mCallback.getParams() != null) {
            pickUpInfo.setPersonName(mCallback.getParams().getString("omoConsigneeName"));
            pickUpInfo.setPersonPhone(mCallback.getParams().getString("omoConsigneeMobile"));
        }
        if (mNewGoodsSettlement != null) {
            List<DeliverGoodsType> canUseWareHouses = mNewGoodsSettlement.getCanUseWareHouses();
            if (canUseWareHouses != null && !canUseWareHouses.isEmpty()) {
                // Only the first warehouse entry whose type is "7" supplies the pickup time, and
                // later matches are ignored. If no entry matches, the time is left unset.
                for (int i = 0; i < canUseWareHouses.size(); i++) {
                    DeliverGoodsType deliverGoodsType = canUseWareHouses.get(i);
                    if (deliverGoodsType != null && TextUtils.equals(deliverGoodsType.getType(), "7")) {
                        pickUpInfo.setPickTime(deliverGoodsType.getArrivalTime());
                        break;
                    }
                }
            }
        }
        bundle.putParcelable("data_key", pickUpInfo);
        dialog.setArguments(bundle);
        // The confirm callback repeats the check-and-submit step but does not go back through
        // toSubmitOrder, so confirming cannot reopen this dialog. It keeps the Params captured
        // when the dialog was built.
        dialog.setCallBack(() -> {
            if (checkParams(params)) {
                if (submitPresenter != null) {
                    binding.tvSubmitOrderDetail.setEnabled(false);
                    submitPresenter.submitOrder(params.getSubmitParams());
                }
            }
        });
        return dialog;
    }

    /**
     * Runs the checks in a fixed order and returns false at the first one that fails, after
     * showing its toast or dialog. The terms check runs for every buy type. Buy type "6" skips all
     * the rest and returns true.
     */
    private boolean checkParams(Params params) {
        // 乐想条款， 如果乐想条款没勾选， 提示未同意乐想条款
        boolean lenovoTerms = params.getBoolean("lenovoTerms");
        boolean prePay = params.getBoolean("prePay");
        String consigneeId = params.getString("consigneeId");
        String spConsigneeId = params.getString("spConsigneeId");
        String invoiceType = params.getString("invoiceType");
        String payType = params.getUsablePayTypes("paytype").getType();
        // Both fields are trimmed before use, so a value made only of spaces counts as empty in
        // the presell and manager-code checks below.
        String preSaleMobile = params.getString("preSaleMobile").trim();
        String cmanagercode = params.getString("cmanagercode").trim();
        int presellWay = params.getInt("presellWay");
        String invoiceDeferredTime = params.getString("invoiceDeferredTime");//先开电票
        if (!lenovoTerms) {
            AppContext.showToast(getContext().getString(R.string.settlement_missing_no_agree_terms));
            return false;
        }

        if (!"6".equals(params.getString("buyType"))) {
            // 没选地址或配送， 提示选择
            if (StringUtils.isEmpty(params.getString("goods_type"))) {
                if (TextUtils.isEmpty(consigneeId)) {
                    showAddAddressDialog(mContext.getString(R.string.settlement_missing_choose_address), "SH");
                    return false;
                }
                // The cached item settings are parsed as JSON into delivery entries. A parse that
                // yields null counts as a delivery error. Each entry must name a delivery type and
                // must not be marked invalid.
                List<DeliverTypeTemp> list = GsonTools.changeGsonToList(params.getString("itemSettingStrCache"), DeliverTypeTemp[].class);
                if (list == null) {
                    AppContext.showToast(getContext().getString(R.string.settlement_error_deliver));
                    return false;
                }
                for (DeliverTypeTemp deliverTypeTemp : list) {
                    if (StringUtils.isEmpty(deliverTypeTemp.getDeliverGoodsType())) {
                        AppContext.showToast(getContext().getString(R.string.settlement_error_deliver));
                        return false;
                    }
                    if(deliverTypeTemp.isInvalidDeliverType()) {
                        AppContext.showToast(getContext().getString(R.string.settlement_shipping_select_time_warning));
                        return false;
                    }
                }
            }
            // Defaults to 0 when the order info or its discount view is missing, so the VAT
            // address check then never fires.
            int showInvoiceAddress = 0;
            if (mOrderInfo != null && mOrderInfo.getDiscountsViewInfo() != null) {
                showInvoiceAddress = mOrderInfo.getDiscountsViewInfo().getShowInvoiceAddress();
            }
            // 没选增票收货地址， 提示选购增票收货地址
            if (TextUtils.equals(invoiceType, INVOICE_TYPE_VAT) && TextUtils.isEmpty(spConsigneeId)
                    && showInvoiceAddress == 1 && TextUtils.isEmpty(invoiceDeferredTime)) {
                showAddAddressDialog(mContext.getString(R.string.settlement_missing_choose_vat_address), "SP");
                return false;
            }

            // 没有选支付方式， 提示选择支付方式
            if (StringUtils.isEmpty(params.getString("goods_type")) && TextUtils.isEmpty(payType)) {
                AppContext.showToast(getContext().getString(R.string.settlement_missing_choose_paytype));
                return false;
            }

            //客户经理码含中文时提示填写有误
            if (!TextUtils.isEmpty(cmanagercode) && StringUtils.haveChinese(cmanagercode)) {
                AppContext.showToast(getContext().getString(R.string.settlement_cmanagecode_invalide));
                return false;
            }

            //预售
            if (TextUtils.equals(mCheckoutType, "presell")) {
                //自定义尾款方式:手机号
                if (presellWay == 2) {
                    // These checks apply only when the checkout type is "presell" and presellWay
                    // is 2. The mobile must be non-empty, must pass the mobile format check, and
                    // the prepay agreement must be ticked, in that order.
                    if (TextUtils.isEmpty(preSaleMobile)) {
                        AppContext.showToast(mContext.getString(R.string.settlement_missing_finalpay_phoneno));
                        return false;
                    }
                    if (!RexUtils.isMobile(preSaleMobile)) {
                        AppContext.showToast(mContext.getString(R.string.settlement_error_finalpay_phoneno));
                        return false;
                    }

                    // This dialog's agree button ticks the prepay box and calls toSubmitOrder
                    // again, so the checks rerun from the start.
                    if (!prePay) {
                        showAgreeToPayDialog();
                        return false;
                    }
                }
            }

            // Outside the "dongde" checkout, an order needs either an invoice id or an invoice
            // deferred time. Without both, a default invoice is saved and this check returns
            // false, and submission resumes only when the save succeeds.
            if (!TextUtils.equals(params.getString("checkoutType"), "dongde")) {
                String invoiceId = params.getString("invoiceId");
                if (TextUtils.isEmpty(invoiceId) && TextUtils.isEmpty(invoiceDeferredTime)) {
                    requestDefaultInvoice(true);
                    return false;
                }
            }
        }

        return true;
    }

    // 保存默认发票信息，submitOrder为true时保存后继续提交订单
    private void requestDefaultInvoice(boolean submitOrder) {
        // Requests a saved invoice whose head name is the default resource text. On a reply with
        // data it stores the invoice id, head content, personal head type 0 and invoice type "0"
        // through the callback.
        MallSettlementSaveInvoiceService saveInvoiceService = new MallSettlementSaveInvoiceService();
        saveInvoiceService.buildRequestParams(
                "0",
                "1",
                "",
                mContext.getString(R.string.settlement_invoice_headname_default))
                .executRequest(new ActionCallbackListner<SaveSettlementInvoiceResult>() {
                    @Override
                    public void onSuccess(SaveSettlementInvoiceResult saveSettlementInvoiceResult, int actionId) {
                        if (mCallback != null) {
                            if (saveSettlementInvoiceResult != null && saveSettlementInvoiceResult.getData() != null) {
                                mCallback.saveOrderInfo("invoiceId", String.valueOf(saveSettlementInvoiceResult.getData().getId()));
                                mCallback.saveOrderInfo("invoiceheadcontent", saveSettlementInvoiceResult.getData().getCustomername());
                                mCallback.saveOrderInfo("invoiceheadType", 0);
                                mCallback.saveOrderInfo("invoiceType", "0");
                            }
                        }
                        // This re-entry re-runs every check. It runs only when the result
                        // carries data, so that an invoiceId can be stored above.
                        if (submitOrder && saveSettlementInvoiceResult != null && saveSettlementInvoiceResult.getData() != null) {
                            toSubmitOrder();
                        }
                    }

                    @Override
                    public void onFailure(ClubError clubError) {
                        // The failure toast appears only for a save that is part of a submit. The
                        // save started from initView fails silently.
                        if (submitOrder) {
                            AppContext.showToast(clubError.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Listens for a single local action, and on it closes the error-layer dialog if it is showing.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if ("com.lenovo.club.action.INTENT_ACTION_NATIONAL_AUTH_SUCCESS".equals(action)) {
                if (mErrLayerDialog != null && mErrLayerDialog.isShowing()) {
                    mErrLayerDialog.dismiss();
                }
            }
        }
    };

    /**
     * Registration is paired with unregistration in onDetachedFromWindow, so the receiver is live
     * only while the view is attached.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lenovo.club.action.INTENT_ACTION_NATIONAL_AUTH_SUCCESS");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver, filter);
    }

    /**
     * Besides the receiver, this detaches the presenter and clears the cashier helper's listener,
     * so late replies no longer reach this view. The presenter is attached only in initView.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
        if (submitPresenter != null) {
            submitPresenter.detachView();
        }
        GoCashierHelper.getInstance().removeListener();//移除监听器
    }

    /**
     * Called by the presenter with the submit reply. The button is re-enabled first on every path.
     * Failure codes "40051" and "80011" get their own dialogs, then an error layer, and otherwise
     * a toast. A good reply is routed by the flags on the returned order.
     */
    @Override
    public void submitOrderSuc(SubmitOrderWrapper submitOrderWrapper) {
        binding.tvSubmitOrderDetail.setEnabled(true);
        if (!submitOrderWrapper.isSuccess()) {
            hideWaitDailog();
            //需要去认证时弹窗
            if ("40051".equals(submitOrderWrapper.getResultCode())) {
                // The dialog opens only when the URL is non-empty and starts with "http".
                // Otherwise the result message is shown as a toast.
                if (!TextUtils.isEmpty(submitOrderWrapper.getUrl()) && submitOrderWrapper.getUrl().startsWith("http")) {
                    mDialog = new OrderCommonDialog.Builder(getContext())
                            .setLeftTvVisibility(View.GONE)
                            .addRightText(getContext().getResources().getString(R.string.do_auth_tv))
                            .addMsgText(submitOrderWrapper.getResultMsg())
                            .create();
                    // The single button opens the URL in the mall web page and then finishes the
                    // settlement activity.
                    mDialog.setOnRightClickListener(new OrderCommonDialog.OnRightClickListener() {
                        @Override
                        public void onRightClick() {
                            UIHelper.openMallWeb(getContext(), submitOrderWrapper.getUrl());
                            mDialog.dismiss();
                            if (mCallback != null) {
                                mCallback.finishActivity();
                            }
                        }
                    });
                    mDialog.setCancelable(false);
                    mDialog.show();
                } else {
                    AppContext.showToast(SettlementSubmitNewModule.this, submitOrderWrapper.getResultMsg());
                }
            } else if ("80011".equals(submitOrderWrapper.getResultCode())) {
                //去认证
                OrderCommonDialog mDialog = new OrderCommonDialog.Builder(getContext())
                        .addLeftText(getContext().getResources().getString(R.string.no_association_tv))
                        .addRightText(getContext().getResources().getString(R.string.do_association_tv))
                        .addMsgText(submitOrderWrapper.getResultMsg())
                        .create();
                // The right button closes the dialog and opens the phone verification page. The
                // left button only closes the dialog.
                mDialog.setOnRightClickListener(new OrderCommonDialog.OnRightClickListener() {
                    @Override
                    public void onRightClick() {
                        mDialog.dismiss();
                        UIHelper.showSimpleBack(getContext(), SimpleBackPage.USER_VERIFY_PHONE);
                    }
                });
                mDialog.setOnLeftClickListener(new OrderCommonDialog.OnLeftClickListener() {
                    @Override
                    public void onLeftClick() {
                        mDialog.dismiss();
                    }
                });
                mDialog.setCancelable(false);
                mDialog.show();
                //errlayer
            } else if (submitOrderWrapper.getSubmitOrder() != null && submitOrderWrapper.getSubmitOrder().getErrLayer() != null) {
                //边框展示规则：1.同时存在topTitle和content，全边框展开展示 2.topTitle不为空，全边框仅展示topTitle 3.topTitle为空，全边框仅展示content 4.同时为空不展示
                int titlePresentation = 0;//两个参数是否只有一个存在
                // For example, with only a top title "A", titlePresentation is 1: the title is "A"
                // at size 16 and the message is hidden. With both a title and content,
                // titlePresentation is 0: the title shows at size 14 and the content shows below
                // it. With neither, the title is "" and the message is hidden.
                boolean topTitleExist = !StringUtils.isEmpty(submitOrderWrapper.getSubmitOrder().getErrLayer().getTopTitle());
                boolean contentExist = !StringUtils.isEmpty(submitOrderWrapper.getSubmitOrder().getErrLayer().getContent());
                if ((topTitleExist && !contentExist) || (!topTitleExist && contentExist)) {
                    titlePresentation = 1;
                }
                String leftTitle = topTitleExist ? submitOrderWrapper.getSubmitOrder().getErrLayer().getTopTitle() : contentExist ? submitOrderWrapper.getSubmitOrder().getErrLayer().getContent() : "";
                mErrLayerDialog = new ErrLayerDialog.Builder(mContext)
                        .setMainTitleTextTypeface(Typeface.BOLD)//设置新头布局限制字体样式为粗体
                        .setTitleTextSize(titlePresentation != 0 ? 16 : 14)//设置头字体大小
                        .addTitleText(leftTitle)//顶头展示内容
                        .setMsgTvVisibility(titlePresentation != 0 ? View.GONE : contentExist ? View.VISIBLE : View.GONE)
                        .addMsgText(titlePresentation != 0 ? "" : contentExist ? submitOrderWrapper.getSubmitOrder().getErrLayer().getContent() : "")
                        .setErrLayerButtons(submitOrderWrapper.getSubmitOrder().getErrLayer().getErrLayerButtons())
                        .create();
                // The error layer can be cancelled by the user, and it is also closed by the
                // broadcast receiver.
                mErrLayerDialog.setCancelable(true);
                mErrLayerDialog.show();
            } else {
                AppContext.showToast(SettlementSubmitNewModule.this, submitOrderWrapper.getResultMsg());
            }
            return;
        }
        // On success, a null order ends here without hiding the wait loading. The checks below run
        // in order, and each of the first two returns early.
        SubmitOrder submitOrder = submitOrderWrapper.getSubmitOrder();
        if (submitOrder == null) {
            return;
        }

        // A corporate payment order skips the cashier, opens the order list and finishes the page.
        if (submitOrder.isCorporatePaymentJump()) {
            UIHelper.showSimpleTop(mContext, SimpleBackPage.MY_ORDER);
            if (mCallback != null) {
                mCallback.finishActivity();
            }
            return;
        }
        // A multi-product subsidy order opens the unpaid order list keyed by the main order
        // number, and the page is then finished.
        if (submitOrder.isMutiProductCitySubsidyOrder()) {
            hideWaitDailog();
            Bundle bundle = new Bundle();
            bundle.putString("KEY_ORDER_MAIN_CODE", String.valueOf(submitOrder.getOrderNumber()));
            UIHelper.showSimpleBack(mContext, SimpleBackPage.UNPAY_ORDER_LIST_FRAGMENT, bundle);
            if (mCallback != null) {
                mCallback.finishActivity();
            }
            return;
        }
        // Orders that jump elsewhere push a pay click event with the order number, then open the
        // payment-complete page.
        if (submitOrder.isJumpOther()) {
            hideWaitDailog();
            EventInfo eventInfo = EventCompat.creatPayEventInfo(String.valueOf(submitOrder.getOrderNumber()));
            new ClickEvent(eventInfo).pushEvent();
            UIHelper.showSimpleBack(mContext, SimpleBackPage.PAYMENT_COMPLETE);
            if (mCallback != null) {
                mCallback.finishActivity();
            }
        } else {
            // The listener is set before the request so the cashier reply reaches onSuccess,
            // onFailure or onError here. The request passes the order number, the tailFlag, extend
            // and monitorCode params and the fixed source "native_settlement".
            NetErrorInfoHelper.getInstance().start();
            NetErrorInfoHelper.getInstance().setPageName("SettlementSubmitNewModule（原生结算页提交订单）");
            GoCashierHelper.getInstance().setListener(this);//设置监听器
            GoCashierHelper.getInstance().getCashierInfo(String.valueOf(submitOrder.getOrderNumber()), mCallback.getParams().getString("tailFlag"), mCallback.getParams().getString("extend"), "native_settlement", mCallback.getParams().getString("monitorCode"));
        }
    }

    /**
     * Both loading hooks forward to the callback and do nothing when no callback is set.
     */
    @Override
    public void showWaitDailog() {
        if (mCallback != null) {
            mCallback.showWaitLoading();
        }
    }

    @Override
    public void hideWaitDailog() {
        if (mCallback != null) {
            mCallback.hideWaitLoading();
        }
    }

    /**
     * Called by the presenter when a submit fails. It re-enables the button, then chooses a
     * reaction by error code, and falls back to a centered toast of the error message.
     */
    @Override
    public void showError(ClubError clubError, int actionId) {
        binding.tvSubmitOrderDetail.setEnabled(true);
        if (TextUtils.equals(clubError.getErrorCode(), "23382")) {
            showOutOfStockDialog(clubError.getErrorMessage());
            return;
        }
        // Code "23383" schedules the page to finish after 2000 ms. There is no return here, so the
        // toast at the end also shows.
        if (TextUtils.equals(clubError.getErrorCode(), "23383")) {
            //延迟关闭结算页
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mCallback != null) {
                        mCallback.finishActivity();
                    }
                }
            }, 2000);
        }
        // Code "84" offers a dialog whose confirm finishes the page and opens the order list,
        // while cancel does nothing. The dialog is shown only for a FragmentActivity context, but
        // the method returns in either case.
        if (TextUtils.equals(clubError.getErrorCode(), "84")) {
            DialogGoOrderList dialogInfoToOrder = new DialogGoOrderList();
            Bundle bundle = new Bundle();
            bundle.putString("KEY_CONTENT", clubError.getErrorMessage());
            dialogInfoToOrder.setArguments(bundle);
            dialogInfoToOrder.setCancelListener(new DialogGoOrderList.CancelListener() {
                @Override
                public void onConfirm(DialogInterface dialogInterface) {
                    if (mCallback != null) {
                        mCallback.finishActivity();
                        UIHelper.showSimpleBack(mContext, SimpleBackPage.MY_ORDER);
                    }
                }

                @Override
                public void onCancel(DialogInterface dialogInterface) {

                }
            });
            Context context = getContext();
            if (context instanceof FragmentActivity) {
                dialogInfoToOrder.show(((FragmentActivity) context).getSupportFragmentManager(), "DialogGoOrderList");
            }
            return;
        }
        AppContext.showToast(clubError.getErrorMessage(), Gravity.CENTER);//居中
    }

    /**
     * The error message is read as JSON for "name" and "imgUrlWithProtocol". If parsing fails,
     * both stay "", so no image is loaded and the name is blank.
     */
    private void showOutOfStockDialog(String errorMsg) {
        String productUrl = "";
        String productName = "";
        try {
            JsonWrapper jsonWrapper = new JsonWrapper(errorMsg);
            productName = jsonWrapper.getString("name");
            productUrl = jsonWrapper.getString("imgUrlWithProtocol");
        } catch (MatrixException e) {
            e.printStackTrace();
        }

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_out_of_stock, null);
        // The dialog is as wide as the screen minus the space_64 dimension.
        int width = (int) (TDevice.getScreenWidth(mContext) - mContext.getResources().getDimensionPixelOffset(R.dimen.space_64));
        final MyDialog dialog = new MyDialog(getContext(), width, 0, view, R.style.my_dialog);
        dialog.setCancelable(true);
        TextView tvSettlementCustomdialogLeft = (TextView) dialog.findViewById(R.id.tv_settlement_customdialog_left);
        ImageView ivPicOutOfStock = (ImageView) dialog.findViewById(R.id.iv_pic_out_of_stock);
        TextView tvNameOutOfStock = (TextView) dialog.findViewById(R.id.tv_name_out_of_stock);
        if (!TextUtils.isEmpty(productUrl)) {
            ImageLoaderUtils.displayLocalImage(productUrl, ivPicOutOfStock, R.drawable.color_img_default);
        }
        tvNameOutOfStock.setText(productName);
        final TextView tvSettlementCustomdialogRight = (TextView) dialog.findViewById(R.id.tv_settlement_customdialog_right);
        tvSettlementCustomdialogLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The right button finishes the settlement page. The left button only closes the dialog.
        tvSettlementCustomdialogRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.finishActivity();
                }
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog.show();
    }

    /**
     * The type, "SH" for the delivery address or "SP" for the VAT invoice address, is passed to
     * the address edit page together with key 0.
     */
    private void showAddAddressDialog(String msg, String type) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.settlement_customdialog_layout, null);
        final MyDialog dialog = new MyDialog(getContext(), mContext.getResources().getDimensionPixelOffset(R.dimen.space_270), 0, view, R.style.my_dialog);
        dialog.setCancelable(true);
        TextView tvMsg = (TextView) dialog.findViewById(R.id.tv_settlement_customdialog_msg);
        tvMsg.setText(msg);
        View tvSettlementCustomdialogLeft = dialog.findViewById(R.id.tv_settlement_customdialog_left);
        View tvSettlementCustomdialogRight = dialog.findViewById(R.id.tv_settlement_customdialog_right);
        ((TextView) tvSettlementCustomdialogLeft).setText(R.string.tv_cancel);
        ((TextView) tvSettlementCustomdialogRight).setText(R.string.settlement_to_add_address);
        tvSettlementCustomdialogRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("key", 0);
                bundle.putString("type", type);
                UIHelper.showSimpleBack(getContext(), SimpleBackPage.ADDRESS_SETTING_EDIT_PAGE, bundle);//跳转增加收货地址
                dialog.dismiss();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvSettlementCustomdialogLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog.show();
    }

    /**
     * Asks the user to accept prepayment. The left button only closes the dialog.
     */
    private void showAgreeToPayDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.settlement_customdialog_layout, null);
        final MyDialog dialog = new MyDialog(getContext(), mContext.getResources().getDimensionPixelOffset(R.dimen.space_270), 0, view, R.style.my_dialog);
        dialog.setCancelable(true);
        TextView tvMsg = (TextView) dialog.findViewById(R.id.tv_settlement_customdialog_msg);
        tvMsg.setText(R.string.settlement_agree_to_prepay_tip);
        tvMsg.setTextColor(getContext().getResources().getColor(R.color.black));
        tvMsg.setTypeface(Typeface.DEFAULT_BOLD);
        View tvSettlementCustomdialogLeft = dialog.findViewById(R.id.tv_settlement_customdialog_left);
        View tvSettlementCustomdialogRight = dialog.findViewById(R.id.tv_settlement_customdialog_right);
        ((TextView) tvSettlementCustomdialogRight).setText(R.string.settlement_agree_to_prepay);
        ((TextView) tvSettlementCustomdialogLeft).setText(R.string.settlement_page_back_right_tv);
        tvSettlementCustomdialogLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvSettlementCustomdialogRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    Params params = mCallback.getParams();
                    View prePayView = params.getView("prePayView");
                    // The prepay flag is set only when the stored prepayView is a CheckBox.
                    // Otherwise the rerun of toSubmitOrder stops at this same prompt again.
                    if (prePayView instanceof CheckBox) {
                        ((CheckBox) prePayView).setChecked(true);
                        params.put("prePay", true);
                    }
                    toSubmitOrder();
                }
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog.show();
    }

    /**
     * 收银台信息获取成功回调
     */
    @Override
    public void onSuccess(String orderNumber, String orderCreateTime, String priceType, CashierInfoResult obj, String deliverType) {
        // Called by the cashier helper once the order exists. It shows any tips as a toast, opens
        // the cashier with the order details and monitorCode, then finishes the settlement page.
        hideWaitDailog();
        if (!TextUtils.isEmpty(obj.tips)) {//给用户一个toast的提示
            Toast.makeText(mContext, obj.tips, Toast.LENGTH_SHORT).show();
        }
        UIHelper.openCashier(mContext, orderNumber, orderCreateTime, priceType, deliverType, obj, mCallback.getParams().getString("monitorCode"));//打开收银台
        if (mCallback != null) {
            mCallback.finishActivity();//finish结算页
        }
    }

    /**
     * 收银台信息获取失败回调
     */
    @Override
    public void onFailure(String errorMsg, String orderNumber, String errorCode) {
        // The order was created but cashier info could not be loaded. The dispatcher decides
        // whether to open the native order list or a web URL, and the page finishes either way.
        hideWaitDailog();
        AppContext.showToast(errorMsg);
        new MallOrderPageDispatcher().statusListener(new MallOrderPageDispatcher.Callback() {
            @Override
            public void onStatus(boolean isMyOrder, String url) {
                if (isMyOrder) {
                    UIHelper.showSimpleBack(getContext(), SimpleBackPage.MY_ORDER);
                } else {
                    UIHelper.openMallWeb(getContext(), url);
                }
                if (mCallback != null) {
                    mCallback.finishActivity();//finish结算页
                }
            }
        });
    }

    /**
     * 收银台信息请求出错回调
     */
    @Override
    public void onError(ClubError clubError, String orderNumber) {
        // Handles request errors the same way as onFailure: it shows a toast, routes through the
        // dispatcher to the order list or a web page, and finishes the settlement page.
        hideWaitDailog();//隐藏加载效果
        AppContext.showToast(clubError.getErrorMessage());
        //跳转订单页面
        new MallOrderPageDispatcher().statusListener(new MallOrderPageDispatcher.Callback() {
            @Override
            public void onStatus(boolean isMyOrder, String url) {
                if (isMyOrder) {
                    UIHelper.showSimpleBack(getContext(), SimpleBackPage.MY_ORDER);
                } else {
                    UIHelper.openMallWeb(getContext(), url);
                }
                if (mCallback != null) {
                    mCallback.finishActivity();//finish结算页
                }
            }
        });
    }

    @Override
    public void onError(String orderNumber, String errorMsg) {

    }
}
