/*
 * Wraps a single integer, "matchType", read from a JSON object. formatTOObject throws E_JSON_NULL
 * for a null node and otherwise copies that one value.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class ExtMap {

    private int matchType;

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public static ExtMap formatTOObject(JsonNode node) throws MatrixException {
        if(node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        JsonWrapper wrapper = new JsonWrapper(node);
        ExtMap map = new ExtMap();
        // Read with getInt and no default, so the value an absent key gives is decided by
        // JsonWrapper.
        map.setMatchType(wrapper.getInt("matchType"));
        return map;

    }

    @Override
    public String toString() {
        return "ExtMap [matchType=" + matchType + "]";
    }

}
