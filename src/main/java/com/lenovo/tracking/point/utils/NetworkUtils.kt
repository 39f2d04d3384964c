/*
 * Runs a suspend request on the IO dispatcher inside a coroutine and reports the outcome through
 * callbacks: onStart first, then onSuccess on the main thread, or onError after the failure is
 * turned into a TrackingError, and finally onComplete. The public entry points differ mainly in
 * which scope launches the coroutine: a lifecycle owner's scope, a given scope, or a fresh
 * main-thread scope. The Fragment and loading variants delegate to the lifecycle version. Every
 * caught failure ends in processException, which can also push a coded error to the shared
 * TrackingErrorListener instance before calling onError.
 */
package com.lenovo.tracking.point.utils

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.lenovo.club.app.network.exception.ExcepFactor
import com.lenovo.club.app.network.exception.MatrixException
import com.lenovo.tracking.point.TrackingError
import com.lenovo.tracking.point.TrackingErrorListener
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

object NetworkUtils {
    private const val TAG = "NetworkUtils"

    /**
     * 执行网络请求（自动处理异常和结果）
     *
     * @param lifecycleOwner 生命周期持有者（用于自动取消协程）
     * @param requestBlock 网络请求代码块（在IO线程执行）
     * @param onSuccess 成功回调（主线程）
     * @param onError 错误回调（主线程）
     * @param onStart 开始请求回调（可选）
     * @param onComplete 完成回调（可选）
     */
    fun <T> executeRequest(
        lifecycleOwner: LifecycleOwner,
        requestBlock: suspend () -> T,
        onSuccess: (T) -> Unit,
        onError: (Throwable, TrackingError) -> Unit,
        onStart: (() -> Unit)? = null,
        onComplete: (() -> Unit)? = null
    ): Job {
        // lifecycleScope launches on the main dispatcher, so onStart runs on the main thread and
        // the job is cancelled when the owner is destroyed. The catch block also runs there, which
        // keeps onError on the main thread.
        return lifecycleOwner.lifecycleScope.launch {
            try {
                onStart?.invoke()

                // 在IO线程执行网络请求
                val result = withContext(Dispatchers.IO) {
                    requestBlock()
                }

                // 切换到主线程处理成功结果
                withContext(Dispatchers.Main) {
                    onSuccess(result)
                }
            } catch (e: Throwable) {
                // The imported java CancellationException is the type kotlinx uses for
                // cancellation. Rethrowing it lets a destroyed owner cancel the job instead of
                // reporting the cancellation through onError.
                if (e is CancellationException) throw e
                Log.e(TAG, "Network request failed", e)
                // Apart from cancellation, this catches every Throwable, so exceptions thrown by
                // onStart or onSuccess also reach processException and end in onError.
                processException(e, onError)
            } finally {
                // NonCancellable is needed because withContext in an already cancelled coroutine
                // would throw at once. With it, onComplete still runs after cancellation or
                // failure.
                withContext(NonCancellable + Dispatchers.Main) {
                    onComplete?.invoke()
                }
            }
        }
    }
    /**
     * 执行网络请求（自动处理异常和结果）
     *
     * @param fragment fragment 如果是Fragment设置为 lifecycleScope
     * @param requestBlock 网络请求代码块（在IO线程执行）
     * @param onSuccess 成功回调（主线程）
     * @param onError 错误回调（主线程）
     * @param onStart 开始请求回调（可选）
     * @param onComplete 完成回调（可选）
     */
    fun <T> executeRequest(
       fragment: Fragment,
        requestBlock: suspend () -> T,
        onSuccess: (T) -> Unit,
        onError: (Throwable, TrackingError) -> Unit,
        onStart: (() -> Unit)? = null,
        onComplete: (() -> Unit)? = null
    ): Job {
        // Binds the request to the fragment's own lifecycle, so it lives until the fragment itself
        // is destroyed.
        return NetworkUtils.executeRequest(fragment as LifecycleOwner, requestBlock, onSuccess, onError, onStart, onComplete)
    }
    /**
     * 使用自定义协程作用域执行请求（不依赖生命周期）
     *
     * @param coroutineScope 自定义协程作用域
     * @param requestBlock 网络请求代码块（在IO线程执行）
     * @param onSuccess 成功回调（主线程）
     * @param onError 错误回调
     * @param onStart 开始请求回调（可选）
     * @param onComplete 完成回调（可选）
     */
    fun <T> executeRequestInScope(
        coroutineScope: CoroutineScope,
        requestBlock: suspend () -> T,
        onSuccess: (T) -> Unit,
        onError: (Throwable, TrackingError) -> Unit,
        onStart: (() -> Unit)? = null,
        onComplete: (() -> Unit)? = null
    ): Job {
        return coroutineScope.launch {
            try {
                // onStart runs on the scope's dispatcher. processException and onError run there
                // too, because the catch block does not switch to Main.
                onStart?.invoke()

                val result = withContext(Dispatchers.IO) {
                    requestBlock()
                }

                withContext(Dispatchers.Main) {
                    onSuccess(result)
                }
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                Log.e(TAG, "Network request failed", e)
                processException(e, onError)
            } finally {
                withContext(NonCancellable + Dispatchers.Main) {
                    onComplete?.invoke()
                }
            }
        }
    }

    /**
     * 创建不绑定生命周期的独立协程（谨慎使用）
     */
    fun <T> executeRequestWithoutLifecycle(
        requestBlock: suspend () -> T,
        onSuccess: (T) -> Unit,
        onError: (Throwable, TrackingError) -> Unit,
        onStart: (() -> Unit)? = null,
        onComplete: (() -> Unit)? = null
    ): Job {
        // The scope is created per call and referenced nowhere else, so only cancelling the
        // returned Job stops the request.
        return CoroutineScope(Dispatchers.Main).launch {
            try {
                onStart?.invoke()

                val result = withContext(Dispatchers.IO) {
                    requestBlock()
                }

                withContext(Dispatchers.Main) {
                    onSuccess(result)
                }
            } catch (e: Throwable) {
                // Cancellation is not rethrown here. It reaches processException and takes its
                // CancellationException branch, which yields an empty code and message.
                Log.e(TAG, "Network request failed", e)
                processException(e, onError)
            } finally {
                withContext(Dispatchers.Main) {
                    onComplete?.invoke()
                }
            }
        }
    }

    /**
     * 带加载状态回调的请求
     */
    fun <T> executeRequestWithLoading(
        lifecycleOwner: LifecycleOwner,
        requestBlock: suspend () -> T,
        loadingCallback: (isLoading: Boolean) -> Unit,
        onSuccess: (T) -> Unit,
        onError: (Throwable,TrackingError) -> Unit
    ): Job {
        // No onComplete is passed, so loading ends only through the success or error wrappers. If
        // onSuccess itself throws, the catch calls the error wrapper, so loadingCallback(false) is
        // delivered twice.
        return NetworkUtils.executeRequest(
            lifecycleOwner = lifecycleOwner,
            requestBlock = requestBlock,
            onSuccess = {
                loadingCallback(false)
                onSuccess(it)
            },
            onError = { e,error ->
                loadingCallback(false)
                onError(e,error)
            },
            onStart = {
                loadingCallback(true)
            }
        )
    }

    private suspend fun processException(
        e: Throwable,
        onError: (suspend (Throwable, TrackingError) -> Unit)? = null
    ) {
        e.printStackTrace()
        val error = TrackingError()
        try {
            var code: Pair<String, String>? = null
            // code stays null when the HTTP error body is absent or empty. In that case the
            // listener is not notified and onError gets a TrackingError with its default fields.
            code = if (e is HttpException) {
                // string() reads the error body, so it cannot be read again later from the same
                // response.
                e.response()?.errorBody()?.string()?.takeIf {
                    it.isNotEmpty()
                }?.let {
                    // The body is parsed by ExcepFactor, and any exception it throws lands in the
                    // catch below.
                    ExcepFactor.getServiceExcepByJson(it).run {
                        Pair("$errorCode", errorMsgCn)
                    }
                }
            } else if (e is MatrixException) {
                // A MatrixException without a factor yields the code "null" and an empty message,
                // since the interpolated null becomes that text.
                Pair("${e.factor?.errorCode}", e.factor?.errorMsgCn ?: "")
            } else if (e is CancellationException) {
                // Only executeRequestWithoutLifecycle reaches this branch, since the other entry
                // points rethrow cancellation. The empty pair is still sent to the listener.
                Pair("", "")
            } else {
                //  没有处理的异常都无法确定 errorcode 按照无网络提示
                Pair("","网络异常，请稍后再试...")
            }
            // Only a non-null pair updates the error and notifies the shared listener instance.
            if (code != null) {
                error.errorCode = code.first
                error.errorMessage = code.second
                TrackingErrorListener.getInstance().notifyDataSetChanged(error)
            }
        } catch (ex: Exception) {
            // On a parsing failure the listener is not notified, but onError still receives the
            // generic network-error message.
            Logger.error("NetworkExtKt", "processException catch : ${ex.message}")
            error.errorCode = ""
            error.errorMessage = "网络异常，请稍后再试..."
        }
        // onError runs on every path, including the null-code case, after any listener
        // notification.
        onError?.invoke(e, error)
    }
}
