/*
 * Parses a paged news listing. format checks the top-level status, reads each element of
 * "res.news" in array order through NewsText.formatTOObject, and takes the paging cursor from
 * "res.next_max_id". A null string yields null; a non-zero or missing status throws.
 */
package com.lenovo.club.mall.beans.news;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class NewsTexts implements Serializable{
	
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -8274953412977789021L;
	
	/**
	 * Stays 0, the long default, when the response carries no next_max_id node.
	 */
	private long next_max_id;
	private List<NewsText> news;
	
	
	public long getNext_max_id() {
		return next_max_id;
	}

	public void setNext_max_id(long next_max_id) {
		this.next_max_id = next_max_id;
	}

	public List<NewsText> getNews() {
		return news;
	}

	public void setNews(List<NewsText> news) {
		this.news = news;
	}

	public static NewsTexts format(String json) throws MatrixException {
		if (json != null) {
			JsonWrapper jw = new JsonWrapper(json);
			//获取状态
			int status = jw.getInt("status", -1);
			if (status != 0) {
//				服务器返回异常
				throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
			} else {
				JsonWrapper jw2 = new JsonWrapper(jw.getJsonNode("res"));
				NewsTexts newsTexts = new NewsTexts();
				Iterator<JsonNode> it = jw2.getRootNode().getPath("news").getElements();
				// The list is created before the loop, so a result with no elements still carries
				// an empty list, not null.
				newsTexts.news = new ArrayList<NewsText>();
				while (it.hasNext()) {
                    JsonNode node = it.next();
                    // An element that fails to parse throws out of format, so no partial list is
                    // ever returned.
                    newsTexts.news.add(NewsText.formatTOObject(node));
				}
				JsonNode next_max_id = jw2.getRootNode().getFieldValue("next_max_id");
			    if (next_max_id != null) {
			    	newsTexts.next_max_id=next_max_id.getLongValue();
			    }

			    return newsTexts;				
			}
		}
		return null;
	}

    @Override
    public String toString() {
        return "NewsTexts [next_max_id=" + next_max_id + ", news=" + news
                + "]";
    }
}
