/*
 * Holds one image URL read from the "imgUrl" key. VideoText fills its sConfigMap through
 * formatTOObject only when the "sConfigMap" node is present.
 */
package com.lenovo.club.mall.beans.news;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class SConfigMap implements Serializable{

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;
	
	private String imgUrl;

	

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	
	/**
	 * A null node raises E_JSON_NULL rather than producing an empty bean; unlike ConfigMap, the
	 * JSON key here matches the field name.
	 */
	public static SConfigMap formatTOObject(JsonNode json) throws MatrixException {
		if (json == null) {
			//JSONNODE==NULL
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper jw = new JsonWrapper(json);
		SConfigMap sConfigMap = new SConfigMap();
		sConfigMap.setImgUrl(jw.getString("imgUrl"));
		return sConfigMap;
	}

    @Override
    public String toString() {
        return "[imgUrl=" + imgUrl + "]" ;
    }



	
	
}
