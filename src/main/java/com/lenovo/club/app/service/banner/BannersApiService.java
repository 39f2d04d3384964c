/*
 * Fetches either banner or button configuration through IdxBannerService and hands it to a
 * listener the caller supplies. The inherited type field picks the endpoint. Types 1 and 8 use
 * list, type 2 uses buttonListV31 with loginName, and every other value uses buttonListV2. Callers
 * set type either through the constructor or through a buildRequestParams overload, then call
 * executRequest, which stores the listener and calls executeNet. The callbacks record the outcome
 * in inherited fields and forward it to the listener.
 */
package com.lenovo.club.app.service.banner;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.banners.IdxBanners;
import com.lenovo.club.banners.service.IdxBannerService;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;

/**
 * 轮播图与按钮API
 *
 */
public class BannersApiService extends NetManager<IdxBanners> {
    /**
     * 轮播区域
     */
    public static final int TYPE_BANNER = 1;
    /**
     * 首页按钮
     */
    public static final int TYPE_BUTTON_HOME = 2;
    /**
     * This value takes the else branch of asyncLoadData and is served by buttonListV2.
     */
    public static final int TYPE_BUTTON_CLUB = 4;
    /**
     * This value is treated like TYPE_BANNER, so a request with type 8 goes to
     * list(sdkHeaderParams, 8).
     */
    public static final int TYPE_BANNER_CLUB = 8;
    /**
     * Only the TYPE_BUTTON_HOME branch sends this; it stays null unless the three-argument
     * buildRequestParams sets it.
     */
    private String loginName;
    private IdxBannerService as;
    
    public BannersApiService( int type) {
        // type is an inherited field, not one declared in this class.
        this.type = type;
        as = new IdxBannerService();
    }

    /**
     * This constructor leaves type at the value NetManager gives it, so a buildRequestParams call
     * should set it.
     */
    public BannersApiService() {
        as = new IdxBannerService();
    }

    @Override
    public  IdxBanners asyncLoadData(ClubError error) {
        try {
            if(type == TYPE_BANNER || type == TYPE_BANNER_CLUB) {
                return  as.list(sdkHeaderParams, type);
            } else if(type == TYPE_BUTTON_HOME){
                return as.buttonListV31(sdkHeaderParams, type, loginName);
            }else{
                // Any type other than 1, 2 or 8 ends up here, including TYPE_BUTTON_CLUB and
                // unknown values.
                return as.buttonListV2(sdkHeaderParams, type);
            }
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(error, "" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= "+e.getFactor().getErrorCode() +" ;Error_cn"+e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // This message carries a Banner prefix, unlike the other services.
            processException(error, "", "Banner网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess( IdxBanners result, int requestTag) {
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
     * This overload leaves loginName as it was, so a value from an earlier three-argument call
     * would still be sent for type 2.
     */
    public BannersApiService buildRequestParams(int type,int requestTag){
        this.type=type;
        // onLoadSuccess later replaces requestTag with the tag it receives.
        this.requestTag=requestTag;
        return this;
    }

    public BannersApiService buildRequestParams(int type, String loginName, int requestTag){
        this.type=type;
        this.loginName=loginName;
        this.requestTag=requestTag;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner< IdxBanners> resultListner) {
        this.resultListner=resultListner;
        executeNet();
    }
}
