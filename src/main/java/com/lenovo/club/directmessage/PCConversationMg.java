package com.lenovo.club.directmessage;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.user.User;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.map.JsonNode;

/**
 * 会话中的一条消息
 */
public class PCConversationMg implements Serializable {

    private static final long serialVersionUID = 1L;

    private String content;
    private long createTime;
    private Date createedAt;
    private User author;
    private boolean self;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Date getCreateedAt() {
        return createedAt;
    }

    public void setCreateedAt(Date createedAt) {
        this.createedAt = createedAt;
    }

    public User getAuthor() {
        return author;
    }

    public void setAuthor(User author) {
        this.author = author;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public static PCConversationMg formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        PCConversationMg bean = new PCConversationMg();
        bean.setContent(jw.getString("content"));
        bean.setCreateTime(jw.getLong("created_at"));
        if (bean.getCreateTime() > 0) {
            bean.setCreateedAt(new Date(bean.getCreateTime()));
        }
        JsonNode authorNode = jw.getJsonNode("author");
        if (authorNode != null && authorNode.isObject()) {
            bean.setAuthor(User.formatTOObject(authorNode));
        }
        return bean;
    }

    @Override
    public String toString() {
        return "PCConversationMg{"
                + "content=" + content
                + ", createTime=" + createTime
                + ", createedAt=" + createedAt
                + ", author=" + author
                + ", self=" + self
                + '}';
    }
}
