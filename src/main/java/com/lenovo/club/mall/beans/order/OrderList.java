/*
 * Parses a paged order-list reply. format checks the envelope status and reads the result fields
 * from res. It then reads totalPageNum and the datas array from the nested t object, turning each
 * array element into a MallOrder. The whole parse lives in format, with no node-level
 * formatTOObject.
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

public class OrderList implements Serializable {
    private String resultMsg;
    private boolean success;
    /**
     * 分页总数
     */
    private int totalPageNum;
    /**
     * 返回的时间戳
     */
    private long currentTime;
    /**
     * 订单列表数据
     */
    private List<MallOrder> datas;

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getTotalPageNum() {
        return totalPageNum;
    }

    public void setTotalPageNum(int totalPageNum) {
        this.totalPageNum = totalPageNum;
    }

    /**
     * Exposes the datas field under the name list; setList writes the same field.
     */
    public List<MallOrder> getList() {
        return datas;
    }

    public void setList(List<MallOrder> datas) {
        this.datas = datas;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * 对服务端返回的数据进行格式化
     * @param json
     * @return OrderList
     * @throws MatrixException
     */
    public static OrderList format(String json) throws MatrixException {
        if (json == null) {
            return null;
        }
        JsonWrapper jw = new JsonWrapper(json);
        /** 获取返回的状态**/
        int status = jw.getInt("status", -1);
        if(status != 0){    /** 服务端返回码非0表示有异常 **/
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
        }
        JsonNode jsonNode = jw.getJsonNode("res");
        JsonWrapper rssJW = new JsonWrapper(jsonNode);

        // The result flags come from res itself, while the page count and the orders come one
        // level deeper, from res.t.
        OrderList orderOperateResult = new OrderList();
        orderOperateResult.setSuccess(rssJW.getBoolean("success"));
        orderOperateResult.setResultMsg(rssJW.getString("resultMsg"));
        orderOperateResult.setCurrentTime(rssJW.getLong("currentTime"));
        jsonNode = rssJW.getJsonNode("t");

        JsonWrapper t = new JsonWrapper(jsonNode);
        orderOperateResult.setTotalPageNum(t.getInt("totalPageNum"));
        // In Jackson, getPath returns a missing node rather than null for an absent key, and such
        // a node yields no elements. So a reply without datas gets an empty list instead of null.
        JsonNode datas = t.getRootNode().getPath("datas");
        Iterator<JsonNode> it = null;
        if(datas != null){
            it = datas.getElements();
            orderOperateResult.datas = new ArrayList<MallOrder>();
            while (it != null && it.hasNext()) {
                JsonNode jsn = it.next();
                // Orders keep the array's order, and an exception from any element aborts the
                // whole list.
                orderOperateResult.datas.add(MallOrder.formatTOObject(jsn));
            }
        }

        return orderOperateResult;
    }

    @Override
    public String toString() {
        return "OrderList{" +
                "resultMsg='" + resultMsg + '\'' +
                ", success=" + success +
                ", totalPageNum=" + totalPageNum +
                ", currentTime=" + currentTime +
                ", datas=" + datas +
                '}';
    }
}
