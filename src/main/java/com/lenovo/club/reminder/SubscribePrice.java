/*
 * Parses the feedback from a subscribe or unsubscribe request. Two status values are involved: the
 * outer envelope status decides whether parsing happens at all. The status inside "res" is what
 * gets stored. Timestamp comes from the envelope and the message from the payload. A null reply or
 * a missing "res" gives null, and a non-zero outer status throws.
 */
package com.lenovo.club.reminder;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 *  订阅和取消订阅的反馈
 */
public class SubscribePrice implements Serializable {

    private static final long serialVersionUID = 1L;

	/**
	 * Equals the outer status value that `format` accepts as success.
	 */
	public static final int SUC_STATUE = 0;
    private String message;//反馈消息
    /**
     * Holds the status from inside "res", not the envelope status, which is always 0 once parsing
     * is reached.
     */
    private int status;//请求结果状态
    private long time; //时间点

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public static SubscribePrice format(String result) throws MatrixException {

        if (null != result) {
            JsonWrapper json = new JsonWrapper(result);
            int status = json.getInt("status", -1);
            if (status == 0) {
                // Like the price reply, the timestamp sits on the outer envelope.
                long time = json.getLong("time");
                JsonNode res = json.getJsonNode("res");
                // A successful envelope without a payload yields null rather than an exception.
                if(null == res)return null;
                SubscribePrice price = new SubscribePrice();
                JsonWrapper jsonWrapper = new JsonWrapper(res);
                // The message is read from the key "massage", so the reply must use that exact key
                // or the message is not filled in.
                price.setMessage(jsonWrapper.getString("massage"));
                price.setStatus(jsonWrapper.getInt("status"));
                price.setTime(time);
                return price;
            } else {
                // Any outer status other than 0 becomes a MatrixException built from the full
                // reply.
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(result));
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "SubscribePrice{" +
                "message=" + message + " status="+status +
                '}';
    }
}
