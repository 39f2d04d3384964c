/*
 * Holds the phone number bound to a user account and the time it was bound, built from a JSON node
 * by formatTOObject. The method checks no status field; a null node throws a MatrixException with
 * the JSON-null code. toString prints all three fields.
 */
package com.lenovo.club.phone;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * SDK用户绑定手机信息
 */
public class Phone implements Serializable {
    /**
     * 用户id
     */
    private String lenovoid;
    /**
     * 手机号码
     */
    private String phone;
    /**
     * 手机号绑定时间
     */
    private long correlationTime;

    public String getLenovoid() {
        return lenovoid;
    }

    public void setLenovoid(String lenovoid) {
        this.lenovoid = lenovoid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getCorrelationTime() {
        return correlationTime;
    }

    public void setCorrelationTime(long correlationTime) {
        this.correlationTime = correlationTime;
    }

    /**
     * Reads the keys lenovoid, phone and correlationTime; correlationTime is stored as the raw
     * long the service sends, with no unit conversion.
     */
    public static Phone formatTOObject(JsonNode json) throws MatrixException {
        if (json == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper wrapper = new JsonWrapper(json);
        Phone phone = new Phone();
        phone.setLenovoid(wrapper.getString("lenovoid"));
        phone.setPhone(wrapper.getString("phone"));
        phone.setCorrelationTime(wrapper.getLong("correlationTime"));
        return phone;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Phone{");
        sb.append("lenovoid='").append(lenovoid).append('\'');
        sb.append(", phone='").append(phone).append('\'');
        sb.append(", correlationTime=").append(correlationTime);
        sb.append('}');
        return sb.toString();
    }
}
