/*
 * Holds the outcome of a sign-in request, or one entry of a sign-in list, in a single shape.
 * format handles a full response by checking "status" and reading "res". format4Signs reads a bare
 * element string without that check. Both end in formatTOObject, which reads every field.
 */
package com.lenovo.club.general.signin;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 签到结果 / 一条签到记录
 */
public class Signin implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Two separate booleans come from the "success" and "result" keys. Each is read on its own,
     * and neither is derived from the other.
     */
    private boolean success;
    private boolean result;
    private String msg;
    private long createTime;
    private int newContinueCount;
    private String rewardTips;
    private String rewardSubTips;
    private String couponUrl;
    private String detailUrl;
    private String addYbTip;
    private String addYbErrReason;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getNewContinueCount() {
        return newContinueCount;
    }

    public void setNewContinueCount(int newContinueCount) {
        this.newContinueCount = newContinueCount;
    }

    public String getRewardTips() {
        return rewardTips;
    }

    public void setRewardTips(String rewardTips) {
        this.rewardTips = rewardTips;
    }

    public String getRewardSubTips() {
        return rewardSubTips;
    }

    public void setRewardSubTips(String rewardSubTips) {
        this.rewardSubTips = rewardSubTips;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getAddYbTip() {
        return addYbTip;
    }

    public void setAddYbTip(String addYbTip) {
        this.addYbTip = addYbTip;
    }

    public String getAddYbErrReason() {
        return addYbErrReason;
    }

    public void setAddYbErrReason(String addYbErrReason) {
        this.addYbErrReason = addYbErrReason;
    }

    /**
     * Null text returns null, and a non-zero status throws the service exception built from the
     * text. A missing "res" then fails in formatTOObject with E_JSON_NULL.
     */
    public static Signin format(String jsonStr) throws MatrixException {
        if (jsonStr == null) {
            return null;
        }
        JsonWrapper jw = new JsonWrapper(jsonStr);
        if (jw.getInt("status", -1) != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
        }
        return formatTOObject(jw.getJsonNode("res"));
    }

    /**
     * One element of a sign-in list, given as its JSON text.
     */
    public static Signin format4Signs(String json) throws MatrixException {
        // No "status" check is made here: the root of the given text is passed straight to
        // formatTOObject. The text must therefore be the element itself, not a wrapped response.
        return formatTOObject(new JsonWrapper(json).getRootNode());
    }

    /**
     * A null node throws E_JSON_NULL. Keys are camelCase except "create_time", which is the one
     * snake_case key read here. Every other field name matches its key.
     */
    public static Signin formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        Signin bean = new Signin();
        bean.setSuccess(jw.getBoolean("success"));
        bean.setResult(jw.getBoolean("result"));
        bean.setMsg(jw.getString("msg"));
        // The key is "create_time", not "createTime" as in UserYanBao, so the two classes do not
        // share key names for the same kind of value.
        bean.setCreateTime(jw.getLong("create_time"));
        bean.setNewContinueCount(jw.getInt("newContinueCount"));
        bean.setRewardTips(jw.getString("rewardTips"));
        bean.setRewardSubTips(jw.getString("rewardSubTips"));
        bean.setCouponUrl(jw.getString("couponUrl"));
        bean.setDetailUrl(jw.getString("detailUrl"));
        bean.setAddYbTip(jw.getString("addYbTip"));
        bean.setAddYbErrReason(jw.getString("addYbErrReason"));
        return bean;
    }

    /**
     * Prints every field in declaration order, including both booleans, so log output
     * distinguishes success from result.
     */
    @Override
    public String toString() {
        return "Signin{"
                + "success=" + success
                + ", result=" + result
                + ", msg=" + msg
                + ", createTime=" + createTime
                + ", newContinueCount=" + newContinueCount
                + ", rewardTips=" + rewardTips
                + ", rewardSubTips=" + rewardSubTips
                + ", couponUrl=" + couponUrl
                + ", detailUrl=" + detailUrl
                + ", addYbTip=" + addYbTip
                + ", addYbErrReason=" + addYbErrReason
                + '}';
    }
}
