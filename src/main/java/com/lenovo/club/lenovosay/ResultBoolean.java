/*
 * Holds a simple true/false reply. Unlike the other parsers, format reads res and time straight
 * from the top level of the body instead of from a nested res object.
 */
package com.lenovo.club.lenovosay;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

public class ResultBoolean implements Serializable {

	public ResultBoolean() {
		
	}
	/**
	 * Lets callers build a result directly, including the status, which format never sets.
	 */
	public ResultBoolean(long time, boolean res, int status) {
		super();
		this.time = time;
		this.res = res;
		this.status = status;
	}
	/**
     *返回的时间
     */
    private long time;
    /**
     *true:执行成功
     */
    private boolean res;
    /**
     *执行状态
     */
    private int status;


    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isRes() {
        return res;
    }

    public void setRes(boolean res) {
        this.res = res;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static ResultBoolean format(String jsonBody) throws MatrixException {
        if (null != jsonBody) {
            final JsonWrapper json = new JsonWrapper(jsonBody);
            ResultBoolean re = new ResultBoolean();
            // format leaves status at its default 0, which matches the only status it accepts. res
            // and time are read only after that check, and any other status throws a service
            // exception.
            if (0 == json.getInt("status", -1)) {
                re.setRes(json.getBoolean("res"));
                re.setTime(json.getLong("time"));
                return re;
            } else {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonBody));
            }
        }
        // A null body gives null.
        return null;
    }

    @Override
    public String toString() {
        return "ResultBoolean [time=" + time + ", res=" + res + ", status="
                + status + "]";
    }
}
