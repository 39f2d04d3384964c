/*
 * Loads the EmotionV20 model from EmotionService's getEmotionsV26 call and delivers it to a
 * listener. Construction fixes the inherited type and optionally a preset requestTag;
 * executRequest stores the listener and then runs the inherited executeNet. asyncLoadData returns
 * the service result directly, with no wrapper, and the load callbacks save the result or error in
 * inherited fields before forwarding it.
 */
package com.lenovo.club.app.service.emotion;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.emotion.EmotionV20;
import com.lenovo.club.emotion.service.EmotionService;

public class CustomEmotionV20 extends NetManager<EmotionV20> {

    private double time = 24;
    private EmotionService emotionService;

    public CustomEmotionV20(int type) {
        super();
        this.type = type;
        emotionService = new EmotionService();
    }

    /**
     * Presets requestTag as well as type; onLoadSuccess replaces that tag with the one passed to
     * it.
     */
    public CustomEmotionV20(int type,int requestTag) {
        super();
        this.type = type;
        this.requestTag = requestTag;
        emotionService = new EmotionService();
    }

    /**
     * 异步请求解析数据
     * @param mError 返回的错误
     * @return 业务model
     */
    @Override
    public EmotionV20 asyncLoadData(ClubError mError) {
        try {
            return emotionService.getEmotionsV26(sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(mError, e.getFactor().getErrorCode()+"", e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= "+e.getFactor().getErrorCode()+" ;Error_cn"+
                    e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Any non-Matrix failure gets an empty error code and the generic network message, and
            // the method falls through to return null.
            processException(mError, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(EmotionV20 result, int requestTag) {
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
    public void executRequest(ActionCallbackListner<EmotionV20> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
