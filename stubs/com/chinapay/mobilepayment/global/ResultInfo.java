/* Stand-in for com.chinapay.mobilepayment.global.ResultInfo (a payment SDK, not served): a payment result (code, message, order). */
package com.chinapay.mobilepayment.global;

import java.io.Serializable;

public class ResultInfo implements Serializable {
    private String respCode;
    private String respMsg;
    private String orderInfo;

    public String getRespCode() {
        return respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public String getOrderInfo() {
        return orderInfo;
    }
}
