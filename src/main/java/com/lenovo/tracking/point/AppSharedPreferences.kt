/*
 * Wraps one private SharedPreferences file behind a lazily created process-wide singleton,
 * offering typed set/get operator overloads and an RSA-plus-Base64 path for sensitive strings.
 * init must be called with a Context before any read or write, because every operation goes
 * through the preferences getter, which throws while no context is held. release drops the context
 * and returns to that state. All writes go through apply.
 */
package com.lenovo.tracking.point

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64

import com.lenovo.club.app.network.utils.StringUtils
import com.lenovo.tracking.point.utils.RsaCipherHelper

/**
 *  @description: 用于存储一些sp文件数据
 */
class AppSharedPreferences private constructor(){

    private var mContext: Context? = null

    companion object {

        const val PREF_NAME = "tracking_point.pref"

        fun getInstance(): AppSharedPreferences = instance

        /**
         * The JvmName keeps this property's JVM getter from clashing with getInstance(). Both
         * return the same object, created under double-checked locking on the volatile field
         * below.
         */
        @get:JvmName("instanceValue")
        val instance: AppSharedPreferences
            get() {
                if (sharedPreferences == null) {
                    synchronized(this) {
                        if (sharedPreferences == null) {
                            sharedPreferences = AppSharedPreferences()
                        }
                    }
                }
                return sharedPreferences!!
            }

        @Volatile
        private var sharedPreferences: AppSharedPreferences? = null
    }

    fun init(context: Context) {
        this.mContext = context
    }

    fun release() {
        this.mContext = null
    }

    /**
     * Editor.apply updates memory at once and writes to disk in the background, so a value may not
     * yet be on disk when a setter returns.
     */
    fun apply(editor: SharedPreferences.Editor) {
        editor.apply()
    }

    /**
     * 保存值
     */
    operator fun set(key: String, value: Int) {
        val editor = preferences.edit()
        editor.putInt(key, value)
        apply(editor)
    }

    operator fun set(key: String, value: Float) {
        val editor = preferences.edit()
        editor.putFloat(key, value)
        apply(editor)
    }

    operator fun set(key: String, value: Long) {
        val editor = preferences.edit()
        editor.putLong(key, value)
        apply(editor)
    }

    operator fun set(key: String, value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(key, value)
        apply(editor)
    }

    operator fun set(key: String, value: String) {
        val editor = preferences.edit()
        editor.putString(key, value)
        apply(editor)
    }


    /**
     * 保存的值经RSA加密后以Base64存储, 通过 getDecyption 获取明文值
     */
    fun setEncyption(key: String, value: String) {
        // An empty value writes nothing, leaving any earlier entry for the key in place.
        if (StringUtils.isEmpty(value)) {
            return
        }
        try {
            val bytes = RsaCipherHelper.encyption(value)
            val editor = preferences.edit()
            // Flag 0 is Base64.DEFAULT.
            editor.putString(key, Base64.encodeToString(bytes, 0))
            apply(editor)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Returns an empty string when the entry is missing or empty and also when decryption fails,
     * so callers cannot tell these cases apart. The decrypted bytes are decoded as UTF-8 by
     * Kotlin's String constructor.
     */
    fun getDecyption(key: String, defValue: String): String {
        val value = preferences.getString(key, defValue)
        if (StringUtils.isEmpty(value)) {
            return ""
        }
        try {
            return String(RsaCipherHelper.decyption(value))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    operator fun get(key: String, defValue: Boolean): Boolean {
        return preferences.getBoolean(key, defValue)
    }

    /**
     * getString can return null, so this getter, unlike the others, is nullable.
     */
    operator fun get(key: String, defValue: String): String? {
        return preferences.getString(key, defValue)
    }

    operator fun get(key: String, defValue: Int): Int {
        return preferences.getInt(key, defValue)
    }

    operator fun get(key: String, defValue: Long): Long {
        return preferences.getLong(key, defValue)
    }

    operator fun get(key: String, defValue: Float): Float {
        return preferences.getFloat(key, defValue)
    }

    fun remove(key: String) {
        val editor = preferences.edit()
        editor.remove(key)
        apply(editor)
    }


    /**
     * Looked up again on every access, so after release or before init any call throws this
     * RuntimeException.
     */
    val preferences: SharedPreferences
        get() {
            val preferences = mContext?.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            return preferences ?: throw RuntimeException("需要调用init方法初始化context参数")
        }
}
