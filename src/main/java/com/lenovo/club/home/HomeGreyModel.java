/*
 * Holds one home-page grey-out window as three longs and builds it from a JSON node. format needs
 * a non-null node, copies startTime and endTime through JsonWrapper, and returns a fresh bean.
 * serviceTime is not read there and keeps its default of 0 unless a caller sets it.
 */
package com.lenovo.club.home;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 首页置灰时段：开始、结束时间与服务端时间
 */
public class HomeGreyModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private long startTime;
    private long endTime;
    /**
     * Filled only through setServiceTime; format leaves it at 0.
     */
    private long serviceTime;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(long serviceTime) {
        this.serviceTime = serviceTime;
    }

    /**
     * A null node raises E_JSON_NULL instead of returning null, so callers get either a bean or an
     * exception.
     */
    public static HomeGreyModel format(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        HomeGreyModel bean = new HomeGreyModel();
        bean.setStartTime(jw.getLong("startTime"));
        bean.setEndTime(jw.getLong("endTime"));
        return bean;
    }

    @Override
    public String toString() {
        return "HomeGreyModel{"
                + "startTime=" + startTime
                + ", endTime=" + endTime
                + ", serviceTime=" + serviceTime
                + '}';
    }
}
