/*
 * Checks a status-wrapped response for a send operation: status 0 returns the boolean "res", and a
 * missing or nonzero status throws a service exception. A null response returns false, so false
 * does not tell a failed send apart from no response.
 */
package com.lenovo.club.user;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

public class SmsState implements Serializable {

    /**
     * @return true 表示发送成功 false 发送失败
     */
    public static boolean format(String response) throws MatrixException {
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
