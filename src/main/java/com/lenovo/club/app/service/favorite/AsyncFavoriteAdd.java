/*
 * Adds one article to the user's favorites through FavoriteService and reports the outcome to an
 * ActionCallbackListner. A caller uses executRequest(listener, articleId), which stores the
 * listener and the id and then calls executeNet. asyncLoadData makes the service call with the
 * inherited sdkHeaderParams, and onLoadSuccess or onLoadFailed stores the result or error and
 * forwards it to that listener. The listener must be set before executeNet, because both callbacks
 * dereference it.
 */
package com.lenovo.club.app.service.favorite;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.favorite.Favorite;
import com.lenovo.club.favorite.service.FavoriteService;

public class AsyncFavoriteAdd extends NetManager<Favorite> {
    private FavoriteService favoriteService = new FavoriteService();
    private long articleId;
    private static final String LENOVO_NETWORK_ERROR_CODE = "3333";

    @Override
    public Favorite asyncLoadData(ClubError errorResult) {
        Favorite favoriteAdd = null;
        try {
            // On either failure path favoriteAdd stays null and the error goes into errorResult. A
            // MatrixException keeps the server's numeric code as a string, and any other exception
            // gets code 3333.
            favoriteAdd = favoriteService.addFavorite(sdkHeaderParams, articleId);
        } catch (MatrixException me) {
            me.printStackTrace();
            processException(errorResult, me.getFactor().getErrorCode() + "", me.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:" + "ErrorCode= " + me.getFactor().getErrorCode() + " ;Error_cn" +
                    me.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(errorResult, LENOVO_NETWORK_ERROR_CODE, "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return favoriteAdd;
    }

    @Override
    public void onLoadSuccess(Favorite object, int requestTag) {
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
    public void executRequest(ActionCallbackListner<Favorite> resultListner) {
        this.resultListner = resultListner;
    }

    public void executRequest(ActionCallbackListner<Favorite> resultListner, long articleId) {
        this.resultListner = resultListner;
        addFavorite(articleId);

    }

    //线程启动，加载数据
    private void addFavorite(long articleId) {
        this.articleId = articleId;
        executeNet();
    }

    //返回结果数据
    public Favorite getFavorite() {
        return result;
    }

    @Override
    public int getRequestTag() {
        return requestTag;
    }
}
