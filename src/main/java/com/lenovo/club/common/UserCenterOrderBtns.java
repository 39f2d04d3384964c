/*
 * Parses the personal-center transaction view. format takes the "res" object and splits it into
 * four sections: "buttons", "orders" and "tools" are objects of arrays, and "banners" is a plain
 * array. parseData turns each field of an object into one row of IdxBanner. parseArrData turns an
 * array into one flat list.
 */
package com.lenovo.club.common;

import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

/**
 * 个人中心  交易视图
 *
 */
public class UserCenterOrderBtns implements Serializable {

    private static final long serialVersionUID = -4923337649452246238L;

    /**
     * Rows from "res.buttons", one per field of that object.
     */
    private List<List<IdxBanner>> btnsList;
    /**
     * Rows from "res.orders", built the same way as btnsList.
     */
    private List<List<IdxBanner>> ordersList;
    /**
     * Flat list from the "res.banners" array.
     */
    private List<IdxBanner> bannersList;
    /**
     * Rows from "res.tools", built the same way as btnsList.
     */
    private List<List<IdxBanner>> toolsList;

    public List<List<IdxBanner>> getBtnsList() {
        return btnsList;
    }

    public void setBtnsList(List<List<IdxBanner>> btnsList) {
        this.btnsList = btnsList;
    }

    public List<List<IdxBanner>> getOrdersList() {
        return ordersList;
    }

    public void setOrdersList(List<List<IdxBanner>> ordersList) {
        this.ordersList = ordersList;
    }

    public List<IdxBanner> getBannersList() {
        return bannersList;
    }

    public void setBannersList(List<IdxBanner> bannersList) {
        this.bannersList = bannersList;
    }

    public List<List<IdxBanner>> getToolsList() {
        return toolsList;
    }

    public void setToolsList(List<List<IdxBanner>> toolsList) {
        this.toolsList = toolsList;
    }

    /**
     * Returns null for null input and throws a MatrixException for any outer status other than 0.
     * Otherwise, each of the four lists is set from a helper that always returns a new list, so
     * none of them is null.
     */
    public static UserCenterOrderBtns format(String jsonStr) throws MatrixException {
        if (jsonStr != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(jsonStr);

            int status = jsonWrapper.getInt("status", -1);
            if (status != 0) {
                throw MatrixExceptionHelper.localMatrixException(
                        ExcepFactor.getServiceExcepByJson(jsonStr));
            }
            // The four section lookups below are all made on this "res" wrapper, so their order
            // does not matter.
            jsonWrapper = jsonWrapper.getNode("res");
            UserCenterOrderBtns btns = new UserCenterOrderBtns();
            btns.setBtnsList(parseData(jsonWrapper.getNode("buttons")));
            btns.setOrdersList(parseData(jsonWrapper.getNode("orders")));
            btns.setBannersList(parseArrData(jsonWrapper.getNode("banners")));
            btns.setToolsList(parseData(jsonWrapper.getNode("tools")));
            return btns;
        }
        return null;
    }

    /**
     * Returns one list per field of the object, in field-name iteration order, for example
     * {"a":[x],"b":[y,z]} gives [[x],[y,z]]. If the root node is null, the result is an empty
     * list.
     */
    private static List<List<IdxBanner>> parseData(JsonWrapper jsonWrapper) throws MatrixException {
        List<List<IdxBanner>> btnsList = new ArrayList<>();
        JsonNode jsonNode = jsonWrapper.getRootNode();
        if(jsonNode != null) {
            Iterator<String> keys = jsonNode.getFieldNames();
            if(keys != null) {
                while(keys.hasNext()) {
                    String key = keys.next();
                    // The field's value is fetched again by key through the wrapper. A row is
                    // added even when the array is empty, but it is skipped when the iterator is
                    // null.
                    Iterator<JsonNode> data = jsonWrapper.getNode(key).getRootNode().getElements();
                    if(data != null) {
                        ArrayList<IdxBanner> cell = new ArrayList<IdxBanner>();
                        while (data.hasNext()) {
                            cell.add(IdxBanner.formatTOObject(data.next()));
                        }
                        btnsList.add(cell);
                    }
                }
            }
        }
        return btnsList;
    }
    /**
     * Converts every element of the node into an IdxBanner, in order. A null root node or null
     * iterator yields an empty list.
     */
    private static List<IdxBanner> parseArrData(JsonWrapper jsonWrapper) throws MatrixException {
        List<IdxBanner> btnsList = new ArrayList<>();
        JsonNode jsonNode = jsonWrapper.getRootNode();
        if(jsonNode != null) {
            Iterator<JsonNode> data = jsonNode.getElements();
            if (data != null) {
                while (data.hasNext()) {
                    btnsList.add(IdxBanner.formatTOObject(data.next()));
                }
            }
        }
        return btnsList;
    }
    @Override
    public String toString() {
        return "UserCenterOrderBtns [btnsList=" + btnsList + ", ordersList=" + ordersList + ", bannersList="
                + bannersList + ", toolsList=" + toolsList
                + "]";
    }
}
