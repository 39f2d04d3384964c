/*
 * Represents one cart entry and builds it from a JSON node. The built entry includes nested
 * activity, promotions, price data and goods lists, plus the bundled entries in optItems, which
 * are parsed recursively. formatTOObject reads scalar values through a JsonWrapper and hands each
 * nested object to that type's own formatTOObject. It builds each list by walking the node's
 * elements in order. formatTOObjectItem reuses formatTOObject for a node that describes a single
 * good, then parses that same node a second time as NewGoods and makes the result the only sku.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

/**
 * 单个购物车实体
 */
public class NewItem implements Serializable {
    //数量
    private int num;
    //选择状态
    private int check;
    //创建时间
    private String createTime;
    //更新时间
    private String updateTme;
    //sku名称
    private String name;
    //是否失效
    private boolean invalid;
    //是否可购买
    private boolean purchaseEnable;
    //活动信息
    private NewActivity activity;
    //促销信息
    private List<NewPromotions> promotions;
    //加价
    private PriceInfo addPrice;
    //商品到手价的比价信息
    private String priceComparisonDesc;

    //套餐类型
    private int suitType;

    //促销id
    private String promotionid;

    //主商品sku id
    private String mainSkuId;

    /**
     * Goods belonging to this entry. formatTOObject fills this list when the skus path returns a
     * node, and formatTOObjectItem replaces it with a one-element list.
     */
    private List<NewGoods> skus;
    //可选赠品
    private List<NewGoods> canSelectGifts;
    //达到此条件的文案信息
    private String stip;
    /**
     * Parsed from the needMoney object; stays null when getJsonNode returns null for that key.
     */
    private PriceInfo needMoney;
    //单价
    private PriceInfo price;
    //套餐价进行商品价格计算
    private PriceInfo rePrice;
    //折扣
    private PriceInfo discount;
    /**
     * A plain int copied from loopOrTiers; this class does not interpret the value.
     */
    private int loopOrTiers;
    /**
     * Built by ExtMap.formatTOObject from the extMap node whenever one is returned.
     */
    private ExtMap extMap;
    //满减
    private List<FullReduce> fullSet;
    //多个促销是否叠加
    private boolean overlapping;
    /**
     * id and itemId are read from separate string keys and copied as given; nothing here links one
     * to the other.
     */
    private String id;
    private String itemId;
    /**
     * type, faType, faname, stock, xiaoji and vendorid have deprecated getters, but they are still
     * parsed and settable. Reading them through those getters produces a compiler deprecation
     * warning.
     */
    private int type;
    private int faType;
    private String faname;
    private int stock;
    private boolean marketable;
    private PriceInfo xiaoji;
    private String vendorid;
    //套餐产品
    private List<NewItem> optItems;
    //单品满减
    private boolean singleFull;

    /**
     * Read with getBoolean like the other flags; as a primitive it is false on a fresh instance.
     */
    private boolean showPrice;

    /**
     * Raw text from the tailTime key, stored as a string and not parsed into a date.
     */
    private String tailTime;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTme() {
        return updateTme;
    }

    public void setUpdateTme(String updateTme) {
        this.updateTme = updateTme;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    public boolean isPurchaseEnable() {
        return purchaseEnable;
    }

    public void setPurchaseEnable(boolean purchaseEnable) {
        this.purchaseEnable = purchaseEnable;
    }

    public NewActivity getActivity() {
        return activity;
    }

    public void setActivity(NewActivity activity) {
        this.activity = activity;
    }

    public List<NewPromotions> getPromotions() {
        return promotions;
    }

    public void setPromotions(List<NewPromotions> promotions) {
        this.promotions = promotions;
    }

    public PriceInfo getAddPrice() {
        return addPrice;
    }

    public void setAddPrice(PriceInfo addPrice) {
        this.addPrice = addPrice;
    }

    public String getPriceComparisonDesc() {
        return priceComparisonDesc;
    }

    public void setPriceComparisonDesc(String priceComparisonDesc) {
        this.priceComparisonDesc = priceComparisonDesc;
    }

    public int getSuitType() {
        return suitType;
    }

    public void setSuitType(int suitType) {
        this.suitType = suitType;
    }

    public String getPromotionid() {
        return promotionid;
    }

    public void setPromotionid(String promotionid) {
        this.promotionid = promotionid;
    }

    public String getMainSkuId() {
        return mainSkuId;
    }

    public void setMainSkuId(String mainSkuId) {
        this.mainSkuId = mainSkuId;
    }

    public List<NewGoods> getSkus() {
        return skus;
    }

    public void setSkus(List<NewGoods> skus) {
        this.skus = skus;
    }

    public List<NewGoods> getCanSelectGifts() {
        return canSelectGifts;
    }

    public void setCanSelectGifts(List<NewGoods> canSelectGifts) {
        this.canSelectGifts = canSelectGifts;
    }

    public String getStip() {
        return stip;
    }

    public void setStip(String stip) {
        this.stip = stip;
    }

    public PriceInfo getNeedMoney() {
        return needMoney;
    }

    public void setNeedMoney(PriceInfo needMoney) {
        this.needMoney = needMoney;
    }

    public PriceInfo getPrice() {
        return price;
    }

    public void setPrice(PriceInfo price) {
        this.price = price;
    }

    public PriceInfo getRePrice() {
        return rePrice;
    }

    public void setRePrice(PriceInfo rePrice) {
        this.rePrice = rePrice;
    }

    public PriceInfo getDiscount() {
        return discount;
    }

    public void setDiscount(PriceInfo discount) {
        this.discount = discount;
    }

    public int getLoopOrTiers() {
        return loopOrTiers;
    }

    public void setLoopOrTiers(int loopOrTiers) {
        this.loopOrTiers = loopOrTiers;
    }

    public ExtMap getExtMap() {
        return extMap;
    }

    public void setExtMap(ExtMap extMap) {
        this.extMap = extMap;
    }

    public List<FullReduce> getFullSet() {
        return fullSet;
    }

    public void setFullSet(List<FullReduce> fullSet) {
        this.fullSet = fullSet;
    }

    public boolean isOverlapping() {
        return overlapping;
    }

    public void setOverlapping(boolean overlapping) {
        this.overlapping = overlapping;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    @Deprecated
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Deprecated
    public int getFaType() {
        return faType;
    }

    public void setFaType(int faType) {
        this.faType = faType;
    }

    @Deprecated
    public String getFaname() {
        return faname;
    }

    public void setFaname(String faname) {
        this.faname = faname;
    }

    @Deprecated
    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public boolean isMarketable() {
        return marketable;
    }

    public void setMarketable(boolean marketable) {
        this.marketable = marketable;
    }

    @Deprecated
    public PriceInfo getXiaoji() {
        return xiaoji;
    }

    public void setXiaoji(PriceInfo xiaoji) {
        this.xiaoji = xiaoji;
    }

    @Deprecated
    public String getVendorid() {
        return vendorid;
    }

    public void setVendorid(String vendorid) {
        this.vendorid = vendorid;
    }

    public List<NewItem> getOptItems() {
        return optItems;
    }

    public void setOptItems(List<NewItem> optItems) {
        this.optItems = optItems;
    }

    public boolean isSingleFull() {
        return singleFull;
    }

    public void setSingleFull(boolean singleFull) {
        this.singleFull = singleFull;
    }

    public boolean isShowPrice() {
        return showPrice;
    }

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    public String getTailTime() {
        return tailTime;
    }

    public void setTailTime(String tailTime) {
        this.tailTime = tailTime;
    }

    /**
     * Parses one cart entry from a JSON object node; a null node throws a MatrixException built
     * from ExcepFactor.E_JSON_NULL. Object-valued keys are fetched with getJsonNode and parsed
     * only when that call returns non-null. List-valued keys are fetched with
     * getRootNode().getPath and iterated element by element. Any exception from a nested parser
     * propagates, so no partially built item is returned.
     */
    public static NewItem formatTOObject(JsonNode baseRoot) throws MatrixException {
        if (baseRoot == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        JsonWrapper wrapper = new JsonWrapper(baseRoot);
        NewItem item = new NewItem();

        item.setNum(wrapper.getInt("num"));
        item.setCheck(wrapper.getInt("check"));
        item.setCreateTime(wrapper.getString("createTime"));
        item.setUpdateTme(wrapper.getString("updateTme"));
        item.setName(wrapper.getString("name"));
        item.setInvalid(wrapper.getBoolean("invalid"));
        item.setPurchaseEnable(wrapper.getBoolean("purchaseEnable"));

        // Activity is optional: a null node leaves the field null and NewActivity.formatTOObject
        // is never called.
        JsonNode activityNode = wrapper.getJsonNode("activity");
        if (activityNode != null) {
            item.setActivity(NewActivity.formatTOObject(activityNode));
        }

        //促销
        JsonNode promotionsNode = wrapper.getRootNode().getPath("promotions");
        // Whenever the node is non-null, a new list replaces the field and receives one parsed
        // element per array element. For example, a three-element promotions array yields a
        // three-element list in the same order. A node with no elements leaves an empty list
        // rather than null.
        if (promotionsNode != null) {
            Iterator<JsonNode> it = promotionsNode.getElements();
            // The list is assigned to the field directly rather than through setPromotions, before
            // any element is parsed. If an element throws, the whole call fails, so the
            // half-filled list is never seen.
            item.promotions = new ArrayList<NewPromotions>();
            while (it.hasNext()) {
                JsonNode temp = it.next();
                NewPromotions promotions = NewPromotions.formatTOObject(temp);
                item.promotions.add(promotions);
            }
        }

        // Each price-type key below uses PriceInfo.formatTOObject behind the same null check, so
        // any of them can stay null on its own.
        JsonNode addPriceNode = wrapper.getJsonNode("addPrice");
        if (addPriceNode != null) {
            item.setAddPrice(PriceInfo.formatTOObject(addPriceNode));
        }

        item.setPriceComparisonDesc(wrapper.getString("priceComparisonDesc"));
        item.setSuitType(wrapper.getInt("suitType"));
        item.setPromotionid(wrapper.getString("promotionid"));
        item.setMainSkuId(wrapper.getString("mainSkuId"));

        //获取商品
        JsonNode skusNode = wrapper.getRootNode().getPath("skus");
        // skus follows the same pattern as promotions, with each element parsed by
        // NewGoods.formatTOObject.
        if (skusNode != null) {
            Iterator<JsonNode> it = skusNode.getElements();
            item.skus = new ArrayList<NewGoods>();
            while (it.hasNext()) {
                JsonNode temp = it.next();
                NewGoods goods = NewGoods.formatTOObject(temp);
                item.skus.add(goods);
            }
        }

        //可选赠品
        JsonNode canSelectNode = wrapper.getRootNode().getPath("canSelectGifts");
        // Selectable gifts are also NewGoods and are parsed with the same method as skus, but they
        // are kept in a separate list.
        if (canSelectNode != null) {
            Iterator<JsonNode> it = canSelectNode.getElements();
            item.canSelectGifts = new ArrayList<NewGoods>();
            while (it.hasNext()) {
                JsonNode temp = it.next();
                NewGoods goods = NewGoods.formatTOObject(temp);
                item.canSelectGifts.add(goods);
            }
        }

        item.setStip(wrapper.getString("stip"));

        JsonNode needMoneyNode = wrapper.getJsonNode("needMoney");
        if (needMoneyNode != null) {
            item.setNeedMoney(PriceInfo.formatTOObject(needMoneyNode));
        }

        //单价
        JsonNode priceNode = wrapper.getJsonNode("price");
        // price and rePrice are parsed independently from their own keys; nothing here derives one
        // from the other.
        if (priceNode != null) {
            item.setPrice(PriceInfo.formatTOObject(priceNode));
        }
        //套餐价格的单价
        JsonNode rePriceNode = wrapper.getJsonNode("rePrice");
        if (rePriceNode != null) {
            item.setRePrice(PriceInfo.formatTOObject(rePriceNode));
        }
        // 折扣
        JsonNode disNode = wrapper.getJsonNode("discount");
        if (disNode != null) {
            item.setDiscount(PriceInfo.formatTOObject(disNode));
        }

        item.setLoopOrTiers(wrapper.getInt("loopOrTiers"));

        JsonNode extNode = wrapper.getJsonNode("extMap");
        if (extNode != null) {
            item.setExtMap(ExtMap.formatTOObject(extNode));
        }

        // 满减
        JsonNode fSet = wrapper.getRootNode().getPath("fullSet");
        // Each fullSet element becomes a FullReduce through FullReduce.formatTOObject, kept in
        // source order.
        if (fSet != null) {
            Iterator<JsonNode> it = fSet.getElements();
            item.fullSet = new ArrayList<FullReduce>();
            while (it.hasNext()) {
                JsonNode temp = it.next();
                FullReduce fr = FullReduce.formatTOObject(temp);
                item.fullSet.add(fr);
            }
        }

        // The remaining flags and scalars are copied directly. Deprecated fields are still filled
        // here, so their getters keep returning data.
        item.setOverlapping(wrapper.getBoolean("overlapping"));
        item.setId(wrapper.getString("id"));
        item.setItemId(wrapper.getString("itemId"));
        item.setType(wrapper.getInt("type"));
        item.setFaType(wrapper.getInt("faType"));
        item.setFaname(wrapper.getString("faname"));
        item.setStock(wrapper.getInt("stock"));
        item.setMarketable(wrapper.getBoolean("marketable"));

        JsonNode xiaojiNode = wrapper.getJsonNode("xiaoji");
        if (xiaojiNode != null) {
            item.setXiaoji(PriceInfo.formatTOObject(xiaojiNode));
        }
        item.setVendorid(wrapper.getString("vendorid"));

        //套餐产品
        JsonNode optItemsNode = wrapper.getRootNode().getPath("optItems");
        // Bundled entries recurse into formatTOObject, so each element must itself be a full
        // cart-entry object. Nesting depth follows the JSON, with one extra stack frame for each
        // level.
        if (optItemsNode != null) {
            Iterator<JsonNode> it = optItemsNode.getElements();
            item.optItems = new ArrayList<NewItem>();
            while (it.hasNext()) {
                JsonNode temp = it.next();
                NewItem newItem = formatTOObject(temp);
                item.optItems.add(newItem);
            }
        }

        item.setSingleFull(wrapper.getBoolean("singleFull"));
        item.setShowPrice(wrapper.getBoolean("showPrice"));

        item.setTailTime(wrapper.getString("tailTime"));

        return item;
    }

    /**
     * Builds an entry from a node that carries both entry keys and goods keys at the same level.
     * It first runs formatTOObject, then parses the same node as NewGoods. That single good
     * replaces whatever skus list the first pass built, so any skus array in the node is
     * discarded. Errors from either parser propagate.
     */
    public static NewItem formatTOObjectItem(JsonNode baseRoot) throws MatrixException {
        NewItem item = formatTOObject(baseRoot);
        NewGoods goods = NewGoods.formatTOObject(baseRoot);
        item.skus = new ArrayList<NewGoods>();
        item.skus.add(goods);
        return item;
    }


    @Override
    public String toString() {
        // Lists every field, with strings wrapped in single quotes. Nested objects and lists print
        // through their own toString, and optItems prints recursively.
        return "NewItem{" +
                "num=" + num +
                ", check=" + check +
                ", createTime='" + createTime + '\'' +
                ", updateTme='" + updateTme + '\'' +
                ", name='" + name + '\'' +
                ", invalid=" + invalid +
                ", purchaseEnable=" + purchaseEnable +
                ", activity=" + activity +
                ", promotions=" + promotions +
                ", addPrice=" + addPrice +
                ", priceComparisonDesc='" + priceComparisonDesc + '\'' +
                ", suitType=" + suitType +
                ", promotionid='" + promotionid + '\'' +
                ", mainSkuId='" + mainSkuId + '\'' +
                ", skus=" + skus +
                ", canSelectGifts=" + canSelectGifts +
                ", stip='" + stip + '\'' +
                ", needMoney=" + needMoney +
                ", price=" + price +
                ", rePrice=" + rePrice +
                ", discount=" + discount +
                ", loopOrTiers=" + loopOrTiers +
                ", extMap=" + extMap +
                ", fullSet=" + fullSet +
                ", overlapping=" + overlapping +
                ", id='" + id + '\'' +
                ", itemId='" + itemId + '\'' +
                ", type=" + type +
                ", faType=" + faType +
                ", faname='" + faname + '\'' +
                ", stock=" + stock +
                ", marketable=" + marketable +
                ", xiaoji=" + xiaoji +
                ", vendorid='" + vendorid + '\'' +
                ", optItems=" + optItems +
                ", singleFull=" + singleFull +
                ", showPrice=" + showPrice +
                ", tailTime='" + tailTime + '\'' +
                '}';
    }
}
