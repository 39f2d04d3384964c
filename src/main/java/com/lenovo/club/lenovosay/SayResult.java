/*
 * Carries an operation outcome, a success flag plus a message, parsed from a service response.
 * format checks that the top-level integer status is 0 and throws the service error built from the
 * JSON otherwise. It then passes the "res" object to formatTOObject, which reads "result" and
 * "tips".
 */
package com.lenovo.club.lenovosay;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class SayResult {
    /*
	 * 消息提示
	 */
    private String tips;
    
    /*
	 * 操作是否成功
	 */
    private boolean result;
    
	public String getTips() {
		return tips;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}
	
    /**
     * A null string gives null. A nonzero status, or the -1 fallback, throws before "res" is read.
     */
    public static SayResult format(String json) throws MatrixException {
        if (null != json) {
            JsonWrapper resultWrapper = new JsonWrapper(json);
            if (resultWrapper.getInt("status", -1) != 0) {
                throw MatrixExceptionHelper
                        .localMatrixException(ExcepFactor
                                .getServiceExcepByJson(json));
            }
            JsonNode node = resultWrapper.getJsonNode("res");
            return formatTOObject(node);
        }
        return null;
    }
    

    /**
     * Public, unlike the matching method in SayReply, so a caller that already holds the res node
     * can use it directly; a null node throws E_JSON_NULL.
     */
    public static SayResult formatTOObject(JsonNode node)
            throws MatrixException {
        if (null == node) {
        	throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        SayResult sayResult = new SayResult();
        sayResult.setResult(jw.getBoolean("result"));
        sayResult.setTips(jw.getString("tips"));
        return sayResult;
    }

	@Override
	public String toString() {
		return "SayResult{" +
				"tips='" + tips + '\'' +
				", result=" + result +
				'}';
	}
}
