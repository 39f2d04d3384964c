/*
 * Represents one exchange record tied to a user's device and builds it from a JSON object. Its
 * fields are public and also have getters and setters. formatToObject reads the flat keys from
 * create_time through uid and, when a nested "device" object is present, parses it through
 * UserDevice.formatTOObject. toString prints the parsed fields for logging.
 */
package com.lenovo.club.general;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class YanBaoExchangeItem {
    public long create_time;
    public String device_id;
    public int device_type;

    public int exchange_service;
    public String fail_reason;
    public String fail_code;
    public String id;

    public int status;
    public long uid;
    /**
     * Nested device record; it stays null when the JSON has no "device" key.
     */
    public UserDevice device;

    public String getFail_reason() {
        return fail_reason;
    }
    public void setFail_reason(String fail_reason) {
        this.fail_reason = fail_reason;
    }
    public UserDevice getDevice() {
        return device;
    }
    public void setDevice(UserDevice device) {
        this.device = device;
    }
    public long getCreate_time() {
        return create_time;
    }
    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
    public String getDevice_id() {
        return device_id;
    }
    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }
    public int getDevice_type() {
        return device_type;
    }
    public void setDevice_type(int device_type) {
        this.device_type = device_type;
    }
    public int getExchange_service() {
        return exchange_service;
    }
    public void setExchange_service(int exchange_service) {
        this.exchange_service = exchange_service;
    }

    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public int getStatus() {
        return status;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public long getUid() {
        return uid;
    }
    public void setUid(long uid) {
        this.uid = uid;
    }
    @Override
    public String toString() {
        return "YanBaoExchangeItem [create_time=" + create_time
                + ", device_id=" + device_id + ", device_type=" + device_type
                + ", exchange_service=" + exchange_service + ", fail_reason="
                + fail_reason + ", id=" + id + ", status=" + status + ", uid="
                + uid + ", device=" + device + "]";
    }

    /**
     * Rejects a null node with a local MatrixException carrying E_JSON_NULL. Types follow the
     * JSON: create_time and uid are longs, device_type, exchange_service and status are ints, and
     * id and device_id are strings.
     */
    public static YanBaoExchangeItem formatToObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        YanBaoExchangeItem yanBaoExchangeItem = new YanBaoExchangeItem();
        // create_time is kept as a raw long, and no Date conversion happens here.
        yanBaoExchangeItem.setCreate_time(jw.getLong("create_time"));
        yanBaoExchangeItem.setDevice_id(jw.getString("device_id"));
        yanBaoExchangeItem.setDevice_type(jw.getInt("device_type"));
        yanBaoExchangeItem.setExchange_service(jw.getInt("exchange_service"));
        yanBaoExchangeItem.setFail_reason(jw.getString("fail_reason"));
        yanBaoExchangeItem.setId(jw.getString("id"));
        yanBaoExchangeItem.setStatus(jw.getInt("status"));
        yanBaoExchangeItem.setUid(jw.getLong("uid"));
        // The device subtree is optional and only a present node is parsed, so its absence is not
        // an error at this level.
        JsonNode deviceNode = jw.getJsonNode("device");
        if(deviceNode!= null)
        yanBaoExchangeItem.setDevice(UserDevice.formatTOObject(deviceNode));
        return yanBaoExchangeItem;
    }


}
