/*
 * Wraps one shared Gson to unpack service replies that carry a status and a res payload.
 * getInstance builds that instance lazily, using double-checked locking on a volatile field.
 * format and formatRes2Map first read the reply as BaseResponse and reject a non-zero status. They
 * then convert res to the requested type, re-serializing it when the target is generic. fromJson
 * parses plain JSON without that wrapper.
 */
package com.lenovo.club.base;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;

import java.util.Map;

public class GsonUtil {
    /**
     * volatile makes the fully constructed instance visible to threads that skip the lock after
     * the first null check.
     */
    private static volatile GsonUtil sInstance;
    private final Gson gsonInstance = new Gson();

    private GsonUtil() {
    }

    public static GsonUtil getInstance() {
        // The second check inside the lock stops two threads that both saw null from creating two
        // instances.
        if (sInstance == null) {
            synchronized (GsonUtil.class) {
                if (sInstance == null)
                    sInstance = new GsonUtil();
            }
        }
        return sInstance;
    }

    /**
     * json转原始格式<br/>
     * 适用于：<br/>
     * 1.如果调用处传入一个参数，结果处理方式为普通对象封装，<br/>
     * 2.如果调用处传入两个参数，结果处理方式为泛型对象封装，<br/>
     * 3.如果调用处传入两个以上参数，返回 null <br/>
     *
     * @param jsonStr
     * @param cls 普通对象转换 只需要把对应的class 输入到参数中即可
     * @return
     * @throws MatrixException
     */
    @SuppressWarnings({"unchecked"})
    public <T> T format(String jsonStr, Class<?>... cls)
        throws MatrixException {
        // More than two classes returns null without parsing; with none, cls[0] below fails and is
        // handled by the catch.
        if (cls.length > 2) {
            return null;// 结果为 MAP形式；请直接调用  public <K, V> Map<K, V> formatRes2Map(String jsonStr, Class<K> cKey, Class<V> cValue) 方法
        }
        T t = null;
        if (jsonStr != null) {
            BaseResponse res;
            try {
                // The catch covers this whole block, so any failure here, including the exceptions
                // thrown just below, is rethrown as the service exception built from jsonStr.
                res =
                    gsonInstance.fromJson(jsonStr, TypeToken.getParameterized(
                        BaseResponse.class, cls[0]).getType());
                if (res.getStatus() != 0) // status 不等于 0
                    throw MatrixExceptionHelper.localMatrixException(ExcepFactor
                        .getServiceExcepByJson(jsonStr));
                if (res.getRes() != null) {
                    // With a generic target the first pass only knows cls[0] as a raw type, so res
                    // is written back to JSON and read again as cls[0]<cls[1]>; List.class with
                    // Foo.class yields a List of Foo instead of Gson's default maps.
                    if (cls.length > 1) {
                        String json = gsonInstance.toJson(res.getRes());
                        t =
                            (T) gsonInstance.fromJson(json, TypeToken
                                .getParameterized(cls[0], cls[1]).getType());
                    } else {
                        t = (T) res.getRes();
                    }
                } else {
                    throw MatrixExceptionHelper.localMatrixException(
                        ExcepFactor.E_JSON_NULL);
                }

            } catch (Exception e) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor
                    .getServiceExcepByJson(jsonStr));
            }
        } else {
            throw MatrixExceptionHelper
                .localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        return t;
    }

    /**
     * json -> map<K, V> <br/>
     * 当Gson 返回格式为 Map<K, V> 时候，使用该方法进行转型；<br/>
     * <b>子方法：</b> <br/>
     *
     * @param jsonStr
     * @param cKey
     * @param cValue
     * @return
     * @throws MatrixException
     */
    public <K, V> Map<K, V> formatRes2Map(String jsonStr, Class<K> cKey,
        Class<V> cValue) throws MatrixException {
        // Follows the generic path of format: res is read as a raw Map, then round-tripped to
        // Map<K,V>; for res {"1":"a"} with Integer and String it yields a map from 1 to "a".
        Map<K, V> result = null;
        if (jsonStr != null) {
            BaseResponse res;
            try {
                res =
                    gsonInstance.fromJson(jsonStr, TypeToken.getParameterized(
                        BaseResponse.class, Map.class).getType());
                if (res.getStatus() != 0) { // status 不等于 0
                    throw MatrixExceptionHelper.localMatrixException(ExcepFactor
                        .getServiceExcepByJson(jsonStr));
                }
                if (res.getRes() != null) {
                    String json = gsonInstance.toJson(res.getRes());
                    result =
                        gsonInstance.fromJson(json, TypeToken.getParameterized(
                            Map.class, cKey, cValue).getType());
                } else {
                    throw MatrixExceptionHelper.localMatrixException(
                        ExcepFactor.E_JSON_NULL);
                }
            } catch (Exception e) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor
                    .getServiceExcepByJson(jsonStr));
            }
        } else {
            throw MatrixExceptionHelper
                .localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        return result;
    }

    /**
     * 以对象方式封装的单对象解析
     *
     * @param json
     * @param cls
     * @param <T>
     * @return
     */
    public <T> T fromJson(String json, Class<T> cls) {
        // No status check and no res unwrapping; the whole string is mapped onto cls, and Gson's
        // own exceptions are not converted.
        return gsonInstance.fromJson(json, cls);
    }

}
