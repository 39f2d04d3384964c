/*
 * Requests the bottom-tab configuration and caches it in AppContext as JSON under "KEY_MAIN_TAB".
 * The call returns at once and the result arrives in the callback. On failure nothing is written,
 * so any earlier cached value stays in place.
 */
package com.lenovo.club.app.page;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.page.mallweb.util.JsonUtil;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.home.HomeBottomApiService;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.home.CommonBottoms;

/**
 * des: get main tab info
 */
public class MainTabHelper {

    public static void getCommonBottoms() {
        String KEY_COMMON_BOTTOMS = "KEY_MAIN_TAB";
        HomeBottomApiService homeBottomApiService = new HomeBottomApiService();
        // Request parameters are the literal 1 and the app's current version code.
        homeBottomApiService.buildRequestParams(1, TDevice.getVersionCode()).executRequest(new ActionCallbackListner<CommonBottoms>() {
            @Override
            public void onSuccess(CommonBottoms commonBottoms, int actionId) {
                AppContext.set(KEY_COMMON_BOTTOMS, JsonUtil.bean2Json(commonBottoms));
            }

            @Override
            public void onFailure(ClubError error) {

            }

        });
    }
}
