/*
 * Runs a NetManager's load on the IO dispatcher inside a coroutine, then either reports through
 * the manager's success or failure hooks or returns the result directly. Both paths check the SSO
 * token before loading and log the elapsed milliseconds. A null result counts as failure, and its
 * details stay in the ClubError handed to the load.
 */
package com.lenovo.club.app.service.ext

import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.NetManager
import com.lenovo.club.commons.SDKLogger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 以协程的方式执行网络请求，将请求放入调度器线程执行，
 * 执行结束后，使用监听器回调 成功/失败 的方法
 */
fun <T : Any> NetManager<T>.executeNetForCoroutine(
        scope: CoroutineScope,
        listener: ActionCallbackListner<T>): Job {
    // Set before the coroutine starts, so the listener is already in place when a result is
    // delivered.
    setActionCallbackListener(listener);
    return scope.launch {
        val startTime = System.currentTimeMillis()
        val error = ClubError()
        // The token check and the blocking load run off the caller's thread, and the result
        // resumes on the scope's dispatcher.
        val data = withContext(Dispatchers.IO) {
            checkSsoToken()
            asyncLoadNetData(error)
        }
        data?.let {
            SDKLogger.debug("AsyncLoadDataTask-kt"
                    .plus(System.currentTimeMillis() - startTime)
                    .plus("毫秒--成功 ")
                    .plus(this@executeNetForCoroutine.javaClass.getSimpleName()))
            onLoadSuccess(it, requestTag)
        } ?: run {
            SDKLogger.debug("AsyncLoadDataTask-kt"
                    .plus(System.currentTimeMillis() - startTime)
                    .plus("毫秒--失败 ")
                    .plus(this@executeNetForCoroutine.javaClass.getSimpleName()))
            onLoadFailed(error)
        }
    }
}

/**
 * 以协程的方式执行网络请求，将请求放入调度器线程执行，
 * 执行结束后，返回结果
 */
suspend fun <T : Any> NetManager<T>.request(): T? {
    val startTime = System.currentTimeMillis()
    val error = ClubError()
    // Unlike the launching variant, a failure returns null and drops the ClubError, and no
    // listener hooks run.
    val data = withContext(Dispatchers.IO) {
        checkSsoToken()
        asyncLoadNetData(error)
    }
    data?.let {
        SDKLogger.debug("AsyncLoadDataTask-kt"
                .plus(System.currentTimeMillis() - startTime)
                .plus("毫秒--成功 ")
                .plus(this@request.javaClass.getSimpleName()))
        return it
    } ?: run {
        SDKLogger.debug("AsyncLoadDataTask-kt"
                .plus(System.currentTimeMillis() - startTime)
                .plus("毫秒--失败 ")
                .plus(this@request.javaClass.getSimpleName()))
        return null
    }
}
