/*
 * Adds goods items through the mall service and returns a NewMallCount to a callback listener.
 * buildRequestParams fills comefrom, icount, itemtype and gcodes. executRequest then stores the
 * listener and calls executeNet. asyncLoadData sends the four values, with the SDK header
 * parameters, to addGoodsItem. Failures are printed, passed to processException and produce a null
 * result.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.cart.NewMallCount;
import com.lenovo.club.mall.service.MallService;

public class MallShopAddRecommService extends NetManager<NewMallCount> {
    private MallService service = new MallService();
    private String comefrom;
    private int icount;
    private int itemtype;
    private String gcodes;
    @Override
    public NewMallCount asyncLoadData(ClubError error) {
        try {
            // There is a single request kind, so requestTag is not read.
            return service.addGoodsItem(sdkHeaderParams,comefrom,icount,itemtype,gcodes);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The numeric service code is turned into a string by concatenation before reporting.
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Other exceptions get an empty code and a fixed network-error message.
            processException(error,"", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(NewMallCount obj, int tag) {
        result = obj;
        requestTag = tag;
        resultListner.onSuccess(obj, tag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
        requestErrorResult = error;
        resultListner.onFailure(error);
    }

    /**
     * Values are stored unchecked; icount and itemtype default to 0 if this builder is never
     * called. Returns this for chaining.
     */
    public MallShopAddRecommService buildRequestParams(String comefrom,
                                                       int icount,
                                                       int itemtype,
                                                       String gcodes) {
        this.comefrom = comefrom;
        this.icount = icount;
        this.itemtype = itemtype;
        this.gcodes = gcodes;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<NewMallCount> resultListner) {
        // Must precede the callbacks, which dereference resultListner.
        this.resultListner = resultListner;
        executeNet();
    }
}
