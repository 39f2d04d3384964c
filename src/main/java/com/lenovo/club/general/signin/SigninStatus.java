/*
 * Holds a user's sign-in statistics parsed from a response string. formatToObject checks the
 * top-level status and copies five values from the "res" object into a new instance through its
 * setters. A null string returns null, and a non-zero status throws a MatrixException built from
 * the response. Fields keep the snake_case names of the JSON keys they come from.
 */
package com.lenovo.club.general.signin;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

/**
 * 签到统计数据
 */
public class SigninStatus {
    public int continue_count;
    public boolean is_limit_yanbao;
    public int source;
    /**
     * Read with getLong, so values beyond the int range are kept intact.
     */
    public long uid;
    public boolean is_signin;

    public boolean isIs_signin() {
        return is_signin;
    }

    public void setIs_signin(boolean is_signin) {
        this.is_signin = is_signin;
    }

    public int getContinue_count() {
        return continue_count;
    }

    public void setContinue_count(int continue_count) {
        this.continue_count = continue_count;
    }

    public boolean isIs_limit_yanbao() {
        return is_limit_yanbao;
    }

    public void setIs_limit_yanbao(boolean is_limit_yanbao) {
        this.is_limit_yanbao = is_limit_yanbao;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "SigninStatus [continue_count=" + continue_count + ", is_limit_yanbao=" + is_limit_yanbao + ", source=" + source + ", uid=" + uid + ", is_signin=" + is_signin + "]";
    }

    /**
     * @throws MatrixException
     */
    public static SigninStatus formatToObject(String json) throws MatrixException{
        // Remains null when json is null, so a null result is possible without an exception.
        SigninStatus signinStatus = null;
        if (json != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(json);
            int status = jsonWrapper.getInt("status", -1);
            // Only status 0 is accepted; -1 is passed for a missing "status" key and, like any
            // other value, leads to the throw below.
            if (status == 0) {
                JsonWrapper resWrapper = new JsonWrapper(jsonWrapper.getJsonNode("res"));

                // Values are copied in a fixed order, but none depends on another, so the order
                // carries no meaning.
                signinStatus = new SigninStatus();
                signinStatus.setIs_limit_yanbao(resWrapper.getBoolean("is_limit_yanbao"));
                signinStatus.setContinue_count(resWrapper.getInt("continue_count"));
                signinStatus.setSource(resWrapper.getInt("source"));
                signinStatus.setUid(resWrapper.getLong("uid"));
                signinStatus.setIs_signin(resWrapper.getBoolean("is_signin"));
            } else {
                // The exception is built from the full response text.
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            }
        }
        return signinStatus;
    }
}
