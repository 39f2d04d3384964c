/*
 * Parses a status-wrapped response into a boolean result and a message. Unlike the other parsers
 * here, format2Object never returns null. A null response, a nonzero or missing status, or a
 * missing "res" object each end in a thrown service exception. A returned object therefore always
 * came from a status-0 response with a "res" object.
 */
package com.lenovo.club.user;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class SalesVipStus implements Serializable {
    private boolean result;
    private String  msg;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    private static final long serialVersionUID = -6130477960480681508L;

    public static SalesVipStus format2Object(String response) throws MatrixException {
        if(response!=null){
            JsonWrapper jsonWrapper = new JsonWrapper(response);
            int status = jsonWrapper.getInt("status",-1);
            if(status!=0){
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(response));
            }
            JsonNode resNode = jsonWrapper.getJsonNode("res");
            if(resNode!=null){
                JsonWrapper resJson = new JsonWrapper(resNode);
                SalesVipStus res = new SalesVipStus();
                res.setMsg(resJson.getString("msg"));
                res.setResult(resJson.getBoolean("result"));
                return  res;
            }
        }
        // Reached for a null response or for a status-0 response without "res"; both fall through
        // to the same exception built from the response.
        throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(response));
    }



    @Override
    public String toString() {
        return "SalesVipStus [result=" + result + ", msg=" + msg + "]";
    }
}
