/*
 * Turns an image upload response body into an object holding a picture id and a token. format
 * validates the envelope status, extracts the "res" node and passes it to formatTOObject, which
 * reads the "pic_id" and "token" strings. A null body returns null.
 */
package com.lenovo.club.article;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class UploadImgResult implements Serializable {

   private String picId;
   private String token;

    public String getPicId() {
        return picId;
    }

    public void setPicId(String picId) {
        this.picId = picId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Status defaults to -1 when absent, so only an explicit 0 passes. Every other value throws a
     * service exception derived from the full JSON body.
     */
    public static UploadImgResult format(String jsonBody) throws MatrixException {
        if(jsonBody == null) {
            return null;
        }

        JsonWrapper jw = new JsonWrapper(jsonBody);
        int status = jw.getInt("status", -1);
        if (status != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonBody));
        }
        JsonNode node = jw.getJsonNode("res");
        jw = new JsonWrapper(node);
        return formatTOObject(jw.getRootNode());
    }

    /**
     * The JSON key is "pic_id", not the field name picId, and "token" maps to token. A null node
     * throws E_JSON_NULL.
     */
    public static UploadImgResult formatTOObject(JsonNode node) throws MatrixException {
        if(node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        UploadImgResult result = new UploadImgResult();
        JsonWrapper jw = new JsonWrapper(node);
        result.setPicId(jw.getString("pic_id"));
        result.setToken(jw.getString("token"));
        return result;
    }

    @Override
    public String toString() {
        return "UploadImgResult{" +
                "picId='" + picId + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
