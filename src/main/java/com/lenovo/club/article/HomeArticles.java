/*
 * Parses a home-page article response into modules of articles and paging markers. format checks
 * the status and turns each element of "modes" under "res" into a Mode, which parses that module's
 * own articles. It then copies index, max_id, since_id and total_number, each only when the field
 * is present.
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
 * 首页文章封装
 */
public class HomeArticles implements Serializable {
	private static final long serialVersionUID = -9121347454836270677L;
	/**
	 * Holds one Mode per element of "modes", kept in response order.
	 */
	private List<Mode> modes;
	private long maxId;//最大的id
	private long sinceId;//最小的id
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

	public List<Mode> getModes() {
		return modes;
	}

	public void setModes(List<Mode> modes) {
		this.modes = modes;
	}

	public long getSinceId() {
		return sinceId;
	}

	public void setSinceId(long sinceId) {
		this.sinceId = sinceId;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}
	
	/**
	 * Returns null for a null json and throws MatrixException when status is not 0. Any non-null
	 * result therefore has a non-null modes list.
	 */
	public static HomeArticles format(String json) throws MatrixException{
		HomeArticles articles = null;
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
			articles = new HomeArticles();
			// An absent "modes" array yields an empty iterator through Jackson's getPath, which
			// leaves modes empty.
			Iterator<JsonNode> itr = res.getRootNode().getPath("modes").getElements();
			articles.setModes(new ArrayList<Mode>());
			while (itr.hasNext()) {
				JsonNode ele = itr.next();
				Mode m = Mode.formatTOObject(ele);
				articles.getModes().add(m);
			}
			
			// getFieldValue returns null for an absent field, and each guard below then keeps the
			// default 0. For example, a response without since_id gives getSinceId() == 0.
			JsonNode indexNode = res.getRootNode().getFieldValue("index");
			JsonNode maxidNode = res.getRootNode().getFieldValue("max_id");
			JsonNode sinceidNode = res.getRootNode().getFieldValue("since_id");
			JsonNode totalNumberNode = res.getRootNode().getFieldValue("total_number");
			 
			if(indexNode != null)
				articles.setIndex(indexNode.getIntValue());
			if(maxidNode != null)
				articles.setMaxId(maxidNode.getLongValue());
			if(sinceidNode != null)
				articles.setSinceId(sinceidNode.getLongValue());
			if(totalNumberNode != null)
				articles.setTotalNumber(totalNumberNode.getIntValue());
		}
		return articles;
	}

	@Override
	public String toString() {
		return "HomeArticles [modes=" + modes + ", maxId=" + maxId
				+ ", sinceId=" + sinceId + ", totalNumber=" + totalNumber
				+ ", index=" + index + "]";
	}

}
