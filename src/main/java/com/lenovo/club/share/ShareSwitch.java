/*
 * Turns a share-switch service response into a ShareSwitch holding msg, status, timecost and a
 * ContentSwitch payload. format checks the top-level status and, on 0, hands the res node to
 * formatTOObject. formatTOObject reads those fields from res and passes its data object to
 * ContentSwitch.formatTOObject.
 */
package com.lenovo.club.share;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class ShareSwitch implements Serializable {
    private String msg;
    /**
     * Filled by formatTOObject from inside res, so it is separate from the envelope status that
     * format checks.
     */
    private int status;
    private int timecost;

    private ContentSwitch data;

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

    public ContentSwitch getData() {
        return data;
    }

    public void setData(ContentSwitch data) {
        this.data = data;
    }

    public static ShareSwitch format(String json) throws MatrixException {
        // Returned as null only for a null json; a non-zero status, or a missing one that falls
        // back to -1, throws instead.
        ShareSwitch shareSwitch=null;
        if (json != null) {
            JsonWrapper data = new JsonWrapper(json);
            int resultCode = data.getInt("status", -1);
            if (resultCode == 0) {
                // There is no separate check for a missing res here. Its root goes to
                // formatTOObject, which throws E_JSON_NULL if that root is null.
                JsonWrapper rs = new JsonWrapper(data.getJsonNode("res"));
                shareSwitch=formatTOObject(rs.getRootNode());
            } else {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            }
        }
        return shareSwitch;
    }


    public static ShareSwitch formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper data = new JsonWrapper(node);
        ShareSwitch shareSwitch = new ShareSwitch();
        shareSwitch.setMsg(data.getString("msg"));
        shareSwitch.setStatus(data.getInt("status"));
        shareSwitch.setTimecost(data.getInt("timecost"));
        JsonNode contentNode = data.getJsonNode("data");
        // data stays null when res has no data key.
        if (contentNode != null) {
            shareSwitch.setData(ContentSwitch.formatTOObject(contentNode));
        }
        return shareSwitch;
    }
    @Override
    public String toString() {
        return "ShareSwitch [msg=" + msg + ", status=" + status + ", timecost=" + timecost + ", data=" + data + "]";
    }
}
