package com.lenovo.club.commons.http;

import com.apache.http.client.HttpClient;
import com.apache.http.impl.client.DefaultHttpClient;
import com.lenovo.club.commons.http.exception.HttpclientException;

public class LenovoHttpClientOld extends AbstractClientOld {

    private HttpClient httpClient = null;

    protected void checkURI(String uri) throws HttpclientException {

        if (uri == null || uri.equals("") || !uri.startsWith("http://")) {
            throw new HttpclientException("URI Malformed: " + uri);
        }
    }

    /**
     * One DefaultHttpClient per instance, created on first use. Synchronized, so concurrent first
     * calls get the same client.
     */
    protected synchronized HttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new DefaultHttpClient();
        }
        return httpClient;
    }

}
