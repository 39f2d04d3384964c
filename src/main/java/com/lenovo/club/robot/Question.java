/*
 * Turns a service reply into a Question bean. format checks the reply's status and passes its res
 * node to formatTOObject. formatTOObject copies id, uid, content, time and type into a new
 * instance through the setters.
 */
package com.lenovo.club.robot;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 机器人问答中的一句：提问或回答
 */
public class Question implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;
    private long uid;
    private String content;
    private long time;
    private int type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static Question format(String jsonStr) throws MatrixException {
        // A null string gives null here, while formatTOObject throws on a null node, so callers of
        // format must handle both outcomes.
        if (jsonStr == null) {
            return null;
        }
        JsonWrapper jw = new JsonWrapper(jsonStr);
        // Only a status of exactly 0 passes; any other value raises a MatrixException built from
        // the whole reply text.
        if (jw.getInt("status", -1) != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
        }
        // If the lookup of res yields null, formatTOObject raises the E_JSON_NULL error rather
        // than returning null.
        return formatTOObject(jw.getJsonNode("res"));
    }

    public static Question formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        Question bean = new Question();
        // Each field is read by its key from the res object: type as an int, and id, uid and time
        // as longs.
        bean.setId(jw.getLong("id"));
        bean.setUid(jw.getLong("uid"));
        bean.setContent(jw.getString("content"));
        bean.setTime(jw.getLong("time"));
        bean.setType(jw.getInt("type"));
        return bean;
    }

    @Override
    public String toString() {
        return "Question{"
                + "id=" + id
                + ", uid=" + uid
                + ", content=" + content
                + ", time=" + time
                + ", type=" + type
                + '}';
    }
}
