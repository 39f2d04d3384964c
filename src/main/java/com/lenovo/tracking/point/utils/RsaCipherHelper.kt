/*
 * Wraps an RSA key pair kept in the Android KeyStore under one fixed alias. It creates the pair,
 * checks that it is usable, exports the public key, and encrypts or decrypts data in fixed-size
 * chunks. Each method loads the KeyStore anew and looks the key up by alias, so the object caches
 * no key material. The key must exist before encyption or decyption is called. isHaveKeyStore lets
 * callers check first and deletes an unusable entry, after which createKey or createKeyAsync can
 * make a fresh pair.
 */
package com.lenovo.tracking.point.utils

import android.content.Context
import android.os.AsyncTask
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.UnrecoverableEntryException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import javax.crypto.Cipher

object RsaCipherHelper {
    /**
     * 密钥长度
     * */
    private const val SECRET_KEY_SIZE = 2048
    private val x500PrincipalName = "CN=MyKey, O=Android Authority"
    private const val maxExpiredTime = 1000

    /**
     * A 2048-bit key yields 256-byte ciphertext blocks; plaintext chunks are kept to 244 bytes,
     * below the PKCS#1 v1.5 padding limit of 245.
     */
    private const val MAX_DECRYPT_BLOCK = 256
    private const val MAX_ENCRYPT_BLOCK = MAX_DECRYPT_BLOCK - 12
    private const val RSA_MODE_OAEP = "RSA/ECB/PKCS1Padding"

    private val AndroidKeyStore = "AndroidKeyStore"
    private val KEY_ALIAS = "RSACIPHERKEY_Tracking"
    private const val TAG ="RsaCipherHelper"

    /**
     *加密
     * @param plaintext 加密明文
     * return 返回加密密文 ByteArray 通过 Base64编码为 String 传输
     */
    fun encyption(plaintext: String): ByteArray {
        val keyStore = KeyStore.getInstance(AndroidKeyStore)
        keyStore.load(null)
        // getCertificate returns null when the alias is absent, so this line throws if no key has
        // been created.
        val publicKey = keyStore.getCertificate(KEY_ALIAS).publicKey
        val cipher = Cipher.getInstance(RSA_MODE_OAEP)
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        val out = ByteArrayOutputStream()
        val b = plaintext.toByteArray(Charsets.UTF_8);
        var blockCount: Int = 0
        // 分段加密
        var offSet = blockCount * MAX_ENCRYPT_BLOCK
        // For example, 500 plaintext bytes are encrypted as chunks of 244, 244 and 12, producing
        // 768 bytes of concatenated 256-byte blocks.
        while(b.size -offSet > 0){
            val b1 =  if( b.size -offSet > MAX_ENCRYPT_BLOCK){
                cipher.doFinal(b, offSet ,MAX_ENCRYPT_BLOCK)
            }else{
                cipher.doFinal(b, offSet ,b.size -offSet)
            }
            out.write(b1,0,b1.size)
            blockCount += 1
            offSet = blockCount * MAX_ENCRYPT_BLOCK;
        }
        // The result is raw bytes, while decyption expects its input Base64-encoded.
        val result = out.toByteArray()
        out.close()
        return result
    }

    /**
     *解密
     * @param encrypted 需要解密的密文 Base64字符串
     * return 返回解密明文 ByteArray
     */
    fun decyption(encrypted: String?): ByteArray {
        val keyStore = KeyStore.getInstance(AndroidKeyStore)
        keyStore.load(null)
        val privateKey = keyStore.getKey(KEY_ALIAS, null) as PrivateKey?
        val cipher = Cipher.getInstance(RSA_MODE_OAEP)
        cipher.init(Cipher.DECRYPT_MODE, privateKey)
        val out = ByteArrayOutputStream()
        // The input is Base64-decoded first, then split into 256-byte blocks, so 768 decoded bytes
        // decrypt block by block back to the original plaintext.
        val b = Base64.decode(encrypted, Base64.DEFAULT)
        var blockCount: Int = 0
        //分段解密
        var offSet = blockCount * MAX_DECRYPT_BLOCK;
        while(b.size -offSet > 0){
            val b1 =  if( b.size -offSet > MAX_DECRYPT_BLOCK){
                cipher.doFinal(b, offSet ,MAX_DECRYPT_BLOCK)
            }else{
                cipher.doFinal(b, offSet ,b.size -offSet)
            }
            out.write(b1,0,b1.size)
            blockCount += 1
            offSet = blockCount * MAX_DECRYPT_BLOCK;
        }
        val result = out.toByteArray()
        out.close()
        return result
    }

    /**
     * 判断是否有KeyStore密钥，无可用密钥时删除该别名下的条目
     * */

    fun isHaveKeyStore(): Boolean {
        try {
            val keyStore = KeyStore.getInstance(AndroidKeyStore)
            keyStore.load(null)
            val entry = keyStore.getEntry(KEY_ALIAS, null)
            if (entry != null) {
                val privateKey = keyStore.getKey(KEY_ALIAS, null) as PrivateKey?
                val cipher = Cipher.getInstance(RSA_MODE_OAEP)
                // Initializing a decrypt cipher with the private key shows the entry is usable,
                // not just present; any failure here, or a missing entry, falls through to
                // deleteKey and returns false.
                cipher.init(Cipher.DECRYPT_MODE, privateKey)
                return true
            }
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        } catch (e: CertificateException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: UnrecoverableEntryException) {
            e.printStackTrace()
        } catch (e: KeyPermanentlyInvalidatedException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        deleteKey()
        return false
    }


    /**
     *创建KeyStore密钥
     * @param context 上下文
     */
    internal fun createKey(context: Context): KeyPair {
        // The pair is generated inside the AndroidKeyStore provider under KEY_ALIAS, with PKCS#1
        // padding to match the cipher transformation and no user authentication required for its
        // use.
        val keyGen = KeyPairGenerator.getInstance("RSA", AndroidKeyStore);
        keyGen.initialize(
            KeyGenParameterSpec.Builder(
                KEY_ALIAS,
                KeyProperties.PURPOSE_DECRYPT
            )
                .setKeySize(SECRET_KEY_SIZE)
                .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                .setUserAuthenticationRequired(false)
                .build()
        );
        return keyGen.generateKeyPair();
    }

    /**
     *获取公钥
     */
    fun getPublicKey(): String {
        try {
            val keyStore = KeyStore.getInstance(AndroidKeyStore)
            keyStore.load(null)
            val publicKey =
                keyStore.getCertificate(KEY_ALIAS).publicKey.encoded
            // Returns the X.509-encoded public key as Base64 with DEFAULT flags, which insert line
            // breaks; any failure, including a missing alias, yields an empty string.
            return Base64.encodeToString(publicKey, Base64.DEFAULT);
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        } catch (e: CertificateException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     *获取私钥
     */
    fun getPrivateKey(): PrivateKey? {
        try {
            val keyStore = KeyStore.getInstance(AndroidKeyStore)
            keyStore.load(null)
            // Returns null when the alias has no key or when one of the caught exceptions occurs.
            return keyStore.getKey(KEY_ALIAS, null) as PrivateKey?
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        } catch (e: CertificateException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: UnrecoverableKeyException) {
            e.printStackTrace()
        }
        return null
    }

    fun deleteKey() {
        try {
            val keyStore = KeyStore.getInstance(AndroidKeyStore)
            keyStore.load(null)
            // Any failure here is printed and swallowed rather than passed to the caller.
            keyStore.deleteEntry(KEY_ALIAS)
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun createKeyAsync(context: Context, callback: KeyCreationCallback) {
        // createKey runs in doInBackground off the main thread; onPostExecute then calls the
        // callback on the main thread, with onError when createKey threw and onSuccess otherwise.
        object : AsyncTask<Void?, Void?, KeyPair?>() {
            /**
             * Set on the background thread and read in onPostExecute; AsyncTask orders these calls
             * so the value is visible there.
             */
            private var exception: Exception? = null
            override fun doInBackground(vararg voids: Void?): KeyPair? {
                try {
                    return createKey(context)
                } catch (e: Exception) {
                    exception = e
                }
                return null
            }

            override fun onPostExecute(keyPair: KeyPair?) {
                if (exception != null) {
                    callback.onError(exception!!)
                } else {
                    callback.onSuccess(keyPair!!)
                }
            }
        }.execute()
    }

    interface KeyCreationCallback {
        fun onSuccess(keyPair: KeyPair)
        fun onError(exception: Exception?)
    }
}
