/*
 * Wraps a list of CvItem entries parsed from JSON: formatTOObject reads the cvItemList array and
 * converts each element with CvItem.formatTOObject, keeping array order.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class ThinkCTO implements Serializable {
	/**
	 * Package-private, so formatTOObject and other classes in this package can assign it without
	 * the setter.
	 */
	List<CvItem> cvItemList;

	public List<CvItem> getCvItemList() {
		return cvItemList;
	}
	
	public void setCvItemList(List<CvItem> cvItemList) {
		this.cvItemList = cvItemList;
	}

	/**
	 * A null node throws MatrixException with E_JSON_NULL. When a node comes back for cvItemList,
	 * the list is created even for an empty array.
	 */
	public static ThinkCTO formatTOObject(JsonNode jsonNode) throws MatrixException {
	    if (jsonNode == null) throw
	            MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
	    JsonWrapper jw = new JsonWrapper(jsonNode);
	    ThinkCTO thinkCTO = new ThinkCTO();
	    jsonNode = jw.getRootNode().getPath("cvItemList");
	    if (jsonNode != null) {
	        Iterator<JsonNode> iter = jsonNode.getElements();
			thinkCTO.cvItemList = new ArrayList<>();
	        while (iter.hasNext()) {
	            JsonNode tempNode = iter.next();
	            thinkCTO.cvItemList.add(CvItem.formatTOObject(tempNode));
	        }
	    }
	    return thinkCTO;
	}

    @Override
    public String toString() {
        return "ThinkCTO [cvItemList=" + cvItemList + "]";
    }

}
