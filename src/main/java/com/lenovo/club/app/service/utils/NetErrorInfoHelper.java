/*
 * Keeps one shared collector that holds at most one ErrorUploadInfo at a time. start replaces any
 * current info with a new one stamped with the current time. The setters write into it only while
 * it exists, and close drops it, so getInfo returns null outside a start-to-close span. Every
 * instance method locks the helper, so a setter cannot run halfway through start or close.
 */
package com.lenovo.club.app.service.utils;

/**
 * 收集一次下单/支付流程中的请求上下文与错误信息，供失败时上报。
 * start()开始收集，close()结束并清空；未start时各set方法不记录。
 */
public class NetErrorInfoHelper {

    /**
     * volatile lets the double-checked lock in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile NetErrorInfoHelper instance;

    private ErrorUploadInfo info;

    private NetErrorInfoHelper() {
    }

    public static NetErrorInfoHelper getInstance() {
        if (instance == null) {
            synchronized (NetErrorInfoHelper.class) {
                // This second check, inside the lock, stops two threads that both saw null from
                // each creating an instance.
                if (instance == null) {
                    instance = new NetErrorInfoHelper();
                }
            }
        }
        return instance;
    }

    public synchronized void start() {
        info = new ErrorUploadInfo();
        info.startTime = System.currentTimeMillis();
    }

    public synchronized void close() {
        info = null;
    }

    public synchronized ErrorUploadInfo getInfo() {
        return info;
    }

    public synchronized void setPageName(String pageName) {
        if (info != null) info.pageName = pageName;
    }

    public synchronized void setBaseInfo(String baseInfo) {
        if (info != null) info.baseInfo = baseInfo;
    }

    public synchronized void setToken(String token) {
        if (info != null) info.token = token;
    }

    public synchronized void setSession(String session) {
        if (info != null) info.session = session;
    }

    public synchronized void setUrl(String url) {
        if (info != null) info.url = url;
    }

    public synchronized void setError(Exception e) {
        // String.valueOf writes "null" for a null exception; otherwise it stores the exception's
        // toString.
        if (info != null) info.error = String.valueOf(e);
    }

    public synchronized void setData(String data) {
        if (info != null) info.data = data;
    }

    public synchronized void setWarningMsg(String warningMsg) {
        if (info != null) info.warningMsg = warningMsg;
    }

    /**
     * 上报内容（以Gson转为json）
     */
    public static class ErrorUploadInfo {
        public long startTime;
        public String pageName;
        public String baseInfo;
        public String token;
        public String session;
        public String url;
        public String error;
        public String data;
        public String warningMsg;
    }
}
