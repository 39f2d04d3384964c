/*
 * Passes large objects between pages without putting them in the Intent. decorateIntent serializes
 * the object to JSON, stores it in AppContext and puts only the storage key in the Intent. The
 * parse methods read that key from the Intent, fetch the JSON and deserialize it, so both sides
 * must use the same key.
 */
package com.lenovo.club.app.page;

import android.content.Intent;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.core.util.GsonTools;
import com.lenovo.club.app.service.utils.Logger;

import java.util.List;

/**
 * des : 跳转页面时，传递大量数据
 */
public class IntentTooLargeDataHelper {
    private static final String SUFFIX = "decorate";

    /**
     * 修饰一下intent 传递数据过大
     * @param intent
     * @param key
     * @param t
     * @return
     */
    public static <T> Intent decorateIntent(Intent intent, String key, T t) {
        // For example, key "goods" stores the JSON under "goodsdecorate".
        String decorateKey = key + SUFFIX;
        String json = GsonTools.createGsonString(t);
        Logger.debug("decorateIntent", "json--> "+json);
        AppContext.set(decorateKey, json);
        // The extra under the caller's key holds only the storage key, never the JSON itself.
        intent.putExtra(key, decorateKey);
        return intent;
    }

    /**
     * 解析Intent中的数据
     * @param intent
     * @param key 键值
     * @param cls class类对象
     * @param <T> 泛型
     * @return 解析的实体
     */
    public static <T> T parseIntentData(Intent intent, String key, Class<T> cls) {
        String i = intent.getStringExtra(key);
        // Falls back to an empty string when nothing is stored under that key.
        String s = AppContext.get(i, "");
        return GsonTools.changeGsonToBean(s, cls);
    }

    /**
     * Takes an array class so Gson can deserialize the JSON array before it becomes a List.
     */
    public static <T> List<T> parseIntentListData(Intent intent, String key, Class<T[]> cls) {
        String i = intent.getStringExtra(key);
        String s = AppContext.get(i, "");
        Logger.debug("parseIntentListData", "json--> "+s);
        return GsonTools.changeGsonToList(s, cls);
    }





}
