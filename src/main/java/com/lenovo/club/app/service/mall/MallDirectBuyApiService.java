/*
 * Submits a direct-buy order through MallOrderService.directBuy and returns its OperateResult.
 * buildParams stores eleven values: the group id, the source, and the seckill-related fields.
 * executRequest then keeps the listener and starts executeNet, and asyncLoadData forwards the
 * values in the same order in which the builder takes them. A MatrixException keeps the server
 * code and message in the ClubError, and any other exception gets a generic network message. The
 * load callbacks pass the outcome to the listener.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.order.OperateResult;
import com.lenovo.club.mall.service.MallOrderService;

/**
 * 立即购买
 */
public class MallDirectBuyApiService extends NetManager<OperateResult> {

    /**
     * Created in the constructor; every request from this instance uses this one order service.
     */
    private MallOrderService mService;
    /**
     * 供货商id
     */
    private Integer groupId;

    /**
     * 来源：2：购物车，3：优惠券
     */
    private String comefrom;

    /**
     * 秒杀品 项目代码
     */
    private String killType;
    /**
     * 秒杀品 来源
     */
    private String source;

    /**
     * 秒杀品 商品数量
     */
    private Integer icount;
    /**
     * 秒杀品 金币？积分购买？
     */
    private Integer itemtype;
    /**
     * 秒杀品 增值服务
     */
    private String servicecode;
    /**
     * 秒杀品 商品id
     */
    private String gcodes;
    /**
     * 秒杀品 序列号
     */
    private String sn;
    /**
     * 秒杀品类型
     */
    private Integer activityType;
    /**
     * 秒杀品 op_关键字
     */
    private String opgcode;

    public MallDirectBuyApiService() {
        mService = new MallOrderService();
    }

    @Override
    public OperateResult asyncLoadData(ClubError requestErrorResult) {
        try {
            // The Integer fields are passed as boxed values, so a null given to buildParams
            // reaches the service unchanged.
            return  mService.directBuy(sdkHeaderParams,groupId,comefrom,killType,source,icount,itemtype,servicecode,gcodes,sn,activityType,opgcode);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The stack trace is printed first, and then the server's code and Chinese message are
            // copied into the ClubError.
            processException(requestErrorResult, e.getFactor().getErrorCode()+"" ,e.getFactor().getErrorMsgCn());
        } catch(Exception e) {
            //未知异常
            processException(requestErrorResult, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        // Returned only after one of the catch blocks has filled in the ClubError.
        return  null;
    }

    @Override
    public void onLoadSuccess(OperateResult obj, int requestTag) {
        this.result = obj;
        this.requestTag = requestTag;
        this.resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        this.resultListner.onFailure(requestErrorResult);
    }

    /**
     * The parameter order must match the directBuy argument order used in asyncLoadData; swapping
     * two String arguments would compile but send each value in the wrong slot.
     */
    public MallDirectBuyApiService buildParams(Integer groupId,
                                               String comefrom,
                                               String killType,
                                               String source,
                                               Integer icount,
                                               Integer itemtype,
                                               String servicecode,
                                               String gcodes,
                                               String sn,
                                               Integer activityType,
                                               String opgcode) {
        this.groupId = groupId;
        this.comefrom = comefrom;
        this.killType = killType;
        this.source = source;
        this.icount = icount;
        this.itemtype = itemtype;
        this.servicecode = servicecode;
        this.gcodes = gcodes;
        this.sn = sn;
        this.activityType = activityType;
        this.opgcode = opgcode;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<OperateResult> resultListner){
        this.resultListner = resultListner;
        // Any field the builder did not set stays null and is sent that way.
        executeNet();
    }
}
