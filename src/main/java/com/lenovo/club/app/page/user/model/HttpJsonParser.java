/*
 * Static helpers that read an HttpUtil.RequestResult. A non-200 status is treated as a JSON body
 * whose "Error" object carries a "Code" string. A 200 body is scanned for "qqsns" and "sina"
 * arrays of objects holding a "tid". parserIntError builds on the string error reader and turns
 * codes prefixed with "USS" into integers. parserBindThirdInfo fills a list the caller supplies
 * and returns null on success or the error code on failure. The private constructor leaves the
 * static methods as the way in.
 */
package com.lenovo.club.app.page.user.model;

import android.text.TextUtils;

import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.HttpUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpJsonParser {

    private static final String TAG = "HttpJsonParser";

    private HttpJsonParser() {
    }

    /**
     * 处理错误信息
     */
    public static String parseError(HttpUtil.RequestResult rr) {
        String errorStr = null;
        // Any exception from reading or parsing the body is printed and swallowed, leaving null.
        try {
            String response = rr.getString();
            Logger.debug(TAG, "parseError:" + response);
            errorStr = parseError(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errorStr;
    }

    /**
     * Returns 0 for status 200. Otherwise it returns the HTTP status, unless the error code starts
     * with "USS" (any case) and its tail parses as an int.
     */
    public static int parserIntError(HttpUtil.RequestResult rr) {
        int ret = rr.status_code;
        int code = 0;
        if (ret != 200) {
            String response = parseError(rr);
            if (response != null) {
                // Codes shorter than three characters get an empty prefix, so they never match.
                String tmp = response.length() >= 3 ? response.substring(0, 3) : "";
                if (tmp.equalsIgnoreCase("USS")) {
                    try {
                        // Index 3 is skipped as a separator, so "USS-0101" gives 101. A bare "USS"
                        // or a non-numeric tail throws here, and the HTTP status is kept.
                        ret = Integer.valueOf(response.substring(4));
                    } catch (IndexOutOfBoundsException | NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            Logger.debug(TAG, "parserIntError : ret = " + ret + ",response = " + response);
            code = ret;
        }
        return code;
    }

    /**
     * Appends to list without clearing it, so existing entries remain. The list is only touched
     * when the status is 200.
     */
    public static String parserBindThirdInfo(HttpUtil.RequestResult rr, List<BindThirdInfo> list) {
        int ret = rr.status_code;
        if (ret == 200) {
            try {
                String response = rr.getString();
                JSONObject jsonResult = new JSONObject(response);

                // A missing array adds nothing. Elements that are not objects, or whose tid is
                // empty or absent, are skipped.
                JSONArray qqsnsTids = jsonResult.optJSONArray("qqsns");
                if (qqsnsTids != null) {
                    for (int i = 0; i < qqsnsTids.length(); i++) {
                        JSONObject jsobj = qqsnsTids.optJSONObject(i);
                        if (jsobj != null) {
                            String tid = jsobj.optString("tid");
                            if (!TextUtils.isEmpty(tid)) {
                                BindThirdInfo info = new BindThirdInfo();
                                info.setType("qqsns");
                                info.setTid(tid);
                                list.add(info);
                            }
                        }
                    }
                }

                // Sina entries always land after all qqsns entries.
                JSONArray sinaTids = jsonResult.optJSONArray("sina");
                if (sinaTids != null) {
                    for (int i = 0; i < sinaTids.length(); i++) {
                        JSONObject jsobj = sinaTids.optJSONObject(i);
                        if (jsobj != null) {
                            String tid = jsobj.optString("tid");
                            if (!TextUtils.isEmpty(tid)) {
                                BindThirdInfo info = new BindThirdInfo();
                                info.setType("sina");
                                info.setTid(tid);
                                list.add(info);
                            }
                        }
                    }
                }

                return null;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            String response = parseError(rr);
            Logger.debug(TAG, "parserBindThirdInfo : ret = " + ret + ",response = " + response);
            return response;
        }

        return null;
    }

    /**
     * A body without a top-level "Error" object yields null. An "Error" object lacking "Code"
     * yields an empty string, the optString default.
     */
    private static String parseError(String response) {
        String errorStr = null;
        try {
            JSONObject jsonResult = new JSONObject(response);
            JSONObject objError = jsonResult.getJSONObject("Error");
            errorStr = objError.optString("Code");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errorStr;
    }
}
