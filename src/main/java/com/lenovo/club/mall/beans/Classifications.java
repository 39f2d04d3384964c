/*
 * Models a tree of catalogue categories, each with display attributes, a list of advertisements
 * and a list of child categories. format parses a full service reply: after the status check it
 * takes the nodes array under res and builds a synthetic root whose only filled field is children.
 * formatTOObject builds one category from a node and calls itself for every entry of that node's
 * children array, so the tree depth follows the JSON nesting. Advertisement entries are delegated
 * to Advertise.formatTOObject.
 */
package com.lenovo.club.mall.beans;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class Classifications implements Serializable{

    private static final long serialVersionUID = -2897667260619481035L;

    private String icons;
    private int isBlank;
    private int isDisplay;
    private int level;
    private int maxlevel;
    private String name;
    private int orders;
    private String url;
    private String remark;
    /**
     * Null until formatTOObject finds an advertise value; then a new list, possibly empty, holding
     * entries in JSON array order.
     */
    private List<Advertise> advertise;
    /**
     * Child categories in JSON order; on the root made by format this holds the top-level
     * categories read from nodes.
     */
    private List<Classifications> children;

    public String getIcons() {
        return icons;
    }

    public void setIcons(String icons) {
        this.icons = icons;
    }

    public int getIsBlank() {
        return isBlank;
    }

    public void setIsBlank(int isBlank) {
        this.isBlank = isBlank;
    }

    public int getIsDisplay() {
        return isDisplay;
    }

    public void setIsDisplay(int isDisplay) {
        this.isDisplay = isDisplay;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getMaxlevel() {
        return maxlevel;
    }

    public void setMaxlevel(int maxlevel) {
        this.maxlevel = maxlevel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrders() {
        return orders;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<Advertise> getAdvertise() {
        return advertise;
    }

    public void setAdvertise(List<Advertise> advertise) {
        this.advertise = advertise;
    }

    public List<Classifications> getChildren() {
        return children;
    }

    public void setChildren(List<Classifications> children) {
        this.children = children;
    }

    /**
     * Returns null for a null string, and also when status is 0 but the nodes lookup comes back
     * null; any other status throws the service exception derived from the JSON.
     */
    public static Classifications format(String json) throws MatrixException{
        Classifications classifications = null;
        if (json != null) {
            JsonWrapper wrapper = new JsonWrapper(json);
            int status = wrapper.getInt("status", -1);
            if(status == 0){
                JsonNode resultNode = wrapper.getJsonNode("res");
                JsonWrapper resultWrapper =  new JsonWrapper(resultNode);
                // The top-level list sits under res.nodes, not res.children, which is why the root
                // is assembled here instead of by calling formatTOObject on res.
                JsonNode hintNode = resultWrapper.getRootNode().getPath("nodes");
                if (hintNode != null) {
                    Iterator<JsonNode> iterator = hintNode.getElements();
                    classifications = new Classifications();
                    List<Classifications> warpperClassications = new ArrayList<Classifications>() ;
                    while (iterator.hasNext()) {
                        JsonNode node = iterator.next();
                        warpperClassications.add(formatTOObject(node));
                    }
                    // The root gets no name, level or other attributes, so every field but
                    // children keeps its default.
                    classifications.children = warpperClassications;
                }
            }else{
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            }
        }
        return classifications;
    }

    /**
     * Recursion has no depth limit: a reply nested n levels deep produces n nested calls, and each
     * child is a full Classifications built by this same method.
     */
    public static Classifications formatTOObject(JsonNode node) throws MatrixException{
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper wrapper = new JsonWrapper(node);
        Classifications classifications = new Classifications();
        classifications.setIcons(wrapper.getString("icons"));
        classifications.setIsBlank(wrapper.getInt("isBlank"));
        classifications.setIsDisplay(wrapper.getInt("isDisplay"));
        classifications.setLevel(wrapper.getInt("level"));
        classifications.setMaxlevel(wrapper.getInt("maxlevel"));
        classifications.setName(wrapper.getString("name"));
        classifications.setOrders(wrapper.getInt("orders"));
        classifications.setUrl(wrapper.getString("url"));

        classifications.setRemark(wrapper.getString("remark"));

        JsonNode advertiseNode = wrapper.getRootNode().getPath("advertise");
        if (advertiseNode != null) {
            Iterator<JsonNode> itor = advertiseNode.getElements();
            // The list is created before iterating, so an advertise value with no elements still
            // leaves an empty list rather than null.
            classifications.advertise = new ArrayList<Advertise>();
            if(itor != null ){
                while (itor.hasNext()) {
                    JsonNode itorNode = itor.next();
                    // Each element is parsed on its own; a MatrixException from any one propagates
                    // out and no partial category is returned.
                    classifications.advertise.add((Advertise.formatTOObject(itorNode)));
                }
            }
        }

        JsonNode nodeChild = wrapper.getRootNode().getPath("children");
        if (nodeChild != null) {
            Iterator<JsonNode> itorChildNode = nodeChild.getElements();
            classifications.children = new ArrayList<Classifications>();
            if(itorChildNode != null){
                while (itorChildNode.hasNext()) {
                    JsonNode itorNode = itorChildNode.next();
                    // Same recursion as the caller, so a child's own children are parsed before
                    // the next sibling is read, giving a depth-first build.
                    classifications.children.add(formatTOObject(itorNode));
                }
            }
        }
        return classifications;
    }
    @Override
    public String toString() {
        return "Classifications{" +
                "icons='" + icons + '\'' +
                ", isBlank=" + isBlank +
                ", isDisplay=" + isDisplay +
                ", level=" + level +
                ", maxlevel=" + maxlevel +
                ", name='" + name + '\'' +
                ", orders=" + orders +
                ", url='" + url + '\'' +
                ", remark='" + remark + '\'' +
                ", advertise=" + advertise +
                ", children=" + children +
                '}';
    }
}
