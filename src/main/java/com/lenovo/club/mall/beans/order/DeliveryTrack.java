/*
 * Holds one delivery-tracking record and builds it from a parsed JSON object node. formatTOObject
 * reads the scalar fields straight from the node. It turns the logistics0 and packageLogisticses
 * arrays into lists by handing each element, in order, to Track.formatTOObject and
 * DeliveryPackage.formatTOObject. The getters and setters only store and return values; no field
 * is checked or derived.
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

public class DeliveryTrack implements Serializable {
    private int logtype;
    /**
     * After formatTOObject this is never null: an absent logistics0 key leaves it as an empty
     * list.
     */
    private List<Track> logistics0;
    private String logisticsDesc;
    /**
     * Like logistics0, this is never null after formatTOObject; a missing key gives an empty list.
     */
    private List<DeliveryPackage> packageLogisticses;
    private String logisticsNo;
    private String logisticsName;
    private String imageUrl;
    private String logisticsStatusName;
    private String expectDate;

    public int getLogtype() {
        return logtype;
    }

    public void setLogtype(int logtype) {
        this.logtype = logtype;
    }

    public List<Track> getLogistics0() {
        return logistics0;
    }

    public void setLogistics0(List<Track> logistics0) {
        this.logistics0 = logistics0;
    }

    public String getLogisticsDesc() {
        return logisticsDesc;
    }

    public void setLogisticsDesc(String logisticsDesc) {
        this.logisticsDesc = logisticsDesc;
    }

    public List<DeliveryPackage> getPackageLogisticses() {
        return packageLogisticses;
    }

    public void setPackageLogisticses(List<DeliveryPackage> packageLogisticses) {
        this.packageLogisticses = packageLogisticses;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLogisticsStatusName() {
        return logisticsStatusName;
    }

    public void setLogisticsStatusName(String logisticsStatusName) {
        this.logisticsStatusName = logisticsStatusName;
    }

    public String getExpectDate() {
        return expectDate;
    }

    public void setExpectDate(String expectDate) {
        this.expectDate = expectDate;
    }


    /**
     * Builds a new DeliveryTrack from one JSON object node. A null node throws the E_JSON_NULL
     * MatrixException instead of returning null, so callers that may lack the node must check
     * first.
     */
    public static DeliveryTrack formatTOObject(JsonNode rootNode) throws MatrixException {
        if (rootNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(rootNode);
        DeliveryTrack deliveryTrack = new DeliveryTrack();
        deliveryTrack.setLogtype(jw.getInt("logtype"));
        deliveryTrack.setLogisticsDesc(jw.getString("logisticsDesc"));
        deliveryTrack.setExpectDate(jw.getString("expectDate"));
        // A missing logistics0 node skips the loop, but the empty list is still stored, so
        // getLogistics0 returns an empty list rather than null. Elements are added in the array's
        // own order, and an exception from any element aborts the whole parse.
        JsonNode jsonNode2 = jw.getJsonNode("logistics0");
        List<Track> list2 = new ArrayList<Track>();
        if (jsonNode2 != null) {
            Iterator<JsonNode> it2 = jsonNode2.getElements();
            while (it2.hasNext()) {
                list2.add(Track.formatTOObject(it2.next()));
            }
        }
        deliveryTrack.setLogistics0(list2);
        // Follows the same pattern as logistics0. For example, two package elements give a
        // two-item list in the same order, and an absent key gives an empty list.
        JsonNode jsonNode3 = jw.getJsonNode("packageLogisticses");
        List<DeliveryPackage> list3 = new ArrayList<DeliveryPackage>();
        if (jsonNode3 != null) {
            Iterator<JsonNode> it3 = jsonNode3.getElements();
            while (it3.hasNext()) {
                list3.add(DeliveryPackage.formatTOObject(it3.next()));
            }
        }
        deliveryTrack.setPackageLogisticses(list3);
        deliveryTrack.setLogisticsNo(jw.getString("logisticsNo"));
        deliveryTrack.setLogisticsName(jw.getString("logisticsName"));
        deliveryTrack.setImageUrl(jw.getString("imageUrl"));
        deliveryTrack.setLogisticsStatusName(jw.getString("logisticsStatusName"));
        return deliveryTrack;
    }

    @Override
    public String toString() {
        // Prints the nested lists through their own toString, so the output grows with the number
        // of tracks and packages.
        return "DeliveryTrack{" +
                "logtype=" + logtype +
                ", logistics0=" + logistics0 +
                ", logisticsDesc='" + logisticsDesc + '\'' +
                ", packageLogisticses=" + packageLogisticses +
                ", logisticsNo='" + logisticsNo + '\'' +
                ", logisticsName='" + logisticsName + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", logisticsStatusName='" + logisticsStatusName + '\'' +
                ", expectDate='" + expectDate + '\'' +
                '}';
    }
}
