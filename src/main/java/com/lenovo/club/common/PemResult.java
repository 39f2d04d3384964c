/*
 * Wraps a single string from a JSON reply. format throws a MatrixException for a nonzero status
 * and returns null for a null reply. Otherwise it stores the "PEM" field of "res" in pem.
 */
package com.lenovo.club.common;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

public class PemResult implements Serializable {
    private String pem;

    public String getPem() {
        return pem;
    }

    public void setPem(String pem) {
        this.pem = pem;
    }
    
    public static PemResult format(String json) throws MatrixException {
        if(null!=json){
            JsonWrapper jsonw = new JsonWrapper(json);
            int statusCode = jsonw.getInt("status", -1);
            if(statusCode!=0){
                throw MatrixExceptionHelper.localMatrixException(
                        ExcepFactor.getServiceExcepByJson(json));
            }

            jsonw = new JsonWrapper(jsonw.getJsonNode("res"));
            PemResult pemResult = new PemResult();
            // The key is the upper-case "PEM", unlike the field name, and JSON keys match
            // case-sensitively.
            pemResult.setPem(jsonw.getString("PEM"));
            return pemResult;
        }
        return null;
    }

    @Override
    public String toString() {
        return "PemResult{" +
                "pem='" + pem + '\'' +
                '}';
    }
}
