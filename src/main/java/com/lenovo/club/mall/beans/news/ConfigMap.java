/*
 * Holds one image URL read from the underscore-prefixed key "_lenovo_datacf_imgUrl". VideoText
 * fills its configMap through formatTOObject only when that node is present.
 */
package com.lenovo.club.mall.beans.news;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class ConfigMap implements Serializable{

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;
	
	private String lenovoDatacfImgUrl;

	
	public String getLenovoDatacfImgUrl() {
		return lenovoDatacfImgUrl;
	}

	public void setLenovoDatacfImgUrl(String lenovoDatacfImgUrl) {
		this.lenovoDatacfImgUrl = lenovoDatacfImgUrl;
	}

	
	/**
	 * A null node is rejected with E_JSON_NULL rather than returning an empty bean, so callers
	 * check for null first.
	 */
	public static ConfigMap formatTOObject(JsonNode json) throws MatrixException {
		if (json == null) {
//			JSONNODE==NULL
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper jw = new JsonWrapper(json);
		ConfigMap configMap = new ConfigMap();
		// The JSON key differs from the field name, so renaming either side must keep this mapping
		// in step.
		configMap.setLenovoDatacfImgUrl(jw.getString("_lenovo_datacf_imgUrl"));
		return configMap;
	}

    @Override
    public String toString() {
        return "[lenovoDatacfImgUrl=" + lenovoDatacfImgUrl + "]";
    }
}
