/*
 * Changes the delivery address of an order through MallOrderService.updateAddress, which receives
 * fourteen address and contact strings and returns an OrderOperateResult to a listener.
 * buildRequestParams copies all fourteen values into fields and returns this. executRequest saves
 * the listener and starts executeNet, and asyncLoadData passes the fields along with
 * sdkHeaderParams. The load callbacks store the outcome in inherited fields and then notify the
 * listener.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.order.OrderOperateResult;
import com.lenovo.club.mall.service.MallOrderService;

public class MallOrderUpdateAddressApi extends NetManager<OrderOperateResult> {
    private MallOrderService mService = new MallOrderService();
    /**
     * All fourteen fields are plain strings, including the id fields, and each is passed to
     * updateAddress unchanged. Any field not set stays null.
     */
    private String area;
    private String address;
    private String orderId;
    private String city;
    private String mobile;
    private String county;
    private String telephone;
    private String cityId;
    private String provinceId;
    private String areaId;
    private String post;
    private String province;
    private String countyId;
    private String name;


    @Override
    public OrderOperateResult asyncLoadData(ClubError e ) {
        try {
            return mService.updateAddress(sdkHeaderParams, area, address, orderId, city, mobile, county, telephone, cityId, provinceId, areaId, post, province, countyId, name);

        } catch (MatrixException e1) {
            e1.printStackTrace();
            processException(e, e1.getFactor().getErrorCode() + "", e1.getFactor().getErrorMsgCn());
        } catch (Exception e1) {
            processException(e, "", "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5...");
            e1.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(OrderOperateResult result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);

    }

    /**
     * Parameters are positional, all Strings, in the exact order updateAddress expects, so callers
     * must match this order. Call this before executRequest, then chain on the returned this.
     */
    public MallOrderUpdateAddressApi buildRequestParams(String area, String address, String orderId, String city, String mobile, String county, String telephone, String cityId, String provinceId, String areaId, String post, String province, String countyId, String name) {
        this.area = area;
        this.address = address;
        this.orderId = orderId;
        this.city = city;
        this.mobile = mobile;
        this.county = county;
        this.telephone = telephone;
        this.cityId = cityId;
        this.provinceId = provinceId;
        this.areaId = areaId;
        this.post = post;
        this.province = province;
        this.countyId = countyId;
        this.name = name;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<OrderOperateResult> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

}
