/*
 * Holds an address record: a name, province, city, county, area and address line, all as strings.
 * formatTOObject rejects a null node, then copies each of the six keys into its setter through
 * JsonWrapper. toString prints them in alphabetical field order. No field is validated or combined
 * into a full address here.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class VatAddress implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Kept apart from province, city and county; nothing here joins them into one line.
     */
    private String address;
    /**
     * area and county come from separate keys; both are stored even if the JSON sends the same
     * value in each.
     */
    private String area;
    private String city;
    private String county;
    private String name;
    private String province;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * A null node throws the E_JSON_NULL MatrixException; keys are read in field order, address
     * first.
     */
    public static VatAddress formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        VatAddress bean = new VatAddress();
        bean.setAddress(jw.getString("address"));
        bean.setArea(jw.getString("area"));
        bean.setCity(jw.getString("city"));
        bean.setCounty(jw.getString("county"));
        bean.setName(jw.getString("name"));
        bean.setProvince(jw.getString("province"));
        return bean;
    }

    @Override
    public String toString() {
        // Example: province P, city C and the rest unset prints VatAddress{address=null,
        // area=null, city=C, county=null, name=null, province=P}.
        return "VatAddress{"
                + "address=" + address
                + ", area=" + area
                + ", city=" + city
                + ", county=" + county
                + ", name=" + name
                + ", province=" + province
                + '}';
    }
}
