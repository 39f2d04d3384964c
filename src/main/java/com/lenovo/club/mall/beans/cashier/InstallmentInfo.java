/*
 * Describes one installment plan: the number of installments, the per-installment and total
 * amounts, two rate strings and a selected flag. InstallmentPay.format builds one of these for
 * each element of its "installmentInfos" array through the static format here. That format in turn
 * hands the two amount nodes to MoneyBean.format.
 */
package com.lenovo.club.mall.beans.cashier;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class InstallmentInfo implements Serializable {

    private MoneyBean installmentSingle;

    /**
     * Count of installments, read as an int.
     */
    private int installmentNum;

    private MoneyBean installmentTotal;

    /**
     * The rate is kept as the text sent; no numeric parsing or percentage conversion is done here.
     */
    private String installmentRate;

    private String installmentRatePro;

    /**
     * Selection flag, kept as the int received; this class gives no meaning to its values.
     */
    private int selected;

    public MoneyBean getInstallmentSingle() {
        return installmentSingle;
    }

    public void setInstallmentSingle(MoneyBean installmentSingle) {
        this.installmentSingle = installmentSingle;
    }

    public int getInstallmentNum() {
        return installmentNum;
    }

    public void setInstallmentNum(int installmentNum) {
        this.installmentNum = installmentNum;
    }

    public MoneyBean getInstallmentTotal() {
        return installmentTotal;
    }

    public void setInstallmentTotal(MoneyBean installmentTotal) {
        this.installmentTotal = installmentTotal;
    }

    public String getInstallmentRate() {
        return installmentRate;
    }

    public void setInstallmentRate(String installmentRate) {
        this.installmentRate = installmentRate;
    }

    public String getInstallmentRatePro() {
        return installmentRatePro;
    }

    public void setInstallmentRatePro(String installmentRatePro) {
        this.installmentRatePro = installmentRatePro;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    /**
     * Scalars are read before the two amount nodes. If getJsonNode yields null for either amount
     * key, MoneyBean.format throws E_JSON_NULL. That failure stops this plan, and with it the
     * enclosing InstallmentPay and SupportPayTypes parse.
     */
    public static InstallmentInfo format(JsonNode root) throws MatrixException{
        if(root == null){
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(root);
        InstallmentInfo installmentInfo = new InstallmentInfo();
        installmentInfo.setInstallmentNum(jsonWrapper.getInt("installmentNum"));
        installmentInfo.setInstallmentRate((jsonWrapper.getString("installmentRate")));
        installmentInfo.setInstallmentRatePro((jsonWrapper.getString("installmentRatePro")));
        installmentInfo.setSelected(jsonWrapper.getInt("selected"));
        installmentInfo.setInstallmentSingle(MoneyBean.format(jsonWrapper.getJsonNode("installmentSingle")));
        installmentInfo.setInstallmentTotal(MoneyBean.format(jsonWrapper.getJsonNode("installmentTotal")));
        return installmentInfo;
    }

    @Override
    public String toString() {
        return "InstallmentInfo{" +
                "installmentSingle=" + installmentSingle +
                ", installmentNum=" + installmentNum +
                ", installmentTotal=" + installmentTotal +
                ", installmentRate='" + installmentRate + '\'' +
                ", installmentRatePro='" + installmentRatePro + '\'' +
                ", selected=" + selected +
                '}';
    }
}
