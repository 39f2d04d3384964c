/*
 * Turns a server reply into a GrantDTO. format checks the outer envelope, where an integer status
 * of 0 means success, then hands the res object to formatTOObject. formatTOObject fills msg and
 * url and builds each of the three nested objects with its own formatTOObject when its key is
 * present. The nested status object parsed there is separate from the envelope's integer status.
 */
package com.lenovo.club.mall.beans.order;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class GrantDTO implements Serializable {
    /**
     * Parsed from the nested status object inside res, not from the envelope's integer status; it
     * stays null when that key is absent.
     */
    private Status status;
    private String msg;
    private String url;
    private PopModel singleDevicePop;
    private OrderWarrantyResponse warrantyResponse;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public PopModel getSingleDevicePop() {
        return singleDevicePop;
    }

    public void setSingleDevicePop(PopModel singleDevicePop) {
        this.singleDevicePop = singleDevicePop;
    }

    public OrderWarrantyResponse getWarrantyResponse() {
        return warrantyResponse;
    }

    public void setWarrantyResponse(OrderWarrantyResponse warrantyResponse) {
        this.warrantyResponse = warrantyResponse;
    }


    /**
     * 根据服务端返回的数据进行格式化处理
     * @param json
     * @return GrantDTO
     * @throws com.lenovo.club.commons.MatrixException
     */
    public static GrantDTO format(String json) throws MatrixException {
        // A null string returns null, while formatTOObject throws on a null node, so callers of
        // format must handle both a null result and an exception.
        if (json == null) {
            return null;
        }
        JsonWrapper jw = new JsonWrapper(json);
        /** 获取返回的状态 **/
        int status = jw.getInt("status", -1);
        if(status != 0){    /** 服务端返回码非0表示有异常 **/
            // The exception is built from the complete reply text, and it is thrown before res is
            // read. For example, {"status":5,...} fails here, while {"status":0,"res":{...}} goes
            // on.
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
        }
        // Only reached for status 0. The res node is wrapped and taken back out through
        // getRootNode, so formatTOObject receives the node itself.
        JsonNode jsonNode = jw.getJsonNode("res");
        JsonWrapper jw1 = new JsonWrapper(jsonNode);
        return formatTOObject(jw1.getRootNode());
    }
    /**
     * 对调用该方法components的返回数据处理
     * @param rootNode JsonNode
     * @return GrantDTO
     * @throws MatrixException
     */
    public static GrantDTO formatTOObject(JsonNode rootNode) throws MatrixException {
        if (rootNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        GrantDTO grantDTO = new GrantDTO();
        JsonWrapper jw = new JsonWrapper(rootNode);
        // Each nested object is parsed only when its key is present. An absent key leaves that
        // field null rather than throwing, unlike a null root.
        JsonNode jsonNode = jw.getJsonNode("status");
        if (jsonNode != null) {
            grantDTO.setStatus(Status.formatTOObject(jsonNode));
        }
        grantDTO.setMsg(jw.getString("msg"));
        grantDTO.setUrl(jw.getString("url"));
        jsonNode = jw.getJsonNode("singleDevicePop");
        if (jsonNode != null) {
            grantDTO.setSingleDevicePop(PopModel.formatTOObject(jsonNode));
        }
        jsonNode = jw.getJsonNode("warrantyResponse");
        if (jsonNode != null) {
            grantDTO.setWarrantyResponse(OrderWarrantyResponse.formatTOObject(jsonNode));
        }
        return grantDTO;
    }

    @Override
    public String toString() {
        return "GrantDTO{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", url='" + url + '\'' +
                ", singleDevicePop=" + singleDevicePop +
                ", warrantyResponse=" + warrantyResponse +
                '}';
    }
}
