/*
 * Runs network work in coroutines on a scope tied to a ViewModel, a LifecycleOwner, a view's
 * lifecycle owner, GlobalScope or a caller-given scope. Each launch helper follows one sequence:
 * onStart on the launching context, optional progress-listener registration with NetworkManager,
 * onRequest on Dispatchers.IO, then unregistering and onComplete in finally. Exceptions from the
 * IO block go to processException. It rethrows cancellation, maps other failures to a ClubError,
 * and then calls onError or shows a centered toast. Because onComplete runs only while the
 * coroutine is still active, a cancelled request never reaches it.
 */
package com.lenovo.club.app.util

import android.app.Dialog
import android.view.Gravity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.network.NetworkManager
import com.lenovo.club.app.network.exception.ExcepFactor
import com.lenovo.club.app.network.exception.MatrixException
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.ErrorListener
import com.lenovo.club.app.service.utils.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * SupervisorJob keeps one failed child from cancelling the others, and the handler logs failures
 * that nothing else catches. The scope is built lazily, on the first sseRequest whose receiver
 * matches none of the lifecycle-aware cases.
 */
private val mNetScope: CoroutineScope by lazy {
    CoroutineScope(
        SupervisorJob() + Dispatchers.Main.immediate
                + CoroutineExceptionHandler { _, exception ->
            Logger.error(exception.message)
        } + CoroutineName("netExtScope")
    )
}

/**
 * Called by Dialog触发网络请求时调用。
 * 该方法未向ViewModel层抛出任何异常，只进行了处理网络异常的UI操作
 *
 * @param onStart 网络开始执行前的准备工作
 * @param onRequest 真正网络请求方法体
 * @param onError 遇到异常时，回调该方法，如果不传递该方法体，将会统一用Toast处理异常提示
 * @return 协程绑定的生命周期跟随当前lifecycleOwner
 */
fun Dialog.launch(
    rootView: View,
    onStart: (suspend () -> Unit)? = null,
    onRequest: suspend () -> Unit,
    onError: (suspend (Throwable, ClubError) -> Unit)? = null,
    onComplete: (suspend () -> Unit)? = null
): Job? {
    // This is null when no lifecycle owner is set on the view tree; no coroutine starts and null
    // is returned.
    val lifecycleOwner: LifecycleOwner? = rootView.findViewTreeLifecycleOwner()
    // Delegates without onProgress; the Dialog receiver itself is not used.
    return lifecycleOwner?.launch(onStart, onRequest, onError, onComplete)
}

/**
 * Called by ViewModel类中没有任何LifecycleOwn参与的地方调用。
 * 该方法未向ViewModel层抛出任何异常，只进行了处理网络异常的UI操作
 *
 * @param onStart 网络开始执行前的准备工作
 * @param onRequest 真正网络请求方法体
 * @param onError 遇到异常时，回调该方法，如果不传递该方法体，将会统一用Toast处理异常提示
 * @param onToastBasement 触发Toast的View的Owner，以保证Toast正常显示，默认为当前前台Activity
 * @return 协程绑定的生命周期跟随当前ViewModel
 */
fun ViewModel.launch(
    onStart: (suspend () -> Unit)? = null,
    onRequest: suspend () -> Unit,
    onError: (suspend (Throwable, ClubError) -> Unit)? = null,
    onComplete: (suspend (Boolean) -> Unit)? = null,
    onProgress: ((Long, Long, Boolean) -> Unit)? = null,
    onToastBasement: (() -> View)? = null
): Job {
    return viewModelScope.launch {
        // onStart sits outside the try, so an exception it throws bypasses processException and
        // onComplete.
        onStart?.invoke()
        // suc turns true only after onRequest returns normally, so onComplete(false) means the
        // request threw or was cancelled.
        var suc = false
        try {
            // Registering inside the try means the finally block unregisters even when onRequest
            // fails.
            onProgress?.let { NetworkManager.registerProgressListener(it) }
            withContext(Dispatchers.IO) {
                onRequest()
                suc = true
            }
        } catch (e: Exception) {
            // processException rethrows CancellationException, so the finally block still runs but
            // the isActive check then skips onComplete.
            processException(e, onError, onToastBasement)
        } finally {
            onProgress?.let { NetworkManager.unregisterProgressListener(it) }
            // isActive is false once the job is cancelled, for example after the ViewModel is
            // cleared.
            if (isActive) onComplete?.let { it(suc) }
        }
    }
}

/**
 * Indicate that SSE method send outside to ViewModel layer
 */
fun Any.sseRequest(
    onStart: (suspend () -> Unit)? = null,
    onRequest: suspend () -> Unit
) {
    // ViewModel is tested before LifecycleOwner, so a receiver that is both uses viewModelScope. A
    // View without a lifecycle owner yields null and nothing is launched.
    val scope = when (this) {
        is ViewModel -> this.viewModelScope
        is LifecycleOwner -> this.lifecycleScope
        is View -> this.rootView.findViewTreeLifecycleOwner()?.lifecycleScope
        else -> mNetScope
    }
    // Unlike the launch helpers, no try/catch wraps onRequest; failures reach the chosen scope's
    // own handling, which for mNetScope is its logging handler.
    scope?.launch {
        onStart?.invoke()
        withContext(Dispatchers.IO) {
            onRequest()
        }
    }
}


/**
 * Called by LifecycleOwner触发网络请求时调用。
 * 该方法不向ViewModel层抛出任何异常，只进行了处理网络异常的UI操作
 *
 * @param onStart 网络开始执行前的准备工作
 * @param onRequest 真正网络请求方法体
 * @param onError 遇到异常时，回调该方法，如果不传递该方法体，将会统一用Toast处理异常提示
 * @return 协程绑定的生命周期跟随当前lifecycleOwner
 */
fun LifecycleOwner.launch(
    onStart: (suspend () -> Unit)? = null,
    onRequest: suspend () -> Unit,
    onError: (suspend (Throwable, ClubError) -> Unit)? = null,
    onComplete: (suspend () -> Unit)? = null,
    onProgress: ((Long, Long, Boolean) -> Unit)? = null
): Job {
    return lifecycleScope.launch {
        onStart?.invoke()
        try {
            onProgress?.let { NetworkManager.registerProgressListener(it) }
            withContext(Dispatchers.IO) {
                onRequest()
            }
        } catch (e: Exception) {
            // Without onToastBasement, a failure with no onError falls back to the toast on the
            // resumed activity.
            processException(e, onError)
        } finally {
            onProgress?.let { NetworkManager.unregisterProgressListener(it) }
            if (isActive) onComplete?.let { it() }
        }
    }
}


/**
 * Called by LifecycleOwner中有请求成功结果回调时调用。
 * 该方法处理了网络异常的UI操作。
 *
 * @param onStart 网络开始执行前的准备工作
 * @param onRequest 真正网络请求方法体
 * @param onSuc 交由调用者处理数据处理
 * @param onError 遇到异常时，回调该方法，如果不传递该方法体，将会统一用Toast处理异常提示
 * @return 协程绑定的生命周期跟随当前lifecycleOwner
 */
fun <T> LifecycleOwner.launch1(
    onStart: (suspend () -> Unit)? = null,
    onRequest: suspend () -> T,
    onSuc: (suspend (T) -> Unit)? = null,
    onError: (suspend (Throwable, ClubError) -> Unit)? = null,
    onComplete: (suspend () -> Unit)? = null,
    onProgress: ((Long, Long, Boolean) -> Unit)? = null
): Job {
    return lifecycleScope.launch {
        onStart?.invoke()
        try {
            onProgress?.let { NetworkManager.registerProgressListener(it) }
            val result = withContext(Dispatchers.IO) {
                onRequest()
            }
            // onSuc runs back on the launching context after IO returns, and an Exception it
            // throws is routed to processException like a request failure.
            onSuc?.invoke(result)
        } catch (e: Exception) {
            processException(e, onError)
        } finally {
            onProgress?.let { NetworkManager.unregisterProgressListener(it) }
            if (isActive) onComplete?.let { it() }
        }
    }
}

@Deprecated("This method is not recommended.")
fun globalLaunch(
    onStart: (suspend () -> Unit)? = null,
    onRequest: suspend () -> Unit,
    onError: (suspend (Throwable, ClubError) -> Unit)? = null,
    onComplete: (suspend () -> Unit)? = null,
    onProgress: ((Long, Long, Boolean) -> Unit)? = null
): Job {
    // GlobalScope.launch without a dispatcher runs on Dispatchers.Default, so onStart and
    // onComplete run off the main thread, and the job follows no lifecycle.
    return GlobalScope.launch {
        onStart?.invoke()
        try {
            onProgress?.let { NetworkManager.registerProgressListener(it) }
            withContext(Dispatchers.IO) {
                onRequest()
            }
        } catch (e: Exception) {
            processException(e, onError)
        } finally {
            onProgress?.let { NetworkManager.unregisterProgressListener(it) }
            if (isActive) onComplete?.let { it() }
        }
    }
}


fun Any.launch(
    rootView: View,
    onStart: (suspend () -> Unit)? = null,
    onRequest: suspend () -> Unit,
    onError: (suspend (Throwable, ClubError) -> Unit)? = null,
    onComplete: (suspend () -> Unit)? = null
): Job? {
    // Same flow as Dialog.launch; the receiver is ignored and only rootView decides the lifecycle.
    val lifecycleOwner: LifecycleOwner? = rootView.findViewTreeLifecycleOwner()
    return lifecycleOwner?.launch(onStart, onRequest, onError, onComplete)
}

fun launchWithoutLifecycle(
    scope: CoroutineScope? = null,
    onStart: (suspend () -> Unit)? = null,
    onRequest: suspend () -> Unit,
    onError: (suspend (Throwable, ClubError) -> Unit)? = null,
    onComplete: (suspend (Boolean) -> Unit)? = null
): Job {
    // Without a caller scope, each call gets a fresh main-thread scope that nothing else cancels;
    // the returned Job is the only handle.
    val scope1 = scope ?: CoroutineScope(Dispatchers.Main)
    return scope1.launch {
        onStart?.invoke()
        var suc = false
        try {
            withContext(Dispatchers.IO) {
                onRequest()
                suc = true
            }
        } catch (e: Exception) {
            processException(e, onError)
        } finally {
            if (isActive) onComplete?.let { it(suc) }
        }
    }
}

private suspend fun processException(
    e: Exception,
    onError: (suspend (Throwable, ClubError) -> Unit)? = null,
    onToastBasement: (() -> View)? = null
) {
    // Rethrowing lets cancellation propagate instead of being reported to the user as a network
    // error.
    if (e is CancellationException) {
        Logger.error("NetworkExtKt, catch kotlinx.coroutines.CancellationException, rethrow")
        throw e
    }
    // The message is recorded for debug monitoring before the error is mapped.
    e.message?.let { message ->
        MonitorDebugNetworkHelper.instance.addNetworkErrorData(message)
    }
    e.printStackTrace()
    val clubError = ClubError()

    try {
        // result pairs an error code with a Chinese message. An HttpException with an empty error
        // body gives null, which leaves clubError untouched.
        val result = when (e) {
            is HttpException -> {
                // string() reads the error body, so it can be read only once here.
                val json = e.response()?.errorBody()?.string()
                if (!json.isNullOrEmpty()) {
                    val serviceException: ExcepFactor = ExcepFactor.getServiceExcepByJson(json)
                    valueOrEmpty(serviceException.getErrorCode().toString()) to serviceException.getErrorMsgCn()
                } else null
            }

            is MatrixException ->
                valueOrEmpty(e.getFactor()?.getErrorCode()?.toString()) to (e.getFactor()?.getErrorMsgCn() ?: "")

            else -> "" to "网络异常，请稍后再试..."
        }

        result?.let {
            // clubError, the code and the message are passed to ErrorListener.processException;
            // its return value is not used.
            ErrorListener.processException(clubError, it.first, it.second)
        }
    } catch (e: Exception) {
        Logger.error("NetworkExtKt", "processException catch : ${e.message}")
        clubError.errorCode = ""
        clubError.errorMessage = "网络异常，请稍后再试..."
    }


    // onError takes priority. Only without it is a toast shown, on onToastBasement's view if
    // given, otherwise on the resumed activity.
    onError?.let {
        it(e, clubError)
    } ?: run {
        onToastBasement?.let {
            AppContext.showToast(it(), clubError.errorMessage, Gravity.CENTER)
        } ?: run {
            AppContext.showToastOnResumedActivity(clubError.errorMessage, Gravity.CENTER)
        }
    }
}
