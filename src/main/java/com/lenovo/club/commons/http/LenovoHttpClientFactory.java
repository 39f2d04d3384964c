/*
 * Static factory for IHttpClient instances: plain HTTP, SSL with an optional trust store, and the
 * CA clients that accept both schemes. Each client gets the header listener registered through
 * initListener. createHttpOrHttpsClientInstanceByUrl chooses SSL or plain by the URL's scheme and
 * builds the trust store from system properties. The nested SDKProperties enum names the system
 * properties the SDK reads and writes their defaults the first time it is used.
 */
package com.lenovo.club.commons.http;

import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.http.ssl.KeyStoreFactory;
import com.lenovo.club.commons.http.ssl.LenovoSSLClient;
import com.lenovo.club.commons.util.StringUtils;

import java.security.KeyStore;

/**
 * IHttpClient的工厂方法
 **/
public class LenovoHttpClientFactory {
    /**
     * Read when each client is created, so initListener affects only clients made afterwards; null
     * means no header callback.
     */
    private static HttpHeaderListener mHttpHeaderListener;

    private LenovoHttpClientFactory() {
    }

    /**
     * 初始化 响应头监听
     * @param listener
     */
    public static void initListener(HttpHeaderListener listener) {
        mHttpHeaderListener = listener;
    }

    /**
     * Read once when the class is initialised. Calling key() initialises SDKProperties first,
     * which writes the default if the property is unset, so later changes to the property are not
     * seen.
     */
    private static String keyStorePassword = System
            .getProperty(SDKProperties.keyStorePassword.key());

    /**
     * 创建无ssl验证的基础client
     * @return
     */
    public static IHttpClient createHttpClientInstance() {
        LenovoHttpClient client = new LenovoHttpClient();
        client.setHttpHeaderListener(mHttpHeaderListener);
        return client;
    }

    /**
     * 创建 ssl的client
     * @return
     */
    public static IHttpClient createSSLClientInstance() throws HttpclientException {
        LenovoSSLClient client = new LenovoSSLClient();
        client.setHttpHeaderListener(mHttpHeaderListener);
        return client;
    }

    /**
     * 创建使用指定keystore的ssl https的client
     * @return
     */
    public static IHttpClient createSSLClientInstance(KeyStore keyStore) throws HttpclientException {
        LenovoSSLClient client = new LenovoSSLClient();
        client.setTrustStore(keyStore);
        client.setHttpHeaderListener(mHttpHeaderListener);
        return client;
    }

    public static IHttpClient createHttpClientInstanceByUrl(String url) throws HttpclientException {
        if (StringUtils.isBlank(url)) {
            throw new HttpclientException(" URI Malformed: " + url);
        }
        LenovoHttpsCAClient client = new LenovoHttpsCAClient();
        client.setHttpHeaderListener(mHttpHeaderListener);
        return client;
    }

    /**
     * Same check as createHttpClientInstanceByUrl, but returns the AbstractClientOld-based client.
     */
    public static IHttpClient createOldHttpClientInstanceByUrl(String url) throws HttpclientException {
        if (StringUtils.isBlank(url)) {
            throw new HttpclientException(" URI Malformed: " + url);
        }
        LenovoHttpsCAClientOld client = new LenovoHttpsCAClientOld();
        client.setHttpHeaderListener(mHttpHeaderListener);
        return client;
    }

    /**
     * 根据URL 是否为https 返回client
     * @param url createHttpOrHttpsClientInstanceByUrl
     * @return LenovoSSLClient or LenovoHttpClient
     * @throws HttpclientException
     */
    public static IHttpClient createHttpOrHttpsClientInstanceByUrl(String url) throws HttpclientException {

        if (StringUtils.isBlank(url)) {
            throw new HttpclientException(" URI Malformed: " + url);
        }
        IHttpClient client;
        if (url.startsWith("https://")) {
            // An unset path becomes "" and is passed to KeyStoreFactory as is, along with the
            // password read at class load.
            String trustStorePath = System.getProperty("TREST_STORE_FILE_PATH",
                    "");
            SDKLogger.debug(" trust store file path : " + trustStorePath);
            client = LenovoHttpClientFactory
                    .createSSLClientInstance(KeyStoreFactory.getInstance(
                            trustStorePath, keyStorePassword));
        } else {
            client = LenovoHttpClientFactory.createHttpClientInstance();

        }
        return client;
    }

    public enum SDKProperties {
        /**
         * Each constant pairs a system property name with its default; both timeouts default to
         * 9000 milliseconds, which AbstractClientOld's constructor parses.
         */
        socketTimeOut("SDK_SOCKET_TIME_OUT", "9000"),
        connectTimeOut("SDK_CONNECT_TIME_OUT", "9000"),
        host("SDK_API_HOST", "https://api.example"),
        keyStorePassword("TEUST_STORE_PASSWORD","KEYSTORE_PASSWORD_PLACEHOLDER"),//keyStore 密码
        appENV("APP_ENV", "release");

        private String key;
        private String value;

        // 将默认值写入系统属性
        static {
            // Runs once, when the enum is first used. It writes a default only for keys that
            // are not already set, so values set earlier are kept.
            for (SDKProperties property : values()) {
                if (System.getProperty(property.key) == null) {
                    System.setProperty(property.key, property.value);
                }
            }
        }

        SDKProperties(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String key() {
            return key;
        }
        public String getValue() {
            return value;
        }
    }
}
