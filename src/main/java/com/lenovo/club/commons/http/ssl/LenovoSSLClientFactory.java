/*
 * Static entry points that create a LenovoSSLClient and return its configured HttpClient, using
 * either the default trust store or one the caller supplies; each call builds a new client.
 */
package com.lenovo.club.commons.http.ssl;

import com.apache.http.client.HttpClient;
import com.lenovo.club.commons.http.exception.HttpclientException;

import java.security.KeyStore;

/**
 * 
 * @description https 客户端HttpClient
 * 
 */
public class LenovoSSLClientFactory {

    private LenovoSSLClientFactory(){}

    public static HttpClient newInstance() throws HttpclientException {
        return new LenovoSSLClient().getHttpClient();
    }

    public static HttpClient newInstance(KeyStore trustStore) throws HttpclientException {
        LenovoSSLClient client = new LenovoSSLClient();
        // Passing null here gives the same result as newInstance(), because getHttpClient falls
        // back to the default trust store.
        client.setTrustStore(trustStore);
        return client.getHttpClient();
    }

}
