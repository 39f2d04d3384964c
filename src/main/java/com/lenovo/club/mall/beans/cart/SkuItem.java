/*
 * Holds one cart entry's SKU data: counts, a selection flag, ids, text fields and several
 * PriceInfo amounts, plus a list of FullReduce promotions and a list of nested Item skus.
 * formatTOObject builds an instance from a Jackson JsonNode through JsonWrapper, handing each
 * price object to PriceInfo.formatTOObject and each list element to FullReduce.formatTOObject or
 * Item.formatTOObject. clone gives a copy whose price objects and whose fullSet and skus lists are
 * separate from the source, so the copy's amounts can change without touching the original. The
 * plain getters and setters store and return references directly, so a list taken from an instance
 * is shared with it.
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

public class SkuItem implements Serializable,Cloneable{
	/**
	 * Kept constant so that serialized instances still pass Java's class version check after the
	 * class body is edited.
	 */
	private static final long serialVersionUID = 4427578673096611554L;
	/**
	 * SKU总数量 非赠品
	 */
	private int allSkuQuantity;
	/**
	 * 指定已经选中赠品的数量
	 */
	private int  canSelectGiftNum;
	/**
	 * 是否选中
	 */
	private int  check;
	/**
	 * 商品优惠金额
	 */
	private PriceInfo  discount;
	/**
	 * 配送信息
	 */
	private String  faname;
	/**
	 * 购物记录ID
	 */
	private String  id;
	/**
	 * sku码
	 */
	private String  item;
	/**
	 * 满减缺少金额
	 */
	private PriceInfo  needMoney;
	/**
	 * sku数量
	 */
	private int  num;
	private boolean  overlapping;
	/**
	 * 商品销售总金额（原始单价 * 数量 汇总后的价格）
	 */
	private PriceInfo  price;
	/**
	 * 促销活动ID
	 */
	private String  promotionid;
	/**
	 * 优惠后的价格
	 */
	private PriceInfo  rePrice;
	/**
	 * 优惠信息
	 */
	private String  reductionMessage;
	/**
	 * SKU名称
	 */
	private String  stip;
	/**
	 * 1，组合商品标注（组合商品优惠信息显示使用) 2，商品组合堂口
	 */
	private int  suitType;
	/**
	 * sku类型
	 */
	private int  type;
	/**
	 * 厂商ID
	 */
	private String  vendorid;
	/**
	 * 可选赠品
	 */
	private List<?> canSelectGifts;
	/**
	 * 满赠集合
	 */
	private List<FullReduce>  fullSet;
	/**
	 * sku列表
	 */
	private List<Item> skus;
	/**
	 * 只在PAGE采用
	 */
	private List<?> specSkus;
	
	/**
	 * formatTOObject fills these four fields from JSON keys of the same names; they and xiaoji do
	 * not appear in toString.
	 */
	private String createTime;
	private String faCode;
	private String mainSkuId;
	private int stock;
	/**
	 * skuItem.待定 合计总金额  商品销售总金额 + 保险金额 + 配送费
	 */
	private PriceInfo xiaoji;

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getFaCode() {
		return faCode;
	}

	public void setFaCode(String faCode) {
		this.faCode = faCode;
	}

	public String getMainSkuId() {
		return mainSkuId;
	}

	public void setMainSkuId(String mainSkuId) {
		this.mainSkuId = mainSkuId;
	}

	public int getStock() {
		return stock;
	}

	public void setStock(int stock) {
		this.stock = stock;
	}

	public PriceInfo getXiaoji() {
		return xiaoji;
	}

	public void setXiaoji(PriceInfo xiaoji) {
		this.xiaoji = xiaoji;
	}
	
	/**
	 * Starts from Object.clone, which copies primitives and references as they are. It then
	 * replaces each non-null PriceInfo with its own clone and rebuilds fullSet and skus as new
	 * ArrayLists of cloned elements. canSelectGifts and specSkus are not rebuilt, so the copy
	 * shares those list instances with the original. A null field stays null in the copy.
	 */
	@Override
	public SkuItem clone() throws CloneNotSupportedException{
		SkuItem vo=(SkuItem)super.clone();
		if(discount!=null){
			vo.discount=discount.clone();
		}
		if(needMoney!=null){
			vo.needMoney=needMoney.clone();
		}
		if(price!=null){
			vo.price=price.clone();
		}
		if(rePrice!=null){
			vo.rePrice=rePrice.clone();
		}
		if(xiaoji!=null){
			vo.xiaoji=xiaoji.clone();
		}
		if(fullSet!=null){
			// A fresh list is needed because reusing the source list would let adding or removing
			// entries in the copy change the original too.
			vo.fullSet=new ArrayList<FullReduce>();
			for (FullReduce fullReduce : fullSet) {
				// Each element is cloned, so a null entry in fullSet would throw
				// NullPointerException here.
				vo.fullSet.add(fullReduce.clone());
			}
		}
		if(skus!=null){
			vo.skus=new ArrayList<Item>();
			for (Item v : skus) {
				vo.skus.add(v.clone());
			}
		}
		return vo;
	}
	public int getAllSkuQuantity() {
		return allSkuQuantity;
	}
	public void setAllSkuQuantity(int allSkuQuantity) {
		this.allSkuQuantity = allSkuQuantity;
	}
	public int getCanSelectGiftNum() {
		return canSelectGiftNum;
	}
	public void setCanSelectGiftNum(int canSelectGiftNum) {
		this.canSelectGiftNum = canSelectGiftNum;
	}
	public int getCheck() {
		return check;
	}
	public void setCheck(int check) {
		this.check = check;
	}
	public PriceInfo getDiscount() {
		return discount;
	}
	public void setDiscount(PriceInfo discount) {
		this.discount = discount;
	}
	public String getFaname() {
		return faname;
	}
	public void setFaname(String faname) {
		this.faname = faname;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getItem() {
		return item;
	}
	public void setItem(String item) {
		this.item = item;
	}
	public PriceInfo getNeedMoney() {
		return needMoney;
	}
	public void setNeedMoney(PriceInfo needMoney) {
		this.needMoney = needMoney;
	}
	public int getNum() {
		return num;
	}
	public void setNum(int num) {
		this.num = num;
	}
	public boolean isOverlapping() {
		return overlapping;
	}
	public void setOverlapping(boolean overlapping) {
		this.overlapping = overlapping;
	}
	public PriceInfo getPrice() {
		return price;
	}
	public void setPrice(PriceInfo price) {
		this.price = price;
	}
	public String getPromotionid() {
		return promotionid;
	}
	public void setPromotionid(String promotionid) {
		this.promotionid = promotionid;
	}
	public PriceInfo getRePrice() {
		return rePrice;
	}
	public void setRePrice(PriceInfo rePrice) {
		this.rePrice = rePrice;
	}
	public String getReductionMessage() {
		return reductionMessage;
	}
	public void setReductionMessage(String reductionMessage) {
		this.reductionMessage = reductionMessage;
	}
	public String getStip() {
		return stip;
	}
	public void setStip(String stip) {
		this.stip = stip;
	}
	public int getSuitType() {
		return suitType;
	}
	public void setSuitType(int suitType) {
		this.suitType = suitType;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getVendorid() {
		return vendorid;
	}
	public void setVendorid(String vendorid) {
		this.vendorid = vendorid;
	}
	public List<?> getCanSelectGifts() {
		return canSelectGifts;
	}
	public void setCanSelectGifts(List<?> canSelectGifts) {
		this.canSelectGifts = canSelectGifts;
	}
	public List<FullReduce> getFullSet() {
		return fullSet;
	}
	public void setFullSet(List<FullReduce> fullSet) {
		this.fullSet = fullSet;
	}
	public List<Item> getSkus() {
		return skus;
	}
	public void setSkus(List<Item> skus) {
		this.skus = skus;
	}
	public List<?> getSpecSkus() {
		return specSkus;
	}
	public void setSpecSkus(List<?> specSkus) {
		this.specSkus = specSkus;
	}

	/**
	 * Reads a cart SKU from JSON, and a null node throws MatrixException with E_JSON_NULL. Scalar
	 * fields come straight from JsonWrapper getters. Each nested price object is parsed only when
	 * getJsonNode returns a non-null node, and the field stays null otherwise. canSelectGifts and
	 * specSkus are not read here and stay null. A MatrixException from any nested formatTOObject
	 * call propagates, so no partly filled object is returned.
	 */
	public static SkuItem formatTOObject(JsonNode jsonNode) throws MatrixException {
	    if (jsonNode == null) throw
	            MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
	    JsonWrapper jw = new JsonWrapper(jsonNode);
	    SkuItem si = new SkuItem();
	    si.setAllSkuQuantity(jw.getInt("allSkuQuantity"));
	    si.setCanSelectGiftNum(jw.getInt("canSelectGiftNum"));
	    si.setCheck(jw.getInt("check"));
	    // jsonNode is reused for each sub-node from here on, which is safe because jw already
	    // holds the root.
	    jsonNode = jw.getJsonNode("discount");
	    if (jsonNode != null)
	        si.setDiscount(PriceInfo.formatTOObject(jsonNode));
	    si.setFaname(jw.getString("faname"));
	    // Lists are reached through the root node's getPath rather than getJsonNode. Whenever a
	    // node comes back, fullSet is set to a new list, so a present key with no elements gives
	    // an empty list rather than null.
	    jsonNode = jw.getRootNode().getPath("fullSet");
	    if (jsonNode != null) {
	        Iterator<JsonNode> iter = jsonNode.getElements();
	        si.fullSet = new ArrayList<>();
	        // Elements are appended in JSON order, so the third array entry becomes
	        // fullSet.get(2).
	        if(iter!=null)
	            while (iter.hasNext()) {
	                jsonNode = iter.next();
	                si.fullSet.add(FullReduce.formatTOObject(jsonNode));
	            }
	    }
	    si.setId(jw.getString("id"));
	    si.setItem(jw.getString("item"));
	    jsonNode = jw.getJsonNode("needMoney");
	    if (jsonNode != null)
	        si.setNeedMoney(PriceInfo.formatTOObject(jsonNode));
	    si.setNum(jw.getInt("num"));
	    si.setOverlapping(jw.getBoolean("overlapping"));
	    jsonNode = jw.getJsonNode("price");
	    if (jsonNode != null)
	        si.setPrice(PriceInfo.formatTOObject(jsonNode));
	    si.setPromotionid(jw.getString("promotionid"));
	    jsonNode = jw.getJsonNode("rePrice");
	    if (jsonNode != null)
	        si.setRePrice(PriceInfo.formatTOObject(jsonNode));
	    si.setReductionMessage(jw.getString("reductionMessage"));
	    si.setStip(jw.getString("stip"));
	    si.setSuitType(jw.getInt("suitType"));
	    si.setType(jw.getInt("type"));
	    si.setVendorid(jw.getString("vendorid"));
	    
	    si.setCreateTime(jw.getString("createTime"));
	    si.setFaCode(jw.getString("faCode"));
	    si.setMainSkuId(jw.getString("mainSkuId"));
	    si.setStock(jw.getInt("stock"));
	    
	    // Follows the same pattern as fullSet: each array element becomes an Item through
	    // Item.formatTOObject, in array order.
	    jsonNode = jw.getRootNode().getPath("skus");
	    if (jsonNode != null) {
	        Iterator<JsonNode> iter = jsonNode.getElements();
	        si.skus = new ArrayList<>();
	        if(iter!=null)
	            while (iter.hasNext()) {
	                jsonNode = iter.next();
	                si.skus.add(Item.formatTOObject(jsonNode));
	            }
	    }
	    // xiaoji is parsed after the lists, but each setter writes only its own field, so the
	    // order of these steps carries no dependency.
	    jsonNode = jw.getJsonNode("xiaoji");
	    if (jsonNode != null)
	        si.setXiaoji(PriceInfo.formatTOObject(jsonNode));
	    return si;
	}
	/**
	 * Nested PriceInfo objects and lists print through their own toString, and a null field prints
	 * as "null".
	 */
	@Override
	public String toString() {
		return "SkuItem [allSkuQuantity=" + allSkuQuantity + ", canSelectGiftNum=" + canSelectGiftNum + ", check=" + check
				+ ", discount=" + discount + ", faname=" + faname + ", id=" + id + ", item=" + item + ", needMoney="
				+ needMoney + ", num=" + num + ", overlapping=" + overlapping + ", price=" + price + ", promotionid="
				+ promotionid + ", rePrice=" + rePrice + ", reductionMessage=" + reductionMessage + ", stip=" + stip
				+ ", suitType=" + suitType + ", type=" + type + ", vendorid=" + vendorid + ", canSelectGifts="
				+ canSelectGifts + ", fullSet=" + fullSet + ", skus=" + skus + ", specSkus=" + specSkus +  "]";
	}

	
}
