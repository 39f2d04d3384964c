/*
 * Fetches the mall's top navigation data through MallService and hands it to a listener the caller
 * supplies. executRequest stores the listener and then calls executeNet. asyncLoadData makes the
 * service call with the inherited sdkHeaderParams. onLoadSuccess or onLoadFailed then record the
 * outcome in inherited fields before passing it on. The request takes no parameters, so callers
 * need no build step before executRequest.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.NewTopNavigation;
import com.lenovo.club.mall.service.MallService;

/**
 * 商城头部导航
 * 
 */
public class MallTopNavigationApiService extends NetManager<NewTopNavigation> {

	/**
	 * Created once in the constructor and reused for every request made through this instance.
	 */
	private MallService mMallService;

	public MallTopNavigationApiService() {
		super();
		mMallService = new MallService();
		
	}
	
	@Override
	public NewTopNavigation asyncLoadData(ClubError requestResult) {
		try {
				// Any caught exception is turned into a ClubError through processException and the
				// method returns null. A MatrixException contributes its numeric error code as
				// text (a code of 401 becomes "401") and its Chinese message. Any other Exception
				// gets an empty code and a generic network-error message.
				return mMallService.getTopNavigation(sdkHeaderParams);
		} catch (MatrixException e) {
			e.printStackTrace();
			processException(requestResult, e.getFactor().getErrorCode()+"",e.getFactor().getErrorMsgCn());
		} catch (Exception e) {
			processException(requestResult, "", "网络异常，请稍后再试...");
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 加载数据成功
	 */
	@Override
	public void onLoadSuccess(NewTopNavigation result, int requestTag) {
		// Result and tag are stored before the listener is told, so the listener can read them
		// back from this instance. This relies on resultListner having been set by executRequest.
		this.result=result;
		this.requestTag=requestTag;
		 resultListner.onSuccess(result, requestTag);
	}

	/**
	 * 处理异常
	 */
	@Override
	public void onLoadFailed(ClubError requestResult) {
		this.requestErrorResult=requestResult;
		 resultListner.onFailure(requestResult); 
	}

	@Override
	public void executRequest(ActionCallbackListner<NewTopNavigation> resultListtenr) {
		// The listener is assigned before executeNet runs, because both callbacks dereference it.
		this.resultListner=resultListtenr;
		executeNet();
	}
}
