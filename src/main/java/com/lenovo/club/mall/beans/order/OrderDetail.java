/*
 * Parses a single-order reply. format checks the envelope status, then hands the res node to the
 * private formatTOObject, which reads the result flags, time values and the order itself. Because
 * formatTOObject is private, format is the only way in from outside the class. The order under t
 * is built by MallOrder.formatTOObject only when that key is present.
 */
package com.lenovo.club.mall.beans.order;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class OrderDetail {
    /**
     * 单个订单对象
     */
    private MallOrder t;
    private boolean success;
    private String createTime;
    private String lastModifyTime;
    /**
     * Read from inside res, so it is separate from the envelope status that format checks.
     */
    private int resultCode;
    private int version;
    private String resultMsg;
    private long currentTime;

    public MallOrder getT() {
        return t;
    }

    public void setT(MallOrder t) {
        this.t = t;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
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

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * 对服务端返回的数据进行格式化，目前该对象没有list
     * @param json
     * @return OrderDetail
     * @throws MatrixException
     */
    public static OrderDetail format(String json) throws MatrixException {
        // Null input returns null. A non-zero envelope status throws before res is touched: for
        // example, {"status":1} fails, while {"status":0,"res":{...}} goes on to formatTOObject.
        if (json == null) {
            return null;
        }
        JsonWrapper jw = new JsonWrapper(json);
        /** 获取返回的状态 **/
        int status = jw.getInt("status", -1);
        if(status != 0){    /** 服务端返回码非0表示有异常 **/
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
        }
        JsonNode jsonNode = jw.getJsonNode("res");
        JsonWrapper rssJW = new JsonWrapper(jsonNode);
        return formatTOObject(rssJW.getRootNode());
    }

    /**
     * 对调用该方法components的返回数据处理
     * @param rootNode JsonNode
     * @return OrderDetail
     * @throws MatrixException
     */
    private static OrderDetail formatTOObject(JsonNode rootNode) throws MatrixException {
        // Only format calls this method, since it is private; a null node still throws
        // E_JSON_NULL.
        if (rootNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        OrderDetail orderDetail = new OrderDetail();
        JsonWrapper jw = new JsonWrapper(rootNode);
        orderDetail.setCreateTime(jw.getString("createTime"));
        orderDetail.setResultCode(jw.getInt("resultCode"));
        orderDetail.setSuccess(jw.getBoolean("success"));
        orderDetail.setResultMsg(jw.getString("resultMsg"));
        // Read as a long, unlike the int resultCode, so values beyond the int range are kept.
        orderDetail.setCurrentTime(jw.getLong("currentTime"));

        // t is optional. Without it the order stays null while the result fields are still filled,
        // so callers must check getT for null.
        JsonNode jsonNode = jw.getJsonNode("t");
        if (jsonNode != null) {
            orderDetail.setT(MallOrder.formatTOObject(jsonNode));
        }
        return orderDetail;
    }


    @Override
    public String toString() {
        return "OrderDetail{" +
                "t=" + t +
                ", success=" + success +
                ", createTime='" + createTime + '\'' +
                ", lastModifyTime='" + lastModifyTime + '\'' +
                ", resultCode=" + resultCode +
                ", version=" + version +
                ", resultMsg='" + resultMsg + '\'' +
                '}';
    }
}
