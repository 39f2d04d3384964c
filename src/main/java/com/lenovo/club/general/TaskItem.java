package com.lenovo.club.general;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class TaskItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private String descr;
    private String picUrl;
    private String title;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static TaskItem formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        TaskItem bean = new TaskItem();
        bean.setDescr(jw.getString("descr"));
        bean.setPicUrl(jw.getString("picUrl"));
        bean.setTitle(jw.getString("title"));
        return bean;
    }

    @Override
    public String toString() {
        return "TaskItem{"
                + "descr=" + descr
                + ", picUrl=" + picUrl
                + ", title=" + title
                + '}';
    }
}
