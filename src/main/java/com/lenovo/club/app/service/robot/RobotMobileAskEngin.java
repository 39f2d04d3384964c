/*
 * Sends one question to the robot Q&A service through RobotService and returns the Question answer
 * to a listener. buidRequestParams must set the question before executRequest. An empty question
 * is rejected locally, without a network call.
 */
package com.lenovo.club.app.service.robot;

import android.text.TextUtils;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.robot.Question;
import com.lenovo.club.robot.service.RobotService;

/**
 * sdk提问--api
 *
 */
public class RobotMobileAskEngin extends NetManager<Question> {


	/**
	 * Platform string sent with every question. No setter changes it.
	 */
	private String plateform = "android";
	private String question;//问题
	private RobotService mService;
	
	public RobotMobileAskEngin() {
		mService = new RobotService();
	}
	
	@Override
	public Question asyncLoadData(ClubError error) {
		try {
			return mService.mobileAsk(sdkHeaderParams,question,plateform);
		} catch (MatrixException e) {
			e.printStackTrace();
			processException(error, e.getFactor().getErrorCode() + "",e.getFactor().getErrorMsgCn());			
			// On top of the shared error handling, SDK errors are also written to the debug log
			// with their code and Chinese message.
			SDKLogger.debug("Error--:ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());
		} catch (Exception e) {
			// Non-SDK exceptions get an empty code and a fixed robot-error message.
			processException(error, "", "机器问答获取报错，未知错误...");
			e.printStackTrace();
		}	
		return null;
	}

	@Override
	public void onLoadSuccess(Question result,int requestTag) {
		this.result = result;
		this.requestTag = requestTag;
		resultListner.onSuccess(this.result,this.requestTag);
	}

	@Override
	public void onLoadFailed(ClubError requestErrorResult) {
		this.requestErrorResult = requestErrorResult;
		resultListner.onFailure(requestErrorResult);
	}
	
	public RobotMobileAskEngin buidRequestParams(String question){
		this.question = question;
		return this;
	}
	
	@Override
	public void executRequest(ActionCallbackListner<Question> resultListner) {
		this.resultListner = resultListner;
	    // TextUtils.isEmpty is true for both null and "", so either case fails at once. The
	    // listener gets a ClubError with id -1 and code "-1", and the return skips executeNet.
	    if(TextUtils.isEmpty(question)){
			ClubError errorInfo = new ClubError();
			errorInfo.setId(-1);
			errorInfo.setErrorCode("-1");
			errorInfo.setErrorMessage("参数没有初始化,question=" + question);
			resultListner.onFailure(errorInfo);
			return ;
		}
		executeNet();
	}

}
