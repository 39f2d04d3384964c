/*
 * Holds one cart settlement item and builds it from a Jackson JsonNode. formatTOObject reads the
 * plain fields through a JsonWrapper and passes each nested object node (activity, the PriceInfo
 * fields, extMap, carryFreightExplain) to that type's own formatTOObject. It walks each array node
 * element by element into a new list, and optItems elements are parsed by calling formatTOObject
 * again on this same class. formatTOObjectItem runs the same parse, then replaces skus with a
 * single NewGoodsSettlement read from the item's own node. A MatrixException thrown by any nested
 * parse is not caught, so it aborts the whole item.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.mall.beans.settlement.DeliverGoodsType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

/**
 * The class is Serializable with no explicit serialVersionUID, so the runtime derives one from the
 * class shape; adding, removing or retyping a field changes it, and instances serialized before
 * the change can no longer be read back.
 */
public class NewItemSettlement implements Serializable {
    private int num;//商品数量
    /**
     * Read with getInt, so it holds whatever integer the source sends; no conversion to a boolean
     * happens anywhere in this class.
     */
    private int check;//是否选中
    private String createTime;//添加时间
    /**
     * The JSON key is spelled the same way, "updateTme"; parsing uses that literal key, so
     * renaming the field or its accessors would not change which key is read.
     */
    private String updateTme;//修改时间
    private String name;//项目名称
    private boolean invalid;//是否是有效的项目
    private boolean purchaseEnable;//是否允许购买
    private NewActivity activity;//NewActivity


    /**
     * Stays null until formatTOObject finds a non-null "promotions" node; it then becomes a new
     * list with one NewPromotions per element, in array order, so a two-element array gives a list
     * of size 2.
     */
    private List<NewPromotions> promotions;//NewPromotions


    /**
     * Each PriceInfo field here and below is parsed on its own from the node of the same name and
     * stays null when getJsonNode returns null for that key.
     */
    private PriceInfo addPrice;//PriceInfo
    private String priceComparisonDesc;//价格比较描述
    private int suitType;
    private String promotionid;//促销id
    private String mainSkuId;
    /**
     * formatTOObject fills this from the "skus" array, but formatTOObjectItem overwrites it with a
     * one-element list, so its contents depend on which factory built the object.
     */
    private List<NewGoodsSettlement> skus;//NewGoodsSettlement
    /**
     * Parsed with the same NewGoodsSettlement parser as skus, but from the separate
     * "canSelectGifts" array and into its own list.
     */
    private List<NewGoodsSettlement> canSelectGifts;//NewGoodsSettlement

    /**
     * 促销名称或者是促销标识
     */
    private String stip;
    private PriceInfo needMoney;//PriceInfo
    private PriceInfo price;
    private PriceInfo rePrice;
    private PriceInfo discount;
    private int loopOrTiers;
    private ExtMap extMap;
    /**
     * One FullReduce per element of the "fullSet" array, in order; stays null only when that node
     * comes back null.
     */
    private List<FullReduce> fullSet;//FullReduce
    private boolean overlapping;
    private List<DeliverGoodsType> canUseWareHouses;//DeliverGoodsType
    private int combinedProduct;
    private String combinedProductName;
    private String id;
    private String itemId;
    private int type;
    private int faType;
    private String faname;
    private int stock;
    private boolean marketable;
    private PriceInfo xiaoji;
    private String vendorid;
    /**
     * Elements are parsed by formatTOObject itself, so each nested item can carry its own
     * optItems, and the recursion goes as deep as the JSON does.
     */
    private List<NewItemSettlement> optItems;
    private boolean singleFull;
    /**
     * Filled last by formatTOObject, from the "carryFreightExplain" object node, and left null
     * when that node is null.
     */
    private CarryFreightExplain carryFreightExplain;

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

    /**
     * Returns the stored list itself rather than a copy, so a caller that adds or removes elements
     * changes this object.
     */
    public List<NewPromotions> getPromotions() {
        return promotions;
    }

    /**
     * Keeps the caller's list reference as it is; later changes the caller makes to that list are
     * visible through getPromotions.
     */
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

    public List<NewGoodsSettlement> getSkus() {
        return skus;
    }

    public void setSkus(List<NewGoodsSettlement> skus) {
        this.skus = skus;
    }

    public List<NewGoodsSettlement> getCanSelectGifts() {
        return canSelectGifts;
    }

    public void setCanSelectGifts(List<NewGoodsSettlement> canSelectGifts) {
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

    public List<DeliverGoodsType> getCanUseWareHouses() {
        return canUseWareHouses;
    }

    public void setCanUseWareHouses(List<DeliverGoodsType> canUseWareHouses) {
        this.canUseWareHouses = canUseWareHouses;
    }

    public int getCombinedProduct() {
        return combinedProduct;
    }

    public void setCombinedProduct(int combinedProduct) {
        this.combinedProduct = combinedProduct;
    }

    public String getCombinedProductName() {
        return combinedProductName;
    }

    public void setCombinedProductName(String combinedProductName) {
        this.combinedProductName = combinedProductName;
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

    /**
     * Only the getter carries the deprecation; setType is not deprecated and formatTOObject still
     * fills type from JSON.
     */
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
    /**
     * Deprecated like the getters above, yet formatTOObject still parses "xiaoji" through
     * PriceInfo.formatTOObject.
     */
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

    public List<NewItemSettlement> getOptItems() {
        return optItems;
    }

    public void setOptItems(List<NewItemSettlement> optItems) {
        this.optItems = optItems;
    }

    public boolean isSingleFull() {
        return singleFull;
    }

    public void setSingleFull(boolean singleFull) {
        this.singleFull = singleFull;
    }

    public CarryFreightExplain getCarryFreightExplain() {
        return carryFreightExplain;
    }

    public void setCarryFreightExplain(CarryFreightExplain carryFreightExplain) {
        this.carryFreightExplain = carryFreightExplain;
    }

    /**
     * Builds an item in a fixed sequence: plain fields read directly, object nodes handed to their
     * own parsers when non-null, and arrays turned into new lists. A null argument throws
     * E_JSON_NULL before anything is read.
     */
    public static NewItemSettlement formatTOObject(JsonNode json) throws MatrixException{
        if(json == null){
            // This null check covers only the top-level node; nested nodes are checked one by one
            // below before their parsers are called.
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        JsonWrapper jsonWrapper = new JsonWrapper(json);
        NewItemSettlement item = new NewItemSettlement();

        item.setNum(jsonWrapper.getInt("num"));
        item.setCheck(jsonWrapper.getInt("check"));
        item.setCreateTime(jsonWrapper.getString("createTime"));
        item.setUpdateTme(jsonWrapper.getString("updateTme"));
        item.setName(jsonWrapper.getString("name"));
        item.setInvalid(jsonWrapper.getBoolean("invalid"));
        item.setPurchaseEnable(jsonWrapper.getBoolean("purchaseEnable"));

        // Pattern for every nested object: the parser is called only when getJsonNode returns a
        // non-null node; otherwise the field keeps its default null.
        JsonNode activityJ = jsonWrapper.getJsonNode("activity");
        if(activityJ != null){
            NewActivity activity = NewActivity.formatTOObject(activityJ);
            item.setActivity(activity);
        }

        // Pattern for every array: the node is taken from the root with getPath and iterated with
        // getElements; a non-null node with no elements still replaces the null field with an
        // empty list.
        JsonNode promotionsJ = jsonWrapper.getRootNode().getPath("promotions");
        if(promotionsJ != null){
            Iterator<JsonNode> it = promotionsJ.getElements();
            List<NewPromotions> promotions = new ArrayList<NewPromotions>();
            while (it.hasNext()){
                JsonNode jsonNode = it.next();
                promotions.add(NewPromotions.formatTOObject(jsonNode));
            }
            // Assigns the field directly instead of calling setPromotions; the result is the same,
            // because the setter only stores the reference.
            item.promotions = promotions;
        }

        JsonNode addPriceJ = jsonWrapper.getJsonNode("addPrice");
        if(addPriceJ != null){
            PriceInfo priceInfo = PriceInfo.formatTOObject(addPriceJ);
            item.setAddPrice(priceInfo);
        }

        item.setPriceComparisonDesc(jsonWrapper.getString("priceComparisonDesc"));
        item.setSuitType(jsonWrapper.getInt("suitType"));
        item.setPromotionid(jsonWrapper.getString("promotionid"));
        item.setMainSkuId(jsonWrapper.getString("mainSkuId"));

        //skus
        JsonNode subItemsJ = jsonWrapper.getRootNode().getPath("skus");
        if(subItemsJ != null){
            Iterator<JsonNode> it = subItemsJ.getElements();
            List<NewGoodsSettlement> skus = new ArrayList<NewGoodsSettlement>();
            while(it.hasNext()){
                JsonNode jsonNode = it.next();
                skus.add(NewGoodsSettlement.formatTOObject(jsonNode));
            }
            item.skus = skus;
        }
        //canSelectGifts
        JsonNode canSelectGiftsJ = jsonWrapper.getRootNode().getPath("canSelectGifts");
        if(canSelectGiftsJ != null){
            Iterator<JsonNode> it = canSelectGiftsJ.getElements();
            List<NewGoodsSettlement> canSelectGifts = new ArrayList<NewGoodsSettlement>();
            while(it.hasNext()){
                JsonNode jsonNode = it.next();
                canSelectGifts.add(NewGoodsSettlement.formatTOObject(jsonNode));
            }
            item.canSelectGifts = canSelectGifts;
        }

        item.setStip(jsonWrapper.getString("stip"));
        JsonNode needMoneyJ = jsonWrapper.getJsonNode("needMoney");
        if(needMoneyJ != null){
            PriceInfo priceInfo = PriceInfo.formatTOObject(needMoneyJ);
            item.setNeedMoney(priceInfo);
        }

        JsonNode priceJ = jsonWrapper.getJsonNode("price");
        if(priceJ != null){
            PriceInfo priceInfo = PriceInfo.formatTOObject(priceJ);
            item.setPrice(priceInfo);
        }
        JsonNode rePriceJ = jsonWrapper.getJsonNode("rePrice");
        if(rePriceJ != null){
            PriceInfo priceInfo = PriceInfo.formatTOObject(rePriceJ);
            item.setRePrice(priceInfo);
        }
        JsonNode discountJ = jsonWrapper.getJsonNode("discount");
        if(discountJ != null){
            PriceInfo priceInfo = PriceInfo.formatTOObject(discountJ);
            item.setDiscount(priceInfo);
        }

        // Read as a plain int; nothing here checks which values are allowed.
        item.setLoopOrTiers(jsonWrapper.getInt("loopOrTiers"));

        JsonNode extMapJ = jsonWrapper.getJsonNode("extMap");
        if(extMapJ != null){
            ExtMap extMap = ExtMap.formatTOObject(extMapJ);
            item.setExtMap(extMap);
        }

        JsonNode fullSetsJ = jsonWrapper.getRootNode().getPath("fullSet");
        if(fullSetsJ != null){
            Iterator<JsonNode> it = fullSetsJ.getElements();
            List<FullReduce> fullSets = new ArrayList<FullReduce>();
            while (it.hasNext()){
                JsonNode jsonNode = it.next();
                fullSets.add(FullReduce.formatTOObject(jsonNode));
            }
            item.fullSet = fullSets;
        }
        item.setOverlapping(jsonWrapper.getBoolean("overlapping"));

        JsonNode canUseWareHousesJ = jsonWrapper.getRootNode().getPath("canUseWareHouses");
        if(canUseWareHousesJ != null){
            Iterator<JsonNode> it = canUseWareHousesJ.getElements();
            List<DeliverGoodsType> warehouses = new ArrayList<DeliverGoodsType>();
            while (it.hasNext()){
                JsonNode jsonNode = it.next();
                warehouses.add(DeliverGoodsType.formatTOObject(jsonNode));
            }
            item.canUseWareHouses = warehouses;
        }

        item.setCombinedProduct(jsonWrapper.getInt("combinedProduct"));
        item.setCombinedProductName(jsonWrapper.getString("combinedProductName"));
        item.setId(jsonWrapper.getString("id"));
        item.setItemId(jsonWrapper.getString("itemId"));

        // These values are still parsed even though their getters are deprecated, so removing a
        // key here changes what those getters return.
        item.setType(jsonWrapper.getInt("type"));
        item.setFaType(jsonWrapper.getInt("faType"));
        item.setFaname(jsonWrapper.getString("faname"));
        item.setStock(jsonWrapper.getInt("stock"));
        item.setMarketable(jsonWrapper.getBoolean("marketable"));

        JsonNode xiaojiJ = jsonWrapper.getJsonNode("xiaoji");
        if(xiaojiJ != null){
            PriceInfo priceInfo = PriceInfo.formatTOObject(xiaojiJ);
            item.setXiaoji(priceInfo);
        }

        item.setVendorid(jsonWrapper.getString("vendorid"));

        //optItems
        JsonNode optItemsJ = jsonWrapper.getRootNode().getPath("optItems");
        if(optItemsJ != null){
            Iterator<JsonNode> it = optItemsJ.getElements();
            List<NewItemSettlement> optItems = new ArrayList<NewItemSettlement>();
            while(it.hasNext()){
                JsonNode jsonNode = it.next();
                // Recursive call: a failure in any nested option item throws out of this outer
                // call as well, and no partial list is kept.
                optItems.add(NewItemSettlement.formatTOObject(jsonNode));
            }
            item.optItems = optItems;
        }

        item.setSingleFull(jsonWrapper.getBoolean("singleFull"));

        JsonNode carryFreightExplainJ = jsonWrapper.getJsonNode("carryFreightExplain");
        if(carryFreightExplainJ != null){
            CarryFreightExplain carryFreightExplain = CarryFreightExplain.formatTOObject(carryFreightExplainJ);
            item.setCarryFreightExplain(carryFreightExplain);
        }

        // Fields whose nodes were null keep their Java defaults: null for objects and lists, 0 for
        // ints, false for booleans.
        return item;
    }

    /**
     * Parses the node twice, once as a NewItemSettlement and once as a NewGoodsSettlement. For
     * example, JSON with a three-element "skus" array ends up with skus of size 1, holding the
     * goods read from the top-level node.
     */
    public static NewItemSettlement formatTOObjectItem(JsonNode json) throws MatrixException{
        NewItemSettlement item = formatTOObject(json);
        // Reads the same top-level node again, this time as a single goods entry; the null check
        // inside formatTOObject has already run by this point.
        NewGoodsSettlement goods = NewGoodsSettlement.formatTOObject(json);
        // Replaces whatever list the first parse built from "skus" with a new list, so that the
        // single goods entry is the only sku.
        item.skus = new ArrayList<NewGoodsSettlement>();
        item.skus.add(goods);
        return item;
    }

    @Override
    public String toString() {
        // Nested objects and lists are printed with their own toString, so the output can include
        // every optItems level in turn.
        return "NewItemSettlement{" +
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
                ", canUseWareHouses=" + canUseWareHouses +
                ", combinedProduct=" + combinedProduct +
                ", combinedProductName='" + combinedProductName + '\'' +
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
                '}';
    }
}
