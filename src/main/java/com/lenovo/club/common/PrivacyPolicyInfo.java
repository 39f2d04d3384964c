/*
 * Parses the privacy policy reply. format rejects a nonzero status with a MatrixException and
 * returns null for a null reply. Otherwise it fills content, switchStatus, updateTime and version
 * from the same-named fields of the "res" object.
 */
package com.lenovo.club.common;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

public class PrivacyPolicyInfo {
    private String content;
    private int switchStatus;
    private long updateTime;
    private int version;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSwitchStatus() {
        return switchStatus;
    }

    public void setSwitchStatus(int switchStatus) {
        this.switchStatus = switchStatus;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "PrivacyPolicyInfo{" +
                "content='" + content + '\'' +
                ", switchStatus=" + switchStatus +
                ", updateTime=" + updateTime +
                ", version=" + version +
                '}';
    }

    public static PrivacyPolicyInfo format(String json) throws MatrixException{
        if (json != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(json);
            // The -1 fallback is nonzero, so a missing status counts as failure.
            int statusCode = jsonWrapper.getInt("status", -1);
            if (statusCode != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor
                        .getServiceExcepByJson(json));
            }

            // The four keys below are all looked up inside "res", not at the top level.
            jsonWrapper = new JsonWrapper(jsonWrapper.getJsonNode("res"));
            PrivacyPolicyInfo privacyPolicyInfo = new PrivacyPolicyInfo();
            privacyPolicyInfo.setContent(jsonWrapper.getString("content"));
            // Unlike the status read, these int and long reads pass no fallback, so what an absent
            // key yields is left to JsonWrapper.
            privacyPolicyInfo.setSwitchStatus(jsonWrapper.getInt("switchStatus"));
            // updateTime is kept as the long received, and no unit conversion is done here.
            privacyPolicyInfo.setUpdateTime(jsonWrapper.getLong("updateTime"));
            privacyPolicyInfo.setVersion(jsonWrapper.getInt("version"));

            return privacyPolicyInfo;
        }
        return null;
    }

}
