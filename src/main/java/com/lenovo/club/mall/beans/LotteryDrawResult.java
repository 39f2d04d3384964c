/*
 * Holds the outcome of a lottery draw reply: a flag, a message, a prizeCenterUrl string and a
 * nested data object. formatTOObject checks the top-level status, copies the three plain fields
 * from res and passes res.data to LotteryDrawResultInfo.formatTOObject. The outcome here is
 * carried by flag and msg rather than the success, resultCode and resultMsg used by ResultStat.
 */
package com.lenovo.club.mall.beans;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class LotteryDrawResult{
    private boolean flag;
    private String msg;
    private String prizeCenterUrl;
    private LotteryDrawResultInfo data;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public LotteryDrawResultInfo getData() {
        return data;
    }

    public void setData(LotteryDrawResultInfo data) {
        this.data = data;
    }

    public String getPrizeCenterUrl() {
        return prizeCenterUrl;
    }

    public void setPrizeCenterUrl(String prizeCenterUrl) {
        this.prizeCenterUrl = prizeCenterUrl;
    }

    /**
     * Null input throws with E_JSON_NULL, a non-zero status throws the service exception derived
     * from the JSON, and status 0 returns an instance even when res is absent, with flag false and
     * the other fields null.
     */
    public static LotteryDrawResult formatTOObject(String json) throws MatrixException{
        if (json == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper wrapper = new JsonWrapper(json);
        int status = wrapper.getInt("status", -1);
        if(status == 0){
            JsonNode node = wrapper.getJsonNode("res");
            LotteryDrawResult lotteryDrawResult = new LotteryDrawResult();
            if(node != null) {
                JsonWrapper nodeWrapper = new JsonWrapper(node);
                lotteryDrawResult.setFlag(nodeWrapper.getBoolean("flag"));
                lotteryDrawResult.setMsg(nodeWrapper.getString("msg"));
                lotteryDrawResult.setPrizeCenterUrl(nodeWrapper.getString("prizeCenterUrl"));
                JsonNode dataNode = nodeWrapper.getJsonNode("data");
                // data stays null when res has no data object, so callers of getData must allow
                // for null.
                if (dataNode != null) {
                    lotteryDrawResult.setData(LotteryDrawResultInfo.formatTOObject(dataNode));
                }
            }
            return lotteryDrawResult;
        }else{
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
        }
    }

    @Override
    public String toString() {
        return "LotteryDrawResult{" +
                "flag=" + flag +
                ", msg='" + msg + '\'' +
                ", prizeCenterUrl='" + prizeCenterUrl + '\'' +
                ", data=" + data +
                '}';
    }
}
