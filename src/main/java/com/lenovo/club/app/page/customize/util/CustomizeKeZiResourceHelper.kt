/*
 * Keeps one emoji font file and a set of downloadable font files under the app's files/font
 * directory in step with server data, and hands out Typeface objects built from them. Callers use
 * a single shared instance; init first restores the emoji and font lists from JSON stored through
 * AppContext, then asks the server for fresh data. Missing or changed files are downloaded on
 * background threads to a .tmp file that is renamed into place. After that the stored JSON is
 * rewritten, the in-memory state is refreshed and a local broadcast tells listeners to reload. The
 * font-id-to-file map and the Typeface cache are shared across threads, and a font's cached
 * Typeface is dropped whenever its file changes, so the next lookup rebuilds it.
 */
package com.lenovo.club.app.page.customize.util

import android.content.Intent
import android.graphics.Typeface
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.core.emoji.EmojiContract
import com.lenovo.club.app.core.emoji.impl.QueryEmojiImpl
import com.lenovo.club.app.core.util.GsonTools
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.customize.model.PersonalizationPositionList
import com.lenovo.club.app.service.customize.repository.CustomizeRepository
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.FileUtil
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.launchWithoutLifecycle
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.commons.util.JsonWrapper
import com.lenovo.club.emoji.Emoji
import com.lenovo.club.emoji.EmojiBase
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

/**
 * The private constructor means the only instance is the one held by Holder and returned by
 * getInstance.
 */
class CustomizeKeZiResourceHelper private constructor() {
    /**
     * Maps font id to its local file. It is filled by directory scans in getFontFile, by
     * setFontData, by fetchFontsFromServer and by the download threads, and read from several
     * threads.
     */
    private val fontFileMap: ConcurrentHashMap<String, File> = ConcurrentHashMap()
    /**
     * Written only by setEmojiData, under the instance lock, and only to a file that existed at
     * that moment. While it is null, getEmojiTypeface falls back to the bundled asset.
     */
    private var emojiFile: File? = null

    // 字体 Typeface 缓存，避免重复创建
    private val typefaceCache = ConcurrentHashMap<String, Typeface>()

    // Typeface 复用：避免每次加载 emoji 字体时都从文件重新创建 Typeface
    @Volatile
    private var cachedEmojiTypeface: Typeface? = null

    fun getEmojiFile(): File? = emojiFile

    /**
     * Double-checked locking: the volatile read gives a lock-free fast path, and the recheck runs
     * under the same lock setEmojiData holds when it swaps emojiFile and clears this cache.
     * Building a typeface therefore cannot interleave with a file swap. On an exception nothing is
     * cached, so the next call tries again.
     */
    fun getEmojiTypeface(): Typeface? {
        cachedEmojiTypeface?.let { return it }
        synchronized(this) {
            cachedEmojiTypeface?.let { return it }
            return try {
                val file = emojiFile
                // A file that was set but deleted later also falls back to the bundled asset
                // rather than failing.
                val typeface = if (file != null && file.exists()) {
                    Typeface.createFromFile(file)
                } else {
                    Typeface.createFromAsset(AppContext.context().assets, "lenovo-emoji.ttf")
                }
                cachedEmojiTypeface = typeface
                typeface
            } catch (e: Exception) {
                Logger.error(TAG, "getEmojiTypeface error: $e")
                null
            }
        }
    }

    /**
     * 获取字体文件对应的 Typeface（带缓存），避免重复创建
     * @param fontId 字体ID
     * @return Typeface 或 null（失败时）
     */
    fun getOrCacheTypeface(fontId: String?): Typeface? {
        // The cache check and the put below are not atomic, so concurrent first calls for one id
        // can each create a Typeface; the last one written is kept.
        if (fontId.isNullOrEmpty()) return null
        // 先查缓存
        typefaceCache[fontId]?.let { return it }
        // 获取文件
        val file = getFontFile(fontId) ?: return null
        // getFontFile checked existence already; this repeats the check in case the file vanished
        // between the two calls.
        if (!file.exists()) return null
        return try {
            val typeface = Typeface.createFromFile(file)
            // A cached entry is not checked against the disk again. It goes away only when
            // typefaceCache.remove runs in the font restore, fetch or download paths.
            typefaceCache[fontId] = typeface
            typeface
        } catch (e: Exception) {
            Logger.error(TAG, "getOrCacheTypeface failed fontId=$fontId $e")
            null
        }
    }

    fun getFontFile(fontId: String?): File? {
        if (fontId.isNullOrEmpty()) return null

        // 先从缓存中获取
        val cachedFile = fontFileMap[fontId]
        // A map entry whose file was deleted falls through to the directory scan instead of being
        // returned.
        if (cachedFile != null && cachedFile.exists()) {
            return cachedFile
        }

        // 如果缓存中没有或文件不存在，直接查找本地字体目录
        val fontDir = File(AppContext.getInstance().filesDir.absolutePath + "/font")
        // Matches on the name without extension, so id "12" finds "12.ttf". Downloads are named by
        // FileUtil.getFileName(ttfUrl), so the scan finds them only when that name's stem equals
        // the id. listFiles gives null for a missing directory, which ends in null here.
        val fontFile = fontDir.listFiles { file ->
            file.isFile && file.nameWithoutExtension == fontId
        }?.firstOrNull()

        if (fontFile != null && fontFile.exists()) {
            fontFileMap[fontId] = fontFile  // 更新缓存
            return fontFile
        }

        return null
    }

    /**
     * Cached state is restored before each network refresh, so lists are available at once and the
     * server results are compared against what was restored.
     */
    fun init() {
        setEmojiData()
        fetchEmojiFromServer()
        setFontData()
        fetchFontsFromServer()
    }

    /**
     * The stored emoji list is published even when its font file is gone; the file is swapped only
     * if it exists. Clearing cachedEmojiTypeface forces getEmojiTypeface to rebuild from the new
     * file.
     */
    private fun setEmojiData() {
        try {
            val cacheData = getCachedEmojiBase() ?: return
            if (StringUtils.isEmpty(cacheData.fileName)) return
            CustomizeResourceManager.getInstance().setEmojiList(cacheData.emojiList)
            val targetFile = File(buildFilePath(cacheData.fileName))
            if (targetFile.exists()) synchronized(this) {
                emojiFile = targetFile
                cachedEmojiTypeface = null
            }
        } catch (e: Exception) {
            Logger.error(TAG, "setEmojiData error: $e")
        }
    }

    private fun fetchEmojiFromServer() {
        QueryEmojiImpl().apply {
            // Only setEmojiBase and showError matter here; the dialog callbacks are empty because
            // no screen is involved.
            attachView(object : EmojiContract.View {
                override fun showWaitDailog() {}
                override fun hideWaitDailog() {}
                override fun showError(error: ClubError?, tag: Int) {
                    Logger.error(TAG, "fetchEmojiFromServer error: ${error?.errorMessage}")
                }

                override fun setEmojiBase(emojiBase: EmojiBase) {
                    try {
                        handleEmojiBase(emojiBase)
                    } catch (e: Exception) {
                        Logger.error(TAG, "handleEmojiBase error: $e")
                    }
                }
            })
        }.queryEmojiBase()
    }

    /**
     * Decides between keeping, adopting or downloading. Example: stored "a.ttf" with updateTime 5
     * and server "a.ttf", 5, same codes leads to a skip. Server updateTime 6 leads to a download
     * to the same path, which the rename overwrites, so no old file is deleted.
     */
    private fun handleEmojiBase(emojiBase: EmojiBase) {
        val newFileName = emojiBase.fileName
        val newDownloadUrl = emojiBase.downloadUrl
        val newUpdateTime = emojiBase.updateTime
        val newEmojiList = emojiBase.emojiList

        // Incomplete server data is ignored and the stored state stays as it is.
        if (StringUtils.isEmpty(newDownloadUrl)
            || StringUtils.isEmpty(newFileName)
            || newUpdateTime == 0
            || newEmojiList.isNullOrEmpty()
        ) {
            Logger.error(TAG, "handleEmojiBase, 接口新数据为空")
            return
        }
        // 1. 获取缓存数据
        val oldCacheData = getCachedEmojiBase()
        val oldFileName = oldCacheData?.fileName
        val oldUpdateTime = oldCacheData?.updateTime
        val oldEmojiList = oldCacheData?.emojiList

        val oldFile = File(buildFilePath(valueOrEmpty(oldFileName)))
        val newFile = File(buildFilePath(newFileName))

        // 2. 比较新旧数据
        // 2.1 本地没有缓存（第一次打开应用）
        if (oldCacheData == null || !oldFile.exists() || !oldFile.isFile) {
            if (newFile.exists()) {
                // 本地已存在新文件，直接使用新数据
                Logger.debug(TAG, "handleEmojiBase, 本地无缓存，直接使用新数据")
                // This must run before setEmojiData, which reads the stored JSON back.
                cacheEmojiBase(emojiBase)
                setEmojiData()
                sendEmojiBroadcast()
            } else {
                downloadEmojiFile(null, emojiBase)
            }
            return
        }
        // 2.2 本地有缓存
        // A. 文件名相同 且 updateTime相同 =》 数据已更新，跳过
        if (oldFileName == newFileName && oldUpdateTime == newUpdateTime) {
            var isDataEqual = true
            // An empty stored list leaves isDataEqual true, so a match rests on file name and
            // updateTime alone.
            if (!oldEmojiList.isNullOrEmpty()) {
                if (oldEmojiList.size != newEmojiList.size) {
                    isDataEqual = false
                } else {
                    // Codes are compared by position, so the same emojis in a different order
                    // still count as a change.
                    oldEmojiList.forEachIndexed { index, emoji ->
                        if (emoji.getCode() != newEmojiList[index].getCode()) {
                            isDataEqual = false
                        }
                    }
                }
            }
            if (isDataEqual) {
                Logger.debug(TAG, "handleEmojiBase, 新旧数据相同，跳过")
                return
            }
        }
        // B. 其他情况 =》 需要使用新的文件

        Logger.debug(TAG, "handleEmojiBase, 文件发生了更新，重新下载新文件")
        downloadEmojiFile(oldCacheData, emojiBase)
    }

    /**
     * Runs on its own thread. If the download fails, the old file, the stored JSON and emojiFile
     * stay unchanged.
     */
    private fun downloadEmojiFile(oldCacheData: EmojiBase?, newEmojiBase: EmojiBase) {
        Thread {
            try {
                val newFilePath = buildFilePath(newEmojiBase.fileName)
                val downloadSuccess =
                    downloadFileFromNetwork(newEmojiBase.downloadUrl, newFilePath)
                val newFile = File(newFilePath)
                // The old file is deleted only after a successful download and only when its path
                // differs from the new one. The JSON is then stored before setEmojiData, because
                // setEmojiData reads it back.
                if (downloadSuccess && newFile.exists()) {
                    // 下载成功后，删除旧文件
                    if (oldCacheData != null) {
                        val oldFilePath =
                            buildFilePath(oldCacheData.fileName)
                        if (newFilePath != oldFilePath) {
                            val oldFile = File(oldFilePath)
                            if (oldFile.exists()) {
                                oldFile.delete()
                            }
                        }
                    }
                    // 更新缓存数据
                    cacheEmojiBase(newEmojiBase)
                    // 使用最新的字体文件
                    setEmojiData()
                    sendEmojiBroadcast()
                }
            } catch (e: Exception) {
                Logger.error(TAG, "downloadEmojiFile error: $e")
            }
        }.start()
    }

    /**
     * Delivered through LocalBroadcastManager, so only receivers registered with it in this
     * process get the action.
     */
    private fun sendEmojiBroadcast() {
        val intent = Intent().apply {
            action = "com.lenovo.club.action.LENOVO_EMOJI"
        }
        val localManager = LocalBroadcastManager.getInstance(AppContext.getInstance())
        localManager.sendBroadcast(intent)
    }

    /**
     * Rebuilds the font list from stored JSON. Items whose local file is missing are left out of
     * the list given to CustomizeResourceManager, but they stay in the stored JSON.
     */
    private fun setFontData() {
        try {
            val cacheData = getCachedKeZiFonts() ?: return
            val validPairs = mutableListOf<PersonalizationPositionList.CustomizeFontFamilyItem>()
            cacheData.forEach { item ->
                val file = getLocalFileFromFontItem(item)
                if (file == null || !file.exists() || !file.isFile) return@forEach
                // 如果文件路径发生变化，移除旧缓存
                val oldFile = fontFileMap[valueOrEmpty(item.fontId)]
                // The Typeface is dropped only when the resolved path differs. On a first restore
                // the map entry is null, so the remove runs and finds nothing.
                if (oldFile?.canonicalPath != file.canonicalPath) {
                    Logger.debug(TAG, "setFontData, 文件路径发生变化，移除旧缓存")
                    typefaceCache.remove(valueOrEmpty(item.fontId))
                }
                fontFileMap[valueOrEmpty(item.fontId)] = file
                Logger.debug(TAG, "setFontData, 从本地缓存恢复字体文件: ${file.name}")
                validPairs.add(item)
            }
            CustomizeResourceManager.getInstance().setFontList(validPairs)
        } catch (e: Exception) {
            Logger.error(TAG, "setFontData error: $e")
        }
    }

    private fun fetchFontsFromServer() {
        // An empty server list returns early and leaves the stored list and maps untouched.
        launchWithoutLifecycle(onRequest = {
            val fonts = CustomizeRepository.getInstance().getKeZiFonts()
            if (fonts.isEmpty()) {
                Logger.debug(TAG, "fetchFontsFromServer, 字体列表为空，跳过处理")
                return@launchWithoutLifecycle
            }
            val needDownloadItems = mutableListOf<PersonalizationPositionList.CustomizeFontFamilyItem>()
            fonts.forEach { item ->
                val file = getLocalFileFromFontItem(item)
                // Files already present are mapped at once, and only the rest are queued. The full
                // server list is stored next, before any download finishes, and setFontData
                // filters it later by file presence.
                if (file != null && file.exists() && file.isFile) {
                    // 如果文件路径发生变化，移除旧缓存
                    if (fontFileMap[valueOrEmpty(item.fontId)]?.canonicalPath != file.canonicalPath) {
                        Logger.debug(TAG, "fetchFontsFromServer, 文件路径发生变化，移除旧缓存")
                        typefaceCache.remove(valueOrEmpty(item.fontId))
                    }
                    fontFileMap[valueOrEmpty(item.fontId)] = file
                } else {
                    needDownloadItems.add(item)
                }
            }
            Logger.debug(TAG, "fetchFontsFromServer, needDownloadItems=$needDownloadItems")
            cacheKeZiFonts(fonts)
            if (needDownloadItems.isNotEmpty()) {
                // When any download succeeds, downloadFontFiles runs setFontData and the broadcast
                // itself. When none succeed, nothing is broadcast.
                downloadFontFiles(needDownloadItems)
            } else {
                setFontData()
                sendFontBroadcast()
            }
        }, onError = { _, error ->
            Logger.error(TAG, "fetchFontsFromServer, 获取字体列表失败: ${error.errorMessage}")
        })
    }

    /**
     * 下载缺失的字体文件并更新缓存和广播
     */
    fun downloadMissingFontsAndNotify(missingItems: List<PersonalizationPositionList.CustomizeFontFamilyItem>) {
        // Uses the same per-item download as downloadFontFiles, but merges the given items into
        // the stored list instead of reloading it through setFontData.
        Thread {
            var downloadSuccess = false
            missingItems.forEach { item ->
                val fontId = item.fontId ?: return@forEach
                val ttfUrl = item.ttfUrl ?: return@forEach
                val fileName = FileUtil.getFileName(ttfUrl) ?: return@forEach
                val targetPath = buildFilePath(fileName)
                try {
                    val success = downloadFileFromNetwork(ttfUrl, targetPath)
                    val file = File(targetPath)
                    if (success && file.exists()) {
                        typefaceCache.remove(fontId)
                        fontFileMap[fontId] = file
                        downloadSuccess = true
                        Logger.debug(TAG, "downloadMissingFontsAndNotify, 字体文件下载成功: $fileName")
                    } else {
                        Logger.error(TAG, "downloadMissingFontsAndNotify, 字体文件下载失败: $fileName")
                    }
                } catch (e: Exception) {
                    Logger.error(TAG, "downloadMissingFontsAndNotify, 字体文件下载异常: ${e.message}")
                }
            }
            // This is true once at least one file arrived. If every download fails, nothing is
            // stored and no broadcast is sent.
            if (downloadSuccess) {
                // 更新缓存：把 missingItems 合并到现有列表中
                val existing = getCachedKeZiFonts()?.toMutableList() ?: mutableListOf()
                existing.addAll(missingItems)
                // Items are kept only if their id has a file in fontFileMap, which also covers
                // fonts mapped earlier. Fonts whose download failed are dropped from the stored
                // list.
                existing.removeAll { it.fontId == null || !fontFileMap.containsKey(it.fontId) }
                cacheKeZiFonts(existing)
                CustomizeResourceManager.getInstance().setFontList(existing)
                sendFontBroadcast()
            }
        }.start()
    }

    /**
     * Each item is tried on its own, so one failure or exception does not stop the rest. Items
     * with a null id, URL or file name are skipped silently.
     */
    private fun downloadFontFiles(items: List<PersonalizationPositionList.CustomizeFontFamilyItem>) {
        Thread {
            var downloadSuccess = false
            items.forEach { item ->
                val fontId = item.fontId ?: return@forEach
                val ttfUrl = item.ttfUrl ?: return@forEach
                val fileName = FileUtil.getFileName(ttfUrl) ?: return@forEach
                val targetPath = buildFilePath(fileName)
                try {
                    val success = downloadFileFromNetwork(ttfUrl, targetPath)
                    val file = File(targetPath)
                    if (success && file.exists()) {
                        // 下载成功后更新字体文件映射，并清除旧 Typeface 缓存，下次使用时按需重建
                        typefaceCache.remove(fontId)
                        fontFileMap[fontId] = file
                        downloadSuccess = true
                        Logger.debug(TAG, "downloadFontFiles, 字体文件下载成功: $fileName")
                    } else {
                        Logger.error(TAG, "downloadFontFiles, 字体文件下载失败: $fileName")
                    }
                } catch (e: Exception) {
                    Logger.error(TAG, "downloadFontFiles, 字体文件下载异常: ${e.message}")
                }
            }
            if (downloadSuccess) {
                setFontData()
                sendFontBroadcast()
            }
        }.start()
    }

    private fun sendFontBroadcast() {
        val intent = Intent().apply {
            action = "com.lenovo.club.action.LENOVO_FONT"
        }
        val localManager = LocalBroadcastManager.getInstance(AppContext.getInstance())
        localManager.sendBroadcast(intent)
    }

    /**
     * The local path comes from the file name in ttfUrl, not from the font id. Null or empty id,
     * URL or name yields null, which callers treat as needing a download.
     */
    private fun getLocalFileFromFontItem(item: PersonalizationPositionList.CustomizeFontFamilyItem): File? {
        // 根据 ttfUrl 中的文件名构建本地字体文件路径
        if (item.fontId.isNullOrEmpty()) return null
        if (item.ttfUrl.isNullOrEmpty()) return null
        val fileName = FileUtil.getFileName(item.ttfUrl)
        if (fileName.isNullOrEmpty()) return null
        val filePath = buildFilePath(fileName)
        return File(filePath)
    }

    /**
     * Emoji and font files share this directory, so an emoji file name equal to a font's file name
     * resolves to the same path. The joined path goes through FileUtil.sanitizePathTraversal.
     */
    private fun buildFilePath(fileName: String): String =
        FileUtil.sanitizePathTraversal(
            AppContext.getInstance().filesDir.absolutePath + "/font/" + fileName
        )

    /**
     * Uses a 5 s connect timeout and a 10 s read timeout. A non-200 reply returns false before
     * anything is written. The body goes to a .tmp file that is renamed over the target, so a
     * partial download never sits at the final path.
     */
    private fun downloadFileFromNetwork(fileUrl: String, filePath: String): Boolean {
        var success = false
        var urlConn: HttpURLConnection? = null
        var fot: FileOutputStream? = null
        var bot: BufferedOutputStream? = null
        var bin: BufferedInputStream? = null
        val tmpFile = File("$filePath.tmp")

        try {
            val url = URL(fileUrl)
            urlConn = url.openConnection() as HttpURLConnection
            val timeout = 5000
            val socketTimeout = 10000
            urlConn.connectTimeout = timeout
            urlConn.readTimeout = socketTimeout
            urlConn.doInput = true
            urlConn.doOutput = false

            if (urlConn.responseCode != HttpURLConnection.HTTP_OK) {
                Logger.debug(TAG,"HTTP 请求失败，responseCode=${urlConn.responseCode}")
                return false
            }

            val file = File(filePath)
            file.parentFile?.let { parentDir ->
                if (!parentDir.exists()) {
                    parentDir.mkdirs()
                }
            }
            // A .tmp file left by an earlier run is reused; FileOutputStream truncates it.
            if (!tmpFile.exists()) {
                tmpFile.createNewFile()
            }

            fot = FileOutputStream(tmpFile)
            bot = BufferedOutputStream(fot)
            bin = BufferedInputStream(urlConn.inputStream)

            val temp = ByteArray(1024)
            var i: Int
            // Copies in 1024-byte chunks and flushes after each chunk.
            while (bin.read(temp).also { i = it } != -1) {
                bot.write(temp, 0, i)
                bot.flush()
            }
            bot.close()
            // Set only after the whole stream was read and moved into place. Any exception leaves it false.
            success = tmpFile.renameTo(file)
        } catch (e: Exception) {
            Logger.debug(TAG,"downloadFileFromNetwork 异常: $e")
        } finally {
            try {
                bot?.close()
                fot?.close()
                bin?.close()
                urlConn?.disconnect()
            } catch (e: Exception) {
                Logger.debug(TAG,"关闭流异常: $e")
            }
            // This removes the .tmp file after any failure, including a failed rename; if none was
            // created, the delete has no effect.
            if (!success) tmpFile.delete()
        }
        return success
    }

    /**
     * Stored under KEY_EMOJI_BASE. getCachedEmojiBase reads the JSON back field by field, so the
     * two must agree on field names.
     */
    private fun cacheEmojiBase(emojiBase: EmojiBase) {
        val emojiBaseJson = emojiBase.toJson()
        AppContext.set(KEY_EMOJI_BASE, emojiBaseJson)
    }

    private fun cacheKeZiFonts(fontList: List<PersonalizationPositionList.CustomizeFontFamilyItem>) {
        val fontListJson = GsonTools.createGsonString(fontList)
        AppContext.set(KEY_KEZI_FONT_LIST, fontListJson)
    }

    /**
     * Rebuilds the object by hand from the stored JSON. Any parse error returns null, which
     * handleEmojiBase treats as no cache and answers with a fresh download.
     */
    private fun getCachedEmojiBase(): EmojiBase? {
        val cacheJson = AppContext.get(KEY_EMOJI_BASE, "")
        if (cacheJson.isNullOrEmpty()) return null
        try {
            val jw = JsonWrapper(cacheJson)
            val emojiBase = EmojiBase().apply {
                fileName = jw.getString("fileName")
                fileType = jw.getString("fileType")
                id = jw.getInt("id")
                updateTime = jw.getInt("updateTime")
                downloadUrl = jw.getString("downloadUrl")
                emojiList = ArrayList()
            }
            val emojis = jw.getJsonNode("emojiList")
            emojis.elements?.let {
                while (it.hasNext()) {
                    val node = it.next()
                    emojiBase.emojiList.add(Emoji.format(node))
                }
            }
            return emojiBase
        } catch (e: Exception) {
            Logger.error(TAG, "getCachedEmojiBase error: $e")
            return null
        }
    }

    /**
     * Returns null for an empty value or a parse failure; setFontData then returns early without
     * touching the font list.
     */
    private fun getCachedKeZiFonts(): List<PersonalizationPositionList.CustomizeFontFamilyItem>? {
        val cacheJson = AppContext.get(KEY_KEZI_FONT_LIST, "")
        if (cacheJson.isNullOrEmpty()) return null
        try {
            return GsonTools.changeGsonToList(
                cacheJson,
                Array<PersonalizationPositionList.CustomizeFontFamilyItem>::class.java
            )
        } catch (e: Exception) {
            Logger.error(TAG, "getCachedKeZiFonts error: ${e.stackTrace}")
            return null
        }
    }

    companion object {
        private const val TAG = "CustomizeKeZiResourceHelper"
        private const val KEY_EMOJI_BASE = "KEY_EMOJI_BASE"
        private const val KEY_KEZI_FONT_LIST = "KEY_KEZI_FONT_LIST"

        @JvmStatic
        fun getInstance(): CustomizeKeZiResourceHelper = Holder.INSTANCE
    }

    // 延迟创建单例
    private object Holder {
        /**
         * Holder is initialized on the first getInstance call, and JVM class initialization
         * creates exactly one instance even under concurrent first calls.
         */
        val INSTANCE = CustomizeKeZiResourceHelper()
    }
}
