/*
 * Adds, deletes, updates or marks as default a receiving address; one instance handles one
 * operation at a time. Each build method resets every parameter to its default, then stores its
 * operation code in urlTag along with its own arguments. asyncLoadData picks the service call by
 * urlTag, and executRequest copies urlTag into requestTag before executeNet, so the operation code
 * travels as the request tag. Add and update send a field map; delete and set-default send shopId,
 * type and id.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.settlement.SettlementResult;
import com.lenovo.club.mall.service.SettlementService;

import java.util.HashMap;

/**
 * 地址管理(增、删、改、设置默认)
 */
public class MallSettlementAddressManageService extends NetManager<SettlementResult>{
    /**
     * Operation codes compared in asyncLoadData and copied into requestTag. They must stay
     * distinct so the dispatch picks exactly one branch.
     */
    public static final int LLENOVO_MALL_SETTLEMENT_ADDRESS_ADD = 11;
    public static final int LLENOVO_MALL_SETTLEMENT_ADDRESS_DELETE = 13;
    public static final int LLENOVO_MALL_SETTLEMENT_ADDRESS_UPDATE = 14;
    public static final int LLENOVO_MALL_SETTLEMENT_ADDRESS_DEFAULT = 15;
    /**
     * Starts at ADD while map is still null. Executing before any build method has run would
     * therefore call addAddress with a null map.
     */
    private int urlTag = LLENOVO_MALL_SETTLEMENT_ADDRESS_ADD;
    private SettlementService settlementService = new SettlementService();
    private HashMap<String, String> map;
    private String id;
    private String shopId;
    private String type;
    @Override
    public SettlementResult asyncLoadData(ClubError factor) {
        try {
            // Only one branch runs. Any urlTag outside the four codes records a parameter error in
            // factor and falls through to return null without making a service call.
            if (LLENOVO_MALL_SETTLEMENT_ADDRESS_ADD == urlTag) {
                return settlementService.addAddress(sdkHeaderParams, map);
            } else if (LLENOVO_MALL_SETTLEMENT_ADDRESS_DELETE == urlTag) {
                return settlementService.deleteAddress(sdkHeaderParams, shopId, type, id);
            } else if (LLENOVO_MALL_SETTLEMENT_ADDRESS_UPDATE == urlTag) {
                return settlementService.updateAddress(sdkHeaderParams, map);
            } else if (LLENOVO_MALL_SETTLEMENT_ADDRESS_DEFAULT == urlTag) {
                return settlementService.setDefaultAddress(sdkHeaderParams, shopId, type, id);
            }else{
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
    public void onLoadSuccess(SettlementResult result, int tag) {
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
    public void executRequest( ActionCallbackListner<SettlementResult> callbackLinstner) {
        this.resultListner = callbackLinstner;
        //用 requestTag 传递 urlTag
        this.requestTag = urlTag;
        executeNet();
    }
    
  	/**
  	 * Defaults applied before every build: shopId "1", type "SH", id "0", a new empty map, and
  	 * ADD. For example, after buildAddressDeleteParams("2", "SP", "9"), a following
  	 * buildAddressAddParams(m) leaves shopId "1", type "SH" and id "0", so no values from the
  	 * delete carry over.
  	 */
  	private void resetParams(){
  		urlTag = LLENOVO_MALL_SETTLEMENT_ADDRESS_ADD;
  		map = new HashMap<String, String>();
  		id = "0";
  		shopId = "1";
  		type = "SH";
  	}
    
    /**
     * The caller's map replaces the empty one from resetParams and is held by reference. Any edits
     * made to it before the request runs are what asyncLoadData passes to addAddress.
     */
    public MallSettlementAddressManageService buildAddressAddParams(HashMap<String, String> map){
    	resetParams();
    	urlTag = LLENOVO_MALL_SETTLEMENT_ADDRESS_ADD;
    	this.map = map;
        return this;
    }
    
    public MallSettlementAddressManageService buildAddressDeleteParams(String shopId,String type,String id){
    	resetParams();
    	urlTag = LLENOVO_MALL_SETTLEMENT_ADDRESS_DELETE;
    	this.shopId = shopId;
    	this.type = type;
    	this.id = id;
        return this;
    }
    
    public MallSettlementAddressManageService buildAddressUpdateParams(HashMap<String, String> map){
    	resetParams();
    	urlTag = LLENOVO_MALL_SETTLEMENT_ADDRESS_UPDATE;
    	this.map = map;
        return this;
    }
    
    public MallSettlementAddressManageService buildAddressDefaultParams(String shopId,String type,String id){
    	resetParams();
    	urlTag = LLENOVO_MALL_SETTLEMENT_ADDRESS_DEFAULT;
    	this.shopId = shopId;
    	this.type = type;
    	this.id = id;
        return this;
    }
}
