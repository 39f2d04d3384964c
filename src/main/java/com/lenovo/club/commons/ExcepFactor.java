/*
 * Describes an error as a level, a numeric code and English and Chinese messages. Local errors are
 * the predefined constants built by the private constructor. Server errors come from the public
 * constructor, which reads the res object of an error reply; getServiceExcepByJson is the entry
 * point that format methods use before throwing. Every field is final, so an instance never
 * changes after construction.
 */
package com.lenovo.club.commons;

import com.lenovo.club.commons.util.JsonWrapper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.codehaus.jackson.map.JsonNode;

/**
 * 异常因子类：本地异常与服务器返回的错误 {"status":..,"res":{"error","error_code","error_CN"}}
 */
public class ExcepFactor {

    /**
     * Of the constants below, only E_JSON_NULL uses ERROR_LEVEL_SYSTEM; factors built from server
     * json take whatever level the reply carries.
     */
    public static final int ERROR_LEVEL_SYSTEM = 1;
    public static final int ERROR_LEVEL_SERVICE = 2;

    private final int level;
    private final int errorCode;
    private final String errorMsg;
    private final String errorMsgCn;

    /**
     * Shared local error instances, each with a distinct code; for example, every formatTOObject
     * given a null node throws with E_JSON_NULL.
     */
    public static final ExcepFactor E_JSON_NULL = new ExcepFactor(ERROR_LEVEL_SYSTEM, 51, "resource json is null !", "返回json 为 null ");
    public static final ExcepFactor E_JSON_FORMAT_EXCEP = new ExcepFactor(ERROR_LEVEL_SERVICE, 52, "json format error!", "获取数据失败!");
    public static final ExcepFactor E_FILE_NOT_EXIST = new ExcepFactor(ERROR_LEVEL_SERVICE, 53, "The specified file does not exist !", "指定文件不存在!");
    public static final ExcepFactor E_NETWORK_CONNECT_TIMEOUT = new ExcepFactor(ERROR_LEVEL_SERVICE, 54, "Network connection timeout  !", "网络连接超时 !");
    public static final ExcepFactor E_UNSUPPORTED_ENCODING = new ExcepFactor(ERROR_LEVEL_SERVICE, 55, "Unsupported Encoding Exception  !", "不支持的编码 !");
    public static final ExcepFactor PARAMETER_NOT_NULL = new ExcepFactor(ERROR_LEVEL_SERVICE, 58, " Parameter can't be empty", "参数不能为空 !");
    public static final ExcepFactor E_PRIVATE_KEY_EXCEPTION = new ExcepFactor(ERROR_LEVEL_SERVICE, 59, "PrivateKey Exception !", "密钥异常，请重启APP !");

    // 异常级别， 异常码， 异常码对应的提示语
    private ExcepFactor(int level, int errorCode, String errorMsg, String errorMsgCn) {
        this.level = level;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.errorMsgCn = errorMsgCn;
    }

    /**
     * 反序列化函数， json->error. The error object is read from "res"; error_CN arrives URL-encoded.
     */
    public ExcepFactor(String json) throws MatrixException {
        // A null string, or a res that is missing or not an object, throws MatrixException instead
        // of building a factor, so getServiceExcepByJson can itself throw.
        if (json == null) throw new MatrixException(E_JSON_NULL);
        JsonNode res = new JsonWrapper(json).getJsonNode("res");
        if (res == null || !res.isObject()) throw new MatrixException(E_JSON_FORMAT_EXCEP);
        JsonWrapper resJson = new JsonWrapper(res);
        this.errorMsg = resJson.getString("error");
        this.errorCode = resJson.getInt("error_code");
        // level comes from the res object, not from one of the level constants.
        this.level = resJson.getInt("level");
        String cn = resJson.getString("error_CN");
        String decoded = null;
        if (cn != null) {
            try {
                // URL decoding also turns + into a space; for example a%20b+c becomes "a b c".
                decoded = URLDecoder.decode(cn, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // A malformed escape makes decode throw IllegalArgumentException; the raw string
                // is kept instead of failing.
                decoded = cn;
            }
        }
        // errorMsgCn stays null when getString returns null for error_CN.
        this.errorMsgCn = decoded;
    }

    /**
     * 获取服务器异常
     */
    public static ExcepFactor getServiceExcepByJson(String json) throws MatrixException {
        return new ExcepFactor(json);
    }

    public int getErrorCode() {
        return errorCode;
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

    @Override
    public String toString() {
        return "ExcepFactor{" +
                "level=" + level +
                ", errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                ", errorMsgCn='" + errorMsgCn + '\'' +
                '}';
    }
}
