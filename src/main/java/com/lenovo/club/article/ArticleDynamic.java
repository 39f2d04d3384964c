/*
 * Holds one activity entry about a post and builds it from the service's JSON. format checks the
 * reply's top-level status and parses "res" through formatTOObject, which reads each key into a
 * field; formatTOstatus handles replies whose "res" is a bare boolean. The other members are plain
 * accessors.
 */
package com.lenovo.club.article;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.map.JsonNode;

/**
 * 获取动态
 *
 */
public class ArticleDynamic implements Serializable {

    /**
     * Fixed serialization id, so serialized instances stay readable after compatible class
     * changes.
     */
    private static final long serialVersionUID = 6322863468931902862L;

    /**
     * 动态id
     */
    public long nid;

    /**
     * 动态开头部分内容
     */
    public String startContent;

    public String title;

    /**
     * 剩余部分内容
     */
    public String endContent;

    /**
     * Read from "is_new" as a boolean.
     */
    public boolean isNew;

    /**
     * 动态生成时间
     */
    public Date createAt;

    /**
     * 文章Id
     */
    public long articleId;

    /**
     * 回复人姓名
     */
    public String userName;

    /**
     * 回复ID
     */
    public long replyId;

    /**
     * Read from the "avatar" key as a string.
     */
    private String avatar;

    public long getNid() {
        return nid;
    }

    public void setNid(long nid) {
        this.nid = nid;
    }

    public String getStartContent() {
        return startContent;
    }

    public void setStartContent(String startContent) {
        this.startContent = startContent;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEndContent() {
        return endContent;
    }

    public void setEndContent(String endContent) {
        this.endContent = endContent;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public Date getCreateAt() {
        return createAt;
    }

    public void setCreateAt(Date createAt) {
        this.createAt = createAt;
    }

    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getReplyId() {
        return replyId;
    }

    public void setReplyId(long replyId) {
        this.replyId = replyId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * A null string returns null rather than throwing; only status 0 goes on to parsing, and any
     * other status, including the -1 fallback, raises a MatrixException built from the reply.
     */
    public static ArticleDynamic format(String jsonStr) throws MatrixException {
        if(jsonStr != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(jsonStr);
            if(jsonWrapper.getInt("status", -1) != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
            }
            return formatTOObject(new JsonWrapper(jsonWrapper.getJsonNode("res")).getRootNode());
        }
        return null;
    }

    /**
     * Throws E_JSON_NULL for a null node; otherwise copies each key into a new instance, with
     * reply_id handled as optional.
     */
    public static ArticleDynamic formatTOObject(JsonNode node) throws MatrixException {
        if(node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper json = new JsonWrapper(node);
        ArticleDynamic dynamic = new ArticleDynamic();

        dynamic.setNid(json.getLong("nid"));
        dynamic.setStartContent(json.getString("start_content"));
        dynamic.setTitle(json.getString("title"));
        dynamic.setEndContent(json.getString("end_content"));
        // Unlike Article's date strings, "create_at" is taken as a number and passed to new
        // Date(long), so it is read as milliseconds since the epoch; a value of 1000 gives one
        // second after the epoch.
        dynamic.setCreateAt(new Date(json.getLong("create_at")));
        dynamic.setNew(json.getBoolean("is_new"));
        dynamic.setArticleId(json.getLong("article_id"));
        dynamic.setUserName(json.getString("username"));
        dynamic.setAvatar(json.getString("avatar"));
        // Read only when present, so a missing "reply_id" leaves replyId at 0.
        JsonNode replyNode = json.getJsonNode("reply_id");
        if(replyNode != null) {
            dynamic.setReplyId(replyNode.getLongValue());
        }

        return dynamic;
    }

    /**
     * A null string throws here rather than returning; a nonzero status also throws, else "res" is
     * returned as a boolean.
     */
    public static boolean formatTOstatus(String jsonStr) throws MatrixException {
        if(jsonStr == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
        }
        JsonWrapper jsonWrapper = new JsonWrapper(jsonStr);
        if(jsonWrapper.getInt("status", -1) != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
        }
        return jsonWrapper.getBoolean("res");
    }

    @Override
    public String toString() {
        // Lists each field by name for logging; strings are quoted, so a null shows as 'null'.
        return "ArticleDynamic{" +
                "nid=" + nid +
                ", startContent='" + startContent + '\'' +
                ", title='" + title + '\'' +
                ", endContent='" + endContent + '\'' +
                ", isNew=" + isNew +
                ", createAt=" + createAt +
                ", articleId=" + articleId +
                ", userName='" + userName + '\'' +
                ", replyId=" + replyId +
                ", avatar='" + avatar + '\'' +
                '}';
    }
}
