/*
 * Parses a raw JSON reply string into a message and result-code pair. formatTOObject wraps the
 * string and requires the top-level status to be 0, then copies msg and rc from the nested res
 * object.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 收藏夹
 */
public class NewFavorite implements Serializable {
    private String msg;
    private String rc;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRc() {
        return rc;
    }

    public void setRc(String rc) {
        this.rc = rc;
    }


    /**
     * A null string, or any status other than 0, throws a MatrixException built by
     * ExcepFactor.getServiceExcepByJson. Because -1 is passed as getInt's second argument, getting
     * that value back also fails the check.
     */
    public static NewFavorite formatTOObject(String baseRoot) throws MatrixException {
        if (baseRoot == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(baseRoot));
        }

        JsonWrapper jRoot = new JsonWrapper(baseRoot);


        int status = jRoot.getInt("status", -1);
        if (status != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(baseRoot));
        }
        JsonNode favJsonNode = jRoot.getJsonNode("res");
        NewFavorite favotite = new NewFavorite();
        // When getJsonNode returns null for res, the call still returns an object, with msg and rc
        // both null, so callers must check for null themselves.
        if (favJsonNode != null) {
            JsonWrapper jwFavorite = new JsonWrapper(favJsonNode);
            favotite.setMsg(jwFavorite.getString("msg"));
            favotite.setRc(jwFavorite.getString("rc"));

        }
        return favotite;
    }



    @Override
    public String toString() {
        return "NewFavorite [msg=" + msg + ", rc=" + rc + "]";
    }
}
