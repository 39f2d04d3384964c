/*
 * Represents one filter group of a search result: a type id plus a list of MallSearchFilterParam
 * entries. formatTOObject parses the group and hands each element of filterParameterList to
 * MallSearchFilterParam, which in turn parses its tags.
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

public class MallSearchFilter implements Serializable {

    private static final long serialVersionUID = 3955205303342220435L;

    /**
     * Filled from the JSON key SearchParameTypeID, which starts with a capital S unlike the field.
     */
    private String searchParameTypeID;

    private List<MallSearchFilterParam> filterParameterList;

    public String getSearchParameTypeID() {
        return searchParameTypeID;
    }

    public void setSearchParameTypeID(String searchParameTypeID) {
        this.searchParameTypeID = searchParameTypeID;
    }

    public List<MallSearchFilterParam> getFilterParameterList() {
        return filterParameterList;
    }

    public void setFilterParameterList(List<MallSearchFilterParam> filterParameterList) {
        this.filterParameterList = filterParameterList;
    }

    /**
     * A null node throws E_JSON_NULL. A failure in any nested parameter also throws, so a filter
     * is returned only when all its parameters parsed.
     */
    @SuppressWarnings("unused")
    public static MallSearchFilter formatTOObject(JsonNode node)
            throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper
                    .localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper wrapper = new JsonWrapper(node);
        MallSearchFilter entity = new MallSearchFilter();

        entity.setSearchParameTypeID(wrapper.getString("SearchParameTypeID"));
        JsonNode filterParam = wrapper.getRootNode().getPath("filterParameterList");

        // When the node exists, a list is created even for an empty array, so callers see an empty
        // list rather than null.
        if (filterParam != null) {
            Iterator<JsonNode> fit = filterParam.getElements();
            entity.filterParameterList = new ArrayList<MallSearchFilterParam>();
            // Unlike MallItemsResult, the iterator is used without a null check, so getElements
            // must return an iterator here.
            while (fit.hasNext()) {
                JsonNode pnode = fit.next();
                entity.filterParameterList.add(MallSearchFilterParam
                        .formatTOObject(pnode));
            }
        }

        return entity;
    }

    @Override
    public String toString() {
        return "MallSearchFilter [SearchParameTypeID=" + searchParameTypeID
                + ", filterParameterList=" + filterParameterList + "]";
    }

}
