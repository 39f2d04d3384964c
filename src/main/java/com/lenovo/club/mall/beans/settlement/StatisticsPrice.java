/*
 * Wraps a single amount string read from JSON by formatTOObject and printed by toString.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class StatisticsPrice implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Held as text; no arithmetic is done on it here.
     */
    private String showAmount;

    public String getShowAmount() {
        return showAmount;
    }

    public void setShowAmount(String showAmount) {
        this.showAmount = showAmount;
    }

    /**
     * A null node throws the MatrixException for ExcepFactor.E_JSON_NULL; otherwise only the
     * showAmount key is read, so other keys in the node are ignored.
     */
    public static StatisticsPrice formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        StatisticsPrice bean = new StatisticsPrice();
        bean.setShowAmount(jw.getString("showAmount"));
        return bean;
    }

    @Override
    public String toString() {
        // Example: showAmount 99.00 prints StatisticsPrice{showAmount=99.00}.
        return "StatisticsPrice{"
                + "showAmount=" + showAmount
                + '}';
    }
}
