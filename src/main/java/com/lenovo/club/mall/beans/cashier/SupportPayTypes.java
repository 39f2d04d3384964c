/*
 * Collects the payment options offered for an order: installment channels, platform pay channels
 * and an order-type tip. CashierInfo.format passes its "suppprtPayType" node to format. format
 * builds an InstallmentPay for each element of "installmentChannelList" and a PlatPayChannel for
 * each element of "platPayChannelList", keeping array order.
 */
package com.lenovo.club.mall.beans.cashier;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class SupportPayTypes implements Serializable {

    private String orderTypeTips;

    /**
     * Both lists are set by format and are empty rather than null when their arrays are missing.
     */
    private List<InstallmentPay> mInstallmentList;

    private List<PlatPayChannel> mPlatPayList;

    public String getOrderTypeTips() {
        return orderTypeTips;
    }

    public void setOrderTypeTips(String orderTypeTips) {
        this.orderTypeTips = orderTypeTips;
    }

    public List<InstallmentPay> getInstallmentList() {
        return mInstallmentList;
    }

    public void setInstallmentList(List<InstallmentPay> installmentList) {
        this.mInstallmentList = installmentList;
    }

    public List<PlatPayChannel> getPlatPayList() {
        return mPlatPayList;
    }

    public void setPlatPayList(List<PlatPayChannel> platPayList) {
        this.mPlatPayList = platPayList;
    }

    public static SupportPayTypes format(JsonNode root) throws MatrixException{
        if(root == null){
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(root);
        SupportPayTypes supportPayTypes = new SupportPayTypes();


        // getPath yields a missing node for an absent key, and its element iterator is empty, so a
        // missing array gives an empty list. A single element that fails to parse throws and
        // aborts the whole parse.
        Iterator<JsonNode> eleNode_installment = jsonWrapper.getRootNode().getPath("installmentChannelList").getElements();
        List<InstallmentPay> infos_installment = new ArrayList<InstallmentPay>();
        while(eleNode_installment.hasNext()){
            infos_installment.add(InstallmentPay.format(eleNode_installment.next()));
        }
        supportPayTypes.setInstallmentList(infos_installment);

        // The same pattern is used for platform channels. They are parsed after the installment
        // list, so an installment failure stops this step from running.
        Iterator<JsonNode> eleNode_platPay = jsonWrapper.getRootNode().getPath("platPayChannelList").getElements();
        List<PlatPayChannel> infos_platPay = new ArrayList<PlatPayChannel>();
        while(eleNode_platPay.hasNext()){
            infos_platPay.add(PlatPayChannel.format(eleNode_platPay.next()));
        }
        supportPayTypes.setPlatPayList(infos_platPay);
        // The tip is read last as an optional string.
        supportPayTypes.setOrderTypeTips((jsonWrapper.getString("orderTypeTips")));
        return supportPayTypes;
    }

    @Override
    public String toString() {
        return "SupportPayTypes{" +
                "mInstallmentList=" + mInstallmentList +
                ", mPlatPayList=" + mPlatPayList +
                '}';
    }
}
