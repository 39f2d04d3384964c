/*
 * Turns a service JSON response into one page of article dynamics and the paging values needed to
 * fetch the next page. format checks the envelope's status, walks the "dynamic_list" array under
 * "res" and hands each element to ArticleDynamic.formatTOObject, then copies next_start and
 * total_number.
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
 * 文章动态封装
 */
public class ArticleDynamics implements Serializable {
	private static final long serialVersionUID = 2560086532847344305L;
	/**
	 * Filled by format in the order the elements appear in "dynamic_list".
	 */
	private List<ArticleDynamic> pcNotifications;
	/**
	 * 下一页的起始位置<br>
	 * 如果需要取下页，请将入这个参数<br>
	 */
	private int nextStart; 
	private int totalNumber;//总共个数
	
	/**
	 * 下一页的起始位置
	 * @return
	 */
	public int getNextStart() {
		return nextStart;
	}
	public void setNextStart(int nextStart) {
		this.nextStart = nextStart;
	}
	/**
	 * 总共个数
	 * @return
	 */
	public int getTotalNumber() {
		return totalNumber;
	}

	public void setTotalNumber(int totalNumber) {
		this.totalNumber = totalNumber;
	}
	/*
	 * 动态数组
	 */
	public List<ArticleDynamic> getPcNotifications() {
		return pcNotifications;
	}

	public void setPcNotifications(List<ArticleDynamic> pcNotifications) {
		this.pcNotifications = pcNotifications;
	}

	/**
	 * Returns null when json is null, and throws a MatrixException built from the response when
	 * status is not 0, so callers must handle both outcomes.
	 */
	public static ArticleDynamics format(String json) throws MatrixException{
		ArticleDynamics articleDynamics = null;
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
			// Jackson's getPath yields a missing node rather than null when "dynamic_list" is
			// absent, so the loop runs zero times and the list stays empty.
			Iterator<JsonNode> itr = res.getRootNode().getPath("dynamic_list").getElements();
			articleDynamics = new ArticleDynamics();
			articleDynamics.setPcNotifications(new ArrayList<ArticleDynamic>());
			while (itr.hasNext()) {
				JsonNode ele = itr.next();
				ArticleDynamic m = ArticleDynamic.formatTOObject(ele);
				articleDynamics.getPcNotifications().add(m);
			}
			JsonNode nextStartNode=res.getRootNode().getFieldValue("next_start");
			JsonNode totalNumberNode=res.getRootNode().getFieldValue("total_number");
			// getFieldValue returns null for an absent field, so a missing next_start or
			// total_number leaves that value at its default 0.
			if(nextStartNode!=null)
				articleDynamics.setNextStart(nextStartNode.getIntValue());
			if(totalNumberNode!=null)
				articleDynamics.setTotalNumber(totalNumberNode.getIntValue());
		}
		return articleDynamics;
	}
}
