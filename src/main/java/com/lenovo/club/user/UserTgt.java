/*
 * Extracts a user's tgt string from a service response. format checks the input and the status,
 * then formatTOObject reads "tgt" from the "res" object.
 */
package com.lenovo.club.user;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 用户全局ID
 */
public class UserTgt implements Serializable {
    private String tgt;

    public String getTgt() {
        return tgt;
    }

    public void setTgt(String tgt) {
        this.tgt = tgt;
    }

    public static UserTgt format(String jsonStr) throws MatrixException {
        // Unlike the other parsers here, a null string throws instead of returning null. It goes
        // through the same service-exception path as a failed status.
        if (jsonStr == null) {
            throw MatrixExceptionHelper
                    .localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
        }
        JsonWrapper jsonWrapper = new JsonWrapper(jsonStr);
        int status = jsonWrapper.getInt("status", -1);
        // Any status other than 0 throws, including the -1 passed as the lookup default.
        if (status != 0) {
            throw MatrixExceptionHelper
                    .localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
        }
        JsonNode resNode = jsonWrapper.getJsonNode("res");
        JsonWrapper data = new JsonWrapper(resNode);
        return formatTOObject(data.getRootNode());
    }

    /**
     * Can be called directly on a res node taken from elsewhere; a null node throws E_JSON_NULL.
     */
    public static UserTgt formatTOObject(JsonNode jsonNode) throws MatrixException {
        if (jsonNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper json = new JsonWrapper(jsonNode);
        UserTgt ut = new UserTgt();
        ut.setTgt(json.getString("tgt"));
        return ut;
    }

	@Override
	public String toString() {
		return "UserTgt{" +
				"tgt='" + tgt + '\'' +
				'}';
	}
}
