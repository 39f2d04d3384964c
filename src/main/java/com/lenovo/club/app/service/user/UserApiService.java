/*
 * A single request object that can show a user, upload an avatar, update or add a user, or show
 * coins, all through UserService. Each build method records its inputs and writes requestTag, and
 * asyncLoadData switches on that tag to choose the call. For the three show tags, requestApiType
 * then picks one of four read endpoints in asyncUserData. executRequest stores the listener and
 * calls executeNet, and the callbacks keep the outcome and forward it. A tag that matches no case
 * makes asyncLoadData return null without reporting an error.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.app.service.user.model.UserInfo;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.User;
import com.lenovo.club.user.service.UserService;

public class UserApiService extends NetManager<User> {
	private UserService userService;
	private long uid;
	private String avatarFilePath;
	private UserInfo userInfo;

	/* displayType 显示全部操作*/
	public static final int USER_SHOW_ALL_OPT = 0;
	/* displayType 显示核心操作*/
	public static final int USER_SHOW_CORE_OPT = 1;
	/* displayType 显示基本信息*/
	public static final int USER_SHOW_BASE_OPT = 2;
	/**
	 * Tags 3 to 8 select an action in the switch of asyncLoadData, while 0 to 2 double as display
	 * types for the show reads.
	 */
	public static final int USER_UPDATE_AVATAR = 3;
	public static final int USER_UPDATE_NICKNAME = 4;
	public static final int USER_UPDATE_BIRTHDAY = 5;
	public static final int USER_UPDATE_RESIDENCE = 6;
	public static final int USER_ADD_OPT = 7;
	public static final int USER_SHOW_COINS = 8;
	/**
	 * Values 9 to 12 are compared only against requestApiType in this class, where they choose the
	 * endpoint in asyncUserData.
	 */
	public static final int USER_BASE_INFO = 9;
	public static final int USER_DETAIL_INFO = 10;
	public static final int USER_OTHER_PAGE_INFO = 11;
	public static final int USER_GRADE_INFO = 12;
	/**
	 * Read only for the three show tags; the other build methods leave it at its earlier value.
	 */
	private int requestApiType;

	public UserApiService(){
		userService = new UserService();
	}

	@Override
	public User asyncLoadData(ClubError requestErrorResult) {
		User userVO = null;
		try {
			// The tag written by a build method picks the call. For example,
			// buildShowUserParams(7L, USER_SHOW_CORE_OPT, USER_GRADE_INFO) gives tag 1 and type
			// 12, so this reaches getGradeInfo(sdkHeaderParams, 7, (byte)1).
			switch (requestTag){
				case USER_SHOW_ALL_OPT:
					userVO = asyncUserData(requestApiType,uid,USER_SHOW_ALL_OPT);
					break;
				case USER_SHOW_BASE_OPT:
					userVO = asyncUserData(requestApiType,uid,USER_SHOW_BASE_OPT);
					break;
				case USER_SHOW_CORE_OPT:
					userVO = asyncUserData(requestApiType,uid,USER_SHOW_CORE_OPT);
					break;
				case USER_UPDATE_AVATAR:
					userVO = userService.uploadFile(sdkHeaderParams, avatarFilePath);
					break;
				case USER_UPDATE_BIRTHDAY:
				// Three tags share one update call; what changes depends only on what the UserInfo
				// holds, not on which of the tags was used.
				case USER_UPDATE_NICKNAME:
				case USER_UPDATE_RESIDENCE:
					userVO = userService.update(sdkHeaderParams, userInfo.getNickname(), userInfo.getGender(), userInfo.getAddress(),
						 userInfo.getDescription(), userInfo.getBirthday(), userInfo.getSetting(), userInfo.getDeliveryAddress(),
						 userInfo.getDeliveryName(), userInfo.getExtInfo(),userInfo.getAvatar());
					break;
				case USER_ADD_OPT:
					// This uses mobile, email and register_channel from the UserInfo, which update
					// does not send.
					userVO = userService.add(sdkHeaderParams, userInfo.getNickname(), userInfo.getGender(), userInfo.getMobile(),
							 userInfo.getEmail(), userInfo.getRegister_channel());
					break;
				case USER_SHOW_COINS:
					userVO = userService.showCoins(sdkHeaderParams);
					break;
				// Unmatched tags, including 9 to 12, land here and leave userVO null without
				// calling processException.
				default:
					break;
			}
		} catch (MatrixException matrixException) {
			matrixException.printStackTrace();
			processException(requestErrorResult, matrixException.getFactor().getErrorCode() + "",
					matrixException.getFactor().getErrorMsgCn());
		} catch (Exception e) {
			processException(requestErrorResult, "33333", "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5...");
			e.printStackTrace();
		}
		return userVO;
	}

	/**
	 * Returns null with no error when requestApiType is none of the four known types.
	 */
	private User asyncUserData(int requestApiType,long uid,int displayType) throws MatrixException {
		User resultUser = null;
		if(requestApiType==USER_BASE_INFO){
			// The base-info read always sends display byte 0, whatever displayType was given.
			resultUser = userService.show(sdkHeaderParams, uid, (byte)0);
		}else if(requestApiType==USER_DETAIL_INFO){
			resultUser = userService.getUserDetailInfo(sdkHeaderParams, uid, (byte)displayType);
		}else if(requestApiType==USER_OTHER_PAGE_INFO){
			resultUser = userService.getOtherPageInfo(sdkHeaderParams, uid, (byte)displayType);
		}else if(requestApiType==USER_GRADE_INFO){
			resultUser = userService.getGradeInfo(sdkHeaderParams, uid, (byte)displayType);
		}
		return resultUser;
	}

	@Override
	public void onLoadSuccess(User result, int requestTag) {
		this.result = result;
		this.requestTag = requestTag;
		resultListner.onSuccess(result, requestTag);
	}

	@Override
	public void onLoadFailed(ClubError requestErrorResult) {
		this.requestErrorResult = requestErrorResult;
		resultListner.onFailure(this.requestErrorResult);
	}

	/**
	 * uid must not be null, because it is unboxed into a long field. displayType becomes
	 * requestTag, so only 0, 1 or 2 reach asyncUserData; 3, for example, would run the avatar
	 * upload instead.
	 */
	public UserApiService buildShowUserParams(Long uid,int displayType,int requestApiType) {
		this.uid = uid;
		this.requestTag = displayType;
		this.requestApiType = requestApiType;
		return this;
	}

	public UserApiService buildUploadFileParams(String avatarFilePath){
		this.avatarFilePath = avatarFilePath;
		this.requestTag = USER_UPDATE_AVATAR;
		return this;
	}

	public UserApiService buildShowCoinsParam(){
		this.requestTag = USER_SHOW_COINS;
		return this;
	}

	/**
	 * Only tags 4, 5 and 6 (update) and 7 (add) make asyncLoadData read the UserInfo.
	 */
	public UserApiService buildUpdateUserInfoParam(int requestTag,UserInfo userInfo) {
		this.userInfo = userInfo;
		this.requestTag = requestTag;
		return this;
	}

	@Override
	public void executRequest(ActionCallbackListner<User> resultListner) {
		this.resultListner = resultListner;
		executeNet();
	}
}
