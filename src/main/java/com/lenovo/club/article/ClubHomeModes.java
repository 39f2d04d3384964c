/*
 * Parses a home-page response into a list of modules and its paging values. format checks the
 * status, builds each element of "modes" under "res" with ClubHomeMode.formatTOObject, then reads
 * index, max_id, since_id and total_number from "res".
 */
package com.lenovo.club.article;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class ClubHomeModes{

	private List<ClubHomeMode> modes;
	private int max_id;
	private int index;
	private int since_id;
	private int total_number;
	
	public List<ClubHomeMode> getModes() {
		return modes;
	}
	public void setModes(List<ClubHomeMode> modes) {
		this.modes = modes;
	}
	public int getMax_id() {
		return max_id;
	}
	public void setMax_id(int max_id) {
		this.max_id = max_id;
	}
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public int getSince_id() {
		return since_id;
	}
	public void setSince_id(int since_id) {
		this.since_id = since_id;
	}
	public int getTotal_number() {
		return total_number;
	}
	public void setTotal_number(int total_number) {
		this.total_number = total_number;
	}
	
	/**
	 * Returns null when json is null, and throws a MatrixException built from the response when
	 * status is not 0. Otherwise modes is non-null but may be empty.
	 */
	public static ClubHomeModes format(String json) throws MatrixException{
		ClubHomeModes clubHomeModes = null;
		if(json!=null){
			JsonWrapper root = new JsonWrapper(json);
			if (root.getInt("status", -1) != 0) {
				// 失败扑抓异常
				throw MatrixExceptionHelper
						.localMatrixException(ExcepFactor
								.getServiceExcepByJson(json));
			}
			// 成功格式化
			JsonWrapper res = new JsonWrapper(root.getJsonNode("res"));
			clubHomeModes = new ClubHomeModes();
			// Jackson's getPath turns an absent "modes" into a missing node whose iterator is
			// empty, so no null check is needed here.
			Iterator<JsonNode> itr = res.getRootNode().getPath("modes").getElements();
			clubHomeModes.setModes(new ArrayList<ClubHomeMode>());
			while (itr.hasNext()) {
				JsonNode ele = itr.next();
				ClubHomeMode m = ClubHomeMode.formatTOObject(ele);
				clubHomeModes.getModes().add(m);
			}
			// These values are read through JsonWrapper.getInt without first checking that the
			// field exists, whereas HomeArticles checks each node first.
			clubHomeModes.setIndex(res.getInt("index"));
			clubHomeModes.setMax_id(res.getInt("max_id"));
			clubHomeModes.setSince_id(res.getInt("since_id"));
			clubHomeModes.setTotal_number(res.getInt("total_number")); 
		}
		return clubHomeModes;
	}
	@Override
	public String toString() {
		return "ClubHomeModes [modes=" + modes + ", max_id=" + max_id
				+ ", index=" + index + ", since_id=" + since_id
				+ ", total_number=" + total_number + "]";
	}
	
}
