package app.net

import android.util.Log
import apm.AppConfig
import apm.AppConfig.ApiCall
import com.lenovo.app.apm.sdk.net.response.ApiResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

object SafeApiCall {

    /**
     * 自定义的异常处理器，记录协程中未被捕获的异常。
     */
    private class ExceptionLogger(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        /**
         * Receives only exceptions not caught inside coroutines started from scope; the
         * SupervisorJob keeps one failed child from cancelling the others. The name is
         * netCustomScope unless a child sets its own.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val logMessage = "CustomScope: ${context[CoroutineName]?.name} message=${exception.message} cause=${exception.cause}"

            if (AppConfig.logEnabled) {
                Log.e("Example-Apm", logMessage)
            }
        }
    }

    /**
     * 创建一个自定义的全局协程作用域，专门用于执行网络请求。
     * - [SupervisorJob]: 创建一个特殊的 Job，确保一个子协程的失败不会影响其他子协程。
     * - [Dispatchers.IO]: 指定协程运行在为 I/O 操作（如网络、文件读写）优化的线程池上。
     * - [CoroutineName]: 为协程作用域设置一个名字，方便在调试时识别。
     * - [ExceptionLogger]: 将我们自定义的异常处理器注册到作用域。
     */
    val scope = CoroutineScope(
        SupervisorJob() +
                Dispatchers.IO +
                CoroutineName("netCustomScope") +
                ExceptionLogger(CoroutineExceptionHandler)
    )

    /**
     * Runs block on scope, off the caller's thread.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    /**
     * 所有 API 请求的安全包装器。
     *
     * 这是一个 `suspend` 函数，意味着它必须在协程内部被调用。
     * 它的核心作用是将所有来自 `apiCall` 的可能抛出的异常
     * （例如网络错误、解析错误等）都捕获起来，并统一包装到一个 ApiResponse 对象中，
     * 从而避免了在每个调用点都编写 try-catch。
     *
     * @param apiCall 代表实际网络请求的调用。
     * @return 一个包含成功数据或错误信息的 [ApiResponse] 对象。
     */
    suspend fun safeCall(apiCall: ApiCall): ApiResponse<*> {
        return try {
            // 执行传入的调用，即实际的网络请求
            apiCall.invoke() as ApiResponse<*>
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            // 如果执行过程中发生任何异常
            if (AppConfig.logEnabled) {
                // When logging is off, the failure reaches the caller only through the error
                // field.
                exception.printStackTrace()
            }
            // 创建一个新的 ApiResponse 对象，并将异常信息设置进去
            return ApiResponse<Any?>().apply { this.error = exception }
        }
    }
}
