/*
 * Uploads error-log text to the server as a single logs form field. The public newOtherLogs and
 * the two-argument add both delegate to the three-argument add, differing only in the other flag,
 * which is passed straight to the client's post call. The raw reply body is checked with
 * ErrorLog.format and returned unchanged when it reports success.
 */
package com.lenovo.club.errorlog.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.errorlog.ErrorLog;

import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

/**
 * 错误日志上传
 */
public class ErrorLogService {
    /**
     * Resolved once at construction from the host system property.
     */
    private final String ERROR_LOG_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())
                                                 + "/pages/other";

    /**
     * 上传错误日志logs，并以 other=true 标记发送到服务器。
     * @param headerParag
     * @param logs
     * @return
     * @throws MatrixException
     */
    public String newOtherLogs(SDKHeaderParams headerParag, String logs) throws MatrixException {

        return add(headerParag, logs, true);
    }

    /**
     * 添加新的错误日志
     * 
     * @param headerParag
     * @param logs
     * @return
     * @throws MatrixException
     */
    public String add(SDKHeaderParams headerParag, String logs) throws MatrixException {

        return add(headerParag, logs, false);
    }

    /**
     * 添加错误日志
     * 
     * @param headerParag
     * @param logs
     * @param other
     * @return
     * @throws MatrixException
     */
    public String add(SDKHeaderParams headerParag, String logs, boolean other) throws MatrixException {
        Map<String, String> formParag = new HashMap<String, String>(1);
        formParag.put("logs", logs);

        String result;
        try {
            result = LenovoHttpClientFactory.createHttpClientInstanceByUrl(ERROR_LOG_URL).post(
                    ERROR_LOG_URL, headerParag.getHederaMap(), formParag, other).getBody();
            // ErrorLog.format throws MatrixException, which this catch does not intercept, so a
            // server-reported failure reaches the caller with the server's own error. A null body
            // passes the check, and null is returned.
            ErrorLog.format(result);
        } catch (HttpclientException e) {
            Throwable ex = e.getCause();
            if (ex != null && ex instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return result;
    }
}
