/*
 * Fetches the order page comment data as a Comment through MallOrderService.getCommentUrl and
 * passes it to a listener. There are no request parameters beyond the inherited sdkHeaderParams,
 * so callers go straight to executRequest, which keeps the listener and calls executeNet. The
 * callbacks store the result and tag, or the error, in inherited fields before forwarding.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.order.Comment;
import com.lenovo.club.mall.service.MallOrderService;

/**
 * 订单页面评论接口
 * 
 */
public class OrderCommentUrlApiService extends NetManager<Comment> {

    /**
     * Final and assigned once in the constructor, so the service cannot be replaced after
     * construction.
     */
    private final MallOrderService service;

    public OrderCommentUrlApiService() {
        super();
        service = new MallOrderService();
    }

    @Override
    public Comment asyncLoadData(ClubError requestErrorResult) {
        try {
            // Exceptions are not rethrown: a MatrixException passes its error code as text and its
            // Chinese message to processException, any other Exception an empty code and a generic
            // network message, and the method returns null.
            return service
                    .getCommentUrl(sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(requestErrorResult, e.getFactor().getErrorCode() + "",
                    e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestErrorResult, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 加载数据成功
     */
    @Override
    public void onLoadSuccess(Comment result, int requestTag) {
        // The inherited result and requestTag are updated first, so they match what the listener
        // receives.
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    /**
     * 处理异常
     */
    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<Comment> resultListtenr) {
        // Stores the listener before executeNet because both callbacks dereference resultListner.
        this.resultListner = resultListtenr;
        executeNet();
    }
}
