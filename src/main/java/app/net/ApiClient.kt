/*
 * Builds one Retrofit service for the config API on first use. Its OkHttp client caches responses
 * on disk, sends log lines through the app's log switch, and accepts a TLS host only when it is on
 * a fixed list and passes the platform check. Reading apiService runs the lazy block, which builds
 * the client and registers logMessage and verifyHostname as callbacks.
 */
package app.net

import android.util.Log
import apm.AppConfig
import app.config.ConfigApi
import java.io.File
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    private var retrofit: Retrofit? = null

    /**
     * Read once when the object is first initialized, so AppConfig.env must be ready by then and
     * later changes are not seen.
     */
    private val baseUrl: String = AppConfig.env.getConfigBaseUrl()

    private fun logMessage(message: String) {
        val actualMessage = "OkHttp:$message"
        if (AppConfig.logEnabled) {
            Log.i("Example-Apm", actualMessage)
        }
    }

    // 将需要信任的主机列表定义为常量
    private val trustedHosts = arrayOf("uat-logs.example", "mapi.example")

    // 自定义主机名验证器
    private fun verifyHostname(hostname: String?, session: SSLSession?): Boolean {
        // 检查主机名是否在我们信任的列表中，并由平台默认验证器核对证书与主机名是否匹配
        if (hostname == null || session == null) {
            return false
        }
        // Needs an exact name match plus the platform's certificate check, so a subdomain of a
        // listed host is rejected.
        return trustedHosts.any { it == hostname } &&
                HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }

    private fun createHttpClient(): OkHttpClient {
        val builder = OkHttpClient().newBuilder()

        // 1. 配置缓存
        val cacheDir = File(AppConfig.app.cacheDir, "cache")
        // 50 × 1024 × 1024 = 52,428,800 bytes, with Long literals so the product stays a Long.
        val cacheSize = 50L * 1024L * 1024L // 50 MiB
        val cache = Cache(cacheDir, cacheSize)

        // 2. 配置日志拦截器 (处理日志)
        val logging = HttpLoggingInterceptor(::logMessage) // 使用方法引用简化代码
            .apply {
                // BASIC logs only request and response lines, not headers or bodies.
                level = HttpLoggingInterceptor.Level.BASIC
            }

        // 3. 应用配置
        builder.cache(cache)
        // Each phase has its own 60-second limit, not one shared total.
        builder.connectTimeout(60, TimeUnit.SECONDS)
        builder.readTimeout(60, TimeUnit.SECONDS)
        builder.writeTimeout(60, TimeUnit.SECONDS)

        // 4. 手动设置自定义主机名验证器
        builder.hostnameVerifier(::verifyHostname)

        // 5. 添加拦截器
        builder.addInterceptor(logging)

        // 6. 启用连接失败重试
        builder.retryOnConnectionFailure(true)

        return builder.build()
    }

    // 使用懒加载的 Api Service
    val apiService: ConfigApi by lazy {
        if (retrofit == null) {
            // The lazy block runs once, so this instance is built a single time and kept in
            // retrofit.
            retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(createHttpClient()) // 使用已配置的 OkHttpClient
                .addConverterFactory(GsonConverterFactory.create()) // 使用 Gson 解析
                .build()
        }
        // 当第一次访问时，这个 by lazy 块就会被执行
        retrofit!!.create(ConfigApi::class.java)
    }
}
