/*
 * Represents one like record: its own id, the target id, the author id, the creation time and,
 * when the response includes it, the liked article. format unwraps the status envelope and passes
 * the "res" node to formatTOObject, which can also be called directly on a node taken from a list.
 */
package com.lenovo.club.article;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.DateUtil;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.map.JsonNode;

/**
 * 点赞文章封装
 */
public class LikeArticle implements Serializable {
	private static final long serialVersionUID = -9121347454836270677L;

	private Article article;
	private long id;
	private long targetId;
	private long authorId;
	public Date createAt;

	public Article getArticle() {
		return article;
	}

	public void setArticle(Article article) {
		this.article = article;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getTargetId() {
		return targetId;
	}

	public void setTargetId(long targetId) {
		this.targetId = targetId;
	}

	public long getAuthorId() {
		return authorId;
	}

	public void setAuthorId(long authorId) {
		this.authorId = authorId;
	}

	public Date getCreateAt() {
		return createAt;
	}

	public void setCreateAt(Date createAt) {
		this.createAt = createAt;
	}

	/**
	 * Returns null for a null json and throws MatrixException when status is not 0.
	 */
	public static LikeArticle format(String json) throws MatrixException {
		LikeArticle article = null;
		if (json != null) {
			JsonWrapper root = new JsonWrapper(json);
			if (root.getInt("status", -1) != 0) {
				// 失败扑抓异常
				throw MatrixExceptionHelper
						.localMatrixException(ExcepFactor
								.getServiceExcepByJson(json));
			}
			// 成功格式化
			JsonWrapper res = new JsonWrapper(root.getJsonNode("res"));
			article = formatTOObject(res.getRootNode());
		}
		return article;
	}

	/**
	 * Throws MatrixException with E_JSON_NULL for a null node. The three ids are read with
	 * getLong, and create_at goes through DateUtil.parseDateTime with a null second argument.
	 */
	public static LikeArticle formatTOObject(JsonNode node)
			throws MatrixException {
		if (node == null) {
			throw MatrixExceptionHelper
					.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper w1 = new JsonWrapper(node);

		LikeArticle a = new LikeArticle();
		a.setId(w1.getLong("id"));
		a.setTargetId(w1.getLong("target_id"));
		a.setAuthorId(w1.getLong("author_id"));
		a.setCreateAt(DateUtil.parseDateTime(w1.getString("create_at"), null));
		JsonNode articleNode = w1.getJsonNode("article");
		// article stays null when the response has no "article" field, so callers must check it
		// before use.
		if (articleNode != null) {
			a.setArticle(Article.formatTOObject(articleNode));
		}

		return a;
	}

}
