/*
 * Reads an activity's status code, message and delay flag from a JSON node; formatTOObject throws
 * E_JSON_NULL on a null node and otherwise copies the three fields.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class ActivityInfo implements Serializable {

    /**
     * status is a plain code copied from JSON, and this class gives its values no meaning or range
     * check.
     */
    private int status;
    private String activityMsg;
    private boolean isDelayActive;

    public int getStatus() {
        return this.status;
    }

    public void setStatus(final int status) {
        this.status = status;
    }

    public String getActivityMsg() {
        return activityMsg;
    }

    public void setActivityMsg(String activityMsg) {
        this.activityMsg = activityMsg;
    }

    public boolean isDelayActive() {
        return isDelayActive;
    }

    public void setDelayActive(boolean isDelayActive) {
        this.isDelayActive = isDelayActive;
    }

    public static ActivityInfo formatTOObject(final JsonNode node)
            throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper
                    .localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        ActivityInfo activityInfo = new ActivityInfo();
        activityInfo.setStatus(jw.getInt("status"));
        activityInfo.setActivityMsg(jw.getString("activityMsg"));
        // The delay flag arrives as an integer, and only 1 maps to true; 0, 2 or any other value
        // gives false.
        activityInfo.setDelayActive(jw.getInt("isDelayActive") == 1);
        return activityInfo;
    }

    @Override
    public String toString() {
        return "ActivityInfo{" +
                "status=" + status +
                ", activityMsg='" + activityMsg + '\'' +
                ", isDelayActive=" + isDelayActive +
                '}';
    }
}
