/*
 * Fetches the user-center button configuration through CommonService and passes it to a listener
 * the caller supplies. The request has no parameters of its own and sends only the inherited
 * header parameters. executRequest stores the listener and then calls executeNet. On failure
 * asyncLoadData prints the stack trace, records the error and returns null. The callbacks record
 * the outcome in inherited fields and then forward it.
 */
package com.lenovo.club.app.service.banner;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.common.UserCenterBtns;
import com.lenovo.club.common.service.CommonService;
import com.lenovo.club.commons.MatrixException;

public class UserCenterBtnsApiService extends NetManager< UserCenterBtns> {

    /**
     * Each service instance creates its own CommonService.
     */
    private CommonService apiService = new CommonService();

	public UserCenterBtnsApiService() {
		super();
	}


	@Override
	public  UserCenterBtns asyncLoadData(ClubError error) {
        try {
            // Only sdkHeaderParams is sent; the class has no buildRequestParams.
            return  apiService.getUserCenterConfig(sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The integer code is stringified by concatenation and stored in error with the
            // Chinese message.
            processException(error, "" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Any other failure gets an empty code and a fixed network-error message.
            processException(error, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
		return null;
	}


    @Override
    public void onLoadSuccess( UserCenterBtns result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        // No null check, so executRequest must have set resultListner beforehand.
        resultListner.onSuccess(result, requestTag);
    }
    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner< UserCenterBtns> resultListner) {
        this.resultListner=resultListner;
        executeNet();
    }
}
