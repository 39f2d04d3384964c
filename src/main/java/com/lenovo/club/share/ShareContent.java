/*
 * Turns a share-content service response into a ShareContent holding msg, status, timecost and a
 * Content payload. format checks the top-level status and, on 0, hands the res node to
 * formatTOObject. formatTOObject reads those fields from res and passes its data object to
 * Content.formatTOObject.
 */
package com.lenovo.club.share;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class ShareContent implements Serializable {
    private String msg;
    /**
     * Filled by formatTOObject from inside res, so it is separate from the envelope status that
     * format checks.
     */
    private int status;
    private int timecost;

    private Content data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTimecost() {
        return timecost;
    }

    public void setTimecost(int timecost) {
        this.timecost = timecost;
    }

    public Content getData() {
        return data;
    }

    public void setData(Content data) {
        this.data = data;
    }

    public static ShareContent format(String json) throws MatrixException {
        // Returned as null only for a null json; a non-zero or missing status throws instead.
        ShareContent shareContent=null;
        if (json != null) {
            JsonWrapper data = new JsonWrapper(json);
            int resultCode = data.getInt("status", -1);
            if (resultCode == 0) {
                // Unlike InviteActivity.format, there is no separate check for a missing res here.
                // The node is wrapped in a new JsonWrapper, and its root goes to formatTOObject,
                // which throws E_JSON_NULL if that root is null.
                JsonWrapper rs = new JsonWrapper(data.getJsonNode("res"));
                shareContent=formatTOObject(rs.getRootNode());
            } else {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            }
        }
        return shareContent;
    }


    public static ShareContent formatTOObject(JsonNode node) throws MatrixException {
        if(node == null){
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper data = new JsonWrapper(node);
        ShareContent shareContent = new ShareContent();
        shareContent.setMsg(data.getString("msg"));
        shareContent.setStatus(data.getInt("status"));
        shareContent.setTimecost(data.getInt("timecost"));
        JsonNode contentNode = data.getJsonNode("data");
        // data stays null when res has no data key.
        if (contentNode != null) {
            shareContent.setData(Content.formatTOObject(contentNode));
        }
        return shareContent;
    }

    @Override
    public String toString() {
        return "ShareContent [msg=" + msg + ", status=" + status + ", timecost=" + timecost + ", data=" + data + "]";
    }
}
