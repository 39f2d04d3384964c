/*
 * Encrypts and decrypts strings with a 2048-bit RSA key pair kept in the Android key store under
 * one fixed alias. createKey, usually reached through createKeyAsync, must run before encyption,
 * decyption or getPublicKey can find the key. Each method opens the store afresh and looks the
 * alias up, so the store is the only state they share. Data passes through the cipher in blocks:
 * plaintext is cut into pieces of at most 244 bytes, and ciphertext is read back in 256-byte
 * blocks, one RSA operation per block. isHaveKeyStore checks that the private key still works and
 * deletes the entry when it does not.
 */
package com.lenovo.club.app.util;

import android.os.AsyncTask;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.lenovo.club.app.service.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;

/**
 * RSA 加解密，密钥保存在 AndroidKeyStore 中，使用 RSA/ECB/PKCS1Padding
 */
public class RsaOaepCiper {
    private final static String TAG = "RsaOaepCiper";
    private static final String AndroidKeyStore = "AndroidKeyStore";
    /**
     * Every method generates, reads or deletes this one entry, so changing the alias leaves keys
     * made under the old name unreachable.
     */
    private static final String KEY_ALIAS="RSACIPERKEY_2";

    //最大加密字节数
    private static final int MAX_ENCRYPT_BLOCK = 244;
    //最大解密字节数
    private static final int MAX_DECRYPT_BLOCK = 256;
    /**
     * A 2048-bit key gives 256-byte ciphertext blocks, which is why decryption reads 256 bytes per
     * step. With PKCS#1 v1.5 padding one block carries at most 245 plaintext bytes, so the
     * 244-byte encryption chunk fits.
     */
    private final static int SECRET_KEY_SIZE=2048;
    private final static String x500PrincipalName="CN=MyKey, O=Android Authority";
    /**
     * The private key is authorized only for the padding set in createKey, so this transformation
     * and that padding must change together.
     */
    private final static String RSA_MODE_OAEP="RSA/ECB/PKCS1Padding";
    private final static int maxExpiredTime=1000;
    /**
     * 公钥加密
     */
    public static byte[] encyption(String data) throws Exception{
        // Loading with null opens the store without a password. If no key exists under the alias,
        // getCertificate gives null and the next line throws, and the exception reaches the
        // caller.
        KeyStore keyStore = KeyStore.getInstance(AndroidKeyStore);
        keyStore.load(null);
        PublicKey key = keyStore.getCertificate(KEY_ALIAS).getPublicKey();
        Cipher ecipher = Cipher.getInstance(RSA_MODE_OAEP);
        ecipher.init(Cipher.ENCRYPT_MODE, key);
        // Bytes come from the platform default charset, and decyption returns raw bytes, so the
        // caller must decode them with the same charset.
        int inputLen = data.getBytes().length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] cache;
        int i = 0;
        // 对数据分段加密
        byte[] bytes=data.getBytes();
        // Each block gets its own doFinal call, which also resets the cipher for the next one.
        // Example: 500 bytes give blocks of 244, 244 and 12, so three 256-byte ciphertext blocks,
        // 768 bytes in all. Empty input skips the loop and returns an empty array.
        while (inputLen - offSet > 0) {
            if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {
                cache = ecipher.doFinal(bytes, offSet, MAX_ENCRYPT_BLOCK);
            } else {
                cache = ecipher.doFinal(bytes, offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            // The offset is recomputed from the block count, so it always lands on a multiple of
            // 244.
            offSet = i * MAX_ENCRYPT_BLOCK;
        }
        // The result is raw bytes, not Base64, while decyption expects Base64 text, so callers
        // must encode it before it can be decrypted here.
        byte[] encryptedData = out.toByteArray();
        out.close();
        return encryptedData;
    }

    /**
     * 私钥解密
     * @param data Base64 编码的数据，先解码成byte[]类型后再解密
     */
    public static byte[] decyption(String data) throws Exception{
        KeyStore keyStore = KeyStore.getInstance(AndroidKeyStore);
        keyStore.load(null);
        PrivateKey key = (PrivateKey) keyStore.getKey(KEY_ALIAS, null);
        Cipher dcipher = Cipher.getInstance(RSA_MODE_OAEP);
        dcipher.init(Cipher.DECRYPT_MODE, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] cache;
        int i = 0;
        // 对数据分段解密
        byte[] bytes=Base64.decode(data,0);
        int inputLen=bytes.length;
        // The input was Base64-decoded with flag 0, which is Base64.DEFAULT. Ciphertext is then
        // taken in 256-byte blocks, one per block made by encyption. Example: 768 bytes decrypt as
        // three blocks, and the plaintext pieces are joined in order. A length that is not a
        // multiple of 256 leaves a short last block, which the cipher rejects with an exception.
        while (inputLen - offSet > 0) {
            if (inputLen - offSet > MAX_DECRYPT_BLOCK) {
                cache = dcipher.doFinal(bytes, offSet, MAX_DECRYPT_BLOCK);
            } else {
                cache = dcipher.doFinal(bytes, offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            offSet = i * MAX_DECRYPT_BLOCK;
        }
        byte[] decryptedData = out.toByteArray();
        out.close();
        return decryptedData;
    }

    /**
     * 是否有CIPER 秘钥，不可用时删除秘钥
     */
    public static boolean isHaveKeyStore(){
        // Returns true only when an entry exists and a decryption cipher accepts its private key.
        // Every other outcome, a missing entry or any exception such as
        // KeyPermanentlyInvalidatedException, falls through to deleteKey. So calling this can
        // remove the stored key, and callers then need createKey again.
        try {
            KeyStore ks = KeyStore.getInstance(AndroidKeyStore);
            ks.load(null);
            KeyStore.Entry entry = ks.getEntry(KEY_ALIAS, null);
            if (null!=entry) {
                PrivateKey privateKey = (PrivateKey) ks.getKey(KEY_ALIAS, null);
                Cipher dcipher = Cipher.getInstance(RSA_MODE_OAEP);
                // Init is the real test: a key the store has invalidated passes the lookups above
                // but fails here.
                dcipher.init(Cipher.DECRYPT_MODE, privateKey);
                return true;
            }
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (UnrecoverableEntryException e) {
            e.printStackTrace();
        }  catch (android.security.keystore.KeyPermanentlyInvalidatedException e) {
            // 钥匙错误 可能已经不适用
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }
        deleteKey();
        return false;
    }

    /**
     * 创建 RSA KEY
     */
    private static KeyPair createKey() throws Exception{
        // The generator is bound to the Android key store, so generateKeyPair both creates the
        // pair and stores it under KEY_ALIAS.
        KeyPairGenerator generator=KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA,AndroidKeyStore);
        // The key is authorized for decryption with PKCS#1 v1.5 padding and needs no user
        // authentication, matching the cipher used in decyption and isHaveKeyStore.
        KeyGenParameterSpec spec=new KeyGenParameterSpec.Builder(KEY_ALIAS,KeyProperties.PURPOSE_DECRYPT)
                .setKeySize(SECRET_KEY_SIZE)
                .setDigests(KeyProperties.DIGEST_SHA256,KeyProperties.DIGEST_SHA512)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                .setUserAuthenticationRequired(false)
                .build();
        generator.initialize(spec);
        KeyPair keyPair=generator.generateKeyPair();
        Logger.debug(TAG,"-----create  key-----");
        return keyPair;
    }

    /**
     * 获取Base64编码的公钥，失败时返回空串
     */
    public static String getPublicKey(){
        // Starts as the empty string so that every failure returns "". That includes a missing
        // alias, where getCertificate gives null and the following call throws.
        String key="";
        try {
            KeyStore ks = KeyStore.getInstance(AndroidKeyStore);
            ks.load(null);
            PublicKey key2 = ks.getCertificate(KEY_ALIAS).getPublicKey();
            // Base64.DEFAULT inserts line breaks into long output, so the returned string carries
            // newlines.
            key=Base64.encodeToString(key2.getEncoded(),Base64.DEFAULT);
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return key;
    }

    /**
     * 获取私钥，失败时返回null
     */
    public static PrivateKey getPrivateKey(){
        // Returns null on each listed failure. A missing alias also yields null, because getKey
        // returns null for it.
        try {
            KeyStore ks = KeyStore.getInstance(AndroidKeyStore);
            ks.load(null);
            return (PrivateKey) ks.getKey(KEY_ALIAS, null);
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 删除秘钥
     */
    public static void deleteKey(){
        // Errors are only printed, so a failed delete leaves the entry in place without telling
        // the caller.
        try {
            KeyStore keyStore = KeyStore.getInstance(AndroidKeyStore);
            keyStore.load(null);
            keyStore.deleteEntry(KEY_ALIAS);
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs createKey on an AsyncTask worker thread and reports back on the main thread through
     * onPostExecute, with onError when generation threw and onSuccess with the pair otherwise.
     */
    public static void createKeyAsync(final KeyCreationCallback callback) {
        new AsyncTask<Void, Void, KeyPair>() {
            // Written in doInBackground and read in onPostExecute. AsyncTask runs these in that
            // order, so the callback sees any failure.
            private Exception exception;

            @Override
            protected KeyPair doInBackground(Void... voids) {
                try {
                    return createKey();
                } catch (Exception e) {
                    exception = e;
                    return null;
                }
            }

            @Override
            protected void onPostExecute(KeyPair keyPair) {
                if (exception != null) {
                    callback.onError(exception);
                } else {
                    callback.onSuccess(keyPair);
                }
            }
        }.execute();
    }

    /**
     * For each createKeyAsync call, exactly one of these two methods is invoked, once, on the main
     * thread.
     */
    public interface KeyCreationCallback {
        void onSuccess(KeyPair keyPair);
        void onError(Exception e);
    }
}
