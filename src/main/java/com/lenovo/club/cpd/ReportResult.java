/*
 * Wraps the single boolean that a report call returns. format checks the response status and
 * passes its res node to formatTOObject, which reads the result field.
 */
package com.lenovo.club.cpd;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class ReportResult implements Serializable {

    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public static ReportResult format(String json) throws MatrixException{
        if (json != null) {
        	JsonWrapper rw = new JsonWrapper(json);
        	// A missing status defaults to -1, so it throws like any non-zero status, with an
        	// exception built from the whole response.
        	int retcode = rw.getInt("status", -1);
            if (retcode == 0) {
                return formatTOObject(new JsonWrapper(rw.getJsonNode("res")).getRootNode());
            } else {
                throw MatrixExceptionHelper
                        .localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            }
        }
        return null;
    }

    public static ReportResult formatTOObject(JsonNode node)
            throws MatrixException {
        // A null node is reported as an empty-JSON error.
        if (node == null) throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        JsonWrapper  jw = new JsonWrapper(node);
        ReportResult result = new ReportResult();
        result.setResult(jw.getBoolean("result"));
        return result;
    }

    @Override
    public String toString() {
        // Prints, for example, ReportResult{result='true'}.
        return "ReportResult{" +
                "result='" + result + '\'' +
                '}';
    }
}
