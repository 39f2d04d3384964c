/*
 * Builds one home-page module from a JSON object: its header values (id, title, more name and URL,
 * sort, type) and the recommended forums listed under "items". ClubHomeModes.format calls
 * formatTOObject once per element of its "modes" array.
 */
package com.lenovo.club.article;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

@SuppressWarnings("serial")
public class ClubHomeMode implements Serializable{

	private int id;
	private String title;
	private String moreName;
	private String moreUrl;
	private int sort;
	private int type;
	/**
	 * Filled from "items" in response order. After formatTOObject it is empty rather than null,
	 * even when "items" is missing.
	 */
	private List<RecommendForum> forums;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getMoreName() {
		return moreName;
	}
	public void setMoreName(String moreName) {
		this.moreName = moreName;
	}
	public String getMoreUrl() {
		return moreUrl;
	}
	public void setMoreUrl(String moreUrl) {
		this.moreUrl = moreUrl;
	}
	public int getSort() {
		return sort;
	}
	public void setSort(int sort) {
		this.sort = sort;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public List<RecommendForum> getForums() {
		return forums;
	}
	public void setForums(List<RecommendForum> forums) {
		this.forums = forums;
	}
	
	/**
	 * Throws MatrixException with E_JSON_NULL for a null node. Each item is parsed by
	 * RecommendForum.formatTOObject before the scalar fields are read, and the exception is not
	 * caught, so one failing item aborts the whole module.
	 */
	public static ClubHomeMode formatTOObject(JsonNode node)
			throws MatrixException {
		if (node == null) {
			throw MatrixExceptionHelper
					.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper w1 = new JsonWrapper(node);
		ClubHomeMode m = new ClubHomeMode();
		Iterator<JsonNode> itr = w1.getRootNode().getPath("items")
				.getElements();
		m.forums = new ArrayList<RecommendForum>();
		while (itr.hasNext()) {
			JsonNode ele = itr.next();
			RecommendForum arti = RecommendForum.formatTOObject(ele);
			m.forums.add(arti);
		}
		// The scalar fields are read through JsonWrapper.getInt and getString with no presence
		// check, whereas Mode checks each field before reading it.
		m.setId( w1.getInt("id"));
		m.setMoreName(w1.getString("more_name"));
		m.setMoreUrl(w1.getString("more_url"));
		m.setSort(w1.getInt("sort"));
		m.setType(w1.getInt("type"));
		m.setTitle(w1.getString("title"));
		return m;
	}
	@Override
	public String toString() {
		return "ClubHomeMode [id=" + id + ", title=" + title + ", moreName="
				+ moreName + ", moreUrl=" + moreUrl + ", sort=" + sort
				+ ", type=" + type + ", forums=" + forums + "]";
	}

	
}
