/*
 * Holds one lottery draw outcome as nine text fields and builds it from a JSON node that the
 * caller has already taken out of a response. formatTOObject reads each of the nine keys through
 * JsonWrapper into a fresh instance, and toString prints the same nine fields for logging.
 */
package com.lenovo.club.mall.beans;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class LotteryDrawResultInfo {
    /**
     * All fields keep the raw strings JsonWrapper returns; angle, prizetype and msgtype are not
     * converted to numbers or checked against any set of values.
     */
    private String msg;
    private String prizetype;
    private String wapurl;
    private String angle;
    private String msgtype;
    private String url;
    private String tpCoupon;
    private String name;
    private String appurl;

    @Override
    public String toString() {
        return "LotteryDrawResultInfo{" +
                "msg='" + msg + '\'' +
                ", prizetype='" + prizetype + '\'' +
                ", wapurl='" + wapurl + '\'' +
                ", angle='" + angle + '\'' +
                ", msgtype='" + msgtype + '\'' +
                ", url='" + url + '\'' +
                ", tpCoupon='" + tpCoupon + '\'' +
                ", name='" + name + '\'' +
                ", appurl='" + appurl + '\'' +
                '}';
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPrizetype() {
        return prizetype;
    }

    public void setPrizetype(String prizetype) {
        this.prizetype = prizetype;
    }

    public String getWapurl() {
        return wapurl;
    }

    public void setWapurl(String wapurl) {
        this.wapurl = wapurl;
    }

    public String getAngle() {
        return angle;
    }

    public void setAngle(String angle) {
        this.angle = angle;
    }

    public String getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTpCoupon() {
        return tpCoupon;
    }

    public void setTpCoupon(String tpCoupon) {
        this.tpCoupon = tpCoupon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAppurl() {
        return appurl;
    }

    public void setAppurl(String appurl) {
        this.appurl = appurl;
    }

    /**
     * The no-argument constructor leaves every field null; formatTOObject relies on it and then
     * fills the fields through the setters.
     */
    public LotteryDrawResultInfo() {
    }

    /**
     * Unlike LotteryDrawType.formatTOObject, this takes a node and reads no status envelope, so
     * checking the response status is left to whoever extracted the node.
     */
    public static LotteryDrawResultInfo formatTOObject(JsonNode data) throws MatrixException {
        // A null node fails fast with E_JSON_NULL instead of yielding an object of null fields.
        if (data == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(data);
        LotteryDrawResultInfo result = new LotteryDrawResultInfo();
        // Each key is read on its own, so the order of these calls has no effect, and JSON keys
        // not named here are ignored.
        result.setMsg(jw.getString("msg"));
        result.setPrizetype(jw.getString("prizetype"));
        result.setWapurl(jw.getString("wapurl"));
        result.setAngle(jw.getString("angle"));
        result.setMsgtype(jw.getString("msgtype"));
        result.setUrl(jw.getString("url"));
        result.setTpCoupon(jw.getString("tpCoupon"));
        result.setName(jw.getString("name"));
        result.setAppurl(jw.getString("appurl"));

        return result;
    }
}
