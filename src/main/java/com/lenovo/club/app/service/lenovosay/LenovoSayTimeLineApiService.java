/*
 * Loads a page of say items for a user's timeline through LenovoSayService.showSayTimeLine and
 * gives the AllSayItems result, or a ClubError, to a callback listener. buildRequestParams stores
 * uid, since_id, max_id and count, which asyncLoadData reads, so it must run before executRequest.
 * executRequest saves the listener before calling executeNet. onLoadSuccess and onLoadFailed both
 * use that saved listener, so they rely on executRequest having run.
 */
package com.lenovo.club.app.service.lenovosay;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.lenovosay.AllSayItems;
import com.lenovo.club.lenovosay.service.LenovoSayService;

public class LenovoSayTimeLineApiService extends NetManager<AllSayItems> {

    private long uid;
    private long since_id;
    private long max_id;
    private int count;

    private LenovoSayService service;

    public LenovoSayTimeLineApiService() {
        service = new LenovoSayService();
    }

    @Override
    public AllSayItems asyncLoadData(ClubError error) {
        try {
            // The four values are sent in the same order that buildRequestParams takes them.
            return service.showSayTimeLine(sdkHeaderParams, uid, since_id, max_id, count);
        } catch (MatrixException e) {
            // Server-side errors keep their code, turned into a string, and their Chinese message,
            // so the caller can show them.
            processException(error, "" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            //处理网络异常
            processException(error, "", "网络异常，请稍后再试...");
        }
        // null here means the error object has been filled in.
        return null;
    }

    @Override
    public void onLoadSuccess(AllSayItems data, int requestTag) {
        // Keeping the data and the tag in inherited fields lets them be read after the callback.
        result = data;
        this.requestTag = requestTag;
        resultListner.onSuccess(data, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
        requestErrorResult = error;
        resultListner.onFailure(error);
    }

    /**
     * 构建请求参数
     *
     * @param uid      用户id
     * @param since_id since_id
     * @param max_id   max_id
     * @param count    count
     * @return 当前实例
     */
    public LenovoSayTimeLineApiService buildRequestParams(long uid, long since_id, long max_id, int count) {
        this.uid = uid;
        this.since_id = since_id;
        this.max_id = max_id;
        this.count = count;
        return this;
    }


    @Override
    public void executRequest(ActionCallbackListner<AllSayItems> resultListener) {
        this.resultListner = resultListener;
        executeNet();
    }
}
