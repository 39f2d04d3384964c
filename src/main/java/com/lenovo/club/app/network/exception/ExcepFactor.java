/*
 * Describes error conditions as immutable values that carry a severity level, an HTTP status, a
 * numeric code and English and Chinese messages. Fixed instances cover client-side, parsing and
 * HTTP failures, while the JSON constructor builds one from a server error payload.
 * getFactorFromRequestFailException maps an HTTP failure code to one of the fixed instances, and
 * getErrorMsg can format the English text with arguments. Each constructor adds the finished
 * instance to a shared weak registry.
 */
package com.lenovo.club.app.network.exception;

import android.util.Log;

import com.lenovo.club.app.network.config.HttpStatus;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 异常因子类
 */
public class ExcepFactor {

    /**
     * These are the level values stored in each instance. The JSON constructor reads "level" only
     * when "httpStatus" is present; otherwise level is 0, which matches neither constant.
     */
    public static final int ERROR_LEVEL_SYSTEM = 1;
    public static final int ERROR_LEVEL_SERVICE = 2;
    private static final String TAG = "ExcepFactor";


    /**
     * Registry of every live instance created, including instances parsed from server JSON.
     * Entries are held weakly and drop out once an instance is no longer referenced.
     */
    private static final Set<ExcepFactor> excepFactors =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<ExcepFactor, Boolean>()));

    private final HttpStatus httpStatus;
    private final int level;
    private final int errorCode;
    private final String errorMsg;
    private final String errorMsgCn;

    /**
     * These constants must stay below the excepFactors declaration. Static initialisers run in
     * textual order and every constructor adds to that set, so the set has to exist first.
     */
    public static final ExcepFactor E_DEFAULT = new ExcepFactor(ERROR_LEVEL_SYSTEM, HttpStatus.INTERNAL_SERVER_ERROR, 1, "system error!", "系统内部错误!");

    public static final ExcepFactor E_INPUT_IMAGEERROR = new ExcepFactor(ERROR_LEVEL_SYSTEM, HttpStatus.BAD_REQUEST, 19, "unsupported image type, only suport JPG, GIF, PNG!", "不支持的图片类型,仅仅支持JPG,GIF,PNG!");
    public static final ExcepFactor E_INPUT_IMAGESIZEERROR = new ExcepFactor(ERROR_LEVEL_SYSTEM, HttpStatus.BAD_REQUEST, 20, "image size too large.", "图片太大。");

    public static final ExcepFactor E_JSON_NULL = new ExcepFactor(ERROR_LEVEL_SYSTEM, HttpStatus.METHOD_NOT_ALLOWED, 51, "resource json is null !", "返回json 为 null ");
    public static final ExcepFactor E_JSON_FORMAT_EXCEP = new ExcepFactor(ERROR_LEVEL_SERVICE, HttpStatus.FORBIDDEN, 52, "json format error!", "获取数据失败!");
    public static final ExcepFactor E_FILE_NOT_EXIST = new ExcepFactor(ERROR_LEVEL_SERVICE, HttpStatus.NOT_ACCEPTABLE, 53, "The specified file does not exist !", "指定文件不存在!");

    public static final ExcepFactor E_NETWORK_CONNECT_TIMEOUT = new ExcepFactor(ERROR_LEVEL_SERVICE, HttpStatus.GATEWAY_TIMEOUT, 54, "Network connection timeout  !", "网络连接超时 !");
    public static final ExcepFactor E_UNSUPPORTED_ENCODING = new ExcepFactor(ERROR_LEVEL_SERVICE, HttpStatus.GATEWAY_TIMEOUT, 55, "Unsupported Encoding Exception  !", "不支持的编码 !");
    public static final ExcepFactor E_TOKEN_EXPIRED = new ExcepFactor(ERROR_LEVEL_SERVICE, HttpStatus.GATEWAY_TIMEOUT, 56, "Token expired !", "token 验证失败 !");
    public static final ExcepFactor E_NETWORK_EXCEP = new ExcepFactor(ERROR_LEVEL_SYSTEM, HttpStatus.GATEWAY_TIMEOUT, 57, "Network Exception  !", "网络异常 !");
    public static final ExcepFactor PARAMETER_NOT_NULL = new ExcepFactor(ERROR_LEVEL_SERVICE, HttpStatus.BAD_REQUEST, 58, " Parameter can't be empty", "参数不能为空 !");
    public static final ExcepFactor E_PRIVATE_KEY_EXCEPTION = new ExcepFactor(ERROR_LEVEL_SERVICE, HttpStatus.GATEWAY_TIMEOUT, 59, "PrivateKey Exception !", "密钥异常，请重启APP !");

    // 404
    public static final ExcepFactor E_HTTP_STATUS_404 = new ExcepFactor(ERROR_LEVEL_SYSTEM, HttpStatus.NOT_FOUND, 60, "Not Found ！", "资源找不到。");
    // 500
    public static final ExcepFactor E_HTTP_STATUS_500 = new ExcepFactor(ERROR_LEVEL_SERVICE, HttpStatus.INTERNAL_SERVER_ERROR,61, "Internal Server Error !","内部服务器错误 !");
    //502
    public static final ExcepFactor E_HTTP_STATUS_502 = new ExcepFactor(ERROR_LEVEL_SERVICE, HttpStatus.BAD_GATEWAY,62, "Bad Gateway !","错误网关 !");


    // 异常级别， HTTP状态， 异常码， 异常码对应的提示语
    private ExcepFactor(int level,HttpStatus httpStatus, int errorCode, String errorMsg, String errorMsgCn) {
        // Codes 0 to 99 inclusive are accepted; the fixed instances use codes 1 to 62.
        if (errorCode < 0 || errorCode > 99)
            throw new IllegalArgumentException("errorCode must between 1~99 .");
        this.level=level;
        this.httpStatus = httpStatus;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.errorMsgCn = errorMsgCn;
        if (excepFactors.contains(this))
            throw new IllegalArgumentException("this error exist: " + getErrorCode());

        // Registration is the last step, so an instance that failed validation never enters the
        // registry.
        excepFactors.add(this);
    }

    /**
     * 反序列化函数， json->error
     */
    public ExcepFactor(String json) throws MatrixException {

        // The raw payload is logged at error level before any checks, including when it is null.
        Log.e(TAG, "ExcepFactor, json=" + json);

        if (json == null) throw new MatrixException("json is null .");
        try {
            JSONObject jsonObject = new JSONObject(json);
            // A payload without a "res" object makes getJSONObject throw JSONException, which is
            // rethrown below wrapped in MatrixException.
            JSONObject resJson=jsonObject.getJSONObject("res");
            if ((resJson.opt("error")) != null) {
                this.errorMsg = resJson.getString("error");
            } else {
                this.errorMsg = null;
            }

            if ((resJson.opt("error_code")) != null) {
                this.errorCode = resJson.getInt("error_code");
            } else {
                this.errorCode = 0;
            }

            // Without "httpStatus" the instance defaults to BAD_GATEWAY with level 0. With it, a
            // missing "level" also gives 0 through optInt.
            if ((resJson.opt("httpStatus")) != null) {
                this.httpStatus = HttpStatus.fromStatusCode(resJson.getInt("httpStatus"));
                this.level=resJson.optInt("level");
            } else {
                this.httpStatus= HttpStatus.BAD_GATEWAY;
                this.level=0;
            }

            if ((resJson.opt("error_CN")) != null) {
                String temp = resJson.getString("error_CN");
                String decodeFrom = null;
                try {
                    // URL decoding turns "%20" and "+" into spaces, so "a+b" becomes "a b". If the
                    // decode throws, errorMsgCn is left null.
                    decodeFrom = URLDecoder.decode(temp, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                this.errorMsgCn = decodeFrom;
            } else {
                this.errorMsgCn = null;
            }

            if (excepFactors.contains(this))
                throw new MatrixException("this error exist: " + getErrorCode());

        } catch (JSONException e) {
            throw new MatrixException(e);
        }

        Log.e(TAG, "ExcepFactor finished. this=" + this);
        excepFactors.add(this);
    }



    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Returns the live synchronized set, not a copy. Callers iterating it must synchronize on the
     * returned set, as Collections.synchronizedSet requires.
     */
    public static Set<ExcepFactor> getExcepfactors() {
        return excepFactors;
    }

    public HttpStatus getHttpStatus() {
        return httpStatus;
    }

    public int getLevel() {
        return level;
    }

    public String getErrorMsg() {
        return errorMsg;
    }


    public String getErrorMsgCn() {
        return errorMsgCn;
    }

    /**
     * 获取服务器异常，抛出MatrixException
     */
    public static ExcepFactor getServiceExcepByJson(String json) throws MatrixException {

        return new ExcepFactor(json);
    }

    public static ExcepFactor getFactorFromRequestFailException(RequestFailException e) throws MatrixException {

           // Only 404, 500 and 502 get their own instances; any other code, such as 503, is
           // reported as E_NETWORK_CONNECT_TIMEOUT.
           if (e.getCode() == HttpStatus.NOT_FOUND.getStatusCode()) return E_HTTP_STATUS_404;
          if (e.getCode() == HttpStatus.INTERNAL_SERVER_ERROR.getStatusCode()) return  E_HTTP_STATUS_500;
          if (e.getCode() == HttpStatus.BAD_GATEWAY.getStatusCode()) return E_HTTP_STATUS_502;

        return E_NETWORK_CONNECT_TIMEOUT;
    }


    /**
     * With arguments, errorMsg is used as a String.format pattern, so a pattern "size %d" with
     * argument 5 gives "size 5". The fixed messages contain no placeholders, so extra arguments
     * leave them unchanged.
     */
    public String getErrorMsg(Object... args) {
        if (args == null || args.length == 0) return this.errorMsg;

        return String.format(errorMsg, args);
    }


    @Override
    public String toString() {
        // The completion log in the JSON constructor uses this to show every field.
        return "ExcepFactor{" +
                "httpStatus=" + httpStatus +
                ", level=" + level+
                ", errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                ", errorMsgCn='" + errorMsgCn + '\'' +
                '}';
    }
}
