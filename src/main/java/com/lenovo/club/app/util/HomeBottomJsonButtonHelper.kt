/*
 * Keeps a versioned bundle of bottom-button JSON in the app cache. download fetches a zip for a
 * numeric version, unpacks it into cacheDir/json_button/<version>/, records the version in
 * AppContext and sends a local refresh broadcast; version "0" instead deletes the stored bundle
 * and resets the record. latestJson reads the recorded version and passes the first .json file in
 * that folder to a Callback, or the bundled raw resource when no version is recorded or no file is
 * found. One instance from getInstance shares a Main-dispatcher scope and a busy flag, so file and
 * network work runs on IO while results and broadcasts arrive on the main thread.
 */
package com.lenovo.club.app.util

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.service.utils.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipInputStream
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.closeQuietly

/**
 * The constructor is private; callers use getInstance, so the flags and the scope are shared by
 * every caller.
 */
class HomeBottomJsonButtonHelper private constructor() {
    /**
     * Set when a download call starts and cleared when it finishes, including after a parse error,
     * so a second call while one is running returns at once.
     */
    private var downloding = false
    /**
     * Set true once a download has been unpacked and recorded; the download coroutine resumes with
     * this value.
     */
    var downloadComplete = false

    interface Callback {
        /**
         * A non-zero rawId with null strings means use the raw resource; rawId 0 with a string
         * means stored JSON plus its version.
         */
        fun onSuccess(rawId: Int, jsonString: String?, jsonVersion: String?)
    }

    /**
     * Main dispatcher so callbacks and broadcasts run on the main thread; cancel() acts on this
     * one scope for the whole shared instance.
     */
    private val serviceScope = CoroutineScope(Dispatchers.Main)

    /**
     * The version is a decimal string: "0" clears the stored bundle, the version already stored
     * means nothing to do, and any other number downloads and unpacks url.
     */
    fun download(version: String?, url: String?) {
        Logger.debug(TAG, "download url：$url")
        if (version == null || url == null) {
            Logger.debug(TAG, "download version or url is null")
            return
        }

        if (downloding) {
            return
        }

        downloding = true

        try {
            // toInt throws NumberFormatException for text such as "v2"; the outer catch then only
            // clears the busy flag.
            val versionInt = version.toInt()
            if (versionInt == 0) {
                // 0 is also the default, so "nothing stored" and "cleared" read the same.
                val oldVerstion = AppContext.get(KEY_JSON_BUTTON_VERSION, 0)
                if (oldVerstion == 0) {
                    Logger.debug(TAG, "download 没有要删除的文件")
                    downloding = false
                } else {
                    // getBasePath ends with a separator, so stored version 5 gives
                    // <cache>/json_button/5.
                    val oldFile = File(getBasePath(AppContext.context()) + oldVerstion)
                    Logger.debug(TAG, "download 删除文件oldFile: $oldFile")
                    if (oldFile.exists()) {
                        oldFile.deleteRecursively()
                    }

                    val oldJsonButtonPath = getJsonButtonPath(AppContext.context(), oldVerstion.toString(), "temp_$FILE_JSON_BUTTON_FILE_ZIP_NAME")

                    val oldZipFile = File(oldJsonButtonPath)
                    Logger.debug(TAG, "download 删除文件oldZipFile: $oldZipFile")
                    if (oldZipFile.exists()) {
                        oldZipFile.delete()
                    }
                    // Reset before broadcasting, so listeners that call latestJson get the raw
                    // resource.
                    AppContext.set(KEY_JSON_BUTTON_VERSION, 0)

                    val intent = Intent("com.lenovo.club.action.INTENT_ACTION_JSON_BUTTON_REFRESH")
                    intent.setPackage("com.lenovo.club.app")
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent)
                    downloding = false
                }

            } else  if (AppContext.get(KEY_JSON_BUTTON_VERSION, 0) == versionInt) {
                Logger.debug(TAG, "download 文件相同，不需要下载")
                downloding = false
            } else {
                val jsonButtomBasePath = getBasePath(AppContext.context()) + version
                val tempZipPath = getJsonButtonPath(AppContext.context(), version, "temp_$FILE_JSON_BUTTON_FILE_ZIP_NAME")
                val jsonButtomBaseFile = File(jsonButtomBasePath)
                val tempZipFile = File(tempZipPath)
                // launch returns at once; the busy flag stays set until this coroutine reaches its
                // end.
                serviceScope.launch {
                    withContext(Dispatchers.IO) {
                        // Wraps the blocking HTTP call so that cancelling the coroutine cancels
                        // the OkHttp call through invokeOnCancellation.
                        suspendCancellableCoroutine { continuation ->

                            var outFile: FileOutputStream? = null
                            try {
                                val httpclient: OkHttpClient = OkHttpClient()
                                val request = Request.Builder().url(url).build()
                                val call = httpclient.newCall(request)
                                continuation.invokeOnCancellation {
                                    call.cancel()
                                }
                                // Clears leftovers for this version and creates an empty temp file
                                // before the request runs.
                                jsonButtomBaseFile.delete()
                                tempZipFile.delete()
                                tempZipFile.parentFile?.mkdirs()
                                tempZipFile.createNewFile()
                                // execute blocks this IO thread until the response headers arrive.
                                val response = call.execute()

                                try {
                                    // Non-2xx codes throw here and land in the catch, so the
                                    // version is not recorded.
                                    if (!response.isSuccessful) {
                                        throw IOException("download http code: ${response.code}")
                                    }
                                    outFile = FileOutputStream(tempZipFile)
                                    // A null body leaves the temp file empty, which the length
                                    // check below treats as failure.
                                    response.body?.byteStream()?.copyTo(outFile)
                                } finally {
                                    response.closeQuietly()
                                }

                                // An empty zip short-circuits, so unzipFile is not called; the
                                // version is stored only when unpacking returns true.
                                val unzipFile = tempZipFile.length() > 0 && unzipFile(tempZipFile, jsonButtomBasePath)
                                if (unzipFile) {
                                    downloadComplete = true
                                    AppContext.set(KEY_JSON_BUTTON_VERSION, versionInt)
                                    Logger.debug(TAG, "download complete")
                                }

                                if (!unzipFile) {
                                    jsonButtomBaseFile.delete()
                                    tempZipFile.delete()
                                    Logger.debug(TAG, "download unzip fail")
                                }
                            } catch (e: Exception) {
                                Logger.error(TAG, "download fail, e: ${e.message}")
                            } finally {
                                outFile?.closeQuietly()
                            }
                            // Resumes only while the coroutine is still active; a cancelled
                            // continuation has already been completed.
                            if (isActive) {
                                continuation.resume(downloadComplete)
                            }
                        }
                    }
                    // Runs on Main after the IO block returns, whether or not the download
                    // succeeded.
                    val intent = Intent("com.lenovo.club.action.INTENT_ACTION_JSON_BUTTON_REFRESH")
                    intent.setPackage("com.lenovo.club.app")
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent)
                    downloding = false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            downloding = false
        }
    }

    /**
     * Cancelling the scope also cancels a running download, which aborts its HTTP call through
     * invokeOnCancellation.
     */
    fun cancel() {
        Logger.debug(
            TAG,
            "download cancel, isActive=${serviceScope.isActive}, complete=$downloadComplete"
        )
        if (serviceScope.isActive) {
            serviceScope.cancel()
        }
    }

    /**
     * Version 0 answers synchronously with the raw resource; otherwise the file is read on IO and
     * the callback fires later on Main.
     */
    fun latestJson(callback: Callback) {
        val version = AppContext.get(KEY_JSON_BUTTON_VERSION, 0)
        if (version == 0) {
            callback.onSuccess(R.raw.ai_button, null, null)
        } else {
            serviceScope.launch {
                val jsonString = withContext(Dispatchers.IO) {
                    var fileString: String? = null
                    val jsonButtomBasePath = getBasePath(AppContext.context()) + version
                    val jsonButtomBaseFile = File(jsonButtomBasePath)
                    if (jsonButtomBaseFile.exists()) {
                        val findFirstJsonFile = findFirstJsonFile(jsonButtomBaseFile)
                        if (findFirstJsonFile != null) {
                            fileString = findFirstJsonFile.readText()
                        }
                    }
                    fileString
                }

                // A missing folder or no .json file falls back to the raw resource and drops the
                // version.
                if (jsonString != null) {
                    callback.onSuccess(0, jsonString, version.toString())
                } else {
                    callback.onSuccess(R.raw.ai_button, null, null)
                }
            }
        }
    }

    /**
     * Example: parentName "7" and name "temp_home_bottom_button.zip" give
     * <cache>/json_button/7/temp_home_bottom_button.zip; the folder is created as a side effect.
     */
    fun getJsonButtonPath(
        context: Context,
        parentName: String,
        name: String
    ): String {
        val parentDirectory = File(getBasePath(context) + parentName + File.separator)
        if (!parentDirectory.exists()) {
            parentDirectory.mkdirs()
        }
        return parentDirectory.absolutePath + File.separator + name
    }

    /**
     * The trailing separator lets callers append a version straight on.
     */
    fun getBasePath(context: Context): String {
        return getDiskCacheDirPath(context) + File.separator + FILE_JSON_BUTTON_PATH + File.separator
    }

    private fun getDiskCacheDirPath(context: Context): String {
        return context.cacheDir.absolutePath
    }

    /**
     * Returns false instead of throwing; an error in any entry, including the path check, fails
     * the whole unzip, while files already written stay on disk.
     */
    fun unzipFile(zipFile: File, targetDirPath: String): Boolean {
        try {
            val targetDir = File(targetDirPath)
            if (!targetDir.exists()) {
                targetDir.mkdirs() // 使用 mkdirs() 创建多级目录
            }

            ZipInputStream(zipFile.inputStream()).use { zis ->
                var entry = zis.nextEntry
                while (entry != null) {
                    val newFile = File(targetDir, entry.name)

                    // 防止路径穿越漏洞
                    val canonicalPath = newFile.canonicalPath
                    val canonicalDir = targetDir.canonicalPath
                    // Canonical paths resolve ".." and links, so an entry such as "../x.json"
                    // resolves outside targetDir and is rejected; the added separator stops a
                    // sibling like "5x" from matching "5".
                    if (canonicalPath != canonicalDir && !canonicalPath.startsWith(canonicalDir + File.separator)) {
                        throw SecurityException("Entry is outside of the target dir: ${entry.name}")
                    }

                    if (entry.isDirectory) {
                        newFile.mkdirs()
                    } else {
                        newFile.parentFile?.mkdirs()
                        newFile.outputStream().use { fileOutput ->
                            zis.copyTo(fileOutput)
                        }
                    }
                    // Closing each entry before nextEntry moves the stream on to the next entry
                    // header.
                    zis.closeEntry()
                    entry = zis.nextEntry
                }
            }
            return true
        } catch (e: Exception) {
            Logger.error(TAG, "Unzip fail: ${e.message}", e)
            return false
        }
    }

    /**
     * Only the top level is searched, and the extension match ignores case, so "A.JSON" counts;
     * listFiles has no fixed order, so with several .json files which one wins is not fixed.
     */
    fun findFirstJsonFile(directory: File): File? {
        if (!directory.exists() || !directory.isDirectory) {
            return null
        }

        // listFiles returns null on an I/O error.
        val files = directory.listFiles() ?: return null

        return files.firstOrNull { file ->
            file.isFile && file.extension.lowercase() == "json"
        }
    }

    companion object {
        private const val TAG = "HomeBottomJsonButtonHelper"

        /**
         * AppContext key holding the last unpacked version as an Int.
         */
        private const val KEY_JSON_BUTTON_VERSION = "json_button_version"
        private const val FILE_JSON_BUTTON_FILE_ZIP_NAME = "home_bottom_button.zip"
        private const val FILE_JSON_BUTTON_PATH = "json_button"

        /**
         * Volatile plus the second null check inside synchronized makes getInstance create one
         * instance across threads.
         */
        @Volatile
        private var instance: HomeBottomJsonButtonHelper? = null

        @JvmStatic
        fun getInstance(): HomeBottomJsonButtonHelper {
            return instance ?: synchronized(this) {
                instance ?: HomeBottomJsonButtonHelper().also { instance = it }
            }
        }
    }
}
