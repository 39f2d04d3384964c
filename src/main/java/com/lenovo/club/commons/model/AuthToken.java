/*
 * Serializable holder for the session credentials returned by the session endpoint: token, session
 * id, cerp passport, item id and lenovo id. formatTOObject copies a JSON node's fields into a new
 * instance through the setters. The JSON key "cerp-passport" is hyphenated while the field name is
 * camel-cased. A null node is rejected with a MatrixException carrying E_JSON_NULL instead of
 * producing an empty token.
 */
package com.lenovo.club.commons.model;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 *
 * @description 用户令牌实体
 *
 */
public class AuthToken implements Serializable {
	private static final long serialVersionUID = 6291178114534632614L;
	/*"token": "<token>",*/
    private String token;
    /*"sessionid": "<session-id>",*/
    private String sessionid;
    /**
     * "cerp-passport" : "<cerp-passport>"
     */
    private String cerpPassport;
    /**"itemid": <item-id>*/
    private int itemid;
    /** "lenovoid": <lenovo-id>*/
    private long lenovoid;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String wsSessionid) {
        this.sessionid = wsSessionid;
    }

    public String getCerpPassport() {
        return cerpPassport;
    }

    public void setCerpPassport(String cerpPassport) {
        this.cerpPassport = cerpPassport;
    }

    /**
     * The accessors are named ItemID while the field is itemid, so bean-based tools see a property
     * called "itemID".
     */
    public int getItemID() {
        return itemid;
    }

    public void setItemID(int itemId) {
        this.itemid = itemId;
    }

    public long getLenovoid() {
        return lenovoid;
    }

    public void setLenovoid(long lenovoid) {
        this.lenovoid = lenovoid;
    }

    @Override
    public String toString() {
        return "AuthToken{" + 
                "token='" + token + '\'' +
                ", sessionid='" + sessionid + '\'' +
                ", cerpPassport='" + cerpPassport + '\'' +
                ", itemid=" + itemid +
                ", lenovoid=" + lenovoid +
                '}';
    }

    /**
     * Reads the keys sessionid, token, cerp-passport, itemid and lenovoid from the node; the null
     * check covers only the node itself.
     */
    public static AuthToken formatTOObject(JsonNode jsonNodes) throws MatrixException {
        if (jsonNodes == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(jsonNodes);
        AuthToken authToken = new AuthToken();
        authToken.setSessionid(jsonWrapper.getString("sessionid"));
        authToken.setToken(jsonWrapper.getString("token"));
        // The JSON key here is "cerp-passport", not the field name cerpPassport.
        authToken.setCerpPassport(jsonWrapper.getString("cerp-passport"));
        authToken.setItemID(jsonWrapper.getInt("itemid"));
        // lenovoid is read as a long and itemid as an int, matching the field types.
        authToken.setLenovoid(jsonWrapper.getLong("lenovoid"));
        return authToken;
    }
}
