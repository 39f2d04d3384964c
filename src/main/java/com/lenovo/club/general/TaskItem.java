/*
 * Holds one task entry with a title, a description and a picture link, all strings.
 * Tasks.formatTOObject calls this class's formatTOObject once per element of its "items" array,
 * and each call reads the three keys into a new bean.
 */
package com.lenovo.club.general;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 一个任务：标题、说明与图
 */
public class TaskItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;
    private String descr;
    private String picUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * This is called for each array element by Tasks, so throwing here on a null node aborts the
     * whole task list rather than skipping the element. The key "picUrl" is camelCase, unlike the
     * snake_case keys used in Tasks itself.
     */
    public static TaskItem formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        TaskItem bean = new TaskItem();
        bean.setTitle(jw.getString("title"));
        bean.setDescr(jw.getString("descr"));
        bean.setPicUrl(jw.getString("picUrl"));
        return bean;
    }

    @Override
    public String toString() {
        return "TaskItem{"
                + "title=" + title
                + ", descr=" + descr
                + ", picUrl=" + picUrl
                + '}';
    }
}
