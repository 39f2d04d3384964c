/*
 * Fetches the EmojiBase model from EmojiService and delivers it to a listener. The request takes
 * no parameters beyond the inherited sdkHeaderParams; executRequest stores the listener and then
 * calls the inherited executeNet, after which asyncLoadData makes the service call. The load
 * callbacks forward the result or error without recording it in inherited fields.
 */
package com.lenovo.club.app.service.emoji;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.emoji.EmojiBase;
import com.lenovo.club.emoji.service.EmojiService;

public class EmojiApiService extends NetManager<EmojiBase> {

    private EmojiService mEmojiService;

    public EmojiApiService(){
        mEmojiService = new EmojiService();
    }

    /**
     * 异步请求解析数据
     * @param mError 返回的错误
     * @return 业务model
     */
    @Override
    public EmojiBase asyncLoadData(ClubError mError) {
        try {
            return mEmojiService.getEmoji(sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(mError, e.getFactor().getErrorCode()+"", e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= "+e.getFactor().getErrorCode()+" ;Error_cn"+
                    e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(mError, "", "获取Emoji相关信息异常，请稍后再试...");
            e.printStackTrace();
        }
        // Null is returned on both failure paths; a MatrixException contributes its code and
        // Chinese message to mError and the debug log, anything else a fixed message with an empty
        // code.
        return null;
    }

    @Override
    public void onLoadSuccess(EmojiBase result, int requestTag) {
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<EmojiBase> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

}
