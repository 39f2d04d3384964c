/*
 * Fetches one page of the user's favorites through FavoriteService.showFavorites. The page size is
 * fixed at construction and the paging cursor is passed with each request. executRequest(listener,
 * id) stores the id as maxId and calls executeNet. asyncLoadData then queries with maxId and
 * pageSize, and the success or failure callback forwards the outcome to the listener.
 */
package com.lenovo.club.app.service.favorite;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.favorite.Favorites;
import com.lenovo.club.favorite.service.FavoriteService;

public class AsyncFavoriteList extends NetManager<Favorites> {
    private FavoriteService favoriteService;

    private long maxId;
    /**
     * The constructor keeps this default of 20 for any pageSize of zero or below. So new
     * AsyncFavoriteList(0) requests 20 items, while new AsyncFavoriteList(50) requests 50.
     */
    private int pageSize = 20;
    private static final String LENOVO_NETWORK_ERROR_CODE = "3333";

    public AsyncFavoriteList(int pageSize) {
        if (pageSize > 0) {
            this.pageSize = pageSize;
        }
        favoriteService = new FavoriteService();
    }

    @Override
    public Favorites asyncLoadData(ClubError errorResult) {
        Favorites art = null;
        try {
            art = favoriteService.showFavorites(this.sdkHeaderParams, maxId, pageSize);
        } catch (MatrixException me) {
            me.printStackTrace();
            processException(errorResult, me.getFactor().getErrorCode() + "", me.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:" + "ErrorCode= " + me.getFactor().getErrorCode() + " ;Error_cn" +
                    me.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(errorResult, LENOVO_NETWORK_ERROR_CODE, "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        // Null when the call threw; errorResult then carries the server code or 3333.
        return art;
    }

    @Override
    public void onLoadSuccess(Favorites object, int requestTag) {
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
    public void executRequest(ActionCallbackListner<Favorites> resultListner) {
        this.resultListner = resultListner;
    }

    /**
     * The long argument is the paging cursor sent as maxId, not the id of a single favorite.
     */
    public void executRequest(ActionCallbackListner<Favorites> resultListner, long articleId) {
        this.resultListner = resultListner;
        getFavorites(articleId);

    }

    //线程启动，加载数据
    private void getFavorites(long articleId) {
        this.maxId = articleId;
        executeNet();
    }

    //返回结果数据
    public Favorites getFavorites() {
        return result;
    }

    @Override
    public int getRequestTag() {
        return requestTag;
    }
}
