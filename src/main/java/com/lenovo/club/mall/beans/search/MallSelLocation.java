/*
 * Holds one location entry with product name, two mobile links, update time, sort order and a tid,
 * and builds it from a JSON node. MallSelLocationResult parses each element of its data array
 * through formatTOObject and keeps only entries whose name and both links are non-empty.
 */
package com.lenovo.club.mall.beans.search;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class MallSelLocation implements Serializable{

    /**
     * Read with getLong, so a value larger than the int range is kept intact.
     */
    private long updateTime;
    private String mobileDetailURL;
    private String mobileURL;
    private String productName;
    private int sort;
    private int tid;

    public long getUpdateTime() {
        return updateTime;
    }
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
    public String getMobileDetailURL() {
        return mobileDetailURL;
    }
    public void setMobileDetailURL(String mobileDetailURL) {
        this.mobileDetailURL = mobileDetailURL;
    }
    public String getMobileURL() {
        return mobileURL;
    }
    public void setMobileURL(String mobileURL) {
        this.mobileURL = mobileURL;
    }
    public String getProductName() {
        return productName;
    }
    public void setProductName(String productName) {
        this.productName = productName;
    }
    public int getSort() {
        return sort;
    }
    public void setSort(int sort) {
        this.sort = sort;
    }
    public int getTid() {
        return tid;
    }
    public void setTid(int tid) {
        this.tid = tid;
    }

    /**
     * A null node throws E_JSON_NULL. Otherwise all six values are copied from keys of the same
     * names, and no field is checked for emptiness here.
     */
    public static MallSelLocation formatTOObject(JsonNode node)
            throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper
                    .localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper wrapper = new JsonWrapper(node);
        MallSelLocation entity = new MallSelLocation();

        entity.setUpdateTime(wrapper.getLong("updateTime"));
        entity.setMobileDetailURL(wrapper.getString("mobileDetailURL"));
        entity.setMobileURL(wrapper.getString("mobileURL"));
        entity.setProductName(wrapper.getString("productName"));
        // sort and tid are read as ints.
        entity.setSort(wrapper.getInt("sort"));
        entity.setTid(wrapper.getInt("tid"));

        return entity;
    }

    @Override
    public String toString() {
        return "MallSelLocation [updateTime=" + updateTime
                + ", mobileDetailURL=" + mobileDetailURL + ", mobileURL="
                + mobileURL + ", productName=" + productName + ", sort=" + sort
                + ", tid=" + tid + "]";
    }

}
