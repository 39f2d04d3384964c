/*
 * Carries one shipping address for an order, with contact details, company and tax number, area
 * names and ids, and two money amounts. formatTOObject builds it from a JSON object node. It
 * rejects a null node and copies each string field from the key of the same name. It hands the
 * advanceFreightMoney and money sub-nodes to OrderMoney.formatTOObject, so the nested amounts are
 * parsed by that class. Instances are mutable beans with no validation, and every setter accepts
 * any value, including null.
 */
package com.lenovo.club.mall.beans.order;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class DeliveryAddress implements Serializable {
    private String deliverCounty;

    public String getDeliverCounty() {
        return deliverCounty;
    }

    public void setDeliverCounty(String deliverCounty) {
        this.deliverCounty = deliverCounty;
    }

    private String shipCity;

    public String getShipCity() {
        return shipCity;
    }

    public void setShipCity(String shipCity) {
        this.shipCity = shipCity;
    }

    /**
     * 配送区域信息，例如北京朝阳区
     */
    private String deliverAreaName;

    public String getDeliverAreaName() {
        return deliverAreaName;
    }

    public void setDeliverAreaName(String deliverAreaName) {
        this.deliverAreaName = deliverAreaName;
    }

    private String innerAddressId;

    public String getInnerAddressId() {
        return innerAddressId;
    }

    public void setInnerAddressId(String innerAddressId) {
        this.innerAddressId = innerAddressId;
    }

    private String custNo;
    
    
    public String getCustNo() {
        return custNo;
    }

    public void setCustNo(String custNo) {
        this.custNo = custNo;
    }

    /** 邮箱 **/
    private String shipEmail;
    
    public String getShipEmail() {
        return shipEmail;
    }

    public void setShipEmail(String shipEmail) {
        this.shipEmail = shipEmail;
    }

    /** 收货人邮政编码 **/
    private String shipZip;
    
    public String getShipZip() {
        return shipZip;
    }

    public void setShipZip(String shipZip) {
        this.shipZip = shipZip;
    }

    /** 收货地址 **/
    private String shipAddr;
    
    public String getShipAddr() {
        return shipAddr;
    }

    public void setShipAddr(String shipAddr) {
        this.shipAddr = shipAddr;
    }

    /**
     * Second OrderMoney alongside money; the two are parsed from separate sub-nodes and neither is
     * derived from the other.
     */
    private OrderMoney advanceFreightMoney;

    public OrderMoney getAdvanceFreightMoney() {
        return advanceFreightMoney;
    }

    /**
     * Stores the reference as given, so the OrderMoney object is shared with the caller rather
     * than copied.
     */
    public void setAdvanceFreightMoney(OrderMoney advanceFreightMoney) {
        this.advanceFreightMoney = advanceFreightMoney;
    }

    /** 收货人区域 **/
    private String shipArea;
    
    public String getShipArea() {
        return shipArea;
    }

    public void setShipArea(String shipArea) {
        this.shipArea = shipArea;
    }

    /** 姓名 */
    private String shipName;
    
    public String getShipName() {
        return shipName;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    private String shipCode;
    
    public String getShipCode() {
        return shipCode;
    }

    public void setShipCode(String shipCode) {
        this.shipCode = shipCode;
    }

    /** 移动电话 */
    private String shipMobile;
    
    public String getShipMobile() {
        return shipMobile;
    }

    public void setShipMobile(String shipMobile) {
        this.shipMobile = shipMobile;
    }

    /** 订单费用相关  */
    private OrderMoney money;

    public OrderMoney getMoney() {
        return money;
    }

    /**
     * Shares the passed object in the same way as setAdvanceFreightMoney.
     */
    public void setMoney(OrderMoney money) {
        this.money = money;
    }

    /** 省份缩写 */
    private String proviceAbbreviation;
    
    public String getProviceAbbreviation() {
        return proviceAbbreviation;
    }

    public void setProviceAbbreviation(String proviceAbbreviation) {
        this.proviceAbbreviation = proviceAbbreviation;
    }

    /** 配送区域id */
    private String deliverArea;
    
    public String getDeliverArea() {
        return deliverArea;
    }

    public void setDeliverArea(String deliverArea) {
        this.deliverArea = deliverArea;
    }

    /** 公司 */
    private String company;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    private String taxNo;
    
    public String getTaxNo() {
        return taxNo;
    }

    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }

    private String descriptionQuestion;
    
    public String getDescriptionQuestion() {
        return descriptionQuestion;
    }
    
    public void setDescriptionQuestion(String descriptionQuestion) {
        this.descriptionQuestion = descriptionQuestion;
    }
    /** 收货人固定电话*/
    private String shipTel;
    
    public String getShipTel() {
        return shipTel;
    }

    public void setShipTel(String shipTel) {
        this.shipTel = shipTel;
    }

    /**
     * provinceId, cityId and countyId are public fields that also have accessors, so other code
     * can write them directly without going through the setters.
     */
    public String provinceId;
    public String getProvinceId() {
        return provinceId;
    }
    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String cityId;
    public String getCityId() {
        return cityId;
    }
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String countyId;
    public String getCountyId() {
        return countyId;
    }
    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    /**
     * Returns a new, fully populated instance on each call. No key read depends on another, so the
     * order of the reads below carries no meaning.
     */
    public static DeliveryAddress formatTOObject(JsonNode node) throws MatrixException {

        // Checked before anything is created, so a null node never yields a half-built address.
        if (node == null) {
            // 如果JsonNode 为空
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        
        // Created first so fields can be filled one at a time; if an exception is thrown part way
        // through, this object is simply dropped.
        DeliveryAddress da = new DeliveryAddress();
        
        // All reads go through the wrapper, which decides what a missing key becomes; this method
        // does not.
        JsonWrapper jw = new JsonWrapper(node);
        
        da.setDeliverCounty(jw.getString("deliverCounty"));
        da.setShipCity(jw.getString("shipCity"));
        da.setDeliverAreaName(jw.getString("deliverAreaName"));
        da.setInnerAddressId(jw.getString("innerAddressId"));
        da.setCustNo(jw.getString("custNo"));
        da.setShipEmail(jw.getString("shipEmail"));
        da.setShipZip(jw.getString("shipZip"));
        da.setShipAddr(jw.getString("shipAddr"));
        // The nested amount is parsed by OrderMoney, and a MatrixException thrown there propagates
        // out of this method, discarding the address.
        da.setAdvanceFreightMoney(OrderMoney.formatTOObject(jw.getJsonNode("advanceFreightMoney")));
        da.setShipArea(jw.getString("shipArea"));
        da.setShipName(jw.getString("shipName"));
        da.setShipCode(jw.getString("shipCode"));
        da.setShipMobile(jw.getString("shipMobile"));
        // Same delegation as for the freight amount, this time from the money key.
        da.setMoney(OrderMoney.formatTOObject(jw.getJsonNode("money")));
        // The key is spelled proviceAbbreviation to match the field, so changing only one of the
        // two spellings would stop the value being read.
        da.setProviceAbbreviation(jw.getString("proviceAbbreviation"));
        da.setDeliverArea(jw.getString("deliverArea"));
        da.setCompany(jw.getString("company"));
        da.setTaxNo(jw.getString("taxNo"));
        da.setDescriptionQuestion(jw.getString("descriptionQuestion"));
        da.setShipTel(jw.getString("shipTel"));
        // Area ids are kept as the strings read, not parsed to numbers.
        da.setProvinceId(jw.getString("provinceId"));
        da.setCityId(jw.getString("cityId"));
        // Fields are filled one explicit line at a time, so any key added to the JSON needs its
        // own line here.
        da.setCountyId(jw.getString("countyId"));
        
        return da;
    }

    @Override
    public String toString() {
        // Prints all 23 fields, with the two amounts rendered by OrderMoney's own toString and
        // deliverArea placed last rather than in declaration order.
        return "DeliveryAddress{" +
                "deliverCounty='" + deliverCounty + '\'' +
                ", shipCity='" + shipCity + '\'' +
                ", deliverAreaName='" + deliverAreaName + '\'' +
                ", innerAddressId='" + innerAddressId + '\'' +
                ", custNo='" + custNo + '\'' +
                ", shipEmail='" + shipEmail + '\'' +
                ", shipZip='" + shipZip + '\'' +
                ", shipAddr='" + shipAddr + '\'' +
                ", advanceFreightMoney=" + advanceFreightMoney +
                ", shipArea='" + shipArea + '\'' +
                ", shipName='" + shipName + '\'' +
                ", shipCode='" + shipCode + '\'' +
                ", shipMobile='" + shipMobile + '\'' +
                ", money=" + money +
                ", proviceAbbreviation='" + proviceAbbreviation + '\'' +
                ", company='" + company + '\'' +
                ", taxNo='" + taxNo + '\'' +
                ", descriptionQuestion='" + descriptionQuestion + '\'' +
                ", shipTel='" + shipTel + '\'' +
                ", provinceId='" + provinceId + '\'' +
                ", cityId='" + cityId + '\'' +
                ", countyId='" + countyId + '\'' +
                ", deliverArea='" + deliverArea + '\'' +
                '}';
    }
}
