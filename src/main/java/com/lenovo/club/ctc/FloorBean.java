/*
 * Builds one home-page floor from two nodes: the title item supplies name and url, and the
 * separate step array supplies the goods, each element becoming a CellBean in array order.
 */
package com.lenovo.club.ctc;

import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

/**
 * 首页楼层的名称、链接、楼层每格的商品集合
 */
public class FloorBean {
    private String name;
    private String url;
    private List<CellBean> cellList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<CellBean> getCellList() {
        return cellList;
    }

    public void setCellList(List<CellBean> cellList) {
        this.cellList = cellList;
    }

    public static FloorBean format(JsonNode res, JsonNode step) throws MatrixException {
        // Both nodes are required, and if either is null no floor is built. C2CHomeBean only calls
        // this after seeing that the step node has at least one element, so the floors it builds
        // hold at least one cell.
        if (res == null || step == null) {
            return null;
        }
        JsonWrapper json = new JsonWrapper(res);
        FloorBean floor = new FloorBean();
        floor.setName(json.getString("name"));
        floor.setUrl(json.getString("url"));
        Iterator<JsonNode> items = step.getElements();
        floor.cellList = new ArrayList<CellBean>();
        while (items.hasNext()) {
            JsonNode node = items.next();
            floor.cellList.add(CellBean.format(node));
        }

        return floor;
    }

    @Override
    public String toString() {
        return "FloorBean [name=" + name + ", url=" + url + ", cellList=" + cellList + "]";
    }
}
