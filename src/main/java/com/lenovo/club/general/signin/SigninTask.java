/*
 * Describes one sign-in task built from an already parsed JSON node. formatToObject rejects a null
 * node and otherwise copies ten values into a new instance through its setters. Unlike the status
 * and calendar parsers, it does no status check and takes no response string, so the caller must
 * pass the node of a single task. Several JSON keys differ from the field names; for example,
 * "get_yanbao" fills giveYanbao and "get_point" fills givePoint.
 */
package com.lenovo.club.general.signin;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class SigninTask {
    private long id;
    private int totalSigninCount;
    private int joinPoint;
    /**
     * 赠送颜宝
     */
    private int giveYanbao;
    /**
     * 赠送积分
     */
    private int givePoint;
    /**
     * Set from the "is_joined" key.
     */
    private boolean isJoined;
    private int currentSigninCount;
    private String content;
    private String tips;
    private String extInfo;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getTotalSigninCount() {
        return totalSigninCount;
    }

    public void setTotalSigninCount(int totalSigninCount) {
        this.totalSigninCount = totalSigninCount;
    }

    public int getJoinPoint() {
        return joinPoint;
    }

    public void setJoinPoint(int joinPoint) {
        this.joinPoint = joinPoint;
    }

    public int getGiveYanbao() {
        return giveYanbao;
    }

    public void setGiveYanbao(int giveYanbao) {
        this.giveYanbao = giveYanbao;
    }

    public int getGivePoint() {
        return givePoint;
    }

    public void setGivePoint(int givePoint) {
        this.givePoint = givePoint;
    }

    public boolean isJoined() {
        return isJoined;
    }

    public void setJoined(boolean isJoined) {
        this.isJoined = isJoined;
    }

    public int getCurrentSigninCount() {
        return currentSigninCount;
    }

    public void setCurrentSigninCount(int currentSigninCount) {
        this.currentSigninCount = currentSigninCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public static SigninTask formatToObject(JsonNode jsonNode) throws MatrixException {
        // A null node throws E_JSON_NULL, whereas the string parsers in this package return null
        // for null input.
        if (jsonNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        JsonWrapper jsonWrapper = new JsonWrapper(jsonNode);
        SigninTask signinTask = new SigninTask();
        // id is read as a long, unlike the int counters that follow.
        signinTask.setId(jsonWrapper.getLong("id"));
        signinTask.setTotalSigninCount(jsonWrapper.getInt("total_signin_count"));
        signinTask.setJoinPoint(jsonWrapper.getInt("join_point"));
        signinTask.setGiveYanbao(jsonWrapper.getInt("get_yanbao"));
        signinTask.setGivePoint(jsonWrapper.getInt("get_point"));
        signinTask.setJoined(jsonWrapper.getBoolean("is_joined"));
        // current_signin_count and total_signin_count are stored separately; nothing here relates
        // or checks them.
        signinTask.setCurrentSigninCount(jsonWrapper.getInt("current_signin_count"));
        signinTask.setContent(jsonWrapper.getString("content"));
        signinTask.setTips(jsonWrapper.getString("tips"));
        // "extInfo" is the only camelCase key here; its value is kept as a raw string and not
        // parsed further.
        signinTask.setExtInfo(jsonWrapper.getString("extInfo"));
        return signinTask;
    }

    @Override
    public String toString() {
        // Lists all ten fields in declaration order.
        return "SigninTask [id=" + id + ", totalSigninCount=" + totalSigninCount + ", joinPoint=" + joinPoint + ", giveYanbao=" + giveYanbao + ", givePoint=" + givePoint + ", isJoined=" + isJoined + ", currentSigninCount=" + currentSigninCount + ", content=" + content + ", tips=" + tips + ", extInfo=" + extInfo + "]";
    }

}
