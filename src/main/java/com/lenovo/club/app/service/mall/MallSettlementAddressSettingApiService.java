/*
 * Loads the province, city, county or town list used when editing an address, one level per
 * request, and passes the SettlementBorough result to a listener. Each build method resets every
 * parameter, sets urlTag to the wanted level and stores the parent selections that level needs.
 * asyncLoadData calls the matching service method, and executRequest puts urlTag into requestTag
 * before executeNet. Each deeper level needs one more parent value: cities need a province,
 * counties a province and a city, and towns all three.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.settlement.SettlementBorough;
import com.lenovo.club.mall.service.SettlementService;

/**
 * 获取省市区信息(地址设置使用)
 */
public class MallSettlementAddressSettingApiService extends NetManager<SettlementBorough> {
    /**
     * Level codes for the dispatch in asyncLoadData. The same numbers 11, 13, 14 and 15 are used
     * as operation codes in MallSettlementAddressManageService, so a tag value alone does not show
     * which class produced it.
     */
    public static final int LLENOVO_MALL_SETTLEMENT_ADDRESS_GETPROVINCES = 11;
    public static final int LLENOVO_MALL_SETTLEMENT_ADDRESS_GETCITIES = 13;
    public static final int LLENOVO_MALL_SETTLEMENT_ADDRESS_GETCOUNTYLIST = 14;
    public static final int LLENOVO_MALL_SETTLEMENT_ADDRESS_GETTOWNLIST = 15;
    /**
     * Defaults to the province level. An instance executed without a build call therefore requests
     * provinces with shopId still null.
     */
    private int urlTag = LLENOVO_MALL_SETTLEMENT_ADDRESS_GETPROVINCES;
    private SettlementService settlementService = new SettlementService();
    private String province;
    private String city;
    private String county;
    private String shopId;
    @Override
    public SettlementBorough asyncLoadData(ClubError factor) {
        try {
            // Parent values the chosen level does not need are left out; for example, the province
            // request sends only shopId.
            if (LLENOVO_MALL_SETTLEMENT_ADDRESS_GETPROVINCES == urlTag) {
                return settlementService.getProvinces(sdkHeaderParams, shopId);
            } else if (LLENOVO_MALL_SETTLEMENT_ADDRESS_GETCITIES == urlTag) {
                return settlementService.getCities(sdkHeaderParams, shopId, province);
            } else if (LLENOVO_MALL_SETTLEMENT_ADDRESS_GETCOUNTYLIST == urlTag) {
                return settlementService.getCountyList(sdkHeaderParams, shopId, province, city);
            } else if (LLENOVO_MALL_SETTLEMENT_ADDRESS_GETTOWNLIST == urlTag) {
                return settlementService.getTownList(sdkHeaderParams, shopId, province, city, county);
            }else{
                // Reached only when urlTag holds a value other than the four level codes. The
                // error goes into factor and null is returned.
                processException(factor, "", "请求参数错误，没有区分类型,urlTag没有初始化...");
            }
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(factor, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(factor, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }
    
    @Override
    public void onLoadSuccess(SettlementBorough result, int tag) {
        this.result = result;
        this.requestTag = tag;
        this.resultListner.onSuccess(result, tag);
    }
    @Override
    public void onLoadFailed(ClubError error) {
        this.requestErrorResult = error;
        this.resultListner.onFailure(error);
    }
    
    @Override
    public void executRequest( ActionCallbackListner<SettlementBorough> callbackLinstner) {
        this.resultListner = callbackLinstner;
        //用 requestTag 传递 urlTag
        this.requestTag = urlTag;
        executeNet();
    }
    
  	/**
  	 * Sets the parent values to empty strings and shopId to "1", so a shallower request does not
  	 * inherit deeper selections. For example, after buildGetTownParams("1", "A", "B", "C"),
  	 * calling buildGetCitiesParams("1", "A") sets city and county back to "".
  	 */
  	private void resetParams(){
  		urlTag = LLENOVO_MALL_SETTLEMENT_ADDRESS_GETPROVINCES;
  		shopId = "1";
  		province = "";
  		city = "";
  		county = "";
  	}
    
    public MallSettlementAddressSettingApiService buildGetProvinceParams(String shopId){
    	resetParams();
    	urlTag = LLENOVO_MALL_SETTLEMENT_ADDRESS_GETPROVINCES;
    	this.shopId = shopId;
        return this;
    }
    
    public MallSettlementAddressSettingApiService buildGetCitiesParams(String shopId,String province){
    	resetParams();
    	urlTag = LLENOVO_MALL_SETTLEMENT_ADDRESS_GETCITIES;
    	this.shopId = shopId;
    	this.province = province;
        return this;
    }
    
    public MallSettlementAddressSettingApiService buildGetCountyParams(String shopId,String province,String city){
    	resetParams();
    	urlTag = LLENOVO_MALL_SETTLEMENT_ADDRESS_GETCOUNTYLIST;
    	this.shopId = shopId;
    	this.province = province;
    	this.city = city;
        return this;
    }
    
    /**
     * Town lookup is the only level that sends all four values.
     */
    public MallSettlementAddressSettingApiService buildGetTownParams(String shopId,String province,String city,String county){
    	resetParams();
    	urlTag = LLENOVO_MALL_SETTLEMENT_ADDRESS_GETTOWNLIST;
    	this.shopId = shopId;
    	this.province = province;
    	this.city = city;
    	this.county = county;
        return this;
    }
}
