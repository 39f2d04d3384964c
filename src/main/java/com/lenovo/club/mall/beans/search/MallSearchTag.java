/*
 * Holds one selectable search tag, the innermost level of the filter parse chain, and builds it
 * from a JSON node. All three fields are copied as strings, with isLeaf kept as text rather than a
 * boolean.
 */
package com.lenovo.club.mall.beans.search;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class MallSearchTag implements Serializable{

    private static final long serialVersionUID = 575048917819342148L;

    private String isLeaf; //是否存在底层分类
    private String searchTagName; //Tag名称
    private String searchTagValue; // Tag值集

    public String getIsLeaf() {
        return isLeaf;
    }
    public void setIsLeaf(String isLeaf) {
        this.isLeaf = isLeaf;
    }
    public String getSearchTagName() {
        return searchTagName;
    }
    public void setSearchTagName(String searchTagName) {
        this.searchTagName = searchTagName;
    }
    public String getSearchTagValue() {
        return searchTagValue;
    }
    public void setSearchTagValue(String searchTagValue) {
        this.searchTagValue = searchTagValue;
    }

    /**
     * A null node throws E_JSON_NULL, which propagates through MallSearchFilterParam and
     * MallSearchFilter up to MallItemsResult.
     */
    public static MallSearchTag formatTOObject(JsonNode node)
            throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper
                    .localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper wrapper = new JsonWrapper(node);
        MallSearchTag entity = new MallSearchTag();
        // Each value is looked up by a literal key that must match the response.
        entity.setIsLeaf(wrapper.getString("isLeaf"));
        entity.setSearchTagName(wrapper.getString("searchTagName"));
        entity.setSearchTagValue(wrapper.getString("searchTagValue"));

        return entity;
    }

    @Override
    public String toString() {
        return "MallSearchTag [isLeaf=" + isLeaf + ", searchTagName="
                + searchTagName + ", searchTagValue=" + searchTagValue + "]";
    }

}
