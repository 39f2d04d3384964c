/*
 * Turns a JSON response string into a PromptInfo holding a prompt text and a link. format checks
 * the response envelope: a nonzero status becomes a MatrixException built from the whole body.
 * Otherwise the "res" node goes to formatTOObject, which copies prompt_info and prompt_url into a
 * new instance.
 */
package com.lenovo.club.membercenter;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class PromptInfo {

    private String promptInfo;

    private String promptUrl;

    public String getPromptInfo() {
        return promptInfo;
    }

    public void setPromptInfo(String promptInfo) {
        this.promptInfo = promptInfo;
    }

    public String getPromptUrl() {
        return promptUrl;
    }

    public void setPromptUrl(String promptUrl) {
        this.promptUrl = promptUrl;
    }

    /**
     * A null body returns null rather than throwing, so a service can pass the raw HTTP body
     * straight in. The -1 fallback given to getInt is nonzero, so it is rejected like any error
     * status.
     */
    public static PromptInfo format(String json) throws MatrixException {
        if (json != null) {
            JsonWrapper tmpWrapper = new JsonWrapper(json);
            int tmpStatus = tmpWrapper.getInt("status", -1);
            if (tmpStatus != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            }
            JsonNode tmpJsonNode = tmpWrapper.getJsonNode("res");
            JsonWrapper secondWrapper = new JsonWrapper(tmpJsonNode);
            return PromptInfo.formatTOObject(secondWrapper.getRootNode());
        } else {
            return null;
        }
    }
    
    public static PromptInfo formatTOObject(JsonNode nodeRoot)
            throws MatrixException {
        // A missing node is reported as E_JSON_NULL instead of producing an empty object.
        if (nodeRoot == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper wrapper = new JsonWrapper(nodeRoot);
        PromptInfo tmpObject = new PromptInfo();
        tmpObject.setPromptInfo(wrapper.getString("prompt_info"));
        tmpObject.setPromptUrl(wrapper.getString("prompt_url"));
        return tmpObject;
    }

    @Override
    public String toString() {
        return "PromptInfo{" +
                "promptInfo='" + promptInfo + '\'' +
                ", promptUrl='" + promptUrl + '\'' +
                '}';
    }
}
