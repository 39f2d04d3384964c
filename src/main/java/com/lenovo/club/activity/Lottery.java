/*
 * Holds one lottery draw outcome as string fields and builds it from a JSON node. formatTOObject
 * wraps the node in a JsonWrapper and copies nine keys into a new instance through the setters.
 * LotteryResult.format calls it for the optional "data" object of a draw response. The class
 * implements Serializable, so these fields also make up its serialized form.
 */
package com.lenovo.club.activity;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class Lottery implements Serializable {
    private String msg;
    private String prizetype;
    private String wapurl;
    private String angle;
    private String msgtype;
    private String url;
    private String name;
    private String tpCoupon;
    private  String appurl;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTpCoupon() {
        return tpCoupon;
    }

    public void setTpCoupon(String tpCoupon) {
        this.tpCoupon = tpCoupon;
    }

    public String getAppurl() {
        return appurl;
    }

    public void setAppurl(String appurl) {
        this.appurl = appurl;
    }

    /**
     * Rejects a null node with E_JSON_NULL instead of returning an empty Lottery. Every key is
     * read with getString, so this method itself never rejects a missing key; it stores whatever
     * JsonWrapper yields for it.
     */
    public static Lottery formatTOObject(JsonNode jsonNode) throws MatrixException {
        if (jsonNode == null) throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        JsonWrapper jsonWrapper = new JsonWrapper(jsonNode);
        Lottery lottery = new Lottery();
        // The JSON keys match the field names exactly, including the all-lower-case prizetype,
        // msgtype, wapurl and appurl and the camel-case tpCoupon; a server-side key rename only
        // needs the literal changed here.
        lottery.setMsg(jsonWrapper.getString("msg"));
        lottery.setPrizetype(jsonWrapper.getString("prizetype"));
        lottery.setWapurl(jsonWrapper.getString("wapurl"));
        lottery.setAngle(jsonWrapper.getString("angle"));
        lottery.setMsgtype(jsonWrapper.getString("msgtype"));
        lottery.setUrl(jsonWrapper.getString("url"));
        lottery.setName(jsonWrapper.getString("name"));
        lottery.setTpCoupon(jsonWrapper.getString("tpCoupon"));
        lottery.setAppurl(jsonWrapper.getString("appurl"));

        return lottery;
    }

    @Override
    public String toString() {
        // Each string field is wrapped in single quotes, so a field never set prints as 'null'
        // through string concatenation rather than failing.
        return "Lottery{" +
                "msg='" + msg + '\'' +
                ", prizetype='" + prizetype + '\'' +
                ", wapurl='" + wapurl + '\'' +
                ", angle='" + angle + '\'' +
                ", msgtype='" + msgtype + '\'' +
                ", url='" + url + '\'' +
                ", name='" + name + '\'' +
                ", tpCoupon='" + tpCoupon + '\'' +
                ", appurl='" + appurl + '\'' +
                '}';
    }
}
