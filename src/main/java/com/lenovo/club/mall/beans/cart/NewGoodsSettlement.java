/*
 * Models one goods row of a cart settlement as a mutable bean that is built from a JSON tree,
 * deep-copied and printed. formatTOObject reads scalar fields one by one through a JsonWrapper and
 * hands nested objects to the formatTOObject of their own types. It also calls itself for each
 * element of the services, options, optionGift, gifts and combinedGoods arrays, so one call builds
 * a whole tree of rows. clone() walks the same child lists and copies each child with its own
 * clone(), so the copy gets its own tree for those lists and for the price and goods-info objects
 * it handles. Setters store the given objects as they are, so a caller that keeps a reference can
 * still change the row afterwards.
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
import org.codehaus.jackson.map.impl.BooleanNode;

/**
 * Serializable so rows can travel through Java serialization; Cloneable so Object.clone in clone()
 * copies every field before the deep-copy steps run. The unchecked-warning suppression covers the
 * whole class.
 */
@SuppressWarnings("unchecked")
public class NewGoodsSettlement implements Serializable, Cloneable{
   /**
    * Fixed at 1, so Java serialization treats serialized rows as compatible with this class even
    * after fields are added or removed; added fields then read back as their default values.
    */
   private static final long serialVersionUID = 1L;
   private int activityType;
   private int bu;
   /**
    * Holds a single object even though the JSON key and the name are plural; formatTOObject parses
    * it only when the "cacGoodsinfoes" node is present, and clone() replaces it with its own copy.
    */
   private CacGoodsinfo cacGoodsinfoes;
   private int check;//是否选中
   private String cid;
   private boolean containsService;
   private PriceInfo costPrice;//成本价
   private String deatLike;
   private PriceInfo discount;
   /**
    * formatTOObject never reads this field, so it is filled only through setDongPackInfo; clone()
    * still copies it when it is set.
    */
   private CacGoodsinfo dongPackInfo;
   private int extraType;
   private String faCode;
   private int faType;
   private String faid;
   private String faname;
   private boolean freeFinancingRate;
   private boolean freeShipping;
   private String gdesc;
   private boolean hsSilent;
   private String id;//商品id
   private String imgUrl;
   private int isDelivery;
   private int isIndependentSale;
   private int isNeedSN;
   private int isPhysical;
   private int isService;
   private String item;
   private String itemId;
   private boolean marketable;
   private String materialCode;
   private String name;//商品名称
   private int num;//商品数量
   private boolean personality;
   private PriceInfo price;
   private String productGroupId;
   private boolean rcServCheck;
   private int rowNo;
   private int salesType;
   private int serviceType;
   private int shopId;
   private boolean showInCart;
   private int stock;//库存
   private int taxRate;
   private int terminal;
   private String thinkRemark;
   private int type;
   private String typeId;
   /**
    * Stored as whatever int the JSON "uniqueKey" key gives; nothing in this class checks that it
    * is unique among rows.
    */
   private int uniqueKey;//商品唯一标示
   private String unit;
   private String updateTme;
   private String url;
   private String vendorid;
   
   /**
    * The four lists below hold rows of this same class, which is what makes a row a tree: each is
    * filled by one recursive formatTOObject call per JSON element and copied entry by entry in
    * clone().
    */
   private List<NewGoodsSettlement> services;//服务
   private List<NewGoodsSettlement> options;//附属品
   private List<NewGoodsSettlement> optionGift;//附属品赠品
   private List<NewGoodsSettlement> gifts;//赠品
   
   private List<PromotionInfo> canSelectPromotions;//促销
   
   /**
    * The element type is left open; formatTOObject does not read it, and clone() leaves the copy
    * pointing at the same list.
    */
   private List<?> adjustments;
   /**
    * Read from its own "gspecStr" key, separately from the gspec list; nothing here keeps the two
    * consistent.
    */
   private String gspecStr;
   private  List<Gspec> gspec;
   private int maxPurchase;
   private List<Personalization> perList;
   
   /**
    * clone() does not copy this, so the original and the copy share one Attributes reference.
    */
   private Attributes attributes;
   
   /**
    * Boxed so it can be null: formatTOObject stores null when the key is absent, which lets
    * callers tell "not given" from false.
    */
   private Boolean noReasonReturn;//无理由退货
   private int virtualCoin;//虚拟币
   private String priceShow;
   private int virtualCoinType;
   private String sn;
   
   /**
    * Like perList and attributes, this list is left shared between a row and its clone().
    */
   private List<DeliverGoodsType> canUseWareHouses;//支持的送货方式

   private int combinedProduct;//是否有套装商品
   private String combinedProductName;//套装商品名
   private List<NewGoodsSettlement> combinedGoods;//套装商品

   private CombinedGoodTitle combinedGoodTopTitle;// 合并详情展示title
   private int materialType;
   private String materialBrief;//简介
   /**
    * Parsed from "agentPrice" like the other PriceInfo fields, but unlike price, costPrice and
    * discount it is not copied by clone(), so the copy shares it.
    */
   private PriceInfo agentPrice;//变价标价
   /**
    * Shared between a row and its clone(), as is carryFreightExplain below.
    */
   private FuluTelephoneResult fuluTelephoneResult;
   private CarryFreightExplain carryFreightExplain;//搬运送货安装说明

    //商品是否支持售后加购标志 0：不支持 1：支持
    private int supportServiceReselect;

    /**
     * Only mirrors the JSON "combinedProduct" int; the member rows themselves sit in
     * combinedGoods, which formatTOObject fills from a separate key.
     */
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

    public List<NewGoodsSettlement> getCombinedGoods() {
        return combinedGoods;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up here.
     * clone() gives the copy its own list holding cloned entries.
     */
    public void setCombinedGoods(List<NewGoodsSettlement> combinedGoods) {
        this.combinedGoods = combinedGoods;
    }
    
    /**
     * Starts from Object.clone, which copies every field reference as it is, then swaps in copies
     * for the price and goods-info objects, combinedGoodTopTitle and every child list. Fields not
     * handled below (adjustments, perList, attributes, canUseWareHouses, agentPrice,
     * fuluTelephoneResult, carryFreightExplain) stay shared with the original; strings, numbers
     * and booleans need no copy.
     */
    @Override
    public NewGoodsSettlement clone() throws CloneNotSupportedException {
    	// The cast holds because Object.clone returns an instance of the runtime class, so a
    	// subclass instance yields a copy of that subclass.
    	NewGoodsSettlement clone = (NewGoodsSettlement) super.clone();
    	// Each single object is copied only when it is set; a null field is already null in the
    	// copy because of the shallow copy above.
    	if (cacGoodsinfoes != null) {
    		clone.cacGoodsinfoes = cacGoodsinfoes.clone();
    	}
    	if (costPrice != null) {
    		clone.costPrice = costPrice.clone();
    	}
    	if (discount != null) {
    		clone.discount = discount.clone();
    	}
    	if (dongPackInfo != null) {
    		clone.dongPackInfo = dongPackInfo.clone();
    	}
    	if (price != null) {
    		clone.price = price.clone();
    	}
    	// A fresh ArrayList is made so that adding or removing entries on the copy leaves the
    	// original's list alone; entries keep their order. Every entry must be non-null, since
    	// clone() is called on each one.
    	if (canSelectPromotions != null) {
    		clone.canSelectPromotions = new ArrayList<PromotionInfo>();
    		for (PromotionInfo promotion : canSelectPromotions) {
    			clone.canSelectPromotions.add(promotion.clone());
    		}
    	}
    	// Recursive: each gift's clone() copies that gift's own child lists in turn. For example,
    	// a row with two gifts that each hold one service yields five new rows in the copy: the
    	// row itself, two gifts and two services.
    	if (gifts != null) {
    		clone.gifts = new ArrayList<NewGoodsSettlement>();
    		for (NewGoodsSettlement gift : gifts) {
    			clone.gifts.add(gift.clone());
			}
    	}
    	// Specs are copied element by element in the same way as promotions, using Gspec.clone().
    	if (gspec != null) {
    		clone.gspec = new ArrayList<Gspec>();
    		for (Gspec g : gspec) {
    			clone.gspec.add(g.clone());
			}
    	}
    	if (optionGift != null) {
    		clone.optionGift = new ArrayList<NewGoodsSettlement>();
    		for (NewGoodsSettlement option : optionGift) {
    			clone.optionGift.add(option.clone());
			}
    	}
    	if (options != null) {
    		clone.options = new ArrayList<NewGoodsSettlement>();
    		for (NewGoodsSettlement option : options) {
    			clone.options.add(option.clone());
			}
    	}
    	if (services != null) {
    		clone.services = new ArrayList<NewGoodsSettlement>();
    		for (NewGoodsSettlement option : services) {
    			clone.services.add(option.clone());
			}
    	}
    	// Combined-set members get the same recursive copy, so a set row and all its parts can be
    	// changed on the copy without touching the source.
    	if (combinedGoods != null) {
    		clone.combinedGoods = new ArrayList<NewGoodsSettlement>();
    		for (NewGoodsSettlement combined : combinedGoods) {
    			clone.combinedGoods.add(combined.clone());
			}
    	}
        // The title object is copied only when present, like the single price objects above.
        if (combinedGoodTopTitle != null) {
            clone.combinedGoodTopTitle = combinedGoodTopTitle.clone();
        }
    	
    	// For each list handled above, the copy holds a list object of its own even when the list
    	// was empty: an empty list becomes a new empty list.
    	return clone;
    }
    

	public int getActivityType() {
		return activityType;
	}

	public void setActivityType(int activityType) {
		this.activityType = activityType;
	}

	public int getBu() {
		return bu;
	}

	public void setBu(int bu) {
		this.bu = bu;
	}

	public CacGoodsinfo getCacGoodsinfoes() {
		return cacGoodsinfoes;
	}

	public void setCacGoodsinfoes(CacGoodsinfo cacGoodsinfoes) {
		this.cacGoodsinfoes = cacGoodsinfoes;
	}

	public int getCheck() {
		return check;
	}

	public void setCheck(int check) {
		this.check = check;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public PriceInfo getCostPrice() {
		return costPrice;
	}

	public void setCostPrice(PriceInfo costPrice) {
		this.costPrice = costPrice;
	}

	public String getDeatLike() {
		return deatLike;
	}

	public void setDeatLike(String deatLike) {
		this.deatLike = deatLike;
	}

	public PriceInfo getDiscount() {
		return discount;
	}

	public void setDiscount(PriceInfo discount) {
		this.discount = discount;
	}

	public CacGoodsinfo getDongPackInfo() {
		return dongPackInfo;
	}

	public void setDongPackInfo(CacGoodsinfo dongPackInfo) {
		this.dongPackInfo = dongPackInfo;
	}

	public int getExtraType() {
		return extraType;
	}

	public void setExtraType(int extraType) {
		this.extraType = extraType;
	}

	public String getFaCode() {
		return faCode;
	}

	public void setFaCode(String faCode) {
		this.faCode = faCode;
	}

	public int getFaType() {
		return faType;
	}

	public void setFaType(int faType) {
		this.faType = faType;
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

	public boolean isFreeFinancingRate() {
		return freeFinancingRate;
	}

	public void setFreeFinancingRate(boolean freeFinancingRate) {
		this.freeFinancingRate = freeFinancingRate;
	}

	public boolean isFreeShipping() {
		return freeShipping;
	}

	public void setFreeShipping(boolean freeShipping) {
		this.freeShipping = freeShipping;
	}

	public String getGdesc() {
		return gdesc;
	}

	public void setGdesc(String gdesc) {
		this.gdesc = gdesc;
	}

	public boolean isHsSilent() {
		return hsSilent;
	}

	public void setHsSilent(boolean hsSilent) {
		this.hsSilent = hsSilent;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public int getIsDelivery() {
		return isDelivery;
	}

	public void setIsDelivery(int isDelivery) {
		this.isDelivery = isDelivery;
	}

	public int getIsIndependentSale() {
		return isIndependentSale;
	}

	public void setIsIndependentSale(int isIndependentSale) {
		this.isIndependentSale = isIndependentSale;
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

	public int getIsService() {
		return isService;
	}

	public void setIsService(int isService) {
		this.isService = isService;
	}

	public String getItem() {
		return item;
	}

	public void setItem(String item) {
		this.item = item;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public boolean isMarketable() {
		return marketable;
	}

	public void setMarketable(boolean marketable) {
		this.marketable = marketable;
	}

	public String getMaterialCode() {
		return materialCode;
	}

	public void setMaterialCode(String materialCode) {
		this.materialCode = materialCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public boolean isPersonality() {
		return personality;
	}

	public void setPersonality(boolean personality) {
		this.personality = personality;
	}

	public PriceInfo getPrice() {
		return price;
	}

	public void setPrice(PriceInfo price) {
		this.price = price;
	}

	public String getProductGroupId() {
		return productGroupId;
	}

	public void setProductGroupId(String productGroupId) {
		this.productGroupId = productGroupId;
	}

	public boolean isRcServCheck() {
		return rcServCheck;
	}

	public void setRcServCheck(boolean rcServCheck) {
		this.rcServCheck = rcServCheck;
	}

	public int getRowNo() {
		return rowNo;
	}

	public void setRowNo(int rowNo) {
		this.rowNo = rowNo;
	}

	public int getSalesType() {
		return salesType;
	}

	public void setSalesType(int salesType) {
		this.salesType = salesType;
	}

	public int getServiceType() {
		return serviceType;
	}

	public void setServiceType(int serviceType) {
		this.serviceType = serviceType;
	}

	public int getShopId() {
		return shopId;
	}

	public void setShopId(int shopId) {
		this.shopId = shopId;
	}

	public boolean isShowInCart() {
		return showInCart;
	}

	public void setShowInCart(boolean showInCart) {
		this.showInCart = showInCart;
	}

	public int getStock() {
		return stock;
	}

	public void setStock(int stock) {
		this.stock = stock;
	}

	public int getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(int taxRate) {
		this.taxRate = taxRate;
	}

	public int getTerminal() {
		return terminal;
	}

	public void setTerminal(int terminal) {
		this.terminal = terminal;
	}

	public String getThinkRemark() {
		return thinkRemark;
	}

	public void setThinkRemark(String thinkRemark) {
		this.thinkRemark = thinkRemark;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public int getUniqueKey() {
		return uniqueKey;
	}

	public void setUniqueKey(int uniqueKey) {
		this.uniqueKey = uniqueKey;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getUpdateTme() {
		return updateTme;
	}

	public void setUpdateTme(String updateTme) {
		this.updateTme = updateTme;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getVendorid() {
		return vendorid;
	}

	public void setVendorid(String vendorid) {
		this.vendorid = vendorid;
	}

	public List<?> getAdjustments() {
		return adjustments;
	}

	public void setAdjustments(List<?> adjustments) {
		this.adjustments = adjustments;
	}

	public List<PromotionInfo> getCanSelectPromotions() {
		return canSelectPromotions;
	}

	public void setCanSelectPromotions(List<PromotionInfo> canSelectPromotions) {
		// Stores the given list as it is; clone() is the only place in this class that builds a
		// separate promotions list.
		this.canSelectPromotions = canSelectPromotions;
	}

	/**
	 * Returns the stored list itself, as the other list getters do, so changes made through it
	 * change this row directly.
	 */
	public List<NewGoodsSettlement> getGifts() {
		return gifts;
	}

	public void setGifts(List<NewGoodsSettlement> gifts) {
		this.gifts = gifts;
	}

	public List<NewGoodsSettlement> getOptionGift() {
		return optionGift;
	}

	public void setOptionGift(List<NewGoodsSettlement> optionGift) {
		this.optionGift = optionGift;
	}

	public List<NewGoodsSettlement> getOptions() {
		return options;
	}

	public void setOptions(List<NewGoodsSettlement> options) {
		this.options = options;
	}

	public List<NewGoodsSettlement> getServices() {
		return services;
	}

	public void setServices(List<NewGoodsSettlement> services) {
		this.services = services;
	}

	public String getGspecStr() {
		return gspecStr;
	}

	public void setGspecStr(String gspecStr) {
		this.gspecStr = gspecStr;
	}

	public List<Gspec> getGspec() {
		return gspec;
	}

	public void setGspec(List<Gspec> gspec) {
		this.gspec = gspec;
	}
	
	public boolean isContainsService() {
		return containsService;
	}

	public void setContainsService(boolean containsService) {
		this.containsService = containsService;
	}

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
	
	public void setAttributes(Attributes attributes) {
		this.attributes = attributes;
	}

	/**
	 * Returns the boxed value, which is null when the JSON had no noReasonReturn key; assigning it
	 * to a boolean unboxes it and throws NullPointerException in that case.
	 */
	public Boolean isNoReasonReturn() {
		return noReasonReturn;
	}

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
	
	public List<DeliverGoodsType> getCanUseWareHouses() {
		return canUseWareHouses;
	}

	public void setCanUseWareHouses(List<DeliverGoodsType> canUseWareHouses) {
		this.canUseWareHouses = canUseWareHouses;
	}


	public CombinedGoodTitle getCombinedGoodTopTitle() {
        return combinedGoodTopTitle;
    }

    public void setCombinedGoodTopTitle(CombinedGoodTitle combinedGoodTopTitle) {
        this.combinedGoodTopTitle = combinedGoodTopTitle;
    }

    public int getMaterialType() {
		return materialType;
	}

	public void setMaterialType(int materialType) {
		this.materialType = materialType;
	}

	public String getMaterialBrief() {
		return materialBrief;
	}

	public void setMaterialBrief(String materialBrief) {
		this.materialBrief = materialBrief;
	}

    public PriceInfo getAgentPrice() {
        return agentPrice;
    }

    public void setAgentPrice(PriceInfo agentPrice) {
        this.agentPrice = agentPrice;
    }

    public FuluTelephoneResult getFuluTelephoneResult() {
        return fuluTelephoneResult;
    }

    public void setFuluTelephoneResult(FuluTelephoneResult fuluTelephoneResult) {
        this.fuluTelephoneResult = fuluTelephoneResult;
    }

    /**
     * formatTOObject copies this int from the JSON without checking that it is one of the
     * SupportServiceReselectConstant values, so other numbers can appear here.
     */
    public int getSupportServiceReselect() {
        return supportServiceReselect;
    }

    public void setSupportServiceReselect(int supportServiceReselect) {
        this.supportServiceReselect = supportServiceReselect;
    }

    public void setCarryFreightExplain(CarryFreightExplain carryFreightExplain) {
        this.carryFreightExplain = carryFreightExplain;
    }

    public CarryFreightExplain getCarryFreightExplain() {
        return carryFreightExplain;
    }

    /**
     * Builds a new row from a JSON object node, reading each known key in a fixed sequence and
     * leaving a nested field null when its node is missing. Throws MatrixException with
     * E_JSON_NULL when given null. Because child rows are parsed by calling this method again and
     * nothing catches, an exception in any child ends the whole parse and no partial row is
     * returned.
     */
    public static NewGoodsSettlement formatTOObject(JsonNode jsonNode) throws MatrixException{
		if(jsonNode==null){
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		// All scalar reads go through this wrapper, so how a missing or mistyped key is treated is
		// decided by the wrapper, not by this method.
		JsonWrapper dws = new JsonWrapper(jsonNode);
		
		NewGoodsSettlement ngs=new NewGoodsSettlement();
		ngs.setBu(dws.getInt("bu"));
		ngs.setActivityType(dws.getInt("activityType"));
		// A nested object is parsed only when getJsonNode returns a node; otherwise the field
		// keeps its null default. The same pattern is used for costPrice, discount, price,
		// attributes and the other single nested objects below.
		JsonNode node= dws.getJsonNode("cacGoodsinfoes");
		if(node!=null){
			ngs.setCacGoodsinfoes(CacGoodsinfo.formatTOObject(node));
		}
		ngs.setCheck(dws.getInt("check"));
		ngs.setCid(dws.getString("cid"));
		ngs.setContainsService(dws.getBoolean("containsService"));
		ngs.setDeatLike(dws.getString("deatLike"));
		
		node= dws.getJsonNode("costPrice");
		if(node!=null){
			ngs.setCostPrice(PriceInfo.formatTOObject(node));
		}
		node= dws.getJsonNode("discount");
		if(node!=null){
			ngs.setDiscount(PriceInfo.formatTOObject(node));
		}
		
		ngs.setExtraType(dws.getInt("extraType"));
		ngs.setFaCode(dws.getString("faCode"));
		ngs.setFaType(dws.getInt("faType"));
		ngs.setFaid(dws.getString("faid"));
		ngs.setFaname(dws.getString("faname"));
		ngs.setFreeFinancingRate(dws.getBoolean("freeFinancingRate"));
		ngs.setFreeShipping(dws.getBoolean("freeShipping"));
		ngs.setGdesc(dws.getString("gdesc"));
		ngs.setGspecStr(dws.getString("gspecStr"));
		ngs.setHsSilent(dws.getBoolean("hsSilent"));
		ngs.setId(dws.getString("id"));
		ngs.setImgUrl(dws.getString("imgUrl"));
		ngs.setIsDelivery(dws.getInt("isDelivery"));
		ngs.setIsIndependentSale(dws.getInt("isIndependentSale"));
		ngs.setIsNeedSN(dws.getInt("isNeedSN"));
		ngs.setIsPhysical(dws.getInt("isPhysical"));
		ngs.setIsService(dws.getInt("isService"));
		ngs.setItem(dws.getString("item"));
		ngs.setItemId(dws.getString("itemId"));
		ngs.setMarketable(dws.getBoolean("marketable"));
		ngs.setMaterialCode(dws.getString("materialCode"));
		ngs.setName(dws.getString("name"));
		ngs.setNum(dws.getInt("num"));
		ngs.setPersonality(dws.getBoolean("personality"));
		
		node= dws.getJsonNode("price");
		if(node!=null){
			ngs.setPrice(PriceInfo.formatTOObject(node));
		}
		
		ngs.setProductGroupId(dws.getString("productGroupId"));
		ngs.setRcServCheck(dws.getBoolean("rcServCheck"));
		ngs.setRowNo(dws.getInt("rowNo"));
		ngs.setSalesType(dws.getInt("salesType"));
		ngs.setServiceType(dws.getInt("serviceType"));
		ngs.setShopId(dws.getInt("shopId"));
		ngs.setShowInCart(dws.getBoolean("showInCart"));
		ngs.setStock(dws.getInt("stock"));
		ngs.setTaxRate(dws.getInt("taxRate"));
		ngs.setTerminal(dws.getInt("terminal"));
		ngs.setThinkRemark(dws.getString("thinkRemark"));
		ngs.setType(dws.getInt("type"));
		ngs.setTypeId(dws.getString("typeId"));
		ngs.setUniqueKey(dws.getInt("uniqueKey"));
		ngs.setUnit(dws.getString("unit"));
		ngs.setUpdateTme(dws.getString("updateTme"));
		ngs.setUrl(dws.getString("url"));
		ngs.setVendorid(dws.getString("vendorid"));
        ngs.setMaxPurchase(dws.getInt("maxPurchase"));
        ngs.setSn(dws.getString("sn"));

        // Arrays are read through the root node's getPath rather than getJsonNode; only a non-null
        // result is iterated, and the field receives a new list on each call. Elements keep their
        // JSON order.
        JsonNode nodes = dws.getRootNode().getPath("gspec");
		if(nodes!=null){
			Iterator<JsonNode> ite=nodes.getElements();					
			ngs.gspec=new ArrayList<Gspec>();
			while(ite.hasNext()){
				JsonNode json= ite.next();
				ngs.gspec.add(                  		Gspec.formatTOObject(json));
			}
		}
        
		// Each service element is parsed by this same method, so a service can carry its own
		// services, gifts and so on. For {"services":[{...},{...}]} the services list gets two
		// rows, each built by a full recursive call.
		nodes = dws.getRootNode().getPath("services");
		if(nodes!=null){
			Iterator<JsonNode> ite=nodes.getElements();					
			ngs.services=new ArrayList<NewGoodsSettlement>();
			while(ite.hasNext()){
				JsonNode json= ite.next();
				ngs.services.add(NewGoodsSettlement.formatTOObject(json));
			}
		}
		
		nodes = dws.getRootNode().getPath("options");
		if(nodes!=null){
			Iterator<JsonNode> ite=nodes.getElements();					
			ngs.options=new ArrayList<NewGoodsSettlement>();
			while(ite.hasNext()){
				JsonNode json= ite.next();
				ngs.options.add(NewGoodsSettlement.formatTOObject(json));
			}

		}
		
		nodes = dws.getRootNode().getPath("optionGift");
		if(nodes!=null){
			Iterator<JsonNode> ite=nodes.getElements();					
			ngs.optionGift=new ArrayList<NewGoodsSettlement>();
			while(ite.hasNext()){
				JsonNode json= ite.next();
				ngs.optionGift.add(NewGoodsSettlement.formatTOObject(json));
			}
		}
		
		nodes = dws.getRootNode().getPath("gifts");
		if(nodes!=null){
			Iterator<JsonNode> ite=nodes.getElements();					
			ngs.gifts=new ArrayList<NewGoodsSettlement>();
			while(ite.hasNext()){
				JsonNode json= ite.next();
				ngs.gifts.add(NewGoodsSettlement.formatTOObject(json));
			}
		}
		
		// The JSON key here is "personalizations" while the field is perList; unlike the other
		// arrays it is read with getJsonNode, and it is filled by direct field assignment instead
		// of the setter.
		node=dws.getJsonNode("personalizations");
		if(node!=null){
			Iterator<JsonNode> ite= node.getElements();
			ngs.perList=new ArrayList<Personalization>();
			while(ite.hasNext()){
				JsonNode json= ite.next();
				ngs.perList.add(Personalization.formatTOObject(json));
			}
		}
		
		node = dws.getJsonNode("attributes");
		if(node!=null){
			ngs.setAttributes(Attributes.formatTOObject(node));
		}

		// Each promotion element goes to PromotionInfo.formatTOObject; the list built here is what
		// clone() later copies entry by entry.
		nodes = dws.getRootNode().getPath("canSelectPromotions");
		if(nodes!=null){
			Iterator<JsonNode> ite=nodes.getElements();					
			ngs.canSelectPromotions=new ArrayList<PromotionInfo>();
			while(ite.hasNext()){
				JsonNode json= ite.next();
				ngs.canSelectPromotions.add(PromotionInfo.formatTOObject(json));
			}
		}
		// Accepts the flag either as a JSON boolean or as text, and keeps three states: true,
		// false, and null for a missing key.
		node = dws.getJsonNode("noReasonReturn");
		if(node!=null){
			// A real JSON boolean is taken as it is.
			if(node instanceof BooleanNode){
				ngs.setNoReasonReturn(((BooleanNode)node).getBooleanValue());
			}else{
				// Any other node goes through Boolean.parseBoolean of its text, which ignores
				// case: "TRUE" gives true, while "yes", "1" or a null text give false.
				ngs.setNoReasonReturn(Boolean.parseBoolean(node.getTextValue()));
			}
		}else{
			// Written out so the absent case is set to null here instead of depending on the field
			// default.
			ngs.setNoReasonReturn(null);
		}
		ngs.setVirtualCoin(dws.getInt("virtualCoin"));
		ngs.setPriceShow(dws.getString("priceShow"));
		ngs.setVirtualCoinType(dws.getInt("virtualCoinType"));

        // Delivery options are parsed with DeliverGoodsType.formatTOObject; as with the other
        // arrays, only a non-null node yields a list.
        nodes = dws.getRootNode().getPath("canUseWareHouses");
		if(nodes!=null){
			Iterator<JsonNode> ite=nodes.getElements();					
			ngs.canUseWareHouses=new ArrayList<DeliverGoodsType>();
			while(ite.hasNext()){
				JsonNode json= ite.next();
				ngs.canUseWareHouses.add(DeliverGoodsType.formatTOObject(json));
			}
		}


        // Read before the combinedGoods array, but nothing here checks that the flag and the array
        // agree; a row can have the flag set and no array, or the reverse.
        ngs.setCombinedProduct(dws.getInt("combinedProduct"));
        ngs.setCombinedProductName(dws.getString("combinedProductName"));

        // Set members are full rows parsed recursively, so a member can itself hold combinedGoods,
        // gifts or services.
        nodes = dws.getRootNode().getPath("combinedGoods");
        if (nodes != null) {
            Iterator<JsonNode> ite = nodes.getElements();
            ngs.combinedGoods = new ArrayList<NewGoodsSettlement>();
            while (ite.hasNext()) {
                JsonNode json = ite.next();
                ngs.combinedGoods.add(NewGoodsSettlement.formatTOObject(json));
            }
        }

        // The title object is parsed only when its node is present; otherwise combinedGoodTopTitle
        // stays null.
        node = dws.getJsonNode("combinedGoodTopTitle");
        if (node != null) {
            ngs.setCombinedGoodTopTitle(CombinedGoodTitle.formatTOObject(node));
        }

        ngs.setMaterialType(dws.getInt("materialType"));
        ngs.setMaterialBrief(dws.getString("materialBrief"));

        node = dws.getJsonNode("agentPrice");
        if (node != null) {
            ngs.setAgentPrice(PriceInfo.formatTOObject(node));
        }

        node = dws.getJsonNode("fuluTelephoneResult");
        if(node != null) {
            ngs.setFuluTelephoneResult(FuluTelephoneResult.formatTOObject(node));
        }

        node = dws.getJsonNode("carryFreightExplain");
        if(node != null){
            ngs.setCarryFreightExplain(CarryFreightExplain.formatTOObject(node));
        }
        ngs.setSupportServiceReselect(dws.getInt("supportServiceReselect"));
		// Fields whose nested node was missing are left null here; dongPackInfo and adjustments
		// are never read by this method.
		return ngs;
	}


	/**
	 * Nested rows are printed through their own toString, so a row with deep gifts or services
	 * prints its whole tree, and the text grows with the number of descendants. String fields are
	 * wrapped in single quotes, and null fields print as null.
	 */
	@Override
	public String toString() {
		return "NewGoodsSettlement{" +
				"activityType=" + activityType +
				", bu=" + bu +
				", cacGoodsinfoes=" + cacGoodsinfoes +
				", check=" + check +
				", cid='" + cid + '\'' +
				", containsService=" + containsService +
				", costPrice=" + costPrice +
				", deatLike='" + deatLike + '\'' +
				", discount=" + discount +
				", dongPackInfo=" + dongPackInfo +
				", extraType=" + extraType +
				", faCode='" + faCode + '\'' +
				", faType=" + faType +
				", faid='" + faid + '\'' +
				", faname='" + faname + '\'' +
				", freeFinancingRate=" + freeFinancingRate +
				", freeShipping=" + freeShipping +
				", gdesc='" + gdesc + '\'' +
				", gspecStr='" + gspecStr + '\'' +
				", hsSilent=" + hsSilent +
				", id='" + id + '\'' +
				", imgUrl='" + imgUrl + '\'' +
				", isDelivery=" + isDelivery +
				", isIndependentSale=" + isIndependentSale +
				", isNeedSN=" + isNeedSN +
				", isPhysical=" + isPhysical +
				", isService=" + isService +
				", item='" + item + '\'' +
				", itemId='" + itemId + '\'' +
				", marketable=" + marketable +
				", materialCode='" + materialCode + '\'' +
				", name='" + name + '\'' +
				", num=" + num +
				", personality=" + personality +
				", price=" + price +
				", productGroupId='" + productGroupId + '\'' +
				", rcServCheck=" + rcServCheck +
				", rowNo=" + rowNo +
				", salesType=" + salesType +
				", serviceType=" + serviceType +
				", shopId=" + shopId +
				", showInCart=" + showInCart +
				", stock=" + stock +
				", taxRate=" + taxRate +
				", terminal=" + terminal +
				", thinkRemark='" + thinkRemark + '\'' +
				", type=" + type +
				", typeId='" + typeId + '\'' +
				", uniqueKey=" + uniqueKey +
				", unit='" + unit + '\'' +
				", updateTme='" + updateTme + '\'' +
				", url='" + url + '\'' +
				", vendorid='" + vendorid + '\'' +
				", adjustments=" + adjustments +
				", canSelectPromotions=" + canSelectPromotions +
				", gifts=" + gifts +
				", gspec=" + gspec +
				", optionGift=" + optionGift +
				", options=" + options +
				", services=" + services +
				", maxPurchase=" + maxPurchase +
				", perList=" + perList +
				", attributes=" + attributes +
				", noReasonReturn=" + noReasonReturn +
				", virtualCoin=" + virtualCoin +
				", priceShow='" + priceShow + '\'' +
				", virtualCoinType=" + virtualCoinType +
                ", sn='" + sn + '\'' +
				", canUseWareHouses=" + canUseWareHouses +
				", combinedProduct=" + combinedProduct +
				", combinedProductName='" + combinedProductName + '\'' +
				", combinedGoods=" + combinedGoods +
				", combinedGoodTopTitle=" + combinedGoodTopTitle +
				", materialType='" + materialType + '\'' +
				", materialBrief='" + materialBrief + '\'' +
				", agentPrice=" + agentPrice +
                ", fuluTelephoneResult=" + fuluTelephoneResult +
                ", supportServiceReselect=" + supportServiceReselect +
                '}';
	}

    /**
     * Gives names to the two supportServiceReselect values so callers can compare against them; it
     * only carries constants and is not instantiated in this class.
     */
    public static class SupportServiceReselectConstant {
        public static final int NOT_SUPPORT = 0;
        public static final int SUPPORT = 1;
    }
}
