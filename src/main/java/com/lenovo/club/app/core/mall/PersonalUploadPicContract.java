/*
 * Pairs a view told of a finished upload, with a PersonalUploadPic and an int index, with a
 * presenter that sends raw bytes plus four string fields; the presenter call itself takes no
 * index.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.PersonalUploadPic;

public interface PersonalUploadPicContract {

    interface View extends BaseContract.BaseView {
        void uploadSuccess(PersonalUploadPic personalUploadPic, int index);
    }

    interface Presenter extends BaseContract.BasePresenter<PersonalUploadPicContract.View> {
        void personalUploadPic(String scoId, String tagName, String isWriting, String cType, byte[] content);
    }

}
