/*
 * Turns a service response string into a map from each field name under "res" to that field's text
 * value, after checking that the top-level "status" is 0. A null input gives null instead of a
 * map, and callers read the result through the public idMap field.
 */
package com.lenovo.club.idmapping;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class IdMap {
	
	/**
	 * Stays null on an IdMap built directly; only format assigns it, with one entry per field of
	 * the res object.
	 */
	public Map<String , String> idMap;

	/**
     * 填充信息
     * 
     * @param result
     * @throws MatrixException 
     */
    public static IdMap format(String result) throws MatrixException {
            if (result == null) {
                    return null;
            }
            JsonWrapper jsonWrapper = new JsonWrapper(result);
            // A missing status defaults to -1, so it fails the check below, and the service error
            // built from the same body is thrown.
            int status = jsonWrapper.getInt("status", -1);
			if (status != 0) {
				throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(result));
			}
			jsonWrapper = new JsonWrapper(jsonWrapper.getJsonNode("res"));
            IdMap idMap = new IdMap();
            Map<String , String> idMap2 = new HashMap<String, String>();
            Iterator<String> keys =jsonWrapper.getRootNode().getFieldNames();
			while (keys.hasNext()) {
				String key = keys.next();
				// Each value is stored as its text form, so numeric fields in res come back as
				// strings.
				String value = jsonWrapper.getRootNode().getFieldValue(key).getValueAsText();
				idMap2.put(key, value);
			}
			idMap.idMap = idMap2;
            return idMap;
    }
}
