/*
 * Prefetches http(s) .mp4 preview videos into the file that the video proxy would cache them in,
 * and getVideoPath returns the proxy url to play from. preload filters the url, checks the proxy's
 * cache and the cache file it reaches reflectively, then cancels any earlier download for that url
 * before storing and starting a new PreDownloadScope under it. Each PreDownloadScope downloads on
 * the IO dispatcher into a temp file beside the cache file and renames it into place after a
 * successful, non-empty response. Its cancel stops the work, removes the temp file and also
 * removes the cache file unless the download had finished.
 */
package com.lenovo.club.app.page.goods.preview

import android.content.Context
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.valueOrEmpty
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.io.copyTo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.closeQuietly

object PreviewVideoPreloader {
    /**
     * Keyed by video url; entries are only replaced, never removed, so a finished or cancelled
     * scope stays until the same url is preloaded again.
     */
    private val videoDownloadScopeMap: MutableMap<String, PreDownloadScope> = mutableMapOf()
    fun preload(context: Context, videoUrl: String?) {
        if (videoUrl.isNullOrEmpty()) return
        if (!(videoUrl.startsWith("http:") || videoUrl.startsWith("https:")) || !videoUrl.endsWith(".mp4")) {
            return
        }
        val videoProxy = AppContext.getVideoProxy(context)
        if (videoProxy.isCached(videoUrl)) {
            Logger.debug(TAG, "preload, $videoUrl already cached")
            return
        }
        try {
            // Ask the proxy reflectively for the file it would cache this url in
            val method = videoProxy::class.java.getDeclaredMethod("getCacheFile", String::class.java)
            method.isAccessible = true
            val cacheFile = method.invoke(videoProxy, videoUrl) as File
            // A file already on disk counts as cached even when isCached said no, so no second
            // download starts.
            if (cacheFile.exists()) {
                Logger.debug(TAG, "preload, $videoUrl already cached")
                return
            }
            // Stops the earlier scope for this url and deletes its partial files before the new
            // scope reuses the same paths.
            cancel(videoUrl)
            videoDownloadScopeMap[videoUrl] = PreDownloadScope(videoUrl, cacheFile.absolutePath).apply { startDownload() }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.error(TAG, "preload failed, $videoUrl")
        }
    }

    fun cancel(videoUrl: String) {
        videoDownloadScopeMap[videoUrl]?.cancel()
    }

    fun getVideoPath(context: Context, videoUrl: String): String {
        val videoProxy = AppContext.getVideoProxy(context)
        return videoProxy.getProxyUrl(videoUrl)
    }

    class PreDownloadScope(private val videoUrl: String, private val targetFilePath: String) {
        /**
         * The handler logs failures escaping the launched coroutine instead of passing them on.
         */
        private val downloadScope: CoroutineScope =
            CoroutineScope(Job() + CoroutineExceptionHandler { _, throwable ->
                Logger.error(TAG, "downloadScope error, $throwable")
            })
        private var downloadComplete = false
        /**
         * For a target /c/v/abc.mp4 this gives /c/v/temp_abc.mp4.
         */
        private val tempTargetFilePath = "${valueOrEmpty(File(targetFilePath).parent)}${File.separator}temp_${File(targetFilePath).name}"

        fun startDownload() {
            val targetFile = File(targetFilePath)
            val tempFile = File(tempTargetFilePath)
            Logger.debug(
                TAG,
                "PreDownloadScope start, videoUrl: $videoUrl, targetFilePath: $targetFilePath, tempFilePath: $tempTargetFilePath"
            )
            downloadScope.launch(Dispatchers.IO) {
                suspendCancellableCoroutine<Boolean> {
                    var fileOutputStream: FileOutputStream? = null
                    var response: Response? = null
                    try {
                        val okHttpClient = OkHttpClient()
                        val headers = Headers.Builder().add("referer", "https://mapi.shop.example").build()
                        val request = Request.Builder().url(videoUrl).headers(headers).build()
                        val call = okHttpClient.newCall(request).apply {
                            // Cancelling the coroutine cancels the HTTP call, which makes a
                            // blocked execute or read throw into the catch below.
                            it.invokeOnCancellation { this.cancel() }
                        }
                        // Download into a temp file first, then move it to the cache file
                        tempFile.delete()
                        tempFile.parentFile?.mkdirs()
                        tempFile.createNewFile()
                        response = call.execute()
                        if (!response.isSuccessful) throw IOException("http status ${response.code}")
                        fileOutputStream = FileOutputStream(tempFile)
                        val readCount = response.body?.byteStream()?.copyTo(fileOutputStream)
                        // Zero bytes counts as failure, so an empty file does not reach the cache
                        // path.
                        if (readCount == null || readCount <= 0L) throw IOException("empty body")
                        // The rename comes only after the whole body was copied, so a partial
                        // download stays under the temp name.
                        tempFile.renameTo(targetFile)
                        response.closeQuietly()
                        downloadComplete = true
                        Logger.debug(TAG, "PreDownloadScope complete, bytesCopied=$readCount")
                    } catch (e: Exception) {
                        Logger.error(TAG, "PreDownloadScope fail, e: ${e.message}")
                    } finally {
                        fileOutputStream?.let { it.closeQuietly() }
                        response?.closeQuietly()
                    }
                    // Resumes only while the launched coroutine is still active; once it is
                    // cancelled, the wait has already ended.
                    if (isActive) it.resume(downloadComplete)
                }
            }
        }

        fun cancel() {
            Logger.debug(
                TAG,
                "PreDownloadScope cancel, isActive=${downloadScope.isActive}, complete=${downloadComplete}"
            )
            if (downloadScope.isActive) {
                downloadScope.cancel()
            }
            File(tempTargetFilePath).delete()
            // A scope that finished keeps its cache file, so cancelling after completion leaves
            // the cached video usable.
            if (!downloadComplete) {
                File(targetFilePath).delete()
            }
        }
    }

    private const val TAG = "PreviewVideoPreloader"
}
