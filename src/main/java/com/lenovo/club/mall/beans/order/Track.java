/*
 * Holds one track entry as five strings, content, createTime, lgdesc, lgtime and logtype, each
 * read by formatTOObject from the JSON key of the same name. The time fields stay strings, so no
 * date parsing or ordering of entries happens here, and a caller that needs them in time order has
 * to parse and sort them itself.
 */
package com.lenovo.club.mall.beans.order;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class Track implements Serializable {

    private static final long serialVersionUID = 1L;

    private String content;
    /**
     * createTime and lgtime are separate fields read from separate keys; neither is derived from
     * the other.
     */
    private String createTime;
    private String lgdesc;
    private String lgtime;
    private String logtype;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLgdesc() {
        return lgdesc;
    }

    public void setLgdesc(String lgdesc) {
        this.lgdesc = lgdesc;
    }

    public String getLgtime() {
        return lgtime;
    }

    public void setLgtime(String lgtime) {
        this.lgtime = lgtime;
    }

    public String getLogtype() {
        return logtype;
    }

    public void setLogtype(String logtype) {
        this.logtype = logtype;
    }

    public static Track formatTOObject(JsonNode node) throws MatrixException {
        // A null node raises a MatrixException with E_JSON_NULL instead of yielding an empty
        // entry.
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        Track bean = new Track();
        bean.setContent(jw.getString("content"));
        bean.setCreateTime(jw.getString("createTime"));
        bean.setLgdesc(jw.getString("lgdesc"));
        bean.setLgtime(jw.getString("lgtime"));
        bean.setLogtype(jw.getString("logtype"));
        return bean;
    }

    @Override
    public String toString() {
        return "Track{"
                + "content=" + content
                + ", createTime=" + createTime
                + ", lgdesc=" + lgdesc
                + ", lgtime=" + lgtime
                + ", logtype=" + logtype
                + '}';
    }
}
