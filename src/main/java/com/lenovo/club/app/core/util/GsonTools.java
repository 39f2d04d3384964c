/*
 * Wraps a single shared Gson instance for converting objects to JSON and back. The three parsing
 * methods catch any exception, print its stack trace and return null. A caller therefore gets null
 * both for malformed JSON and for input Gson itself maps to null, and must check for it.
 */
package com.lenovo.club.app.core.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Gson转换工具：解析失败返回null
 */
public class GsonTools {

    /**
     * Gson instances are thread-safe, so one static instance serves every call.
     */
    private static final Gson GSON = new Gson();

    private GsonTools() {
    }

    /**
     * 对象转成json字符串
     */
    public static String createGsonString(Object object) {
        // Not wrapped in try, so serialization errors reach the caller; a null object yields the
        // text null.
        return GSON.toJson(object);
    }

    /**
     * json字符串转成对象
     */
    public static <T> T changeGsonToBean(String gsonString, Class<T> cls) {
        try {
            return GSON.fromJson(gsonString, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * json数组转成列表，cls为数组类型，如Foo[].class
     */
    public static <T> List<T> changeGsonToList(String gsonString, Class<T[]> cls) {
        try {
            T[] array = GSON.fromJson(gsonString, cls);
            // Gson returns null for null or empty input, and Arrays.asList would fail on a null
            // array, so null is passed back directly.
            if (array == null) {
                return null;
            }
            // Copied into an ArrayList so the list can grow or shrink, which the fixed-size
            // Arrays.asList view cannot.
            return new ArrayList<>(Arrays.asList(array));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * json字符串转成Map
     */
    public static Map<String, Object> changeGsonToMaps(String gsonString) {
        try {
            // The anonymous TypeToken subclass keeps the generic type. With Object values, Gson
            // reads JSON numbers as Double, so {"n":1} yields 1.0.
            return GSON.fromJson(gsonString, new TypeToken<Map<String, Object>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
