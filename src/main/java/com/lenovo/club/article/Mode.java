/*
 * Represents one module of home-page articles: its header values plus the articles listed under
 * "items". formatTOObject parses each item with Article.formatTOObject, then copies id, sort,
 * type, title, more_name and more_url, each only when present. HomeArticles.format calls it once
 * per element of "modes".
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

/**
 * 文章模块封装
 */
public class Mode implements Serializable {
	private static final long serialVersionUID = -9121347454836270677L;
	private int id;
	private String title;
	private String moreName;
	private String moreUrl;
	private int sort;
	private int type;
	/**
	 * Exposed through getArticles and setArticles. After formatTOObject it is non-null and holds
	 * the items in response order.
	 */
	private List<Article> items;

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

	public List<Article> getArticles() {
		return items;
	}

	public void setArticles(List<Article> items) {
		this.items = items;
	}

	/**
	 * Throws MatrixException with E_JSON_NULL for a null node. The exception from a failing item
	 * is not caught, so one bad item aborts the whole module.
	 */
	public static Mode formatTOObject(JsonNode node)
			throws MatrixException {
		if (node == null) {
			throw MatrixExceptionHelper
					.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper w1 = new JsonWrapper(node);
		Mode m = new Mode();
		// Jackson's getPath gives a missing node for an absent "items", and its element iterator
		// is empty, so items becomes an empty list.
		Iterator<JsonNode> itr = w1.getRootNode().getPath("items")
				.getElements();
		m.items = new ArrayList<Article>();
		while (itr.hasNext()) {
			JsonNode ele = itr.next();
			Article arti = Article.formatTOObject(ele);
			m.items.add(arti);
		}
		// Each getFieldValue returns null when its field is absent. The guards below then keep the
		// defaults: 0 for the numbers and null for the strings.
		JsonNode idNode = w1.getRootNode().getFieldValue("id");
		JsonNode sortNode = w1.getRootNode().getFieldValue("sort");
		JsonNode typeNode = w1.getRootNode().getFieldValue("type");
		JsonNode titleNode = w1.getRootNode().getFieldValue("title");
		JsonNode morenameNode = w1.getRootNode().getFieldValue("more_name");
		JsonNode moreurlNode = w1.getRootNode().getFieldValue("more_url");

		if (idNode != null)
			m.setId(idNode.getIntValue());
		if (sortNode != null)
			m.setSort(sortNode.getIntValue());
		if (typeNode != null)
			m.setType(typeNode.getIntValue());
		// getTextValue returns null for a node that is not textual, so a numeric title, for
		// example, is stored as null.
		if (titleNode != null)
			m.setTitle(titleNode.getTextValue());
		if (morenameNode != null)
			m.setMoreName(morenameNode.getTextValue());
		if (moreurlNode != null)
			m.setMoreUrl(moreurlNode.getTextValue());
		return m;
	}

	@Override
	public String toString() {
		return "Mode [id=" + id + ", title=" + title + ", moreName="
				+ moreName + ", moreUrl=" + moreUrl + ", sort=" + sort
				+ ", type=" + type + ", items=" + items + "]";
	}

}
