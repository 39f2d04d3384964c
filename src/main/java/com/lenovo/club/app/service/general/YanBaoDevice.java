/*
 * Retrieves a user's extended-warranty amount from YanBaoService.getUserYanBaoAmount for a numeric
 * user id. Constructors set the inherited type and, optionally, requestTag. buildRequestParams
 * parses the id and returns this for chaining into executRequest, which stores the listener and
 * runs NetManager's executeNet; the callbacks then record the outcome and forward it.
 */
package com.lenovo.club.app.service.general;

import android.text.TextUtils;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.general.UserYanBaoAmount;
import com.lenovo.club.general.service.YanBaoService;

public class YanBaoDevice extends NetManager<UserYanBaoAmount> {
    private YanBaoService ss;
    /**
     * Sent as-is; it is 0 if no id was parsed.
     */
    private long uid;

    public YanBaoDevice(int type,int requestTag){
        this.type = type;
        this.requestTag = requestTag;
        ss = new YanBaoService();
    }

    public YanBaoDevice(int _type)
    {
        type = _type;
        ss = new YanBaoService();
    }

    @Override
    public UserYanBaoAmount asyncLoadData(ClubError error) {
        try
        {
            return ss.getUserYanBaoAmount(sdkHeaderParams,uid);
        } catch (MatrixException me) {
            me.printStackTrace();
            processException(error, "" + me.getFactor().getErrorCode(), me.getFactor().getErrorMsgCn());
        }
        catch (Exception e)
        {
            processException(error, "", "延保获取网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(UserYanBaoAmount result, int requestTag) {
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
     * Unlike the private yanbao helper, no empty check happens here. Long.parseLong throws
     * NumberFormatException for null, empty or non-numeric text, e.g. "42" gives 42L but ""
     * throws.
     */
    public YanBaoDevice buildRequestParams(String uid){
        this.uid = Long.parseLong(uid);
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<UserYanBaoAmount> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    /**
     * Sets the listener first, then skips the request entirely for a null or empty uid_.
     */
    private void yanbao(final  ActionCallbackListner<UserYanBaoAmount> resultListner, String uid_){
        this.resultListner = resultListner;
        if(TextUtils.isEmpty(uid_))
            return;
        uid = Long.parseLong(uid_);
        executeNet();
    }

}
