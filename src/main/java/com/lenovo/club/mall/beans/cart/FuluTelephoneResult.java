/*
 * Serializable result of a telephone-number lookup: city, city code, province, sp, spType and the
 * number that was queried, all kept as strings. formatTOObject copies each value from the key of
 * the same name in one JSON object.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class FuluTelephoneResult implements Serializable {
    private String city;

    private String cityCode;

    private String province;

    private String sp;

    private String spType;

    /**
     * Held as a string, so leading zeros or a plus sign in the number are preserved.
     */
    private String queryPhoneNumber;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getSp() {
        return sp;
    }

    public void setSp(String sp) {
        this.sp = sp;
    }

    public String getSpType() {
        return spType;
    }

    public void setSpType(String spType) {
        this.spType = spType;
    }

    public String getQueryPhoneNumber() {
        return queryPhoneNumber;
    }

    public void setQueryPhoneNumber(String queryPhoneNumber) {
        this.queryPhoneNumber = queryPhoneNumber;
    }

    /**
     * Unlike the wrapper classes in this package, it takes a node that has already been extracted
     * and does no status check, so the caller must verify the response and locate this object
     * first. A null node throws E_JSON_NULL.
     */
    public static FuluTelephoneResult formatTOObject(JsonNode node) throws MatrixException {
        if(node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        JsonWrapper wrapper = new JsonWrapper(node);
        FuluTelephoneResult fuluTelephoneResult = new FuluTelephoneResult();
        // Every key matches its field name exactly, so renaming a key in the JSON needs a matching
        // change here.
        fuluTelephoneResult.setCity(wrapper.getString("city"));
        fuluTelephoneResult.setCityCode(wrapper.getString("cityCode"));
        fuluTelephoneResult.setProvince(wrapper.getString("province"));
        fuluTelephoneResult.setSp(wrapper.getString("sp"));
        fuluTelephoneResult.setSpType(wrapper.getString("spType"));
        fuluTelephoneResult.setQueryPhoneNumber(wrapper.getString("queryPhoneNumber"));
        return fuluTelephoneResult;
    }

    @Override
    public String toString() {
        return "FuluTelephoneResult{" +
                "city='" + city + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", province='" + province + '\'' +
                ", sp='" + sp + '\'' +
                ", spType='" + spType + '\'' +
                ", queryPhoneNumber='" + queryPhoneNumber + '\'' +
                '}';
    }
}
