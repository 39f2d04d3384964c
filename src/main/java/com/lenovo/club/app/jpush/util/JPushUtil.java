/*
 * Turns a request code into a JPush tag or alias operation. onTagAliasAction picks an action
 * number, an alias or tag set and the alias flag for each code, then increments the shared static
 * sequence in TagAliasOperatorHelper and passes it along with the bean. The mobile-number and add,
 * delete and check tag codes, as well as unknown codes, return before the helper is called.
 * getAlias supplies the logged-in uid for alias setting.
 */
package com.lenovo.club.app.jpush.util;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.LoginUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class JPushUtil {

    /**
     * Request codes matched in onTagAliasAction's switch; all twelve values are distinct.
     */
    public static final int ADD_TAG = 1001;
    public static final int CHECK_TAG = 1006;
    public static final int GET_ALIAS = 1008;
    public static final int GET_ALLTAG = 1004;
    public static final int CLEAN_TAG = 1005;
    public static final int DELETE_TAG = 1003;
    public static final int SET_TAG = 1002;
    public static final int SET_MOBILE = 1000;
    public static final int SET_ALIAS = 1007;
    public static final int DELETE_ALIAS = 1009;
    public static final int BASIC_TAG_HANDLE = 1010;
    public static final int BASIC_TAG_LOGOUT = 1011;

    public static void onTagAliasAction(Context context, int type) {
        String tag = null;
        // Codes that leave the action unchanged (DELETE_ALIAS, BASIC_TAG_LOGOUT) send 3.
        int action = 3;
        boolean isAliasAction = false;
        Set<String> tags = null;
        switch (type) {
            case SET_MOBILE:
                handleSetMobileNumber(context);
                return;
            case SET_ALIAS:
                // SET_ALIAS goes ahead only when a logged-in uid is available; otherwise nothing
                // is sent.
                tag = getAlias(context);
                if (TextUtils.isEmpty(tag)) {
                    return;
                }
                isAliasAction = true;
                action = 2;
                break;
            case DELETE_ALIAS:
                isAliasAction = true;
                break;
            case BASIC_TAG_HANDLE:
                // The LinkedHashSet keeps insertion order. A logged-in user sends {"1", "7.4.3"}
                // and a logged-out user sends {"7.4.3"}, with the leading V removed from "V7.4.3".
                tags = new LinkedHashSet<String>();
                if (LoginUtils.isLogined(context)) {
                    tags.add("1");
                }
                if(!TextUtils.isEmpty("V7.4.3")){
                    tags.add("V7.4.3".replace("V", ""));
                }
                action = 1;
                break;
            case DELETE_TAG: 
            case ADD_TAG:  
            case CHECK_TAG:
                return;
            case CLEAN_TAG:
                action = 4;
                break;
            case GET_ALLTAG:
                action = 5;
                break;
            case GET_ALIAS:
                action = 5;
                isAliasAction = true;
                break;
            case BASIC_TAG_LOGOUT:
                // On logout the tag set holds only "1" and goes out with the default action 3.
                tags = new LinkedHashSet<String>();
                tags.add("1");
                break;
            default:
                return;
        }

        TagAliasOperatorHelper.TagAliasBean bean = new TagAliasOperatorHelper.TagAliasBean();
        bean.action = action;
        // The sequence is incremented before it is read, so each call passes a new number.
        TagAliasOperatorHelper.sequence++;
        // Only one of alias or tags is set on the bean; the other field is left untouched.
        if (isAliasAction) {
            bean.alias = tag;
        } else {
            bean.tags = tags;
        }
        bean.isAliasAction = isAliasAction;
        TagAliasOperatorHelper.getInstance().handleAction(context, TagAliasOperatorHelper.sequence, bean);
    }

    private static void handleSetMobileNumber(Context context) {
    }

    private static String getAlias(Context context) {
        if (LoginUtils.isLogined(context)) {
            String uid = AppContext.getInstance().getLoginUid();
            if (TextUtils.isEmpty(uid)) {
                return null;
            }
            return uid;
        } else {
            return null;
        }
    }

    /**
     * Returns {"1" or "0" depending on login, plus "7.4.3"}, or null if ExampleUtil rejects the
     * login tag.
     */
    private static Set<String> getTags(Context context) {
        String tag;
        Set<String> tags = new LinkedHashSet<String>();
        if (LoginUtils.isLogined(context)) {
            tag = "1";
        } else {
            tag = "0";
        }
        if (!ExampleUtil.isValidTagAndAlias(tag)) {
            Logger.error("JPushUtil","tag 无效");
            return null;
        }
        tags.add(tag);
        if(!TextUtils.isEmpty("V7.4.3")){
            tags.add("V7.4.3".replace("V", ""));
        }  
        return tags;
    }

}
