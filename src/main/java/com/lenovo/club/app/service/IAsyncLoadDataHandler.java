/*
 * Defines the callbacks that AsyncLoadCacheDatatask and AsyncLoadDatatask call: loads on the
 * worker thread, results on the main thread. Neither task calls execute.
 */
package com.lenovo.club.app.service;

public interface IAsyncLoadDataHandler<T> {
	/**
	 * 校验sso
	 */
	public void checkSSOToken() ;

	T asyncLoadCacheData();

	T asyncLoadNetData(ClubError errorEvent, boolean isShowError);

	void onLoadCacheSuccess(T data, int tag);

	void onLoadCacheFailed(final int tag);

	void onLoadNetSuccess(T data, int tag);

	void onLoadNetFailed(final ClubError event, boolean isShowError);

	void execute();
}
