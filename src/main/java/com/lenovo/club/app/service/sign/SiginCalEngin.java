/*
 * Loads the sign-in calendar for a range of days through SigninService.signin_cal.
 * buidRequestParams stores both bounds and the request tag. executRequest then checks the bounds
 * before starting executeNet. The overridden callbacks pass the result or the error to the stored
 * listener.
 */
package com.lenovo.club.app.service.sign;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.general.signin.SigninCal;
import com.lenovo.club.general.signin.service.SigninService;

public class SiginCalEngin extends NetManager<SigninCal>{

	/**
	 * Boxed, so an unset bound stays null, which the check in executRequest relies on.
	 */
	private Long start_day;
	private Long end_day;
	private SigninService ss = new SigninService();

	@Override
	public SigninCal asyncLoadData(ClubError requestErrorResult) {
		SigninCal sc = null;
		try {
			sc = ss.signin_cal(sdkHeaderParams,start_day,end_day);
		} catch (MatrixException e) {
			e.printStackTrace();
			processException(requestErrorResult,""+e.getFactor().getErrorCode(),e.getFactor().getErrorMsgCn());
			SDKLogger.debug("Error--:ErrorCode= "+e.getFactor().getErrorCode()+" ;Error_cn"+e.getFactor().getErrorMsgCn());
		} catch (Exception e) {
			processException(requestErrorResult,"","获取签到日历错误，未知错误...");
			e.printStackTrace();
		}
		return sc;
	}

	@Override
	public void onLoadSuccess(SigninCal data, int requestTag) {
		this.result = data;
		this.requestTag = requestTag;
		// Passes the result field just assigned, which is the same object as data.
		resultListner.onSuccess(result,requestTag);
	}

	@Override
	public void onLoadFailed(ClubError requestErrorResult) {
		this.requestErrorResult = requestErrorResult;
		resultListner.onFailure(requestErrorResult);
	}
	public SiginCalEngin buidRequestParams(Long start_day,Long end_day,int requestTag) {
		this.start_day = start_day;
		this.end_day = end_day;
		this.requestTag=requestTag;
		return this;
	}
	@Override
	public void executRequest(ActionCallbackListner<SigninCal> listner) {
		resultListner = listner;
		// True when both bounds are null or hold the same value; equals compares the Long values,
		// where == would compare boxed references. For example, start 5 and end 5 fail with code
		// -1, while start null and end 5 go on to executeNet.
		if(start_day==null ? end_day==null : start_day.equals(end_day)){
			resultListner.onFailure(ClubError.buildClubError("-1","参数没有初始化，start_day==end_day"));
			return;
		}
		executeNet();
	}
}
