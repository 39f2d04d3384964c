/*
 * Holds one shopping-cart line as a mutable bean that can be built from a JSON tree, deep-copied
 * and printed. formatTOObject reads a JsonNode through JsonWrapper and fills the scalar fields. It
 * hands nested objects to the formatTOObject of PriceInfo, CacGoodsinfo, Gspec, Personalization,
 * Attributes and PromotionInfo. It calls itself for the services, options, optionGift and gifts
 * arrays, so one Item is the root of a tree of Items. clone walks the same tree to copy prices,
 * promotions, specs and child Items, while the getters and setters hand out and accept the stored
 * references directly. No method here checks ranges or keeps fields consistent with one another.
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
import org.codehaus.jackson.map.impl.BooleanNode;

/**
 * 购物车第一次渲染页面的信息 刷新购物车页面的信息
 * 
 */
public class Item implements Serializable,Cloneable {

    /**
     * Fixed serialization version; Java serialization compares it when reading a stream, so
     * changing it makes earlier serialized Items fail to load.
     */
    private static final long serialVersionUID = 1L;
    private int activityType;
    private int bu;
    /** 单品活动信息 */
    private CacGoodsinfo cacGoodsinfoes;
    private int check;
    private String cid;
    private boolean containsService;
    private PriceInfo costPrice;
    private String deatLike;
    private PriceInfo discount;
    /**
     * Same type as cacGoodsinfoes and deep-copied by clone like it, but set only through
     * setDongPackInfo, since formatTOObject does not read a dongPackInfo key.
     */
    private CacGoodsinfo dongPackInfo;
    private int extraType;
    private String faCode;
    private int faType;
    private String faid;
    private String faname;
    private boolean freeFinancingRate;
    private boolean freeShipping;
    /** 购物车页面大图URL信息 */
    private String gdesc;
    private boolean hsSilent;
    /** skuid */
    private String id;
    /** 商品图片URL */
    private String imgUrl;
    private int isDelivery;
    /** 是否独立销售 */
    private int isIndependentSale;
    /** 是否需要SKU商品序列号 */
    private int isNeedSN;
    private int isPhysical;
    private int isService;
    /** 为购物车形成责任链的Item */
    private String item;
    /** 商品ID */
    private String itemId;
    private boolean marketable;
    /** 物料号 */
    private String materialCode;
    /** SKU名称 */
    private String name;
    /** 购买数量 */
    private int num;
    private boolean personality;
    /** 商品价格 */
    private PriceInfo price;
    /** 商圈 */
    private String productGroupId;
    /** 是否可选择延保标志 */
    private boolean rcServCheck;
    /** 序号 */
    private int rowNo;
    /** 销售类型 */
    private int salesType;
    /** 服务类型 */
    private int serviceType;
    /** 门店ID */
    private int shopId;
    private boolean showInCart;
    private int stock;
    /** 税率 */
    private int taxRate;
    /** 交易终端 */
    private int terminal;
    private String thinkRemark;
    private int type;
    private String typeId;
    private int uniqueKey;
    private String unit;
    private String updateTme;
    /** 购物车页面小图URL信息 */
    private String url;
    private String vendorid;
    /**
     * The element type is left open; clone copies only this reference, so an original and its copy
     * share one list, and formatTOObject never fills it.
     */
    private List<?> adjustments;
    /** 可选促销信息集合 */
    private List<PromotionInfo> canSelectPromotions;
    /** 赠品集合 */
    private List<Item> gifts;
    /** SKU规格 */
    private List<Gspec> gspec;
    /**
     * Child Items like gifts, options and services; clone and formatTOObject both recurse into
     * each element, so every level of nesting adds one stack frame to those calls.
     */
    private List<Item> optionGift;
    private List<Item> options;
    private List<Item> services;
    /**
     * Read as its own JSON string, independent of the gspec list; nothing in this class keeps the
     * text and the list in step.
     */
    private String gspecStr;
    /** 最大购买数 */
    private int maxPurchase;
    /** 商品属性信息 */
    private Attributes attributes;
    /** SN 商品序列号等信息 */
    private List<Personalization> perList;
    /**
     * Boxed so it can be null: formatTOObject sets null when the JSON has no noReasonReturn node,
     * which gives three states, TRUE, FALSE and unknown.
     */
    private Boolean noReasonReturn;
    private int virtualCoin;
    private String priceShow;
    private int virtualCoinType;
    private String sn;
    
    
    /**
     * Starts from Object.clone's field-by-field copy, then swaps in copies for the mutable members
     * it handles: the three PriceInfo fields, both CacGoodsinfo fields, and new ArrayLists for
     * canSelectPromotions, gspec and the four child-Item lists, each filled with the elements' own
     * clones. adjustments, attributes and perList are not replaced, so the copy shares those
     * objects with the original. Strings and boxed values are immutable, so sharing them changes
     * nothing. A null field stays null, but a null element inside one of the copied lists throws
     * NullPointerException when its clone is called.
     */
    @Override
    public Item clone() throws CloneNotSupportedException {
        // The local name item shadows the String field of the same name; within this method item.x
        // always means field x of the new copy.
        Item item = (Item)super.clone();
        if(this.cacGoodsinfoes != null){
            item.cacGoodsinfoes = this.cacGoodsinfoes.clone();
        }
        if(this.costPrice != null){
            item.costPrice = this.costPrice.clone();
        }
        if(this.discount != null){
            item.discount = this.discount.clone();
        }
        if(this.dongPackInfo != null){
            item.dongPackInfo = this.dongPackInfo.clone();
        }
        if(this.price != null){
            item.price = this.price.clone();
        }
        // A fresh ArrayList is built instead of copying the list object, so the copy always holds
        // an ArrayList whatever list type the original held, and changes to one list never reach
        // the other.
        if(this.canSelectPromotions != null){
            item.canSelectPromotions = new ArrayList<PromotionInfo>();
            for (PromotionInfo promotionInfo : this.canSelectPromotions) {
                item.canSelectPromotions.add(promotionInfo.clone());
            }
        }
        // Recursive: each gift's own clone copies its sub-lists in turn, so nested gifts are
        // copied all the way down; a list that contains its own ancestor would recurse until
        // StackOverflowError.
        if(this.gifts != null){
            item.gifts = new ArrayList<Item>();
            for (Item subItem : this.gifts) {
                item.gifts.add(subItem.clone());
            }
        }
        if(this.gspec != null){
            item.gspec = new ArrayList<Gspec>();
            for (Gspec gspec : this.gspec) {
                item.gspec.add(gspec.clone());
            }
        }
        if(this.optionGift != null){
            item.optionGift = new ArrayList<Item>();
            for (Item subItem : this.optionGift) {
                item.optionGift.add(subItem.clone());
            }
        }
        if(this.options != null){
            item.options = new ArrayList<Item>();
            for (Item subItem : this.options) {
                item.options.add(subItem.clone());
            }
        }
        if(this.services != null){
            item.services = new ArrayList<Item>();
            for (Item subItem : this.services) {
                item.services.add(subItem.clone());
            }
        }
        
        return item;
    }
    
    /**
     * @return 获取活动类型
     */
    public int getActivityType() {
        return activityType;
    }

    /**
     * @param 设置活动类型
     */
    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    /**
     * @return 获取BU值
     */
    public int getBu() {
        return bu;
    }

    /**
     * @param 设置BU值
     */
    public void setBu(int bu) {
        this.bu = bu;
    }

    /**
     * @return 获取单品活动信息
     */
    public CacGoodsinfo getCacGoodsinfoes() {
        return cacGoodsinfoes;
    }

    /**
     * @param 设置单品活动信息
     */
    public void setCacGoodsinfoes(CacGoodsinfo cacGoodsinfoes) {
        this.cacGoodsinfoes = cacGoodsinfoes;
    }

    /**
     * @return the check
     */
    public int getCheck() {
        return check;
    }

    /**
     * @param 设置check
     */
    public void setCheck(int check) {
        this.check = check;
    }

    /**
     * @return the cid
     */
    public String getCid() {
        return cid;
    }

    /**
     * @param 设置cid
     */
    public void setCid(String cid) {
        this.cid = cid;
    }

 

    /**
     * @return 获取成本价
     */
    public PriceInfo getCostPrice() {
        return costPrice;
    }

    /**
     * @param 设置成本价
     */
    public void setCostPrice(PriceInfo costPrice) {
        this.costPrice = costPrice;
    }

    /**
     * @return 获取deatLike
     */
    public String getDeatLike() {
        return deatLike;
    }

    /**
     * @param 设置deatLike
     */
    public void setDeatLike(String deatLike) {
        this.deatLike = deatLike;
    }

    /**
     * @return 获取折扣
     */
    public PriceInfo getDiscount() {
        return discount;
    }

    /**
     * @param 设置折扣
     */
    public void setDiscount(PriceInfo discount) {
        this.discount = discount;
    }

    /**
     * @return 获取dongPackInfo
     */
    public CacGoodsinfo getDongPackInfo() {
        return dongPackInfo;
    }

    /**
     * @param 设置dongPackInfo
     */
    public void setDongPackInfo(CacGoodsinfo dongPackInfo) {
        this.dongPackInfo = dongPackInfo;
    }

    /**
     * @return 获取extraType
     */
    public int getExtraType() {
        return extraType;
    }

    /**
     * @param 设置extraType
     */
    public void setExtraType(int extraType) {
        this.extraType = extraType;
    }

    /**
     * @return 获取faCode
     */
    public String getFaCode() {
        return faCode;
    }

    /**
     * @param 设置faCode
     */
    public void setFaCode(String faCode) {
        this.faCode = faCode;
    }

    /**
     * @return 获取faType
     */
    public int getFaType() {
        return faType;
    }

    /**
     * @param 设置faType
     */
    public void setFaType(int faType) {
        this.faType = faType;
    }

    /**
     * @return 获取faid
     */
    public String getFaid() {
        return faid;
    }

    /**
     * @param 设置faid
     */
    public void setFaid(String faid) {
        this.faid = faid;
    }

    /**
     * @return 获取faname
     */
    public String getFaname() {
        return faname;
    }

    /**
     * @param 设置faname
     */
    public void setFaname(String faname) {
        this.faname = faname;
    }

    /**
     * @return 获取freeFinancingRate
     */
    public boolean isFreeFinancingRate() {
        return freeFinancingRate;
    }

    /**
     * @param 设置freeFinancingRate
     */
    public void setFreeFinancingRate(boolean freeFinancingRate) {
        this.freeFinancingRate = freeFinancingRate;
    }

    /**
     * @return 获取freeShipping
     */
    public boolean isFreeShipping() {
        return freeShipping;
    }

    /**
     * @param 设置freeShipping
     */
    public void setFreeShipping(boolean freeShipping) {
        this.freeShipping = freeShipping;
    }

    /**
     * @return 获取gdesc
     */
    public String getGdesc() {
        return gdesc;
    }

    /**
     * @param 设置gdesc
     */
    public void setGdesc(String gdesc) {
        this.gdesc = gdesc;
    }

    /**
     * @return 获取hsSilent
     */
    public boolean isHsSilent() {
        return hsSilent;
    }

    /**
     * @param 设置hsSilent
     */
    public void setHsSilent(boolean hsSilent) {
        this.hsSilent = hsSilent;
    }

    /**
     * @return 获取id
     */
    public String getId() {
        return id;
    }

    /**
     * @param 设置id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return 获取图片URL
     */
    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * @param 设置图片URL
     */
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * @return 获取isDelivery
     */
    public int getIsDelivery() {
        return isDelivery;
    }

    /**
     * @param 设置isDelivery
     */
    public void setIsDelivery(int isDelivery) {
        this.isDelivery = isDelivery;
    }

    /**
     * @return 获取isIndependentSale
     */
    public int getIsIndependentSale() {
        return isIndependentSale;
    }

    /**
     * @param 设置isIndependentSale
     */
    public void setIsIndependentSale(int isIndependentSale) {
        this.isIndependentSale = isIndependentSale;
    }

    /**
     * @return 获取isNeedSN
     */
    public int getIsNeedSN() {
        return isNeedSN;
    }

    /**
     * @param 设置isNeedSN
     */
    public void setIsNeedSN(int isNeedSN) {
        this.isNeedSN = isNeedSN;
    }

    /**
     * @return 获取isPhysical
     */
    public int getIsPhysical() {
        return isPhysical;
    }

    /**
     * @param 设置isPhysical
     */
    public void setIsPhysical(int isPhysical) {
        this.isPhysical = isPhysical;
    }

    /**
     * @return 获取isService
     */
    public int getIsService() {
        return isService;
    }

    /**
     * @param 设置isService
     */
    public void setIsService(int isService) {
        this.isService = isService;
    }

    /**
     * @return 获取为购物车形成责任链的Item
     */
    public String getItem() {
        return item;
    }

    /**
     * @param 设置为购物车形成责任链的Item
     */
    public void setItem(String item) {
        this.item = item;
    }

    /**
     * @return 获取商品id
     */
    public String getItemId() {
        return itemId;
    }

    /**
     * @param 设置商品id
     */
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * @return 获取marketable
     */
    public boolean isMarketable() {
        return marketable;
    }

    /**
     * @param 设置marketable
     */
    public void setMarketable(boolean marketable) {
        this.marketable = marketable;
    }

    /**
     * @return 获取物料号
     */
    public String getMaterialCode() {
        return materialCode;
    }

    /**
     * @param 设置物料号
     */
    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    

    /**
     * @return 获取SKU名称
     */
    public String getName() {
        return name;
    }

    /**
     * @param 设置SKU名称
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return 获取购买数量
     */
    public int getNum() {
        // Returns the stored count as-is; nothing in this class compares it with stock or
        // maxPurchase.
        return num;
    }

    /**
     * @param 设置购买数量
     */
    public void setNum(int num) {
        // Accepts any int, zero and negatives included, with no bound check.
        this.num = num;
    }

    /**
     * @return 获取personality
     */
    public boolean isPersonality() {
        return personality;
    }

    /**
     * @param 设置personality
     */
    public void setPersonality(boolean personality) {
        this.personality = personality;
    }

    /**
     * @return 获取商品价格
     */
    public PriceInfo getPrice() {
        return price;
    }

    /**
     * @param 设置商品价格
     */
    public void setPrice(PriceInfo price) {
        this.price = price;
    }

    /**
     * @return 获取商圈
     */
    public String getProductGroupId() {
        return productGroupId;
    }

    /**
     * @param 设置商圈
     */
    public void setProductGroupId(String productGroupId) {
        this.productGroupId = productGroupId;
    }

    /**
     * @return 获取是否可选择延保标志
     */
    public boolean isRcServCheck() {
        return rcServCheck;
    }

    /**
     * @param 设置是否可选择延保标志
     */
    public void setRcServCheck(boolean rcServCheck) {
        this.rcServCheck = rcServCheck;
    }

    /**
     * @return 获取序号
     */
    public int getRowNo() {
        return rowNo;
    }

    /**
     * @param 设置序号
     */
    public void setRowNo(int rowNo) {
        this.rowNo = rowNo;
    }

    /**
     * @return 获取销售类型
     */
    public int getSalesType() {
        return salesType;
    }

    /**
     * @param 设置销售类型
     */
    public void setSalesType(int salesType) {
        this.salesType = salesType;
    }

    /**
     * @return 获取服务类型
     */
    public int getServiceType() {
        return serviceType;
    }

    /**
     * @param 设置服务类型
     */
    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * @return 获取门店ID
     */
    public int getShopId() {
        return shopId;
    }

    /**
     * @param 设置门店ID
     */
    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    /**
     * @return 获取showInCart
     */
    public boolean isShowInCart() {
        return showInCart;
    }

    /**
     * @param 设置showInCart
     */
    public void setShowInCart(boolean showInCart) {
        this.showInCart = showInCart;
    }

    /**
     * @return 获取stock
     */
    public int getStock() {
        return stock;
    }

    /**
     * @param 设置stock
     */
    public void setStock(int stock) {
        this.stock = stock;
    }

    /**
     * @return 获取税率
     */
    public int getTaxRate() {
        return taxRate;
    }

    /**
     * @param 设置税率
     */
    public void setTaxRate(int taxRate) {
        this.taxRate = taxRate;
    }

    /**
     * @return 获取交易终端
     */
    public int getTerminal() {
        return terminal;
    }

    /**
     * @param 设置交易终端
     */
    public void setTerminal(int terminal) {
        this.terminal = terminal;
    }

    /**
     * @return 获取thinkRemark
     */
    public String getThinkRemark() {
        return thinkRemark;
    }

    /**
     * @param 设置thinkRemark
     */
    public void setThinkRemark(String thinkRemark) {
        this.thinkRemark = thinkRemark;
    }

    /**
     * @return 获取type
     */
    public int getType() {
        return type;
    }

    /**
     * @param 设置type
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * @return 获取typeId
     */
    public String getTypeId() {
        return typeId;
    }

    /**
     * @param 设置typeId
     */
    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    /**
     * @return 获取uniqueKey
     */
    public int getUniqueKey() {
        return uniqueKey;
    }

    /**
     * @param 设置uniqueKey
     */
    public void setUniqueKey(int uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    /**
     * @return 获取unit
     */
    public String getUnit() {
        return unit;
    }

    /**
     * @param 设置unit
     */
    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * @return 获取updateTme
     */
    public String getUpdateTme() {
        return updateTme;
    }

    /**
     * @param 设置updateTme
     */
    public void setUpdateTme(String updateTme) {
        this.updateTme = updateTme;
    }

    /**
     * @return 获取小图URL
     */
    public String getUrl() {
        return url;
    }

    /**
     * @param 设置小图URL
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * @return 获取vendorid
     */
    public String getVendorid() {
        return vendorid;
    }

    /**
     * @param 设置vendorid
     */
    public void setVendorid(String vendorid) {
        this.vendorid = vendorid;
    }

    /**
     * @return 获取adjustments
     */
    public List<?> getAdjustments() {
        return adjustments;
    }

    /**
     * @param 设置adjustments
     */
    public void setAdjustments(List<?> adjustments) {
        this.adjustments = adjustments;
    }

    /**
     * @return 获取可选促销信息集合
     */
    public List<PromotionInfo> getCanSelectPromotions() {
        // Returns the stored list itself, not a copy, so adding to or removing from it changes
        // this item and any holder of the same reference.
        return canSelectPromotions;
    }

    /**
     * @param 设置可选促销信息集合
     */
    public void setCanSelectPromotions(List<PromotionInfo> canSelectPromotions) {
        // Stores the caller's list by reference; later changes made by the caller show through
        // here, and clone is the way to get an independent list.
        this.canSelectPromotions = canSelectPromotions;
    }

    /**
     * @return 获取赠品集合
     */
    public List<Item> getGifts() {
        return gifts;
    }

    /**
     * @param 设置赠品集合
     */
    public void setGifts(List<Item> gifts) {
        this.gifts = gifts;
    }

    /**
     * @return 获取OptionGift集合
     */
    public List<Item> getOptionGift() {
        return optionGift;
    }

    /**
     * @param 设置OptionGift集合
     */
    public void setOptionGift(List<Item> optionGift) {
        this.optionGift = optionGift;
    }

    /**
     * @return 获取OptionService集合
     */
    public List<Item> getOptions() {
        return options;
    }

    /**
     * @param 设置OptionService集合
     */
    public void setOptions(List<Item> options) {
        this.options = options;
    }

    /**
     * @return 获取ServiceGoods集合
     */
    public List<Item> getServices() {
        return services;
    }

    /**
     * @param 设置ServiceGoods集合
     */
    public void setServices(List<Item> services) {
        this.services = services;
    }
    
    /**
     * @return 获取gspecStr
     */
    public String getGspecStr() {
        return gspecStr;
    }

    /**
     * @param 设置gspecStr
     */
    public void setGspecStr(String gspecStr) {
        this.gspecStr = gspecStr;
    }

    /**
     * @return 获取SKU规格
     */
    public List<Gspec> getGspec() {
        return gspec;
    }

    /**
     * @param 设置SKU规格
     */
    public void setGspec(List<Gspec> gspec) {
        this.gspec = gspec;
    }

   

    /**
     * @return the containsService
     */
    public boolean isContainsService() {
        return containsService;
    }

    /**
     * @param containsService the containsService to set
     */
    public void setContainsService(boolean containsService) {
        this.containsService = containsService;
    }

    /**
     * Parsed from the maxPurchase key and only stored; no code here uses it to limit num.
     */
    public int getMaxPurchase() {
        return maxPurchase;
    }

    public void setMaxPurchase(int maxPurchase) {
        this.maxPurchase = maxPurchase;
    }

    public List<Personalization> getPerList() {
        return perList;
    }

    public void setPerList(List<Personalization> perList) {
        this.perList = perList;
    }

 
    public Attributes getAttributes() {
        return attributes;
    }

    public void setAttributes(final Attributes attributes) {
        this.attributes = attributes;
    }
    
    /**
     * Returns the boxed value, which is null when the JSON lacked the key; assigning it to a plain
     * boolean unboxes it and throws NullPointerException in that case, so callers must test for
     * null first.
     */
    public Boolean isNoReasonReturn() {
        return noReasonReturn;
    }

    /**
     * Accepts null to mean unknown, which is what formatTOObject passes when the key is absent.
     */
    public void setNoReasonReturn(Boolean noReasonReturn) {
        this.noReasonReturn = noReasonReturn;
    }

    public int getVirtualCoin() {
        return virtualCoin;
    }

    public void setVirtualCoin(int virtualCoin) {
        this.virtualCoin = virtualCoin;
    }

    public String getPriceShow() {
        return priceShow;
    }

    public void setPriceShow(String priceShow) {
        this.priceShow = priceShow;
    }
    public int getVirtualCoinType() {
        return virtualCoinType;
    }

    public void setVirtualCoinType(int virtualCoinType) {
        this.virtualCoinType = virtualCoinType;
    }
    
    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
    /**
     * Builds a new Item from one JSON object node. A null node fails at once with a
     * MatrixException carrying E_JSON_NULL. Otherwise each scalar field is read by its own name as
     * key. Nested objects are parsed and set only when their node is present, and each array
     * becomes a fresh list. The four child-Item arrays call this method again for each element, so
     * one call parses a whole tree of gifts, options and services. The key personalizations fills
     * perList; dongPackInfo and adjustments are not read and stay null.
     */
    public static Item formatTOObject(final JsonNode item) throws MatrixException {
        JsonWrapper jWrapper = null;
        // Checked before the wrapper is built, so a null root yields the E_JSON_NULL error code
        // before any field is read.
        if (item == null)
            throw MatrixExceptionHelper
                    .localMatrixException(ExcepFactor.E_JSON_NULL);
        // All scalar and single-object reads below go through this wrapper; most array reads go
        // around it to its root node.
        jWrapper = new JsonWrapper(item);
        // Scalars and nested objects are set through the setters, but the list fields are assigned
        // directly on i; both routes just store the value.
        final Item i = new Item();
        i.setBu(jWrapper.getInt("bu"));
        i.setActivityType(jWrapper.getInt("activityType"));
        // Nested objects are parsed only when their node is present; when it is absent the field
        // keeps its default null rather than holding an empty object.
        final JsonNode j0 = jWrapper.getJsonNode("cacGoodsinfoes");
        if (j0 != null) {
            i.setCacGoodsinfoes(CacGoodsinfo.formatTOObject(j0));
        }
        i.setCheck(jWrapper.getInt("check"));
        i.setCid(jWrapper.getString("cid"));
        i.setContainsService(jWrapper.getBoolean("containsService"));
        i.setDeatLike(jWrapper.getString("deatLike"));
        final JsonNode j1 = jWrapper.getJsonNode("costPrice");
        if (j1 != null) {
            i.setCostPrice(PriceInfo.formatTOObject(j1));
        }
        final JsonNode j2 = jWrapper.getJsonNode("discount");
        if (j2 != null) {
            i.setDiscount(PriceInfo.formatTOObject(j2));
        }

        i.setExtraType(jWrapper.getInt("extraType"));
        i.setFaCode(jWrapper.getString("faCode"));
        i.setFaType(jWrapper.getInt("faType"));
        i.setFaid(jWrapper.getString("faid"));
        i.setFaname(jWrapper.getString("faname"));
        i.setFreeFinancingRate(jWrapper.getBoolean("freeFinancingRate"));
        i.setFreeShipping(jWrapper.getBoolean("freeShipping"));
        i.setGdesc(jWrapper.getString("gdesc"));
        i.setGspecStr(jWrapper.getString("gspecStr"));
        i.setHsSilent(jWrapper.getBoolean("hsSilent"));
        i.setId(jWrapper.getString("id"));
        i.setImgUrl(jWrapper.getString("imgUrl"));
        i.setIsDelivery(jWrapper.getInt("isDelivery"));
        i.setIsIndependentSale(jWrapper.getInt("isIndependentSale"));
        i.setIsNeedSN(jWrapper.getInt("isNeedSN"));
        i.setIsPhysical(jWrapper.getInt("isPhysical"));
        i.setIsService(jWrapper.getInt("isService"));
        i.setItem(jWrapper.getString("item"));
        i.setItemId(jWrapper.getString("itemId"));
        i.setMarketable(jWrapper.getBoolean("marketable"));
        i.setMaterialCode(jWrapper.getString("materialCode"));
        i.setName(jWrapper.getString("name"));
        // Taken as-is; what getInt yields for a missing or non-numeric value is left to
        // JsonWrapper, and no default or bound is applied here.
        i.setNum(jWrapper.getInt("num"));
        i.setPersonality(jWrapper.getBoolean("personality"));

        final JsonNode j = jWrapper.getJsonNode("price");
        if (j != null) {
            i.setPrice(PriceInfo.formatTOObject(j));
        }
        i.setProductGroupId(jWrapper.getString("productGroupId"));
        i.setRcServCheck(jWrapper.getBoolean("rcServCheck"));
        i.setRowNo(jWrapper.getInt("rowNo"));
        i.setSalesType(jWrapper.getInt("salesType"));
        i.setServiceType(jWrapper.getInt("serviceType"));
        i.setShopId(jWrapper.getInt("shopId"));
        i.setShowInCart(jWrapper.getBoolean("showInCart"));
        i.setStock(jWrapper.getInt("stock"));
        i.setTaxRate(jWrapper.getInt("taxRate"));
        i.setTerminal(jWrapper.getInt("terminal"));
        i.setThinkRemark(jWrapper.getString("thinkRemark"));
        i.setType(jWrapper.getInt("type"));
        i.setTypeId(jWrapper.getString("typeId"));
        i.setUniqueKey(jWrapper.getInt("uniqueKey"));
        i.setUnit(jWrapper.getString("unit"));
        i.setUpdateTme(jWrapper.getString("updateTme"));
        i.setUrl(jWrapper.getString("url"));
        i.setVendorid(jWrapper.getString("vendorid"));
           
        i.setMaxPurchase(jWrapper.getInt("maxPurchase"));
        i.setSn(jWrapper.getString("sn"));
        //json path here
        JsonNode temp =null;
        // Reached through the root node's getPath rather than the wrapper; when the node is not
        // null, each element is passed to Gspec.formatTOObject in array order, so the list order
        // follows the JSON.
        temp = jWrapper.getRootNode().getPath("gspec") ;
        if(temp!=null){
            Iterator<JsonNode> setIter = temp
                    .getElements();
            // Created before the loop, so an empty JSON array still gives an empty list rather
            // than null.
            i.gspec = new ArrayList<Gspec>();
            while (setIter.hasNext()) {
                JsonNode node = setIter.next();
                i.gspec.add(Gspec
                        .formatTOObject(node));
            }
        }
        temp = jWrapper.getRootNode().getPath("services");
        if(temp!=null){
            Iterator<JsonNode> setIter = temp
                    .getElements();
            i.services = new ArrayList<Item>();
            while (setIter.hasNext()) {
                JsonNode node = setIter.next();
                // Recursive call: each service element is parsed as a full Item, with the same
                // null check, field mapping and its own child arrays.
                i.services.add(formatTOObject(node));
            }
        }
        temp = jWrapper.getRootNode().getPath("options");
        if(temp!=null){
            Iterator<JsonNode> setIter = temp
                    .getElements();
            i.options = new ArrayList<Item>();
            while (setIter.hasNext()) {
                JsonNode node = setIter.next();
                // Same recursion as for services, applied to each element of the options array.
                i.options.add(formatTOObject(node));
            }
        }
        temp = jWrapper.getRootNode().getPath("optionGift") ;
        if(temp!=null){
            Iterator<JsonNode> setIter = temp
                    .getElements();
            i.optionGift = new ArrayList<Item>();
            while (setIter.hasNext()) {
                JsonNode node = setIter.next();
                // Same recursion, applied to each element of the optionGift array.
                i.optionGift.add(formatTOObject(node));
            }
        }
        temp = jWrapper.getRootNode().getPath("gifts") ;
        if(temp!=null){
            Iterator<JsonNode> setIter = temp
                    .getElements();
            i.gifts = new ArrayList<Item>();
            while (setIter.hasNext()) {
                JsonNode node = setIter.next();
                // Same recursion for gifts; a gift that carries its own gifts array is parsed one
                // level deeper.
                i.gifts.add(formatTOObject(node));
            }
        }
        
        // Unlike the arrays above, this one is fetched through the wrapper, and its JSON key,
        // personalizations, differs from the field name perList.
        final JsonNode personalizationsNode = jWrapper.getJsonNode("personalizations");
        if(personalizationsNode!=null){
            Iterator<JsonNode> setIter =personalizationsNode.getElements();
            i.perList = new ArrayList<Personalization>();
            while (setIter.hasNext()) {
                JsonNode node = setIter.next();
                i.perList.add(Personalization
                        .formatTOObject(node));
            }
        }
        
        //setting attributes
        final JsonNode attributesNode = jWrapper.getJsonNode("attributes");
        // Parsed only when present, so attributes stays null for JSON without that key; clone
        // later shares this object rather than copying it.
        if (attributesNode != null) {
            i.setAttributes(Attributes.formatTOObject(attributesNode));
        }
        
        //setting Promotion
        temp = jWrapper.getRootNode().getPath("canSelectPromotions") ;
        // Each element goes to PromotionInfo.formatTOObject in array order; this is the list clone
        // later copies element by element.
        if(temp!=null){
            Iterator<JsonNode> setIter = temp.getElements();
            i.canSelectPromotions = new ArrayList<PromotionInfo>();
            while (setIter.hasNext()) {
                JsonNode node = setIter.next();
                i.canSelectPromotions.add(PromotionInfo.formatTOObject(node));
            }
        }
        
        // noReasonReturn may arrive as a JSON boolean or as text
        final JsonNode noReasonReturnNode = jWrapper.getJsonNode("noReasonReturn");
        if (noReasonReturnNode != null) {
          // A JSON boolean is read directly; for example, {"noReasonReturn": true} gives TRUE and
          // false gives FALSE.
          if(noReasonReturnNode instanceof BooleanNode) {
            boolean value = ((BooleanNode)noReasonReturnNode).getBooleanValue();
            i.setNoReasonReturn(value);
          } else {
            // Any other node is read as text and parsed: "true" in any letter case gives TRUE;
            // "yes", "1" and a null text value all give FALSE, because Boolean.parseBoolean
            // returns true only for the word true.
            String value = noReasonReturnNode.getTextValue();
            i.setNoReasonReturn(Boolean.parseBoolean(value));
          }
            
        } else {
          // An absent key keeps the three-state meaning and stores null, not FALSE.
          i.setNoReasonReturn(null);
        }
    
        // Read last, after all nested parsing; if any nested formatTOObject above throws, these
        // are never set and the partly built Item is never returned.
        i.setVirtualCoin(jWrapper.getInt("virtualCoin"));
        i.setPriceShow(jWrapper.getString("priceShow"));
        i.setVirtualCoinType(jWrapper.getInt("virtualCoinType"));
        return i;
    }

    /**
     * Joins all instance fields into one line; nested objects and lists use their own toString, so
     * child Items print recursively and a large gift or service tree gives a long string.
     */
    @Override
    public String toString() {
      return "Item [activityType=" + activityType + ", bu=" + bu + ", cacGoodsinfoes=" + cacGoodsinfoes + ", check=" + check + ", cid=" + cid + ", containsService=" + containsService
          + ", costPrice=" + costPrice + ", deatLike=" + deatLike + ", discount=" + discount + ", dongPackInfo=" + dongPackInfo + ", extraType=" + extraType + ", faCode=" + faCode
          + ", faType=" + faType + ", faid=" + faid + ", faname=" + faname + ", freeFinancingRate=" + freeFinancingRate + ", freeShipping=" + freeShipping + ", gdesc=" + gdesc
          + ", gspecStr=" + gspecStr + ", hsSilent=" + hsSilent + ", id=" + id + ", imgUrl=" + imgUrl + ", isDelivery=" + isDelivery + ", isIndependentSale=" + isIndependentSale + ", isNeedSN="
          + isNeedSN + ", isPhysical=" + isPhysical + ", isService=" + isService + ", item=" + item + ", itemId=" + itemId + ", marketable=" + marketable + ", materialCode=" + materialCode
          + ", name=" + name + ", num=" + num + ", personality=" + personality + ", price=" + price + ", productGroupId=" + productGroupId + ", rcServCheck=" + rcServCheck + ", rowNo=" + rowNo
          + ", salesType=" + salesType + ", serviceType=" + serviceType + ", shopId=" + shopId + ", showInCart=" + showInCart + ", stock=" + stock + ", taxRate=" + taxRate + ", terminal=" + terminal
          + ", thinkRemark=" + thinkRemark + ", type=" + type + ", typeId=" + typeId + ", uniqueKey=" + uniqueKey + ", unit=" + unit + ", updateTme=" + updateTme + ", url=" + url + ", vendorid="
          + vendorid + ", adjustments=" + adjustments + ", canSelectPromotions=" + canSelectPromotions + ", gifts=" + gifts + ", gspec=" + gspec + ", optionGift=" + optionGift + ", options="
          + options + ", services=" + services + ", maxPurchase=" + maxPurchase + ", perList=" + perList + ", attributes=" + attributes + ", noReasonReturn=" + noReasonReturn + ", virtualCoin="
          + virtualCoin + ", priceShow=" + priceShow + ", virtualCoinType=" + virtualCoinType + ", sn=" + sn + "]";
    }
    
}
