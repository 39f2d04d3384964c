/*
 * Sends log strings to the server over POST as a single "logs" form field, to one of two endpoints
 * built from the host system property. The page-log path goes through add: its three-argument form
 * does the work, and PageHitsLog.format checks the reply. The smart-log path goes through
 * uploadLog and returns the body unchecked. The two-argument and new-prefixed wrappers differ only
 * in the newFormat flag they forward to the HTTP client's post. In both paths an
 * HttpclientException with an InvalidKeyException cause gives the private-key error, and any other
 * cause gives the network-timeout error.
 */
package com.lenovo.club.logs.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.logs.PageHitsLog;

import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

/*
 * <p>Description:日志服务实现类 </p>
 */
public class PageHitsLogService {

    /**
     * 添加页面日志请求的地址
     */
    private final String PAGES_LOG_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/pages/logs";

    /**
     * 添加smart相关log请求的地址
     */
    private final String SMART_LOG_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/smart/source/smart/logs";

    /**
     * 添加行为日志
     *
     * @param offdeskey  请求头参数
     * @param logs       日志实体
     * @return 日志添加结果
     */
    public String newAddLogs(SDKHeaderParams offdeskey, String logs) throws MatrixException {
        return add(offdeskey, logs, true);
    }

    /**
     * 添加行为日志
     *
     * @param offdeskey  请求头参数
     * @param logs       日志实体
     * @return 日志添加结果
     */
    public String add(SDKHeaderParams offdeskey, String logs) throws MatrixException {
        return add(offdeskey, logs, false);
    }

    /**
     * 保存log日志
     *
     * @param offdeskey  请求头参数
     * @param logs       需要写入的log日志
     * @return 写入结果
     */
    public String add(SDKHeaderParams offdeskey, String logs, boolean newFormat) throws MatrixException {
        Map<String, String> params = new HashMap<String, String>();
        params.put("logs", logs);
        String host = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key());
        String finalUrl;
        // The request goes to the page-log endpoint whatever the flag is.
        finalUrl = PAGES_LOG_URL;

        try {
            String json = LenovoHttpClientFactory.createHttpClientInstanceByUrl(finalUrl)
                    .post(finalUrl, offdeskey.getHederaMap(), params, newFormat).getBody();
            //返回预处理检测,是否返回该Dto类
            PageHitsLog.format(json);
            return json;
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }
    }

    public String newSmartLog(SDKHeaderParams offdeskey, String logs) throws MatrixException {
        return uploadLog(offdeskey, logs, true);
    }

    /**
     * 保存log日志
     *
     * @param offdeskey  请求头参数
     * @param logs       需要写入的log日志
     * @return 写入结果
     */
    public String uploadLog(SDKHeaderParams offdeskey, String logs) throws MatrixException {
        return uploadLog(offdeskey, logs, false);
    }

    public String uploadLog(SDKHeaderParams offdeskey, String logs, boolean newFormat) throws MatrixException {
        Map<String, String> params = new HashMap<String, String>();
        params.put("logs", logs);

        try {
            String json = LenovoHttpClientFactory.createHttpClientInstanceByUrl(SMART_LOG_URL)
                    .post(SMART_LOG_URL, offdeskey.getHederaMap(), params, newFormat).getBody();
            // The body is returned as is, so a failure reported inside the JSON reaches the caller
            // only through this string.
            return json;
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            } else {
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }
    }
}
