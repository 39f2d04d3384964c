/*
 * Reads the wnm_uuid query parameter from a URL and saves it with the current time through
 * AppContext. tryGetWnmUuid later returns that value only while no more than 24 hours have passed
 * since the save. Extraction must therefore run before the lookup for any value to exist.
 */
package com.lenovo.club.app.util;

import android.net.Uri;
import android.text.TextUtils;

import com.lenovo.club.app.AppConfig;
import com.lenovo.club.app.AppContext;

/**
 * 扫码打开的链接里的 wnm_uuid 参数：取出后连同时间保存，24 小时内下单时随订单提交
 */
public class WnmUuidExtractor {

    private static final String PARAM = "wnm_uuid";
    /**
     * 24 h in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
     */
    private static final long VALID_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * 链接带 wnm_uuid 参数时保存它
     */
    public static void tryExtractWnmUuid(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String uuid = null;
        try {
            uuid = Uri.parse(url).getQueryParameter(PARAM);
        } catch (Exception e) {
            // not a hierarchical url
        }
        if (!TextUtils.isEmpty(uuid)) {
            AppContext.set(AppConfig.KEY_LENOVO_WNM_UUID, uuid);
            AppContext.set(AppConfig.KEY_LENOVO_WNM_UUID_TIMESTAMP, System.currentTimeMillis());
        }
    }

    /**
     * 保存的 wnm_uuid，超过有效期或没有时返回 null
     */
    public static String tryGetWnmUuid() {
        String uuid = AppContext.get(AppConfig.KEY_LENOVO_WNM_UUID, "");
        long time = AppContext.get(AppConfig.KEY_LENOVO_WNM_UUID_TIMESTAMP, 0L);
        // Expired values are ignored but not cleared. For example, a value saved at time t and
        // read at t + 86,400,001 ms gives null. A missing timestamp reads as 0, so the difference
        // is huge and null is returned.
        if (TextUtils.isEmpty(uuid) || System.currentTimeMillis() - time > VALID_MILLIS) {
            return null;
        }
        return uuid;
    }
}
