package com.lenovo.club.robot;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class Question implements Serializable {

    private static final long serialVersionUID = 1L;

    private String answer;
    private String answertime;
    private String ask;
    private String asktime;
    private String content;
    private long id;
    private String time;
    private String type;
    private String uid;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswertime() {
        return answertime;
    }

    public void setAnswertime(String answertime) {
        this.answertime = answertime;
    }

    public String getAsk() {
        return ask;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }

    public String getAsktime() {
        return asktime;
    }

    public void setAsktime(String asktime) {
        this.asktime = asktime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public static Question formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        Question bean = new Question();
        bean.setAnswer(jw.getString("answer"));
        bean.setAnswertime(jw.getString("answertime"));
        bean.setAsk(jw.getString("ask"));
        bean.setAsktime(jw.getString("asktime"));
        bean.setContent(jw.getString("content"));
        bean.setId(jw.getLong("id"));
        bean.setTime(jw.getString("time"));
        bean.setType(jw.getString("type"));
        bean.setUid(jw.getString("uid"));
        return bean;
    }

    @Override
    public String toString() {
        return "Question{"
                + "answer=" + answer
                + ", answertime=" + answertime
                + ", ask=" + ask
                + ", asktime=" + asktime
                + ", content=" + content
                + ", id=" + id
                + ", time=" + time
                + ", type=" + type
                + ", uid=" + uid
                + '}';
    }
}
