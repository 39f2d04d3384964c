/*
 * Reads a status-wrapped JSON response. A nonzero or missing status (read as -1) throws a service
 * exception built from the response, status 0 returns the boolean "res", and a null response
 * returns false.
 */
package com.lenovo.club.user;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

public class MobileVerfy implements Serializable {

    public static boolean formatTOStatus(String response) throws MatrixException {
        if(response!=null){
            JsonWrapper jsonWrapper = new JsonWrapper(response);
            int status = jsonWrapper.getInt("status",-1);
            if(status!=0){
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(response));
            }
            return jsonWrapper.getBoolean("res");
        }
        return false;
    }
}
