/*
 * Holds a flag string and a list of City objects built from a JSON node. The flag comes from
 * "flag", and each element of the "list" array is converted with City.formatTOObject in array
 * order.
 */
package com.lenovo.club.imall.bean;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class Area implements Serializable{
	private static final long serialVersionUID = 1L;
	private String flag;
	private List<City> list;

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setList(List<City> list) {
		this.list = list;
	}

	public String getFlag() {
		return flag;
	}

	public List<City> getList() {
		return list;
	}

	public static Area formatTOObject(JsonNode jsonNode) throws MatrixException {
		if (jsonNode == null) {
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper jsonWrapper = new JsonWrapper(jsonNode);
		Area area = new Area();
        area.setFlag(jsonWrapper.getString("flag"));
        // With no "list" key, getPath yields a missing node whose element iterator is empty, so
        // the list ends up empty instead of failing.
        Iterator<JsonNode> items = jsonWrapper.getRootNode().getPath("list").getElements();
        // Assigned before the loop, so a parsed Area never carries a null list.
        area.list = new ArrayList<City>();
        while (items.hasNext()) {
            JsonNode tempNode = items.next();
            area.list.add(City.formatTOObject(tempNode));
        }
		return area;
	}
}
