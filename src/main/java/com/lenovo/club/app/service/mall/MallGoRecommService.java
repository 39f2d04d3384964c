/*
 * Requests the go-recommend goods for a code through MallService and passes the NewCartResult or
 * an error to a caller's listener. Callers set the code with buildRequestParams, then call
 * executRequest, which stores the listener before handing off to the inherited executeNet. Both
 * callbacks read that listener, so it must be set first.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.NewCartResult;
import com.lenovo.club.mall.service.MallService;

/**
 * @Title : MallGoRecommService
 * @Package : com.lenovo.club.app.service.mall
 * @Description : 去凑单
 */
public class MallGoRecommService extends NetManager<NewCartResult> {

    private MallService service = new MallService();
    private String code;

    /**
     * Returns null on any failure after filling clubError. A MatrixException supplies its own code
     * and Chinese message; anything else gets an empty code and a generic network-error message.
     */
    @Override
    public NewCartResult asyncLoadData(ClubError clubError) {
        try {
            return service.goRecommGoods(sdkHeaderParams, code);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(clubError, "" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
        } catch (Exception e){
            processException(clubError, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(NewCartResult caslist, int t) {
        this.result = caslist;
        this.requestTag = t;
        resultListner.onSuccess(result, requestTag);

    }

    @Override
    public void onLoadFailed(ClubError clubError) {
        this.requestErrorResult = clubError;
        resultListner.onFailure(requestErrorResult);
    }

    public MallGoRecommService buildRequestParams(String code) {
        this.code = code;
        return this;
    }

    public void executRequest(ActionCallbackListner<NewCartResult> _resultListner) {
        this.resultListner = _resultListner;
        executeNet();
    }
}
