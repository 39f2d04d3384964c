/*
 * Builds a serializable live-session chat record from a JSON node. format reads each named key
 * through JsonWrapper and stores it with the setters, and the getters hand the values back
 * unchanged. Apart from straight copying, the only logic is the user-name lookup, which accepts
 * either of two key spellings. toString lists all eight fields for logging.
 */
package com.lenovo.club.live.bean;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class LiveMessage implements Serializable {
    private long publishTime;
    private String lenovoId;
    private String messageType;
    private String honor;
    private int sessionId;
    private String avatar;
    private String userName;
    private String message;


    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long createTime) {
        this.publishTime = createTime;
    }

    public String getLenovoId() {
        return lenovoId;
    }

    public void setLenovoId(String lenovoId) {
        this.lenovoId = lenovoId;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getHonor() {
        return honor;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "LiveMessage{" +
                "publishTime=" + publishTime +
                ", lenovoId='" + lenovoId + '\'' +
                ", messageType='" + messageType + '\'' +
                ", honor='" + honor + '\'' +
                ", sessionId=" + sessionId +
                ", avatar='" + avatar + '\'' +
                ", userName='" + userName + '\'' +
                ", message='" + message + '\'' +
                '}';
    }

    /**
     * Static factory that returns a new instance on each call, so parsed records share no state. A
     * null node is rejected with E_JSON_NULL before any wrapper is built, rather than yielding an
     * empty record.
     */
    public final static LiveMessage format(JsonNode data) throws MatrixException {
        if (data == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper wrapper = new JsonWrapper(data);
        LiveMessage liveMessage = new LiveMessage();
        // publishTime is read as a long and sessionId below as an int; the wrapper's getters, not
        // this class, decide what a missing or non-numeric key produces.
        liveMessage.setPublishTime(wrapper.getLong("publishTime"));
        liveMessage.setLenovoId(wrapper.getString("lenovoId"));
        liveMessage.setMessageType(wrapper.getString("messageType"));
        liveMessage.setHonor(wrapper.getString("honor"));
        liveMessage.setSessionId(wrapper.getInt("sessionId"));
        liveMessage.setAvatar(wrapper.getString("avatar"));
        // Prefer "username", fall back to "userName"
        String username = wrapper.getString("username");
        // An empty value counts as absent too: {"username":"","userName":"Ann"} ends up as Ann. If
        // both keys are missing, the result of the second lookup is stored as it is.
        if (username == null || username.isEmpty()) {
            username = wrapper.getString("userName");
        }
        liveMessage.setUserName(username);
        liveMessage.setMessage(wrapper.getString("message"));
        return liveMessage;
    }
}
