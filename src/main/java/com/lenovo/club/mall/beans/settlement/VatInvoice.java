/*
 * Builds a VAT invoice record from a JSON object, copying bank, address, customer, tax and shop
 * details plus two boolean flags. format rejects a null node with E_JSON_NULL, copies each field
 * by its JSON key, and then takes the invoice id from either of two keys. Getters and setters
 * follow bean style, except for the phone number, which is reached through getPhNo and setPhNo
 * while its JSON key is "phoneNo".
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class VatInvoice {
    private String address;
    private String bankName;
    /**
     * Defaults to 0 and keeps that value when the JSON has neither an "id" nor a "vatInvoiceId"
     * node.
     */
    private long vatInvoiceId;
    private String type;
    private String phoneNo;
    private String customerName;
    private String lenovoId;
    private String accountNo;
    private String faid;
    /**
     * Read from the JSON key "isNeedMerge" and exposed through isNeedMerge and setNeedMerge.
     */
    private boolean isNeedMerge;
    private int shopId;
    private String taxNo;
    /**
     * Read from the JSON key "isShared"; the accessors are isShared and setShared.
     */
    private boolean isShared;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public long getVatInvoiceId() {
        return vatInvoiceId;
    }

    public void setVatInvoiceId(long vatInvoiceId) {
        this.vatInvoiceId = vatInvoiceId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Named getPhNo rather than getPhoneNo, so bean tooling that infers names from accessors sees
     * a property called phNo, not phoneNo.
     */
    public String getPhNo() {
        return phoneNo;
    }

    public void setPhNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getLenovoId() {
        return lenovoId;
    }

    public void setLenovoId(String lenovoId) {
        this.lenovoId = lenovoId;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getFaid() {
        return faid;
    }

    public void setFaid(String faid) {
        this.faid = faid;
    }

    public boolean isNeedMerge() {
        return isNeedMerge;
    }

    public void setNeedMerge(boolean needMerge) {
        isNeedMerge = needMerge;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }

    public boolean isShared() {
        return isShared;
    }

    public void setShared(boolean shared) {
        isShared = shared;
    }

    /**
     * Reads from the given node only; the reply envelope is handled by VatInvoiceWrapper.format,
     * which calls this for its "t" object.
     */
    public static VatInvoice format(JsonNode jsonNode) throws MatrixException {
        if (jsonNode==null){
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(jsonNode);
        VatInvoice vatInvoice = new VatInvoice();
        
        vatInvoice.setAccountNo(jsonWrapper.getString("accountNo"));
        vatInvoice.setAddress(jsonWrapper.getString("address"));
        vatInvoice.setBankName(jsonWrapper.getString("bankName"));
        vatInvoice.setCustomerName(jsonWrapper.getString("customerName"));
        vatInvoice.setLenovoId(jsonWrapper.getString("lenovoId"));
        vatInvoice.setFaid(jsonWrapper.getString("faid"));
        vatInvoice.setNeedMerge(jsonWrapper.getBoolean("isNeedMerge"));
        vatInvoice.setShared(jsonWrapper.getBoolean("isShared"));
        vatInvoice.setPhNo(jsonWrapper.getString("phoneNo"));
        vatInvoice.setTaxNo(jsonWrapper.getString("taxNo"));
        vatInvoice.setShopId(jsonWrapper.getInt("shopId"));
        vatInvoice.setType(jsonWrapper.getString("type"));
        // The id may come as "id" or, failing that, as "vatInvoiceId"
        JsonNode vatInvoioceId=jsonWrapper.getJsonNode("id");
        // When "id" exists it wins even if "vatInvoiceId" is also present:
        // {"id":7,"vatInvoiceId":9} gives 7, while {"vatInvoiceId":9} alone gives 9.
        if(vatInvoioceId!=null){
            // The node found above is used only as a presence test; the value is read again
            // through getLong.
            vatInvoice.setVatInvoiceId(jsonWrapper.getLong("id"));
        }else{      	
            if(jsonWrapper.getJsonNode("vatInvoiceId")!=null){
            	vatInvoice.setVatInvoiceId(jsonWrapper.getLong("vatInvoiceId"));
            }
        }
        return vatInvoice;
    }

    @Override
    public String toString() {
        // Prints every field, including the account and tax numbers, so this text carries the full
        // record.
        return "VatInvoice{" +
                "address='" + address + '\'' +
                ", bankName='" + bankName + '\'' +
                ", vatInvoiceId=" + vatInvoiceId +
                ", type='" + type + '\'' +
                ", phoneNo='" + phoneNo + '\'' +
                ", customerName='" + customerName + '\'' +
                ", lenovoId='" + lenovoId + '\'' +
                ", accountNo='" + accountNo + '\'' +
                ", faid='" + faid + '\'' +
                ", isNeedMerge=" + isNeedMerge +
                ", shopId=" + shopId +
                ", taxNo='" + taxNo + '\'' +
                ", isShared=" + isShared +
                '}';
    }
}
