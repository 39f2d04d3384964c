/*
 * Handles three membership-device operations against YanBaoService (list, bind and delete) through
 * one request object that yields a MemberShipDeviceResult. Each build method sets apiTag and the
 * fields its call needs. executRequest copies apiTag into requestTag and starts executeNet, and
 * asyncLoadData dispatches on apiTag. The fields persist between calls, so an instance can be
 * rebuilt and reused, but the last build call decides which operation runs. onLoadSuccess forwards
 * the tag it receives along with the result.
 */
package com.lenovo.club.app.service.general;

import android.text.TextUtils;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.general.MemberShipDeviceResult;
import com.lenovo.club.general.service.YanBaoService;

/**
 * 默认查询会员设备
 */
public class MemberShipDeviceService extends NetManager<MemberShipDeviceResult> {

    /**
     * Operation codes held in apiTag and copied into requestTag. The two bind codes differ only in
     * whether operaType was "0".
     */
    public static final int TYPE_QUERY_MEMBERDEVICE = 111;
    public static final int TYPE_BIND_MEMBERDEVICE_OPERATYPE_0 = 2220;
    public static final int TYPE_BIND_MEMBERDEVICE_OPERATYPE_1 = 2221;
    public static final int TYPE_DEL_MEMBERDEVICE = 333;

    private YanBaoService service;
    private int status;
    private int pageNum;
    private int pageSize;
    private int offset;

    private String sn;
    private String operaType;
    private String deviceType;

    /**
     * Defaults to the query. Executing without any build call therefore requests the list with
     * status, pageNum, pageSize and offset all 0.
     */
    private int apiTag = TYPE_QUERY_MEMBERDEVICE;

    public MemberShipDeviceService() {
        service = new YanBaoService();
    }

    @Override
    public MemberShipDeviceResult asyncLoadData(ClubError requestErrorResult) {
        try {
            if (apiTag == TYPE_QUERY_MEMBERDEVICE) {
                return service.getMemberShipDeviceList(sdkHeaderParams, this.status, this.pageNum, this.pageSize, this.offset);
            } else if (apiTag == TYPE_BIND_MEMBERDEVICE_OPERATYPE_0 || apiTag == TYPE_BIND_MEMBERDEVICE_OPERATYPE_1) {
                return service.bindMemberShipDevice(sdkHeaderParams, sn, operaType, deviceType);
            } else if (apiTag == TYPE_DEL_MEMBERDEVICE) {
                return service.delMemberShipDevice(sdkHeaderParams, sn);
            } else {
                // Any other apiTag records a parameter error and falls through to return null
                // without calling the service.
                processException(requestErrorResult, "", "请求参数错误。。。。");
            }
        } catch (MatrixException e) {
            processException(requestErrorResult, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
            // Logs the server code and message after recording them, so the failure reaches both
            // the listener and the SDK log.
            SDKLogger.debug("Error--:ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn"
                    + e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestErrorResult, "", "网络异常，请稍后再试...");
            return null;
        }
        return null;
    }

    @Override
    public void onLoadSuccess(MemberShipDeviceResult data, int requestTag) {
        result = data;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError errorResult) {
        requestErrorResult = errorResult;
        resultListner.onFailure(requestErrorResult);
    }

    public MemberShipDeviceService buildQueryRequestParams(int status, int pageNum, int pageSize, int offset) {
        this.apiTag = TYPE_QUERY_MEMBERDEVICE;
        this.status = status;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.offset = offset;
        return this;
    }

    public MemberShipDeviceService buildBindRequestParams(String sn, String operaType, String deviceType) {
        // TextUtils.equals treats null as unequal to "0", so a null operaType selects 2221. "1" or
        // "2" also give 2221, and only "0" gives 2220.
        if (TextUtils.equals(operaType, "0")) {
            this.apiTag = TYPE_BIND_MEMBERDEVICE_OPERATYPE_0;
        } else {
            this.apiTag = TYPE_BIND_MEMBERDEVICE_OPERATYPE_1;
        }
        this.sn = sn;
        this.operaType = operaType;
        this.deviceType = deviceType;
        return this;
    }

    /**
     * Only sn is set. Fields from an earlier query or bind remain, but the delete call does not
     * read them.
     */
    public MemberShipDeviceService buildDelRequestParams(String sn) {
        this.apiTag = TYPE_DEL_MEMBERDEVICE;
        this.sn = sn;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<MemberShipDeviceResult> callback) {
        this.resultListner = callback;
        // Copying apiTag into requestTag makes the tag identify which operation was issued, for
        // example 333 for a delete.
        this.requestTag = apiTag;
        executeNet();
    }
}
