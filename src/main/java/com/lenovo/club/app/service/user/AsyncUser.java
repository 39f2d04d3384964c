/*
 * Performs several user operations over one UserService: showing a profile at different levels and
 * with different endpoints, uploading an avatar, updating or adding a user, and showing coins.
 * Each public entry method stores its inputs and the listener, then calls executeNet.
 * asyncLoadData dispatches on requestTag, so the tag passed by the caller decides which operation
 * actually runs. The success hook keeps the User and tag, so getUser and getRequestTag can read
 * them later.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.app.service.user.model.UserInfo;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.User;
import com.lenovo.club.user.service.UserService;

public class AsyncUser extends NetManager<User> {

    /**
     * Tags 0 to 2 select the show path and also act as the byte level passed to the detail,
     * other-page and grade endpoints; tags 3 to 8 each select one other operation.
     */
    public static final int USER_SHOW_ALL_OPT = 0;
    public static final int USER_SHOW_CORE_OPT = 1;
    public static final int USER_SHOW_BASE_OPT = 2;
    public static final int USER_UPDATE_AVATAR = 3;
    public static final int USER_UPDATE_NICKNAME = 4;
    public static final int USER_UPDATE_BIRTHDAY = 5;
    public static final int USER_UPDATE_RESIDENCE = 6;
    public static final int USER_ADD_OPT = 7;
    public static final int USER_SHOW_COINS = 8;


    /**
     * Values for requestApiType rather than requestTag; asyncUserData uses them to pick the show
     * endpoint.
     */
    public static final int USER_BASE_INFO = 9;
    public static final int USER_DETAIL_INFO = 10;
    public static final int USER_OTHER_PAGE_INFO = 11;
    public static final int USER_GRADE_INFO = 12;

    private UserService userService;

    private long uid;

    private String avatarFilePath;

    private UserInfo userInfo;

    /**
     * Set only by showUser and read only when the tag is one of the three show tags.
     */
    private int requestApiType;

    /**
     * The type argument is stored in an inherited field, but asyncLoadData dispatches on
     * requestTag and never reads type.
     */
    public AsyncUser(int type, int requestTag){
        this.type = type;
        this.requestTag = requestTag;
        userService = new UserService();
    }

    public AsyncUser(int type){
        this.type = type;
        userService = new UserService();
    }

    @Override
    public User asyncLoadData(ClubError error) {
        try {
            // A tag not listed below leaves the switch and returns null with no error recorded.
            switch (requestTag) {
                case USER_SHOW_ALL_OPT:
                case USER_SHOW_CORE_OPT:
                case USER_SHOW_BASE_OPT:
                    return asyncUserData(requestApiType, uid, requestTag);
                case USER_UPDATE_AVATAR:
                    return userService.uploadFile(sdkHeaderParams, avatarFilePath);

                case USER_UPDATE_NICKNAME:
                case USER_UPDATE_BIRTHDAY:
                case USER_UPDATE_RESIDENCE:
                    // All three update tags send the full field set from userInfo, so every field
                    // it holds is sent, not only the one being changed.
                    return userService.update(sdkHeaderParams, userInfo.getNickname(), userInfo.getGender(),
                        userInfo.getAddress(), userInfo.getDescription(), userInfo.getBirthday(),
                        userInfo.getSetting(), userInfo.getDeliveryAddress(), userInfo.getDeliveryName(),
                        userInfo.getExtInfo(), userInfo.getAvatar());
                case USER_ADD_OPT:
                    return userService.add(sdkHeaderParams, userInfo.getNickname(), userInfo.getGender(), userInfo.getMobile(), userInfo.getEmail(), userInfo.getRegister_channel());

                case USER_SHOW_COINS:
                    return userService.showCoins(sdkHeaderParams);
            }
        } catch (MatrixException matrixException) {
            matrixException.printStackTrace();
            processException(error, matrixException.getFactor().getErrorCode() + "", matrixException.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(error, "33333", "网络异常，请稍后再试...");
            e.printStackTrace();
        }

        return null;
    }

    /**
     * For example, showUser(listener, 42, USER_SHOW_CORE_OPT, USER_DETAIL_INFO) reaches this
     * method with requestTag 1 and calls getUserDetailInfo(headers, 42, (byte) 1).
     */
    private User asyncUserData(int requestApiType, long uid, int requestTag) throws MatrixException{
        if(requestApiType == USER_BASE_INFO){
            // The base-info endpoint always receives level 0, whatever the show tag was.
            return userService.show(sdkHeaderParams, uid, (byte)0);
        }else if(requestApiType == USER_DETAIL_INFO){
            return userService.getUserDetailInfo(sdkHeaderParams, uid, (byte)requestTag);
        }else if(requestApiType == USER_OTHER_PAGE_INFO) {
            return userService.getOtherPageInfo(sdkHeaderParams, uid, (byte) requestTag);
        }else if(requestApiType == USER_GRADE_INFO) {
            return userService.getGradeInfo(sdkHeaderParams, uid, (byte) requestTag);
        }
        // An unknown requestApiType returns null without recording an error.
        return null;
    }

    @Override
    public void onLoadSuccess(User obj, int requestTag) {
        this.result = obj;
        this.requestTag = requestTag;
        resultListner.onSuccess(obj, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
         this.requestErrorResult = error;
         resultListner.onFailure(error);
    }

    public void executRequest(final ActionCallbackListner<User> resultListner) {
        this.resultListner = resultListner;
    }

    public void showUser(final ActionCallbackListner<User> resultListner, long uid, int requestTag, int requestApiType) {
        this.resultListner = resultListner;
        this.uid = uid;
        this.requestTag = requestTag;
        this.requestApiType = requestApiType;
        executeNet();
    }

    /**
     * Setting type does not route the call; the upload runs only if requestTag is also
     * USER_UPDATE_AVATAR.
     */
    public void uploadUserAvatar(final ActionCallbackListner<User> resultListner, String avatarFilePath, int requestTag){
        this.resultListner = resultListner;
        this.type = USER_UPDATE_AVATAR;
        this.avatarFilePath = avatarFilePath;
        this.requestTag = requestTag;
        executeNet();
    }

    /**
     * requestTag must be 4, 5 or 6 for the update call to run; passing USER_ADD_OPT here would
     * call add with this userInfo instead.
     */
    public void updateUser(final ActionCallbackListner<User> resultListner, UserInfo userInfo, int requestTag){
        this.resultListner = resultListner;
        this.userInfo = userInfo;
        this.requestTag = requestTag;
        executeNet();
    }

    /**
     * As with the avatar upload, the add call runs only when requestTag is USER_ADD_OPT.
     */
    public void addUser(final ActionCallbackListner<User> resultListner, UserInfo userInfo, int requestTag){
        this.resultListner = resultListner;
        this.type = USER_ADD_OPT;
        this.userInfo = userInfo;
        this.requestTag = requestTag;
        executeNet();
    }

    /**
     * requestTag must be USER_SHOW_COINS for the coins call to be chosen.
     */
    public void showUserCoins(final ActionCallbackListner<User> resultListner, int requestTag){
        this.resultListner = resultListner;
        this.requestTag = requestTag;
        executeNet();
    }

    public User getUser(){
        return result;
    }

    public int getRequestTag(){
        return requestTag;
    }

}
