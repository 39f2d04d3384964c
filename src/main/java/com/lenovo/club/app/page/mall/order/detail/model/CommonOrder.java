/*
 * Turns an order's server status code into a local status and a fresh OrderDesc that drives the
 * top view of an ordinary order. parseOrderData is the entry point. It sends each status code to
 * one private helper, which sets the inherited status field and fills the icon, the extra line,
 * the fee label and the delivery flag. After the helper runs, the icon can still be replaced by
 * the BaiYing lock or by the app status. The amount and the approval text are then copied for
 * every status code.
 */
package com.lenovo.club.app.page.mall.order.detail.model;

import android.text.TextUtils;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.util.TimeToolUtil;
import com.lenovo.club.mall.beans.order.MallOrder;
import com.lenovo.club.mall.beans.order.OrderDetail;

import java.util.Date;

/**
 * 普通订单：根据订单状态码生成顶部视图描述
 */
public class CommonOrder extends OrderModel {

    /**
     * These local status values (11 to 19) are separate from the server codes tested in
     * parseOrderData. No method in this class assigns CANCELING.
     */
    public static final int PAYMENT = 11;// 待付款 确认信息(完成) 倒计时 (0,"去付款"))
    public static final int DELIVERY = 12;// 待发货 商品(完成) 预计到货时间 完成  (9,"申请退款")
    public static final int RECEIVE = 13; //待收货(完成) 收货方式 [送货上门]/到店自提    (10,"确认收货"))
    public static final int COMPLETE = 14;// 已完成(退货 / 换货完成 )
    public static final int SIGNED = 15; // 已签收(货物已运达,请注意查收)
    public static final int CANCEL = 16;// 已取消(取消订单返回付款)
    public static final int REFUNDED = 17;// 已退款(取消订单返回付款)
    public static final int REFUNDING = 18;// 退款中

    public static final int CANCELING = 19; //取消中 Bai Ying中新加的状态

    public CommonOrder(OrderDetail orderDetail) {
        super(orderDetail);
    }

    @Override
    public void parseOrderData(MallOrder order) {
        // A new OrderDesc on every call, so fields from an earlier parse do not carry over.
        desc = new OrderDesc();
        // Server codes map as follows: 0 to payment, 1 or 2 to delivery, 8 to receive, 9 or 10 to
        // complete, 6 to refunding, 7 to refunded, 3 or 5 to cancel. Any other code runs no
        // helper, so status keeps its earlier value and desc keeps its defaults.
        if(order.getStatusCode() == 0){// 0订单已提交
            payment(order);
        }else if(order.getStatusCode() == 1 || order.getStatusCode() == 2){//1订单进入物流 2订单部分发货
            delivery(order);
        }else if(order.getStatusCode() == 8){//8物流已签收
            receive(order);
        }else if(order.getStatusCode() == 10 || order.getStatusCode() == 9){//9物流完成（用户确认收货）//10（物流完成）系统定时确认收货（注意服务单过滤掉）
            complete();
        }else if(order.getStatusCode() == 6){//6退款中
            refunding(order);
        }else if(order.getStatusCode() == 7){//7退款已完成
            refunded(order);
        }else if(order.getStatusCode() == 5 || order.getStatusCode() == 3){// 5订单取消完成//3订单已取消
            cancel(order);
        }

        // Checked after the status helper so that it overrides that helper's icon. When the
        // BaiYing lock is active, the delivery icon wins. Otherwise app status 17 shows the
        // receive icon, 18 to 20 show the service icon, and any other value keeps the helper's
        // icon.
        if(order.getBaiYingServiceType() == 1 && order.getBaiyingServiceStatus() !=-1){//bai ying 加锁状态,当为-1时,走正常流程
            desc.res = R.drawable.iv_order_status_delivery;
        }else if(order.getAppOrderStatus() != null ){
            int status = order.getAppOrderStatus().getStatus();
            if(status == 17){
             desc.res = R.drawable.iv_order_status_receive;
            }else if(status == 18 || status== 19 || status == 20){
                desc.res = R.drawable.iv_order_status_service;
            }
        }

        // getAmountMoney() is dereferenced without a check, so it must not be null.
        desc.shouldPayAmount = order.getAmountMoney().getAmount();
        desc.contractApprovalDesc = order.getContractApprovalDesc();
    }

    private void cancel(MallOrder order) {
        status = CANCEL;
        desc.extraDesc = order.getNotes();
        desc.res = R.drawable.iv_order_status_cancel;
        desc.showDelivery = false;

        // Pay status "0" gives the should-pay label and "1" the have-paid label; any other value
        // leaves feeSummary null.
        if("0".equals(order.getPayStatus())) {
            desc.feeSummary =  AppContext.context().getString(R.string.order_detail_order_should_pay);

        }else if ("1".equals(order.getPayStatus())){
            desc.feeSummary = AppContext.context().getString(R.string.order_detail_order_have_paid);
        }

    }

    private void refunded(MallOrder order) {
        status = REFUNDED;
        desc.extraDesc = order.getNotes();
        desc.res = R.drawable.iv_order_status_refund_success;
        desc.showDelivery = false;
        desc.processInfo = AppContext.context().getString(R.string.order_detail_refund_process_success);
        desc.feeSummary = AppContext.context().getString(R.string.order_detail_order_have_paid);
    }
    private void refunding(MallOrder order) {
        status = REFUNDING;
        desc.extraDesc = order.getNotes();
        desc.res = R.drawable.iv_order_status_refunding;
        desc.showDelivery = false;
        desc.processInfo = AppContext.context().getString(R.string.order_detail_refund_processing);
        desc.feeSummary = AppContext.context().getString(R.string.order_detail_order_have_paid);
    }

    private void complete() {
        status = COMPLETE;
        desc.res = R.drawable.iv_order_status_done;
        desc.showDelivery = true;
        desc.feeSummary =AppContext.context().getString(R.string.order_detail_order_have_paid);
    }

    private void receive(MallOrder order) {
        status = RECEIVE;
        // Delivery type "2" shows the self-pickup text. Otherwise the expected date is shown when
        // present; when it is absent, extraDesc stays null.
        if("2".equals(order.getDeliverGoodsType())){
            desc.extraDesc = AppContext.context().getString(R.string.order_detail_receive_by_self);
        }else{
            if(!TextUtils.isEmpty(order.getExpectDateString())){
              desc.extraDesc =order.getExpectDateString();
            }
        }
        desc.res = R.drawable.iv_order_status_receive;
        desc.showDelivery = true;
        desc.feeSummary = AppContext.context().getString(R.string.order_detail_order_have_paid);
    }

    private void delivery(MallOrder order) {
        status = DELIVERY;
        // The standby notice time is used only for server code 1, not 2, and only with add type
        // "22" and long-term presell status "1"; all three must hold.
        if("22".equals(order.getOrderAddType()) && order.getStatusCode() == 1 && "1".equals(order.getLongTermPresellStatus())){
            desc.extraDesc = order.getStandbyNoticeTime();
        }else if("2".equals(order.getDeliverGoodsType())){
                desc.extraDesc = AppContext.context().getString(R.string.order_detail_receive_by_self);
            }else{
                if(!TextUtils.isEmpty(order.getExpectDateString())){
                desc.extraDesc =order.getExpectDateString();
            }
        }

        // -99 stands in when no app status exists, so the code falls to the default delivery icon.
        int waysForCurrent = order.getAppOrderStatus()!=null?order.getAppOrderStatus().getStatus():-99;

        // App status 12 shows the waiting-verify icon; 13, 14 and 15 show the cancel icon.
        if(waysForCurrent == 12){
            desc.res = R.drawable.iv_order_status_waiting_verify;
        }else if( waysForCurrent == 14 || waysForCurrent == 15  ||waysForCurrent == 13){
            desc.res = R.drawable.iv_order_status_cancel;
        }else{
            desc.res = R.drawable.iv_order_status_delivery;
        }

        desc.showDelivery = true;
        desc.feeSummary = AppContext.context().getString(R.string.order_detail_order_have_paid);
    }

    private void payment(MallOrder order) {
        status = PAYMENT;
        desc.extraDesc = AppContext.context().getString(R.string.order_remainder_time);
        desc.time = order.getExpireTime();
        desc.res = R.drawable.iv_order_status_pending_pay;
        // Parses the expiry using the tenant's format, so getTenant() must not be null.
        Date expireTime = TimeToolUtil.strToDate(desc.time,order.getTenant().getTimeFormat());
        // The countdown shows only when parsing succeeds and mCurrentTime is still before the
        // expiry. An unparsable time turns it off.
        desc.needRemainder = !(expireTime == null || mCurrentTime >= expireTime.getTime());
        desc.showDelivery = false;
        desc.feeSummary = AppContext.context().getString(R.string.order_detail_order_should_pay);
    }

}
