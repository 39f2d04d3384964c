/*
 * Recognises in-app links of the form CLUB_APP_USER:<id> and opens that user's center page. It
 * also implements IdMapView callbacks, which only log results keyed by mUserId.
 */
package com.lenovo.club.app.page.user.helper;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.club.app.core.idmap.view.IdMapView;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.idmapping.IdMap;

public class UserType implements IdMapView {
    private static final String CLUB_APP_USER = "CLUB_APP_USER:";
    private String mUserId;
    private Context mContext;

    /**
     * Returns the text after the prefix: for example, CLUB_APP_USER:42 gives 42. Null, empty or
     * unprefixed input gives null, and the bare prefix gives an empty string.
     */
    private static String subUserId(final String url) {
        if (!TextUtils.isEmpty(url) && url.startsWith(CLUB_APP_USER)) {
            return url.substring(CLUB_APP_USER.length());
        }
        return null;
    }

    public static boolean isUserUrl(final String url) {
        return !TextUtils.isEmpty(subUserId(url));
    }

    public void openUserUrl(Context context, String url) {
        mContext = context;
        String userId = subUserId(url);
        if (!TextUtils.isEmpty(userId)) {
            // Long.valueOf throws NumberFormatException if the text after the prefix is not a
            // number, since isUserUrl only checks that it is non-empty.
            UIHelper.showUserCenter(mContext, Long.valueOf(userId), "", "");
        }
    }

    @Override
    public void showLoadFailMsg(String error) {
        Logger.debug(mUserId + "error=" + error);
    }

    @Override
    public void showSwapMap(IdMap idMap) {
        try {
            // Logs only when the mapped id is missing or not positive. Any exception, such as one
            // from a non-numeric mapped id, is swallowed.
            if (mContext != null && !TextUtils.isEmpty(mUserId) && idMap != null) {
                String userId = idMap.idMap.get(mUserId);
                if (TextUtils.isEmpty(userId) || Long.parseLong(userId) <= 0) {
                    Logger.debug(mUserId + "不存在");
                }
            }
        } catch (Exception e) {
        }
    }
}
