/*
 * Turns a service response string into a CouponStatusWrapper that holds the envelope fields and a
 * list of CouponStatus items. format checks the top-level status and hands the "res" object to
 * formatTOObject. That method reads resultCode, success, resultMsg and version, then builds one
 * CouponStatus for each element of the "t" node, keeping their order. A missing or non-zero status
 * becomes a MatrixException built from the whole response, and a null string returns null rather
 * than throwing.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class CouponStatusWrapper {
    /**
     * Stays null when the response has no "t" node, while an empty "t" array gives an empty list,
     * so callers must handle both cases.
     */
    private List<CouponStatus> list;
    private boolean success;
    private String resultCode;
    private int version;
    private String resultMsg;

    public List<CouponStatus> getList() {
        return list;
    }

    public void setList(List<CouponStatus> list) {
        this.list = list;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    /**
     * Entry point for raw response text. The default of -1 makes a missing "status" key count as a
     * failure, so only an explicit 0 reaches parsing: {"status":2,...} throws, while
     * {"status":0,"res":{...}} is parsed.
     */
    public static CouponStatusWrapper format(String json) throws MatrixException {
        if(json != null) {
            JsonWrapper wrapper = new JsonWrapper(json);
            int status = wrapper.getInt("status", -1);
            if (status == 0) {
                // The "res" object is wrapped again and its root node passed on, and
                // formatTOObject throws E_JSON_NULL if that node is null.
                JsonWrapper subWrapper = new JsonWrapper(wrapper.getJsonNode("res"));
                return formatTOObject(subWrapper.getRootNode());
            } else {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            }
        }
        return null;
    }

    private static CouponStatusWrapper formatTOObject(JsonNode node) throws MatrixException {
        if(node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        JsonWrapper wrapper = new JsonWrapper(node);
        CouponStatusWrapper ret = new CouponStatusWrapper();

        ret.setResultCode(wrapper.getString("resultCode"));
        ret.setSuccess(wrapper.getBoolean("success"));
        ret.setResultMsg(wrapper.getString("resultMsg"));
        ret.setVersion(wrapper.getInt("version"));

        JsonNode listNode = wrapper.getJsonNode("t");
        if (listNode != null) {
            // Elements are visited in array order. If any one fails to parse, its exception ends
            // the whole call and no partial list is returned.
            Iterator<JsonNode> iterator = listNode.getElements();
            List<CouponStatus> list = new ArrayList<CouponStatus>();
            while (iterator.hasNext()) {
                list.add(CouponStatus.formatTOObject(iterator.next()));
            }
            ret.setList(list);
        }

        return ret;
    }

    @Override
    public String toString() {
        return "CouponStatusWrapper{" +
                "list=" + list +
                ", success=" + success +
                ", resultCode='" + resultCode + '\'' +
                ", version=" + version +
                ", resultMsg='" + resultMsg + '\'' +
                '}';
    }
}
