/*
 * Builds a SkuNoticeName from a JSON node by copying the string entry "faType_ZY_THINK_ZY" into
 * faTypeZyThinkZy. A null node throws the JSON-null error instead of yielding an empty object.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class SkuNoticeName {
    private String faTypeZyThinkZy;

    public String getFaTypeZyThinkZy() {
        return faTypeZyThinkZy;
    }

    public void setFaTypeZyThinkZy(String faTypeZyThinkZy) {
        this.faTypeZyThinkZy = faTypeZyThinkZy;
    }

    public static SkuNoticeName formatTOObject(JsonNode json) throws MatrixException {
        if(json==null){
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        JsonWrapper jsonWrapper=new JsonWrapper(json);

        SkuNoticeName skuNoticeName =new SkuNoticeName();
        // The JSON key keeps its underscores and upper case while the Java field is camel case, so
        // renaming the field does not change the key that is read.
        skuNoticeName.setFaTypeZyThinkZy(jsonWrapper.getString("faType_ZY_THINK_ZY"));

        return skuNoticeName;
    }

    @Override
    public String toString() {
        return "SkuNoticeName [faTypeZyThinkZy=" + faTypeZyThinkZy + "]";
    }
}
