/*
 * Loads a page of a user's extended-warranty records through YanBaoService.list and wraps the
 * returned list in a UserYanBaoList. record sets the listener, time value, user id and page size,
 * then runs NetManager's executeNet. executRequest only stores the listener without starting
 * anything. The callbacks keep the result or error on inherited fields and pass it on.
 */
package com.lenovo.club.app.service.general;

import android.text.TextUtils;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.general.UserYanBaos;
import com.lenovo.club.general.service.YanBaoService;

public class YanbaoRecord extends NetManager<UserYanBaoList> {

    private long maxTime;
    /**
     * Default page size, replaced in record only by a positive value; e.g. a pageSize of 0 or -5
     * keeps 20.
     */
    protected int pageSize = 20;
    private String lenovoId;
    private YanBaoService ybs;

    public YanbaoRecord(int _type)
    {
        type = _type;
        ybs = new YanBaoService();
    }

    public YanbaoRecord(int _type,int requestTag)
    {
        type = _type;
        this.requestTag = requestTag;
        ybs = new YanBaoService();
    }



    @Override
    public UserYanBaoList asyncLoadData(ClubError error) {
        try
        {
            // An empty or null lenovoId sends uid 0 instead of failing; non-numeric text throws
            // and lands in the generic catch.
            long uid = 0;
            if(!TextUtils.isEmpty(lenovoId))
                uid = Long.parseLong(lenovoId);
            UserYanBaos ss = ybs.list(sdkHeaderParams,uid,maxTime,0L,pageSize);
            UserYanBaoList result = new UserYanBaoList();
            result.value = ss.getUserYanBaos();
            return result;
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(error, "" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
        }catch (Exception e)
        {
            processException(error, "", "延保记录获取网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(UserYanBaoList result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<UserYanBaoList> resultListner) {
        this.resultListner = resultListner;
    }


    /**
     * Starts loading after construction. The values persist on the instance, so a later call
     * without a positive pageSize reuses the previous page size.
     */
    public void record(final ActionCallbackListner<UserYanBaoList> resultListner, long maxTime, String lenovoId, int pageSize) {

        this.resultListner = resultListner;
        this.lenovoId = lenovoId;
        this.maxTime = maxTime;
        if(pageSize>0)
            this.pageSize = pageSize;
        executeNet();
    }

}
