/*
 * Models one saved invoice record from a settlement reply and builds it from JSON in the static
 * format method. format reads each key into the matching setter and turns the two timestamp
 * strings into Date values through DateUtil, without checking the values. toString renders every
 * field in one string. CommonInvoiceWrapper calls format only on its nested t node, and only when
 * that node is present.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.DateUtil;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.Date;

import org.codehaus.jackson.map.JsonNode;

public class CommonInvoice {

  /**
   * Read with getLong, unlike the other numeric fields, which are all ints.
   */
  private long id;

  //发票抬头
  private String customername;

  //发票类型(个人,单位1、2)
  private String type;

  //发票类型(普通非专用)
  private int invoiceType;

  //纳税人识别号
  private String taxno;

  //纳税人识别号类型
  private int taxNoType;

  //customerTypeEnum
  private int custType;

  /**
   * isShared, isDelete, isValid, isCheck and isNeedMerge are int flags, not booleans; isThrowing
   * is the only boolean flag.
   */
  private int isShared;

  private int isDelete;

  private int isValid;

  /**
   * The accessor pair is isThrowing/setThrowing rather than getIsThrowing, so JavaBeans tooling
   * sees this as a boolean property named throwing.
   */
  private boolean isThrowing;

  private int isCheck;

  private String createBy;

  private int isNeedMerge;

  private int shopId;

  /**
   * updateTime and checkTime hold whatever DateUtil.parseDateTime returns for the raw strings; the
   * setters store the given Date reference as is.
   */
  private Date updateTime;

  private String checkBy;

  private Date checkTime;

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public String getCustomername() {
    return customername;
  }

  public void setCustomername(String customername) {
    this.customername = customername;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public int getInvoiceType() {
    return invoiceType;
  }

  public void setInvoiceType(int invoiceType) {
    this.invoiceType = invoiceType;
  }

  public String getTaxno() {
    return taxno;
  }

  public void setTaxno(String taxno) {
    this.taxno = taxno;
  }

  public int getTaxNoType() {
    return taxNoType;
  }

  public void setTaxNoType(int taxNoType) {
    this.taxNoType = taxNoType;
  }

  public int getCustType() {
    return custType;
  }

  public void setCustType(int custType) {
    this.custType = custType;
  }

  public int getIsShared() {
    return isShared;
  }

  public void setIsShared(int isShared) {
    this.isShared = isShared;
  }

  public int getIsDelete() {
    return isDelete;
  }

  public void setIsDelete(int isDelete) {
    this.isDelete = isDelete;
  }

  public int getIsValid() {
    return isValid;
  }

  public void setIsValid(int isValid) {
    this.isValid = isValid;
  }

  public boolean isThrowing() {
    return isThrowing;
  }

  public void setThrowing(boolean throwing) {
    isThrowing = throwing;
  }

  public int getIsCheck() {
    return isCheck;
  }

  public void setIsCheck(int isCheck) {
    this.isCheck = isCheck;
  }

  public String getCreateBy() {
    return createBy;
  }

  public void setCreateBy(String createBy) {
    this.createBy = createBy;
  }

  public int getIsNeedMerge() {
    return isNeedMerge;
  }

  public void setIsNeedMerge(int isNeedMerge) {
    this.isNeedMerge = isNeedMerge;
  }

  public int getShopId() {
    return shopId;
  }

  public void setShopId(int shopId) {
    this.shopId = shopId;
  }

  public Date getUpdateTime() {
    return updateTime;
  }

  public void setUpdateTime(Date updateTime) {
    this.updateTime = updateTime;
  }

  public String getCheckBy() {
    return checkBy;
  }

  public void setCheckBy(String checkBy) {
    this.checkBy = checkBy;
  }

  public Date getCheckTime() {
    return checkTime;
  }

  public void setCheckTime(Date checkTime) {
    this.checkTime = checkTime;
  }


  /**
   * The JSON keys use mixed casing. isshared, isvalid, isthrowing, ischeck, createby, shopid and
   * updatetime are lower case, while isDelete, isNeedMerge, taxNoType, checkBy and checkTime are
   * camel case. A changed key must match the server's spelling exactly, or that field is not read
   * from it.
   */
  public static CommonInvoice format(JsonNode jsonNode) throws MatrixException {
    // A null node throws E_JSON_NULL; CommonInvoiceWrapper avoids this by testing its t node
    // before calling here.
    if (jsonNode == null) {
      throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
    }
    JsonWrapper json = new JsonWrapper(jsonNode);
    CommonInvoice invoice = new CommonInvoice();
    invoice.setCustomername(json.getString("customername"));
    invoice.setCustType(json.getInt("custType"));
    invoice.setId(json.getLong("id"));
    invoice.setInvoiceType(json.getInt("invoiceType"));
    invoice.setTaxno(json.getString("taxno"));
    invoice.setTaxNoType(json.getInt("taxNoType"));
    invoice.setIsShared(json.getInt("isshared"));
    invoice.setIsDelete(json.getInt("isDelete"));
    invoice.setIsValid(json.getInt("isvalid"));
    invoice.setThrowing(json.getBoolean("isthrowing"));
    invoice.setIsCheck(json.getInt("ischeck"));
    invoice.setCreateBy(json.getString("createby"));
    invoice.setIsNeedMerge(json.getInt("isNeedMerge"));
    invoice.setShopId(json.getInt("shopid"));
    invoice.setType(json.getString("type"));
    // Timestamps arrive as strings and are converted here, with null passed as the second argument
    // of parseDateTime; checkTime below is handled the same way.
    invoice.setUpdateTime(DateUtil.parseDateTime(json.getString("updatetime"), null));
    invoice.setCheckBy(json.getString("checkBy"));
    invoice.setCheckTime(DateUtil.parseDateTime(json.getString("checkTime"), null));
    return invoice;
  }

  @Override
  public String toString() {
    return "CommonInvoice{" +
        "id=" + id +
        ", customername='" + customername + '\'' +
        ", type='" + type + '\'' +
        ", invoiceType=" + invoiceType +
        ", taxno='" + taxno + '\'' +
        ", taxNoType=" + taxNoType +
        ", custType=" + custType +
        ", isShared=" + isShared +
        ", isDelete=" + isDelete +
        ", isValid=" + isValid +
        ", isThrowing=" + isThrowing +
        ", isCheck=" + isCheck +
        ", createBy='" + createBy + '\'' +
        ", isNeedMerge=" + isNeedMerge +
        ", shopId=" + shopId +
        ", updateTime=" + updateTime +
        ", checkBy='" + checkBy + '\'' +
        ", checkTime=" + checkTime +
        '}';
  }
}
