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
 * 一个会话的消息
 */
public class PCConversationMgs implements Serializable {

    private static final long serialVersionUID = 1L;

    private int nextStart;
    private List<PCConversationMg> pCConversationMgs;

    public int getNextStart() {
        return nextStart;
    }

    public void setNextStart(int nextStart) {
        this.nextStart = nextStart;
    }

    public List<PCConversationMg> getPCConversationMgs() {
        return pCConversationMgs;
    }

    public void setPCConversationMgs(List<PCConversationMg> pCConversationMgs) {
        this.pCConversationMgs = pCConversationMgs;
    }

    public static PCConversationMgs format(String jsonStr) throws MatrixException {
        if (jsonStr == null) {
            return null;
        }
        JsonWrapper jw = new JsonWrapper(jsonStr);
        if (jw.getInt("status", -1) != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
        }
        return formatTOObject(jw.getJsonNode("res"));
    }

    public static PCConversationMgs formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        PCConversationMgs bean = new PCConversationMgs();
        bean.setNextStart(jw.getInt("next_start"));
        JsonNode pCConversationMgsNode = jw.getJsonNode("list");
        if (pCConversationMgsNode != null && pCConversationMgsNode.isArray()) {
            List<PCConversationMg> pCConversationMgs = new ArrayList<PCConversationMg>();
            for (Iterator<JsonNode> it = pCConversationMgsNode.getElements(); it.hasNext(); ) {
                pCConversationMgs.add(PCConversationMg.formatTOObject(it.next()));
            }
            bean.setPCConversationMgs(pCConversationMgs);
        }
        return bean;
    }

    @Override
    public String toString() {
        return "PCConversationMgs{"
                + "nextStart=" + nextStart
                + ", pCConversationMgs=" + pCConversationMgs
                + '}';
    }
}
