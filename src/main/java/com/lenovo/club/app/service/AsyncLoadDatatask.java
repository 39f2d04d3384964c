/*
 * Runs a network load for an IAsyncLoadDataHandler. The token check and the load run on a worker
 * thread, then success or failure is reported on the main thread along with the elapsed time. The
 * handler fills the shared ClubError during the load. A null result counts as failure, and that
 * error is passed back.
 */
package com.lenovo.club.app.service;

import android.os.AsyncTask;

import com.lenovo.club.commons.SDKLogger;

/**
 * <p>
 * Title: 数据加载异步任务功能类
 * </p>
 * <p>
 * Description: 该类主要用于异步任务
 * </p>
 * 
 * @param <T>
 */
public class AsyncLoadDatatask<T> extends AsyncTask<Void, Void, T> {
	private IAsyncLoadDataHandler<T> listener;
	private boolean isShowError;
	private int tag;
	private long curTime;
	/**
	 * The handler writes error details into this object in the background; onPostExecute hands it
	 * over when the load returns null.
	 */
	private ClubError result = new ClubError();
	public AsyncLoadDatatask(IAsyncLoadDataHandler<T> listener, final int tag,
			boolean isShowError) {
		this.listener = listener;
		this.tag = tag;
		this.isShowError = isShowError;
	}

	public AsyncLoadDatatask(IAsyncLoadDataHandler<T> listener, final int tag) {
		// With no flag given, errors are shown.
		this(listener, tag, true);
	}

	@Override
	protected T doInBackground(Void... params) {
		curTime = System.currentTimeMillis();
		SDKLogger.debug("AsyncLoadDatatask开始请求数据...");
		// The token check always runs before the load, on the same worker thread.
		listener.checkSSOToken();
		return listener.asyncLoadNetData(result, isShowError);
	}

	@Override
	protected void onPostExecute(T result) {
		super.onPostExecute(result);
		if (result != null) {
			SDKLogger.debug("AsyncLoadDatatask" + (System.currentTimeMillis() - curTime) +"毫秒--成功");
			listener.onLoadNetSuccess(result, tag);
		} else {
			SDKLogger.debug("AsyncLoadDatatask" + (System.currentTimeMillis() - curTime) +"毫秒--失败");
			// this.result is the ClubError field; the parameter named result here is the null data
			// value.
			listener.onLoadNetFailed(this.result, isShowError);
		}
	}
}
