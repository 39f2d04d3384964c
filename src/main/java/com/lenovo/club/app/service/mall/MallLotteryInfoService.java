/*
 * Fetches LotteryDrawInfo for a draw id and draw type via SettlementService and passes it, or a
 * ClubError, to the listener set in executRequest. buildRequestParams stores both values and
 * returns this, so a call chain reads build then execute.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.app.service.utils.NetErrorInfoHelper;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.LotteryDrawInfo;
import com.lenovo.club.mall.service.SettlementService;

/**
 * @Title : MallLotteryInfoService
 * @Package : com.lenovo.club.app.service.mall
 */
public class MallLotteryInfoService extends NetManager<LotteryDrawInfo>{

    private String id;
    private String drawType;
    private SettlementService service = new SettlementService();

    /**
     * Besides filling clubError for the listener, each failure branch also hands the exception to
     * the shared NetErrorInfoHelper instance, so the error is recorded outside this object as
     * well. The method then returns null.
     */
    @Override
    public LotteryDrawInfo asyncLoadData(ClubError clubError) {
        try {
            return service.getDrawById(sdkHeaderParams, id, drawType);
        } catch (MatrixException e) {
            processException(clubError, "" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
            e.printStackTrace();
            NetErrorInfoHelper.getInstance().setError(e);
        } catch (Exception e) {
            processException(clubError, "", "网络异常，请稍后再试...");
            e.printStackTrace();
            NetErrorInfoHelper.getInstance().setError(e);
        }
        return null;
    }

    @Override
    public void onLoadSuccess(LotteryDrawInfo result, int tag) {
        this.result = result;
        this.requestTag = tag;
        resultListner.onSuccess(result, requestTag);
    }

    /**
     * Keeps the error in requestErrorResult before notifying, so it stays readable on this
     * instance afterwards.
     */
    @Override
    public void onLoadFailed(ClubError clubError) {
        this.requestErrorResult = clubError;
        resultListner.onFailure(requestErrorResult);
    }

    public MallLotteryInfoService buildRequestParams(String id,String drawType) {
        this.id = id;
        this.drawType = drawType;
        return this;
    }

    public void executRequest(ActionCallbackListner<LotteryDrawInfo> _resultListner) {
        this.resultListner = _resultListner;
        executeNet();
    }
}
