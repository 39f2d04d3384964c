/*
 * Parses a service reply that wraps warranty data. format checks the top-level status, unwraps the
 * "res" object and hands it to formatTOObject. That method reads the result code, success flag and
 * version and, when a "t" subtree is present, delegates it to Warranties.formatTOObject. The class
 * is marked deprecated.
 */
package com.lenovo.club.general;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

@Deprecated
public class WarrantyCenterWrapper {
    //是否成功
    private boolean success;
    //返回码
    private String resultCode;
    //版本
    private int version;
    //返回的维保信息结果
    private Warranties warranties;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public Warranties getWarranties() {
        return warranties;
    }

    public void setWarranties(Warranties warranties) {
        this.warranties = warranties;
    }

    /**
     * Returns null for null input. Otherwise the status must be 0, and because -1 is the fallback,
     * a reply with no status also throws a service exception built from the raw text.
     */
    public static WarrantyCenterWrapper format(String data) throws MatrixException {
        if (null != data) {
            JsonWrapper json = new JsonWrapper(data);
            int status = json.getInt("status", -1);
            if (0 != status) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(data));
            }
            // Only the "res" subtree is parsed further; the outer status and any other top-level
            // keys are dropped here.
            json = new JsonWrapper(json.getJsonNode("res"));
            return formatTOObject(json.getRootNode());
        }
        return null;
    }

    private static WarrantyCenterWrapper formatTOObject(JsonNode root) throws MatrixException {
        if (root == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(root);
        WarrantyCenterWrapper warrantyCenterWrapper = new WarrantyCenterWrapper();
        warrantyCenterWrapper.setResultCode(jw.getString("resultCode"));
        warrantyCenterWrapper.setSuccess(jw.getBoolean("success"));
        warrantyCenterWrapper.setVersion(jw.getInt("version"));
        // The "t" key is optional: when it is absent, warranties stays null rather than becoming
        // an empty object, so callers must check for null.
        JsonNode t = jw.getJsonNode("t");
        if(null != t) {
            warrantyCenterWrapper.setWarranties(Warranties.formatTOObject(t));
        }
        return warrantyCenterWrapper;
    }

    @Override
    public String toString() {
        return "WarrantyCenterWrapper{" +
                "success=" + success +
                ", resultCode='" + resultCode + '\'' +
                ", version=" + version +
                ", warranties=" + warranties +
                '}';
    }
}
