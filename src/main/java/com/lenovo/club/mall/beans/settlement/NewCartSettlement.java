/*
 * Maps the settlement-page JSON for a shopping cart onto one bean: totals, freight, discount, item
 * counts, selected promotion ids, le-bean eligible SKUs, per-vendor groups, pre-sale data and
 * great-value purchase items. formatTOObject does all the work in one pass. Flat values go
 * straight through JsonWrapper; nested objects are built by the formatTOObject of StatisticsPrice,
 * SkuNoticeName, SkuNames, InnerApiVo and PreSaleVo; array elements are built by
 * NewVendorsSettlement and NewGoodsSettlement. Object fields and list fields behave differently
 * when their key is absent, and callers reading the getters must respect that.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.mall.beans.cart.NewGoodsSettlement;
import com.lenovo.club.mall.beans.cart.NewVendorsSettlement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

/**.
 * 购物车结算实体对象 NewCartSettlement
 */
public class NewCartSettlement {
	/**.虚拟币兑换乐豆汇率,虚拟币数量除于此汇率即为可用抵扣乐豆,只有virtualCoin=2时候有用*/
	private int virtualCoin;
	/**.是否需要sn码,只有virtualCoin=2时候有用*/
	private boolean needSN;
	/**.是否支持秒杀,只有virtualCoin=2时候有用*/
	private boolean seckill;
	
	
	/**.结算总金额信息*/
	private StatisticsPrice totalPrice;
	/**.商品总数*/
	private int num;

	/**.需要补偿的运费*/
	private StatisticsPrice freight;
	/**.商品信息*/
	private SkuNoticeName skuNoticeName;
	/**.结算数据来源*/
	private String comefrom;
	/**.结算方式*/
	private String checkoutType;
	/**.异常商品信息*/
	private SkuNames fa2skuNames;
	/**.内部接口信息*/
	private InnerApiVo innerApiVo;
	/**.选中的商品个数*/
	private int bu;
	/**.商品数量*/
    private int totalNum;
	/**.已选商品的优惠策略Id集合*/
    private List<String> faIds;
	/**.用来区分是活动满减还是促销满减 0-促销满减 1-活动满减*/
    private List<String> faTypeSet;
	/**.优惠信息价格显示*/
    private StatisticsPrice totalDiscount;
	/**.不明字段（结算页面显示用）*/
    private int pyscal;
	/**.能够使用乐豆的商品列表*/
    private List<String> canUseLeBeanSkuId;
	/**.列表数据，按供应商显示信息*/
	private List<NewVendorsSettlement> vendors;
	/**.预售活动*/
	private PreSaleVo preSaleVo;
	/**.超值购商品结算列表*/
	private List<NewGoodsSettlement> greatValuePurchaseSkuList;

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
	/**
	 * Returns the bean's own list, not a copy, so changes made by a caller show up in this object;
	 * after formatTOObject it is never null.
	 */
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
	/**
	 * Returns the live list built by formatTOObject; entries keep the vendor order of the reply.
	 */
	public List<NewVendorsSettlement> getVendors() {
		return vendors;
	}
	public void setVendors(List<NewVendorsSettlement> vendors) {
		this.vendors = vendors;
	}
	public PreSaleVo getPreSaleVo() {
		return preSaleVo;
	}
	public void setPreSaleVo(PreSaleVo preSaleVo) {
		this.preSaleVo = preSaleVo;
	}
	public List<NewGoodsSettlement> getGreatValuePurchaseSkuList() {
		return greatValuePurchaseSkuList;
	}
	public void setGreatValuePurchaseSkuList(List<NewGoodsSettlement> greatValuePurchaseSkuList) {
		this.greatValuePurchaseSkuList = greatValuePurchaseSkuList;
	}

	/**
	 * Rejects a null node with E_JSON_NULL. Any MatrixException thrown while building a nested
	 * object or list element propagates out, so one bad vendor or item discards the whole
	 * settlement instead of yielding part of it.
	 */
	public static NewCartSettlement formatTOObject(JsonNode rootNode) throws MatrixException {
		if (rootNode == null) {
			throw MatrixExceptionHelper
					.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper jsonWrapper = new JsonWrapper(rootNode);
		NewCartSettlement newCartSettlement = new NewCartSettlement();
		// Flat int, boolean and string keys are copied as they come, and missing keys fall to
		// JsonWrapper's defaults. virtualCoin, needSN and seckill are stored even when virtualCoin
		// is not 2.
		newCartSettlement.setVirtualCoin(jsonWrapper.getInt("virtualCoin"));
		newCartSettlement.setNeedSN(jsonWrapper.getBoolean("needSN"));
		newCartSettlement.setSeckill(jsonWrapper.getBoolean("seckill"));

		// Object-valued keys use getJsonNode and are converted only when it returns a node;
		// otherwise the field keeps its default null. As a result totalPrice, freight,
		// skuNoticeName, fa2skuNames, innerApiVo, totalDiscount and preSaleVo can all be null
		// after parsing.
		JsonNode totalPriceNode=jsonWrapper.getJsonNode("totalPrice");
		if(totalPriceNode!=null){
			newCartSettlement.setTotalPrice(StatisticsPrice.formatTOObject(totalPriceNode));
		}
		newCartSettlement.setNum(jsonWrapper.getInt("num"));
		// freight and totalDiscount reuse the StatisticsPrice shape of totalPrice, so all three
		// money blocks are parsed by the same converter.
		JsonNode freightNode=jsonWrapper.getJsonNode("freight");
		if(freightNode!=null){
			newCartSettlement.setFreight(StatisticsPrice.formatTOObject(freightNode));
		}
		JsonNode skuNoticeNameNode=jsonWrapper.getJsonNode("skuNoticeName");
		if(skuNoticeNameNode!=null){
			newCartSettlement.setSkuNoticeName(SkuNoticeName.formatTOObject(skuNoticeNameNode));
		}
		newCartSettlement.setComefrom(jsonWrapper.getString("comefrom"));
		newCartSettlement.setCheckoutType(jsonWrapper.getString("checkoutType"));
		JsonNode fa2skuNamesNode=jsonWrapper.getJsonNode("fa2skuNames");
		if(fa2skuNamesNode!=null){
			newCartSettlement.setFa2skuNames(SkuNames.formatTOObject(fa2skuNamesNode));
		}
		JsonNode innerApiVoNode=jsonWrapper.getJsonNode("innerApiVo");
		if(innerApiVoNode!=null){
			newCartSettlement.setInnerApiVo(InnerApiVo.formatTOObject(innerApiVoNode));
		}
		newCartSettlement.setBu(jsonWrapper.getInt("bu"));
		newCartSettlement.setTotalNum(jsonWrapper.getInt("totalNum"));
		// List keys go through the root node's getPath, which in this Jackson API returns a
		// missing-node placeholder instead of null. This check therefore always passes, and an
		// absent "faIds" gives an empty list because the placeholder's iterator has no elements.
		JsonNode faIdsNode=jsonWrapper.getRootNode().getPath("faIds");
		if(faIdsNode!=null){
			Iterator<JsonNode> jsonNodeIterator=faIdsNode.getElements();
			// Assigned straight to the field instead of through setFaIds; the list is created
			// before the loop, so it exists even if no element follows.
			newCartSettlement.faIds=new ArrayList<String>();
			while(jsonNodeIterator.hasNext()){
				JsonNode item=jsonNodeIterator.next();
				// A string element is stored as its text value, so "12" in the array is stored as
				// "12", and the number 12 is stored as its JSON text "12" too. faTypeSet and
				// canUseLeBeanSkuId are built the same way.
				newCartSettlement.faIds.add(item.isTextual() ? item.getTextValue() : item.toString());
			}
		}
		// Built exactly like faIds: non-null, possibly empty, with string elements kept as their
		// text value.
		JsonNode faTypeSetNode=jsonWrapper.getRootNode().getPath("faTypeSet");
		if(faTypeSetNode!=null){
			Iterator<JsonNode> jsonNodeIterator=faTypeSetNode.getElements();
			newCartSettlement.faTypeSet=new ArrayList<String>();
			while(jsonNodeIterator.hasNext()){
				JsonNode item=jsonNodeIterator.next();
				newCartSettlement.faTypeSet.add(item.isTextual() ? item.getTextValue() : item.toString());
			}
		}
		JsonNode totalDiscountNode=jsonWrapper.getJsonNode("totalDiscount");
		if(totalDiscountNode!=null){
			newCartSettlement.setTotalDiscount(StatisticsPrice.formatTOObject(totalDiscountNode));
		}
		newCartSettlement.setPyscal(jsonWrapper.getInt("pyscal"));
		// Same pattern as faIds: the SKU ids come out as strings in reply order, and the list is
		// empty, not null, when the key is missing.
		JsonNode canUseLeBeanSkuIdNode=jsonWrapper.getRootNode().getPath("canUseLeBeanSkuId");
		if(canUseLeBeanSkuIdNode!=null){
			Iterator<JsonNode> jsonNodeIterator=canUseLeBeanSkuIdNode.getElements();
			newCartSettlement.canUseLeBeanSkuId=new ArrayList<String>();
			while(jsonNodeIterator.hasNext()){
				JsonNode item=jsonNodeIterator.next();
				newCartSettlement.canUseLeBeanSkuId.add(item.isTextual() ? item.getTextValue() : item.toString());
			}
		}
		// Unlike the object fields above, vendors comes out as a list whether or not the key is
		// present; each element is converted by NewVendorsSettlement.formatTOObject in array
		// order.
		JsonNode vendorsNode=jsonWrapper.getRootNode().getPath("vendors");
		if(vendorsNode!=null){
			Iterator<JsonNode> jsonNodeIterator=vendorsNode.getElements();
			newCartSettlement.vendors=new ArrayList<NewVendorsSettlement>();
			while(jsonNodeIterator.hasNext()){
				JsonNode item=jsonNodeIterator.next();
				newCartSettlement.vendors.add(NewVendorsSettlement.formatTOObject(item));
			}
		}
		JsonNode preSaleVoNode=jsonWrapper.getJsonNode("preSaleVo");
		if(preSaleVoNode!=null){
			newCartSettlement.setPreSaleVo(PreSaleVo.formatTOObject(preSaleVoNode));
		}
		// Each great-value purchase item is converted by NewGoodsSettlement.formatTOObject in
		// array order; the list is empty rather than null when the key is absent.
		JsonNode greatValuePurchaseSkuListNode=jsonWrapper.getRootNode().getPath("greatValuePurchaseSkuList");
		if(greatValuePurchaseSkuListNode!=null){
			Iterator<JsonNode> jsonNodeIterator=greatValuePurchaseSkuListNode.getElements();
			newCartSettlement.greatValuePurchaseSkuList=new ArrayList<NewGoodsSettlement>();
			while(jsonNodeIterator.hasNext()){
				JsonNode item=jsonNodeIterator.next();
				newCartSettlement.greatValuePurchaseSkuList.add(NewGoodsSettlement.formatTOObject(item));
			}
		}
		// The bean is returned only after every nested conversion has succeeded.
		return newCartSettlement;
	}

	/**
	 * Nested objects and lists print through their own toString, and object fields left null print
	 * as the text null.
	 */
	@Override
	public String toString() {
		return "NewCartSettlement{" +
				"virtualCoin=" + virtualCoin +
				", needSN=" + needSN +
				", seckill=" + seckill +
				", totalPrice=" + totalPrice +
				", num=" + num +
				", freight=" + freight +
				", skuNoticeName=" + skuNoticeName +
				", comefrom='" + comefrom + '\'' +
				", checkoutType='" + checkoutType + '\'' +
				", fa2skuNames=" + fa2skuNames +
				", innerApiVo=" + innerApiVo +
				", bu=" + bu +
				", totalNum=" + totalNum +
				", faIds=" + faIds +
				", faTypeSet=" + faTypeSet +
				", totalDiscount=" + totalDiscount +
				", pyscal=" + pyscal +
				", canUseLeBeanSkuId=" + canUseLeBeanSkuId +
				", vendors=" + vendors +
				", preSaleVo=" + preSaleVo +
				", greatValuePurchaseSkuList=" + greatValuePurchaseSkuList +
				'}';
	}
}
