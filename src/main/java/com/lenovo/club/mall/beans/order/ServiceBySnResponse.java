/*
 * Parses a reply holding rc, errorMsg, machineNo and a list of ServiceGoodsWrap entries. format
 * checks the outer status and passes res to formatTOObject. formatTOObject copies the scalar
 * fields and builds each list entry with ServiceGoodsWrap.formatTOObject. The inner rc and
 * errorMsg are only copied, never checked, so only the outer status can make parsing fail.
 */
package com.lenovo.club.mall.beans.order;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class ServiceBySnResponse {


    private int rc;
    private String errorMsg;
    private String machineNo;

    private List<ServiceGoodsWrap> data;

    public int getRc() {
        return rc;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getMachineNo() {
        return machineNo;
    }

    public void setMachineNo(String machineNo) {
        this.machineNo = machineNo;
    }

    public List<ServiceGoodsWrap> getData() {
        return data;
    }

    public void setData(List<ServiceGoodsWrap> data) {
        this.data = data;
    }

    /**
     * Null text returns null. A status other than 0, including the -1 default, throws a
     * MatrixException built from the whole reply, so rc is only read from replies whose outer
     * status is 0.
     */
    public static ServiceBySnResponse format(String content) throws MatrixException {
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

    public static ServiceBySnResponse formatTOObject(JsonNode jobj) throws MatrixException {
        if (jobj == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
       ServiceBySnResponse serviceBySnResponse = new ServiceBySnResponse();
        JsonWrapper jsonWrapper = new JsonWrapper(jobj);
        serviceBySnResponse.setRc(jsonWrapper.getInt("rc"));
        serviceBySnResponse.setErrorMsg( jsonWrapper.getString("errorMsg"));
        serviceBySnResponse.setMachineNo( jsonWrapper.getString("machineNo"));
        JsonNode jsonNode = jsonWrapper.getJsonNode("data");
        // Entries are collected in a local list that is set at the end, so data is never null
        // after parsing: an absent data node gives an empty list.
        List<ServiceGoodsWrap> tempData = new ArrayList<>();
        if (jsonNode != null) {
            Iterator<JsonNode> jsonNodeIterator = jsonNode.getElements();

            while (jsonNodeIterator.hasNext()) {
                tempData.add(ServiceGoodsWrap.formatTOObject(jsonNodeIterator.next()));
            }
        }
        serviceBySnResponse.setData(tempData);
        return  serviceBySnResponse;
    }

    @Override
    public String toString() {
        return "ServiceBySnResponse{" +
                "rc=" + rc +
                ", errorMsg='" + errorMsg + '\'' +
                ", machineNo='" + machineNo + '\'' +
                ", data=" + data +
                '}';
    }
}
