/*
 * Wraps a single integer, useDiscountWay, read from a JSON node by formatTOObject. That method
 * throws E_JSON_NULL for a null node and otherwise returns a new instance.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class PreSaleVo {
    private int useDiscountWay;

    public int getUseDiscountWay() {
        return useDiscountWay;
    }

    public void setUseDiscountWay(int useDiscountWay) {
        this.useDiscountWay = useDiscountWay;
    }

    /**
     * The value is copied as read, with no range enforced here.
     */
    public static PreSaleVo formatTOObject(JsonNode jsonNode) throws MatrixException {
        if (null == jsonNode) throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        final JsonWrapper jsonWrapper = new JsonWrapper(jsonNode);
        PreSaleVo presell = new PreSaleVo();
        presell.setUseDiscountWay(jsonWrapper.getInt("useDiscountWay"));
        return presell;
    }
}
