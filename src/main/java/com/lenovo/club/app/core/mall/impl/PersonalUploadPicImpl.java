/*
 * Uploads a personal picture, either as a stream string or as bytes, through
 * MallPersonalUploadPicService. The upload kind given in avatar selects the inherited tag before
 * sending. On success the view gets the result together with the callback's what code. On failure
 * it gets the error with the tag chosen for that upload.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.PersonalUploadPicContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallPersonalUploadPicService;
import com.lenovo.club.mall.beans.PersonalUploadPic;

public class PersonalUploadPicImpl extends BasePresenterImpl<PersonalUploadPicContract.View> implements PersonalUploadPicContract.Presenter, ActionCallbackListner<PersonalUploadPic> {

    @Override
    public void onSuccess(PersonalUploadPic t, int what) {
        if (mView != null) {
            mView.uploadSuccess(t, what);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(error, tag);
        }
    }

    @Override
    public void personalUploadPic(String imgType, String avatar, String suffix, String imgStream, byte[] imgBytes) {
        if (mView != null) {
            // Must run before the request so a failure reports the tag of this upload; avatar must
            // not be null, since a switch on a null String throws NullPointerException.
            handleTag(avatar);
            new MallPersonalUploadPicService().buildRequestParams(imgType, avatar, suffix, imgStream, imgBytes).executRequest(this);
        }
    }

    private void handleTag(final String type) {
        // Example: "cut" sets tag to 22; an unrecognized value leaves the tag from the previous
        // call unchanged.
        switch (type) {
            case "composite":
                tag = 33;
                break;
            case "cut":
                tag = 22;
                break;
            case "original":
                tag = 11;
                break;
            default:
                break;
        }
    }
}
