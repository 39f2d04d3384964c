/*
 * Holds the state of one live-broadcast room, built by the static format method from a JSON
 * response. format checks the outer status and the res object, then copies scalar fields one key
 * at a time. It then fills four lists and the optional topProduct, popOpt and lottery fields,
 * passing each list element or nested object to the format method of LiveMessage, LivePost,
 * LiveProduct or PopOpt. The room id is not read from the JSON; the caller passes it in. No
 * exception is caught, so an error from any nested format leaves this method without returning a
 * LiveInfo.
 */
package com.lenovo.club.live.bean;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;
import org.codehaus.jackson.map.impl.NullNode;

/**
 * Plain mutable bean: every field has a getter and a setter, and format creates and fills a new
 * instance on each call.
 */
public class LiveInfo implements Serializable {
    /**
     * 直播预览视频
     */
    public static final int TYPE_LIVE_PREVIEW_VIDEO=0;
    /**
     * Pairs with TYPE_LIVE_PREVIEW_VIDEO as the two preview kinds: 0 for video and 1 for image.
     */
    public static final int TYPE_LIVE_PREVIEW_IMG=1;
    //直播中
    public static final int STATUE_LIVING = 1;
    //直播结束
    public static final int STATUE_LIVE_OVER = 2;
    //直播预览
    public static final int STATUE_LIVE_PREVIEW = 0;
    //直播回放
    public static final int STATUE_LIVE_PLAYBACK = 3;

    /**
     * The int fields from view through barrageStatus are each filled in format by getInt on the
     * key of the same name inside the res object.
     */
    private int view;
    private int type;
    private int praise;
    private int sessionId;
    private int activityid;
    private int messageTotal;
    /**
     * format stores whatever number arrives here without checking its range.
     */
    private int sessionStatus;
    private int commentStatus;
    private int barrageStatus;
    /**
     * Not read from the JSON: format copies its roomId argument here, so a null argument leaves
     * this null.
     */
    private String roomId;
    private String title;
    private String avatar;
    private String roomName;
    private String playbackVideourl;
    private String systemMessage;
    private String pcIframeUrl;
    private String h5IframeUrl;
    private String flowImgurl;
    private String startTime;
    private String imgurlPc;
    private String imgurlWap;
    private String linkUrlWap;
    private String linkUrlPc;
    private String iframeurlPc;
    private String iframeurlWap;
    private String muduActid;
    private String shareUrl;
    /**
     * format sets each of the four list fields to a new empty ArrayList before any parsing. After
     * format they are non-null even when the response lacks the key, though a setter can still
     * replace them with null.
     */
    private List<LiveMessage> messageList;
    private List<LivePost> postList;
    /**
     * Flattened from a nested shape in which each array element is an object whose field values
     * are products.
     */
    private List<LiveProduct> productList;
    /**
     * Holds the text value of each couponList array element, in array order.
     */
    private List<String> couponList;
    /**
     * The three lottery fields come from the first element of the activities array only; with no
     * such element they keep null, null and 0.
     */
    private String lotteryActivityId;
    private String lotteryDataId;
    private int lotteryActivityStatus;
    /**
     * Stays null when topProduct is absent or is an explicit JSON null.
     */
    private LiveProduct topProduct;
    private String liveAiNotice;
    /**
     * Stays null when popOpt is absent or is an explicit JSON null, under the same guard as
     * topProduct.
     */
    private PopOpt popOpt;
    /**
     * reserveButton and reserveStatus are read with getInt from the res object, like the counters
     * above.
     */
    private int reserveButton;
    private int reserveStatus;

    public int getReserveButton() {
        return reserveButton;
    }

    public void setReserveButton(int reserveButton) {
        this.reserveButton = reserveButton;
    }

    public int getReserveStatus() {
        return reserveStatus;
    }

    public void setReserveStatus(int reserveStatus) {
        this.reserveStatus = reserveStatus;
    }

    public String getLiveAiNotice() {
        return liveAiNotice;
    }

    public void setLiveAiNotice(String liveAiNotice) {
        this.liveAiNotice = liveAiNotice;
    }

    public PopOpt getPopOpt() {
        return popOpt;
    }

    public void setPopOpt(PopOpt popOpt) {
        this.popOpt = popOpt;
    }

    public LiveProduct getTopProduct() {
        return topProduct;
    }

    public void setTopProduct(LiveProduct topProduct) {
        this.topProduct = topProduct;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getMuduActid() {
        return muduActid;
    }

    public void setMuduActid(String muduActid) {
        this.muduActid = muduActid;
    }

    public int getView() {
        return view;
    }

    public void setView(int view) {
        this.view = view;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public int getActivityid() {
        return activityid;
    }

    public void setActivityid(int activityid) {
        this.activityid = activityid;
    }

    public int getMessageTotal() {
        return messageTotal;
    }

    public void setMessageTotal(int messageTotal) {
        this.messageTotal = messageTotal;
    }

    public int getSessionStatus() {
        return sessionStatus;
    }

    public void setSessionStatus(int sessionStatus) {
        this.sessionStatus = sessionStatus;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public int getBarrageStatus() {
        return barrageStatus;
    }

    public void setBarrageStatus(int barrageStatus) {
        this.barrageStatus = barrageStatus;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getPlaybackVideourl() {
        return playbackVideourl;
    }

    public void setPlaybackVideourl(String playbackVideourl) {
        this.playbackVideourl = playbackVideourl;
    }

    public String getSystemMessage() {
        return systemMessage;
    }

    public void setSystemMessage(String systemMessage) {
        this.systemMessage = systemMessage;
    }

    public String getPcIframeUrl() {
        return pcIframeUrl;
    }

    public void setPcIframeUrl(String pcIframeUrl) {
        this.pcIframeUrl = pcIframeUrl;
    }

    public String getH5IframeUrl() {
        return h5IframeUrl;
    }

    public void setH5IframeUrl(String h5IframeUrl) {
        this.h5IframeUrl = h5IframeUrl;
    }

    public String getFlowImgurl() {
        return flowImgurl;
    }

    public void setFlowImgurl(String flowImgurl) {
        this.flowImgurl = flowImgurl;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getImgurlPc() {
        return imgurlPc;
    }

    public void setImgurlPc(String imgurlPc) {
        this.imgurlPc = imgurlPc;
    }

    public String getImgurlWap() {
        return imgurlWap;
    }

    public void setImgurlWap(String imgurlWap) {
        this.imgurlWap = imgurlWap;
    }

    public String getLinkUrlWap() {
        return linkUrlWap;
    }

    public void setLinkUrlWap(String linkUrlWap) {
        this.linkUrlWap = linkUrlWap;
    }

    public String getLinkUrlPc() {
        return linkUrlPc;
    }

    public void setLinkUrlPc(String linkUrlPc) {
        this.linkUrlPc = linkUrlPc;
    }

    public String getIframeurlPc() {
        return iframeurlPc;
    }

    public void setIframeurlPc(String iframeurlPc) {
        this.iframeurlPc = iframeurlPc;
    }

    public String getIframeurlWap() {
        return iframeurlWap;
    }

    public void setIframeurlWap(String iframeurlWap) {
        this.iframeurlWap = iframeurlWap;
    }

    /**
     * Returns the list itself, not a copy; format appends to it through this getter while parsing.
     */
    public List<LiveMessage> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<LiveMessage> messageList) {
        this.messageList = messageList;
    }

    public List<LivePost> getPostList() {
        return postList;
    }

    public void setPostList(List<LivePost> postList) {
        this.postList = postList;
    }

    public List<LiveProduct> getProductList() {
        return productList;
    }

    public void setProductList(List<LiveProduct> productList) {
        this.productList = productList;
    }

    public List<String> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<String> couponList) {
        this.couponList = couponList;
    }

    public String getLotteryActivityId() {
        return lotteryActivityId;
    }

    public void setLotteryActivityId(String lotteryActivityId) {
        this.lotteryActivityId = lotteryActivityId;
    }

    public String getLotteryDataId() {
        return lotteryDataId;
    }

    public void setLotteryDataId(String lotteryDataId) {
        this.lotteryDataId = lotteryDataId;
    }

    public int getLotteryActivityStatus() {
        return lotteryActivityStatus;
    }

    public void setLotteryActivityStatus(int lotteryActivityStatus) {
        this.lotteryActivityStatus = lotteryActivityStatus;
    }

    @Override
    public String toString() {
        // Nested lists print through each element's own toString, and null strings show as 'null'
        // inside the quotes.
        return "LiveInfo{" +
                "view=" + view +
                ", type=" + type +
                ", praise=" + praise +
                ", sessionId=" + sessionId +
                ", activityid=" + activityid +
                ", messageTotal=" + messageTotal +
                ", sessionStatus=" + sessionStatus +
                ", commentStatus=" + commentStatus +
                ", barrageStatus=" + barrageStatus +
                ", roomId='" + roomId + '\'' +
                ", title='" + title + '\'' +
                ", avatar='" + avatar + '\'' +
                ", roomName='" + roomName + '\'' +
                ", playbackVideourl='" + playbackVideourl + '\'' +
                ", systemMessage='" + systemMessage + '\'' +
                ", pcIframeUrl='" + pcIframeUrl + '\'' +
                ", h5IframeUrl='" + h5IframeUrl + '\'' +
                ", flowImgurl='" + flowImgurl + '\'' +
                ", startTime='" + startTime + '\'' +
                ", imgurlPc='" + imgurlPc + '\'' +
                ", imgurlWap='" + imgurlWap + '\'' +
                ", linkUrlWap='" + linkUrlWap + '\'' +
                ", linkUrlPc='" + linkUrlPc + '\'' +
                ", iframeurlPc='" + iframeurlPc + '\'' +
                ", iframeurlWap='" + iframeurlWap + '\'' +
                ", muduActid='" + muduActid + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", messageList=" + messageList +
                ", postList=" + postList +
                ", productList=" + productList +
                ", couponList=" + couponList +
                ", lotteryActivityId='" + lotteryActivityId + '\'' +
                ", lotteryDataId='" + lotteryDataId + '\'' +
                ", lotteryActivityStatus='" + lotteryActivityStatus  + '\'' +
                '}';
    }

    /**
     * Parses a full response. json must be non-null, its status must be 0, and the payload is the
     * res object. A null json or a missing res throws MatrixException with E_JSON_NULL. A nonzero
     * status throws with a service error built from the whole json.
     */
    public static LiveInfo format(String json,String  roomId) throws MatrixException {
        if(json == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(json);
        int status = jsonWrapper.getInt("status");
        // Any nonzero status, for example 1 or -1, stops here before res is read;
        // getServiceExcepByJson receives the full json text to build the error.
        if(status != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
        }
        JsonNode node = jsonWrapper.getJsonNode("res");
        if(node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        // Second wrapper scoped to res; every key read below is looked up inside res, not at the
        // top level.
        JsonWrapper jsonWrapper1 = new JsonWrapper(node);
        LiveInfo info = new LiveInfo();
        info.setView(jsonWrapper1.getInt("view"));
        info.setType(jsonWrapper1.getInt("type"));
        info.setPraise(jsonWrapper1.getInt("praise"));
        info.setSessionId(jsonWrapper1.getInt("sessionId"));
        info.setActivityid(jsonWrapper1.getInt("activityid"));
        info.setMessageTotal(jsonWrapper1.getInt("messageTotal"));
        info.setSessionStatus(jsonWrapper1.getInt("sessionStatus"));
        info.setCommentStatus(jsonWrapper1.getInt("commentStatus"));
        info.setBarrageStatus(jsonWrapper1.getInt("barrageStatus"));
        info.setRoomId(roomId);
        info.setTitle(jsonWrapper1.getString("title"));
        info.setAvatar(jsonWrapper1.getString("avatar"));
        info.setRoomName(jsonWrapper1.getString("roomName"));
        info.setPlaybackVideourl(jsonWrapper1.getString("playbackVideourl"));
        info.setSystemMessage(jsonWrapper1.getString("systemMessage"));
        info.setPcIframeUrl(jsonWrapper1.getString("pcIframeUrl"));
        info.setH5IframeUrl(jsonWrapper1.getString("h5IframeUrl"));
        info.setFlowImgurl(jsonWrapper1.getString("flowImgurl"));
        info.setStartTime(jsonWrapper1.getString("startTime"));
        info.setImgurlPc(jsonWrapper1.getString("imgurlPc"));
        info.setImgurlWap(jsonWrapper1.getString("imgurlWap"));
        info.setLinkUrlWap(jsonWrapper1.getString("linkUrlWap"));
        info.setLinkUrlPc(jsonWrapper1.getString("linkUrlPc"));
        info.setIframeurlPc(jsonWrapper1.getString("iframeurlPc"));
        info.setIframeurlWap(jsonWrapper1.getString("iframeurlWap"));
        info.setMuduActid(jsonWrapper1.getString("muduActid"));
        info.setShareUrl(jsonWrapper1.getString("shareUrl"));
        info.setLiveAiNotice(jsonWrapper1.getString("liveAiNotice"));
        info.setReserveButton(jsonWrapper1.getInt("reserveButton"));
        info.setReserveStatus(jsonWrapper1.getInt("reserveStatus"));
        // The lists must exist before the blocks below, because those loops add through the
        // getters; without this step the first add would throw NullPointerException.
        info.setMessageList(new ArrayList<LiveMessage>());
        info.setPostList(new ArrayList<LivePost>());
        info.setProductList(new ArrayList<LiveProduct>());
        info.setCouponList(new ArrayList<String>());
        // Each element goes through LiveMessage.format in array order; an exception there
        // propagates and abandons the whole parse.
        JsonNode jsonNode = jsonWrapper1.getJsonNode("messageList");
        if(jsonNode != null) {
            Iterator<JsonNode> jsonNodeIterator = jsonNode.getElements();
            if(jsonNodeIterator != null) {
                while (jsonNodeIterator.hasNext()) {
                    JsonNode jsonNode1 = jsonNodeIterator.next();
                    info.getMessageList().add(LiveMessage.format(jsonNode1));
                }
            }
        }
        jsonNode = jsonWrapper1.getJsonNode("postList");
        if(jsonNode != null) {
            Iterator<JsonNode> jsonNodeIterator = jsonNode.getElements();
            if(jsonNodeIterator != null) {
                while (jsonNodeIterator.hasNext()) {
                    JsonNode jsonNode1 = jsonNodeIterator.next();
                    // LivePost.format throws MatrixException on a null element, which ends this
                    // parse.
                    info.getPostList().add(LivePost.format(jsonNode1));
                }
            }
        }
        // productList is an array of group objects, and every field value inside a group is one
        // product. For [{"a":{...},"b":{...}},{"c":{...}}] three products are added: a and b in
        // the order getFieldNames yields them, then c. The group keys themselves are discarded.
        jsonNode = jsonWrapper1.getJsonNode("productList");
        if(jsonNode != null) {
            Iterator<JsonNode> jsonNodeIterator = jsonNode.getElements();
            if(jsonNodeIterator != null) {
                while (jsonNodeIterator.hasNext()) {
                    JsonNode groupNode = jsonNodeIterator.next();
                    if(groupNode != null){
                        Iterator<String> groupArray = groupNode.getFieldNames();
                        if(groupArray != null){
                            while (groupArray.hasNext()){
                                String productKey = groupArray.next();
                                if(productKey != null){
                                    JsonNode productNode =groupNode.getFieldValue(productKey);
                                    if(productNode != null){
                                        info.getProductList().add(LiveProduct.format(productNode));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        //服务端可能返回无效数据,需要做null判断
        jsonNode = jsonWrapper1.getJsonNode("topProduct");
        // An explicit JSON null arrives as a NullNode object, not a Java null. Without the
        // instanceof test it would get past LiveProduct.format's own null check.
        if(jsonNode != null && !(jsonNode instanceof NullNode)) {
            info.setTopProduct(LiveProduct.format(jsonNode));
        }
        jsonNode = jsonWrapper1.getJsonNode("popOpt");
        if(jsonNode != null && !(jsonNode instanceof NullNode)) {
            // Same guard as topProduct, so popOpt stays null for both a missing key and an
            // explicit null.
            info.setPopOpt(PopOpt.formatTOObject(jsonNode));
        }
        jsonNode = jsonWrapper1.getJsonNode("couponList");
        if(jsonNode != null) {
            Iterator<JsonNode> jsonNodeIterator = jsonNode.getElements();
            if(jsonNodeIterator != null) {
                while (jsonNodeIterator.hasNext()) {
                    JsonNode jsonNode1 = jsonNodeIterator.next();
                    // Each coupon is the element's getTextValue, giving one list entry per element
                    // in array order.
                    info.getCouponList().add(jsonNode1.getTextValue());
                }
            }
        }
        // Only the first activities element is read and later ones are ignored; an empty array
        // leaves the lottery fields at their defaults.
        jsonNode = jsonWrapper1.getJsonNode("activities");
        if(jsonNode != null) {
            Iterator<JsonNode> jsonNodeIterator = jsonNode.getElements();
            if(jsonNodeIterator != null && jsonNodeIterator.hasNext()) {
                JsonNode jsonNode1 = jsonNodeIterator.next();
                // Each sub-field is optional: a missing activityId or dataId gives null, and a
                // missing activityStatus gives 0. For {"activityId":"7","activityStatus":1} the
                // result is id "7", dataId null and status 1.
                JsonNode activityIdNode = jsonNode1.getFieldValue("activityId");
                JsonNode dataIdNode = jsonNode1.getFieldValue("dataId");
                JsonNode activityStatusNode = jsonNode1.getFieldValue("activityStatus");
                info.setLotteryActivityId(activityIdNode != null ? activityIdNode.getTextValue() : null);
                info.setLotteryDataId(dataIdNode != null ? dataIdNode.getTextValue() : null);
                info.setLotteryActivityStatus(activityStatusNode != null ? activityStatusNode.getIntValue() : 0);
            }
        }
        // The returned object has non-null lists, while topProduct, popOpt and the lottery ids may
        // still be null.
        return info;
    }

}
