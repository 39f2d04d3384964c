/*
 * Parses the server's reply to a lottery draw into a result object that may hold a nested Lottery.
 * format checks the envelope's status code, then reads the "res" object's scalar keys and hands
 * its optional "data" node to Lottery.formatTOObject. ActivityService.lotteryDraw is the caller
 * that feeds it the raw response body.
 */
package com.lenovo.club.activity;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class LotteryResult implements Serializable {
    private String prizeCenterUrl;
    private String toast;
    private boolean flag;
    private Lottery data;
    private String msg;

    public String getPrizeCenterUrl() {
        return prizeCenterUrl;
    }

    public void setPrizeCenterUrl(String prizeCenterUrl) {
        this.prizeCenterUrl = prizeCenterUrl;
    }

    public String getToast() {
        return toast;
    }

    public void setToast(String toast) {
        this.toast = toast;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public Lottery getData() {
        return data;
    }

    public void setData(Lottery data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * A null body returns null rather than throwing, so callers must check for null as well as
     * catch MatrixException.
     */
    public static LotteryResult format(String jsonStr) throws MatrixException {
        if (jsonStr != null) {
            JsonWrapper jw = new JsonWrapper(jsonStr);
            // A missing status defaults to -1, so a reply without one counts as a failure just
            // like any non-zero code. For example, status 0 passes, while status 1 or no status
            // throws an exception built from the whole JSON text.
            int status = jw.getInt("status", -1);
            if (status != 0)
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
            LotteryResult lotteryResult = new LotteryResult();
            JsonNode resNode = jw.getJsonNode("res");
            JsonWrapper jsonWrapper = new JsonWrapper(resNode);
            lotteryResult.setPrizeCenterUrl(jsonWrapper.getString("prizeCenterUrl"));
            lotteryResult.setToast(jsonWrapper.getString("toast"));
            // flag is a primitive boolean, so it has no "absent" state apart from what getBoolean
            // returns.
            lotteryResult.setFlag(jsonWrapper.getBoolean("flag"));
            lotteryResult.setMsg(jsonWrapper.getString("msg"));
            JsonNode nodeData = jsonWrapper.getJsonNode("data");
            // data stays null when "res" has no "data" node. This avoids formatTOObject's
            // E_JSON_NULL exception for replies without a prize.
            if (nodeData != null) lotteryResult.setData(Lottery.formatTOObject(nodeData));
            return lotteryResult;
        }
        return null;
    }

    @Override
    public String toString() {
        return "LotteryResult{" +
                "prizeCenterUrl='" + prizeCenterUrl + '\'' +
                ", toast='" + toast + '\'' +
                ", flag=" + flag +
                ", data=" + data +
                ", msg='" + msg + '\'' +
                '}';
    }
}
