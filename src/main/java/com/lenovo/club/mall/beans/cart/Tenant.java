/*
 * Holds a single timeFormat string, read from a JSON node by formatTOObject; the format is stored
 * as given and is neither applied nor checked here.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class Tenant implements Serializable {

    private static final long serialVersionUID = 1L;

    private String timeFormat;

    public String getTimeFormat() {
        return timeFormat;
    }

    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
    }

    public static Tenant formatTOObject(JsonNode node) throws MatrixException {
        // A null node raises a MatrixException with E_JSON_NULL instead of yielding a Tenant with
        // a null timeFormat.
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        Tenant bean = new Tenant();
        bean.setTimeFormat(jw.getString("timeFormat"));
        return bean;
    }

    @Override
    public String toString() {
        return "Tenant{"
                + "timeFormat=" + timeFormat
                + '}';
    }
}
