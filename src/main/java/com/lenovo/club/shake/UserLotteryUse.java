/*
 * Reads the result of using a prize. format checks the reply's status and passes its res node to
 * formatTOObject. formatTOObject reads the id and, when a prize object is present, parses it
 * through Prize.formatTOObject.
 */
package com.lenovo.club.shake;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 使用/兑换奖品的结果
 */
public class UserLotteryUse implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;
    private Prize prize;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Prize getPrize() {
        return prize;
    }

    public void setPrize(Prize prize) {
        this.prize = prize;
    }

    public static UserLotteryUse format(String jsonStr) throws MatrixException {
        // A null reply gives null; any status other than 0 throws a MatrixException built from the
        // reply text.
        if (jsonStr == null) {
            return null;
        }
        JsonWrapper jw = new JsonWrapper(jsonStr);
        if (jw.getInt("status", -1) != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
        }
        return formatTOObject(jw.getJsonNode("res"));
    }

    public static UserLotteryUse formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        UserLotteryUse bean = new UserLotteryUse();
        bean.setId(jw.getLong("id"));
        JsonNode prizeNode = jw.getJsonNode("prize");
        // The prize stays null when the lookup gives null or a node that is not an object, such as
        // a string or an array, so a reply without a prize still parses.
        if (prizeNode != null && prizeNode.isObject()) {
            bean.setPrize(Prize.formatTOObject(prizeNode));
        }
        return bean;
    }

    @Override
    public String toString() {
        return "UserLotteryUse{"
                + "id=" + id
                + ", prize=" + prize
                + '}';
    }
}
