/*
 * Converts a pre-sale mall order into display state: a status constant, the fields of an
 * OrderDesc, and two two-element arrays describing the deposit and the tail payment. The
 * OrderModel constructor calls parseOrderData. It resets desc and the arrays, and returns early
 * when the order has no Presell. Otherwise it computes the amounts and whether the tail price may
 * be shown, then dispatches on the order's raw status code to one handler per stage. Each handler
 * sets status, icon, highlight, progress indicator, fee summary and amount due, and fills the
 * arrays. Handlers compare parsed dates against mCurrentTime through tailBegin and
 * tailPricePublish. The arrays end up in desc.preSellStage under keys 1 and 2.
 */
package com.lenovo.club.app.page.mall.order.detail.model;

import android.text.TextUtils;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.util.TimeToolUtil;
import com.lenovo.club.mall.beans.order.AppOrderStatus;
import com.lenovo.club.mall.beans.order.MallOrder;
import com.lenovo.club.mall.beans.order.OrderDetail;
import com.lenovo.club.mall.beans.order.Presell;

import java.util.Date;

public class PreSellOrder extends OrderModel {
    //预售 状态final int表示
    public static final int DEPOSIT_PAYING = 21;//预售订金支付中
    /**
     * These are the values the handlers assign to the inherited status field; they form a separate
     * numbering from the raw order status codes tested in parseOrderData.
     */
    public static final int TAIL_PAYING = 22;//预售尾款支付中
    public static final int TAIL_NOT_START_TO_PAY = 23;//预售尾款还未开始支付
    public static final int DELIVERY = 24;//预售已打包
    public static final int RECEIVE = 25;//预售已收货
    public static final int COMPLETE = 26;//预售交易完成
    public static final int SIGNED = 27;//预售即验即签
    public static final int STATUS_CANCEL = 28;//预售订单取消
    public static final int STATUS_CANCELING = 29;//预售订单客户取消
    public static final int DEPOSIT_TIMEOUT_CANCEL = 211;//预售定金超时未付款
    public static final int TAIL_TIMEOUT_CANCEL = 212;//预售尾款超时未付款
    public static final int REFUNDED = 213;//已退款
    public static final int REFUNDING = 214;//退款中
    public static final int PART_PAY_CANCEL = 210;//预售部分付款取消

    /**
     * These strings are resolved once, when the class is first loaded, so AppContext must already
     * hold a context by then, and a later locale change is not reflected in them.
     */
    private static final String STR_NOT_PAY = AppContext.context().getString(R.string.order_detail_fee_presell_desc_not_pay);
    private static final String STR_PAYING = AppContext.context().getString(R.string.order_detail_fee_presell_desc_pending_pay);
    private static final String STR_PAID = AppContext.context().getString(R.string.order_detail_fee_presell_desc_paid);
    private static final String STR_NOT_START = AppContext.context().getString(R.string.order_detail_fee_presell_desc_not_start);
    private static final String STR_NOT_PUBLISH = AppContext.context().getString(R.string.order_detail_fee_tail_not_show);

    /**
     * Both amounts are the presell amounts turned into text by String.valueOf; they stay null when
     * the order has no Presell.
     */
    private String depositAmount;
    private String tailAmount;
    /**
     * Result of tailPricePublish; when false, handlers show STR_NOT_PUBLISH in place of the tail
     * amount in most branches.
     */
    private boolean mShowTail;
    /**
     * Both arrays are recreated as two empty strings on every parse, so any slot a handler does
     * not fill is shown blank.
     */
    private String[] deposit;   //预售订金描述	0 支付金额   1 状态
    private String[] tail;      //预售尾款描述	0 支付金额   1 状态

    public PreSellOrder(OrderDetail orderDetail) {
        super(orderDetail);
    }

    @Override
    public void parseOrderData(MallOrder order) {

        // desc and the arrays are created before the null check, so desc is never null after
        // construction; with no Presell, however, preSellStage receives neither array.
        desc = new OrderDesc();
        deposit = new String[]{"", ""};
        tail = new String[]{"", ""};

        if (order.getPresell() == null) {
            return;
        }

        depositAmount = String.valueOf(order.getPresell().getDepositAmount());
        tailAmount = String.valueOf(order.getPresell().getRestPaymentAmount());
        mShowTail = tailPricePublish(order);

        desc.hideTail = !mShowTail;
        deposit[0] = depositAmount;

        // The raw codes are mapped to handlers as follows: 0 goes to the deposit stage, 4 to the
        // tail stage, 1 or 2 to shipped, 8 to received, 9 or 10 to completed, 6 to refunding, 7 to
        // refunded, and 3 or 5 to cancelled. For any other code, status keeps its default of 0 and
        // only deposit[0] is filled.
        if (order.getStatusCode() == 0) {//等待付款
            payDeposit(order);

        } else if (order.getStatusCode() == 4) {//待付尾款
            payTail(order);

        } else if (order.getStatusCode() == 1 || order.getStatusCode() == 2) {//已发货
            delivery(order);

        } else if (order.getStatusCode() == 8) {//已收货
            receive(order);
        } else if (order.getStatusCode() == 10 || order.getStatusCode() == 9) {//交易完成
            complete(order);
        }
        else if (order.getStatusCode() == 6) {//退款中
            refunding(order);
        } else if (order.getStatusCode() == 7) {//已退款
            refunded(order);
        } else if (order.getStatusCode() == 5 || order.getStatusCode() == 3) {//已取消
            cancel(order);
        }

        // This runs after the handler, so an app status of 17 replaces whatever icon the handler
        // chose with the receive icon.
        if (order.getAppOrderStatus() != null && order.getAppOrderStatus().getStatus() == 17) {
            desc.res = R.drawable.iv_order_status_receive;
        }

        desc.preSellStage.put(1, deposit);
        desc.preSellStage.put(2, tail);
    }


    /**
     * Splits on payStatus. With "2", the deposit is paid and the tail is unpaid, so the amount due
     * is the tail (or the not-published text). With "1", everything is paid and the order total is
     * shown. With "0", nothing is paid, so the deposit is due. Any other payStatus leaves status
     * unchanged and the stage texts blank.
     */
    private void cancel(MallOrder order) {

        desc.extraDesc = order.getNotes();
        desc.res = R.drawable.iv_order_status_cancel;
        desc.showDelivery = false;
        desc.highLight = 1;

        if ("2".equals(order.getPayStatus())) {//部分付款
            status = PART_PAY_CANCEL;
            deposit[1] = STR_PAID;

            tail[0] = mShowTail ? tailAmount : STR_NOT_PUBLISH;
            tail[1] = STR_NOT_PAY;

            desc.feeSummary = AppContext.context().getString(R.string.order_detail_order_should_pay_tail);
            desc.shouldPayAmount = mShowTail ? tailAmount : STR_NOT_PUBLISH;

        } else if ("1".equals(order.getPayStatus())) {//全款
            status = STATUS_CANCEL;
            desc.feeSummary = AppContext.context().getString(R.string.order_detail_order_have_paid);
            desc.shouldPayAmount = order.getAmountMoney().getAmount();

            deposit[1] = STR_PAID;
            tail[0] = tailAmount;
            tail[1] = STR_PAID;

        } else if ("0".equals(order.getPayStatus())) {//未付款
            status = STATUS_CANCEL;
            desc.feeSummary = AppContext.context().getString(R.string.order_detail_order_should_pay_deposit);
            desc.shouldPayAmount = order.getPresell().getDepositAmount();

            deposit[1] = AppContext.context().getString(R.string.order_detail_fee_presell_desc_not_pay);
            // For an unpaid cancelled order, the tail shows its amount as unpaid once the deposit
            // window has closed; before that it shows "not started", with the amount only if
            // published.
            if (tailBegin(order)) {
                tail[0] = tailAmount;
                tail[1] = STR_NOT_PAY;
            } else {
                tail[0] = mShowTail ? tailAmount : STR_NOT_PUBLISH;
                tail[1] = STR_NOT_START;

            }
        }
    }


    /**
     * Uses the same payStatus split as cancel for "2" and "1". A "0" payStatus sets only the
     * common fields, leaving the fee summary, amount due and stage texts unset.
     */
    private void refunded(MallOrder order) {
        status = REFUNDED;
        desc.res = R.drawable.iv_order_status_refund_success;
        desc.showDelivery = false;
        desc.extraDesc = order.getNotes();
        desc.highLight = 1;
        desc.processInfo = AppContext.context().getString(R.string.order_detail_refund_process_success);

        if ("2".equals(order.getPayStatus())) {
            // The amount is shown once either the deposit window has closed or the price is
            // published. Example: the deposit end time has passed but displayTail is 1 and the
            // tail time is still ahead; tailBegin is true, so tailAmount is shown even though
            // mShowTail is false.
            desc.shouldPayAmount = (tailBegin(order) || mShowTail) ? tailAmount : STR_NOT_PUBLISH;
            deposit[1] = STR_PAID;
            desc.feeSummary = AppContext.context().getString(R.string.order_detail_order_should_pay_tail);
            if (tailBegin(order)) {
                tail[0] = tailAmount;
                tail[1] = STR_NOT_PAY;
            } else {
                tail[0] = mShowTail ? tailAmount : STR_NOT_PUBLISH;
                tail[1] = STR_NOT_START;

            }
        } else if ("1".equals(order.getPayStatus())) {
            desc.shouldPayAmount = order.getAmountMoney().getAmount();

            deposit[1] = STR_PAID;
            tail[0] = tailAmount;
            tail[1] = STR_PAID;
            desc.feeSummary = AppContext.context().getString(R.string.order_detail_order_have_paid);

        }
    }

    /**
     * Mirrors refunded exactly except for the status, icon and process text, so a change to one
     * pay-status branch usually belongs in both methods.
     */
    private void refunding(MallOrder order) {
        status = REFUNDING;
        desc.res = R.drawable.iv_order_status_refunding;
        desc.extraDesc = order.getNotes();
        desc.showDelivery = false;
        desc.highLight = 1;
        desc.processInfo = AppContext.context().getString(R.string.order_detail_refund_processing);

        if ("2".equals(order.getPayStatus())) {
            desc.shouldPayAmount = (tailBegin(order) || mShowTail) ? tailAmount : STR_NOT_PUBLISH;
            deposit[1] = STR_PAID;
            desc.feeSummary = AppContext.context().getString(R.string.order_detail_order_should_pay_tail);
            if (tailBegin(order)) {
                tail[0] = tailAmount;
                tail[1] = STR_NOT_PAY;
            } else {
                tail[0] = mShowTail ? tailAmount : STR_NOT_PUBLISH;
                tail[1] = STR_NOT_START;

            }
        } else if ("1".equals(order.getPayStatus())) {
            desc.shouldPayAmount = order.getAmountMoney().getAmount();

            deposit[1] = STR_PAID;
            tail[0] = tailAmount;
            tail[1] = STR_PAID;
            desc.feeSummary = AppContext.context().getString(R.string.order_detail_order_have_paid);

        }
    }


    /**
     * A completed order counts as fully paid; indicator 0 matches the received and cancelled
     * stages, while shipping uses 3.
     */
    private void complete(MallOrder order) {
        status = COMPLETE;
        desc.res = R.drawable.iv_order_status_done;
        desc.showDelivery = true;
        desc.preSellIndicator = 0;
        desc.highLight = 1;
        deposit[1] = AppContext.context().getString(R.string.order_detail_fee_presell_desc_paid);
        tail[0] = tailAmount;
        tail[1] = AppContext.context().getString(R.string.order_detail_fee_presell_desc_paid);
        desc.feeSummary = AppContext.context().getString(R.string.order_detail_order_have_paid);
        desc.shouldPayAmount = order.getAmountMoney().getAmount();
    }

    private void receive(MallOrder order) {
        status = RECEIVE;

        // A deliver type of "2" gets the self-pickup text. Otherwise the expected date is used
        // when non-empty; if neither applies, extraDesc stays null.
        if ("2".equals(order.getDeliverGoodsType())) {
            desc.extraDesc = AppContext.context().getString(R.string.order_detail_receive_by_self);

        } else if (!TextUtils.isEmpty(order.getExpectDateString())) {
            desc.extraDesc = order.getExpectDateString();
        }
        desc.res = R.drawable.iv_order_status_receive;
        desc.showDelivery = true;
        desc.preSellIndicator = 0;
        desc.highLight = 1;

        deposit[1] = AppContext.context().getString(R.string.order_detail_fee_presell_desc_paid);
        tail[0] = tailAmount;
        tail[1] = AppContext.context().getString(R.string.order_detail_fee_presell_desc_paid);

        desc.feeSummary = AppContext.context().getString(R.string.order_detail_order_have_paid);
        desc.shouldPayAmount = order.getAmountMoney().getAmount();
    }

    private void delivery(MallOrder order) {

        status = DELIVERY;

        if ("2".equals(order.getDeliverGoodsType())) {
            desc.extraDesc = AppContext.context().getString(R.string.order_detail_receive_by_self);

        } else if (!TextUtils.isEmpty(order.getExpectDateString())) {
            desc.extraDesc = order.getExpectDateString();
        }

        // A missing app order status is treated as UNKNOWN, which falls through to the normal
        // delivery icon; any of the three rejected states reuses the cancel icon.
        int appStatus = order.getAppOrderStatus() == null ? AppOrderStatus.UNKNOWN : order.getAppOrderStatus().getStatus();
        if (appStatus == AppOrderStatus.WAITING_VERIFY) {
            desc.res = R.drawable.iv_order_status_waiting_verify;
        } else if (appStatus == AppOrderStatus.REJECTED_PIC ||
                appStatus == AppOrderStatus.REJECTED_WORD ||
                appStatus == AppOrderStatus.REJECTED_WORD_AND_PIC) {
            desc.res = R.drawable.iv_order_status_cancel;
        } else {
            desc.res = R.drawable.iv_order_status_delivery;
        }

        desc.showDelivery = true;
        desc.preSellIndicator = 3;
        desc.highLight = 1;

        deposit[1] = AppContext.context().getString(R.string.order_detail_fee_presell_desc_paid);
        tail[0] = tailAmount;
        tail[1] = AppContext.context().getString(R.string.order_detail_fee_presell_desc_paid);

        desc.feeSummary = AppContext.context().getString(R.string.order_detail_order_have_paid);
        desc.shouldPayAmount = order.getAmountMoney().getAmount();

    }


    /**
     * A canPay value of 1 means the deposit can still be paid. Every other value is treated as a
     * deposit timeout. Both branches end with the deposit as the amount due.
     */
    private void payDeposit(MallOrder order) {
        if (order.getPresell().getCanPay() == 1) {
            status = DEPOSIT_PAYING;

            desc.extraDesc = AppContext.context().getString(R.string.order_remainder_time);
            desc.time = order.getExpireTime();

            // The expire time is parsed with the tenant's format. The countdown is shown only if
            // parsing succeeds and the end lies after mCurrentTime. Example: with mCurrentTime
            // 5000 and a parsed end of 8000, needRemainder is true; with an end of 4000, or an
            // unparseable string, it is false.
            Date endTiem = TimeToolUtil.strToDate(desc.time, order.getTenant().getTimeFormat());
            desc.needRemainder = endTiem != null && mCurrentTime < endTiem.getTime();

            desc.res = R.drawable.iv_order_status_pending_pay;
            desc.highLight = 2;
            desc.preSellIndicator = 1;

            deposit[1] = STR_PAYING;
            tail[0] = mShowTail ? tailAmount : STR_NOT_PUBLISH;
            tail[1] = STR_NOT_START;

            desc.feeSummary = AppContext.context().getString(R.string.order_detail_order_should_pay_deposit);

        } else {
            status = DEPOSIT_TIMEOUT_CANCEL;
            desc.extraDesc = order.getNotes();
            desc.res = R.drawable.iv_order_status_cancel;
            desc.preSellIndicator = 0;
            desc.highLight = 1;
            deposit[1] = STR_NOT_PAY;
            // Even after a deposit timeout, the tail is shown as unpaid rather than not started
            // once the deposit end time has passed.
            if(tailBegin(order)){
                tail[0] = tailAmount;
                tail[1] = STR_NOT_PAY;
            }else{
                tail[0] = mShowTail ? tailAmount : STR_NOT_PUBLISH;
                tail[1] = STR_NOT_START;

            }
            desc.feeSummary = AppContext.context().getString(R.string.order_detail_order_should_pay_deposit);

        }
        // Sits outside the if/else, so both the payable and the timed-out deposit cases report the
        // deposit as the amount due.
        desc.shouldPayAmount = order.getPresell().getDepositAmount();

    }

    private void payTail(MallOrder order) {
        // Three canPay values are handled: 2 means the tail is payable, 0 means the tail timed
        // out, and -1 means the tail window has not opened. Any other value leaves status
        // unchanged and the tail texts blank.
        if (order.getPresell().getCanPay() == 2) {
            status = TAIL_PAYING;
            desc.extraDesc = AppContext.context().getString(R.string.order_remainder_time);
            desc.preSellIndicator = 2;
            desc.time = order.getPresell().getTailPaymentDay();

            // As in payDeposit, the countdown requires a parseable tail payment day that is still
            // later than mCurrentTime.
            Date endTiem = TimeToolUtil.strToDate(desc.time, order.getTenant().getTimeFormat());
            desc.needRemainder = endTiem != null && mCurrentTime < endTiem.getTime();


            desc.res = R.drawable.iv_order_status_pending_pay;
            desc.highLight = 3;

            deposit[1] = AppContext.context().getString(R.string.order_detail_fee_presell_desc_paid);

            desc.feeSummary = AppContext.context().getString(R.string.order_detail_order_should_pay_tail);
            // Once the deposit window has closed, the real tail amount is shown as being paid,
            // regardless of the publish flag; before that, visibility depends on mShowTail.
            if (tailBegin(order)) {
                tail[0] = tailAmount;
                tail[1] = STR_PAYING;
                desc.shouldPayAmount = tailAmount;
            } else {
                tail[0] = mShowTail ? tailAmount : STR_NOT_PUBLISH;
                tail[1] = STR_NOT_START;
                desc.shouldPayAmount = mShowTail ? tailAmount : STR_NOT_PUBLISH;

            }


        } else if (order.getPresell().getCanPay() == 0) {
            status = TAIL_TIMEOUT_CANCEL;
            desc.extraDesc = order.getNotes();
            desc.res = R.drawable.iv_order_status_cancel;
            desc.preSellIndicator = 0;
            desc.highLight = 1;
            deposit[1] = AppContext.context().getString(R.string.order_detail_fee_presell_desc_paid);
            tail[0] = tailAmount;
            tail[1] = AppContext.context().getString(R.string.order_detail_fee_presell_desc_not_pay);
            desc.feeSummary = AppContext.context().getString(R.string.order_detail_order_should_pay_tail);
            // On a tail timeout, the tail amount is always shown, without consulting mShowTail.
            desc.shouldPayAmount = tailAmount;

        } else if (order.getPresell().getCanPay() == -1) {
            status = TAIL_NOT_START_TO_PAY;
            desc.preSellIndicator = 2;
            desc.extraDesc = AppContext.context().getString(R.string.order_tail_payment_time);
            // The shown time is the deposit end time, which is the same moment tailBegin uses to
            // decide that tail payment has started.
            desc.time = order.getPresell().getDepositEndTime();
            desc.res = R.drawable.iv_order_status_pending_pay;
            desc.highLight = 1;
            deposit[1] = AppContext.context().getString(R.string.order_detail_fee_presell_desc_paid);

            if (mShowTail) {
                tail[0] = tailAmount;
                tail[1] = STR_NOT_START;
                desc.shouldPayAmount = tailAmount;
            } else {
                tail[0] = STR_NOT_PUBLISH;
                tail[1] = STR_NOT_START;
                desc.shouldPayAmount = STR_NOT_PUBLISH;
            }

            desc.feeSummary = AppContext.context().getString(R.string.order_detail_order_should_pay_tail);
        }
    }

    /**
     * 订金支付结束时间范围内可以付尾款
     */
    private boolean tailBegin(MallOrder order) {
        // Returns true only when the deposit end time parses and is strictly earlier than
        // mCurrentTime. A missing Presell, an empty end time or an unparseable string all give
        // false. Example: with an end of 4000 and mCurrentTime 5000 the result is true; at exactly
        // 5000 it is false.
        Presell presell = order.getPresell();
        if (presell == null || TextUtils.isEmpty(presell.getDepositEndTime()))
            return false;

        Date endTime = TimeToolUtil.strToDate(presell.getDepositEndTime(), order.getTenant().getTimeFormat());
        if (endTime == null)
            return false;

        return endTime.getTime() < mCurrentTime;
    }

    /**
     * 尾款是否公布
     */
    private boolean tailPricePublish(MallOrder order) {
        // Any displayTail value other than 1, or a missing Presell, means the tail price is always
        // shown.
        Presell presell = order.getPresell();
        if (presell == null || order.getPresell().getDisplayTail() != 1)
            return true;

        // When displayTail is 1, the price is shown only once the parsed tail time is strictly
        // earlier than mCurrentTime. An unparseable tail time hides it. Example: a tail time of
        // 9000 with mCurrentTime 5000 gives false, so STR_NOT_PUBLISH is displayed.
        Date tailTime = TimeToolUtil.strToDate(order.getPresell().getTailTime(), order.getTenant().getTimeFormat());
        if (tailTime == null)
            return false;
        return tailTime.getTime() < mCurrentTime;
    }


}
