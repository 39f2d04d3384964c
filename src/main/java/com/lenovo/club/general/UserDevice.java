/*
 * Models one device owned by a user, parsed from JSON. format checks the response status and hands
 * the "res" object to formatTOObject. UserDevices also calls formatTOObject for each element of
 * its device list. formatTOObject copies each field from its snake_case key, and the remaining
 * methods are plain accessors and a toString.
 */
package com.lenovo.club.general;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * @Description 用户拥有的设备信息
 */
public class UserDevice implements Serializable {

	private static final long serialVersionUID = 1L;

	// 设备ID
	private String id;

	// 用户ID
	private long uid;

	// 设备类型
	private int type;

	// 状态
	private int status;

	// 创建时间
	private long createTime;

	// 更新时间
	private long updateTime;
    /**
     * The fields from here to expires take their JSON key names unchanged; for example,
     * display_name is read from "display_name".
     */
    private boolean can_exchange;
    private String display_name;
    private boolean is_exchange;
    private boolean is_expire;
    /**
     * Kept as the raw string from "expire_date", not parsed into a time value like createTime.
     */
    private String expire_date;
    private int exchange_validate;
    private int expires;

    public int getExchange_validate() {
        return exchange_validate;
    }

    public void setExchange_validate(int exchange_validate) {
        this.exchange_validate = exchange_validate;
    }

    public int getExpires() {
        return expires;
    }

    public void setExpires(int expires) {
        this.expires = expires;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date;
    }

    public boolean isCan_exchange() {
        return can_exchange;
    }

    public void setCan_exchange(boolean can_exchange) {
        this.can_exchange = can_exchange;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public boolean isIs_exchange() {
        return is_exchange;
    }

    public void setIs_exchange(boolean is_exchange) {
        this.is_exchange = is_exchange;
    }

    public boolean isIs_expire() {
        return is_expire;
    }

    public void setIs_expire(boolean is_expire) {
        this.is_expire = is_expire;
    }

    public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	/**
	 * Returns null for null input and throws for a missing (-1) or non-zero status; otherwise the
	 * device is read from the "res" object.
	 */
	public static UserDevice format(String innerData) throws MatrixException {
		if (innerData != null) {
			JsonWrapper jw = new JsonWrapper(innerData);
			int status = jw.getInt("status", -1);
			if(status != 0){
				throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(innerData));
			}
			jw = new JsonWrapper(jw.getJsonNode("res"));
			return UserDevice.formatTOObject(jw.getRootNode());
		}
		return null;
	}

	public static UserDevice formatTOObject(JsonNode jsonnode)
			throws MatrixException {
		// A null node throws E_JSON_NULL rather than returning null, so one null element in a
		// device list fails the whole list parse.
		if (jsonnode == null) {
			MatrixException e = MatrixExceptionHelper
					.localMatrixException(ExcepFactor.E_JSON_NULL);
			throw e;
		}
		JsonWrapper jw = new JsonWrapper(jsonnode);
		UserDevice d = new UserDevice();
		// id is kept as a string while uid is read as a long; create_time and update_time also go
		// into longs.
		d.setId(jw.getString("id"));
		d.setUid(jw.getLong("uid"));
		d.setCreateTime(jw.getLong("create_time"));
		d.setStatus(jw.getInt("status"));
		d.setUpdateTime(jw.getLong("update_time"));
		d.setType(jw.getInt("type"));
        d.setCan_exchange(jw.getBoolean("can_exchange"));
        d.setDisplay_name(jw.getString("display_name"));
        d.setIs_exchange(jw.getBoolean("is_exchange"));
        d.setIs_expire(jw.getBoolean("is_expire"));
        d.setExpire_date(jw.getString("expire_date"));
        d.setExchange_validate(jw.getInt("exchange_validate"));
        d.setExpires(jw.getInt("expires"));
		return d;
	}

	@Override
	public String toString() {
		return "UserDevice [id=" + id + ", uid=" + uid + ", type=" + type
				+ ", status=" + status + ", createTime=" + createTime
				+ ", updateTime=" + updateTime + ", can_exchange=" + can_exchange +
                ", display_name=" + display_name + ", is_exchange=" + is_exchange +
                ", is_expire=" + is_expire +", expire_date=" + expire_date + "]";
	}

}
