/*
 * Keeps the context, key, secret and IV that a native routine needs to encrypt a message, all
 * behind one shared instance. Call init and refreshKey before encrypt, which only reaches native
 * code once all four values are set.
 */
package com.lenovo.tracking.point.codec

import android.content.Context
import com.lenovo.club.app.network.utils.StringUtils
import java.security.InvalidKeyException
import java.security.Key

class ApiSupport private constructor() {

    private var mContext: Context? = null

    private var mPrivateKey: Key? = null

    private var mSecret: String? = null

    private var mIV: String? = null

    fun init(context: Context, privateKey: Key) {
        mContext = context
        mPrivateKey = privateKey
    }

    fun refreshKey(secret: String?, iv: String?) {
        mSecret = secret
        mIV = iv
    }

    @Throws(InvalidKeyException::class)
    fun encrypt(msg: String?): String {
        val context = mContext
        val privateKey = mPrivateKey
        val secret = mSecret
        val iv = mIV

        // The fields are read into locals first, so the values that pass these checks are the same
        // ones handed to the native call; if any is missing, the result is an empty string.
        return if (context == null || privateKey == null || StringUtils.isEmpty(secret) || StringUtils.isEmpty(iv)) {
            ""
        } else try {
            encrypt(context, privateKey, msg, secret, iv)
        } catch (e: Exception) {
            // Any failure from native code, whatever its type, reaches the caller as
            // InvalidKeyException with the original cause attached.
            throw InvalidKeyException("error:${e.message}", e)
        }
    }

    @Synchronized
    private external fun encrypt(context: Context, privateKey: Key, msg: String?, secret: String?, iv: String?): String

    companion object{
        @Volatile
        private var sharedInstance: ApiSupport? = null

        fun getInstance(): ApiSupport = instance

        /**
         * The JVM name is changed because the default getter name would clash with getInstance().
         */
        @get:JvmName("instanceValue")
        val instance: ApiSupport
            get() {
                // Double-checked locking on the volatile field creates the instance at most once.
                if (null == sharedInstance) {
                    synchronized(this) {
                        if (null == sharedInstance) {
                            sharedInstance = ApiSupport()
                        }
                    }
                }
                return sharedInstance!!
            }

        init {
            System.loadLibrary("support")
        }

        fun asHex(buf: ByteArray?): String {
            val strBuf = StringBuffer(buf!!.size * 2)
            var i = 0
            while (i < buf.size) {
                // Values below 0x10 get a leading zero so each byte gives two characters: 0x0A
                // becomes "0a", and -1 becomes "ff"; a null buf throws at the size read.
                if (buf[i].toInt() and 0xFF < 0x10) {
                    strBuf.append("0")
                }
                strBuf.append(Integer.toString(buf[i].toInt() and 0xFF, 0x10))
                i++
            }
            return strBuf.toString()
        }
    }
}
