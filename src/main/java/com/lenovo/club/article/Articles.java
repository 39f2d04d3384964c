/*
 * Parses a service response into a page of ordinary articles, a separate list of pinned ("stick")
 * articles and paging markers. format checks the status, reads the "articles" and "stick_articles"
 * arrays under "res" through Article.formatTOObject, then copies index, max_id, max_hot and
 * total_number when each is present.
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
 * 文章封装
 */
public class Articles implements Serializable {
	private static final long serialVersionUID = -9121347454836270677L;
	private List<Article> articles;
	private List<Article> stickArticles;
	private long maxId;//最大的id
	private long maxHot;//最大的热度
	private int totalNumber;//总个数
	private int index;//从那条开始
	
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

	public long getMaxHot() {
		return maxHot;
	}

	public void setMaxHot(long maxHot) {
		this.maxHot = maxHot;
	}

	public List<Article> getStickArticles() {
		return stickArticles;
	}

	public void setStickArticles(List<Article> stickArticles) {
		this.stickArticles = stickArticles;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * Returns null for a null json and throws MatrixException for any status other than 0.
	 * Otherwise both lists are non-null but may be empty.
	 */
	public static Articles format(String json) throws MatrixException{
		Articles articles1 = null;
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
			articles1 = new Articles();
			
			// A missing "articles" array gives an empty iterator through Jackson's getPath, so the
			// list ends up empty instead of the call failing.
			Iterator<JsonNode> itr = res.getRootNode().getPath("articles").getElements();
			articles1.setArticles(new ArrayList<Article>());
			while (itr.hasNext()) {
				JsonNode ele = itr.next();
				Article m = Article.formatTOObject(ele);
				articles1.getArticles().add(m);
			}
			
			// The same rule applies to "stick_articles". The two lists are filled independently,
			// so an article listed in both arrays appears in both lists.
			Iterator<JsonNode> itr2 = res.getRootNode().getPath("stick_articles").getElements();
			articles1.setStickArticles(new ArrayList<Article>());
			while (itr2.hasNext()) {
				JsonNode ele = itr2.next();
				Article m = Article.formatTOObject(ele);
				articles1.getStickArticles().add(m);
			}	
			// Each field is looked up once. getFieldValue returns null when a field is absent, and
			// the guards below then leave the matching value at 0.
			JsonNode indexNode = res.getRootNode().getFieldValue("index");
			JsonNode maxidNode = res.getRootNode().getFieldValue("max_id");
			JsonNode maxhotNode = res.getRootNode().getFieldValue("max_hot");
			JsonNode totalNumberNode = res.getRootNode().getFieldValue("total_number");
			 
			if(indexNode != null)
				articles1.setIndex(indexNode.getIntValue());
			if(maxidNode != null)
				articles1.setMaxId(maxidNode.getLongValue());
			if(totalNumberNode != null)
				articles1.setTotalNumber(totalNumberNode.getIntValue());
			if(maxhotNode != null){
				articles1.setMaxHot(maxhotNode.getLongValue());
				articles1.setMaxId(maxhotNode.getLongValue());
			} 
		}
		return articles1;
	}

	/**
	 * Prints both lists through their own toString, so the output grows with every article.
	 */
	@Override
	public String toString() {
		return "Articles{" +
				"articles=" + articles +
				", stickArticles=" + stickArticles +
				", maxId=" + maxId +
				", maxHot=" + maxHot +
				", totalNumber=" + totalNumber +
				", index=" + index +
				'}';
	}
}
