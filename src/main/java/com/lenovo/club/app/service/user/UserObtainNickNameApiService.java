/*
 * Submits the chosen nickName, imgUrl and isShop through UserNickNameService.selectObtainNickname
 * and hands back its Boolean. buildRequestParams sets the three values before executRequest, which
 * saves the listener and calls executeNet. onLoadSuccess or onLoadFailed then records the outcome
 * in the inherited fields and forwards it to that listener.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.service.UserNickNameService;

/**
 * 选择昵称与头像
 */
public class UserObtainNickNameApiService extends NetManager<Boolean> {

    private final UserNickNameService service = new UserNickNameService();
    private String nickName;
    private String imgUrl;
    /**
     * Stays 0 unless buildRequestParams sets it; the two strings stay null in that case.
     */
    private int isShop;

    @Override
    public Boolean asyncLoadData(ClubError error) {
        // Errors become a ClubError: either a MatrixException's code and getErrorMsgCn text, or an
        // empty code with a fixed network-error message. Null is then returned.
        try {
            return service.selectObtainNickname(sdkHeaderParams, nickName, imgUrl, isShop);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(error, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(Boolean result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
        this.requestErrorResult = error;
        resultListner.onFailure(error);
    }

    @Override
    public void executRequest(ActionCallbackListner<Boolean> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    public UserObtainNickNameApiService buildRequestParams(String nickName, String imgUrl, int isShop) {
        this.nickName = nickName;
        this.imgUrl = imgUrl;
        this.isShop = isShop;
        return this;
    }
}
