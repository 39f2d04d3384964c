/*
 * Parses a membership-device service response into one paged result object, and the static format
 * method is the only code that fills it from JSON. format checks the top-level status and reads
 * code and msg from the "res" object. When "res" has a "data" object, format also reads the paging
 * fields and turns each element of "list" into a MemberShipDevice through that class's
 * formatTOObject.
 */
package com.lenovo.club.general;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class MemberShipDeviceResult {
    private boolean result;
    private String message;
    /**
     * total, pageNum and offset come from the nested "data" object and stay 0 when that object is
     * absent.
     */
    private int total;
    private int pageNum;
    private String code;
    private String msg;
    /**
     * Stays null unless "data" exists; when built, it holds one MemberShipDevice per "list"
     * element, in response order.
     */
    private List<MemberShipDevice> data;
    private int offset;


    public boolean isResult() {
        return result;
    }
    public void setResult(boolean result) {
        this.result = result;
    }
    public String getMessage() {
        return message;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public int getTotal() {
        return total;
    }
    public void setTotal(int total) {
        this.total = total;
    }
    public int getPageNum() {
        return pageNum;
    }
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
    public String getCode() {
        return code;
    }
    public void setCode(String code) {
        this.code = code;
    }
    public String getMsg() {
        return msg;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }
    public List<MemberShipDevice> getData() {
        return data;
    }
    public void setData(List<MemberShipDevice> data) {
        this.data = data;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public static MemberShipDeviceResult format(String innerData) throws MatrixException {
        // A null body returns null rather than throwing, so callers must check the result.
        if (innerData != null) {
            JsonWrapper jw = new JsonWrapper(innerData);
            // A missing status defaults to -1, so a body without a status fails like any non-zero
            // value, and the whole body goes to ExcepFactor to build the service exception.
            int status = jw.getInt("status", -1);
            if(status != 0){
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(innerData));
            }
            // From here jw points at the "res" object, so every later key is looked up inside it,
            // not at the top level.
            jw = new JsonWrapper(jw.getJsonNode("res"));
            MemberShipDeviceResult result = new MemberShipDeviceResult();
            result.setCode(jw.getString("code"));
            result.setMsg(jw.getString("msg"));
            // Without a "data" object the result carries only code and msg; result stays false and
            // message stays null.
            if(jw.getJsonNode("data") != null){
                jw = new JsonWrapper(jw.getJsonNode("data"));
                result.setPageNum(jw.getInt("pageNum"));
                result.setTotal(jw.getInt("total"));
                result.setOffset(jw.getInt("offset"));
                result.setResult(jw.getBoolean("result"));
                result.setMessage(jw.getString("message"));
                JsonNode jsonNode = jw.getRootNode().getPath("list");
                if(jsonNode != null){
                    // Items are converted in order, and a failing conversion throws out of format,
                    // so no partial result is returned.
                    Iterator<JsonNode> it = jsonNode.getElements();
                    result.data = new ArrayList<MemberShipDevice>();
                    while (it.hasNext()){
                        MemberShipDevice item = MemberShipDevice.formatTOObject(it.next());
                        result.data.add(item);
                    }
                }

            }
            return result;
        }
        return null;
    }

    @Override
    public String toString() {
        return "MemberShipDeviceResult{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", pageNum=" + pageNum +
                ", total=" + total +
                ", offset=" + offset +
                ", result=" + result +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
