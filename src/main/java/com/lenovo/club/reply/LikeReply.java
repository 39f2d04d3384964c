/*
 * Holds one like record with its id, target, author, time and, when present, the liked reply, and
 * builds it from a service response. format checks the envelope's status and passes the res node
 * to formatTOObject, which reads the flat fields and hands any nested reply to
 * Reply.formatTOObject.
 */
package com.lenovo.club.reply;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.DateUtil;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.map.JsonNode;

public class LikeReply implements Serializable {

    private static final long serialVersionUID = -9121347454836270677L;
    /**
     * 唯一id
     */
    private long id;
    /**
     * 关联的文章或者评论
     */
    private long targetId;
    /**
     * 作者id
     */
    private long authorId;
    public Date createAt;
    /**
     * 对象为评论时,对应的评论
     */
    private Reply reply;

    public Reply getReply() {
        return reply;
    }

    public void setReply(Reply reply) {
        this.reply = reply;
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
     * Returns null for a null response. Only a status of 0 counts as success; any other status,
     * including a missing one read as -1, is turned into a service exception built from the whole
     * response.
     */
    public static LikeReply format(String reponseAsString) throws MatrixException {
        if (reponseAsString != null) {
            JsonWrapper json = new JsonWrapper(reponseAsString);
            if (json.getInt("status", -1) == 0) {
                json = new JsonWrapper(json.getJsonNode("res"));
                return formatTOObject(json.getRootNode());
            } else {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(reponseAsString));
            }
        }
        return null;
    }
    
    /**
     * A null node is rejected with a JSON-null error instead of producing an empty object.
     */
    public static LikeReply formatTOObject(JsonNode rootNode) throws MatrixException {
        if (rootNode == null)
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        JsonWrapper rootJson = new JsonWrapper(rootNode);
        LikeReply reply = new LikeReply();
        reply.setId(rootJson.getLong("id"));
        reply.setTargetId(rootJson.getLong("target_id"));
        reply.setAuthorId(rootJson.getLong("author_id"));
        reply.setCreateAt(DateUtil.parseDateTime(rootJson.getString("create_at"), null));
        // The reply field stays null when the response has no reply node, so callers must check it
        // before use.
        JsonNode replyNode = rootJson.getJsonNode("reply");
        if (replyNode != null) {
            reply.setReply(Reply.formatTOObject(replyNode));
        }
        return reply;
    }


}
