/*
 * Parses a paged article list from a raw JSON response string. The top-level status must be 0. The
 * "res" object then supplies an "articles" array, each element turned into an Article by
 * Article.formatTOObject, plus the paging values index, max_id and total_number. Paging fields
 * stay 0 when their keys are absent.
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

public class WantoBuyArticles implements Serializable{

	private List<Article> articles;
	/**
	 * Read from "max_id" as a long, while index and totalNumber are ints.
	 */
	private long maxId;
	private int totalNumber;
	private int index;

	public long getMaxId() {
		return maxId;
	}

	public void setMaxId(long maxId) {
		this.maxId = maxId;
	}

	public int getTotalNumber() {
		return totalNumber;
	}

	public void setTotalNumber(int totalNumber) {
		this.totalNumber = totalNumber;
	}

	public List<Article> getArticles() {
		return articles;
	}

	public void setArticles(List<Article> articles) {
		this.articles = articles;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}
	
	/**
	 * Returns null for a null string instead of throwing, so callers must check the result.
	 */
	public static WantoBuyArticles format(String jsonStr) throws MatrixException {

		if (jsonStr != null) {
			JsonWrapper root = new JsonWrapper(jsonStr);
			// Passes -1 as the fallback, so a response without status fails just like any non-zero
			// code and becomes a service MatrixException built from the whole string.
			int status = root.getInt("status", -1);
			if (status != 0) {
				throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
			}
			JsonWrapper resNode = new JsonWrapper(root.getJsonNode("res"));
			WantoBuyArticles articles = new WantoBuyArticles();
			// When "articles" is absent, getPath yields a missing node rather than null, and its
			// element iterator is empty, so an empty list results instead of an error.
			Iterator<JsonNode> iterator = resNode.getRootNode().getPath("articles").getElements();
			// The list is created before the loop, so a parsed result always has a non-null
			// articles list.
			articles.articles = new ArrayList<>();
			while (iterator.hasNext()) {
				JsonNode node = iterator.next();
				articles.articles.add(Article.formatTOObject(node));
			}
			// getFieldValue returns null for an absent key, and the checks below then keep the
			// default 0; for example, a res without max_id leaves maxId at 0.
			JsonNode indexNode = resNode.getRootNode().getFieldValue("index");
			JsonNode maxIdNode = resNode.getRootNode().getFieldValue("max_id");
			JsonNode totalNumberNode = resNode.getRootNode().getFieldValue("total_number");

			if(indexNode != null){
				articles.index = indexNode.getIntValue();
			}
			if(maxIdNode != null){
				articles.maxId = maxIdNode.getLongValue();
			}
			if(totalNumberNode != null){
				articles.totalNumber = totalNumberNode.getIntValue();
			}
			return articles;
		}
		return null;
	}

	@Override
	public String toString() {
		return "WantoBuyArticles{" +
				"articles=" + articles +
				", maxId=" + maxId +
				", totalNumber=" + totalNumber +
				", index=" + index +
				'}';
	}
}
