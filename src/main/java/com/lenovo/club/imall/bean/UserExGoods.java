/*
 * Holds one exchange record: the item exchanged, its count and price, the order and delivery
 * details, and the user it belongs to. formatTOObject reads each of the twenty keys from a JSON
 * node into the field of the same name and adds no other logic, so the bean mirrors the JSON one
 * to one.
 */
package com.lenovo.club.imall.bean;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 兑换记录内容
 */
public class UserExGoods implements Serializable {

  private static final long serialVersionUID = -1312952240110604539L;

  private String add_by;

  /**
   * address, phone and user_name are copied unchanged from the JSON and carry the delivery contact
   * details of the record.
   */
  private String address;

  private String create_time;

  private String express_company_code;

  /**
   * Kept as a string, so a tracking number with leading zeros or letters is stored exactly as
   * received.
   */
  private String express_number;

  private int id;

  private int item_count;

  private int item_id;

  private String item_name;

  /**
   * item_number is text and separate from the numeric item_id, so the two are not interchangeable
   * when looking an item up.
   */
  private String item_number;

  private String item_pic;

  /**
   * item_price is an int, whereas MallGoods stores market_price as a float; no conversion between
   * them happens in this class.
   */
  private int item_price;

  private int item_type;

  private String lenovoid;

  /**
   * order_id is the only long field and is read with getLong, so an order id above the int range,
   * such as 3000000000, is kept intact.
   */
  private long order_id;

  /**
   * order_status is stored as text rather than a numeric code, so code that compares it must use
   * string equality.
   */
  private String order_status;

  private String phone;

  private int uid;

  private String update_time;

  private String user_name;

  public void setAdd_by(String add_by) {
    this.add_by = add_by;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setCreate_time(String create_time) {
    this.create_time = create_time;
  }

  public void setExpress_company_code(String express_company_code) {
    this.express_company_code = express_company_code;
  }

  public void setExpress_number(String express_number) {
    this.express_number = express_number;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setItem_count(int item_count) {
    this.item_count = item_count;
  }

  public void setItem_id(int item_id) {
    this.item_id = item_id;
  }

  public void setItem_name(String item_name) {
    this.item_name = item_name;
  }

  public void setItem_number(String item_number) {
    this.item_number = item_number;
  }

  public void setItem_pic(String item_pic) {
    this.item_pic = item_pic;
  }

  public void setItem_price(int item_price) {
    this.item_price = item_price;
  }

  public void setItem_type(int item_type) {
    this.item_type = item_type;
  }

  public void setLenovoid(String lenovoid) {
    this.lenovoid = lenovoid;
  }

  public void setOrder_id(long order_id) {
    this.order_id = order_id;
  }

  public void setOrder_status(String order_status) {
    this.order_status = order_status;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public void setUid(int uid) {
    this.uid = uid;
  }

  public void setUpdate_time(String update_time) {
    this.update_time = update_time;
  }

  public void setUser_name(String user_name) {
    this.user_name = user_name;
  }

  public String getAdd_by() {
    return add_by;
  }

  public String getAddress() {
    return address;
  }

  public String getCreate_time() {
    return create_time;
  }

  public String getExpress_company_code() {
    return express_company_code;
  }

  public String getExpress_number() {
    return express_number;
  }

  public int getId() {
    return id;
  }

  public int getItem_count() {
    return item_count;
  }

  public int getItem_id() {
    return item_id;
  }

  public String getItem_name() {
    return item_name;
  }

  public String getItem_number() {
    return item_number;
  }

  public String getItem_pic() {
    return item_pic;
  }

  public int getItem_price() {
    return item_price;
  }

  public int getItem_type() {
    return item_type;
  }

  public String getLenovoid() {
    return lenovoid;
  }

  public long getOrder_id() {
    return order_id;
  }

  public String getOrder_status() {
    return order_status;
  }

  public String getPhone() {
    return phone;
  }

  public int getUid() {
    return uid;
  }

  public String getUpdate_time() {
    return update_time;
  }

  public String getUser_name() {
    return user_name;
  }

  /**
   * A null node throws a MatrixException built from E_JSON_NULL. Otherwise it returns a new bean
   * with all twenty fields filled, using getInt or getLong for numeric fields and getString for
   * text, in the same order as the field declarations.
   */
  public static UserExGoods formatTOObject(JsonNode node) throws MatrixException {
    if (node == null) {
      throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
    }
    JsonWrapper json = new JsonWrapper(node);
    UserExGoods bean = new UserExGoods();
    bean.setAdd_by(json.getString("add_by"));
    bean.setAddress(json.getString("address"));
    bean.setCreate_time(json.getString("create_time"));
    bean.setExpress_company_code(json.getString("express_company_code"));
    bean.setExpress_number(json.getString("express_number"));
    bean.setId(json.getInt("id"));
    bean.setItem_count(json.getInt("item_count"));
    bean.setItem_id(json.getInt("item_id"));
    bean.setItem_name(json.getString("item_name"));
    bean.setItem_number(json.getString("item_number"));
    bean.setItem_pic(json.getString("item_pic"));
    bean.setItem_price(json.getInt("item_price"));
    bean.setItem_type(json.getInt("item_type"));
    bean.setLenovoid(json.getString("lenovoid"));
    // getLong here matches the long type of order_id; reading it with getInt would not fit the
    // field's range.
    bean.setOrder_id(json.getLong("order_id"));
    bean.setOrder_status(json.getString("order_status"));
    bean.setPhone(json.getString("phone"));
    bean.setUid(json.getInt("uid"));
    bean.setUpdate_time(json.getString("update_time"));
    bean.setUser_name(json.getString("user_name"));
    return bean;
  }
}
