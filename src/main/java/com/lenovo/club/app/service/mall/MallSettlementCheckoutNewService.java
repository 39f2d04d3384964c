/*
 * Sends checkout data to checkoutNew and passes the NewSettlementOrder it returns to a listener.
 * The data covers the shop, the buyer, the delivery mode, the discounts used and the pick-up
 * details. buildRequestParams copies all fourteen request values into fields, asyncLoadData
 * forwards them, and executRequest records the listener before executeNet because both completion
 * callbacks call it. The builder does no reset, so each call overwrites every field. Before any
 * build, the Strings are null, the two amounts are 0 and buyOther is false.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.settlement.NewSettlementOrder;
import com.lenovo.club.mall.service.SettlementService;

public class MallSettlementCheckoutNewService extends NetManager< NewSettlementOrder > {
	public static final int KEY_BEANNUM_INT = 1111;
	public static final int KEY_INNERBUYMONEY_INT = 2222;
	public static final int KEY_CONSIGNEEID_INT = 3333;
	public static final int KEY_COUPONCODE_INT = 4444;
	public static final int KEY_COUPONIDS_INT = 5555;
	public static final int KEY_CASHCOUPON_INT = 6666;
	public static final int KEY_STOREID_INT = 7777;
	public static final int KEY_STORENO_INT = 8888;
    private SettlementService settlementService = new SettlementService();
    private String shopId                ;//店铺标识
    private String loginName             ;//登录用户名
    private String buyType               ;//购买类型 SH：收货地址方式； SP：上门自取方式
    private int happyBeanNum           ;//使用豆子个数
    private int innerBuyMoney          ;//使用IG的金额
    private String consigneeId           ;//收件人Id
    private String cashCoupon            ;//现金券
    private String couponCode            ;//优惠码
	private String couponids;//优惠券id
	private String storeId;//自提信息商铺Id
	private String storeNo;//自提信息标识
	/**
	 * Sent to checkoutNew as it is; it stays false unless a build call passes true.
	 */
	private boolean buyOther;//是否为他人购买
	//礼品卡
	private String giftCashCoupon;
    //E卡
	private String newCashCoupon;
	
	/**
	 * Most arguments here are Strings, so a swapped pair such as couponCode and couponids would
	 * still compile and send the wrong data. Check every position when the service signature
	 * changes. The five nulls sit between giftCashCoupon and newCashCoupon, so adding or removing
	 * a parameter there shifts every value after it.
	 */
	@Override
    public NewSettlementOrder asyncLoadData(ClubError factor) {
        try {
            // Arguments must follow the service's parameter order: couponCode comes before
            // couponids and cashCoupon, which differs from the field declaration order. The invoice
            // fields and checkBestCoupon are not sent; the E-card goes last.
            return settlementService.checkoutNew(sdkHeaderParams,
            		                             shopId           ,
            		                             loginName        ,
            		                             buyType          ,
            		                             happyBeanNum     ,
            		                             innerBuyMoney    ,
            		                             consigneeId       ,
            		                             couponCode        ,
            		                             couponids     ,
            		                             cashCoupon        ,
            		                             storeId,
            		                             storeNo,
            		                             buyOther,
            		                             giftCashCoupon,
            		                             null, null, null, null, null,
            		                             newCashCoupon);
        } catch (MatrixException e) {
            // A MatrixException contributes its code and Chinese message, and any other exception
            // a generic network message. Either way the error is recorded in factor and null is
            // returned.
            e.printStackTrace();
            processException(factor, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(factor, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }
    
    @Override
    public void onLoadSuccess(NewSettlementOrder result, int tag) {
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
    public void executRequest( ActionCallbackListner<NewSettlementOrder> callbackLinstner) {
        this.resultListner = callbackLinstner;
        executeNet();
    }
    
    /**
     * Parameter order matches the checkoutNew argument order, except that newCashCoupon follows
     * giftCashCoupon directly without the five nulls; keep both lists aligned when adding a value.
     * Values are stored as given with no checks, so happyBeanNum and innerBuyMoney accept any int,
     * including negative numbers.
     */
    public MallSettlementCheckoutNewService buildRequestParams(String shopId               ,//店铺标识
								    		String loginName            ,//登录用户名
								    		String buyType              ,//购买类型 SH：收货地址方式； SP：上门自取方式
								    		int happyBeanNum          ,//使用豆子个数
								    		int innerBuyMoney         ,//使用IG的金额
								    		String consigneeId          ,//收件人Id
								    		String couponCode           ,//优惠码
								    		String couponids,            //优惠券id
								    		String cashCoupon,
								    		String storeId,
											String storeNo,
											boolean buyOther,
								    		String giftCashCoupon,
								    		String newCashCoupon){
		// Every field except settlementService is assigned below, so reusing an instance never
		// mixes values from two builds.
		this.shopId               = shopId            ;
		this.loginName            = loginName         ;
		this.buyType              = buyType           ;
		this.happyBeanNum         = happyBeanNum      ;
		this.innerBuyMoney        = innerBuyMoney     ;
		this.consigneeId          = consigneeId       ;
		this.couponCode           = couponCode        ;
		this.couponids            = couponids     ;
		this.cashCoupon           = cashCoupon;
		this.storeId			  = storeId;
		this.storeNo			  = storeNo;
		this.buyOther			  = buyOther;
		this.giftCashCoupon       = giftCashCoupon;
		this.newCashCoupon        = newCashCoupon;
        return this;
    }
}
