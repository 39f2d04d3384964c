/*
 * Posts a say entry through LenovoSayService.addSayV4 and hands the returned SayResult to a
 * listener. Unlike the earlier variants, the service is created in a field initializer rather than
 * in a constructor. The caller sets parameters with buildAddSayParams, then calls executRequest to
 * store the listener and run executeNet. The callbacks forward the outcome to that listener.
 */
package com.lenovo.club.app.service.lenovosay;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.lenovosay.SayResult;
import com.lenovo.club.lenovosay.service.LenovoSayService;

public class AddSayV4ApiService extends NetManager<SayResult> {

    /**
     * Initialised at construction, so asyncLoadData can use it without any setup call.
     */
    private LenovoSayService lenovoSayService = new LenovoSayService();
    private String content, pic_urls, extend;
    private String codes;
    private long article_id;


    @Override
    public SayResult asyncLoadData(ClubError error) {
        try {
            // Any exception ends in a null return after error is filled, either from the
            // MatrixException's factor or with code "33333" and a network-error message.
            return lenovoSayService.addSayV4(sdkHeaderParams, content, codes, pic_urls, extend, article_id);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(error, "33333", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(SayResult result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        // The listener comes from executRequest, so this also needs that call to have happened
        // first.
        this.resultListner.onFailure(requestErrorResult);

    }


    public void executRequest(ActionCallbackListner<SayResult> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }


    /**
     * Argument order here is content, codes, pic_urls, extend, article_id, the same order addSayV4
     * receives them in.
     */
    public AddSayV4ApiService buildAddSayParams(String content, String codes, String pic_urls, String extend, long article_id) {
        this.content = content;
        this.codes = codes;
        this.pic_urls = pic_urls;
        this.extend = extend;
        this.article_id = article_id;
        return this;
    }


}
