/*
 * Base class for one kind of network request built on LenovoAsyncTask. A subclass starts a request
 * in executRequest, normally by calling executeNet. It supplies the worker-thread load in
 * asyncLoadData and the main-thread outcomes in onLoadSuccess and onLoadFailed. The final
 * onLoadNet methods forward to those, so subclasses override only the onLoad pair. One manager
 * keeps at most one running task: executeNet cancels the previous one first.
 */
package com.lenovo.club.app.service;

import android.content.Context;
import android.os.AsyncTask;

import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.commons.SDKHeaderParams;

import java.util.concurrent.RejectedExecutionException;

public abstract class NetManager<T> implements IAsyncHandler<T> {

    private static final String RID = "forum.example";

    protected SDKHeaderParams sdkHeaderParams;

    protected ActionCallbackListner<T> resultListner;

    protected T result;

    protected int type;

    protected int requestTag;

    protected ClubError requestErrorResult;

    protected Context mContext;

    protected LenovoAsyncTask<T> baseTask;

    public NetManager(Context context) {
        this();
        mContext = context;
    }

    public NetManager() {

    }

    public abstract void executRequest(ActionCallbackListner<T> listner);

    public void setActionCallbackListener(ActionCallbackListner<T> listner) {
        resultListner = listner;
    }

    protected void executeNet() {
        cancleTask(true);
        // requestTag is read here, when the task is created, so it must be set before executeNet.
        baseTask = new LenovoAsyncTask<>(this, requestTag);
        try {
            // Runs on the shared thread pool, so requests from different managers can run in
            // parallel. If the pool rejects the task, the exception is swallowed and no callback
            // ever fires.
            baseTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (RejectedExecutionException e) {
        }
    }

    @Override
    public void checkSsoToken() {
    }

    @Override
    public T asyncLoadNetData(ClubError errorEvent) {
        // Header parameters are refreshed on the worker thread just before each load, so
        // asyncLoadData sees the current values.
        sdkHeaderParams = SDKRequestConfig.getInstance().getSdkHederParams();
        return asyncLoadData(errorEvent);
    }

    public abstract T asyncLoadData(ClubError errorEvent);

    @Override
    public final void onLoadNetSuccess(T data, int tag) {
        onLoadSuccess(data, tag);
    }

    public abstract void onLoadSuccess(T data, int tag);

    @Override
    public final void onLoadNetFailed(ClubError event) {
        onLoadFailed(event);
    }

    public void processException(ClubError error, String errorCode, String errorMessage) {
        ErrorListener.processException(error, errorCode, errorMessage);
    }

    /**
     * 请求失败回调
     *
     * @param event
     */
    public abstract void onLoadFailed(ClubError event);

    /**
     * 取消当前任务，子类可以覆盖此方法
     */
    public void cancleTask(boolean mayInterruptIfRunning) {
        if (baseTask != null && !baseTask.isCancelled()) {
            // The reference is cleared only when a cancel was actually issued; an
            // already-cancelled task stays referenced until the next executeNet replaces it.
            baseTask.cancel(mayInterruptIfRunning);
            baseTask = null;
        }
    }

    public int getRequestTag() {
        return requestTag;
    }

    public ClubError getRequestErrorResult() {
        return requestErrorResult;
    }


    public void setType(int type) {
        this.type = type;
    }

    public int getType(){
        return type;
    }


    public T getResult() {
        return result;
    }
}
