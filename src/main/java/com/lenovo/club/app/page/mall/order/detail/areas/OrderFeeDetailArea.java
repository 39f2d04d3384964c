/*
 * Fills the order's fee breakdown. It shows the products total, the presale stages for add type
 * "2", a list of other fee rows rebuilt on every update, the amount to pay, and a cancel link.
 * updateData stores the order and model in fields before calling setPresellInfo, initOtherFees and
 * canCancelOrder, because those helpers and showDepositValue read the fields rather than
 * parameters. The model's desc supplies the pay title, the pay amount, the presale stages and the
 * highlight state.
 */
package com.lenovo.club.app.page.mall.order.detail.areas;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mall.order.detail.OrderUtil;
import com.lenovo.club.app.page.mall.order.detail.model.OrderModel;
import com.lenovo.club.app.page.mall.order.detail.widgets.FeeItemView;
import com.lenovo.club.app.page.mall.order.detail.widgets.PreSellFeeItem;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.mall.beans.order.MallOrder;
import com.lenovo.club.mall.beans.order.OrderBtn;
import com.lenovo.club.mall.beans.order.OrderDetail;
import com.lenovo.club.mall.beans.order.OrderMoney;
import com.lenovo.club.mall.beans.order.PreferredPayment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * description： 订单金额费用明细结构画面 <br>
 */
public class OrderFeeDetailArea extends OrderArea {

    private static final String TAG = "OrderFeeDetailArea";

    private PreSellFeeItem mPresellFeeView;
    private FeeItemView mProductsTotalView;
    private LinearLayout mOtherFeeDetailsLl;

    private TextView mShouldPayTv;
    private TextView mShouldPayTitleTv;
    private LinearLayout mCancelOrderLl;
    private TextView cancelOrderTv;
    private MallOrder mOrder;
    private OrderModel mOrderModel;

    public OrderFeeDetailArea(Context context) {
        super(context);
    }

    public OrderFeeDetailArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderFeeDetailArea(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        mProductsTotalView = (FeeItemView) findViewById(R.id.fiv_product_fee_item);
        mPresellFeeView = (PreSellFeeItem) findViewById(R.id.psf_presell_item);
        mOtherFeeDetailsLl = (LinearLayout) findViewById(R.id.ll_other_fee_items);

        cancelOrderTv = (TextView) findViewById(R.id.tv_cancel_order);
        mShouldPayTv = (TextView) findViewById(R.id.tv_should_pay);
        mShouldPayTitleTv = (TextView) findViewById(R.id.tv_should_pay_title);
        mCancelOrderLl = (LinearLayout) findViewById(R.id.ll_order_cancel);
    }

    @Override
    public void updateData(OrderDetail orderDetail, OrderModel orderModel) {
        // The local final copy is captured by the cancel listener below, so a click uses the order
        // from the update that attached it.
        final MallOrder order = orderDetail.getT();
        this.mOrder = order;
        this.mOrderModel = orderModel;
        SpannableStringBuilder productTotalPrice;
        // The products-total text has three cases. When hideTail is set, a fixed string replaces
        // the price. When the virtual coin count is above 0, the cost amount is formatted together
        // with the coin type and count. Otherwise the cost amount is formatted as a plain price.
        if (orderModel.desc.hideTail){
            productTotalPrice = new SpannableStringBuilder(getContext().getString(R.string.order_detail_fee_tail_not_show));
        }else if (mOrder.getVirtualCoin() > 0) {
            productTotalPrice = OrderUtil.betterPriceVirtualCoin(mOrder.getCostItem().getAmount(), mOrder.getVirtualCoinTypeDesc(),
                    mOrder.getVirtualCoin(), getResources().getDimensionPixelOffset(R.dimen.space_12));
        } else {
            productTotalPrice = OrderUtil.betterPrice(mOrder.getCostItem().getAmount(),
                    getResources().getDimensionPixelOffset(R.dimen.space_12));
        }
        mProductsTotalView.setFeeItem(R.string.order_detail_order_fee_products_price, productTotalPrice);

        // Add type "2" shows the presale block, but setPresellInfo hides it again when highLight
        // is 0.
        if ("2".equals(mOrder.getOrderAddType())) {
            mPresellFeeView.setVisibility(View.VISIBLE);
            setPresellInfo();
        } else {
            mPresellFeeView.setVisibility(View.GONE);
        }
        initOtherFees();

        // The payable amount comes from the model's shouldPayAmount, not from the order's cost
        // item. It uses the same coin/plain formatting choice as the products total.
        mShouldPayTitleTv.setText(orderModel.desc.feeSummary);
        if (mOrder.getVirtualCoin() > 0) {
            mShouldPayTv.setText(OrderUtil.betterPriceVirtualCoin(orderModel.desc.shouldPayAmount, mOrder.getVirtualCoinTypeDesc(),
                    mOrder.getVirtualCoin(), getResources().getDimensionPixelOffset(R.dimen.space_12)));
        } else {
            mShouldPayTv.setText(OrderUtil.betterPrice(orderModel.desc.shouldPayAmount, getResources().getDimensionPixelOffset(R.dimen.space_12)));
        }
        // A fresh listener replaces any earlier one on each update.
        if (canCancelOrder()) {
            mCancelOrderLl.setVisibility(View.VISIBLE);
            cancelOrderTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //添加埋点
                    ClubMonitor.getMonitorInstance().eventAction("orderDetailCancel", EventType.COLLECTION, order.getOrderCode(), true);
                    // A locally built OrderBtn of type 16 sends the cancel through the shared
                    // click handler, the same route the order buttons take.
                    OrderBtn orderBtn = new OrderBtn();
                    orderBtn.setType(16);
                    mOrderClickHandler.onEvent(orderBtn, order, cancelOrderTv);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            mCancelOrderLl.setVisibility(View.GONE);
        }
    }

    /**
     * True only when the model status is 11 or 21 and the order also reports that cancel service
     * is allowed.
     */
    private boolean canCancelOrder() {
        return (mOrderModel.status == 11 || mOrderModel.status == 21)
                && mOrder.isCanCancelService();
    }

    private void initOtherFees() {
        // Rows are appended below, so clearing first keeps repeated updates from duplicating them.
        if (mOtherFeeDetailsLl.getChildCount() > 0) {
            mOtherFeeDetailsLl.removeAllViews();
        }
        // The freight row is always added. A null freight or a null or empty amount shows "0.00"
        // in the plus-format string.
        FeeItemView freightView = new FeeItemView(getContext());
        String freightMoney = "0.00";
        if (mOrder.getFreight() != null && mOrder.getFreight().getAmount() != null && !TextUtils.isEmpty(mOrder.getFreight().getAmount())) {
            freightMoney = mOrder.getFreight().getAmount();
        }
        freightView.setFeeItem(R.string.order_detail_order_fee_freight, String.format(getContext().getString(R.string.order_detail_fee_amount_plus), freightMoney));
        mOtherFeeDetailsLl.addView(freightView);

        // The voucher, new-user coupon, rule coupon and gift coupon rows are each added only when
        // their amount passes OrderUtil.notZeroStr. The rule and gift checks also guard against
        // null holder objects.
        if (OrderUtil.notZeroStr(mOrder.getVoucherTotalAmount())) {
            FeeItemView ticketView = new FeeItemView(getContext());
            ticketView.setFeeItem(getContext().getString(R.string.order_detail_order_fee_coupon_cash),
                    String.format(getContext().getString(R.string.order_detail_fee_amount_minus), mOrder.getVoucherTotalAmount()));
            mOtherFeeDetailsLl.addView(ticketView);
        }
        //新用户专项
        if (OrderUtil.notZeroStr(mOrder.getServiceOldForNewCashCouponDiscount())){
            FeeItemView mGiftCashCouponView = new FeeItemView(getContext());
            mGiftCashCouponView.setFeeItem(getContext().getString(R.string.settlement_new_cash_coupon), String.format(getContext().getString(R.string.order_detail_fee_amount_minus), mOrder.getServiceOldForNewCashCouponDiscount()));
            mOtherFeeDetailsLl.addView(mGiftCashCouponView);
        }
        //活动专项
        PreferredPayment preferredPayment = mOrder.getPreferredPayment();
        if (preferredPayment != null && preferredPayment.getRuleCashCoupon() != null && OrderUtil.notZeroStr(preferredPayment.getRuleCashCoupon().getAmount())) {
            FeeItemView mRuleCashCouponView = new FeeItemView(getContext());
            mRuleCashCouponView.setFeeItem(getContext().getString(R.string.settlement_rule_cash_coupon), String.format(getContext().getString(R.string.order_detail_fee_amount_minus), preferredPayment.getRuleCashCoupon().getAmount()));
            mOtherFeeDetailsLl.addView(mRuleCashCouponView);
        }

        if (mOrder.getGiftCashCoupon() != null && OrderUtil.notZeroStr(mOrder.getGiftCashCoupon().getAmount())) {
            FeeItemView giftView = new FeeItemView(getContext());
            giftView.setFeeItem(getContext().getString(R.string.order_detail_order_fee_consume_cash),
                    String.format(getContext().getString(R.string.order_detail_fee_amount_minus), mOrder.getGiftCashCoupon().getAmount()));
            mOtherFeeDetailsLl.addView(giftView);
        }

        // Unlike the coupon rows, the giveaway row is added whenever the total object exists, with
        // no check on its amount.
        if (mOrder.getGiveawayTotal() != null) {
            FeeItemView giveawayView = new FeeItemView(getContext());
            giveawayView.setFeeItem(R.string.order_detail_order_fee_reduce, String.format(getContext().getString(R.string.order_detail_fee_amount_minus), mOrder.getGiveawayTotal().getAmount()));
            mOtherFeeDetailsLl.addView(giveawayView);
        }
    }

    /**
     * preSellStage is read at keys 1 (first payment) and 2 (final payment), and each entry
     * supplies two strings at indexes 0 and 1. highLight 0 hides the block, 2 highlights the first
     * stage and 3 highlights the final stage. Any other non-zero value shows both stages without
     * highlighting, and hideTail is passed only to the final stage.
     */
    private void setPresellInfo() {
        SparseArray<String[]> preSellStage = mOrderModel.desc.preSellStage;
        int highLight = mOrderModel.desc.highLight;
        if (highLight != 0) {
            mPresellFeeView.setVisibility(View.VISIBLE);

            mPresellFeeView.setFirstPay(preSellStage.get(1)[0],
                    preSellStage.get(1)[1], highLight == 2);
            mPresellFeeView.setLastPay(preSellStage.get(2)[0],
                    preSellStage.get(2)[1], highLight == 3, mOrderModel.desc.hideTail);
            showDepositValue();
        } else {
            mPresellFeeView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_order_detail_fee_items;
    }

    /**
     * Nothing changes when there is no presell deduction. Otherwise both amounts are parsed as
     * doubles, and the first-stage reduction is shown only when the deduction is strictly greater
     * than the deposit. Example: deduction "150.00" against deposit "100.00" shows 150.00,
     * highlighted when highLight is 2, while an equal amount hides the description. A parse
     * failure also hides it and logs the message under TAG.
     */
    private void showDepositValue() {
        final OrderMoney presellDeduction = mOrder.getPresellDeduction();
        if (presellDeduction != null) {
            String deduction = presellDeduction.getAmount();
            String depositAmount = mOrder.getPresell().getDepositAmount();
            try {
                if (Double.parseDouble(deduction) > Double.parseDouble(depositAmount)) {
                    mPresellFeeView.setFirstReduction(deduction,mOrderModel.desc.highLight == 2);
                } else {
                    mPresellFeeView.hideReductionDesc();
                }
            } catch (Exception e) {
                mPresellFeeView.hideReductionDesc();
                Logger.error(TAG, e.getLocalizedMessage());
            }
        }
    }
}
