/*
 * Parses the native order-list switch from a server JSON reply: format checks the status and
 * passes its res node to formatTOObject, which reads an on/off flag and the order list URL.
 */
package com.lenovo.club.allswitch;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class OrderNativeSwitch implements Serializable {


    /**
     * 订单列表开关
     */
    public boolean orderNativeStatus;
    /**
     * 订单列表Url
     */
    private String orderListUrl;

    public boolean isOrderNativeStatus() {
        return orderNativeStatus;
    }

    public void setOrderNativeStatus(boolean orderNativeStatus) {
        this.orderNativeStatus = orderNativeStatus;
    }

    public String getOrderListUrl() {
        return orderListUrl;
    }

    public void setOrderListUrl(String orderListUrl) {
        this.orderListUrl = orderListUrl;
    }

    /**
     * Null input yields null rather than an exception; a status other than 0, or none at all,
     * raises a service exception built from the full reply.
     */
    public static OrderNativeSwitch format(String value) throws MatrixException {
        OrderNativeSwitch nativeSwitch = null;
        if (value != null) {
            JsonWrapper jw = new JsonWrapper(value);
            if (jw.getInt("status", -1) == 0) {
                jw = new JsonWrapper(jw.getJsonNode("res"));
                nativeSwitch = formatTOObject(jw.getRootNode());
            } else {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(value));
            }
        }
        return nativeSwitch;
    }

    public static OrderNativeSwitch formatTOObject(JsonNode jsonNode) throws MatrixException {
        if (jsonNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(jsonNode);
        OrderNativeSwitch nativeSwitch = new OrderNativeSwitch();
        // The flag is on only when order_native_status equals 1; the URL is stored whatever the
        // flag's value.
        nativeSwitch.setOrderNativeStatus(jw.getInt("order_native_status") == 1);
        nativeSwitch.setOrderListUrl(jw.getString("order_list_url"));
        return nativeSwitch;
    }

    /**
     * Prints both fields with the URL in single quotes, so a null URL shows as 'null'.
     */
    @Override
    public String toString() {
        return "OrderNativeSwitch{" +
                "orderNativeStatus=" + orderNativeStatus +
                ", orderListUrl='" + orderListUrl + '\'' +
                '}';
    }
}
