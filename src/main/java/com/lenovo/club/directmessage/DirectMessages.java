package com.lenovo.club.directmessage;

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
 * 私信列表
 */
public class DirectMessages implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<DirectMessage> messages;
    private long maxId;

    public List<DirectMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<DirectMessage> messages) {
        this.messages = messages;
    }

    public long getMaxId() {
        return maxId;
    }

    public void setMaxId(long maxId) {
        this.maxId = maxId;
    }

    public static DirectMessages format(String jsonStr) throws MatrixException {
        if (jsonStr == null) {
            return null;
        }
        JsonWrapper jw = new JsonWrapper(jsonStr);
        if (jw.getInt("status", -1) != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
        }
        return formatTOObject(jw.getJsonNode("res"));
    }

    public static DirectMessages formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        DirectMessages bean = new DirectMessages();
        JsonNode messagesNode = jw.getJsonNode("messages");
        if (messagesNode != null && messagesNode.isArray()) {
            List<DirectMessage> messages = new ArrayList<DirectMessage>();
            for (Iterator<JsonNode> it = messagesNode.getElements(); it.hasNext(); ) {
                messages.add(DirectMessage.formatTOObject(it.next()));
            }
            bean.setMessages(messages);
        }
        bean.setMaxId(jw.getLong("max_id"));
        return bean;
    }

    @Override
    public String toString() {
        return "DirectMessages{"
                + "messages=" + messages
                + ", maxId=" + maxId
                + '}';
    }
}
