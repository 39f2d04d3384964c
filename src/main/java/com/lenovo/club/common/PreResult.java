/*
 * Holds one string read from a JSON reply. format throws a MatrixException for a nonzero status
 * and returns null for a null reply. Otherwise it stores "res" as text in ret.
 */
package com.lenovo.club.common;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

public class PreResult implements Serializable {
    private String ret;

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }
    
    public static PreResult format(String json) throws MatrixException {
        if(null!=json){
            JsonWrapper jsonw = new JsonWrapper(json);
            int statusCode = jsonw.getInt("status", -1);
            if(statusCode!=0){
                throw MatrixExceptionHelper.localMatrixException(
                        ExcepFactor.getServiceExcepByJson(json));
            }

            PreResult preResult = new PreResult();
            // "res" is read as a plain string at the top level, not as an object with nested
            // fields.
            preResult.setRet(jsonw.getString("res"));
            return preResult;
        }
        return null;
    }

    @Override
    public String toString() {
        return "PreResult [ret=" + ret + "]";
    }
}
