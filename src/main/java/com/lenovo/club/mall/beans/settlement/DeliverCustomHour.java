/*
 * Holds one time slot within a delivery date: a display string, its identifier, an integer
 * optional flag and a selection flag. formatTOObject reads the first three from JSON.
 * DeliverCustom.formatTOObject calls it once per element of onTimeVos.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class DeliverCustomHour implements Serializable {

    private String timeLimit;
    private String timeLimitId;
    /**
     * Kept as the raw int from JSON; no conversion to boolean happens here.
     */
    private int isOptional;
    /**
     * Like DeliverCustom's flag, it is never set by formatTOObject, so parsed slots start with
     * false.
     */
    private boolean isSelect;

    public String getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }

    public String getTimeLimitId() {
        return timeLimitId;
    }

    public void setTimeLimitId(String timeLimitId) {
        this.timeLimitId = timeLimitId;
    }

    public int getIsOptional() {
        return isOptional;
    }

    public void setIsOptional(int isOptional) {
        this.isOptional = isOptional;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    //json转化对象
    public static DeliverCustomHour formatTOObject(JsonNode jsonNode) throws MatrixException {
        // Null input throws E_JSON_NULL instead of returning an empty slot.
        if(jsonNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        JsonWrapper jsonWrapper = new JsonWrapper(jsonNode);
        DeliverCustomHour deliverCustomHour = new DeliverCustomHour();
        deliverCustomHour.setTimeLimit(jsonWrapper.getString("timeLimit"));
        deliverCustomHour.setTimeLimitId(jsonWrapper.getString("timeLimitId"));
        deliverCustomHour.setIsOptional(jsonWrapper.getInt("isOptional"));

        return deliverCustomHour;
    }

    @Override
    public String toString() {
        // The output includes isSelect even though it never comes from JSON, so it shows the value
        // set after parsing.
        return "DeliverCustomHour{" +
                "timeLimit='" + timeLimit + '\'' +
                ", timeLimitId='" + timeLimitId + '\'' +
                ", isOptional=" + isOptional +
                ", isSelect=" + isSelect +
                '}';
    }
}
