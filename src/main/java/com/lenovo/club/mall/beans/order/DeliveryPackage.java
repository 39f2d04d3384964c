/*
 * Describes one shipped package of an order: its number, description, carrier name, tracking
 * number, status text and list of tracking entries. formatTOObject reads a JSON object node and
 * copies the scalar fields key for key. It then turns each element of the logistics node into a
 * Track through Track.formatTOObject.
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

public class DeliveryPackage implements Serializable {

    private int packageNo;

    public int getPackageNo() {
        return packageNo;
    }

    public void setPackageNo(int packageNo) {
        this.packageNo = packageNo;
    }

    /** 配送包裹描述 */
    private String packageDesc;

    public String getPackageDesc() {
        return packageDesc;
    }

    public void setPackageDesc(String packageDesc) {
        this.packageDesc = packageDesc;
    }

    /** 物流信息 */
    private List<Track> logistics;

    public List<Track> getLogistics() {
        return logistics;
    }

    public void setLogistics(List<Track> logistics) {
        this.logistics = logistics;
    }

    /** 配送方式 */
    private String logisticsName;

    public String getLogisticsName() {
        return logisticsName;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }

    /** 配送单号 */
    private String logisticsNo;

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    /** 配送状态  */
    private String logisticsStatusName;

    public String getLogisticsStatusName() {
        return logisticsStatusName;
    }

    public void setLogisticsStatusName(String logisticsStatusName) {
        this.logisticsStatusName = logisticsStatusName;
    }

    /**
     * Rejects a null node with E_JSON_NULL before building anything.
     */
    public static DeliveryPackage formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            // 如果JsonNode 为空
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        
        JsonWrapper jw = new JsonWrapper(node);

        DeliveryPackage dp = new DeliveryPackage();
        dp.setPackageDesc(jw.getString("packageDesc"));
        // packageNo is the only int field; it is read with getInt, so its value for an absent key
        // is whatever the wrapper gives.
        dp.setPackageNo(jw.getInt("packageNo"));
        dp.setLogisticsName(jw.getString("logisticsName"));
        dp.setLogisticsNo(jw.getString("logisticsNo"));
        dp.setLogisticsStatusName(jw.getString("logisticsStatusName"));

        JsonNode logNode = jw.getJsonNode("logistics");
        // The list is created even when logistics is absent, so after parsing getLogistics returns
        // an empty list rather than null.
        List<Track> tracks = new ArrayList<Track>();
        if(logNode != null){
             // getElements walks the node's child values in order, so the tracks keep the order
             // they had in the JSON.
             Iterator<JsonNode> iterator = logNode.getElements();
             while (iterator.hasNext()){
                 JsonNode jsonNode = iterator.next();
                 // A MatrixException from any one element aborts the whole package, and no partial
                 // list is returned.
                 tracks.add(Track.formatTOObject(jsonNode));
             }
        }
        dp.setLogistics(tracks);
        return dp;
    }


    @Override
    public String toString() {
        // The track list is printed through the List's toString, which calls Track.toString for
        // each entry.
        return "DeliveryPackage{" +
                "packageNo=" + packageNo +
                ", packageDesc='" + packageDesc + '\'' +
                ", logistics=" + logistics +
                ", logisticsName='" + logisticsName + '\'' +
                ", logisticsNo='" + logisticsNo + '\'' +
                ", logisticsStatusName='" + logisticsStatusName + '\'' +
                '}';
    }
}
