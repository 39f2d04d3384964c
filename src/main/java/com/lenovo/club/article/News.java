/*
 * Parses a message response whose "res" holds a list into SubNews entries. format checks the
 * status, then hands the whole root node, not just "res", to formatTOObject, which reads "res"
 * itself.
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

/**
 * 消息
 */
public class News {

	private List<SubNews> newsList;

	public List<SubNews> getNewsList() {
		return newsList;
	}

	public void setNewsList(List<SubNews> newsList) {
		this.newsList = newsList;
	}

	public static News format(String json) throws MatrixException {
		if (json != null) {
			JsonWrapper root = new JsonWrapper(json);
			if (root.getInt("status", -1) != 0) {
				// 失败扑抓异常
				throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
			}
			return formatTOObject(root.getRootNode());
		}

		return null;
	}

	/**
	 * Expects the envelope node and throws MatrixException with E_JSON_NULL when it is null. An
	 * absent "res" yields an empty, non-null list.
	 */
	public static News formatTOObject(JsonNode node) throws MatrixException {
		if (node == null) {
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		// 成功格式化
		News n = new News();
		Iterator<JsonNode> res = node.getPath("res").getElements();
		List<SubNews> news = new ArrayList<SubNews>();
		while (res.hasNext()) {
			SubNews subNews = SubNews.formatTOObject(res.next());
			news.add(subNews);
		}
		n.setNewsList(news);
		return n;
	}

	@Override
	public String toString() {
		return "News{" +
			"newsList=" + newsList +
			'}';
	}
}
