/*
 * Sends a report about an article, a reply or a user through ArticleService and passes the Boolean
 * outcome to a listener. One of the two buildRequestParams overloads must run before
 * executRequest, because asyncLoadData reads the fields they set. executRequest stores the
 * listener and starts the network run. onLoadSuccess and onLoadFailed record the outcome and then
 * forward it to that listener.
 */
package com.lenovo.club.app.service.report;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.article.service.ArticleService;
import com.lenovo.club.commons.MatrixException;

/**
 * 举报
 *
 */
public class ReportApiService extends NetManager<Boolean> {

	private String tolenovoid;
	private String message;//message举报内容
	private String source;
	private String article_id;//回复文章ID
	private String reply_id;//回复ID
	private String rtype;
	private ArticleService mArticleService ;
	
	public ReportApiService() {
		mArticleService = new ArticleService();
	}
	
	@Override
	public Boolean asyncLoadData(ClubError error) {			
		try {
			// All seven fields are sent every time. Fields the chosen builder did not set stay
			// null, or keep values from an earlier build on the same instance.
			return mArticleService.report(sdkHeaderParams, source, article_id,reply_id,rtype,tolenovoid,message);
		} catch (MatrixException e) {
			e.printStackTrace();
			// The SDK error code is turned into a string with + "".
			processException(error, e.getFactor().getErrorCode() + "",e.getFactor().getErrorMsgCn());			
		} catch (Exception e) {
			// Any other exception is reported with an empty code and a fixed network-error
			// message.
			processException(error, "", "网络异常，请稍后再试...");
			e.printStackTrace();
		}	
		// Null is returned whenever an exception was caught, after processException has filled in
		// error.
		return null;
	}

	@Override
	public void onLoadSuccess(Boolean result, int requestTag) {
		this.result = result;
		this.requestTag = requestTag;
		resultListner.onSuccess(result,requestTag);
	}

	@Override
	public void onLoadFailed(ClubError requestErrorResult) {
		this.requestErrorResult = requestErrorResult;
		resultListner.onFailure(requestErrorResult);
	}

	@Override
	public void executRequest(ActionCallbackListner<Boolean> resultListner) {
		this.resultListner = resultListner;
		executeNet();
	}
	
	public ReportApiService buildRequestParams(String source,String article_id,String reply_id,String message){
		this.source = source;
		this.article_id = article_id;
		this.reply_id = reply_id;
		this.message = message;
		return this;
	}
	
	public ReportApiService buildRequestParams(String rtype,String tolenovoid,String message){
		this.message = message;
		this.rtype = rtype;
		this.tolenovoid = tolenovoid;
		return this;
	}
	

}
