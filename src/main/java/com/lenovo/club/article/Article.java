/*
 * Holds one forum post and builds it from the service's JSON replies. format checks the reply's
 * top-level status, reads the "time" value, hands the "res" object to formatTOObject, then stamps
 * that time onto the post and onto any vote objects parsed with it. formatTOObject copies scalar
 * keys into fields one by one, hands nested objects to the User, Vote, Forum and Product parsers,
 * and works out isSeed itself instead of reading it. formatTOstatus serves replies whose "res" is
 * a bare boolean rather than a post. The remaining members are plain accessors over the parsed
 * state.
 */
package com.lenovo.club.article;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.DateUtil;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.forums.Forum;
import com.lenovo.club.user.User;
import com.lenovo.club.vote.Vote;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.JsonNode;

/**
 * 帖子内容
 */
public class Article implements Serializable {

    /**
     * Fixed serialization id, so serialized instances still deserialize after compatible changes
     * to the class; changing it makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = -1200845938803971202L;

    /**ID*/
    public long id;

    /**迁移的旧ID*/
    public long oldId;

    /**帖子内容*/
    public String content;

    /**简介/标题*/
    public String subject;

    /**回复数*/
    public int relyCount;

    /**点赞数*/
    public int likeCount;

    /**文章的阅读(读过)数目，也就是 看过 的人数*/
    public int readCount;

    /**接口结果中的readCount*/
    public int readCountCircle;

    /**阅读时间*/
    public long readTime;

    /**作者ID*/
    public long authorId;

    /**图片信息*/
    public String[] picIds;

    /**标志位*/
    public long flag;

    /**文章来源*/
    public int source;

    /**状态*/
    public int status;

    /**作者*/
    public User user;

    /**板块*/
    public Forum forum;

    /**扩展信息*/
    public String extend;

    /**是否收藏*/
    public boolean isFavorite;

    /**推荐图片的地址*/
    public String recommendPic;

    /**文章详情的地址*/
    public String detailUrl;

    /**文章链接与文章id的映射*/
    public Map<String,Long> articleMap;

    /**投票信息*/
    public Vote vote;

    /**是否置顶*/
    public boolean isStick;

    /**是否旧推荐*/
    public boolean isOldRecommend;

    /**投票对象(discuz_poll)*/
    public Vote discuz_poll;

    /**推荐预览图ids*/
    private String[] recommendPicIds;

    /**帖子中所有的图片ids*/
    private String[] allPicIds;

    /**预览图片ids*/
    private String[] previewPicIds;

    /**是否可以删除*/
    private boolean can_delete;

    /**是否是精品帖子*/
    private boolean isDigest;

    /**是否是热门帖子*/
    private boolean isHot;

    /**
     * Filled from the "reward_users" array by formatTOObject, which always sets a list here, empty
     * when the key is absent.
     */
    private List<User> rewardUsers;

    /**该帖子是否点赞过*/
    private boolean isLiked;

    /**打赏贵族数*/
    private int presenterCount;

    /**总的打赏原宝数*/
    private int totalRewardCount;

    /**创建时间*/
    public Date createAt;

    private String pic;

    private String recommendSubject;

    /**帖子类型*/
    private int businessKey;

    /**关联id*/
    private String refId;

    private String thumbnail;

    private String description;

    private String price;

    private String tips;

    private List<String> allPic;

    private String deviceShowName;

    private String deviceUrl;

    private Product product;

    /**
     * Parsed from the "Want_buy_products" array (capital W, matched exactly); whether it has
     * entries decides isSeed.
     */
    private List<Product> wantoBuyProductList;

    /**
     * Not read from JSON; formatTOObject sets it from whether wantoBuyProductList has any entries.
     */
    private boolean isSeed;

    /**
     * Read from the "sort" key as an int; absent keys leave whatever default JsonWrapper.getInt
     * gives.
     */
    private int sort;

    /*发帖时间，取自creatAt字段*/
    public Date createAtDate;

    /*接口返回的time*/
    private long apiTime;

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getDeviceShowName() {
        return deviceShowName;
    }

    public void setDeviceShowName(String deviceShowName) {
        this.deviceShowName = deviceShowName;
    }

    public boolean isDigest() {
        return isDigest;
    }

    public void setDigest(boolean isDigest) {
        this.isDigest = isDigest;
    }

    public boolean isHot() {
        return isHot;
    }

    public void setHot(boolean isHot) {
        this.isHot = isHot;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOldId() {
        return oldId;
    }

    public void setOldId(long oldId) {
        this.oldId = oldId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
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

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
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
     * Returns the stored array itself, not a copy, so writes into it change this article.
     */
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

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Forum getForum() {
        return forum;
    }

    public void setForum(Forum forum) {
        this.forum = forum;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getRecommendPic() {
        return recommendPic;
    }

    public void setRecommendPic(String recommendPic) {
        this.recommendPic = recommendPic;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public Map<String, Long> getArticleMap() {
        return articleMap;
    }

    public void setArticleMap(Map<String, Long> articleMap) {
        this.articleMap = articleMap;
    }

    public Vote getVote() {
        return vote;
    }

    public void setVote(Vote vote) {
        this.vote = vote;
    }

    public boolean isStick() {
        return isStick;
    }

    public void setStick(boolean isStick) {
        this.isStick = isStick;
    }

    public boolean isOldRecommend() {
        return isOldRecommend;
    }

    public void setOldRecommend(boolean isOldRecommend) {
        this.isOldRecommend = isOldRecommend;
    }

    public Vote getDiscuz_poll() {
        return discuz_poll;
    }

    public void setDiscuz_poll(Vote discuz_poll) {
        this.discuz_poll = discuz_poll;
    }

    public String[] getRecommendPicIds() {
        return recommendPicIds;
    }

    public void setRecommendPicIds(String[] recommendPicIds) {
        this.recommendPicIds = recommendPicIds;
    }

    public String[] getAllPicIds() {
        return allPicIds;
    }

    public void setAllPicIds(String[] allPicIds) {
        this.allPicIds = allPicIds;
    }

    public String[] getPreviewPicIds() {
        return previewPicIds;
    }

    public void setPreviewPicIds(String[] previewPicIds) {
        this.previewPicIds = previewPicIds;
    }

    public boolean isCan_delete() {
        return can_delete;
    }

    public void setCan_delete(boolean can_delete) {
        this.can_delete = can_delete;
    }

    /**
     * Returns the stored list, so adding or removing users through it changes this article's
     * reward list directly.
     */
    public List<User> getRewardUsers() {
        return rewardUsers;
    }

    public void setRewardUsers(List<User> rewardUsers) {
        this.rewardUsers = rewardUsers;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public int getPresenterCount() {
        return presenterCount;
    }

    public void setPresenterCount(int presenterCount) {
        this.presenterCount = presenterCount;
    }

    public int getTotalRewardCount() {
        return totalRewardCount;
    }

    public void setTotalRewardCount(int totalRewardCount) {
        this.totalRewardCount = totalRewardCount;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getRecommendSubject() {
        return recommendSubject;
    }

    public void setRecommendSubject(String recommendSubject) {
        this.recommendSubject = recommendSubject;
    }

    public int getBusinessKey() {
        return businessKey;
    }

    public void setBusinessKey(int businessKey) {
        this.businessKey = businessKey;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<String> getAllPic() {
        return allPic;
    }

    public void setAllPic(List<String> allPic) {
        this.allPic = allPic;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public String getDeviceUrl() {
        return deviceUrl;
    }

    public void setDeviceUrl(String deviceUrl) {
        this.deviceUrl = deviceUrl;
    }

    public List<Product> getWantoBuyProductList() {
        return wantoBuyProductList;
    }

    public void setWantoBuyProductList(List<Product> wantoBuyProductList) {
        this.wantoBuyProductList = wantoBuyProductList;
    }

    public boolean isSeed() {
        return isSeed;
    }

    public void setSeed(boolean seed) {
        isSeed = seed;
    }

    public Date getCreateAtDate() {
        return createAtDate;
    }

    public void setCreateAtDate(Date createAtDate) {
        this.createAtDate = createAtDate;
    }

    /**
     * Set only by format, from the reply's top-level "time"; an article built through
     * formatTOObject alone keeps 0.
     */
    public long getApiTime() {
        return apiTime;
    }

    public void setApiTime(long apiTime) {
        this.apiTime = apiTime;
    }

    public int getReadCountCircle() {
        return readCountCircle;
    }

    public void setReadCountCircle(int readCountCircle) {
        this.readCountCircle = readCountCircle;
    }

    /**
     * Returns null for a null string instead of throwing, unlike formatTOstatus, so callers must
     * check the result.
     */
    public static Article format(String jsonStr) throws MatrixException {
        if (jsonStr != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(jsonStr);
            // The -1 fallback means a reply without a usable status is treated as a failure too;
            // only status 0 goes on to parsing, and any other value becomes a MatrixException
            // built from the whole reply text.
            if (jsonWrapper.getInt("status", -1) != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor
                        .getServiceExcepByJson(jsonStr));
            }
            // The server's "time" sits beside "res", not inside it, so it is read here before the
            // nested object is parsed.
            long apiTime = jsonWrapper.getLong("time");
            // The "res" node is rewrapped and its root passed on, so formatTOObject reads keys
            // relative to the post object rather than the whole reply.
            Article article = formatTOObject(new JsonWrapper(jsonWrapper.getJsonNode("res")).getRootNode());
            if (article.getDiscuz_poll() != null) {
                // Both vote objects get the same reply time in currentTimestamp, so they carry the
                // server's clock from this reply rather than a local one.
                article.getDiscuz_poll().currentTimestamp = apiTime;
            }
            if (article.getVote() != null) {
                article.getVote().currentTimestamp = apiTime;
            }

            // Stored last, after formatTOObject has built the article, since the new object starts
            // with apiTime 0.
            article.setApiTime(apiTime);
            return article;
        }
        return null;
    }

    /**
     * Builds an Article from a JSON object node by reading each key into its field; a null node
     * raises E_JSON_NULL instead of giving an empty article. Nested objects are parsed only when
     * their keys are present, so user, vote, forum, discuz_poll, product and articleMap stay null
     * otherwise, while rewardUsers and wantoBuyProductList always end up as lists. Errors thrown
     * by the nested parsers go out unchanged and no partial article is returned.
     */
    public static Article formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper json = new JsonWrapper(node);
        Article article = new Article();

        article.setId(json.getLong("id"));
        article.setOldId(json.getLong("old_id"));

        // Two different keys carry creation times: "create_at" fills createAt and "creatAt" fills
        // createAtDate; each is parsed on its own, so either may be set while the other stays as
        // parseDateTime returns for a missing value.
        article.setCreateAt(DateUtil.parseDateTime(json.getString("create_at"), null));

        article.setCreateAtDate(DateUtil.parseDateTime(json.getString("creatAt"), null));

        article.setContent(json.getString("content"));
        article.setSubject(json.getString("subject"));

        article.setRelyCount(json.getInt("reply_count"));
        article.setLikeCount(json.getInt("like_count"));
        // "read_count" and "readCount" are separate keys in the reply and go to separate fields;
        // readCountCircle takes the camel-case one.
        article.setReadCount(json.getInt("read_count"));

        article.setReadCountCircle(json.getInt("readCount"));

        article.setReadTime(json.getLong("read_time"));

        article.setAuthorId(json.getLong("author_id"));
        // Array keys go through getStringArr, so pic_ids, recommend_pic_ids, all_pics and
        // preview_pics arrive as String arrays.
        article.setPicIds(json.getStringArr("pic_ids"));
        article.setFlag(json.getLong("flag"));
        article.setSource(json.getInt("source"));

        article.setStatus(json.getInt("status"));
        article.setFavorite(json.getBoolean("is_favorite"));
        article.setRecommendPic(json.getString("recommend_pic"));
        article.setOldRecommend(json.getBoolean("is_old_recommend"));
        article.setDetailUrl(json.getString("detail_url"));

        //推荐预览图ids
        article.setRecommendPicIds(json.getStringArr("recommend_pic_ids"));

        //帖子中所有图片
        article.setAllPicIds(json.getStringArr("all_pics"));

        //预览图
        article.setPreviewPicIds(json.getStringArr("preview_pics"));

        article.setDeviceShowName(json.getString("device_show_name"));

        // Copies every field of the "article_map" object into a new HashMap, key to long value;
        // for example, three link keys that all point to post 7 give a three-entry map whose
        // values are all 7. Without the key, articleMap stays null rather than empty.
        JsonNode node1 = json.getJsonNode("article_map");
        if (node1 != null) {
            Map<String, Long> articleMap = new HashMap<>();
            Iterator<String> iter = node1.getFieldNames();
            while (iter.hasNext()) {
                String key = iter.next();
                // getLongValue converts the field's numeric value to long, so the map values are
                // always longs.
                articleMap.put(key, node1.getFieldValue(key).getLongValue());
            }
            article.setArticleMap(articleMap);
        }

        // The author object is parsed by User.formatTOObject; a missing "user" key leaves user
        // null instead of making an empty User.
        JsonNode userNode = json.getJsonNode("user");
        if (userNode != null) {
            article.setUser(User.formatTOObject(userNode));
        }

        JsonNode voteNode = json.getJsonNode("vote");
        if (voteNode != null) {
            // "vote" and "discuz_poll" are both parsed with Vote.formatTOObject into separate
            // fields, and format later stamps the reply time on each one that is present.
            article.setVote(Vote.formatTOObject(voteNode));
        }

        JsonNode forumNode = json.getJsonNode("forum");
        if (forumNode != null) {
            article.setForum(Forum.formatTOObject(forumNode));
        }
        article.setStick(json.getBoolean("is_stick"));

        JsonNode discuzPoll = json.getJsonNode("discuz_poll");
        if (discuzPoll != null) {
            article.setDiscuz_poll(Vote.formatTOObject(discuzPoll));
        }

        // The node is read directly so a missing "can_delete" leaves the field at its default
        // false instead of going through JsonWrapper.
        JsonNode canDeleteNode = json.getJsonNode("can_delete");
        if (canDeleteNode != null) {
            // getBooleanValue reads the node as a JSON boolean, so the value must be true or false
            // in the reply.
            article.setCan_delete(canDeleteNode.getBooleanValue());
        }

        article.setHot(json.getBoolean("is_hot"));
        article.setDigest(json.getBoolean("is_digest"));

        //打赏用户信息
        Iterator<JsonNode> reward_users = json.getRootNode().getPath("reward_users").getElements();
        // getPath returns Jackson's missing node rather than null when "reward_users" is absent,
        // and its getElements is then empty, so this loop simply runs zero times and an empty list
        // is stored.
        List<User> userList = new ArrayList<>();
        while (reward_users.hasNext()) {
            // Each array element is parsed as a User in order, so rewardUsers keeps the reply's
            // ordering.
            userList.add(User.formatTOObject(reward_users.next()));
        }
        article.setRewardUsers(userList);

        article.setLiked(json.getBoolean("is_liked"));

        article.setPresenterCount(json.getInt("presenter_count"));

        article.setTotalRewardCount(json.getInt("total_reward_count"));

        article.setPic(json.getString("pic"));
        article.setPrice(json.getString("price"));

        article.setThumbnail(json.getString("thumbnail"));
        article.setRefId(json.getString("ref_id"));
        // "business_key" is read as an int; its values are not interpreted here.
        article.setBusinessKey(json.getInt("business_key"));
        article.setDescription(json.getString("description"));
        article.setRecommendSubject(json.getString("recommend_subject"));

        JsonNode productNode = json.getJsonNode("product");
        if (productNode != null) {
            // Product details are parsed only when a "product" object is present; otherwise
            // product stays null.
            article.setProduct(Product.formatTOObject(productNode));
        }

        article.setDeviceUrl(json.getString("device_url"));

        //想买产品
        Iterator<JsonNode> want_buy_products = json.getRootNode().getPath("Want_buy_products").getElements();
        // Assigns the field directly and fills it in place, so the list is never null after this
        // point even when the array is missing.
        article.wantoBuyProductList = new ArrayList<>();
        while (want_buy_products.hasNext()) {
            JsonNode temp = want_buy_products.next();
            // Elements are parsed one by one with Product.formatTOObject; an exception from any
            // element stops the whole parse.
            article.wantoBuyProductList.add(Product.formatTOObject(temp));
        }

        //有想买产品即视为种草
        if (article.wantoBuyProductList == null || article.wantoBuyProductList.size() == 0) {
            // The list was just created above, so the null test never holds; isSeed ends up true
            // exactly when at least one product was parsed, for example two entries give true and
            // an absent key gives false.
            article.setSeed(false);
        } else {
            article.setSeed(true);
        }

        article.setSort(json.getInt("sort"));
        article.setTips(json.getString("tips"));

        return article;
    }

    /**
     * Unlike format, a null string throws here, with the exception built from that null reply.
     */
    public static boolean formatTOstatus(String jsonStr) throws MatrixException {
        if (jsonStr == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
        }
        JsonWrapper jsonWrapper = new JsonWrapper(jsonStr);
        // Same status rule as format: anything but 0, including the -1 fallback, raises an
        // exception.
        if (jsonWrapper.getInt("status", -1) != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
        }
        // The "res" value is read as a boolean and returned as the call's result.
        return jsonWrapper.getBoolean("res");
    }

    @Override
    public String toString() {
        // Arrays are rendered with Arrays.toString so their contents appear instead of an identity
        // hash; nested objects rely on their own toString.
        return "Article{" +
                "id=" + id +
                ", oldId=" + oldId +
                ", createAt=" + createAt +
                ", content='" + content + '\'' +
                ", subject='" + subject + '\'' +
                ", relyCount=" + relyCount +
                ", likeCount=" + likeCount +
                ", readCount=" + readCount +
                ", readTime=" + readTime +
                ", authorId=" + authorId +
                ", picIds=" + Arrays.toString(picIds) +
                ", flag=" + flag +
                ", source=" + source +
                ", status=" + status +
                ", user=" + user +
                ", forum=" + forum +
                ", extend='" + extend + '\'' +
                ", isFavorite=" + isFavorite +
                ", recommendPic='" + recommendPic + '\'' +
                ", detailUrl='" + detailUrl + '\'' +
                ", articleMap=" + articleMap +
                ", vote=" + vote +
                ", isStick=" + isStick +
                ", isOldRecommend=" + isOldRecommend +
                ", discuz_poll=" + discuz_poll +
                ", recommendPicIds=" + Arrays.toString(recommendPicIds) +
                ", allPicIds=" + Arrays.toString(allPicIds) +
                ", previewPicIds=" + Arrays.toString(previewPicIds) +
                ", can_delete=" + can_delete +
                ", isDigest=" + isDigest +
                ", isHot=" + isHot +
                ", rewardUsers=" + rewardUsers +
                ", isLiked=" + isLiked +
                ", presenterCount=" + presenterCount +
                ", totalRewardCount=" + totalRewardCount +
                ", pic='" + pic + '\'' +
                ", recommendSubject='" + recommendSubject + '\'' +
                ", businessKey=" + businessKey +
                ", refId='" + refId + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", description='" + description + '\'' +
                ", price='" + price + '\'' +
                ", allPic=" + allPic +
                ", deviceShowName='" + deviceShowName + '\'' +
                ", deviceUrl='" + deviceUrl + '\'' +
                ", product=" + product +
                ", wantoBuyProductList=" + wantoBuyProductList +
                ", isSeed=" + isSeed +
                ", sort=" + sort +
                ", createAtDate=" + createAtDate +
                ", apiTime=" + apiTime +
                ", readCountCircle=" + readCountCircle +
                ", tips='" + tips + '\'' +
                '}';
    }

    /**
     * Parses the "res" part of a built-in sample reply through formatTOObject and prints the stack
     * trace if parsing fails; the parsed article is not kept.
     */
    public static void main(String[] args) {
        String json = "{\"status\":0,\"res\":{\"id\":946431780255046,\"old_id\":0,\"content\":\"169955925423lfkjal212f\u838e\u62c9\u592b\u7a7a\u95f41 http://forum.example/thread-406-1-1.html http://forum-mobile.example/detail/406 http://forum.example/forum.php?mod=viewthread&amp;tid=406 \",\"subject\":\"sdfasd\u96a7\u9053\u53d1\u751f\u7684\",\"reply_count\":0,\"like_count\":0,\"read_count\":2,\"author_id\":10058137434,\"source\":18888,\"is_favorite\":false,\"pic_ids\":[],\"recommend_pic\":null,\"detail_url\":\"http://forum-mobile.example/detail/0\",\"article_map\":{\"http://forum-mobile.example/detail/406\":304937800040450,\"http://forum.example/forum.php?mod=viewthread&amp;tid=406\":304937800040450,\"http://forum.example/thread-406-1-1.html\":304937800040450},\"user\":{\"uid\":\"10058137434\",\"nickname\":\"demo_user\",\"avatar\":\"98324527\",\"gender\":\"n\",\"description\":\"\"},\"reply_time\":\"2016-02-25 15:42:00\",\"create_at\":\"2016-02-25 15:42:00\"},\"time\":1456388653904}";
        try {
            // Goes straight to formatTOObject, skipping format, so the sample's "status" and
            // "time" are not checked or applied.
            formatTOObject(new JsonWrapper(json).getJsonNode("res"));
        } catch (MatrixException e) {
            e.printStackTrace();
        }
    }

}
