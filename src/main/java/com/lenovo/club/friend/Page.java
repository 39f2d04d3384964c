/*
 * Carries the paging state of a friend list: a total count and the cursor for the next page.
 * formatTOObject fills it from one JSON object, mapping the snake_case keys "total_number" and
 * "next_cursor" onto the camelCase fields.
 */
package com.lenovo.club.friend;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 好友列表的分页：总数与下一页游标
 */
public class Page implements Serializable {

    private static final long serialVersionUID = 1L;

    private int totalNumber;
    private long nextCursor;

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public long getNextCursor() {
        return nextCursor;
    }

    public void setNextCursor(long nextCursor) {
        this.nextCursor = nextCursor;
    }

    /**
     * A null node throws a MatrixException built from E_JSON_NULL. The JSON keys differ from the
     * field names, so renaming a field does not change what is read, but changing a key string
     * does. nextCursor is read as long and totalNumber as int.
     */
    public static Page formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        Page bean = new Page();
        bean.setTotalNumber(jw.getInt("total_number"));
        bean.setNextCursor(jw.getLong("next_cursor"));
        return bean;
    }

    @Override
    public String toString() {
        return "Page{"
                + "totalNumber=" + totalNumber
                + ", nextCursor=" + nextCursor
                + '}';
    }
}
