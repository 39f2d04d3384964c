/*
 * Removes an article from the user's favorites through FavoriteService.destoryFavorite and
 * delivers the Boolean reply to an ActionCallbackListner. executRequest(listener, articleId)
 * records both and calls executeNet. asyncLoadData performs the call, and onLoadSuccess or
 * onLoadFailed stores the outcome in the inherited fields and passes it on. getDelFavoriteRes
 * returns the stored result.
 */
package com.lenovo.club.app.service.favorite;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.favorite.service.FavoriteService;

public class AsyncFavoriteDel extends NetManager<Boolean> {
    private FavoriteService favoriteService = new FavoriteService();
    private long articleId;
    private static final String LENOVO_NETWORK_ERROR_CODE = "3333";

    @Override
    public Boolean asyncLoadData(ClubError errorResult) {
        Boolean delRes = null;
        try {
            // A null return means the call threw, and errorResult then holds the reason: the
            // server's code for a MatrixException, or 3333 for anything else.
            delRes = favoriteService.destoryFavorite(this.sdkHeaderParams, articleId);
        } catch (MatrixException me) {
            me.printStackTrace();
            processException(errorResult, me.getFactor().getErrorCode() + "", me.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:" + "ErrorCode= " + me.getFactor().getErrorCode() + " ;Error_cn" +
                    me.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(errorResult, LENOVO_NETWORK_ERROR_CODE, "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return delRes;
    }

    @Override
    public void onLoadSuccess(Boolean object, int requestTag) {
        this.result = object;
        this.requestTag = requestTag;
        resultListner.onSuccess(object, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<Boolean> resultListner) {
        this.resultListner = resultListner;
    }

    public void executRequest(ActionCallbackListner<Boolean> resultListner, long articleId) {
        this.resultListner = resultListner;
        delFavorite(articleId);
    }

    //线程启动，加载数据
    private void delFavorite(long articleId) {
        this.articleId = articleId;
        executeNet();
    }

    //返回结果数据
    public Boolean getDelFavoriteRes() {
        return result;
    }

    @Override
    public int getRequestTag() {
        return requestTag;
    }
}
