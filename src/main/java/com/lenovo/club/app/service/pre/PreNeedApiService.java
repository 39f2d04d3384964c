/*
 * Obtains a NeedResult in two service calls. PreService.getPublic runs first for the given serial.
 * getSecret then runs with the same serial, the app id, the app public key and the ret value from
 * the first reply. asyncLoadData reads these values straight from the fields, so
 * buildRequestParams must run before executRequest. Outcomes go to the listener through
 * onLoadSuccess and onLoadFailed.
 */
package com.lenovo.club.app.service.pre;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.common.NeedResult;
import com.lenovo.club.common.PreResult;
import com.lenovo.club.common.service.PreService;
import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.util.StringUtils;

public class PreNeedApiService extends NetManager<NeedResult> {

    private final PreService service = new PreService();

    private String sn;
    private String appid;
    private String appPubKey;

    @Override
    public NeedResult asyncLoadData(ClubError error) {
        try {
            PreResult result = service.getPublic(sdkHeaderParams, sn);
            // A null PreResult or an empty ret stops before getSecret is called. The
            // MatrixException thrown with E_NETWORK_CONNECT_TIMEOUT is caught by the first catch
            // below, so the listener sees that factor's code and Chinese message, and null is
            // returned.
            if (result != null && !StringUtils.isEmpty(result.getRet())) {
                return service.getSecret(sdkHeaderParams, sn, appid, appPubKey, result.getRet());
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(error, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(NeedResult result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    /**
     * Returns this, so the call can be chained straight into executRequest.
     */
    public PreNeedApiService buildRequestParams(String sn, String appid, String appPubKey) {
        this.sn = sn;
        this.appid = appid;
        this.appPubKey = appPubKey;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<NeedResult> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
