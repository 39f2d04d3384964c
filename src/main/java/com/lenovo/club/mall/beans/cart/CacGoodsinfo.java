/*
 * Holds the create and update times of a goods record as raw strings. They are parsed from a JSON
 * node by formatTOObject, and the record can be copied through clone.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class CacGoodsinfo implements Serializable, Cloneable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after recompiling, as long as
     * the fields stay compatible.
     */
    private static final long serialVersionUID = -9009731952153661227L;

    private String createTime;
    private String updateTime;

    @Override
    public CacGoodsinfo clone() throws CloneNotSupportedException{
        return (CacGoodsinfo)super.clone();
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public static CacGoodsinfo formatTOObject(JsonNode jn) throws MatrixException {
        if (jn == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        final JsonWrapper jsonWrapper = new JsonWrapper(jn);

        CacGoodsinfo cacGoodsinfo = new CacGoodsinfo();
        cacGoodsinfo.setCreateTime(jsonWrapper.getString("createTime"));
        cacGoodsinfo.setUpdateTime(jsonWrapper.getString("updateTime"));

        return cacGoodsinfo;
    }

    @Override
    public String toString() {
        return "CacGoodsinfo [createTime=" + createTime + ", updateTime=" + updateTime + "]";
    }

}
