/*
 * Describes the browse task tied to sign-in, parsed from a JSON reply by formatToObject. The
 * method checks the top-level status and reads result and msg from res. It reads the three timing
 * values only from an optional data object inside res, as longs taken as the server sends them.
 */
package com.lenovo.club.general.signin;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

/**
 * 签到浏览任务
 */
public class SigninBrowseTaskStatus {

    /**
     * 是否有签到任务
     */
    public boolean result;

    /**
     * 签到任务信息
     */
    public String msg;

    /**
     * 当前服务器时间戳
     */
    public long currentServerTime;

    /**
     * 签到浏览任务所需时间
     */
    public long viewTaskRequireTime;

    /**
     * 浏览开始时间
     */
    public long viewStartTime;

    /**
     * get是否有签到任务
     */
    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    /**
     * get签到任务信息
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * get当前服务器时间戳
     */
    public long getCurrentServerTime() {
        return currentServerTime;
    }

    public void setCurrentServerTime(long currentServerTime) {
        this.currentServerTime = currentServerTime;
    }

    /**
     * get签到浏览任务所需时间
     */
    public long getViewTaskRequireTime() {
        return viewTaskRequireTime;
    }

    public void setViewTaskRequireTime(long viewTaskRequireTime) {
        this.viewTaskRequireTime = viewTaskRequireTime;
    }

    /**
     * get浏览开始时间
     */
    public long getViewStartTime() {
        return viewStartTime;
    }

    public void setViewStartTime(long viewStartTime) {
        this.viewStartTime = viewStartTime;
    }

    @Override
    public String toString() {
        return "SigninBrowseTaskStatus{" +
                "result=" + result +
                ", msg='" + msg + '\'' +
                ", currentServerTime=" + currentServerTime +
                ", viewTaskRequireTime=" + viewTaskRequireTime +
                ", viewStartTime=" + viewStartTime +
                '}';
    }

    /**
     * Returns null for null input. Status 0 is the only success value; -1 is the fallback passed
     * in, and any other value throws the service exception the reply describes.
     */
    public static SigninBrowseTaskStatus formatToObject(String jsonStr) throws MatrixException {
        if (jsonStr != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(jsonStr);

            int status = jsonWrapper.getInt("status", -1);

            if (status != 0) {
                throw MatrixExceptionHelper
                        .localMatrixException(ExcepFactor
                                .getServiceExcepByJson(jsonStr));
            }

            SigninBrowseTaskStatus signinAssets = new SigninBrowseTaskStatus();

            // result and msg are taken from res itself, while the times sit one level deeper under
            // data.
            JsonWrapper res = new JsonWrapper(jsonWrapper.getJsonNode("res"));
            signinAssets.setResult(res.getBoolean("result"));
            signinAssets.setMsg(res.getString("msg"));

            JsonNode dataNode = res.getJsonNode("data");
            // When data is absent the three time fields keep their default of 0 instead of raising
            // an error; for a res without data, currentServerTime, viewTaskRequireTime and
            // viewStartTime all read 0.
            if (dataNode != null) {
                JsonWrapper data = new JsonWrapper(dataNode);
                // These keys are camelCase and match the field names one to one.
                signinAssets.setCurrentServerTime(data.getLong("currentServerTime"));
                signinAssets.setViewTaskRequireTime(data.getLong("viewTaskRequireTime"));
                signinAssets.setViewStartTime(data.getLong("viewStartTime"));
            }

            return signinAssets;
        }
        return null;
    }

}
