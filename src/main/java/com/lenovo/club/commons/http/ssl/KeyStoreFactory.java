/*
 * Builds and caches the KeyStore objects that the HTTPS clients use as trust stores.
 * getDefaultInstance copies the accepted issuer certificates from the JVM's default X509 trust
 * managers into an empty in-memory store, and getInstance loads a store from a password-protected
 * file. Both methods are static synchronized and share one map, so each key is built at most once
 * and later calls get the same instance back. Every failure reaches the caller as an
 * HttpclientException.
 */
package com.lenovo.club.commons.http.ssl;

import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * @description 信任证书库
 *
 */
public class KeyStoreFactory {

    private static final String defaultTrustStoreKey = "default";

    /**
     * Cache shared by both factory methods, keyed by file path or by the default key. Both methods
     * lock the class, so access is serialized. Entries are never removed, so a trust store file
     * that changes on disk is not reloaded under the same path.
     */
    private static final Map<String, KeyStore> trustStoreMap = new HashMap<String, KeyStore>();

    public static synchronized KeyStore getDefaultInstance() throws HttpclientException {
        try {
            if(trustStoreMap.containsKey(defaultTrustStoreKey)){
                return trustStoreMap.get(defaultTrustStoreKey);
            }else{
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // Loading with a null stream creates an empty store; without it,
                // setCertificateEntry below throws KeyStoreException because the store is
                // uninitialized.
                keyStore.load(null, null);
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory fall back to the JVM's default trust material,
                // which is where the copied certificates come from.
                tmf.init((KeyStore) null);
                for (TrustManager tm : tmf.getTrustManagers()) {
                    if (tm instanceof X509TrustManager) {
                        for (X509Certificate cert : ((X509TrustManager) tm).getAcceptedIssuers()) {
                            // The alias uses the current entry count, so the certificates become
                            // default-0, default-1, default-2 and so on, and no alias repeats
                            // within this loop.
                            keyStore.setCertificateEntry("default-" + keyStore.size(), cert);
                        }
                    }
                }
                trustStoreMap.put(defaultTrustStoreKey, keyStore);
                return keyStore;
            }
        } catch (KeyStoreException e) {
            throw new HttpclientException(" load default Trust Store failure ");
        } catch (Exception e) {
            throw new HttpclientException(" load default Trust Store failure ", e);
        }
    }

    public static synchronized KeyStore getInstance(String trustStoreFilePath,String password) throws HttpclientException {
        SDKLogger.debug(" get key store instance. ");
        // The blank checks run before the cache lookup, so even a cached path needs a non-blank
        // password. On a cache hit the password is not compared with the one used for the first
        // load.
        if(StringUtils.isBlank(trustStoreFilePath)){
            throw new HttpclientException("trustStoreFilePath Cannot be null !!!");
        }

        if(StringUtils.isBlank(password)){
            throw new HttpclientException("password Cannot be null !!!");
        }

        // The lookup matches the path string exactly, so two different spellings of the same file
        // each load and cache their own store.
        if(trustStoreMap.containsKey(trustStoreFilePath)){
            return trustStoreMap.get(trustStoreFilePath);
        }else{
            KeyStore trustStore = null;
            try {
                trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            } catch (KeyStoreException e) {
                throw new HttpclientException("The type of cannot be supported",e);
            }
            FileInputStream inputStream = null;
            try {
                SDKLogger.debug(" new key store instance . ");
                inputStream = new FileInputStream(new File(trustStoreFilePath));
                trustStore.load(inputStream, password.toCharArray());
                SDKLogger.debug(" key store Successfully loaded . ");
                // The store is cached only after a successful load, so a failed load is tried
                // again on the next call.
                trustStoreMap.put(trustStoreFilePath, trustStore);
                return trustStore;
            } catch (CertificateException e) {
                throw new HttpclientException(" Certificate format is wrong ",e);
            } catch (Exception e) {
                throw new HttpclientException(" load Trust Store IO exception ",e);
            } finally {
                // If closing the stream fails, the HttpclientException thrown here replaces both
                // the store returned above and any exception already thrown from the try block.
                try {
                    if (inputStream!=null){
                        inputStream.close();
                    }
                } catch (IOException e) {
                    throw new HttpclientException(" load trust store file input stream close failure ");
                }
            }
        }
    }

}
