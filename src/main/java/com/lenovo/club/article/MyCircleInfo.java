/*
 * Parses the "my circle" response into an update count, a "more" URL, a list of articles and a
 * list of user avatar strings. format throws when json is null, returns null when status is not 0,
 * and otherwise reads all four values from "res".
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
 	*我的圈子模型封装
 	*
 */
public class MyCircleInfo {
	/*
	文章模型集合
	 */
	private List<Article> articles;
	/*
	更新数量
	 */
	private String updateCount;
	/*
	用户头像集合
	 */
	private List<String> userAvatars;
	/*
	更多地址
	 */
	private String moreUrl;

	public List<Article> getArticles() {
		return articles;
	}

	public void setArticles(List<Article> articles) {
		this.articles = articles;
	}

	public String getUpdateCount() {
		return updateCount;
	}

	public void setUpdateCount(String updateCount) {
		this.updateCount = updateCount;
	}

	public List<String> getUserAvatars() {
		return userAvatars;
	}

	public void setUserAvatars(List<String> userAvatars) {
		this.userAvatars = userAvatars;
	}

	public String getMoreUrl() {
		return moreUrl;
	}

	public void setMoreUrl(String moreUrl) {
		this.moreUrl = moreUrl;
	}


	/**
	 * Unlike the other parsers in this package, a null json throws while a non-zero status returns
	 * null, so callers need both a catch and a null check.
	 */
	public static MyCircleInfo format(String json)
			throws MatrixException {
		if(json==null)
		{
			// 失败扑抓异常
			throw MatrixExceptionHelper
					.localMatrixException(ExcepFactor
							.getServiceExcepByJson(json));
		}


		JsonWrapper root = new JsonWrapper(json);
		if (root.getInt("status", -1) == 0) {
			// 成功格式化
			JsonWrapper res = new JsonWrapper(root.getJsonNode("res"));

			MyCircleInfo myCircleInfo=new MyCircleInfo();
			// updateCount is kept as the string that getString returns and is not converted to a
			// number.
			myCircleInfo.setUpdateCount(res.getString("updateCount"));
			myCircleInfo.setMoreUrl(res.getString("moreUrl"));
			// For an absent "articles", Jackson's getPath and getElements give an empty iterator
			// rather than null, so the list is still created and stays empty.
			Iterator<JsonNode> itr = res.getRootNode().getPath("articles").getElements();
			if(itr!=null){
				myCircleInfo.articles=new ArrayList<Article>();
				while (itr.hasNext()) {
					JsonNode ele = itr.next();
					Article art = Article.formatTOObject(ele);
					myCircleInfo.articles.add(art);
				}
			}

			Iterator<JsonNode> itr2 = res.getRootNode().getPath("userAvatars").getElements();
			if(itr2!=null){
				myCircleInfo.userAvatars=new ArrayList<String>();
				while (itr2.hasNext()) {
					JsonNode ele = itr2.next();
					// Each avatar element goes through getTextValue, so an element that is not
					// text adds null to the list.
					myCircleInfo.userAvatars.add(ele.getTextValue());
				}
			}
			return myCircleInfo;
		}
		return null;
	}

	@Override
	public String toString() {
		return "MyCircleInfo{" +
				"articles=" + articles +
				", updateCount='" + updateCount + '\'' +
				", userAvatars=" + userAvatars +
				", moreUrl='" + moreUrl + '\'' +
				'}';
	}


}
