/*
 * Maps one checkout-cart JSON node onto a mutable bean in a single pass of formatTOObject. Scalar
 * fields are copied straight from keys of the same name. Nested price, notice-name, SKU-name and
 * inner-API objects are handed to their own formatTOObject methods. Four arrays become lists:
 * three of strings and one of cart Vendors. The nested parsers run in the order the fields are
 * read, and an exception from any of them stops the whole parse.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.mall.beans.cart.Vendors;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class SettlementCart {
	private int virtualCoin;
	private boolean needSN;
	private boolean seckill;
	/**
	 * Built by StatisticsPrice.formatTOObject, the same parser used for freight and totalDiscount.
	 * Each of these three stays null when getJsonNode gives no node for its key.
	 */
	private StatisticsPrice totalPrice;
	/**
	 * num and totalNum come from separate keys and are copied as read; the parser does not relate
	 * them to each other.
	 */
	private int num;
	private StatisticsPrice freight;
	private SkuNoticeName skuNoticeName;
	private String comefrom;
	private String checkoutType;
	private SkuNames fa2skuNames;
	private InnerApiVo innerApiVo;
	private int bu;
	private int totalNum;
	private List<String> faIds;
	private List<String> faTypeSet;
	private StatisticsPrice totalDiscount;
	private int pyscal;
	private List<String> canUseLeBeanSkuId;
	/**
	 * Holds Vendors objects from the cart package, one per element of the vendors array.
	 */
	private List<Vendors> vendors;
	
	public int getVirtualCoin() {
		return virtualCoin;
	}
	public void setVirtualCoin(int virtualCoin) {
		this.virtualCoin = virtualCoin;
	}
	public boolean isNeedSN() {
		return needSN;
	}
	public void setNeedSN(boolean needSN) {
		this.needSN = needSN;
	}
	public boolean isSeckill() {
		return seckill;
	}
	public void setSeckill(boolean seckill) {
		this.seckill = seckill;
	}
	public StatisticsPrice getTotalPrice() {
		return totalPrice;
	}
	public void setTotalPrice(StatisticsPrice totalPrice) {
		this.totalPrice = totalPrice;
	}
	public int getNum() {
		return num;
	}
	public void setNum(int num) {
		this.num = num;
	}
	public StatisticsPrice getFreight() {
		return freight;
	}
	public void setFreight(StatisticsPrice freight) {
		this.freight = freight;
	}
	public SkuNoticeName getSkuNoticeName() {
		return skuNoticeName;
	}
	public void setSkuNoticeName(SkuNoticeName skuNoticeName) {
		this.skuNoticeName = skuNoticeName;
	}
	public String getComefrom() {
		return comefrom;
	}
	public void setComefrom(String comefrom) {
		this.comefrom = comefrom;
	}
	public String getCheckoutType() {
		return checkoutType;
	}
	public void setCheckoutType(String checkoutType) {
		this.checkoutType = checkoutType;
	}
	public SkuNames getFa2skuNames() {
		return fa2skuNames;
	}
	public void setFa2skuNames(SkuNames fa2skuNames) {
		this.fa2skuNames = fa2skuNames;
	}
	public InnerApiVo getInnerApiVo() {
		return innerApiVo;
	}
	public void setInnerApiVo(InnerApiVo innerApiVo) {
		this.innerApiVo = innerApiVo;
	}
	public int getBu() {
		return bu;
	}
	public void setBu(int bu) {
		this.bu = bu;
	}
	public int getTotalNum() {
		return totalNum;
	}
	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}
	public List<String> getFaIds() {
		return faIds;
	}
	public void setFaIds(List<String> faIds) {
		this.faIds = faIds;
	}
	public List<String> getFaTypeSet() {
		return faTypeSet;
	}
	public void setFaTypeSet(List<String> faTypeSet) {
		this.faTypeSet = faTypeSet;
	}
	public StatisticsPrice getTotalDiscount() {
		return totalDiscount;
	}
	public void setTotalDiscount(StatisticsPrice totalDiscount) {
		this.totalDiscount = totalDiscount;
	}
	public int getPyscal() {
		return pyscal;
	}
	public void setPyscal(int pyscal) {
		this.pyscal = pyscal;
	}
	public List<String> getCanUseLeBeanSkuId() {
		return canUseLeBeanSkuId;
	}
	public void setCanUseLeBeanSkuId(List<String> canUseLeBeanSkuId) {
		this.canUseLeBeanSkuId = canUseLeBeanSkuId;
	}
	public List<Vendors> getVendors() {
		return vendors;
	}
	public void setVendors(List<Vendors> vendors) {
		this.vendors = vendors;
	}
	
	/**
	 * A null node fails fast with E_JSON_NULL. The single childNode variable is reassigned for
	 * each nested key, so each null check guards only the node read just before it. Moving a read
	 * away from its check would test the wrong node.
	 */
	public static SettlementCart formatTOObject(JsonNode jsonNode) throws MatrixException {
		if (jsonNode == null) {
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper jw = new JsonWrapper(jsonNode);
		SettlementCart bean=new SettlementCart();
		bean.setVirtualCoin(jw.getInt("virtualCoin"));
		bean.setNeedSN(jw.getBoolean("needSN"));
		bean.setSeckill(jw.getBoolean("seckill"));
		// totalPrice, freight, skuNoticeName, fa2skuNames, innerApiVo and totalDiscount are
		// optional here. When getJsonNode returns null, the field is left null instead of failing.
		JsonNode childNode = jw.getJsonNode("totalPrice");
		if(childNode!=null){
			bean.setTotalPrice(StatisticsPrice.formatTOObject(childNode));
		}
		bean.setNum(jw.getInt("num"));
		childNode=jw.getJsonNode("freight");
		if(childNode!=null){
			bean.setFreight(StatisticsPrice.formatTOObject(childNode));
		}
		childNode=jw.getJsonNode("skuNoticeName");
		if(childNode!=null){
			bean.setSkuNoticeName(SkuNoticeName.formatTOObject(childNode));
		}
		// comefrom and checkoutType are kept as raw strings; no value is checked against a fixed
		// set.
		bean.setComefrom(jw.getString("comefrom"));
		bean.setCheckoutType(jw.getString("checkoutType"));
		childNode=jw.getJsonNode("fa2skuNames");
		if(childNode!=null){
			bean.setFa2skuNames(SkuNames.formatTOObject(childNode));
		}
		childNode=jw.getJsonNode("innerApiVo");
		if(childNode!=null){
			bean.setInnerApiVo(InnerApiVo.formatTOObject(childNode));
		}
		bean.setBu(jw.getInt("bu"));
		bean.setTotalNum(jw.getInt("totalNum"));
		// The arrays are read through getRootNode().getPath and copied into a new ArrayList in
		// array order. This means each parse produces its own lists.
		childNode = jw.getRootNode().getPath("faIds");
		if(childNode!=null){
			Iterator<JsonNode> ite = childNode.getElements();
			bean.faIds=new ArrayList<String>();
			while (ite.hasNext()) {
				JsonNode node = ite.next();
				// A string element is stored as its text value, so "A1" is stored as "A1", while
				// other elements keep their JSON text, so the number 12 is stored as "12". faTypeSet and
				// canUseLeBeanSkuId are filled the same way.
				bean.faIds.add(node.isTextual() ? node.getTextValue() : node.toString());
			}
		}
		childNode = jw.getRootNode().getPath("faTypeSet");
		if(childNode!=null){
			Iterator<JsonNode> ite = childNode.getElements();
			bean.faTypeSet=new ArrayList<String>();
			while (ite.hasNext()) {
				JsonNode node = ite.next();
				bean.faTypeSet.add(node.isTextual() ? node.getTextValue() : node.toString());
			}
		}
		
		childNode = jw.getJsonNode("totalDiscount");
		if(childNode!=null){
			bean.setTotalDiscount(StatisticsPrice.formatTOObject(childNode));
		}
		// pyscal is copied with getInt like the other integer fields, with no range check.
		bean.setPyscal(jw.getInt("pyscal"));
		
		childNode = jw.getRootNode().getPath("canUseLeBeanSkuId");
		if(childNode!=null){
			Iterator<JsonNode> ite = childNode.getElements();
			bean.canUseLeBeanSkuId=new ArrayList<String>();
			while (ite.hasNext()) {
				JsonNode node = ite.next();
				bean.canUseLeBeanSkuId.add(node.isTextual() ? node.getTextValue() : node.toString());
			}
		}
		
		// Each vendors element is handed whole to Vendors.formatTOObject. One failing element
		// throws and discards everything parsed so far.
		childNode = jw.getRootNode().getPath("vendors");
		if(childNode!=null){
			Iterator<JsonNode> ite = childNode.getElements();
			bean.vendors=new ArrayList<Vendors>();
			while (ite.hasNext()) {
				JsonNode node = ite.next();
				bean.vendors.add(Vendors.formatTOObject(node));
			}
		}
		// Scalars hold whatever the JsonWrapper getInt, getBoolean and getString calls returned
		// for their keys. Object and list fields not set above stay null.
		return bean;
	}
	@Override
	public String toString() {
		// Lists every field; nested beans and lists are rendered through their own toString.
		return "SettlementCart [virtualCoin=" + virtualCoin + ", needSN="
				+ needSN + ", seckill=" + seckill + ", totalPrice="
				+ totalPrice + ", num=" + num + ", freight=" + freight
				+ ", skuNoticeName=" + skuNoticeName + ", comefrom="
				+ comefrom + ", checkoutType=" + checkoutType
				+ ", fa2skuNames=" + fa2skuNames + ", innerApiVo="
				+ innerApiVo + ", bu=" + bu + ", totalNum=" + totalNum
				+ ", faIds=" + faIds + ", faTypeSet=" + faTypeSet
				+ ", totalDiscount=" + totalDiscount + ", pyscal=" + pyscal
				+ ", canUseLeBeanSkuId=" + canUseLeBeanSkuId + ", vendors="
				+ vendors + "]";
	}
}
