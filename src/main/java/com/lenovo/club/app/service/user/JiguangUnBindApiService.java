/*
 * Asks JiguangService to unbind the identifier for the session described by sdkHeaderParams and
 * hands the Boolean result to a listener. No parameters are needed, so callers go straight to
 * executRequest, which stores the listener before calling executeNet.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.service.JiguangService;

public class JiguangUnBindApiService extends NetManager<Boolean> {
    private JiguangService service = new JiguangService();

    @Override
    public Boolean asyncLoadData(ClubError error) {
        try {
            return service.unBindJiguangID(sdkHeaderParams);
        } catch (MatrixException ex) {
            ex.printStackTrace();
            // Server-reported failures keep the service's own code and Chinese message; any other
            // exception below gets the fixed code 33333 and a generic network-error message
            // instead.
            processException(error, "" + ex.getFactor().getErrorCode(), ex.getFactor().getErrorMsgCn());
        } catch (Exception ex) {
            processException(error, "33333", "网络异常，请稍后再试...");
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(Boolean aBoolean, int requestTag) {
        resultListner.onSuccess(aBoolean, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
        resultListner.onFailure(error);
    }

    @Override
    public void executRequest(ActionCallbackListner<Boolean> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
