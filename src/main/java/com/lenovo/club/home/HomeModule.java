package com.lenovo.club.home;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.network.NetWork;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

/**
 * 首页模块：一个楼层的标题、样式与其中的条目
 */
public class HomeModule implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;
    private int type;
    private int floor;
    private long time;
    private String version;
    private int sort;
    private String title;
    private String subTitle;
    private String dataTitle;
    private String moreTitle;
    private String moreUrl;
    private String moreBgColor;
    private String fontColor;
    private String bgImg;
    private int bgType;
    private boolean bgSwitch;
    private boolean topBanner;
    private String backgroundColor;
    private String backgroundPic;
    private String basePriceColor;
    private String showPriceColor;
    private String productBgPic;
    private String countDownColor;
    private String decorateColor;
    private String sceneColor;
    private String unreadKey;
    private long appEvaluationId;
    private String extendsInfo;
    private long seckillStartTime;
    private long seckillEndTime;
    private List<IdxBanner> banners;
    private List<IdxBanner> left;
    private List<IdxBanner> right;
    private List<ArrayList<IdxBanner>> multiColumns;
    private List<NetWork> cityList;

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

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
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

    public String getDataTitle() {
        return dataTitle;
    }

    public void setDataTitle(String dataTitle) {
        this.dataTitle = dataTitle;
    }

    public String getMoreTitle() {
        return moreTitle;
    }

    public void setMoreTitle(String moreTitle) {
        this.moreTitle = moreTitle;
    }

    public String getMoreUrl() {
        return moreUrl;
    }

    public void setMoreUrl(String moreUrl) {
        this.moreUrl = moreUrl;
    }

    public String getMoreBgColor() {
        return moreBgColor;
    }

    public void setMoreBgColor(String moreBgColor) {
        this.moreBgColor = moreBgColor;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public int getBgType() {
        return bgType;
    }

    public void setBgType(int bgType) {
        this.bgType = bgType;
    }

    public boolean isBgSwitch() {
        return bgSwitch;
    }

    public void setBgSwitch(boolean bgSwitch) {
        this.bgSwitch = bgSwitch;
    }

    public boolean isTopBanner() {
        return topBanner;
    }

    public void setTopBanner(boolean topBanner) {
        this.topBanner = topBanner;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getBackgroundPic() {
        return backgroundPic;
    }

    public void setBackgroundPic(String backgroundPic) {
        this.backgroundPic = backgroundPic;
    }

    public String getBasePriceColor() {
        return basePriceColor;
    }

    public void setBasePriceColor(String basePriceColor) {
        this.basePriceColor = basePriceColor;
    }

    public String getShowPriceColor() {
        return showPriceColor;
    }

    public void setShowPriceColor(String showPriceColor) {
        this.showPriceColor = showPriceColor;
    }

    public String getProductBgPic() {
        return productBgPic;
    }

    public void setProductBgPic(String productBgPic) {
        this.productBgPic = productBgPic;
    }

    public String getCountDownColor() {
        return countDownColor;
    }

    public void setCountDownColor(String countDownColor) {
        this.countDownColor = countDownColor;
    }

    public String getDecorateColor() {
        return decorateColor;
    }

    public void setDecorateColor(String decorateColor) {
        this.decorateColor = decorateColor;
    }

    public String getSceneColor() {
        return sceneColor;
    }

    public void setSceneColor(String sceneColor) {
        this.sceneColor = sceneColor;
    }

    public String getUnreadKey() {
        return unreadKey;
    }

    public void setUnreadKey(String unreadKey) {
        this.unreadKey = unreadKey;
    }

    public long getAppEvaluationId() {
        return appEvaluationId;
    }

    public void setAppEvaluationId(long appEvaluationId) {
        this.appEvaluationId = appEvaluationId;
    }

    public String getExtendsInfo() {
        return extendsInfo;
    }

    public void setExtendsInfo(String extendsInfo) {
        this.extendsInfo = extendsInfo;
    }

    public long getSeckillStartTime() {
        return seckillStartTime;
    }

    public void setSeckillStartTime(long seckillStartTime) {
        this.seckillStartTime = seckillStartTime;
    }

    public long getSeckillEndTime() {
        return seckillEndTime;
    }

    public void setSeckillEndTime(long seckillEndTime) {
        this.seckillEndTime = seckillEndTime;
    }

    public List<IdxBanner> getBanners() {
        return banners;
    }

    public void setBanners(List<IdxBanner> banners) {
        this.banners = banners;
    }

    public List<IdxBanner> getLeft() {
        return left;
    }

    public void setLeft(List<IdxBanner> left) {
        this.left = left;
    }

    public List<IdxBanner> getRight() {
        return right;
    }

    public void setRight(List<IdxBanner> right) {
        this.right = right;
    }

    public List<ArrayList<IdxBanner>> getMultiColumns() {
        return multiColumns;
    }

    public void setMultiColumns(List<ArrayList<IdxBanner>> multiColumns) {
        this.multiColumns = multiColumns;
    }

    public List<NetWork> getCityList() {
        return cityList;
    }

    public void setCityList(List<NetWork> cityList) {
        this.cityList = cityList;
    }

    public static HomeModule format(String jsonStr) throws MatrixException {
        if (jsonStr == null) {
            return null;
        }
        JsonWrapper jw = new JsonWrapper(jsonStr);
        if (jw.getInt("status", -1) != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
        }
        return formatTOObject(jw.getJsonNode("res"));
    }

    public static HomeModule formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        HomeModule bean = new HomeModule();
        bean.setId(jw.getLong("id"));
        bean.setType(jw.getInt("type"));
        bean.setFloor(jw.getInt("floor"));
        bean.setVersion(jw.getString("version"));
        bean.setSort(jw.getInt("sort"));
        bean.setTitle(jw.getString("title"));
        bean.setSubTitle(jw.getString("subTitle"));
        bean.setDataTitle(jw.getString("dataTitle"));
        bean.setMoreTitle(jw.getString("moreTitle"));
        bean.setMoreUrl(jw.getString("moreUrl"));
        bean.setMoreBgColor(jw.getString("moreBgColor"));
        bean.setFontColor(jw.getString("fontColor"));
        bean.setBgImg(jw.getString("bgImg"));
        bean.setBgType(jw.getInt("bgType"));
        bean.setBgSwitch(jw.getBoolean("bgSwitch"));
        bean.setBackgroundColor(jw.getString("backgroundColor"));
        bean.setBackgroundPic(jw.getString("backgroundPic"));
        bean.setBasePriceColor(jw.getString("basePriceColor"));
        bean.setShowPriceColor(jw.getString("showPriceColor"));
        bean.setProductBgPic(jw.getString("productBgPic"));
        bean.setCountDownColor(jw.getString("countDownColor"));
        bean.setDecorateColor(jw.getString("decorateColor"));
        bean.setSceneColor(jw.getString("sceneColor"));
        bean.setUnreadKey(jw.getString("unreadKey"));
        bean.setAppEvaluationId(jw.getLong("appEvaluationId"));
        bean.setExtendsInfo(jw.getString("extendsInfo"));
        bean.setSeckillStartTime(jw.getLong("seckillStartTime"));
        bean.setSeckillEndTime(jw.getLong("seckillEndTime"));
        JsonNode bannersNode = jw.getJsonNode("banners");
        if (bannersNode != null && bannersNode.isArray()) {
            List<IdxBanner> banners = new ArrayList<IdxBanner>();
            for (Iterator<JsonNode> it = bannersNode.getElements(); it.hasNext(); ) {
                banners.add(IdxBanner.formatTOObject(it.next()));
            }
            bean.setBanners(banners);
        }
        JsonNode leftNode = jw.getJsonNode("left");
        if (leftNode != null && leftNode.isArray()) {
            List<IdxBanner> left = new ArrayList<IdxBanner>();
            for (Iterator<JsonNode> it = leftNode.getElements(); it.hasNext(); ) {
                left.add(IdxBanner.formatTOObject(it.next()));
            }
            bean.setLeft(left);
        }
        JsonNode rightNode = jw.getJsonNode("right");
        if (rightNode != null && rightNode.isArray()) {
            List<IdxBanner> right = new ArrayList<IdxBanner>();
            for (Iterator<JsonNode> it = rightNode.getElements(); it.hasNext(); ) {
                right.add(IdxBanner.formatTOObject(it.next()));
            }
            bean.setRight(right);
        }
        JsonNode multiColumnsNode = jw.getJsonNode("multiColumns");
        if (multiColumnsNode != null && multiColumnsNode.isArray()) {
            List<ArrayList<IdxBanner>> multiColumns = new ArrayList<ArrayList<IdxBanner>>();
            for (Iterator<JsonNode> it = multiColumnsNode.getElements(); it.hasNext(); ) {
                JsonNode row = it.next();
                ArrayList<IdxBanner> cells = new ArrayList<IdxBanner>();
                if (row != null && row.isArray()) {
                    for (Iterator<JsonNode> cit = row.getElements(); cit.hasNext(); ) {
                        cells.add(IdxBanner.formatTOObject(cit.next()));
                    }
                }
                multiColumns.add(cells);
            }
            bean.setMultiColumns(multiColumns);
        }
        JsonNode cityListNode = jw.getJsonNode("cityList");
        if (cityListNode != null && cityListNode.isArray()) {
            List<NetWork> cityList = new ArrayList<NetWork>();
            for (Iterator<JsonNode> it = cityListNode.getElements(); it.hasNext(); ) {
                cityList.add(NetWork.formatTOObject(it.next()));
            }
            bean.setCityList(cityList);
        }
        return bean;
    }

    @Override
    public String toString() {
        return "HomeModule{"
                + "id=" + id
                + ", type=" + type
                + ", floor=" + floor
                + ", time=" + time
                + ", version=" + version
                + ", sort=" + sort
                + ", title=" + title
                + ", subTitle=" + subTitle
                + ", dataTitle=" + dataTitle
                + ", moreTitle=" + moreTitle
                + ", moreUrl=" + moreUrl
                + ", moreBgColor=" + moreBgColor
                + ", fontColor=" + fontColor
                + ", bgImg=" + bgImg
                + ", bgType=" + bgType
                + ", bgSwitch=" + bgSwitch
                + ", topBanner=" + topBanner
                + ", backgroundColor=" + backgroundColor
                + ", backgroundPic=" + backgroundPic
                + ", basePriceColor=" + basePriceColor
                + ", showPriceColor=" + showPriceColor
                + ", productBgPic=" + productBgPic
                + ", countDownColor=" + countDownColor
                + ", decorateColor=" + decorateColor
                + ", sceneColor=" + sceneColor
                + ", unreadKey=" + unreadKey
                + ", appEvaluationId=" + appEvaluationId
                + ", extendsInfo=" + extendsInfo
                + ", seckillStartTime=" + seckillStartTime
                + ", seckillEndTime=" + seckillEndTime
                + ", banners=" + banners
                + ", left=" + left
                + ", right=" + right
                + ", multiColumns=" + multiColumns
                + ", cityList=" + cityList
                + '}';
    }
}
