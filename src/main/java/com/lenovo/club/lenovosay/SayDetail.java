/*
 * Holds the full record of one post and builds it from JSON. format unwraps a service envelope,
 * accepting only status 0, and hands "res" to formatTOObject. That method reads counters, device
 * fields, like state and two timestamps, and parses the author through SayUser. It also reads
 * three picture arrays and turns an optional "products" array into Product objects. SayComment
 * reuses the same formatTOObject for its nested "article" object, so it must accept the shape
 * found in both places.
 */
package com.lenovo.club.lenovosay;

import com.lenovo.club.article.Product;
import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.DateUtil;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

/**
 * 单条微薄的详细信息
 */
public class SayDetail implements Serializable{

    private long id;

    private String content;

    /**
     * commentCount, likeCount and readCount come from the "comment_count", "like_count" and
     * "read_count" keys respectively.
     */
    private int commentCount;

    private int likeCount;

    private int readCount;

    private long authorId;

    /**
     * picIds, allPics and previewPics are three independent arrays read from "pic_ids", "all_pics"
     * and "preview_pics"; nothing here ties their lengths or order together.
     */
    private String[] picIds;

    private SayUser user;

    private String deviceName;

    private String deviceShowName;

    private String deviceUrl;

    private String[] allPics;

    private String[] previewPics;

    private boolean isLiked;

    /**
     * commentTime and createAtTime are parsed from the "comment_time" and "create_at" text keys
     * through DateUtil.parseDateTime.
     */
    private Date commentTime;

    private Date createAtTime;

    private String detailUrl;

    private String codes;

    /**
     * Stays null when getJsonNode finds no "products" node; otherwise it holds one Product per
     * array element, in order.
     */
    private List<Product> products;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public long getAuthorId() {
        return authorId;
    }

    public void setAuthorId(long authorId) {
        this.authorId = authorId;
    }

    public String[] getPicIds() {
        return picIds;
    }

    public void setPicIds(String[] picIds) {
        this.picIds = picIds;
    }

    public SayUser getUser() {
        return user;
    }

    public void setUser(SayUser user) {
        this.user = user;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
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

    public String[] getAllPics() {
        return allPics;
    }

    public void setAllPics(String[] allPics) {
        this.allPics = allPics;
    }

    public String[] getPreviewPics() {
        return previewPics;
    }

    public void setPreviewPics(String[] previewPics) {
        this.previewPics = previewPics;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public Date getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(Date commentTime) {
        this.commentTime = commentTime;
    }

    public Date getCreateAtTime() {
        return createAtTime;
    }

    public void setCreateAtTime(Date createAtTime) {
        this.createAtTime = createAtTime;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getCodes() {
        return codes;
    }

    public void setCodes(String codes) {
        this.codes = codes;
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    /**
     * A null body gives null. Status 0 parses "res", and any other status, or a missing one read
     * as -1, throws an exception built from the raw body.
     */
    public static SayDetail format(String build) throws MatrixException {
        SayDetail sayDetail = null;
        if(build != null){
        	JsonWrapper json = new JsonWrapper(build);

            if (json.getInt("status", -1) == 0) {
                sayDetail = formatTOObject(json.getJsonNode("res"));
            } else {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(build));
            }

        }

        return sayDetail;
    }

    /**
     * Rejects a null node with E_JSON_NULL, so a comment's nested "article" has to be present for
     * that comment to parse. Scalar keys are copied straight across. A throw from the user or
     * product parsing discards the partly filled object.
     */
    public static SayDetail formatTOObject(JsonNode json) throws MatrixException {
        SayDetail sayDetail = null;
        if (json == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        JsonWrapper jsonWrapper = new JsonWrapper(json);

        sayDetail = new SayDetail();

        sayDetail.setId(jsonWrapper.getLong("id"));
        sayDetail.setContent(jsonWrapper.getString("content"));
        sayDetail.setCommentCount(jsonWrapper.getInt("comment_count"));
        sayDetail.setReadCount(jsonWrapper.getInt("read_count"));
        sayDetail.setLikeCount(jsonWrapper.getInt("like_count"));

        sayDetail.setAuthorId(jsonWrapper.getLong("author_id"));

        sayDetail.setDeviceName(jsonWrapper.getString("device_name"));
        sayDetail.setDeviceShowName(jsonWrapper.getString("device_show_name"));
        sayDetail.setDeviceUrl(jsonWrapper.getString("device_url"));

        sayDetail.setLiked(jsonWrapper.getBoolean("is_liked"));

        sayDetail.setCommentTime(DateUtil.parseDateTime(jsonWrapper.getString("comment_time"), null));

        // Author details come from the nested "user" object via SayUser, while authorId above is
        // the plain "author_id" key; the two are not checked against each other.
        sayDetail.setUser(SayUser.formatTOObject(jsonWrapper.getJsonNode("user")));

        sayDetail.setPicIds(jsonWrapper.getStringArr("pic_ids"));

        sayDetail.setAllPics(jsonWrapper.getStringArr("all_pics"));

        sayDetail.setPreviewPics(jsonWrapper.getStringArr("preview_pics"));

        sayDetail.setCreateAtTime(DateUtil.parseDateTime(jsonWrapper.getString("create_at"), null));

        sayDetail.setDetailUrl(jsonWrapper.getString("detail_url"));

        sayDetail.setCodes(jsonWrapper.getString("codes"));
        
        // Unlike the "comments" handling in SayComments, this uses getJsonNode plus a null check,
        // so an absent key leaves products null rather than an empty list.
        JsonNode productsNode = jsonWrapper.getJsonNode("products");
        if(productsNode != null) {
        	Iterator<JsonNode> iterator = productsNode.getElements();
        	List<Product> productList = new ArrayList<Product>();

			while(iterator.hasNext()){
				// Each element goes through Product.formatTOObject in array order; one failing
				// element aborts the whole detail.
				Product product = Product.formatTOObject(iterator.next());
			    productList.add(product);
			}
        	
        	sayDetail.setProducts(productList);

        }

        return sayDetail;
    }

    @Override
    public String toString() {
        // Arrays go through Arrays.toString so their contents print; the user and the product list
        // use their own toString.
        return "SayDetail{" +
                "id=" + id +
                ", content='" + content + '\'' +
                ", commentCount=" + commentCount +
                ", likeCount=" + likeCount +
                ", readCount=" + readCount +
                ", authorId=" + authorId +
                ", picIds=" + Arrays.toString(picIds) +
                ", user=" + user +
                ", deviceName='" + deviceName + '\'' +
                ", deviceShowName='" + deviceShowName + '\'' +
                ", deviceUrl='" + deviceUrl + '\'' +
                ", allPics=" + Arrays.toString(allPics) +
                ", previewPics=" + Arrays.toString(previewPics) +
                ", isLiked=" + isLiked +
                ", commentTime=" + commentTime +
                ", createAtTime=" + createAtTime +
                ", detailUrl='" + detailUrl + '\'' +
                ", codes='" + codes + '\'' +
                ", products=" + products +
                '}';
    }
}
