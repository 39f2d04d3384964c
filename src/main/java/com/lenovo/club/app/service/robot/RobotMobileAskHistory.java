/*
 * Loads a page of the user's robot Q&A history through RobotService and hands the HistoryList to a
 * listener. buidRequestParams sets the time bound and the page count. executRequest then stores
 * the listener and starts the network run. Results and errors pass through onLoadSuccess and
 * onLoadFailed, which record them before calling the listener.
 */
package com.lenovo.club.app.service.robot;

import android.text.TextUtils;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.robot.HistoryList;
import com.lenovo.club.robot.service.RobotService;

/**
 * sdk提问历史--api
 *
 */
public class RobotMobileAskHistory extends NetManager<HistoryList> {


	
	private int count;
	private long max_asktime;//最大提问时间，用于获取历史记录
	private RobotService mService;
	
	public RobotMobileAskHistory() {
		mService = new RobotService();
	}
	
	@Override
	public HistoryList asyncLoadData(ClubError error) {
		try {
			// max_asktime and count are sent as given. Both default to 0 if buidRequestParams was
			// never called.
			return mService.mobileList(sdkHeaderParams,max_asktime,count);
		} catch (MatrixException e) {
			e.printStackTrace();
			processException(error, e.getFactor().getErrorCode() + "",e.getFactor().getErrorMsgCn());			
			SDKLogger.debug("Error--:ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());
		} catch (Exception e) {
			// Non-SDK exceptions use an empty code and a fixed robot-error message, and null is
			// returned below.
			processException(error, "", "机器问答获取报错，未知错误...");
			e.printStackTrace();
		}	
		return null;
	}

	@Override
	public void onLoadSuccess(HistoryList result,int requestTag) {
		this.result = result;
		this.requestTag = requestTag;
		resultListner.onSuccess(this.result,this.requestTag);
	}

	@Override
	public void onLoadFailed(ClubError requestErrorResult) {
		this.requestErrorResult = requestErrorResult;
		resultListner.onFailure(requestErrorResult);
	}
	
	public RobotMobileAskHistory buidRequestParams(long max_asktime,int count){
		this.max_asktime = max_asktime;
		this.count = count;
		return this;
	}
	
	@Override
	public void executRequest(ActionCallbackListner<HistoryList> resultListner) {
		this.resultListner = resultListner;
	    // On this branch the listener receives a ClubError with id -1, code "-1" and a message
	    // quoting both values, and executeNet is skipped.
	    if(TextUtils.isEmpty(String.valueOf(max_asktime)) || TextUtils.isEmpty(String.valueOf(count))){
			ClubError errorInfo = new ClubError();
			errorInfo.setId(-1);
			errorInfo.setErrorCode("-1");
			errorInfo.setErrorMessage("参数没有初始化,max_asktime=" + String.valueOf(max_asktime) +  " count= "+String.valueOf(count));
			resultListner.onFailure(errorInfo);
			return ;
		}
		executeNet();
	}

}
