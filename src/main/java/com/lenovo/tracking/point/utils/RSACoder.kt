/*
 * Encrypts a UTF-8 string with an RSA public key given as Base64 X.509 text. The MIME decoder
 * skips characters outside the Base64 alphabet, such as line breaks in the key.
 */
package com.lenovo.tracking.point.utils

import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * RSA with a Base64 X.509 public key.
 */
object RSACoder {
    @JvmStatic
    fun encyptionByPublicKey(data: String, publicKey: String): ByteArray {
        val keyBytes = java.util.Base64.getMimeDecoder().decode(publicKey)
        val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(keyBytes))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        // With PKCS#1 v1.5 padding, the input may be at most the key's modulus length minus 11
        // bytes. Longer data makes doFinal throw.
        return cipher.doFinal(data.toByteArray(Charsets.UTF_8))
    }
}
