/*
 * Holds one warranty record for a bought product, keyed by account, order number, serial number
 * and goods code, with its status, thumbnail and two links, and builds it from a parsed JSON
 * object. Plain getters and setters expose every field. formatTOObject is the only method here
 * that fills the fields from data, copying each JSON key of the same name into its field, and
 * toString prints them all for logging.
 */
package com.lenovo.club.general;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.DateUtil;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.Date;

import org.codehaus.jackson.map.JsonNode;

public class Warranty {

    //用户账号
    private String memberCode;
    //商品名称
    private String gName;
    //乐号
    private String lenovoId;
    //下单时间
    private Date createTime;
    //订单号
    private long orderId;
    //SN号
    private String sn;
    /**
     * Numeric identifier of this record, read from the JSON key "id" as a long.
     */
    private long id;
    //商品状态
    private int status;
    //商品编码
    private String gCode;
    //商品图片
    private String thumbnail;
    //维保支持网址
    private String supportUrl;
    //订单详情地址
    private String orderDetailUrl;


    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getgName() {
        return gName;
    }

    public void setgName(String gName) {
        this.gName = gName;
    }

    public String getLenovoId() {
        return lenovoId;
    }

    public void setLenovoId(String lenovoId) {
        this.lenovoId = lenovoId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getgCode() {
        return gCode;
    }

    public void setgCode(String gCode) {
        this.gCode = gCode;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getSupportUrl() {
        return supportUrl;
    }

    public void setSupportUrl(String supportUrl) {
        this.supportUrl = supportUrl;
    }

    public String getOrderDetailUrl() {
        return orderDetailUrl;
    }

    public void setOrderDetailUrl(String orderDetailUrl) {
        this.orderDetailUrl = orderDetailUrl;
    }

    /**
     * Rejects a null node up front with a local MatrixException carrying E_JSON_NULL, so callers
     * never get an object built from nothing. Otherwise it wraps the node once and fills a new
     * instance field by field, and since each setter touches only its own field, the order of the
     * calls below does not matter.
     */
    public static Warranty formatTOObject(JsonNode root) throws MatrixException {
        if (root == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(root);
        Warranty warranty = new Warranty();
        // createTime arrives as a string and is turned into a Date by DateUtil.parseDateTime, with
        // null passed as its second argument. Every other field is read straight into its own
        // type.
        warranty.setCreateTime(DateUtil.parseDateTime(jw.getString("createTime"), null));
        warranty.setgCode(jw.getString("gCode"));
        warranty.setgName(jw.getString("gName"));
        // id and orderId are read as long, so values beyond int range still fit; status further
        // down is read as int.
        warranty.setId(jw.getLong("id"));
        warranty.setLenovoId(jw.getString("lenovoId"));
        warranty.setMemberCode(jw.getString("memberCode"));
        warranty.setOrderId(jw.getLong("orderId"));
        warranty.setSn(jw.getString("sn"));
        warranty.setStatus(jw.getInt("status"));
        warranty.setThumbnail(jw.getString("thumbnail"));
        warranty.setOrderDetailUrl(jw.getString("orderDetailUrl"));
        warranty.setSupportUrl(jw.getString("supportUrl"));
        return warranty;
    }

    @Override
    public String toString() {
        // Prints every field and quotes the string ones, so a null string shows as 'null' inside
        // quotes.
        return "Warranty{" +
                "memberCode='" + memberCode + '\'' +
                ", gName='" + gName + '\'' +
                ", lenovoId='" + lenovoId + '\'' +
                ", createTime=" + createTime +
                ", orderId=" + orderId +
                ", sn='" + sn + '\'' +
                ", id=" + id +
                ", status=" + status +
                ", gCode='" + gCode + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", supportUrl='" + supportUrl + '\'' +
                ", orderDetailUrl='" + orderDetailUrl + '\'' +
                '}';
    }
}
