/*
 * Places an order for an item through UserExGoodsService.createOrder and reports the CreateOder
 * result to a listener. createOder copies the item id, count and recipient name, address and phone
 * into fields, then calls executeNet. asyncLoadData therefore sends the values of the latest
 * createOder call. The overridden executRequest only records the listener. The constructor taking
 * requestTag lets callers tell instances apart through getRequestTag.
 */
package com.lenovo.club.app.service.imall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.imall.bean.CreateOder;
import com.lenovo.club.imall.service.UserExGoodsService;

public class AsyncCreateOder extends NetManager<CreateOder> {
    private UserExGoodsService mUserExGoodsService;
    private static final String LENOVO_NETWORK_ERROR_CODE = "3333";
    /**
     * Request values are filled only by createOder; before that the ints are 0 and the strings
     * null.
     */
    private int item_id;
    private int count;
    private String user_name;
    private String address;
    private String phone;

    public AsyncCreateOder(int type,int requestTag) {
        this.type = type;
        this.requestTag = requestTag;
        mUserExGoodsService = new UserExGoodsService();
    }

    public AsyncCreateOder(int type) {
        this.type = type;
        mUserExGoodsService = new UserExGoodsService();
    }

    @Override
    public CreateOder asyncLoadData(ClubError requestErrorResult) {
        try {
            return mUserExGoodsService.createOrder(sdkHeaderParams, item_id, count, user_name, address, phone);
        } catch (MatrixException e) {
            e.printStackTrace();
            // For a service error, the numeric code and Chinese message come from the exception's
            // factor.
            processException(requestErrorResult, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Any other exception is reported with the fixed LENOVO_NETWORK_ERROR_CODE and a
            // generic network-error message, and null is returned.
            processException(requestErrorResult, LENOVO_NETWORK_ERROR_CODE, "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(CreateOder result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<CreateOder> resultListner) {
        // Only records the listener; createOder is the method that actually sends the order.
        this.resultListner = resultListner;
    }

    /**
     * 创建订单
     *
     * @param resultListner
     * @param item_id
     * @param count
     * @param user_name
     * @param address
     * @param phone
     */
    public void createOder(ActionCallbackListner<CreateOder> resultListner, int item_id, int count, String user_name, String address, String phone) {
        this.resultListner = resultListner;
        this.item_id = item_id;
        this.count = count;
        this.user_name = user_name;
        this.address = address;
        this.phone = phone;
        executeNet();
    }

    /**
     * Returns the result last stored by onLoadSuccess.
     */
    public CreateOder getCreateOder() {
        return result;
    }

    @Override
    public int getRequestTag() {
        return requestTag;
    }

}
