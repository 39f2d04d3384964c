/*
 * Describes one filter parameter of a search filter group: its type, id, name and the list of
 * selectable tags. formatTOObject reads the three scalars from the node and hands each element of
 * searchTagInfos to MallSearchTag.formatTOObject. It sits between MallSearchFilter above and
 * MallSearchTag below in the parse chain.
 */
package com.lenovo.club.mall.beans.search;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class MallSearchFilterParam implements Serializable{

    private static final long serialVersionUID = -5640969726337124216L;

    /**
     * Read from the JSON key filetType with this exact spelling.
     */
    private int filetType; //过滤器类型
    private int goodsParameterId;//过滤器Id
    private String filterParameterName;//过滤器名称
    private List<MallSearchTag> searchTagInfos;// TAG集

    public int getFiletType() {
        return filetType;
    }

    public void setFiletType(int filetType) {
        this.filetType = filetType;
    }

    public String getFilterParameterName() {
        return filterParameterName;
    }

    public void setFilterParameterName(String filterParameterName) {
        this.filterParameterName = filterParameterName;
    }

    public int getGoodsParameterId() {
        return goodsParameterId;
    }

    public void setGoodsParameterId(int goodsParameterId) {
        this.goodsParameterId = goodsParameterId;
    }

    public List<MallSearchTag> getSearchTagInfos() {
        return searchTagInfos;
    }

    public void setSearchTagInfos(List<MallSearchTag> searchTagInfos) {
        this.searchTagInfos = searchTagInfos;
    }

    /**
     * A null node throws E_JSON_NULL. Otherwise the scalars are set first, then the tag list, and
     * any tag parse failure propagates to MallSearchFilter.
     */
    public static MallSearchFilterParam formatTOObject(JsonNode node)
            throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper
                    .localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper wrapper = new JsonWrapper(node);
        MallSearchFilterParam entity = new MallSearchFilterParam();
        // Both ints use getInt without a fallback argument; the JSON keys filetType and
        // goodsParameterId must match these spellings.
        entity.setFiletType(wrapper.getInt("filetType"));
        entity.setFilterParameterName(wrapper.getString("filterParameterName"));
        entity.setGoodsParameterId(wrapper.getInt("goodsParameterId"));

        JsonNode tagInfos = wrapper.getRootNode().getPath("searchTagInfos");
        // A present searchTagInfos node always yields a list in array order; for example, three
        // tag objects give a list of three MallSearchTag entries.
        if (tagInfos != null) {
            Iterator<JsonNode> tit = tagInfos.getElements();
            entity.searchTagInfos = new ArrayList<MallSearchTag>();
            while (tit.hasNext()) {
                JsonNode tnode = tit.next();
                entity.searchTagInfos.add(MallSearchTag.formatTOObject(tnode));
            }
        }
        return entity;
    }

    @Override
    public String toString() {
        return "MallSearchFilterParam [filetType=" + filetType
                + ", filterParameterName=" + filterParameterName
                + ", goodsParameterId=" + goodsParameterId
                + ", searchTagInfos=" + searchTagInfos + "]";
    }
}
