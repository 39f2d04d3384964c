/*
 * Turns a service reply whose "res" value is a single piece of rule text into an object. format
 * checks the status and unwraps "res", and formatTOObject stores that value's text.
 */
package com.lenovo.club.general;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class WarrantyRules {
    //保修服务规则
    private String rule;

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public static WarrantyRules format(String data) throws MatrixException {
        if (null != data) {
            JsonWrapper json = new JsonWrapper(data);
            // A missing status falls back to -1 and, like any non-zero status, throws a service
            // exception built from the raw reply.
            int status = json.getInt("status", -1);
            if (0 != status) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(data));
            }
            json = new JsonWrapper(json.getJsonNode("res"));
            return formatTOObject(json.getRootNode());
        }
        return null;
    }

    private static WarrantyRules formatTOObject(JsonNode root) throws MatrixException {
        if (root == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        WarrantyRules warrantyRules = new WarrantyRules();
        // Only a value node yields a rule. For "res": "text" the rule becomes text, while an
        // object or array leaves rule null instead of failing.
        if (root.isValueNode()) {
            warrantyRules.setRule(root.getValueAsText());
        }
        return warrantyRules;
    }

    @Override
    public String toString() {
        return "WarrantyRules{" +
                "rule='" + rule + '\'' +
                '}';
    }
}
