/*
 * Holds one shopping-cart goods entry as a mutable bean and builds it from a Jackson JSON tree.
 * The static formatTOObject reads scalar keys through a JsonWrapper. It hands nested objects and
 * arrays to the formatTOObject methods of NewActivity, NewPromotions, PriceInfo, NewDiscountInfo,
 * NewDongPack, Attributes and Personalization. It calls itself for gifts, options, services,
 * optionGift and recoveryService, so one entry can carry a tree of further entries with the same
 * shape. The getters and setters only read and write fields, and toString prints every field,
 * descending into the nested objects.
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
 * Because the class implements Serializable, Java serialization writes the whole graph it
 * references: nested goods, the PriceInfo objects, activities and the lists. Each non-null object
 * in that graph must be serializable too, or writeObject fails.
 */
public class NewGoods implements Serializable {
	/**
	 * Quantity for this entry, read with getInt from the "num" key. Like the other int fields, it
	 * holds whatever JsonWrapper.getInt returns for its key.
	 */
	private int num;
	/**
	 * Read as an int from the "check" key, not as a boolean, so any flag meaning is decided by the
	 * callers that compare it.
	 */
	private int check;
	private String createTime;
	/**
	 * The spelling updateTme is also the JSON key read in formatTOObject and the label printed by
	 * toString. Renaming the field does not change the key, and changing the key would stop the
	 * value from being read.
	 */
	private String updateTme;
	private String name;
    /**
     * Read independently of purchaseEnable; nothing in this class keeps the two booleans
     * consistent with each other.
     */
    private boolean invalid;
	private boolean purchaseEnable;
	/**
	 * Stays null unless the wrapper returns a non-null "activity" node. In that case it is built
	 * by NewActivity.formatTOObject.
	 */
	private NewActivity activity;
	/**
	 * Null when the promotions node is null. Otherwise it is a new ArrayList with one
	 * NewPromotions per array element, in document order.
	 */
	private List<NewPromotions> promotions;
	/**
	 * Like every PriceInfo field here, it is built by PriceInfo.formatTOObject only when its node
	 * is non-null, and otherwise stays null.
	 */
	private PriceInfo addPrice;
	private String priceComparisonDesc;
	private int shopId;
	private int type;
	private int bu;
	/**
	 * Row number read from the "rowNo" key. This class never computes it from list positions.
	 */
	private int rowNo;
	private String gdesc;
	private String cid;
	private String faid;
	private String faname;
	private int faType;
	private String materialCode;
	private int salesType;
	private String unit;
	private String typeId;
	private String imgUrl;
	/**
	 * This and the other is-prefixed int fields (isPhysical, isIndependentSale, isService) are
	 * kept as raw ints from the JSON and are never converted to booleans here.
	 */
	private int isNeedSN;
	private int isPhysical;
	private int terminal;
	private boolean marketable;
	/**
	 * Read as-is from "maxPurchase". No method in this class compares it with num or stock.
	 */
	private int maxPurchase;
	private int isIndependentSale;
	private int isService;
	private int serviceType;
	private String url;
	/**
	 * Stock count read from "stock". deductStock is a separate boolean key, and neither value
	 * changes the other here.
	 */
	private int stock;
	private boolean deductStock;
	/**
	 * Main price object. It is null when the "price" node is missing, so callers must check it
	 * before reading amounts.
	 */
	private PriceInfo price;
	private PriceInfo costPrice;
	private PriceInfo internalUpLine;
	private PriceInfo discount;
	/**
	 * The JSON key and the toString label are both isNoReasonReturn, but the accessors drop the
	 * prefix: isNoReasonReturn() reads it and setNoReasonReturn sets it.
	 */
	private boolean isNoReasonReturn;//是否支持七天无理由退货
	private boolean showPrice;
	private String tailTime;//尾款支付时间
	/**
	 * Gift entries, each parsed recursively as a full NewGoods, so a gift can itself hold gifts,
	 * options or services.
	 */
	private List<NewGoods> gifts;
	/**
	 * Option entries, parsed recursively as NewGoods in the same way as gifts.
	 */
	private List<NewGoods> options;
	/**
	 * Service entries, parsed recursively as NewGoods. containsService is read from its own key
	 * and is not derived from this list.
	 */
	private List<NewGoods> services;
	private boolean containsService;
	/**
	 * Filled element by element with NewDiscountInfo.formatTOObject when its node is non-null.
	 */
	private List<NewDiscountInfo> discountInfoList;
    private int extraType;//加价购的分类
    private boolean rcServCheck;//换新服务勾选状态 true:勾选 false:不勾选
    /**
     * A single nested goods entry rather than a list. It is parsed recursively and stays null when
     * the "recoveryService" node is null.
     */
    private NewGoods recoveryService;//换新服务
    /**
     * Built by NewDongPack.formatTOObject only when the "dongPackInfo" node is non-null.
     */
    private NewDongPack dongPackInfo;
    private String phoneServiceNumber;
    private String softReservationId;
    private String sn;
    private String kcode;
    //预售
    private int presellway;
    /**
     * Read from "presellType" near the end of formatTOObject, separately from presellway, and
     * printed in toString after id rather than with the other presale fields.
     */
    private int presellType;
    /**
     * Presale amounts: deposit, deduction and restPayment each come from their own PriceInfo node.
     * This class does no arithmetic between them.
     */
    private PriceInfo deposit;
    private PriceInfo deduction;
    /**
     * Presale times and days are kept as the strings or ints given in the JSON. They are not
     * parsed as dates here.
     */
    private String depositEndTime;
    private String depositStartTime;
    private PriceInfo restPayment;
    private String tailPaymentDay;
    private int tailDeliveryDay;
    private String presellStartTime;
    private String presellEndTime;
    private String fromUrl;//来自链接
    private String makerDetail;//厂商描述
    private int delay;//可支持的延保时间（年）
    private int innerDelay;//内部延保时间（年）
    private String dateType;//期限类型（HZ：天；YUE：月；）
    private int virtualCoin;// 乐豆抵扣
    private int zcid;
    private String supportType;//换新机型类别
    private boolean optionGiftFlag;//是否是加价购商品 true:是 false:不是
    private String itemId;//商品 itemId
    private String id;//商品id
    private String deatLike;// 商品描述页面链接
    private String productGroupId;// 加价购商品 商品组主题id
    /**
     * Nested NewGoods list read from the "optionGift" array. optionGiftFlag is read from its own
     * key and is not set from whether this list is empty.
     */
    private List<NewGoods> optionGift;//加价购商品
    //加价购商品的 乐豆比例的额类型
    private int virtualCoinType;
    /**
     * Built by Attributes.formatTOObject only when the "attributes" node is non-null.
     */
    private Attributes attributes;
    private PriceInfo totalDiscount;
    private PriceInfo agentPrice;
    private boolean zc;
    private boolean useActivity;//是否全场使用满减
    /**
     * PriceInfo taken from the "xiaoji" node, null when that node is null.
     */
    private PriceInfo xiaoji;
    private String vendorid;
    /**
     * Filled from the JSON key "personalizations", not "perList". Renaming either side must keep
     * that mapping, and toString prints it under the label perList.
     */
    private List<Personalization> perList;
    private String priceShow;//首页价格展示 备注
    private String deliveryPrice;//配送费文案描述
	/**
	 * Like every accessor that follows, this reads or replaces the field directly, with no
	 * validation.
	 */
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

	/**
	 * Returns the field parsed from the "updateTme" key; the accessor keeps the same spelling.
	 */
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
	 * Returns the object's own list, not a copy, so adding or removing through it changes this
	 * entry.
	 */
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

	public int getShopId() {
		return shopId;
	}

	public void setShopId(int shopId) {
		this.shopId = shopId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getBu() {
		return bu;
	}

	public void setBu(int bu) {
		this.bu = bu;
	}

	public int getRowNo() {
		return rowNo;
	}

	public void setRowNo(int rowNo) {
		this.rowNo = rowNo;
	}

	public String getGdesc() {
		return gdesc;
	}

	public void setGdesc(String gdesc) {
		this.gdesc = gdesc;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getFaid() {
		return faid;
	}

	public void setFaid(String faid) {
		this.faid = faid;
	}

	public String getFaname() {
		return faname;
	}

	public void setFaname(String faname) {
		this.faname = faname;
	}

	public int getFaType() {
		return faType;
	}

	public void setFaType(int faType) {
		this.faType = faType;
	}

	public String getMaterialCode() {
		return materialCode;
	}

	public void setMaterialCode(String materialCode) {
		this.materialCode = materialCode;
	}

	public int getSalesType() {
		return salesType;
	}

	public void setSalesType(int salesType) {
		this.salesType = salesType;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public int getIsNeedSN() {
		return isNeedSN;
	}

	public void setIsNeedSN(int isNeedSN) {
		this.isNeedSN = isNeedSN;
	}

	public int getIsPhysical() {
		return isPhysical;
	}

	public void setIsPhysical(int isPhysical) {
		this.isPhysical = isPhysical;
	}

	public int getTerminal() {
		return terminal;
	}

	public void setTerminal(int terminal) {
		this.terminal = terminal;
	}

	public boolean isMarketable() {
		return marketable;
	}

	public void setMarketable(boolean marketable) {
		this.marketable = marketable;
	}

	public int getMaxPurchase() {
		return maxPurchase;
	}

	public void setMaxPurchase(int maxPurchase) {
		this.maxPurchase = maxPurchase;
	}

	public int getIsIndependentSale() {
		return isIndependentSale;
	}

	public void setIsIndependentSale(int isIndependentSale) {
		this.isIndependentSale = isIndependentSale;
	}

	public int getIsService() {
		return isService;
	}

	public void setIsService(int isService) {
		this.isService = isService;
	}

	public int getServiceType() {
		return serviceType;
	}

	public void setServiceType(int serviceType) {
		this.serviceType = serviceType;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getStock() {
		return stock;
	}

	public void setStock(int stock) {
		this.stock = stock;
	}

	public boolean isDeductStock() {
		return deductStock;
	}

	public void setDeductStock(boolean deductStock) {
		this.deductStock = deductStock;
	}

	public PriceInfo getPrice() {
		return price;
	}

	public void setPrice(PriceInfo price) {
		this.price = price;
	}

	public PriceInfo getCostPrice() {
		return costPrice;
	}

	public void setCostPrice(PriceInfo costPrice) {
		this.costPrice = costPrice;
	}

	public PriceInfo getInternalUpLine() {
		return internalUpLine;
	}

	public void setInternalUpLine(PriceInfo internalUpLine) {
		this.internalUpLine = internalUpLine;
	}

	public PriceInfo getDiscount() {
		return discount;
	}

	public void setDiscount(PriceInfo discount) {
		this.discount = discount;
	}

	/**
	 * Reads the field that formatTOObject fills from the "isNoReasonReturn" key.
	 */
	public boolean isNoReasonReturn() {
		return isNoReasonReturn;
	}

	public void setNoReasonReturn(boolean isNoReasonReturn) {
		this.isNoReasonReturn = isNoReasonReturn;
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
	 * Returns the held list itself. It is null when the entry was built by hand or when the gifts
	 * node was null during parsing.
	 */
	public List<NewGoods> getGifts() {
		return gifts;
	}

	/**
	 * Replaces the list reference. The nested entries are not re-parsed or checked.
	 */
	public void setGifts(List<NewGoods> gifts) {
		this.gifts = gifts;
	}

	public List<NewGoods> getOptions() {
		return options;
	}

	public void setOptions(List<NewGoods> options) {
		this.options = options;
	}

	public List<NewGoods> getServices() {
		return services;
	}

	public void setServices(List<NewGoods> services) {
		this.services = services;
	}

	public boolean isContainsService() {
		return containsService;
	}

	public void setContainsService(boolean containsService) {
		this.containsService = containsService;
	}

	public List<NewDiscountInfo> getDiscountInfoList() {
		return discountInfoList;
	}

	public void setDiscountInfoList(List<NewDiscountInfo> discountInfoList) {
		this.discountInfoList = discountInfoList;
	}

	public int getExtraType() {
		return extraType;
	}

	public void setExtraType(int extraType) {
		this.extraType = extraType;
	}

    public boolean isRcServCheck() {
        return rcServCheck;
    }

    public void setRcServCheck(boolean rcServCheck) {
        this.rcServCheck = rcServCheck;
    }

    /**
     * Returns the single nested entry, which may be null when no "recoveryService" node was
     * present.
     */
    public NewGoods getRecoveryService() {
        return recoveryService;
    }

    public void setRecoveryService(NewGoods recoveryService) {
        this.recoveryService = recoveryService;
    }

    public NewDongPack getDongPackInfo() {
        return dongPackInfo;
    }

    public void setDongPackInfo(NewDongPack dongPackInfo) {
        this.dongPackInfo = dongPackInfo;
    }

    public String getPhoneServiceNumber() {
        return phoneServiceNumber;
    }

    public void setPhoneServiceNumber(String phoneServiceNumber) {
        this.phoneServiceNumber = phoneServiceNumber;
    }

    public String getSoftReservationId() {
        return softReservationId;
    }

    public void setSoftReservationId(String softReservationId) {
        this.softReservationId = softReservationId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getKcode() {
        return kcode;
    }

    public void setKcode(String kcode) {
        this.kcode = kcode;
    }

    public int getPresellway() {
        return presellway;
    }

    public void setPresellway(int presellway) {
        this.presellway = presellway;
    }

    public PriceInfo getDeposit() {
        return deposit;
    }

    public void setDeposit(PriceInfo deposit) {
        this.deposit = deposit;
    }

    public PriceInfo getDeduction() {
        return deduction;
    }

    public void setDeduction(PriceInfo deduction) {
        this.deduction = deduction;
    }

    public String getDepositEndTime() {
        return depositEndTime;
    }

    public void setDepositEndTime(String depositEndTime) {
        this.depositEndTime = depositEndTime;
    }

    public String getDepositStartTime() {
        return depositStartTime;
    }

    public void setDepositStartTime(String depositStartTime) {
        this.depositStartTime = depositStartTime;
    }

    public PriceInfo getRestPayment() {
        return restPayment;
    }

    public void setRestPayment(PriceInfo restPayment) {
        this.restPayment = restPayment;
    }

    public String getTailPaymentDay() {
        return tailPaymentDay;
    }

    public void setTailPaymentDay(String tailPaymentDay) {
        this.tailPaymentDay = tailPaymentDay;
    }

    public int getTailDeliveryDay() {
        return tailDeliveryDay;
    }

    public void setTailDeliveryDay(int tailDeliveryDay) {
        this.tailDeliveryDay = tailDeliveryDay;
    }

    public String getPresellStartTime() {
        return presellStartTime;
    }

    public void setPresellStartTime(String presellStartTime) {
        this.presellStartTime = presellStartTime;
    }

    public String getPresellEndTime() {
        return presellEndTime;
    }

    public void setPresellEndTime(String presellEndTime) {
        this.presellEndTime = presellEndTime;
    }

    public String getFromUrl() {
        return fromUrl;
    }

    public void setFromUrl(String fromUrl) {
        this.fromUrl = fromUrl;
    }

    public String getMakerDetail() {
        return makerDetail;
    }

    public void setMakerDetail(String makerDetail) {
        this.makerDetail = makerDetail;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public int getInnerDelay() {
        return innerDelay;
    }

    public void setInnerDelay(int innerDelay) {
        this.innerDelay = innerDelay;
    }

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public int getVirtualCoin() {
        return virtualCoin;
    }

    public void setVirtualCoin(int virtualCoin) {
        this.virtualCoin = virtualCoin;
    }

    public int getZcid() {
        return zcid;
    }

    public void setZcid(int zcid) {
        this.zcid = zcid;
    }

    public String getSupportType() {
        return supportType;
    }

    public void setSupportType(String supportType) {
        this.supportType = supportType;
    }

    public boolean isOptionGiftFlag() {
        return optionGiftFlag;
    }

    public void setOptionGiftFlag(boolean optionGiftFlag) {
        this.optionGiftFlag = optionGiftFlag;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeatLike() {
        return deatLike;
    }

    public void setDeatLike(String deatLike) {
        this.deatLike = deatLike;
    }

    public String getProductGroupId() {
        return productGroupId;
    }

    public void setProductGroupId(String productGroupId) {
        this.productGroupId = productGroupId;
    }

    /**
     * Returns the held optionGift list directly; changes to it are visible through this object.
     */
    public List<NewGoods> getOptionGift() {
        return optionGift;
    }

    public void setOptionGift(List<NewGoods> optionGift) {
        this.optionGift = optionGift;
    }

    public int getVirtualCoinType() {
        return virtualCoinType;
    }

    public void setVirtualCoinType(int virtualCoinType) {
        this.virtualCoinType = virtualCoinType;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    public PriceInfo getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(PriceInfo totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public PriceInfo getAgentPrice() {
        return agentPrice;
    }

    public void setAgentPrice(PriceInfo agentPrice) {
        this.agentPrice = agentPrice;
    }

    public boolean isZc() {
        return zc;
    }

    public void setZc(boolean zc) {
        this.zc = zc;
    }

    public boolean isUseActivity() {
        return useActivity;
    }

    public void setUseActivity(boolean useActivity) {
        this.useActivity = useActivity;
    }

    public PriceInfo getXiaoji() {
        return xiaoji;
    }

    public void setXiaoji(PriceInfo xiaoji) {
        this.xiaoji = xiaoji;
    }

    public String getVendorid() {
        return vendorid;
    }

    public void setVendorid(String vendorid) {
        this.vendorid = vendorid;
    }

    /**
     * Returns the list built from the "personalizations" key, or null when that node was null.
     */
    public List<Personalization> getPerList() {
        return perList;
    }

    public void setPerList(List<Personalization> perList) {
        this.perList = perList;
    }

    public String getPriceShow() {
        return priceShow;
    }

    public void setPriceShow(String priceShow) {
        this.priceShow = priceShow;
    }

    public int getPresellType() {
        return presellType;
    }

    public void setPresellType(int presellType) {
        this.presellType = presellType;
    }

    public String getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(String deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    /**
     * Builds a NewGoods from one JSON object. It reads each key with the matching JsonWrapper
     * getter and sets the result through the setter. Nested objects are built only when their node
     * is non-null, and arrays become new lists filled by the element types' own formatTOObject. It
     * recurses for nested goods, so a MatrixException thrown for any nested element ends the whole
     * call and no partial object is returned.
     */
    public static NewGoods formatTOObject(JsonNode jNode) throws MatrixException{
        // A null node is rejected up front with a MatrixException carrying E_JSON_NULL. Recursive
        // calls rely on this same check for their elements.
        if (null == jNode)
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        // A single wrapper over the root node serves every scalar read below. Arrays are reached
        // through its root node.
        JsonWrapper wrapper = new JsonWrapper(jNode);
        // The new object starts with Java defaults (0, false, null). Any field not set below keeps
        // them.
        NewGoods model = new NewGoods();
        model.setNum(wrapper.getInt("num"));
        model.setCheck(wrapper.getInt("check"));
        model.setCreateTime(wrapper.getString("createTime"));
        model.setUpdateTme(wrapper.getString("updateTme"));
        model.setName(wrapper.getString("name"));
        model.setInvalid(wrapper.getBoolean("invalid"));
        model.setPurchaseEnable(wrapper.getBoolean("purchaseEnable"));
        // Pattern for single nested objects: fetch the node, and convert it only when it is
        // non-null, so an absent node leaves the field null instead of calling the nested parser
        // with null.
        JsonNode activityNode = wrapper.getJsonNode("activity");
        if(null != activityNode){
            model.setActivity(NewActivity.formatTOObject(activityNode));
        }
        // Arrays are found through getRootNode().getPath rather than wrapper.getJsonNode. The list
        // is created only when that call returns non-null, and is then filled in iteration order.
        JsonNode newPromotionsNode =  wrapper.getRootNode().getPath("promotions");
        if(null != newPromotionsNode){
            Iterator<JsonNode> node = newPromotionsNode.getElements();
            // The field is assigned a fresh list here rather than appended to. For example, a
            // two-element promotions array yields a list of size two, in the same order.
            model.promotions = new ArrayList<>();
            while(node.hasNext()){
                JsonNode jn = node.next();
                model.promotions.add(NewPromotions.formatTOObject(jn));
            }
        }
        // The remaining PriceInfo fields follow the same null-guarded pattern as activity.
        JsonNode addPriceNode = wrapper.getJsonNode("addPrice");
        if(null != addPriceNode){
            model.setAddPrice(PriceInfo.formatTOObject(addPriceNode));
        }
        model.setPriceComparisonDesc(wrapper.getString("priceComparisonDesc"));
        model.setShopId(wrapper.getInt("shopId"));
        model.setType(wrapper.getInt("type"));
        model.setBu(wrapper.getInt("bu"));
        model.setRowNo(wrapper.getInt("rowNo"));
        model.setGdesc(wrapper.getString("gdesc"));
        model.setCid(wrapper.getString("cid"));
        model.setFaid(wrapper.getString("faid"));
        model.setFaname(wrapper.getString("faname"));
        model.setFaType(wrapper.getInt("faType"));
        model.setMaterialCode(wrapper.getString("materialCode"));
        model.setSalesType(wrapper.getInt("salesType"));
        model.setUnit(wrapper.getString("unit"));
        model.setTypeId(wrapper.getString("typeId"));
        model.setImgUrl(wrapper.getString("imgUrl"));
        model.setIsNeedSN(wrapper.getInt("isNeedSN"));
        model.setIsPhysical(wrapper.getInt("isPhysical"));
        model.setTerminal(wrapper.getInt("terminal"));
        model.setMarketable(wrapper.getBoolean("marketable"));
        model.setMaxPurchase(wrapper.getInt("maxPurchase"));
        model.setIsIndependentSale(wrapper.getInt("isIndependentSale"));
        model.setIsService(wrapper.getInt("isService"));
        model.setServiceType(wrapper.getInt("serviceType"));
        model.setUrl(wrapper.getString("url"));
        model.setStock(wrapper.getInt("stock"));
        model.setDeductStock(wrapper.getBoolean("deductStock"));
        JsonNode priceNode = wrapper.getJsonNode("price");
        if(null != priceNode){
            model.setPrice(PriceInfo.formatTOObject(priceNode));
        }
        JsonNode costPriceNode = wrapper.getJsonNode("costPrice");
        if(null != costPriceNode){
            model.setCostPrice(PriceInfo.formatTOObject(costPriceNode));
        }
        JsonNode internalUpLineNode = wrapper.getJsonNode("internalUpLine");
        if(null != internalUpLineNode){
            model.setInternalUpLine(PriceInfo.formatTOObject(internalUpLineNode));
        }
        JsonNode discountNode = wrapper.getJsonNode("discount");
        if(null != discountNode){
            model.setDiscount(PriceInfo.formatTOObject(discountNode));
        }
        // The key includes the is prefix while the setter does not, so both names must stay as
        // they are to keep this value.
        model.setNoReasonReturn(wrapper.getBoolean("isNoReasonReturn"));
        model.setShowPrice(wrapper.getBoolean("showPrice"));
        model.setTailTime(wrapper.getString("tailTime"));
        // Each gift element is parsed by this same method, so recursion depth follows the nesting
        // depth of the JSON.
        JsonNode giftsNode =  wrapper.getRootNode().getPath("gifts");
        if(null != giftsNode){
            Iterator<JsonNode> gift = giftsNode.getElements();
            model.gifts = new ArrayList<>();
            while(gift.hasNext()){
                JsonNode jn = gift.next();
                // A failure in one gift throws out of the whole parse, so no entry is returned
                // with a partly filled gifts list.
                model.gifts.add(NewGoods.formatTOObject(jn));
            }
        }
        // Options are located and parsed exactly as gifts are, each element becoming a full
        // NewGoods.
        JsonNode optionsNode =  wrapper.getRootNode().getPath("options");
        if(null != optionsNode){
            Iterator<JsonNode> options = optionsNode.getElements();
            model.options = new ArrayList<>();
            while(options.hasNext()){
                JsonNode jn = options.next();
                model.options.add(NewGoods.formatTOObject(jn));
            }
        }
        JsonNode servicesNode =  wrapper.getRootNode().getPath("services");
        if(null != giftsNode){
            Iterator<JsonNode> service = servicesNode.getElements();
            model.services = new ArrayList<>();
            // Each service element is parsed recursively as a full NewGoods and added in document
            // order.
            while(service.hasNext()){
                JsonNode jn = service.next();
                model.services.add(NewGoods.formatTOObject(jn));
            }
        }
        // containsService comes from its own key and is set regardless of what the services list
        // holds.
        model.setContainsService(wrapper.getBoolean("containsService"));
        // Discount entries use NewDiscountInfo.formatTOObject per element and follow the same
        // list-building pattern.
        JsonNode disCountInfosNode =  wrapper.getRootNode().getPath("discountInfoList");
        if(null != disCountInfosNode){
            Iterator<JsonNode> discountInfo = disCountInfosNode.getElements();
            model.discountInfoList = new ArrayList<>();
            while(discountInfo.hasNext()){
                JsonNode jn = discountInfo.next();
                model.discountInfoList.add(NewDiscountInfo.formatTOObject(jn));
            }
        }
        model.setExtraType(wrapper.getInt("extraType"));
        model.setRcServCheck(wrapper.getBoolean("rcServCheck"));
        // The single nested recoveryService entry is parsed by this same method when its node is
        // non-null.
        JsonNode recoveryServiceNode = wrapper.getJsonNode("recoveryService");
        if(null != recoveryServiceNode ){
            model.setRecoveryService(NewGoods.formatTOObject(recoveryServiceNode));
        }
        // dongPackInfo is converted by NewDongPack only when its node is non-null.
        JsonNode dongPackNode = wrapper.getJsonNode("dongPackInfo");
        if(null != dongPackNode){
            model.setDongPackInfo(NewDongPack.formatTOObject(dongPackNode));
        }
        model.setPhoneServiceNumber(wrapper.getString("phoneServiceNumber"));
        model.setSoftReservationId(wrapper.getString("softReservationId"));
        model.setSn(wrapper.getString("sn"));
        model.setKcode(wrapper.getString("kcode"));
        // Presale fields are read in this block. The amounts go through PriceInfo, and the times
        // and days are copied as plain strings or ints.
        model.setPresellway(wrapper.getInt("presellway"));
        JsonNode depositNode = wrapper.getJsonNode("deposit");
        if(null != depositNode){
            model.setDeposit(PriceInfo.formatTOObject(depositNode));
        }
        JsonNode deductionNode = wrapper.getJsonNode("deduction");
        if(null != deductionNode){
            model.setDeduction(PriceInfo.formatTOObject(deductionNode));
        }
        model.setDepositEndTime(wrapper.getString("depositEndTime"));
        model.setDepositStartTime(wrapper.getString("depositStartTime"));
        JsonNode restPaymentNode = wrapper.getJsonNode("restPayment");
        if(null != restPaymentNode){
            model.setRestPayment(PriceInfo.formatTOObject(restPaymentNode));
        }
        model.setTailPaymentDay(wrapper.getString("tailPaymentDay"));
        model.setTailDeliveryDay(wrapper.getInt("tailDeliveryDay"));
        model.setPresellStartTime(wrapper.getString("presellStartTime"));
        model.setPresellEndTime(wrapper.getString("presellEndTime"));
        model.setFromUrl(wrapper.getString("fromUrl"));
        model.setMakerDetail(wrapper.getString("makerDetail"));
        model.setDelay(wrapper.getInt("delay"));
        model.setInnerDelay(wrapper.getInt("innerDelay"));
        model.setDateType(wrapper.getString("dateType"));
        model.setVirtualCoin(wrapper.getInt("virtualCoin"));
        model.setZcid(wrapper.getInt("zcid"));
        model.setSupportType(wrapper.getString("supportType"));
        model.setOptionGiftFlag(wrapper.getBoolean("optionGiftFlag"));
        model.setItemId(wrapper.getString("itemId"));
        model.setId(wrapper.getString("id"));
        model.setDeatLike(wrapper.getString("deatLike"));
        model.setProductGroupId(wrapper.getString("productGroupId"));
        // optionGift uses the root-node lookup and recursive parsing, like gifts and options.
        JsonNode optionGiftNode =  wrapper.getRootNode().getPath("optionGift");
        if(null != optionGiftNode){
            Iterator<JsonNode> opts = optionGiftNode.getElements();
            model.optionGift = new ArrayList<>();
            while(opts.hasNext()){
                JsonNode jn = opts.next();
                model.optionGift.add(NewGoods.formatTOObject(jn));
            }
        }
        // virtualCoinType is read after the optionGift list, but the two are independent keys.
        model.setVirtualCoinType(wrapper.getInt("virtualCoinType"));
        // The remaining nested objects (attributes, totalDiscount, agentPrice, xiaoji) all use the
        // same null-guarded conversion.
        JsonNode attributesNode = wrapper.getJsonNode("attributes");
        if(null != attributesNode){
            model.setAttributes(Attributes.formatTOObject(attributesNode));
        }
        JsonNode totalDiscountNode = wrapper.getJsonNode("totalDiscount");
        if(null != totalDiscountNode){
            model.setTotalDiscount(PriceInfo.formatTOObject(totalDiscountNode));
        }
        JsonNode agentPriceNode = wrapper.getJsonNode("agentPrice");
        if(null != agentPriceNode){
            model.setAgentPrice(PriceInfo.formatTOObject(agentPriceNode));
        }
        model.setZc(wrapper.getBoolean("zc"));
        model.setUseActivity(wrapper.getBoolean("useActivity"));
        JsonNode xiaojiNode = wrapper.getJsonNode("xiaoji");
        if(null != xiaojiNode){
            model.setXiaoji(PriceInfo.formatTOObject(xiaojiNode));
        }
        model.setVendorid(wrapper.getString("vendorid"));
        // This array is located with wrapper.getJsonNode, unlike the other arrays, and is stored
        // in perList.
        JsonNode personalizationsNode = wrapper.getJsonNode("personalizations");
        if(null != personalizationsNode){
            Iterator<JsonNode> ps = personalizationsNode.getElements();
            model.perList = new ArrayList<>();
            while(ps.hasNext()){
                JsonNode jsonNode = ps.next();
                // Each element is converted by Personalization.formatTOObject. A throw there ends
                // the whole parse, like the other nested conversions.
                model.perList.add(Personalization.formatTOObject(jsonNode));
            }
        }
        model.setPriceShow(wrapper.getString("priceShow"));
        // presellType is read last among the presale fields, after the unrelated display strings.
        model.setPresellType(wrapper.getInt("presellType"));
        model.setDeliveryPrice(wrapper.getString("deliveryPrice"));

        // The returned object is new on every call and holds only the nodes' converted values. It
        // keeps no reference to the JsonNode itself.
        return model;
    }

    /**
     * Prints every field under its own name. Strings are wrapped in single quotes without
     * escaping, and null fields print as null.
     */
    @Override
    public String toString() {
        // Nested goods, lists and PriceInfo values print through their own toString, so an entry
        // with gifts, options or a recoveryService embeds each nested entry's full text and the
        // output grows with the depth of the tree.
        return "NewGoods{" +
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
                ", shopId=" + shopId +
                ", type=" + type +
                ", bu=" + bu +
                ", rowNo=" + rowNo +
                ", gdesc='" + gdesc + '\'' +
                ", cid='" + cid + '\'' +
                ", faid='" + faid + '\'' +
                ", faname='" + faname + '\'' +
                ", faType=" + faType +
                ", materialCode='" + materialCode + '\'' +
                ", salesType=" + salesType +
                ", unit='" + unit + '\'' +
                ", typeId='" + typeId + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", isNeedSN=" + isNeedSN +
                ", isPhysical=" + isPhysical +
                ", terminal=" + terminal +
                ", marketable=" + marketable +
                ", maxPurchase=" + maxPurchase +
                ", isIndependentSale=" + isIndependentSale +
                ", isService=" + isService +
                ", serviceType=" + serviceType +
                ", url='" + url + '\'' +
                ", stock=" + stock +
                ", deductStock=" + deductStock +
                ", price=" + price +
                ", costPrice=" + costPrice +
                ", internalUpLine=" + internalUpLine +
                ", discount=" + discount +
                ", isNoReasonReturn=" + isNoReasonReturn +
                ", showPrice=" + showPrice +
                ", tailTime='" + tailTime + '\'' +
                ", gifts=" + gifts +
                ", options=" + options +
                ", services=" + services +
                ", containsService=" + containsService +
                ", discountInfoList=" + discountInfoList +
                ", extraType=" + extraType +
                ", rcServCheck=" + rcServCheck +
                ", recoveryService=" + recoveryService +
                ", dongPackInfo=" + dongPackInfo +
                ", phoneServiceNumber='" + phoneServiceNumber + '\'' +
                ", softReservationId='" + softReservationId + '\'' +
                ", sn='" + sn + '\'' +
                ", kcode='" + kcode + '\'' +
                ", presellway=" + presellway +
                ", deposit=" + deposit +
                ", deduction=" + deduction +
                ", depositEndTime='" + depositEndTime + '\'' +
                ", depositStartTime='" + depositStartTime + '\'' +
                ", restPayment=" + restPayment +
                ", tailPaymentDay='" + tailPaymentDay + '\'' +
                ", tailDeliveryDay=" + tailDeliveryDay +
                ", presellStartTime='" + presellStartTime + '\'' +
                ", presellEndTime='" + presellEndTime + '\'' +
                ", fromUrl='" + fromUrl + '\'' +
                ", makerDetail='" + makerDetail + '\'' +
                ", delay=" + delay +
                ", innerDelay=" + innerDelay +
                ", dateType='" + dateType + '\'' +
                ", virtualCoin=" + virtualCoin +
                ", zcid=" + zcid +
                ", supportType='" + supportType + '\'' +
                ", optionGiftFlag=" + optionGiftFlag +
                ", itemId='" + itemId + '\'' +
                ", id='" + id + '\'' +
                ", presellType=" + presellType +
                ", deatLike='" + deatLike + '\'' +
                ", productGroupId='" + productGroupId + '\'' +
                ", optionGift=" + optionGift +
                ", virtualCoinType=" + virtualCoinType +
                ", attributes=" + attributes +
                ", totalDiscount=" + totalDiscount +
                ", agentPrice=" + agentPrice +
                ", zc=" + zc +
                ", useActivity=" + useActivity +
                ", xiaoji=" + xiaoji +
                ", vendorid='" + vendorid + '\'' +
                ", perList=" + perList +
                ", priceShow='" + priceShow + '\'' +
                ", deliveryPrice='" + deliveryPrice + '\'' +
                '}';
    }
}
