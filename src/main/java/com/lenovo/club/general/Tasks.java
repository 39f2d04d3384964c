/*
 * Holds a task list with two long times and a list of TaskItem. formatToObject takes the raw
 * response text, checks its "status" and hands the "res" object to formatTOObject. formatTOObject
 * reads the times and then turns each element of "items" into a TaskItem.
 */
package com.lenovo.club.general;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

/**
 * 任务列表
 */
public class Tasks implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Public fields are set directly by formatTOObject, unlike items, which goes through its
     * setter. toString prints only items, so these two times do not appear in logs.
     */
    public long cur_time;
    public long end_time;
    private List<TaskItem> items;

    public List<TaskItem> getItems() {
        return items;
    }

    public void setItems(List<TaskItem> items) {
        this.items = items;
    }

    /**
     * A null string returns null instead of throwing, while a non-zero status throws. A missing
     * "res" reaches formatTOObject as null and so ends in the E_JSON_NULL exception.
     */
    public static Tasks formatToObject(String jsonStr) throws MatrixException {
        if (jsonStr == null) {
            return null;
        }
        JsonWrapper jw = new JsonWrapper(jsonStr);
        // Any status other than 0 is turned into a service exception built from the full response
        // text.
        if (jw.getInt("status", -1) != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
        }
        return formatTOObject(jw.getJsonNode("res"));
    }

    public static Tasks formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        Tasks bean = new Tasks();
        bean.cur_time = jw.getLong("cur_time");
        bean.end_time = jw.getLong("end_time");
        JsonNode itemsNode = jw.getJsonNode("items");
        // Items stay null, not empty, when "items" is absent or is not an array. An array with no
        // elements gives an empty list. Callers must therefore check for null before iterating
        // getItems().
        if (itemsNode != null && itemsNode.isArray()) {
            List<TaskItem> items = new ArrayList<TaskItem>();
            for (Iterator<JsonNode> it = itemsNode.getElements(); it.hasNext(); ) {
                items.add(TaskItem.formatTOObject(it.next()));
            }
            bean.setItems(items);
        }
        return bean;
    }

    @Override
    public String toString() {
        return "Tasks{"
                + "items=" + items
                + '}';
    }
}
