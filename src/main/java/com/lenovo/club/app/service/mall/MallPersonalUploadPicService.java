/*
 * Uploads a personalised photo for a mall product through MallService and reports the result to a
 * listener. A buildRequestParams overload must run before executRequest. It fills the shared
 * fields that asyncLoadData later reads, picks the request variant through quest_type, and maps
 * the photo type string to a request tag. executRequest stores the listener and starts the
 * inherited executeNet, and onLoadSuccess or onLoadFailed pass the outcome on.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.PersonalUploadPic;
import com.lenovo.club.mall.service.MallService;

/**
 * 商城---个性化照片上传
 */

public class MallPersonalUploadPicService extends NetManager<PersonalUploadPic> {

    /**
     * These are the photo type strings that handleTag recognises. Each maps to the TAG_ value on
     * the line below, for example "cut" to 22.
     */
    public static final String TYPE_ORIGINAL = "original";
    public static final String TYPE_CUT = "cut";
    public static final String TYPE_COMPOSITE = "composite";
    public static final String TYPE_NATIVE = "native";
    public static final int TAG_ORIGINAL = 11, TAG_CUT = 22, TAG_COMPOSITE = 33, TAG_NATIVE = 44;
    private MallService mService = new MallService();
    private String path, mTag, goodsCode, materialNumber;
    private byte[] file;
    /**
     * quest_type 0 selects the short service call, and 1 selects the extended one that also sends
     * source, picType, typeBrief and changeDegree. Only the builders set it.
     */
    private int source, picType, changeDegree, quest_type = 0;
    private String typeBrief;

    @Override
    public PersonalUploadPic asyncLoadData(ClubError requestError) {

        PersonalUploadPic response = null;
        try {
            switch (quest_type) {
                case 1:
                    // Both longer builders lead here. The eight-argument one leaves changeDegree
                    // at its prior value: 0 on a fresh instance, or whatever an earlier
                    // nine-argument build stored.
                    response = mService.personalUploadPic(sdkHeaderParams, path, mTag, goodsCode, materialNumber, file, source, picType, typeBrief, changeDegree);
                    break;
                default:
                    // Reached after the five-argument builder. source, picType, typeBrief and
                    // changeDegree are not sent, even if an earlier build set them.
                    response = mService.personalUploadPic(sdkHeaderParams, path, mTag, goodsCode, materialNumber, file);
                    break;
            }
        } catch (MatrixException ex) {
            ex.printStackTrace();
            processException(requestError, ex.getFactor().getErrorCode() + "", ex.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestError, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public void onLoadSuccess(PersonalUploadPic response, int requestId) {
        this.result = response;
        // The requestId passed in replaces any tag that handleTag set, so the listener sees that
        // value.
        this.requestTag = requestId;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }


    public MallPersonalUploadPicService buildRequestParams(String path, String mTag, String goodsCode, String materialNumber, byte[] file) {
        this.quest_type = 0;
        this.path = path;
        this.mTag = mTag;
        this.goodsCode = goodsCode;
        this.materialNumber = materialNumber;
        this.file = file;
        // handleTag runs after the fields are stored, so requestTag follows the chosen photo type.
        // mTag must not be null, because a switch on a null String throws NullPointerException.
        handleTag(mTag);
        return this;
    }

    public MallPersonalUploadPicService buildRequestParams(String path, String mTag, String goodsCode, String materialNumber, byte[] file, int source, int picType, String typeBrief) {
        this.quest_type = 1;
        this.path = path;
        this.mTag = mTag;
        this.goodsCode = goodsCode;
        this.materialNumber = materialNumber;
        this.file = file;
        this.source = source;
        this.picType = picType;
        this.typeBrief = typeBrief;
        handleTag(mTag);
        return this;
    }

    public MallPersonalUploadPicService buildRequestParams(String path, String mTag, String goodsCode, String materialNumber, byte[] file, int source, int picType, String typeBrief, int changeDegree) {
        this.quest_type = 1;
        this.path = path;
        this.mTag = mTag;
        this.goodsCode = goodsCode;
        this.materialNumber = materialNumber;
        this.file = file;
        this.source = source;
        this.picType = picType;
        this.typeBrief = typeBrief;
        this.changeDegree = changeDegree;
        handleTag(mTag);
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<PersonalUploadPic> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }


    private void handleTag(String tag) {
        // A tag that matches none of the four constants leaves requestTag unchanged, so it keeps
        // the value from any earlier request on this instance.
        switch (tag) {
            case TYPE_ORIGINAL:
                requestTag = TAG_ORIGINAL;
                break;
            case TYPE_CUT:
                requestTag = TAG_CUT;
                break;
            case TYPE_COMPOSITE:
                requestTag = TAG_COMPOSITE;
                break;
            case TYPE_NATIVE:
                requestTag = TAG_NATIVE;
                break;
        }
    }

}
