/*
 * Parses a risk-content service response into a map from each field name of "res" to a
 * RiskContentInfo. format checks "status" the same way the other response parsers do. It then
 * walks the field names of the "res" node and formats each value.
 */
package com.lenovo.club.mall.beans.cashier;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.HashMap;
import java.util.Iterator;

import org.codehaus.jackson.map.JsonNode;

public class RiskContent {

    private HashMap<String,RiskContentInfo> riskContent;

    public HashMap<String, RiskContentInfo> getRiskContent() {
        return riskContent;
    }

    public void setRiskContent(HashMap<String, RiskContentInfo> riskContent) {
        this.riskContent = riskContent;
    }

    /**
     * Returns null for null input, and also when "res" is absent. When "res" is present it returns
     * an instance whose map may be empty.
     */
    public static RiskContent format(String result) throws MatrixException {

        RiskContent riskContent = null;
        if(result != null){
            JsonWrapper jsonWrapper = new JsonWrapper(result);
            int status = jsonWrapper.getInt("status",-1);
            if(status != 0){
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(result));
            }
            JsonNode resJson = jsonWrapper.getJsonNode("res");
            if(resJson != null){
                riskContent = new RiskContent();
                Iterator<String> fileName = resJson.getFieldNames();
                riskContent.riskContent = new HashMap<String, RiskContentInfo>();
                    while(fileName.hasNext()){
                        String key = fileName.next();
                        // RiskContentInfo.format returns null for a null node or one with no
                        // fields, so the map can hold null values under real keys. Callers should
                        // check the value, not just containsKey.
                        riskContent.riskContent.put(key,RiskContentInfo.format(resJson.getFieldValue(key)));
                    }
            }
            return riskContent;
        }
        return null;
    }

    @Override
    public String toString() {
        return "RiskContent{" +
                "riskContent=" + riskContent +
                '}';
    }
}
