/*
 * Parses a JSON response of grouped cities into an ordered map from group key to City list. format
 * checks the status envelope, then walks each field of the "res" object in iteration order. It
 * parses every array element with City.formatTOObject and stores the field name on each City
 * through setPinyin.
 */
package com.lenovo.club.network;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class CityValue implements Serializable {

	private LinkedHashMap<String, List<City>> hasmap;

	/**
	 * @return the hasmap
	 */
	public LinkedHashMap<String, List<City>> getHasmap() {
		return hasmap;
	}

	/**
	 * @param hasmap
	 *            the hasmap to set
	 */
	public void setHasmap(LinkedHashMap<String, List<City>> hasmap) {
		this.hasmap = hasmap;
	}
	
	public static CityValue format(String json) throws MatrixException {
		if (json != null) {
			JsonWrapper tmpWrapper = new JsonWrapper(json);
			int tmpStatus = tmpWrapper.getInt("status", -1);
			if (tmpStatus != 0) {
				throw MatrixExceptionHelper
						.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
			}
			JsonNode tmpJsonNode = tmpWrapper.getJsonNode("res");
			JsonWrapper secondWrapper = new JsonWrapper(tmpJsonNode);
			CityValue value = new CityValue();
			// LinkedHashMap keeps groups in the order the field names are iterated; an empty res
			// object yields an empty map, not null.
			LinkedHashMap<String, List<City>> hasmap = new LinkedHashMap<String, List<City>>();
			Iterator<String> iterator = secondWrapper.getRootNode().getFieldNames();
			while (iterator.hasNext()) {
				String key = iterator.next();
				JsonNode subNode = secondWrapper.getRootNode().getFieldValue(key);
				List<City> list =  new ArrayList<City>();
				Iterator<JsonNode> subIterator = subNode.getElements();
				while(subIterator.hasNext()){
					JsonNode node = subIterator.next();
					City tmp = City.formatTOObject(node);
					// Each City gets its group's key; for example, every entry under field "B" has
					// pinyin "B".
					tmp.setPinyin(key);
					list.add(tmp);
				}
			    hasmap.put(key, list);
			}
			value.setHasmap(hasmap);
			return value;
		} else {
			return null;
		}
	}

	@Override
	public String toString() {
		return "CityValue [hasmap=" + hasmap.toString() + "]";
	}
}
