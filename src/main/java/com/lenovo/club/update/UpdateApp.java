/*
 * Holds the version-check result for the client application and builds it from the server's JSON
 * reply. format takes the raw reply text, checks the envelope's "status" field and hands the "res"
 * object to formatTOObject. formatTOObject copies six named keys into a new instance through the
 * setters. A null reply yields null rather than an exception, while a non-zero or missing status
 * becomes a MatrixException built from the reply body.
 */
package com.lenovo.club.update;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 检查应用版本信息
 * 版本检查返回值<br>
 */
public class UpdateApp implements Serializable{

    private static final long serialVersionUID = 1L;

    /**
     * 下载地址
     */
    private String downloadUrl;

    /**
     * 提示或更新日志
     */
    private String updateLog;

    /**
     * 新版本号码（内部序号）
     */
    private int versionCode;

    /**
     * 新版本号名称
     */
    private String versionName;

    /**
     * 最低版本号
     */
    private int minVersionCode;

    /**
     * 更新标志位
     */
    private boolean flag;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getMinVersionCode() {
        return minVersionCode;
    }

    public void setMinVersionCode(int minVersionCode) {
        this.minVersionCode = minVersionCode;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * Returns null when res is null. Otherwise a "status" of 0 leads to parsing, and any other
     * value throws, including the default -1 used when the field is absent.
     */
    public static UpdateApp format(String res) throws MatrixException {
        if (res != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(res);

            if (jsonWrapper.getInt("status", -1) == 0) {
                JsonNode dataNode = jsonWrapper.getJsonNode("res");
                // The "res" object is wrapped and its root node passed on, so the keys read in
                // formatTOObject are relative to "res", not to the outer envelope.
                return formatTOObject(new JsonWrapper(dataNode).getRootNode());
            } else {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(res));
            }
        }
        return null;
    }

    /**
     * Can also be called directly with an already-extracted node; a null node throws E_JSON_NULL
     * before any key is read.
     */
    public static UpdateApp formatTOObject(JsonNode jsonNode) throws MatrixException {
        if (jsonNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper wrapper = new JsonWrapper(jsonNode);

        UpdateApp updateApp = new UpdateApp();
        updateApp.setDownloadUrl(wrapper.getString("downloadUrl"));
        updateApp.setUpdateLog(wrapper.getString("updateLog"));
        // versionCode and minVersionCode are read as ints and flag as a boolean, while the other
        // three keys stay strings; what an absent key turns into is left to JsonWrapper.
        updateApp.setVersionCode(wrapper.getInt("versionCode"));
        updateApp.setVersionName(wrapper.getString("versionName"));
        updateApp.setMinVersionCode(wrapper.getInt("minVersionCode"));
        updateApp.setFlag(wrapper.getBoolean("flag"));

        return updateApp;
    }

    @Override
    public String toString() {
        return "UpdateApp{" +
                "downloadUrl='" + downloadUrl + '\'' +
                ", updateLog='" + updateLog + '\'' +
                ", versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                ", minVersionCode=" + minVersionCode +
                ", flag=" + flag +
                '}';
    }
}
