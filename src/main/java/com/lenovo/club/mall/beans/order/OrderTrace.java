/*
 * Turns a delivery-tracking reply into a success flag and a DeliveryTrack. format checks the
 * status envelope, unwraps res, and passes the nested t node to DeliveryTrack.formatTOObject.
 */
package com.lenovo.club.mall.beans.order;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

public class OrderTrace {
    private boolean success;
    private DeliveryTrack deliveryTrack;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DeliveryTrack getDeliveryTrack() {
        return deliveryTrack;
    }

    public void setDeliveryTrack(DeliveryTrack deliveryTrack) {
        this.deliveryTrack = deliveryTrack;
    }

    /**
     * Returns null only when the string is null. The status check follows the same rule as
     * OrderOperateResult.format.
     */
    public static OrderTrace format(String jsonStr) throws  MatrixException{
        if(jsonStr != null){
            JsonWrapper json = new JsonWrapper(jsonStr);
            OrderTrace orderTrace = new OrderTrace();
            // A missing status defaults to -1 and so also throws, with the exception built from
            // the full reply text.
            if(json.getInt("status", -1) != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
            }
            json = new JsonWrapper(json.getJsonNode("res"));
            orderTrace.setSuccess(json.getBoolean("success"));
            // The tracking details sit one level deeper, under res.t, not directly under res.
            orderTrace.setDeliveryTrack(DeliveryTrack.formatTOObject(json.getJsonNode("t")));
            return orderTrace;
        }
        return null;
    }

    @Override
    public String toString() {
        return "OrderTrace{" +
                "success=" + success +
                ", deliveryTrack=" + deliveryTrack +
                '}';
    }
}
