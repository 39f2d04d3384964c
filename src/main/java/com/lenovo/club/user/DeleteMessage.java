/*
 * Parses the reply of a message deletion into a success flag and a message text.
 */
package com.lenovo.club.user;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

/**
 * 删除用户的某条消息
 */
public class DeleteMessage {

    private boolean isSuccess;

    private String message;

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * success is read from the top-level envelope, beside "status", while message comes from
     * inside the "res" object. A null reply returns null.
     */
    public static DeleteMessage format(String res) throws MatrixException {
        if (res != null) {
            DeleteMessage deleteMessage = new DeleteMessage();
            JsonWrapper jsonWrapper = new JsonWrapper(res);

            if (jsonWrapper.getInt("status", -1) == 0) {
                deleteMessage.setSuccess(jsonWrapper.getBoolean("success"));
                JsonNode dataNode = jsonWrapper.getJsonNode("res");
                JsonWrapper wrapper = new JsonWrapper(dataNode);
                deleteMessage.setMessage(wrapper.getString("message"));
            } else {
                // Any status other than 0, including a missing one, throws instead of returning an
                // object with success set to false.
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(res));
            }
            return deleteMessage;
        }
        return null;
    }

    @Override
    public String toString() {
        return "DeleteMessage{" +
                "isSuccess=" + isSuccess +
                ", message='" + message + '\'' +
                '}';
    }
}
