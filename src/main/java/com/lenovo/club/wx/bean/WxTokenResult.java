/*
 * Parses a WeChat token reply into a WxTokenResult that holds access_token, openid, errcode and
 * errmsg as strings. format wraps the raw text and passes its root node to formatTOObject, which
 * fills all four fields in one pass. The same bean type therefore carries both success replies and
 * error replies.
 */
package com.lenovo.club.wx.bean;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class WxTokenResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private String access_token;
    private String errcode;
    private String errmsg;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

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

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    /**
     * The WeChat reply is a plain JSON object (errcode and errmsg on failure).
     */
    public static WxTokenResult format(String json) throws MatrixException {
        // A null string gives null, while a null root node makes formatTOObject throw.
        if (json == null) {
            return null;
        }
        // No status test happens here, unlike the status-checked parsers, so an error reply comes
        // back as a normal bean and the caller must look at errcode.
        return formatTOObject(new JsonWrapper(json).getRootNode());
    }

    public static WxTokenResult formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        WxTokenResult bean = new WxTokenResult();
        bean.setAccess_token(jw.getString("access_token"));
        // errcode is read as a string, so callers compare it as text, not as a number.
        bean.setErrcode(jw.getString("errcode"));
        bean.setErrmsg(jw.getString("errmsg"));
        bean.setOpenid(jw.getString("openid"));
        return bean;
    }

    @Override
    public String toString() {
        return "WxTokenResult{"
                + "access_token=" + access_token
                + ", errcode=" + errcode
                + ", errmsg=" + errmsg
                + ", openid=" + openid
                + '}';
    }
}
