/*
 * Describes one installment payment channel: its code, icon, display flags, message and the plans
 * it offers. SupportPayTypes.format creates one for each element of "installmentChannelList".
 * format here builds an InstallmentInfo for each element of "installmentInfos" and keeps their
 * order.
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

public class InstallmentPay implements Serializable {

    private int selected;

    private String code;

    private String icon;

    private int show;

    /**
     * After format this is never null: it is an empty list when no plans are sent.
     */
    private List<InstallmentInfo> infos;

    private String message;

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<InstallmentInfo> getInfos() {
        return infos;
    }

    public void setInfos(List<InstallmentInfo> infos) {
        this.infos = infos;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static InstallmentPay format(JsonNode root) throws MatrixException{
        if(root == null){
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(root);
        InstallmentPay installmentPay = new InstallmentPay();
        installmentPay.setCode(jsonWrapper.getString("code"));
        installmentPay.setIcon(jsonWrapper.getString("icon"));
        installmentPay.setSelected(jsonWrapper.getInt("selected"));
        installmentPay.setShow(jsonWrapper.getInt("show"));
        installmentPay.setMessage(jsonWrapper.getString("message"));
        // getPath returns a missing node instead of null for an absent key, and that node's
        // element iterator is empty. A channel without "installmentInfos" therefore ends with an
        // empty list rather than a NullPointerException.
        Iterator<JsonNode> eleNode = jsonWrapper.getRootNode().getPath("installmentInfos").getElements();
        List<InstallmentInfo> infos = new ArrayList<InstallmentInfo>();
        while(eleNode.hasNext()){
            // An element that fails InstallmentInfo.format aborts the whole channel; no element is
            // skipped.
            infos.add(InstallmentInfo.format(eleNode.next()));
        }
        installmentPay.setInfos(infos);
        return installmentPay;
    }

    @Override
    public String toString() {
        return "InstallmentPay{" +
                "code='" + code + '\'' +
                ", icon='" + icon + '\'' +
                ", selected=" + selected +
                ", show=" + show +
                ", message='" + message + '\'' +
                ", infos=" + infos +
                '}';
    }
}
