/*
 * Parses an image-code upload response from JSON into an object with one field, imgCode. format
 * checks the envelope's status, takes its "res" node and passes it to formatTOObject, which reads
 * the "imgCode" string. A null body returns null instead of throwing.
 */
package com.lenovo.club.article;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class UploadImgCodeResult implements Serializable {
   private String imgCode;

    public String getImgCode() {
        return imgCode;
    }

    public void setImgCode(String imgCode) {
        this.imgCode = imgCode;
    }

    /**
     * A missing "status" reads as -1, so any body without a status of 0 throws, including one that
     * lacks the field. The service exception is built from the whole body.
     */
    public static UploadImgCodeResult format(String jsonBody) throws MatrixException {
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
     * A null node raises E_JSON_NULL instead of returning an empty result.
     */
    public static UploadImgCodeResult formatTOObject(JsonNode node) throws MatrixException {
        if(node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        UploadImgCodeResult   result = new UploadImgCodeResult();
        JsonWrapper jw = new JsonWrapper(node);
        result.setImgCode(jw.getString("imgCode"));
        return result;
    }

    @Override
    public String toString() {
        return "UploadImgCodeResult{" +
                "imgCode='" + imgCode + '\'' +
                '}';
    }
}
