/*
 * Parses a warranty query reply into a bean with a type code, a message, a list of WarrantyBody
 * entries, an activity description and an optional PopModel. format takes the raw reply text and
 * checks its status. It then hands the res node to formatTOObject, which fills the bean field by
 * field. formatTOObject passes each list element to WarrantyBody.formatTOObject and the popConfirm
 * node to PopModel.formatTOObject. Callers that already hold the res node can call formatTOObject
 * directly.
 */
package com.lenovo.club.mall.beans.order;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class OrderWarrantyResponse implements Serializable {

    public int warrantyType;
    public String msg;
    /**
     * Starts as an empty list, so a bean built with the default constructor does not return null
     * here. formatTOObject replaces it with a fresh list anyway.
     */
    public List<WarrantyBody> warrantyList = new ArrayList<WarrantyBody>();
    public String warrantyActivityDesc;
    public PopModel popConfirm;


    public int getWarrantyType() {
        return warrantyType;
    }

    public void setWarrantyType(int warrantyType) {
        this.warrantyType = warrantyType;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<WarrantyBody> getWarrantyList() {
        return warrantyList;
    }

    public void setWarrantyList(List<WarrantyBody> warrantyList) {
        this.warrantyList = warrantyList;
    }

    public String getWarrantyActivityDesc() {
        return warrantyActivityDesc;
    }

    public void setWarrantyActivityDesc(String warrantyActivityDesc) {
        this.warrantyActivityDesc = warrantyActivityDesc;
    }

    public PopModel getPopConfirm() {
        return popConfirm;
    }

    public void setPopConfirm(PopModel popConfirm) {
        this.popConfirm = popConfirm;
    }

    /**
     * Returns null for null text instead of throwing. Any status other than 0, including the -1
     * default passed to getInt, becomes a MatrixException built from the whole reply text, so
     * formatTOObject only runs on replies whose status is 0.
     */
    public static OrderWarrantyResponse format(String content) throws MatrixException {
        if (content != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(content);
            int status = jsonWrapper.getInt("status", -1);
            if (0 != status) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(content));
            }
            return formatTOObject(new JsonWrapper(jsonWrapper.getJsonNode("res")).getRootNode());
        }
        return null;
    }

    public static OrderWarrantyResponse formatTOObject(JsonNode jobj) throws MatrixException {
        if (jobj == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        OrderWarrantyResponse orderWarrantyResponse = new OrderWarrantyResponse();
        JsonWrapper jsonWrapper = new JsonWrapper(jobj);
        orderWarrantyResponse.setWarrantyType(jsonWrapper.getInt("warrantyType"));
        orderWarrantyResponse.setMsg(jsonWrapper.getString("msg"));
        JsonNode jsonNode = jsonWrapper.getJsonNode("warrantyList");
        // A missing warrantyList gives an empty list, so callers can iterate without a null check.
        // Each element becomes one WarrantyBody, in the same order as in the reply.
        orderWarrantyResponse.warrantyList = new ArrayList<WarrantyBody>();
        if (jsonNode != null) {
            Iterator<JsonNode> jsonNodeIterator = jsonNode.getElements();

            while (jsonNodeIterator.hasNext()) {
                orderWarrantyResponse.warrantyList.add(WarrantyBody.formatTOObject(jsonNodeIterator.next()));
            }
        }
        orderWarrantyResponse.setWarrantyActivityDesc(jsonWrapper.getString("warrantyActivityDesc"));
        JsonNode popConfirmNode = jsonWrapper.getJsonNode("popConfirm");
        // popConfirm stays null when the reply has no such node, so callers must check it before
        // use.
        if(null != popConfirmNode){
            orderWarrantyResponse.setPopConfirm(PopModel.formatTOObject(popConfirmNode));
        }
        return orderWarrantyResponse;
    }

    @Override
    public String toString() {
        return "OrderWarrantyResponse{" +
                "warrantyType=" + warrantyType +
                ", msg='" + msg + '\'' +
                ", warrantyList=" + warrantyList +
                ", warrantyActivityDesc='" + warrantyActivityDesc + '\'' +
                ", popConfirm=" + popConfirm +
                '}';
    }
}
