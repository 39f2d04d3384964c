/*
 * Represents one date in a delivery schedule: a date string, a day-of-week string, a selection
 * flag and the list of DeliverCustomHour slots for that date. formatTOObject fills the strings and
 * builds the slot list from the onTimeVos array. DeliverGoodsType.formatTOObject calls it once per
 * element of its onTimeList.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class DeliverCustom implements Serializable{
    private String dateTime;
    private String dayOfWeek;
    private List<DeliverCustomHour> onTimeVos;
    /**
     * Not read from JSON, so a freshly parsed object holds false until setSelect changes it.
     */
    private boolean isSelect;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public List<DeliverCustomHour> getOnTimeVos() {
        return onTimeVos;
    }

    public void setOnTimeVos(List<DeliverCustomHour> onTimeVos) {
        this.onTimeVos = onTimeVos;
    }

    /**
     * The boolean accessors are named isSelect and setSelect, so JavaBean-based tools see a
     * property called select, not isSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    //json转化对象
    public static DeliverCustom formatTOObject(JsonNode jsonNode) throws MatrixException {
        // Null input throws E_JSON_NULL before any field is read.
        if(jsonNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        JsonWrapper jsonWrapper = new JsonWrapper(jsonNode);
        DeliverCustom deliverCustom = new DeliverCustom();
        deliverCustom.setDateTime(jsonWrapper.getString("dateTime"));
        deliverCustom.setDayOfWeek(jsonWrapper.getString("dayOfWeek"));
        JsonNode onTimeVos = jsonWrapper.getRootNode().getPath("onTimeVos");
        if(onTimeVos !=null){
            Iterator<JsonNode> itor = onTimeVos.getElements();
            // The list is assigned straight to the field, bypassing setOnTimeVos, and filled in
            // array order. A slot that fails to parse throws and discards the whole date.
            deliverCustom.onTimeVos = new ArrayList<DeliverCustomHour>();
            while(itor.hasNext()) {
                JsonNode node = itor.next();
                deliverCustom.onTimeVos.add(DeliverCustomHour.formatTOObject(node));
            }
        }

        return deliverCustom;
    }

    @Override
    public String toString() {
        return "DeliverCustom{" +
                "dateTime='" + dateTime + '\'' +
                ", dayOfWeek='" + dayOfWeek + '\'' +
                ", onTimeVos=" + onTimeVos +
                ", isSelect=" + isSelect +
                '}';
    }
}
