/*
 * Submits a regular or sec-kill order by handing a caller-built parameter map to the settlement
 * service, and reports the outcome to a callback listener. buildSubmitParams and
 * buildSecKillSubmitParams each set requestTag and store the map. executRequest stores the
 * listener and calls executeNet. asyncLoadData then picks submitOrderV3 or secKillSubmitOrderV3 by
 * the tag.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.settlement.SubmitOrderWrapper;
import com.lenovo.club.mall.service.SettlementService;

import java.util.Map;

public class MallSubmitOrderV3ApiService extends NetManager<SubmitOrderWrapper> {

    private static final int SUBMIT_ORDER = 1;
    private static final int SEC_KILL_SUBMIT_ORDER = 2;
    private final SettlementService service = new SettlementService();
    /**
     * The map is stored by reference, not copied, so changes the caller makes before the request
     * runs are included.
     */
    private Map<String, String> mParams;

    @Override
    public SubmitOrderWrapper asyncLoadData(ClubError error) {
        try {
            // A tag other than SUBMIT_ORDER or SEC_KILL_SUBMIT_ORDER falls through to return null
            // with no processException call.
            switch (requestTag) {
                case SUBMIT_ORDER:
                    return service.submitOrderV3(sdkHeaderParams, mParams);
                case SEC_KILL_SUBMIT_ORDER:
                    return service.secKillSubmitOrderV3(sdkHeaderParams, mParams);

            }
        } catch (MatrixException e) {
            // The numeric error code is turned into a string by concatenation and sent with the
            // exception's Chinese message.
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(error, "", "网络异常，请稍后再试...");
        }
        return null;
    }

    @Override
    public void onLoadSuccess(SubmitOrderWrapper obj, int tag) {
        result = obj;
        // Records which submission kind produced result.
        requestTag = tag;
        resultListner.onSuccess(obj, tag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
        requestErrorResult = error;
        resultListner.onFailure(error);
    }

    /**
     * Returns this so executRequest can be chained.
     */
    public MallSubmitOrderV3ApiService buildSubmitParams(Map<String, String> params) {
        this.requestTag = SUBMIT_ORDER;
        this.mParams = params;
        return this;
    }

    /**
     * Uses the same map field as the regular builder; the two paths differ only by requestTag.
     */
    public MallSubmitOrderV3ApiService buildSecKillSubmitParams(Map<String, String> params) {
        this.requestTag = SEC_KILL_SUBMIT_ORDER;
        this.mParams = params;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<SubmitOrderWrapper> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

}
