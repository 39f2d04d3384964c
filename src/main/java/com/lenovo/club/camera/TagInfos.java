/*
 * Parses a service response into a list of tags plus a total count. After the status check, each
 * element of the "tag" array inside "res" is converted with TagInfo.formatTOObject, and
 * total_number is copied when present. A null string returns null.
 */
package com.lenovo.club.camera;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class TagInfos implements Serializable {

 
	private static final long serialVersionUID = -1592331560027057758L;
	private int total_number;
	private List<TagInfo> tags;

	public int getTotal_number() {
		return total_number;
	}

	public void setTotal_number(int total_number) {
		this.total_number = total_number;
	}

	public List<TagInfo> getTags() {
		return tags;
	}

	public void setTags(List<TagInfo> tags) {
		this.tags = tags;
	}

	public static TagInfos format(String jsonString) throws MatrixException {
		if (jsonString != null) {
			JsonWrapper jsonWrapper = new JsonWrapper(jsonString);
			// A missing status counts as -1 and is rejected like any other non-zero value.
			if (jsonWrapper.getInt("status", -1) != 0)
				throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonString));
			jsonWrapper = new JsonWrapper(jsonWrapper.getJsonNode("res"));
			TagInfos tagInfo = new TagInfos();
			// An absent "tag" field leaves tags as an empty list. total_number stays 0 unless its
			// own field exists; it is never derived from the list size.
			JsonNode tagNode = jsonWrapper.getRootNode().getPath("tag");
			Iterator<JsonNode> tagIterator = tagNode.getElements();
			tagInfo.tags = new ArrayList<TagInfo>();
			while (tagIterator.hasNext()) {
				JsonNode node = tagIterator.next();
				tagInfo.tags.add(TagInfo.formatTOObject(node));
			}
			JsonNode total_number = jsonWrapper.getRootNode().getFieldValue("total_number");
			if (total_number != null)
				tagInfo.total_number = total_number.getIntValue();
			return tagInfo;
		}
		return null;
	}
}
