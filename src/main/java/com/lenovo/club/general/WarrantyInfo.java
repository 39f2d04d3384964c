/*
 * Carries warranty display text, a link and the link's keyword, implements Serializable, and is
 * filled from a JSON object by formatTOObject.
 */
package com.lenovo.club.general;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class WarrantyInfo implements Serializable {
    //维保完整信息
    private String dateText;
    //维保链接
    private String url;
    //维保链接关键词
    private String urlText;

    public String getDateText() {
        return dateText;
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlText() {
        return urlText;
    }

    public void setUrlText(String urlText) {
        this.urlText = urlText;
    }

    /**
     * Throws a local MatrixException with E_JSON_NULL for a null node. Otherwise it copies the
     * keys dateText, url and urlText into a new instance without checking any status, so it
     * expects an already unwrapped object, not a full service reply.
     */
    public static WarrantyInfo formatTOObject(JsonNode root) throws MatrixException {
        if (root == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(root);
        WarrantyInfo warrantyInfo = new WarrantyInfo();
        warrantyInfo.setDateText(jw.getString("dateText"));
        warrantyInfo.setUrl(jw.getString("url"));
        warrantyInfo.setUrlText(jw.getString("urlText"));
        return warrantyInfo;
    }

}
