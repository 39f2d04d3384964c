/*
 * Reads whether a user's mobile number is bound, together with the number itself, from a service
 * response. formatTOStatus is the entry point. It returns null for a null string, throws on a
 * non-zero status, and passes the "res" node to formatTOObject.
 */
package com.lenovo.club.user;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class Verify implements Serializable
{
    /**
     * Set from the "isMobile" value, not from a key named isBind.
     */
    private boolean isBind;
    private long mobile;

    public boolean isBind()
    {
        return isBind;
    }

    public void setBind(boolean bind)
    {
        isBind = bind;
    }

    public long getMobile()
    {
        return mobile;
    }

    public void setMobile(long mobile)
    {
        this.mobile = mobile;
    }

    public static Verify formatTOStatus(String jsonStr) throws MatrixException
    {
        if(jsonStr != null){
            JsonWrapper jsonWrapper = new JsonWrapper(jsonStr);
            int status = jsonWrapper.getInt("status", -1);
            if (status != 0) {
                throw MatrixExceptionHelper
                        .localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
            }
            return formatTOObject(new JsonWrapper(jsonWrapper.getJsonNode("res")).getRootNode());
        }else {
            return null;
        }
    }

    /**
     * Can be used on a res node obtained elsewhere; a null node throws E_JSON_NULL.
     */
    public static Verify formatTOObject(JsonNode jsonNode) throws MatrixException
    {
        if (jsonNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper json = new JsonWrapper(jsonNode);
        Verify verify = new Verify();
        // Bound only when isMobile equals 1; for example, 0 and 2 both give false.
        verify.setBind(json.getInt("isMobile") == 1);
        verify.setMobile(json.getLong("mobile"));
        return verify;
    }
}
