/*
 * Holds two lists of CouponInfo read from the availableList and unAvailableList arrays of one JSON
 * object. Each array element is turned into a CouponInfo through CouponInfo.formatTOObject, and
 * CouponListWrapper reaches this class through its t node.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class CouponLists implements Serializable {

    /**
     * Both lists start as empty ArrayLists, so a bean made with new returns non-null lists until a
     * setter passes null. format replaces them with lists it builds itself.
     */
    private List<CouponInfo> availableList = new ArrayList<CouponInfo>();

    private List<CouponInfo> unAvailableList = new ArrayList<CouponInfo>();

    public List<CouponInfo> getAvailableList() {
        return availableList;
    }

    public void setAvailableList(List<CouponInfo> availableList) {
        this.availableList = availableList;
    }

    public List<CouponInfo> getUnAvailableList() {
        return unAvailableList;
    }

    public void setUnAvailableList(List<CouponInfo> unAvailableList) {
        this.unAvailableList = unAvailableList;
    }

    //json转化对象
    public static CouponLists format(JsonNode jsonNode) throws MatrixException {
        if(jsonNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        JsonWrapper jsonWrapper = new JsonWrapper(jsonNode);
        CouponLists cl = new CouponLists();

        // Elements are parsed in array order, so list order matches the JSON. One failing element
        // makes format throw, and no CouponLists is returned.
        Iterator<JsonNode> itor = jsonWrapper.getRootNode().getPath("availableList").getElements();
        List<CouponInfo> l = new ArrayList<CouponInfo>();
        while(itor.hasNext()) {
            JsonNode node = itor.next();
            CouponInfo g = CouponInfo.formatTOObject(node);
            l.add(g);
        }

        itor = jsonWrapper.getRootNode().getPath("unAvailableList").getElements();
        List<CouponInfo> l1 = new ArrayList<CouponInfo>();
        while(itor.hasNext()) {
            JsonNode node = itor.next();
            CouponInfo g = CouponInfo.formatTOObject(node);
            l1.add(g);
        }

        // Both lists are assigned only after both arrays have parsed, so a failure in
        // unAvailableList never yields an object with only the first list filled.
        cl.setAvailableList(l);
        cl.setUnAvailableList(l1);

        return cl;
    }

    @Override
    public String toString() {
        return "CouponLists{" +
                "availableList=" + availableList +
                ", unAvailableList=" + unAvailableList +
                '}';
    }
}
