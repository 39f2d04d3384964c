/*
 * Static regular-expression checks for a mobile number and for one style of article URL.
 */
package com.lenovo.club.app.core.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RexUtils {
    /**
     * 检查手机号是否合法
     * @return true 合法 false 不合法
     */
    public static boolean isMobile(String mobile){
        if (TextUtils.isEmpty(mobile)){
            return false;
        }
        // Exactly 11 digits starting with 1: 13800000000 matches, while a 10-digit number fails.
        String rex = "^[1][0-9]{10}$";
        Pattern compile = Pattern.compile(rex);
        Matcher matcher = compile.matcher(mobile);
        return matcher.matches();
    }

    /**
     * 检查旧文章地址
     */
    public static boolean isClubOldArticle(String url){
        String rex = "http://forum\\.example/thread-\\d{7}-1-1\\.html";
        Pattern compile = Pattern.compile(rex);
        Matcher matcher = compile.matcher(url);
        // matches() needs the whole string to fit, so the thread number must be exactly seven
        // digits.
        return matcher.matches();
    }
}
