/*
 * Keeps a list of product codes chosen for comparison, stored in AppContext as one comma-joined
 * string under a fixed key. Every read goes through getCachedContrastGoodCodes, which splits the
 * string and removes duplicates. Every change is written back through saveContrastCodesToCache,
 * which also sends a local refresh broadcast. addContrastCode caps the list at 10 codes and puts
 * the newest code first.
 */
package com.lenovo.club.app.page.search

import android.content.Intent
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.mall.beans.search.MallItem

object ContrastHelper {
    private const val TAG = "ContrastHelper"

    @JvmStatic
    fun getCachedContrastGoodCodes(): ArrayList<String>? {
        // An empty stored string means no codes, so this returns null rather than an empty list.
        val codesString = AppContext.get("com.lenovo.club.action.INTENT_ACTION_CONTRAST_GOODS_CODE", "")
        if (!TextUtils.isEmpty(codesString)) {
            val codes = codesString.split(",").toList()
            // removeDuplicate keeps the first copy of each code and writes the result back to the
            // cache, so a read also cleans the stored value: "a,b,a" gives [a, b] and the cache
            // becomes "a,b".
            val result = removeDuplicate(codes)
            Logger.debug(TAG, "getCachedContrastGoodCodes, result: $result")
            return result
        } else {
            return null
        }
    }

    @JvmStatic
    fun addContrastCode(code: String): List<String>? {
        // 如果不满足添加对比商品条件，则不处理
        if (!canAddContrastCode()) return null

        var result = getCachedContrastGoodCodes()
        // 若缓存没有，则新建
        if (result == null) result = ArrayList()

        // A code already present moves to the front: with [a, b], adding b gives [b, a].
        if (result.contains(code)) {
            result.remove(code)
        }
        result.add(0,code)
        saveContrastCodesToCache(result)
        return result
    }

    @JvmStatic
    fun clearSingleContrastCode(code: String): Boolean {
        return clearMultiContrastCode(listOf(MallItem().also { it.code = code }))
    }

    @JvmStatic
    fun clearMultiContrastCode(codes: List<MallItem>): Boolean {
        // A null or empty cache returns false without writing or broadcasting.
        val result = getCachedContrastGoodCodes() ?: return false
        if (result.isNotEmpty() != true) return false
        var isClearAnyContrastCode = false
        codes.forEach { item ->
            result.find { it == item.code }?.apply {
                result.remove(this)
                isClearAnyContrastCode = true
            }
        }
        // The cache is saved and the broadcast sent only when at least one code was removed.
        if (isClearAnyContrastCode) {
            saveContrastCodesToCache(result)
        }
        return isClearAnyContrastCode
    }

    @JvmStatic
    fun canAddContrastCode(): Boolean {
        val result = getCachedContrastGoodCodes()
        // A null cache counts as zero codes.
        return (result?.size ?: 0) < 10
    }

    @JvmStatic
    fun saveContrastCodesToCache(codes: List<String>) {
        Logger.debug(TAG, "saveContrastCodesToCache, result: $codes")
        AppContext.set("com.lenovo.club.action.INTENT_ACTION_CONTRAST_GOODS_CODE", codes.joinToString(","))
        // The refresh broadcast goes out after every save, including saves that leave the list
        // unchanged.
        LocalBroadcastManager.getInstance(AppContext.context())
            .sendBroadcast(Intent("com.lenovo.club.action.INTENT_ACTION_REFRESH_CONTRAST_GOODS_CODE").apply {
                `package` = "com.lenovo.club.app"
            })
    }

    @JvmStatic
    fun removeDuplicate(list: List<String>): ArrayList<String> {
        val seen: MutableMap<String, String> = HashMap()
        val newArray: ArrayList<String> = ArrayList<String>()
        for (s in list) {
            if (!seen.containsKey(s)) {
                seen[s] = ""
                newArray.add(s)
            }
        }
        // This write makes every read also a write to the cache.
        AppContext.set("com.lenovo.club.action.INTENT_ACTION_CONTRAST_GOODS_CODE", newArray.joinToString(","))
        return newArray
    }
}
