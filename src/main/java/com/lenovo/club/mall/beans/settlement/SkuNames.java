/*
 * Wraps one string value from a JSON node in a SkuNames object. formatTOObject throws the
 * JSON-null error on null input and otherwise stores whatever the wrapper returns for a single
 * fixed key as faData.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class SkuNames {
    private String faData;

    public String getFaData() {
        return faData;
    }

    public void setFaData(String faData) {
        this.faData = faData;
    }

    public static SkuNames formatTOObject(JsonNode json) throws MatrixException {
        if(json==null){
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        JsonWrapper jsonWrapper=new JsonWrapper(json);

        SkuNames skuNames =new SkuNames();
        // The lookup key must match the incoming JSON key exactly, character for character, or
        // faData gets no value from it.
        skuNames.setFaData(jsonWrapper.getString("com.lenovo.invoice.domain.param.FaData@6d6beee"));

        return skuNames;
    }

    @Override
    public String toString() {
        return "SkuNames [faData=" + faData + "]";
    }
}
