/*
 * One object serves two requests on common invoices: adding an invoice, or fetching one by
 * customer name. Each builder sets requestTag together with the fields that request needs.
 * asyncLoadData branches on that tag to call either addCommonInvoice or getCommonInvoice with the
 * inherited sdkHeaderParams. executRequest keeps the listener and runs the inherited executeNet.
 * The callbacks store the result or error and forward it.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.settlement.CommonInvoiceWrapper;
import com.lenovo.club.mall.service.SettlementService;

public class MallSettlementComInvoiceApi extends NetManager<CommonInvoiceWrapper> {
    /**
     * These tag values choose the branch in asyncLoadData. Each builder writes one of them into
     * requestTag.
     */
    public static final int TAG_ADD_COMMON_INVOICE = 1;
    public static final int TAG_GET_COMMON_INVOICE_BY_NAME = 2;
    private SettlementService service = new SettlementService();
    private String shopId;//平台id
    private String customername;//客户名称
    private String taxno;//办税人纳税人识别号
    private String createby;//用户登录名
    private String taxNoType;//纳税人识别号类型
    private int custType;//纳税人类型
    private int invoiceType;//税票类型

    @Override
    public CommonInvoiceWrapper asyncLoadData(ClubError error) {
        try {
            // A requestTag that matches neither constant skips both calls, so the method returns
            // null and leaves error untouched.
            if (requestTag == TAG_ADD_COMMON_INVOICE) {
                return service.addCommonInvoice(sdkHeaderParams,
                        shopId,
                        customername,
                        taxno,
                        createby,
                        taxNoType,
                        custType,
                        invoiceType);
            } else if (requestTag == TAG_GET_COMMON_INVOICE_BY_NAME) {
                // Only shopId and customername are sent on this branch. Any other fields left from
                // an earlier buildAddParams call are ignored.
                return service.getCommonInvoice(sdkHeaderParams,
                        shopId,
                        customername);
            }

        } catch (MatrixException e) {
            // The factor's numeric code is turned into text by adding "". The message comes from
            // the factor's Chinese text. No stack trace is printed in either catch block.
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Any non-Matrix exception is reported with an empty code and a fixed message.
            processException(error, "", "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5...");
        }
        return null;
    }

    @Override
    public void onLoadSuccess(CommonInvoiceWrapper result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    public MallSettlementComInvoiceApi buildAddParams(String shopId,
                                                      String customername,//客户名称
                                                      String taxno,//办税人纳税人识别号
                                                      String createby,//用户登录名
                                                      String taxNoType,//纳税人识别号类型
                                                      int custType,//纳税人类型
                                                      int invoiceType//税票类型
    ) {
        // Setting the tag here is what sends asyncLoadData to addCommonInvoice.
        this.requestTag = TAG_ADD_COMMON_INVOICE;
        this.shopId = shopId;
        this.customername = customername;
        this.taxno = taxno;
        this.createby = createby;
        this.taxNoType = taxNoType;
        this.custType = custType;
        this.invoiceType = invoiceType;
        return this;
    }

    /**
     * Switches requestTag to the lookup branch and sets only shopId and customername.
     */
    public MallSettlementComInvoiceApi buildGetByNameParams(String shopId,
                                                            String customername
    ) {
        this.requestTag = TAG_GET_COMMON_INVOICE_BY_NAME;
        this.shopId = shopId;
        this.customername = customername;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<CommonInvoiceWrapper> listener) {
        this.resultListner = listener;
        executeNet();

    }
}
