/*
 * Loads the emotion groups from EmotionService and wraps them in an EmotionList before delivering
 * them to a listener. A constructor fixes the inherited type and optionally a preset requestTag;
 * executRequest stores the listener and calls the inherited executeNet, asyncLoadData performs the
 * getEmotionsV12 call, and the load callbacks save the result or error in inherited fields before
 * forwarding it.
 */
package com.lenovo.club.app.service.emotion;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.emotion.service.EmotionService;

public class CustomEmotion extends NetManager<EmotionList> {

    private double time = 24;
    private EmotionService emotionService;

    public CustomEmotion(int type) {
        super();
        this.type = type;
        emotionService = new EmotionService();
    }

    /**
     * Same as the single-argument constructor, but presets requestTag; onLoadSuccess later
     * overwrites it with the tag it receives.
     */
    public CustomEmotion(int type,int requestTag) {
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
    public EmotionList asyncLoadData(ClubError mError) {
        try {
            EmotionList el = new EmotionList();
            // The wrapper is created first, so if the service call throws, it is discarded and
            // null is returned instead.
            el.value = emotionService.getEmotionsV12(sdkHeaderParams);
            return el;
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(mError, e.getFactor().getErrorCode()+"", e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= "+e.getFactor().getErrorCode()+" ;Error_cn"+
                    e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(mError, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(EmotionList result, int requestTag) {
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
    public void executRequest(ActionCallbackListner<EmotionList> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
