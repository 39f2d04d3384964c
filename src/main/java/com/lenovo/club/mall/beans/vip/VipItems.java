/*
 * Describes one cell of VIP content: a cell type, title, more value, sort order, optional
 * ConfigInfo and a list of VipItem products, plus the paging values total_num and next_max_id.
 * format checks the response envelope's status and passes its res node to formatTOObject. That
 * method reads the scalars, sends config to ConfigInfo.formatTOObject and sends each datalist
 * element to VipItem.formatTOObject.
 */
package com.lenovo.club.mall.beans.vip;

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
 * VIP商品对象
 */
public class VipItems implements Serializable {

    private static final long serialVersionUID = 2529909515294631469L;
    private String celltype;

    private ConfigInfo config;

    private String more;

    private int sort;

    private String title;

    /**
     * Filled from the datalist array in array order; see the reading in formatTOObject for when it
     * ends up empty.
     */
    private List<VipItem> datalist;

    /**
     * 下一页类别数目
     */
    private int totalNum;

    /**
     * 加载下一页码最大值
     */
    private long nextMaxId;


    public String getCelltype() {
        return celltype;
    }

    public void setCelltype(String celltype) {
        this.celltype = celltype;
    }

    public ConfigInfo getConfig() {
        return config;
    }

    public void setConfig(ConfigInfo config) {
        this.config = config;
    }

    public String getMore() {
        return more;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<VipItem> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<VipItem> datalist) {
        this.datalist = datalist;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public long getNextMaxId() {
        return nextMaxId;
    }

    public void setNextMaxId(long nextMaxId) {
        this.nextMaxId = nextMaxId;
    }

    public static VipItems format(String json)
            throws MatrixException {
        if (json != null) {
            JsonWrapper w = new JsonWrapper(json);
            // A missing status counts as -1, which fails the check and throws a service exception
            // built from the JSON.
            int status = w.getInt("status", -1);
            if (status != 0)
                throw MatrixExceptionHelper
                        .localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            w = new JsonWrapper(w.getJsonNode("res"));
            return formatTOObject(w.getRootNode());
        }
        return null;
    }

    public static VipItems formatTOObject(JsonNode rootNode)
            throws MatrixException {
        if (rootNode != null) {
            JsonWrapper w = new JsonWrapper(rootNode);
            VipItems vipItems = new VipItems();
            vipItems.setCelltype(w.getString("celltype"));
            vipItems.setMore(w.getString("more"));
            vipItems.setSort(w.getInt("sort"));
            vipItems.setTitle(w.getString("title"));
            JsonNode nodeConfig = w.getJsonNode("config");
            // The snake_case keys total_num and next_max_id map onto the camelCase fields;
            // next_max_id is read as a long.
            vipItems.setTotalNum(w.getInt("total_num"));
            vipItems.setNextMaxId(w.getLong("next_max_id"));
            // config is optional: when getJsonNode returns null it is skipped and config stays
            // null, which avoids the E_JSON_NULL that ConfigInfo.formatTOObject throws for a null
            // node.
            if (nodeConfig != null) {
                ConfigInfo config = ConfigInfo.formatTOObject(nodeConfig);
                vipItems.setConfig(config);
            }

            // Jackson's getPath returns a missing node rather than null for an absent key, so a
            // response without datalist still gets a non-null, empty list.
            JsonNode nodeList = w.getRootNode().getPath("datalist");
            if (nodeList != null) {
                Iterator<JsonNode> elements = nodeList.getElements();
                // The list is assigned before iterating, so an empty array also gives an empty,
                // non-null list.
                vipItems.datalist = new ArrayList<VipItem>();
                if (elements != null) {
                    while (elements.hasNext()) {
                        JsonNode next = elements.next();
                        VipItem item = VipItem.formatTOObject(next);
                        vipItems.datalist.add(item);
                    }
                }
            }
            return vipItems;
        } else {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
    }

    @Override
    public String toString() {
        // config and datalist print through their own toString methods, so nested items show in
        // full.
        final StringBuilder sb = new StringBuilder("VipItems [");
        sb.append("celltype=").append(celltype);
        sb.append(", config=").append(config);
        sb.append(", more=").append(more);
        sb.append(", sort=").append(sort);
        sb.append(", title=").append(title);
        sb.append(", datalist=").append(datalist);
        sb.append(", totalNum=").append(totalNum);
        sb.append(", nextMaxId=").append(nextMaxId);
        sb.append("]");
        return sb.toString();
    }
}
