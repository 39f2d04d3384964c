/*
 * Parses a response envelope into a MallSelLocationResult holding the inner status string and a
 * filtered list of MallSelLocation entries. format checks the outer int status, reads the nested
 * res object and hands each element of its data array to MallSelLocation.formatTOObject. An entry
 * is kept only if its productName, mobileURL and mobileDetailURL are all non-empty.
 */
package com.lenovo.club.mall.beans.search;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.commons.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class MallSelLocationResult implements Serializable{

    private List<MallSelLocation> data;
    /**
     * Taken from the status key inside res as a string, separate from the outer int status that
     * format checks.
     */
    private String status;

    public List<MallSelLocation> getData() {
        return data;
    }
    public void setData(List<MallSelLocation> data) {
        this.data = data;
    }
    public String getStatus() {
        return status;
    }
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns null for null input, throws MatrixException built from the whole JSON when the outer
     * status is not 0, and otherwise returns a result that may have null data when res is absent.
     */
    @SuppressWarnings("unused")
    public static MallSelLocationResult format(String json)
            throws MatrixException {
        if (json != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(json);
            int status = jsonWrapper.getInt("status", -1);
            if (status == 0) {
                JsonNode rootNode = jsonWrapper.getJsonNode("res");

                MallSelLocationResult entity = new MallSelLocationResult();

                if (rootNode != null) {
                    JsonWrapper wrapper = new JsonWrapper(rootNode);
                    entity.setStatus(wrapper.getString("status"));
                    // data
                    JsonNode filterNode = wrapper.getRootNode().getPath("data");
                    // When data exists a list is created even if every element is filtered out, so
                    // the result holds an empty list rather than null.
                    if (filterNode != null) {
                        Iterator<JsonNode> fit = filterNode.getElements();
                        entity.data = new ArrayList<MallSelLocation>();
                        if (fit != null) {
                            while (fit.hasNext()) {
                                JsonNode fnode = fit.next();

                                MallSelLocation selLocation = MallSelLocation.formatTOObject(fnode);
                                // An entry is dropped if any of the three strings is reported
                                // empty by StringUtils.isEmpty; for example, three elements where
                                // one has an empty mobileURL give a list of two.
                                if(!(StringUtils.isEmpty(selLocation.getProductName()) ||
                                        StringUtils.isEmpty(selLocation.getMobileURL()) ||
                                        StringUtils.isEmpty(selLocation.getMobileDetailURL())
                                ))
                                entity.data.add(MallSelLocation
                                        .formatTOObject(fnode));
                            }
                        }
                    }

                }
                return entity;
            } else {
                MatrixException ex = MatrixExceptionHelper
                        .localMatrixException(ExcepFactor
                                .getServiceExcepByJson(json));
                throw ex;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        // The list prints through MallSelLocation.toString, so each kept entry appears with all
        // six fields.
        return "MallSelLocationResult [data=" + data + ", status=" + status
                + "]";
    }

}
