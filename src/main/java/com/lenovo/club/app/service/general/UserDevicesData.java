/*
 * Loads the devices bound to a user from YanBaoService.getUserDevices, keyed by a numeric user id.
 * The id is set with buildRequestparams, and then executRequest stores the listener and runs
 * NetManager's executeNet. The callbacks record the outcome and forward it to the listener.
 */
package com.lenovo.club.app.service.general;

import android.text.TextUtils;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.general.UserDevices;
import com.lenovo.club.general.service.YanBaoService;

/**
 * 设备列表
 */
public class UserDevicesData extends NetManager<UserDevices> {

    private YanBaoService ss;
    /**
     * Parsed user id sent with the request; it is 0 until an id has been parsed.
     */
    private long uid;

    public UserDevicesData(int type,int requestTag){
        this.type = type;
        this.requestTag = requestTag;
        ss = new YanBaoService();
    }

    public UserDevicesData(int _type)
    {
        type = _type;
        ss = new YanBaoService();
    }

    public UserDevicesData()
    {
        ss = new YanBaoService();
    }

    @Override
    public UserDevices asyncLoadData(ClubError error) {
        try
        {
            return ss.getUserDevices(sdkHeaderParams,uid);
        } catch (MatrixException me) {
            me.printStackTrace();
            processException(error, "" + me.getFactor().getErrorCode(), me.getFactor().getErrorMsgCn());
        }
        catch (Exception e)
        {
            // Non-server failures get an empty code and a bound-device network message rather than
            // the generic one.
            processException(error, "", "获取绑定设备网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(UserDevices result, int requestTag) {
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
     * Returns null instead of this for a null or empty uid, so a caller chaining executRequest
     * must check the result first. Otherwise Long.parseLong needs decimal text, e.g. "12345"
     * becomes 12345L, and it throws NumberFormatException for anything else.
     */
    public UserDevicesData buildRequestparams(String uid){
        if (TextUtils.isEmpty(uid))
            return null;
        this.uid = Long.parseLong(uid);
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<UserDevices> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

        /**
         * Stores the listener before validating uid_, and returns without starting a request when
         * uid_ is null or empty.
         */
        private void userDevices(final  ActionCallbackListner<UserDevices> resultListner,String uid_){
            this.resultListner = resultListner;
            if(TextUtils.isEmpty(uid_))
                return;
            uid = Long.parseLong(uid_);
            executeNet();
        }

}
