/*
 * Parses a WeChat user-info reply into a WxUserInfoResult that holds nickname, headimgurl,
 * unionid, errcode and errmsg, all as strings. format hands the parsed root node to
 * formatTOObject, which fills every field in one pass. Success replies and error replies therefore
 * produce the same bean type.
 */
package com.lenovo.club.wx.bean;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class WxUserInfoResult implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * All five fields start as null on a new bean and are set together by formatTOObject.
     */
    private String errcode;
    private String errmsg;
    private String headimgurl;
    private String nickname;
    private String unionid;

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    /**
     * The WeChat reply is a plain JSON object (errcode and errmsg on failure).
     */
    public static WxUserInfoResult format(String json) throws MatrixException {
        // A null string gives null; a null root node throws in formatTOObject instead.
        if (json == null) {
            return null;
        }
        // No status or errcode test is made, so an error reply is returned as an ordinary bean and
        // callers decide success from errcode.
        return formatTOObject(new JsonWrapper(json).getRootNode());
    }

    public static WxUserInfoResult formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        WxUserInfoResult bean = new WxUserInfoResult();
        bean.setErrcode(jw.getString("errcode"));
        bean.setErrmsg(jw.getString("errmsg"));
        bean.setHeadimgurl(jw.getString("headimgurl"));
        bean.setNickname(jw.getString("nickname"));
        // unionid is read as a string like the other fields, and no field is checked for presence.
        bean.setUnionid(jw.getString("unionid"));
        return bean;
    }

    @Override
    public String toString() {
        return "WxUserInfoResult{"
                + "errcode=" + errcode
                + ", errmsg=" + errmsg
                + ", headimgurl=" + headimgurl
                + ", nickname=" + nickname
                + ", unionid=" + unionid
                + '}';
    }
}
