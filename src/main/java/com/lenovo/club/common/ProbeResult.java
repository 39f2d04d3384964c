/*
 * Turns a reply into a yes/no probe outcome. format throws a MatrixException when the status is
 * nonzero and returns null for a null reply. Otherwise it returns an object with result set to
 * true, and the body of "res" is never read.
 */
package com.lenovo.club.common;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

public class ProbeResult implements Serializable {
    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public static ProbeResult format(String json) throws MatrixException {
        if(null!=json){
            JsonWrapper jsonw = new JsonWrapper(json);
            int statusCode = jsonw.getInt("status", -1);
            if(statusCode!=0){
                throw MatrixExceptionHelper.localMatrixException(
                        ExcepFactor.getServiceExcepByJson(json));
            }
            ProbeResult probeResult = new ProbeResult();
            // true is the only value format ever assigns, since a failing status never reaches
            // this line.
            probeResult.setResult(true);
            return probeResult;
        }
        return null;
    }
    
    @Override
    public String toString() {
        return "ProbeResult [result=" + result + "]";
    }

}
