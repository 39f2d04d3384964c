/*
 * Models one home-page button or banner entry parsed from server JSON, with optional product data
 * and nested entries. format checks the reply envelope's status and hands the res node to
 * formatTOObject. That method copies 35 scalar keys and the all_pics string array, then builds
 * three optional nested parts: a ProductGoods from an object node, a list of child IdxBanner
 * entries by recursion, and a list of HomeModule entries. The nested lists stay null unless their
 * key holds an array, so callers must null-check childs and item. The transient tag lets UI code
 * attach an object that is neither parsed nor serialized.
 */
package com.lenovo.club.banners;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.home.HomeModule;
import com.lenovo.club.home.ProductGoods;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

/**
 * 首页按钮 / Banner 条目：图、文字、跳转地址，商品条目还带商品信息
 */
public class IdxBanner implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * id and time are read with getLong, and type, refType, floor and read_count with getInt;
     * every other scalar is kept as a string, price, discount and color values included.
     */
    private long id;
    private int type;
    private String title;
    private String subTitle;
    private String txt;
    private String subTxt;
    private String desc;
    private String url;
    private String pic;
    private String img;
    private String hoverImg;
    private String flag;
    private String flags;
    private String bgColor;
    private String fontColor;
    private String unreadKey;
    private String newsTitle;
    private int refType;
    private String refId;
    private int floor;
    private long time;
    private String dataTitle;
    /**
     * prouctName and prouctNo match the JSON keys as spelled, so the field, the accessors and the
     * key string must change together.
     */
    private String prouctName;
    private String prouctNo;
    private String thumbnail;
    /**
     * Prices and discounts stay strings; no number parsing happens here, so formatting and
     * arithmetic are up to the caller.
     */
    private String price;
    private String showPrice;
    private String basePrice;
    private String discount;
    private String discountPercentage;
    private String subject;
    private String content;
    private String recommend_pic;
    private int read_count;
    /**
     * Filled with a resizable ArrayList copy of the parsed array, so callers may add or remove
     * pictures.
     */
    private List<String> all_pics;
    private String extendsInfo;
    /**
     * Set only when the productGoods key holds a JSON object; otherwise it stays null.
     */
    private ProductGoods productGoods;
    /**
     * Child entries parsed recursively with formatTOObject. It is null when the childs key is
     * absent or not an array, and an empty list for an empty array.
     */
    private List<IdxBanner> childs;
    /**
     * HomeModule entries from the item key, under the same null and empty rules as childs.
     */
    private List<HomeModule> item;
    /**
     * transient, so Java serialization drops it and it is null after deserialization;
     * formatTOObject and toString ignore it.
     */
    private transient Object tag;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getSubTxt() {
        return subTxt;
    }

    public void setSubTxt(String subTxt) {
        this.subTxt = subTxt;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getHoverImg() {
        return hoverImg;
    }

    public void setHoverImg(String hoverImg) {
        this.hoverImg = hoverImg;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFlags() {
        return flags;
    }

    public void setFlags(String flags) {
        this.flags = flags;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getUnreadKey() {
        return unreadKey;
    }

    public void setUnreadKey(String unreadKey) {
        this.unreadKey = unreadKey;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public int getRefType() {
        return refType;
    }

    public void setRefType(int refType) {
        this.refType = refType;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getDataTitle() {
        return dataTitle;
    }

    public void setDataTitle(String dataTitle) {
        this.dataTitle = dataTitle;
    }

    public String getProuctName() {
        return prouctName;
    }

    public void setProuctName(String prouctName) {
        this.prouctName = prouctName;
    }

    public String getProuctNo() {
        return prouctNo;
    }

    public void setProuctNo(String prouctNo) {
        this.prouctNo = prouctNo;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(String discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRecommend_pic() {
        return recommend_pic;
    }

    public void setRecommend_pic(String recommend_pic) {
        this.recommend_pic = recommend_pic;
    }

    public int getRead_count() {
        return read_count;
    }

    public void setRead_count(int read_count) {
        this.read_count = read_count;
    }

    public List<String> getAll_pics() {
        return all_pics;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through this
     * bean.
     */
    public void setAll_pics(List<String> all_pics) {
        this.all_pics = all_pics;
    }

    public String getExtendsInfo() {
        return extendsInfo;
    }

    public void setExtendsInfo(String extendsInfo) {
        this.extendsInfo = extendsInfo;
    }

    /**
     * Null when the JSON had no productGoods object, so check before use.
     */
    public ProductGoods getProductGoods() {
        return productGoods;
    }

    public void setProductGoods(ProductGoods productGoods) {
        this.productGoods = productGoods;
    }

    /**
     * Returns the stored list itself, or null when childs was absent, so changes made through it
     * alter this bean.
     */
    public List<IdxBanner> getChilds() {
        return childs;
    }

    public void setChilds(List<IdxBanner> childs) {
        this.childs = childs;
    }

    public List<HomeModule> getItem() {
        return item;
    }

    public void setItem(List<HomeModule> item) {
        this.item = item;
    }

    /**
     * Returns whatever object was last passed to setTag; the type is up to the caller, so a cast
     * is needed.
     */
    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Unwraps the reply envelope. Null input gives null. A status other than 0 (-1 is the fallback
     * when it is missing) throws a service exception built from the same string. Otherwise the res
     * node is parsed, and if getJsonNode yields null for res, formatTOObject throws E_JSON_NULL,
     * so a success reply without res still ends in an exception.
     */
    public static IdxBanner format(String jsonStr) throws MatrixException {
        if (jsonStr == null) {
            return null;
        }
        JsonWrapper jw = new JsonWrapper(jsonStr);
        if (jw.getInt("status", -1) != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
        }
        // res is the payload under the envelope, the same place ExcepFactor reads error details
        // from on failure.
        return formatTOObject(jw.getJsonNode("res"));
    }

    /**
     * Builds a bean from one entry node; it is also called for each element of childs, so nested
     * banners follow the same rules. A null node throws E_JSON_NULL. Any exception from a nested
     * ProductGoods, child or HomeModule parse propagates and aborts the whole entry, so one bad
     * child loses its parent too.
     */
    public static IdxBanner formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        // The bean starts with Java defaults (0, false, null) before the setters below run.
        JsonWrapper jw = new JsonWrapper(node);
        IdxBanner bean = new IdxBanner();
        bean.setId(jw.getLong("id"));
        bean.setType(jw.getInt("type"));
        bean.setTitle(jw.getString("title"));
        bean.setSubTitle(jw.getString("subTitle"));
        bean.setTxt(jw.getString("txt"));
        bean.setSubTxt(jw.getString("subTxt"));
        bean.setDesc(jw.getString("desc"));
        bean.setUrl(jw.getString("url"));
        bean.setPic(jw.getString("pic"));
        bean.setImg(jw.getString("img"));
        bean.setHoverImg(jw.getString("hoverImg"));
        bean.setFlag(jw.getString("flag"));
        bean.setFlags(jw.getString("flags"));
        bean.setBgColor(jw.getString("bgColor"));
        bean.setFontColor(jw.getString("fontColor"));
        bean.setUnreadKey(jw.getString("unreadKey"));
        bean.setNewsTitle(jw.getString("newsTitle"));
        bean.setRefType(jw.getInt("refType"));
        bean.setRefId(jw.getString("refId"));
        bean.setFloor(jw.getInt("floor"));
        bean.setTime(jw.getLong("time"));
        bean.setDataTitle(jw.getString("dataTitle"));
        bean.setProuctName(jw.getString("prouctName"));
        bean.setProuctNo(jw.getString("prouctNo"));
        bean.setThumbnail(jw.getString("thumbnail"));
        bean.setPrice(jw.getString("price"));
        bean.setShowPrice(jw.getString("showPrice"));
        bean.setBasePrice(jw.getString("basePrice"));
        bean.setDiscount(jw.getString("discount"));
        bean.setDiscountPercentage(jw.getString("discountPercentage"));
        bean.setSubject(jw.getString("subject"));
        bean.setContent(jw.getString("content"));
        bean.setRecommend_pic(jw.getString("recommend_pic"));
        bean.setRead_count(jw.getInt("read_count"));
        // Arrays.asList gives a fixed-size view backed by the array, so it is wrapped in a new
        // ArrayList to allow changes.
        bean.setAll_pics(new ArrayList<String>(Arrays.asList(jw.getStringArr("all_pics"))));
        bean.setExtendsInfo(jw.getString("extendsInfo"));
        JsonNode productGoodsNode = jw.getJsonNode("productGoods");
        // isObject rejects array, scalar and JSON null values, leaving productGoods null in those
        // cases.
        if (productGoodsNode != null && productGoodsNode.isObject()) {
            bean.setProductGoods(ProductGoods.formatTOObject(productGoodsNode));
        }
        JsonNode childsNode = jw.getJsonNode("childs");
        // Example: "childs": [{..}, {..}] gives a two-element list, "childs": [] gives an empty
        // list, and a missing key leaves childs null.
        if (childsNode != null && childsNode.isArray()) {
            List<IdxBanner> childs = new ArrayList<IdxBanner>();
            // Each element goes back through formatTOObject, so the depth follows the JSON, and
            // every nesting level adds one frame to the call stack.
            for (Iterator<JsonNode> it = childsNode.getElements(); it.hasNext(); ) {
                childs.add(IdxBanner.formatTOObject(it.next()));
            }
            bean.setChilds(childs);
        }
        // Same array check as childs, but each element becomes a HomeModule, not an IdxBanner.
        JsonNode itemNode = jw.getJsonNode("item");
        if (itemNode != null && itemNode.isArray()) {
            List<HomeModule> item = new ArrayList<HomeModule>();
            for (Iterator<JsonNode> it = itemNode.getElements(); it.hasNext(); ) {
                item.add(HomeModule.formatTOObject(it.next()));
            }
            bean.setItem(item);
        }
        return bean;
    }

    /**
     * Prints every field except tag. The nested productGoods, childs and item go through their own
     * toString, so the output grows with the nesting.
     */
    @Override
    public String toString() {
        return "IdxBanner{"
                + "id=" + id
                + ", type=" + type
                + ", title=" + title
                + ", subTitle=" + subTitle
                + ", txt=" + txt
                + ", subTxt=" + subTxt
                + ", desc=" + desc
                + ", url=" + url
                + ", pic=" + pic
                + ", img=" + img
                + ", hoverImg=" + hoverImg
                + ", flag=" + flag
                + ", flags=" + flags
                + ", bgColor=" + bgColor
                + ", fontColor=" + fontColor
                + ", unreadKey=" + unreadKey
                + ", newsTitle=" + newsTitle
                + ", refType=" + refType
                + ", refId=" + refId
                + ", floor=" + floor
                + ", time=" + time
                + ", dataTitle=" + dataTitle
                + ", prouctName=" + prouctName
                + ", prouctNo=" + prouctNo
                + ", thumbnail=" + thumbnail
                + ", price=" + price
                + ", showPrice=" + showPrice
                + ", basePrice=" + basePrice
                + ", discount=" + discount
                + ", discountPercentage=" + discountPercentage
                + ", subject=" + subject
                + ", content=" + content
                + ", recommend_pic=" + recommend_pic
                + ", read_count=" + read_count
                + ", all_pics=" + all_pics
                + ", extendsInfo=" + extendsInfo
                + ", productGoods=" + productGoods
                + ", childs=" + childs
                + ", item=" + item
                + '}';
    }
}
