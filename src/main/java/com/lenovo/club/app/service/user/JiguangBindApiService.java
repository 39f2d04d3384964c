/*
 * Binds an identifier to the current session through JiguangService and reports the Boolean
 * outcome to a listener. Callers set the identifier with buildParams and then call executRequest,
 * which stores the listener and starts executeNet. asyncLoadData makes the service call with
 * sdkHeaderParams and rid.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.service.JiguangService;

public class JiguangBindApiService extends NetManager<Boolean> {
    private JiguangService service = new JiguangService();
    /**
     * Null until buildParams runs; asyncLoadData sends whatever value is here at the moment it
     * runs.
     */
    private String rid;

    @Override
    public Boolean asyncLoadData(ClubError error) {
        try {
            return service.bindJiguangID(sdkHeaderParams, rid);
        } catch (MatrixException ex) {
            ex.printStackTrace();
            // Prefixing an empty string turns the error code into the String that processException
            // takes.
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

    public JiguangBindApiService buildParams(String rid) {
        this.rid = rid;
        return this;
    }
}
