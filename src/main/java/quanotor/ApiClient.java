/*
 * Builds one shared OkHttp client with 10-second connect, read and write timeouts and a small
 * dispatcher pool, and adapts its callbacks to a two-outcome ResponseCallback. ResponseHandler
 * reads the body as a string and parses it into ApiResponse2 with the shared Gson. It calls
 * onSuccess only when the parsed success flag is set or the parse gives null. Every other outcome
 * ends in onFailure2.
 */
package quanotor;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

/**
 * API 请求客户端（单例，可复用）。
 * <p>
 * 基于 OkHttp3 封装。
 * 采用静态内部类单例（InitOnDemand Holder）保证懒加载与线程安全。
 */
public class ApiClient {

    public final OkHttpClient client;

    public ApiClient() {
        // With zero core threads, ThreadPoolExecutor starts one worker for the first task and
        // queues the rest. It adds workers, up to three, only when all 256 queue slots are full,
        // and beyond that DiscardPolicy drops the task without throwing.
        int coreThreads = 0;
        int maxThreads  = 3;
        long keepAlive  = 60;
        ExecutorService executorService = new ThreadPoolExecutor(
                coreThreads, maxThreads,
                keepAlive, TimeUnit.SECONDS,
                new ArrayBlockingQueue<>(256),
                Util.threadFactory("OkHttp Dispatcher", false),
                new ThreadPoolExecutor.DiscardPolicy());
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .dispatcher(new Dispatcher(executorService))
                .build();
    }

    /**
     * The JVM creates instance once, under class-initialisation locking, when ApiClientHolder is
     * first used, so no explicit synchronisation is needed.
     */
    public static final class ApiClientHolder {
        public static final ApiClient instance = new ApiClient();
    }

    // =========================================================================
    // 类型定义
    // =========================================================================

    /**
     * 请求结果回调接口。
     */
    public interface ResponseCallback {
        /**
         * 请求成功且业务成功时调用。
         *
         * @param data 响应 data 字段；响应解析结果为 null 时以 null 调用
         */
        void onSuccess(ApiResponse2.ApiData data);

        /**
         * 网络失败、HTTP 错误、业务失败或解析异常时调用。
         */
        void onFailure2();
    }

    // =========================================================================
    // 内部实现
    // =========================================================================

    /**
     * OkHttp 回调适配器，统一处理 HTTP 层与业务层的错误分支。
     */
    public static final class ResponseHandler implements Callback {

        public final ResponseCallback callback;

        public ResponseHandler(ResponseCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            callback.onFailure2();
        }

        @Override
        public void onResponse(Call call, Response response) {
            // A non-2xx status closes the response to release its connection before reporting
            // failure.
            if (response == null || !response.isSuccessful()) {
                if (response != null) {
                    response.close();
                }
                callback.onFailure2();
                return;
            }

            ResponseBody body = response.body();
            if (body == null) {
                callback.onFailure2();
                return;
            }

            try {
                // string() reads the whole body and closes it. Gson returns null for empty input,
                // which reaches onSuccess as null rather than as a failure.
                String json = body.string();
                Gson gson   = GsonProvider.GsonHolder.instance.gson;
                ApiResponse2 apiResponse = gson.fromJson(json, ApiResponse2.class);

                if (apiResponse == null) {
                    callback.onSuccess(null);
                } else if (apiResponse.isSuccess()) {
                    callback.onSuccess(apiResponse.getData());
                } else {
                    callback.onFailure2();
                }
            } catch (Throwable th) {
                callback.onFailure2();
                th.printStackTrace();
            }
        }
    }
}
