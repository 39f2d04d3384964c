/*
 * Turns the BaseResponse envelopes returned by a Retrofit service into plain results or a
 * MatrixException. A subclass passes in its service class and gets apiService built on first use.
 * It then runs requests through executeResp to get the unwrapped res, or through executeAllResp to
 * get the whole envelope. executeRespWithoutCoroutine runs the same check on a plain Call by
 * blocking on a new thread. Every path treats status 0 as success and maps failures to a factor
 * chosen from the cause.
 */
package com.lenovo.club.app.network.base

import com.google.gson.Gson
import com.lenovo.club.app.network.NetworkManager
import com.lenovo.club.app.network.exception.ExcepFactor
import com.lenovo.club.app.network.exception.ExcepFactor.E_JSON_NULL
import com.lenovo.club.app.network.exception.ExcepFactor.E_NETWORK_CONNECT_TIMEOUT
import com.lenovo.club.app.network.exception.ExcepFactor.E_PRIVATE_KEY_EXCEPTION
import com.lenovo.club.app.network.exception.MatrixException
import com.lenovo.club.app.network.exception.NetworkException
import com.lenovo.club.app.network.exception.RequestFailException
import kotlinx.coroutines.coroutineScope
import retrofit2.Call
import java.security.InvalidKeyException
import java.util.concurrent.FutureTask

abstract class BaseRepository<Api>(private val apiServiceClass: Class<Api>) {
    /**
     * Created by lazy on first access, which by default synchronizes, so only one instance is
     * made.
     */
    val apiService: Api by lazy { NetworkManager.create(apiServiceClass) }

    /**
     * 在协程中网络请求
     */
    suspend fun <T> executeResp(block: suspend () -> BaseResponse<out T?>?): T =
        coroutineScope {
            try {
                val response = block() ?: throw MatrixException(
                    E_JSON_NULL,
                    "Response is null."
                )

                // Returns res only when status is 0 and res is non-null; a status-0 response with
                // null res falls through to the throw below.
                response.takeIf { it.status == 0 }?.let { it.res?.let { return@coroutineScope it } }
                // The whole response is serialized for ExcepFactor to pick the service error; this
                // MatrixException is not a NetworkException, so the catch below lets it pass out.
                throw MatrixException(
                    ExcepFactor.getServiceExcepByJson(gson.toJson(response)),
                    response.requestUrl + " ---> Response status is not 0."
                )
            } catch (e: NetworkException) {
                val cause = e.cause
                // Example: a cause of InvalidKeyException becomes E_PRIVATE_KEY_EXCEPTION; any
                // other cause, null included, becomes E_NETWORK_CONNECT_TIMEOUT.
                when (cause) {
                    is RequestFailException -> throw MatrixException(
                        ExcepFactor.getFactorFromRequestFailException(
                            cause
                        ), e.message
                    )
                    is InvalidKeyException -> throw MatrixException(
                        E_PRIVATE_KEY_EXCEPTION,
                        e.message
                    )
                    else -> throw MatrixException(E_NETWORK_CONNECT_TIMEOUT, e.message)
                }
            }
        }


    suspend fun <T> executeAllResp(block: suspend () -> BaseResponse<out T?>?): BaseResponse<T> =
        coroutineScope {
            try {
                val response = block() ?: throw MatrixException(
                    E_JSON_NULL,
                    "Response is null."
                )

                // Unlike executeResp, this returns the envelope whenever status is 0, even if res
                // is null.
                response.takeIf { it.status == 0 }?.let { return@coroutineScope response as BaseResponse<T> }
                throw MatrixException(
                    ExcepFactor.getServiceExcepByJson(gson.toJson(response)),
                    response.requestUrl + " ---> Response status is not 0."
                )
            } catch (e: NetworkException) {
                val cause = e.cause
                when (cause) {
                    is RequestFailException -> throw MatrixException(
                        ExcepFactor.getFactorFromRequestFailException(
                            cause
                        ), e.message
                    )
                    is InvalidKeyException -> throw MatrixException(
                        E_PRIVATE_KEY_EXCEPTION,
                        e.message
                    )
                    else -> throw MatrixException(E_NETWORK_CONNECT_TIMEOUT, e.message)
                }
            }
        }

    @Deprecated("This method is not recommend.")
    fun <T> executeRespWithoutCoroutine(call: Call<BaseResponse<T>>): T {
        val faskTask = FutureTask<T> {
            val response = call.execute().body() ?: throw MatrixException(
                E_JSON_NULL,
                "Response is null."
            )

            response.takeIf { it.status == 0 }?.let { it.res?.let { return@FutureTask it } }
            throw MatrixException(
                ExcepFactor.getServiceExcepByJson(gson.toJson(response)),
                response.requestUrl + " ---> Response status is not 0."
            )
        }

        try {
            // The blocking execute runs on a new thread, but get() still blocks the caller until
            // it ends.
            Thread(faskTask).start()
            return faskTask.get()
        } catch (e: Exception) {
            // get() wraps anything the task throws in ExecutionException, so cause is the task's
            // own exception; only InvalidKeyException keeps its own factor.
            val cause = e.cause
            when (cause) {
                is InvalidKeyException -> throw MatrixException(
                    E_PRIVATE_KEY_EXCEPTION,
                    e.message
                )
                else -> throw MatrixException(E_NETWORK_CONNECT_TIMEOUT, e.message)
            }
        }
    }

    /**
     * Used by all three methods to serialize a failed response.
     */
    internal val gson = Gson()

}
