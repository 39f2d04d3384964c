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
 * 会话列表中的一个会话
 */
public class PCMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private long plId;
    private String content;
    private int sum;
    private boolean newMsg;
    private boolean success;
    private long senderUid;
    private long receiverUid;
    private long createTime;
    private User sender;
    private User receiver;
    private Date createedAt;

    public long getPlId() {
        return plId;
    }

    public void setPlId(long plId) {
        this.plId = plId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public boolean isNew() {
        return newMsg;
    }

    public void setNew(boolean newMsg) {
        this.newMsg = newMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public long getSenderUid() {
        return senderUid;
    }

    public void setSenderUid(long senderUid) {
        this.senderUid = senderUid;
    }

    public long getReceiverUid() {
        return receiverUid;
    }

    public void setReceiverUid(long receiverUid) {
        this.receiverUid = receiverUid;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public User getSender() {
        return sender;
    }

    public void setSender(User sender) {
        this.sender = sender;
    }

    public User getReceiver() {
        return receiver;
    }

    public void setReceiver(User receiver) {
        this.receiver = receiver;
    }

    public Date getCreateedAt() {
        return createedAt;
    }

    public void setCreateedAt(Date createedAt) {
        this.createedAt = createedAt;
    }

    public static PCMessage formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        PCMessage bean = new PCMessage();
        bean.setPlId(jw.getLong("plid"));
        bean.setContent(jw.getString("content"));
        bean.setSum(jw.getInt("sum"));
        bean.setNew(jw.getBoolean("is_new"));
        bean.setSuccess(jw.getBoolean("success"));
        bean.setSenderUid(jw.getLong("sender_uid"));
        bean.setReceiverUid(jw.getLong("receiver_uid"));
        bean.setCreateTime(jw.getLong("created_at"));
        JsonNode senderNode = jw.getJsonNode("sender");
        if (senderNode != null && senderNode.isObject()) {
            bean.setSender(User.formatTOObject(senderNode));
        }
        JsonNode receiverNode = jw.getJsonNode("receiver");
        if (receiverNode != null && receiverNode.isObject()) {
            bean.setReceiver(User.formatTOObject(receiverNode));
        }
        if (bean.getCreateTime() > 0) {
            bean.setCreateedAt(new Date(bean.getCreateTime()));
        }
        return bean;
    }

    @Override
    public String toString() {
        return "PCMessage{"
                + "plId=" + plId
                + ", content=" + content
                + ", sum=" + sum
                + ", new=" + newMsg
                + ", success=" + success
                + ", senderUid=" + senderUid
                + ", receiverUid=" + receiverUid
                + ", createTime=" + createTime
                + ", sender=" + sender
                + ", receiver=" + receiver
                + ", createedAt=" + createedAt
                + '}';
    }
}
