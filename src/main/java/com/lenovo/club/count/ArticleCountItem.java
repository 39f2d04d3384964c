/*
 * Holds the like, reply and view counts of one article and converts them to and from JSON. Parsing
 * starts at format, which checks the response status and passes its res node to formatTOObject.
 * Output goes through appendCoreInfo, which is shared by toJson, toJsonBuilder and toString, so
 * all three write the same four keys.
 */
package com.lenovo.club.count;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonBuilder;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class ArticleCountItem implements Serializable {
    private int likeCount;
    private int replyCount;
    private int viewCount;
    /**
     * Boxed, so it can be null; appendCoreInfo then writes the text "null".
     */
    private Long articleId;
    private static final long serialVersionUID = -6763925536010060278L;

    public int getLikeCount() {
        return this.likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getReplyCount() {
        return this.replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getViewCount() {
        return this.viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * @return the articleId
     */
    public Long getArticleId() {
        return articleId;
    }

    /**
     * @param articleId
     *            the articleId to set
     */
    public void setArticleId(Long articleId) {
        this.articleId = articleId;
    }

    public String toJson() {
        // Uses a default-sized builder. flip is called once all fields are appended, before the
        // text is read.
        return appendCoreInfo(new JsonBuilder()).flip().toString();
    
    }
    
    public JsonBuilder toJsonBuilder() {
        // Gives the same content as toJson, but returns the builder itself, presized to 64.
        JsonBuilder builder = new JsonBuilder(64);
        appendCoreInfo(builder);
        builder.flip();
        return builder;
    }

	/**
	 * Every value is written as a string via String.valueOf; for example, a like count of 5
	 * becomes "5".
	 */
	private JsonBuilder appendCoreInfo(JsonBuilder builder) {
		builder.append("article_id",String.valueOf(articleId));
	    builder.append("like_count",String.valueOf(likeCount));
	    builder.append("reply_count", String.valueOf(replyCount));
	    builder.append("view_count", String.valueOf(viewCount));
		return builder;
	}
    
    @Override
    public String toString() {
        return toJson();
    }

    /**
     * Returns null for null input. A missing status reads as -1 and, like any status other than 0,
     * becomes a service exception built from the whole response.
     */
    public static ArticleCountItem format(String json) throws MatrixException {
        if (json != null) {
            JsonWrapper rw = new JsonWrapper(json);
            int retcode = rw.getInt("status", -1);
            if (retcode == 0) {
                return formatTOObject(new JsonWrapper(rw.getJsonNode("res")).getRootNode());
            } else {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            }
        }
        return null;
    }

    public static ArticleCountItem formatTOObject(JsonNode node) throws MatrixException {
        // A null node is reported as an empty-JSON error instead of producing an item with default
        // counts.
        if (node == null) throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        JsonWrapper rw = new JsonWrapper(node);
        ArticleCountItem i = new ArticleCountItem();
        // Reads back the same four keys that appendCoreInfo writes.
        i.setArticleId(rw.getLong("article_id"));
        i.setLikeCount(rw.getInt("like_count"));
        i.setReplyCount(rw.getInt("reply_count"));
        i.setViewCount(rw.getInt("view_count"));
        return i;
    }
}
