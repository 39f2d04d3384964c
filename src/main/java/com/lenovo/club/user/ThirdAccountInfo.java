/*
 * Parses the binding-status response into seven string fields, each copied as it is from the key
 * of the same name. format(String) checks the response's "status" first, then hands the "res" node
 * to formatTOObject. formatTOObject rejects a null node and fills the fields through setters.
 */
package com.lenovo.club.user;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class ThirdAccountInfo implements Serializable{

    /**
     * 查看用户第三方账号绑定状态接口
     */
    private String qq;
    private String qqinfo;
    private String wb;
    private String wbinfo;
    private String wc;
    private String wcinfo;
    private String gridSecurity;

    public ThirdAccountInfo() {
        super();
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getQqinfo() {
        return qqinfo;
    }

    public void setQqinfo(String qqinfo) {
        this.qqinfo = qqinfo;
    }

    public String getWb() {
        return wb;
    }

    public void setWb(String wb) {
        this.wb = wb;
    }

    public String getWbinfo() {
        return wbinfo;
    }

    public void setWbinfo(String wbinfo) {
        this.wbinfo = wbinfo;
    }

    public String getWc() {
        return wc;
    }

    public void setWc(String wc) {
        this.wc = wc;
    }

    public String getWcinfo() {
        return wcinfo;
    }

    public void setWcinfo(String wcinfo) {
        this.wcinfo = wcinfo;
    }

    public String getGridSecurity() {
        return gridSecurity;
    }

    public void setGridSecurity(String gridSecurity) {
        this.gridSecurity = gridSecurity;
    }

    /**
     * Follows the same envelope rule as the other response types: null text returns null, and a
     * missing "status" (read as -1) or any nonzero status throws a service exception built from
     * the full text. Example: {"status":0,"res":{"qq":"1"}} gives an instance with qq "1";
     * {"status":3} throws.
     */
    public static ThirdAccountInfo format(String json) throws MatrixException {
        if(json!=null){
            JsonWrapper jw = new JsonWrapper(json);
            int status = jw.getInt("status",-1);
            if(status != 0)
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            return formatTOObject(new JsonWrapper(jw.getJsonNode("res")).getRootNode());
        }
        return null;
    }

    /**
     * The keys are lowercase except "gridSecurity", which is camelCase and must keep that
     * spelling. No field is converted to a number or boolean; every value stays a string for the
     * caller to interpret.
     */
    public static ThirdAccountInfo formatTOObject(JsonNode json) throws MatrixException {
        if (null == json)
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);

        JsonWrapper jw = new JsonWrapper(json);
        ThirdAccountInfo info = new ThirdAccountInfo();

        info.setQq(jw.getString("qq"));
        info.setQqinfo(jw.getString("qqinfo"));
        info.setWb(jw.getString("wb"));
        info.setWbinfo(jw.getString("wbinfo"));
        info.setWc(jw.getString("wc"));
        info.setWcinfo(jw.getString("wcinfo"));
        info.setGridSecurity(jw.getString("gridSecurity"));

        return info;
    }


    /**
     * Prints all seven fields in a bracketed form without quotes, so an empty string and a missing
     * value look different only as "" versus "null".
     */
    @Override
    public String toString() {
        return "ThirdAccountInfo [qq=" + qq + ", qqinfo=" + qqinfo + ", wb="
                + wb + ", wbinfo=" + wbinfo + ", wc=" + wc + ", wcinfo="
                + wcinfo + ", gridSecurity=" + gridSecurity + "]";
    }
}
