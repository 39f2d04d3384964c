package com.lenovo.club.commons.http.ssl;

import com.apache.http.client.HttpClient;
import com.apache.http.conn.scheme.Scheme;
import com.apache.http.conn.ssl.SSLSocketFactory;
import com.apache.http.conn.ssl.X509HostnameVerifier;
import com.apache.http.impl.client.DefaultHttpClient;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.commons.http.AbstractClientOld;
import com.lenovo.club.commons.http.exception.HttpclientException;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

/**
 *
 * @description 接口请求HttpClient Ssl
 *
 */
public class LenovoSSLClientOld extends AbstractClientOld {

    private KeyStore trustStore;

    public void setTrustStore(KeyStore keyStore) {
        this.trustStore = keyStore;
    }

    @Override
    protected void checkURI(String uri) throws HttpclientException {
        // Null, empty and non-https URIs all fail here, before any connection is attempted.
        if (uri == null || uri.equals("") || !uri.startsWith("https://")) {
            throw new HttpclientException("SSL URI Malformed: " + uri);
        }
    }

    @Override
    public synchronized HttpClient getHttpClient() throws HttpclientException {
        try {

            // The log text names LenovoSSLClient, so debug output does not tell this class apart
            // from the other client.
            SDKLogger.debug("start com.lenovo.club.commons.http.ssl.LenovoSSLClient .......");
            httpClient = new DefaultHttpClient();
            X509HostnameVerifier hostnameVerifier = SSLSocketFactory.ALLOW_ALL_HOSTNAME_VERIFIER;
            KeyStore trustStore = this.trustStore;
            // The first call without a configured store stores the default one, so later calls on
            // this instance reuse it.
            if(trustStore == null){
                trustStore = KeyStoreFactory.getDefaultInstance();
                this.trustStore = trustStore;
            }
            // Constructing the socket factory is what can raise the four checked exceptions caught
            // below.
            SSLSocketFactory socketFactory = new SSLSocketFactory(trustStore);
            Scheme scheme = new Scheme("https", socketFactory, 443);
            httpClient.getConnectionManager().getSchemeRegistry().register(scheme);
            return httpClient;
        }catch (NoSuchAlgorithmException e) {
            throw new HttpclientException(" Grammar is not supported exception ",e);
        } catch (KeyManagementException e) {
            throw new HttpclientException(" Key Management Exception ",e);
        } catch (KeyStoreException e) {
            throw new HttpclientException(" trustStore Validation fails ",e);
        } catch (UnrecoverableKeyException e){
            throw new HttpclientException(" create SSLSocket A fatal error ",e);
        }
    }

}
