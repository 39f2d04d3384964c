/*
 * Holds one category entry of a search result and builds it from a JSON node. Each field except
 * selected is read as a string from the key of the same name. selected is never set while parsing,
 * so it stays false until a caller sets it.
 */
package com.lenovo.club.mall.beans.search;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class MallSearchCat implements Serializable{
    private String id;

    private String value;

    /**
     * Kept as a string exactly as it appears in the JSON, not converted to a boolean.
     */
    private String isLeaf;

    private String name;

    private String url;

    private String categorImgAddress;

    /**
     * 当前分类结果集中被选如的分类
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(String isLeaf) {
        this.isLeaf = isLeaf;
    }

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

    public String getCategorImgAddress() {
        return categorImgAddress;
    }

    public void setCategorImgAddress(String categorImgAddress) {
        this.categorImgAddress = categorImgAddress;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * A null node throws a MatrixException with E_JSON_NULL. Otherwise a new entity is returned
     * with six string fields copied, and selected left false.
     */
    @SuppressWarnings("unused")
    public static MallSearchCat formatTOObject(JsonNode node)
            throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper wrapper = new JsonWrapper(node);
        MallSearchCat entity = new MallSearchCat();

        entity.setId(wrapper.getString("id"));
        entity.setValue(wrapper.getString("value"));
        entity.setIsLeaf(wrapper.getString("isLeaf"));
        entity.setName(wrapper.getString("name"));
        entity.setUrl(wrapper.getString("url"));
        // The JSON key spelling categorImgAddress must match the response exactly, since the
        // lookup is by literal name.
        entity.setCategorImgAddress(wrapper.getString("categorImgAddress"));

        return entity;
    }

    @Override
    public String toString() {
        // selected prints without quotes because it is a boolean; all other fields are quoted
        // strings.
        return "MallSearchCat{" +
                "id='" + id + '\'' +
                ", value='" + value + '\'' +
                ", isLeaf='" + isLeaf + '\'' +
                ", name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", categorImgAddress='" + categorImgAddress + '\'' +
                ", selected=" + selected +
                '}';
    }
}
