/*
 * Runs one network request for an IAsyncHandler. The SSO check and the load run on a worker
 * thread. On the main thread, a non-null result goes to onLoadNetSuccess with the tag, and a null
 * one goes to onLoadNetFailed with the ClubError the handler filled in. Each log line includes the
 * handler's class name, so requests can be told apart.
 */
package com.lenovo.club.app.service;

import android.os.AsyncTask;

import com.lenovo.club.commons.SDKLogger;

/**
 * <p>Title: 数据加载异步任务功能类</p>
 * <p>Description: 该类主要用于异步任务</p>
 *
 * @param <T>
 */
public class LenovoAsyncTask<T> extends AsyncTask<Void, Void, T> {
    private IAsyncHandler<T> listener;
    private int tag;
    private long curTime;
    /**
     * A new error object for each task, so parallel requests never share error details.
     */
    private ClubError result = new ClubError();

    public LenovoAsyncTask(IAsyncHandler<T> listener, final int tag) {
        this.listener = listener;
        this.tag = tag;
    }

    @Override
    protected T doInBackground(Void... params) {
        curTime = System.currentTimeMillis();
        SDKLogger.debug("AsyncLoadDatatask开始请求数据..." + listener.getClass().getSimpleName());
        listener.checkSsoToken();
        return listener.asyncLoadNetData(result);
    }

    @Override
    protected void onPostExecute(T result) {
        super.onPostExecute(result);
        if (result != null) {
            SDKLogger.debug("AsyncLoadDatatask" + (System.currentTimeMillis() - curTime) + "毫秒--成功" + listener.getClass().getSimpleName());
            listener.onLoadNetSuccess(result, tag);
        } else {
            SDKLogger.debug("AsyncLoadDatatask" + (System.currentTimeMillis() - curTime) + "毫秒--失败" + listener.getClass().getSimpleName());
            // this.result is the ClubError field, not the null data parameter.
            listener.onLoadNetFailed(this.result);
        }
    }
}
