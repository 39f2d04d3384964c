/*
 * Loads one page of direct messages: either the conversation with a single contact or, when no
 * contact is given, the general message list. The page size is fixed at construction; contactUid
 * and maxId are set per call by getDMList, which then calls the inherited executeNet.
 * asyncLoadData picks the service call from contactUid and turns failures into a ClubError with a
 * null result, and the callbacks keep the outcome for getDirectMessages and getRequestTag before
 * forwarding it to the listener.
 */
package com.lenovo.club.app.service.directmessage;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.directmessage.DirectMessages;
import com.lenovo.club.directmessage.service.DirectMessageService;

/**
 * 私信会话列表
 */


public class AsyncDMList extends NetManager<DirectMessages> {

    private static final String LENOVO_NETWORK_ERROR_CODE = "3333";
    private DirectMessageService dmService;
    private long contactUid;
    private long maxId;
    private int pageSize;

    public AsyncDMList(int pageSize) {
        // Defaults to 20 and keeps the argument only when positive: AsyncDMList(0) or
        // AsyncDMList(-5) give pages of 20, while AsyncDMList(50) gives 50.
        this.pageSize = 20;
        if (pageSize>0) {
            this.pageSize = pageSize;
        }
        dmService = new DirectMessageService();
    }

    @Override
    public DirectMessages asyncLoadData(ClubError clubError) {
        try {
            // A contactUid of 0 or below selects the general list; maxId and pageSize are passed
            // to either call unchanged.
            if (contactUid > 0) {
                return dmService.getConversation(sdkHeaderParams,contactUid, maxId, pageSize);
            } else{
                return dmService.getDmList(sdkHeaderParams,maxId,pageSize);
            }
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(clubError, e.getFactor().getErrorCode() + "", e
                    .getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--" + "ErrorCode= " + e.getFactor().getErrorCode()
                    + " ;Error_cn" + e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(clubError, LENOVO_NETWORK_ERROR_CODE,
                    "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(DirectMessages object, int requestTag) {
        result = object;
        this.requestTag = requestTag;
        resultListner.onSuccess(object, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }


    @Override
    public void executRequest(ActionCallbackListner<DirectMessages> resultListner) {
        // Only stores the listener; getDMList must follow to start a load.
        this.resultListner = resultListner;
    }

    public void executRequest(long contactUid, long maxId,
                              ActionCallbackListner<DirectMessages> resultListner) {
        this.resultListner = resultListner;
        getDMList(contactUid, maxId);
    }

    public void getDMList(long contactUid, long maxId) {
        this.contactUid = contactUid;
        this.maxId = maxId;
        executeNet();
    }


    public DirectMessages getDirectMessages() {
        return result;
    }

    @Override
    public int getRequestTag() {
        return this.requestTag;
    }
}
