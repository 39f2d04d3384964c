/*
 * Turns the JSON reply of the guide endpoint into a GuideResult that holds one link. format checks
 * the envelope status, then copies userLink from the res object into url. GuideSevice.guideQuery
 * calls it with the raw HTTP body.
 */
package com.lenovo.club.guide;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

public class GuideResult implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public static GuideResult format(String body) throws MatrixException {
        if (body == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(body));
        }
        JsonWrapper jsonWrapper = new JsonWrapper(body);
        // A missing status defaults to -1, so only an explicit status of 0 counts as success. For
        // example, {"status":0,"res":{"userLink":"x"}} yields url x.
        int status = jsonWrapper.getInt("status", -1);
        if (status != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(body));
        }
        JsonWrapper resWrapper = new JsonWrapper(jsonWrapper.getJsonNode("res"));
        GuideResult guideResult = new GuideResult();
        guideResult.setUrl(resWrapper.getString("userLink"));
        return guideResult;
    }

    @Override
    public String toString() {
        return "GuideResult{" +
                "url='" + url + '\'' +
                '}';
    }
}
