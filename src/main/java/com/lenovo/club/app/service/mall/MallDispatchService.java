/*
 * Queries or changes the delivery address through MallService.handleDispatchAddress and returns a
 * DispatchBean. A buildRequestParams overload fills optType, and optionally the address id, the
 * area, city and province names and codes. executRequest then stores the listener and runs
 * executeNet. asyncLoadData sends every field in a fixed order, and the load callbacks report the
 * outcome to the listener.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.DispatchBean;
import com.lenovo.club.mall.service.MallService;

/**
 * 商城子站配送站点查询与修改
 */
public class MallDispatchService extends NetManager<DispatchBean> {

    /**
     * One MallService per instance, created in the constructor.
     */
    private MallService mService;

    /**
     * 修改或者新增操作类型，查询为空
     */
    private String optType;

    /**
     * 区域名称
     */
    private String areaName;

    /**
     * 区域code
     */
    private String areaCode;

    /**
     * 市地址名称
     */
    private String cityName;

    /**
     * 市Code
     */
    private String cityCode;

    /**
     * 省名称
     */
    private String provinceName;

    /**
     * 省code
     */
    private String provinceCode;

    /**
     * 地址 ID
     */
    private String addressId;

    public MallDispatchService() {
        mService = new MallService();
    }

    @Override
    public DispatchBean asyncLoadData(ClubError requestErrorResult) {
        try {
            // Note that the service takes addressId second, while the builder declares it as its
            // second parameter too; the remaining names and codes follow as area, city, province.
            return  mService.handleDispatchAddress(sdkHeaderParams, optType, addressId, areaName, areaCode, cityName, cityCode, provinceName, provinceCode);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The ClubError receives the server's numeric code as text and its Chinese message;
            // other exceptions get an empty code.
            processException(requestErrorResult, e.getFactor().getErrorCode()+"" ,e.getFactor().getErrorMsgCn());
        } catch(Exception e) {
            //未知异常
            processException(requestErrorResult, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return  null;
    }

    @Override
    public void onLoadSuccess(DispatchBean obj, int requestTag) {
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
     * Sets only optType. On a reused instance, the address fields keep the values from an earlier
     * full build, and all of them are still sent.
     */
    public MallDispatchService buildRequestParams(String optType) {
        this.optType = optType;
        return this;
    }

    /**
     * Overwrites all eight fields, so a null argument replaces an earlier value with null.
     */
    public MallDispatchService buildRequestParams(String optType, String addressId, String areaName, String areaCode, String cityName, String cityCode, String provinceName, String provinceCode) {
        this.optType = optType;
        this.addressId = addressId;
        this.areaName = areaName;
        this.areaCode = areaCode;
        this.cityName = cityName;
        this.cityCode = cityCode;
        this.provinceName = provinceName;
        this.provinceCode = provinceCode;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<DispatchBean> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
