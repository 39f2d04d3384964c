package com.lenovo.club.directmessage;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 删除会话的结果
 */
public class PmDeleteResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private long plId;
    private int sum;
    private boolean success;

    public long getPlId() {
        return plId;
    }

    public void setPlId(long plId) {
        this.plId = plId;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static PmDeleteResult format(String jsonStr) throws MatrixException {
        if (jsonStr == null) {
            return null;
        }
        JsonWrapper jw = new JsonWrapper(jsonStr);
        if (jw.getInt("status", -1) != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
        }
        return formatTOObject(jw.getJsonNode("res"));
    }

    public static PmDeleteResult formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        PmDeleteResult bean = new PmDeleteResult();
        bean.setPlId(jw.getLong("plid"));
        bean.setSum(jw.getInt("sum"));
        bean.setSuccess(jw.getBoolean("success"));
        return bean;
    }

    @Override
    public String toString() {
        return "PmDeleteResult{"
                + "plId=" + plId
                + ", sum=" + sum
                + ", success=" + success
                + '}';
    }
}
