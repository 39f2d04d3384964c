/*
 * Runs each OkHttp request and turns its failures into NetworkException, so callers see one
 * exception type that carries the request URL. Responses with status 404, 500 or 502 are closed
 * and rejected with RequestFailException. That exception is then caught by its own clause below,
 * like the I/O errors, and wrapped.
 */
package com.lenovo.club.app.network.interceptor

import com.lenovo.club.app.network.config.HttpStatus
import com.lenovo.club.app.network.exception.NetworkException
import com.lenovo.club.app.network.exception.RequestFailException

import java.net.MalformedURLException
import java.net.SocketException
import java.net.UnknownHostException
import java.security.InvalidKeyException

import javax.net.ssl.SSLHandshakeException

import okhttp3.Interceptor
import okhttp3.Response

class ExceptionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response: Response
        try {
            response = chain.proceed(request)
            val responseCode = response.code
            // Only these three codes are rejected; any other status, including other 4xx and 5xx
            // codes, is returned to the caller unchanged.
            if ((responseCode == HttpStatus.NOT_FOUND.statusCode
                            || responseCode == HttpStatus.INTERNAL_SERVER_ERROR.statusCode
                            || responseCode == HttpStatus.BAD_GATEWAY.statusCode)) {
                // The response is closed before throwing because no caller will ever receive it to
                // release its body.
                response.close()
                // Thrown inside the try, so it is caught further down and wrapped.
                throw RequestFailException(responseCode)
            }
            return response
        } catch (e: MalformedURLException) {
            // 这个异常在解析URL时发生,表明该URL格式不正确
            throw NetworkException(getExceptionMessage(request.url.toString(), "URI Malformed"), e)
        } catch (e: InvalidKeyException) {
            throw NetworkException(getExceptionMessage(request.url.toString(), "${e.javaClass.simpleName} <${e.message}>"), e)
        } catch (e: UnknownHostException) {
            // 未知主机异常,表明代表IP无法确定
            throw NetworkException(getExceptionMessage(request.url.toString(), "Unknown host because <${e.message}>"), e)
        } catch (e: SocketException) {
            // 连接错误:无法建立与服务器的数据通路
            throw NetworkException(getExceptionMessage(request.url.toString(), "Cannot establish socket <${e.message}>"), e)
        } catch (e: SSLHandshakeException) {
            // SSL能力问题
            throw NetworkException(getExceptionMessage(request.url.toString(), "Cannot establish SSL handshake because <${e.message}>"), e)
        } catch (e: RequestFailException) {
            // For a 502 on url U this gives "NetworkException ---> U -> Request failed,
            // responseCode: 502".
            throw NetworkException(getExceptionMessage(request.url.toString(), "Request failed, responseCode: ${e.code}"), e)
        } catch (e: Exception) {
            // 抛出其他错误
            throw NetworkException(getExceptionMessage(request.url.toString(), "${e.javaClass.simpleName} <${e.message}>"), e)
        }
    }

    /**
     * Builds the common message prefix with the URL that every wrapped exception uses.
     */
    private fun getExceptionMessage(url: String, msg: String): String {
        return "NetworkException ---> $url -> $msg"
    }
}
