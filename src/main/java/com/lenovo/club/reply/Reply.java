/*
 * Represents one comment and converts service JSON into it. format unwraps the status/res envelope
 * and calls formatTOObject, which fills the fields from the JSON keys and recursively builds the
 * nested user, article and parent reply when those nodes exist. formatTOstatus handles responses
 * whose res is a boolean rather than an object. The fields are public and are also exposed through
 * getters and setters, and toString prints every field, recursing into the nested reply.
 */
package com.lenovo.club.reply;

import com.lenovo.club.article.Article;
import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.DateUtil;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.user.User;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;

import org.codehaus.jackson.map.JsonNode;

/**
 * 评论
 */
public class Reply implements Serializable {
    private static final long serialVersionUID = -7508217385434751740L;
    /**
     * 唯一id
     */
    public long id;
    /**
     * 创建时间
     */
    public Date createAt;
    /**
     * 文章id 资讯id
     */
    public long articleId;
    /**
     * 评论状态
     */
    public int status;
    /**
     * 评论内容
     */
    public String content;
    /**
     * 作者id
     */
    public long authorId;
    /**
     * 关联评论人id
     */
    public long toUid;
    /**
     * 评论的图片
     */
    public String[] picIds;
    /**
     * flag
     */
    public long flag;
    /**
     * 回复评论的Id
     */
    public long replyId;
    /**
     * 评论人ip
     */
    public String ip;
    /**
     * 用户
     */
    public User user;
    /**
     * 文章
     */
    public Article article;
    /**
     * 评论的评论
     */
    public Reply reply;
    /**
     * 回复个数
     */
    public int relyCount;
    /**
     * 喜欢个数
     */
    public int likeCount;
    /**
     * 楼层
     */
    public String floor;
    /**
     * 评论楼层数
     */
    public int floorNum;
    /**
     * 是否点赞
     */
    private boolean isLiked;
    /**
     * Device name and link shown with the comment, read from the device_show_name and device_url
     * keys.
     */
    private String deviceShowName;
    private String deviceUrl;
    /**
     * 提示语
     */
    private String tips;

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getAuthorId() {
        return authorId;
    }

    public void setAuthorId(long authorId) {
        this.authorId = authorId;
    }

    public long getToUid() {
        return toUid;
    }

    public void setToUid(long toUid) {
        this.toUid = toUid;
    }

    public String[] getPicIds() {
        return picIds;
    }

    public void setPicIds(String[] picIds) {
        this.picIds = picIds;
    }

    public long getFlag() {
        return flag;
    }

    public void setFlag(long flag) {
        this.flag = flag;
    }

    public long getReplyId() {
        return replyId;
    }

    public void setReplyId(long replyId) {
        this.replyId = replyId;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Article getArticle() {
        return article;
    }

    public void setArticle(Article article) {
        this.article = article;
    }

    public Reply getReply() {
        return reply;
    }

    public void setReply(Reply reply) {
        this.reply = reply;
    }

    public int getRelyCount() {
        return relyCount;
    }

    public void setRelyCount(int relyCount) {
        this.relyCount = relyCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public int getFloorNum() {
        return floorNum;
    }

    public void setFloorNum(int floorNum) {
        this.floorNum = floorNum;
    }

    /**
     * The getter and setter drop the is prefix of the field, so JavaBeans tools see a property
     * named liked.
     */
    public boolean isLiked() {
        return isLiked;
    }

    public void setLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public String getDeviceShowName() {
        return deviceShowName;
    }

    public void setDeviceShowName(String deviceShowName) {
        this.deviceShowName = deviceShowName;
    }

    public String getDeviceUrl() {
        return deviceUrl;
    }

    public void setDeviceUrl(String deviceUrl) {
        this.deviceUrl = deviceUrl;
    }

    /**
     * Returns null when the response is null. Only status 0 counts as success; a missing status is
     * read as -1 and, like any other non-zero value, becomes a service exception built from the
     * raw response.
     */
    public static Reply format(String reponseAsString) throws MatrixException {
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
     * Fails with a JSON-null error when the node is null. The nested user, article and reply nodes
     * are parsed only when present, and those fields stay null otherwise; the reply case calls
     * this method again, so the nesting depth follows the JSON.
     */
    public static Reply formatTOObject(JsonNode rootNode) throws MatrixException {
        if (rootNode == null)
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        JsonWrapper rootJson = new JsonWrapper(rootNode);
        Reply reply = new Reply();
        // The scalar fields are read without presence checks, so how an absent key is handled
        // depends on the JsonWrapper getters, not on this method.
        reply.setId(rootJson.getLong("id"));
        reply.setCreateAt(DateUtil.parseDateTime(rootJson.getString("create_at"), null));
        reply.setArticleId(rootJson.getLong("article_id"));
        reply.setStatus(rootJson.getInt("status"));
        reply.setContent(rootJson.getString("content"));
        reply.setAuthorId(rootJson.getLong("author_id"));
        // toUid and replyId are read from camelCase keys, unlike the snake_case keys around them,
        // so these key names must match exactly what the server sends.
        reply.setToUid(rootJson.getLong("toUid"));
        reply.setPicIds(rootJson.getStringArr("pic_ids"));
        reply.setFlag(rootJson.getLong("flag"));
        reply.setReplyId(rootJson.getLong("replyId"));
        reply.setDeviceShowName(rootJson.getString("device_show_name"));
        reply.setDeviceUrl(rootJson.getString("device_url"));
        JsonNode userNode = rootJson.getJsonNode("user");
        if (userNode != null) {
            reply.setUser(User.formatTOObject(userNode));
        }

        JsonNode articleNode = rootJson.getJsonNode("article");
        if (articleNode != null) {
            reply.setArticle(Article.formatTOObject(articleNode));
        }
        JsonNode replyNode = rootJson.getJsonNode("reply");
        if (replyNode != null) {
            reply.setReply(formatTOObject(replyNode));
        }
        // The value of the reply_count key is stored in relyCount.
        reply.setRelyCount(rootJson.getInt("reply_count"));
        reply.setLikeCount(rootJson.getInt("like_count"));
        // floor and floor_num are read directly from Jackson nodes and set only when present, so a
        // missing key leaves the defaults of null and 0. In Jackson 1.x, a floor node that is not
        // text gives null, and a floor_num node that is not numeric gives 0.
        JsonNode floorNode = rootJson.getJsonNode("floor");
        if (floorNode != null) {
            reply.setFloor(floorNode.getTextValue());
        }
        JsonNode floorNumNode = rootJson.getJsonNode("floor_num");
        if (floorNumNode != null) {
            reply.setFloorNum(floorNumNode.getIntValue());
        }
        // is_liked and tips go through JsonWrapper with no presence check, unlike floor.
        reply.setLiked(rootJson.getBoolean("is_liked"));
        reply.setTips(rootJson.getString("tips"));
        // ip is never read from the JSON, so it stays null on every reply built here.
        return reply;
    }
    
    
    /**
     * Used for calls whose res is a plain boolean. Status 0 returns that boolean; a null response,
     * or any other status with a missing one read as -1, throws a service exception.
     */
    public static boolean formatTOstatus(String responseString) throws MatrixException{
        if(responseString==null){
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(responseString));
        }
        JsonWrapper json=new JsonWrapper(responseString);
        int status = json.getInt("status", -1);
        if(status==0){
            return json.getBoolean("res");
        }else{
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(responseString));
        }
    }

    @Override
    public String toString() {
        // picIds goes through Arrays.toString so that the elements print instead of the array's
        // identity; the nested user, article and reply print with their own toString.
        return "Reply{" +
                "id=" + id +
                ", createAt=" + createAt +
                ", articleId=" + articleId +
                ", status=" + status +
                ", content='" + content + '\'' +
                ", authorId=" + authorId +
                ", toUid=" + toUid +
                ", picIds=" + Arrays.toString(picIds) +
                ", flag=" + flag +
                ", replyId=" + replyId +
                ", ip='" + ip + '\'' +
                ", user=" + user +
                ", article=" + article +
                ", reply=" + reply +
                ", relyCount=" + relyCount +
                ", likeCount=" + likeCount +
                ", floor='" + floor + '\'' +
                ", floorNum=" + floorNum +
                ", isLiked=" + isLiked +
                ", deviceShowName='" + deviceShowName + '\'' +
                ", deviceUrl='" + deviceUrl + '\'' +
                ", tips='" + tips + '\'' +
                '}';
    }
}
