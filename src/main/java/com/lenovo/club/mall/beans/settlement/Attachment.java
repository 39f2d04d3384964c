/*
 * Collects the extra settlement-page data sent alongside a checkout result: coupon list key and
 * token, address settings, notice texts, an invoice phone default, a list of AgreeProtocol entries
 * and a nested BottomPrice summary. formatTOObject reads each field from an upper-case underscore
 * JSON key, such as COUPON_LIST_PARAM for couponListParam, and hands the AGREE_PROTOCOL array and
 * the BOTTOM_PRICE object to those classes' own parsers. The protocol list and bottomPrice stay
 * null unless their nodes are found.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class Attachment {
    //优惠券券面Key
    private String couponListParam;
    //协议列表
    private List<AgreeProtocol> agreeProtocol;
    //优惠券列表Token
    private String couponListToken;
    //地址编辑层级
    private String addressLevel;
    //底部价格统计
    private BottomPrice bottomPrice;
    //结算页顶部提示文字
    private String checkoutNoticeTop;
    //发票页顶部提示文字
    private String invoiceNoticeTop;
    //自动修改地址标识
    private String addressUpdateCallTypeList;
    /**
     * Read as a boolean from ADDRESS_UPDATE_CALL_TYPE_MARK, while its neighbouring list and token
     * stay strings.
     */
    private boolean addressUpdateCallTypeMark;
    /**
     * Token paired with addressUpdateCallTypeList, read from ADDRESS_UPDATE_CALL_TYPE_LIST_TOKEN.
     */
    private String addressUpdateCallTypeListToken;
    //发票页收票手机默认值
    private String invoiceCollectionPhoneDefault;

    public BottomPrice getBottomPrice() {
        return bottomPrice;
    }

    public void setBottomPrice(BottomPrice bottomPrice) {
        this.bottomPrice = bottomPrice;
    }

    public List<AgreeProtocol> getAgreeProtocol() {
        return agreeProtocol;
    }

    public void setAgreeProtocol(List<AgreeProtocol> agreeProtocol) {
        this.agreeProtocol = agreeProtocol;
    }

    public String getCouponListToken() {
        return couponListToken;
    }

    public void setCouponListToken(String couponListToken) {
        this.couponListToken = couponListToken;
    }

    public String getAddressLevel() {
        return addressLevel;
    }

    public void setAddressLevel(String addressLevel) {
        this.addressLevel = addressLevel;
    }

    public String getCouponListParam() {
        return couponListParam;
    }

    public void setCouponListParam(String couponListParam) {
        this.couponListParam = couponListParam;
    }

    public String getCheckoutNoticeTop() {
        return checkoutNoticeTop;
    }

    public void setCheckoutNoticeTop(String checkoutNoticeTop) {
        this.checkoutNoticeTop = checkoutNoticeTop;
    }

    public String getInvoiceNoticeTop() {
        return invoiceNoticeTop;
    }

    public void setInvoiceNoticeTop(String invoiceNoticeTop) {
        this.invoiceNoticeTop = invoiceNoticeTop;
    }

    public String getAddressUpdateCallTypeList() {
        return addressUpdateCallTypeList;
    }

    public void setAddressUpdateCallTypeList(String addressUpdateCallTypeList) {
        this.addressUpdateCallTypeList = addressUpdateCallTypeList;
    }

    public boolean isAddressUpdateCallTypeMark() {
        return addressUpdateCallTypeMark;
    }

    public void setAddressUpdateCallTypeMark(boolean addressUpdateCallTypeMark) {
        this.addressUpdateCallTypeMark = addressUpdateCallTypeMark;
    }

    public String getAddressUpdateCallTypeListToken() {
        return addressUpdateCallTypeListToken;
    }

    public void setAddressUpdateCallTypeListToken(String addressUpdateCallTypeListToken) {
        this.addressUpdateCallTypeListToken = addressUpdateCallTypeListToken;
    }

    public String getInvoiceCollectionPhoneDefault() {
        return invoiceCollectionPhoneDefault;
    }

    public void setInvoiceCollectionPhoneDefault(String invoiceCollectionPhoneDefault) {
        this.invoiceCollectionPhoneDefault = invoiceCollectionPhoneDefault;
    }

    @SuppressWarnings("unused")
	public static Attachment formatTOObject(JsonNode node) throws MatrixException{
        // A null node raises E_JSON_NULL; any non-null node yields an Attachment, even if none of
        // the keys are present.
        if (node == null) {
            throw MatrixExceptionHelper
                    .localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        Attachment attachment = new Attachment();
        attachment.setCouponListParam(jw.getString("COUPON_LIST_PARAM"));
        // getPath is used for the array and getJsonNode for the single BOTTOM_PRICE object, and
        // both results are checked for null before use.
        JsonNode agreeProtocolNode = jw.getRootNode().getPath("AGREE_PROTOCOL");
        if (agreeProtocolNode != null) {
            Iterator<JsonNode> items = agreeProtocolNode.getElements();
            List<AgreeProtocol> agreeProtocols = new ArrayList<AgreeProtocol>();
            // Each protocol element is parsed in array order into a local list, which is attached
            // only after every element has parsed.
            while (items.hasNext()) {
                JsonNode item = items.next();
                agreeProtocols.add(AgreeProtocol
                              .formatTOObject(item));
            }
            attachment.setAgreeProtocol(agreeProtocols);
        }
        attachment.setCouponListToken(jw.getString("COUPON_LIST_TOKEN"));
        attachment.setAddressLevel(jw.getString("ADDRESS_LEVEL"));
        JsonNode bottomPriceNode = jw.getJsonNode("BOTTOM_PRICE");
        // Without a BOTTOM_PRICE object, bottomPrice stays null, so callers of getBottomPrice must
        // handle null.
        if(bottomPriceNode!=null){
            attachment.setBottomPrice(BottomPrice.formatTOObject(bottomPriceNode));
        }
        attachment.setCheckoutNoticeTop(jw.getString("CHECKOUT_NOTICE_TOP"));
        attachment.setInvoiceNoticeTop(jw.getString("INVOICE_NOTICE_TOP"));
        attachment.setAddressUpdateCallTypeList(jw.getString("ADDRESS_UPDATE_CALL_TYPE_LIST"));
        // The mark is read with getBoolean, unlike ActivityInfo, which turns a 0/1 integer into
        // its flag.
        attachment.setAddressUpdateCallTypeMark(jw.getBoolean("ADDRESS_UPDATE_CALL_TYPE_MARK"));
        attachment.setAddressUpdateCallTypeListToken(jw.getString("ADDRESS_UPDATE_CALL_TYPE_LIST_TOKEN"));
        // Each key is looked up independently in the same wrapper, so the order of these reads
        // does not affect the result.
        attachment.setInvoiceCollectionPhoneDefault(jw.getString("INVOICE_COLLECTION_PHONE_DEFAULT"));
        return attachment;
    }

    @Override
    public String toString() {
        // Includes all ten fields; the list and bottomPrice appear through their own toString.
        return "Attachment [couponListParam=" + couponListParam + ", agreeProtocol=" + agreeProtocol + ", couponListToken=" + couponListToken + ", addressLevel=" + addressLevel
        		+ ", bottomPrice=" + bottomPrice + ", checkoutNoticeTop=" + checkoutNoticeTop + ", invoiceNoticeTop=" + invoiceNoticeTop + ", addressUpdateCallTypeList="
        		+ addressUpdateCallTypeList + ", addressUpdateCallTypeMark=" + addressUpdateCallTypeMark + ", addressUpdateCallTypeListToken=" + addressUpdateCallTypeListToken
        		+ ", invoiceCollectionPhoneDefault=" + invoiceCollectionPhoneDefault + "]";
    }
}
