/*
 * Mutable holder for the values that the order detail top view reads. An order model such as
 * CommonOrder writes its public fields directly. preSellStage starts as an empty SparseArray;
 * every other field keeps the Java default until it is set.
 */
package com.lenovo.club.app.page.mall.order.detail.model;

import android.util.SparseArray;

/**
 * 不同的订单顶部视图用一个装载对象来表示
 *
 */
public class OrderDesc {
    /**
     * Stays null unless a status branch supplies a line.
     */
    public String extraDesc;// 除却待付款状态剩余的其他状态的描述 比如一行时间显示  比如一行地址显示----会根据不同订单 不同状态去设置
    public boolean needRemainder;
    /**
     * Raw expiry string, read together with needRemainder to run the countdown.
     */
    public String time;
    /**
     * Drawable resource id, 0 when unset.
     */
    public int res;
    public boolean showDelivery;
    public String processInfo;
    public SparseArray<String[]> preSellStage = new SparseArray<>(); //在预售订单列表 在线预售中会显示详细进度
    public int preSellIndicator;  //预售订单进度的个数
    public int highLight;
    public String feeSummary;
    /**
     * Null when the pay status matches no known label.
     */
    public boolean hideTail;
    public String shouldPayAmount;//订单应该支付的金额
    public String contractApprovalDesc;//订单处于审批中，审批人描述

    @Override
    public String toString() {
        // Lists every field except contractApprovalDesc.
        return "OrderDesc{" +
                "extraDesc='" + extraDesc + '\'' +
                ", needRemainder=" + needRemainder +
                ", time='" + time + '\'' +
                ", res=" + res +
                ", showDelivery=" + showDelivery +
                ", processInfo='" + processInfo + '\'' +
                ", preSellStage=" + preSellStage +
                ", highLight=" + highLight +
                ", feeSummary='" + feeSummary + '\'' +
                ", preSellIndicator=" + preSellIndicator +
                ", hideTail=" + hideTail +
                ", shouldPayAmount='" + shouldPayAmount + '\'' +
                '}';
    }

}
