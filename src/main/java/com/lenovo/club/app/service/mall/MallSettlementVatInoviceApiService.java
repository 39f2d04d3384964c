/*
 * Saves value-added-tax invoice details, or fetches them, through the settlement service and
 * reports the result to a callback listener. buildAddVatParams sets requestTag to TAG_ADD_VAT and
 * fills all fields. buildGetVatParams sets TAG_GET_VAT_BY_NAME and fills only shopId, faid and
 * faType. asyncLoadData dispatches on that tag after executRequest has stored the listener and
 * called executeNet. Errors become a processException report and a null result.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.settlement.VatInvoiceWrapper;
import com.lenovo.club.mall.service.SettlementService;

public class MallSettlementVatInoviceApiService extends NetManager<VatInvoiceWrapper> {

    /**
     * These constants are public, so a listener can compare them with the tag it receives in
     * onSuccess.
     */
    public static final int TAG_ADD_VAT = 1;
    public static final int TAG_GET_VAT_BY_NAME = 2;

    private final SettlementService service = new SettlementService();
    private String shopId;
    private String customername;
    private String taxno;
    private String bankName;
    private String accountNo;
    private String address;
    private String phoneNo;
    /**
     * Only the add request sends isNeedMerge and isShard.
     */
    private int isNeedMerge;
    private int isShard;
    private String faid;
    private String faType;

    @Override
    public VatInvoiceWrapper asyncLoadData(ClubError error) {
        try {
            switch (requestTag) {
                case TAG_ADD_VAT:
                    // saveVatInvoice takes isShard before isNeedMerge, the reverse of the field
                    // order. The builder's parameters follow the service order, so keep both in
                    // step.
                    return service.saveVatInvoice(sdkHeaderParams, shopId, customername,
                            taxno, bankName, accountNo, address, phoneNo, isShard,isNeedMerge,faid,faType);
                case TAG_GET_VAT_BY_NAME:
                    // Sends only shopId, faid and faType. Other fields left by an earlier add
                    // build on the same instance are ignored.
                    return service.getVatInvoice(sdkHeaderParams, shopId,faid,faType);
            }

        } catch (MatrixException e) {
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(error, "", "网络异常，请稍后再试...");
        }
        // Also reached when requestTag matches neither constant; processException is not called in
        // that case.
        return null;
    }

    @Override
    public void onLoadSuccess(VatInvoiceWrapper obj, int tag) {
        // Only result is stored here; the tag goes straight to the listener.
        result = obj;
        resultListner.onSuccess(obj, tag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
        requestErrorResult = error;
        resultListner.onFailure(error);
    }

    public MallSettlementVatInoviceApiService buildAddVatParams(String shopId, String customername,
                                                                String taxno, String bankName,
                                                                String accountNo, String address,
                                                                String phoneNo,int isShard,int isNeedMerge,String faid,String faType) {
        this.requestTag = TAG_ADD_VAT;
        this.shopId = shopId;
        this.customername = customername;
        this.taxno = taxno;
        this.bankName = bankName;
        this.accountNo = accountNo;
        this.address = address;
        this.phoneNo = phoneNo;
        this.isNeedMerge = isNeedMerge;
        this.isShard = isShard;
        this.faid = faid;
        this.faType = faType;
        return this;
    }

    /**
     * Leaves all other fields untouched and returns this for chaining.
     */
    public MallSettlementVatInoviceApiService buildGetVatParams(String shopId,String faid,String faType) {
        this.requestTag = TAG_GET_VAT_BY_NAME;
        this.shopId = shopId;
        this.faid = faid;
        this.faType = faType;
        return this;
    }


    @Override
    public void executRequest(ActionCallbackListner<VatInvoiceWrapper> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
