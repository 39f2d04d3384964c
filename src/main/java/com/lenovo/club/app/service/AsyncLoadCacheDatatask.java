/*
 * Loads cached data on a background thread, then reports the result on the main thread. A null
 * result means the load failed, and either way the caller's tag is passed back.
 */
package com.lenovo.club.app.service;

import android.os.AsyncTask;

/**
 * <p>Title: 加载缓存数据AsynTask</p>
 * <p>Description: 用于加载缓存数据</p>
 */
public class AsyncLoadCacheDatatask<T>  extends AsyncTask<Void, Void, T>{
	private IAsyncLoadDataHandler<T> listener; 
	private int tag;
	
	public AsyncLoadCacheDatatask(IAsyncLoadDataHandler<T> listener, int tag) {
		super();
		this.tag = tag;
		this.listener = listener;
	}
	
	@Override
	protected T doInBackground(Void... params) {
		return listener.asyncLoadCacheData();
	}
	
	@Override
	protected void onPostExecute(T result) {
		super.onPostExecute(result);
		if(result != null) {
			listener.onLoadCacheSuccess(result, tag);
		} else {
			listener.onLoadCacheFailed(tag);
		}
	}
	
	
}
