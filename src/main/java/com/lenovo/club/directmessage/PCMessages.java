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
 * 会话列表
 */
public class PCMessages implements Serializable {

    private static final long serialVersionUID = 1L;

    private int nextStart;
    private int unreadCount;
    private List<PCMessage> pCMessages;

    public int getNextStart() {
        return nextStart;
    }

    public void setNextStart(int nextStart) {
        this.nextStart = nextStart;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public List<PCMessage> getpCMessages() {
        return pCMessages;
    }

    public void setPCMessages(List<PCMessage> pCMessages) {
        this.pCMessages = pCMessages;
    }

    public static PCMessages format(String jsonStr) throws MatrixException {
        if (jsonStr == null) {
            return null;
        }
        JsonWrapper jw = new JsonWrapper(jsonStr);
        if (jw.getInt("status", -1) != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
        }
        return formatTOObject(jw.getJsonNode("res"));
    }

    public static PCMessages formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        PCMessages bean = new PCMessages();
        bean.setNextStart(jw.getInt("next_start"));
        bean.setUnreadCount(jw.getInt("unread_count"));
        JsonNode pCMessagesNode = jw.getJsonNode("list");
        if (pCMessagesNode != null && pCMessagesNode.isArray()) {
            List<PCMessage> pCMessages = new ArrayList<PCMessage>();
            for (Iterator<JsonNode> it = pCMessagesNode.getElements(); it.hasNext(); ) {
                pCMessages.add(PCMessage.formatTOObject(it.next()));
            }
            bean.setPCMessages(pCMessages);
        }
        return bean;
    }

    @Override
    public String toString() {
        return "PCMessages{"
                + "nextStart=" + nextStart
                + ", unreadCount=" + unreadCount
                + ", pCMessages=" + pCMessages
                + '}';
    }
}
