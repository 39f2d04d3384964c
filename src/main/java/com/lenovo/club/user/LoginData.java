/*
 * Holds the "data" object nested in a login response. formatTOObject builds it from a JSON node,
 * and LoginResult.formatTOObject calls it only when that node is present. The result is
 * Serializable and is read back through plain getters.
 */
package com.lenovo.club.user;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class LoginData implements Serializable {

    private String userName;

    private String areaCode;

    /**
     * mfaType and defaultType are stored as the raw ints from JSON; no set of allowed values is
     * checked here.
     */
    private int mfaType;

    private String desc;

    private int defaultType;

    public LoginData() {
        super();
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public int getMfaType() {
        return mfaType;
    }

    public void setMfaType(int mfaType) {
        this.mfaType = mfaType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getDefaultType() {
        return defaultType;
    }

    public void setDefaultType(int defaultType) {
        this.defaultType = defaultType;
    }

    /**
     * A null node throws E_JSON_NULL. Otherwise five camelCase keys ("userName", "areaCode",
     * "mfaType", "desc", "defaultType") are copied as they are. No field depends on another, so
     * the order of the setter calls does not matter.
     */
    public static LoginData formatTOObject(JsonNode json) throws MatrixException {
        if (null == json)
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);

            JsonWrapper jw = new JsonWrapper(json);
        LoginData info = new LoginData();

        info.setUserName(jw.getString("userName"));
        info.setAreaCode(jw.getString("areaCode"));
        info.setMfaType(jw.getInt("mfaType"));
        info.setDesc(jw.getString("desc"));
        info.setDefaultType(jw.getInt("defaultType"));
        return info;
    }

    @Override
    public String toString() {
        return "LoginData{" +
                "userName='" + userName + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", mfaType=" + mfaType +
                ", desc='" + desc + '\'' +
                ", defaultType=" + defaultType +
                '}';
    }
}
