/*
 * Holds a set of client feature switches and related links parsed from a JSON service reply,
 * together with a list of PopupConfig entries. format takes the raw reply text, rejects it unless
 * its status is 0, and passes the node under res to formatTOObject. formatTOObject builds a fresh
 * instance field by field through the setters and hands each popupConfig array element to
 * PopupConfig.formatTOObject. Integer flags become booleans by comparing against 1, while string
 * values are copied as read.
 */
package com.lenovo.club.allswitch;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

/**
 * A mutable holder; formatTOObject is what fills it, and a default-constructed instance has every
 * flag false and every reference null until then.
 */
public class CheckOutSwitch implements Serializable {
    /**
     * 总结算开关
     */
    public boolean onlinePaymentStatus;
    /**
     * Filled from the snake_case key online_payment_action_url, as are most other values here, so
     * the key text and the field name differ.
     */
    private String onlinePaymentActionUrl;
    /**
     * 联想说 添加
     */
    private boolean addLenovoSayStatus;
    //订单列表页是否走客户端页面
    private boolean orderNativeStatus;
    //订单列表关怀页url
    private String orderListUrl;
    /**
     * Set from oauth_switch_status, while the two values below come from the camelCase keys
     * oauthAppid and oauthAppkey.
     */
    private boolean oauthSwitchStatus;
    private String  oauthAppid;
    private String  oauthAppkey;
    //直播间开关
    private boolean live_status;
    //直播间地址
    private String live_list_url;

    /**
     * Filled from the ios_login_third_status key, not from a key matching this field's name.
     */
    private boolean thirdLoginStatus;

    private boolean serviceStatus;

    /**
     * 平台化智能推荐是否展示
     */
    private boolean recommendSwitch;
    /**
     * Read from the camelCase key wapOpenStatus, unlike the snake_case keys used for most other
     * flags.
     */
    private boolean wapOpenStatus;
    /**
     * Kept as the raw string from leAiTapSwitch rather than converted to a boolean, so callers
     * must interpret its value themselves.
     */
    private String leAiTapSwitch;
    private String leAiTabbarFileVersion;
    private String leAiTabbarLink;
    private String leAiWakeUpJumpUrl;
    private String leAiBaseDomainUrl;
    /**
     * Stored as one unsplit string exactly as read; nothing here breaks it into separate entries.
     */
    private String securityDomainUrlWhitelist;
    /**
     *  弹框数据配置
     */
    private List<PopupConfig> popupConfig;

    /**
     * The field behind this getter is public, so it can also be read or written directly without
     * going through the accessors.
     */
    public boolean isOnlinePaymentStatus() {
        return onlinePaymentStatus;
    }

    public void setOnlinePaymentStatus(boolean onlinePaymentStatus) {
        this.onlinePaymentStatus = onlinePaymentStatus;
    }

    public String getOnlinePaymentActionUrl() {
        return onlinePaymentActionUrl;
    }

    public void setOnlinePaymentActionUrl(String onlinePaymentActionUrl) {
        this.onlinePaymentActionUrl = onlinePaymentActionUrl;
    }

    public boolean isAddLenovoSayStatus() {
        return addLenovoSayStatus;
    }

    public void setAddLenovoSayStatus(boolean addLenovoSayStatus) {
        this.addLenovoSayStatus = addLenovoSayStatus;
    }

    public boolean isOrderNativeStatus() {
        return orderNativeStatus;
    }

    public void setOrderNativeStatus(boolean orderNativeStatus) {
        this.orderNativeStatus = orderNativeStatus;
    }

    public String getOrderListUrl() {
        return orderListUrl;
    }

    public void setOrderListUrl(String orderListUrl) {
        this.orderListUrl = orderListUrl;
    }

    public boolean isOauthSwitchStatus() {
        return oauthSwitchStatus;
    }

    public void setOauthSwitchStatus(boolean oauthSwitchStatus) {
        this.oauthSwitchStatus = oauthSwitchStatus;
    }

    public String getOauthAppid() {
        return oauthAppid;
    }

    public void setOauthAppid(String oauthAppid) {
        this.oauthAppid = oauthAppid;
    }

    public String getOauthAppkey() {
        return oauthAppkey;
    }

    public void setOauthAppkey(String oauthAppkey) {
        this.oauthAppkey = oauthAppkey;
    }

    public boolean isThirdLoginStatus() {
        return thirdLoginStatus;
    }

    public void setThirdLoginStatus(boolean thirdLoginStatus) {
        this.thirdLoginStatus = thirdLoginStatus;
    }

    public boolean isLive_status() {
        return live_status;
    }

    public void setLive_status(boolean live_status) {
        this.live_status = live_status;
    }

    public String getLive_list_url() {
        return live_list_url;
    }

    public void setLive_list_url(String live_list_url) {
        this.live_list_url = live_list_url;
    }

    public boolean isServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(boolean serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public boolean isRecommendSwitch() {
        return recommendSwitch;
    }

    public void setRecommendSwitch(boolean recommendSwitch) {
        this.recommendSwitch = recommendSwitch;
    }

    public boolean isWapOpenStatus() {
        return wapOpenStatus;
    }

    public void setWapOpenStatus(boolean wapOpenStatus) {
        this.wapOpenStatus = wapOpenStatus;
    }

    public String getLeAiTapSwitch() {
        return leAiTapSwitch;
    }

    public void setLeAiTapSwitch(String leAiTapSwitch) {
        this.leAiTapSwitch = leAiTapSwitch;
    }

    public String getLeAiTabbarFileVersion() {
        return leAiTabbarFileVersion;
    }

    public void setLeAiTabbarFileVersion(String leAiTabbarFileVersion) {
        this.leAiTabbarFileVersion = leAiTabbarFileVersion;
    }

    public String getLeAiTabbarLink() {
        return leAiTabbarLink;
    }

    public void setLeAiTabbarLink(String leAiTabbarLink) {
        this.leAiTabbarLink = leAiTabbarLink;
    }

    public String getLeAiWakeUpJumpUrl() {
        return leAiWakeUpJumpUrl;
    }

    public void setLeAiWakeUpJumpUrl(String leAiWakeUpJumpUrl) {
        this.leAiWakeUpJumpUrl = leAiWakeUpJumpUrl;
    }

    public String getLeAiBaseDomainUrl() {
        return leAiBaseDomainUrl;
    }

    public void setLeAiBaseDomainUrl(String leAiBaseDomainUrl) {
        this.leAiBaseDomainUrl = leAiBaseDomainUrl;
    }

    public String getSecurityDomainUrlWhitelist() {
        return securityDomainUrlWhitelist;
    }

    public void setSecurityDomainUrlWhitelist(String securityDomainUrlWhitelist) {
        this.securityDomainUrlWhitelist = securityDomainUrlWhitelist;
    }

    public List<PopupConfig> getPopupConfig() {
        return popupConfig;
    }

    public void setPopupConfig(List<PopupConfig> popupConfig) {
        this.popupConfig = popupConfig;
    }

    /**
     * Returns null for null input instead of throwing. Otherwise it parses the text, requires a
     * top-level status of 0 and parses the object found under res. For example, a reply with
     * status 1 raises the service exception built from the whole reply, and nothing under res is
     * read.
     */
    public static CheckOutSwitch format(String json) throws MatrixException {
        CheckOutSwitch checkOutSwitch = null;
        if (json != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(json);
            // -1 is passed as the default, and since it is nonzero, whenever that default is
            // returned the check below throws.
            int status = jsonWrapper.getInt("status", -1);
            if (status != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            }
            // Only the res subtree is handed on; the status check runs first so that error replies
            // never reach formatTOObject.
            JsonWrapper jsonWrapper1 = new JsonWrapper(jsonWrapper.getJsonNode("res"));
            checkOutSwitch = formatTOObject(jsonWrapper1.getRootNode());
        }
        return checkOutSwitch;
    }

    /**
     * Throws E_JSON_NULL for a null node. Builds a new instance on every call, so no state is
     * shared between results.
     */
    public static CheckOutSwitch formatTOObject(JsonNode jsonNode) throws MatrixException {
        if (jsonNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(jsonNode);
        CheckOutSwitch checkOutSwitch = new CheckOutSwitch();

        // Each flag is true only when its integer is exactly 1: a value of 1 gives true, while 0,
        // 2 or -1 all give false.
        checkOutSwitch.setOnlinePaymentStatus(jsonWrapper.getInt("online_payment_status") == 1 ? true : false);
        checkOutSwitch.setOnlinePaymentActionUrl(jsonWrapper.getString("online_payment_action_url"));
        checkOutSwitch.setAddLenovoSayStatus(jsonWrapper.getInt("add_lenovo_say_status") == 1 ? true : false);
        //是否走客户端页面
        checkOutSwitch.setOrderNativeStatus(jsonWrapper.getInt("order_native_status") == 1 ? true : false);
        //h5地址
        checkOutSwitch.setOrderListUrl(jsonWrapper.getString("order_list_url"));
        checkOutSwitch.setOauthSwitchStatus(jsonWrapper.getInt("oauth_switch_status") == 1? true : false);
        // These two keys are camelCase, unlike the snake_case oauth_switch_status beside them, so
        // the key text must match the reply exactly.
        checkOutSwitch.setOauthAppid(jsonWrapper.getString("oauthAppid"));
        checkOutSwitch.setOauthAppkey(jsonWrapper.getString("oauthAppkey"));

        // The iOS-named key is the only source for the general thirdLoginStatus field.
        checkOutSwitch.setThirdLoginStatus(jsonWrapper.getInt("ios_login_third_status") == 1 ? true : false);

        //直播间
        checkOutSwitch.setLive_status(jsonWrapper.getInt("live_status") == 1 ? true : false);
        //直播间url
        checkOutSwitch.setLive_list_url(jsonWrapper.getString("live_list_url"));

        // Same exact-1 rule as the flags above; for example, service_status 0 leaves serviceStatus
        // false.
        checkOutSwitch.setServiceStatus(jsonWrapper.getInt("service_status") == 1? true : false);
        checkOutSwitch.setRecommendSwitch(jsonWrapper.getInt("recommend_switch") == 1? true : false);
        checkOutSwitch.setWapOpenStatus(jsonWrapper.getInt("wapOpenStatus") == 1? true : false);
        // The six string values from here on are copied unchanged from camelCase keys of the same
        // names.
        checkOutSwitch.setLeAiTapSwitch(jsonWrapper.getString("leAiTapSwitch"));
        checkOutSwitch.setLeAiTabbarFileVersion(jsonWrapper.getString("leAiTabbarFileVersion"));
        checkOutSwitch.setLeAiTabbarLink(jsonWrapper.getString("leAiTabbarLink"));
        checkOutSwitch.setLeAiWakeUpJumpUrl(jsonWrapper.getString("leAiWakeUpJumpUrl"));
        checkOutSwitch.setLeAiBaseDomainUrl(jsonWrapper.getString("leAiBaseDomainUrl"));
        checkOutSwitch.setSecurityDomainUrlWhitelist(jsonWrapper.getString("securityDomainUrlWhitelist"));
        // Jackson's path lookup gives a missing node instead of null for an absent key, and that
        // node has no elements, so a reply without popupConfig yields an empty list.
        Iterator<JsonNode> iterator = jsonWrapper.getRootNode().getPath("popupConfig").getElements();
        List<PopupConfig> popupList = new ArrayList<>();
        while (iterator.hasNext()) {
            JsonNode jsonNode1 = iterator.next();
            // A MatrixException from any element propagates and discards the whole result;
            // elements that parse are added in array order.
            PopupConfig popupConfig = PopupConfig.formatTOObject(jsonNode1);
            popupList.add(popupConfig);
        }
        // After formatTOObject the list is never null, though it may be empty.
        checkOutSwitch.setPopupConfig(popupList);
        return checkOutSwitch;
    }

    @Override
    public String toString() {
        // Lists every field, including popupConfig, whose entries render through
        // PopupConfig.toString.
        return "CheckOutSwitch{" +
                "onlinePaymentStatus=" + onlinePaymentStatus +
                ", onlinePaymentActionUrl='" + onlinePaymentActionUrl + '\'' +
                ", addLenovoSayStatus=" + addLenovoSayStatus +
                ", orderNativeStatus=" + orderNativeStatus +
                ", orderListUrl='" + orderListUrl + '\'' +
                ", oauthSwitchStatus=" + oauthSwitchStatus +
                ", oauthAppid='" + oauthAppid + '\'' +
                ", oauthAppkey='" + oauthAppkey + '\'' +
                ", live_status=" + live_status +
                ", live_list_url='" + live_list_url + '\'' +
                ", thirdLoginStatus=" + thirdLoginStatus +
                ", serviceStatus=" + serviceStatus +
                ", recommendSwitch=" + recommendSwitch +
                ", wapOpenStatus=" + wapOpenStatus +
                ", leAiTapSwitch='" + leAiTapSwitch + '\'' +
                ", leAiTabbarFileVersion='" + leAiTabbarFileVersion + '\'' +
                ", leAiTabbarLink='" + leAiTabbarLink + '\'' +
                ", leAiWakeUpJumpUrl='" + leAiWakeUpJumpUrl + '\'' +
                ", leAiBaseDomainUrl='" + leAiBaseDomainUrl + '\'' +
                ", securityDomainUrlWhitelist='" + securityDomainUrlWhitelist + '\'' +
                ", popupConfig=" + popupConfig +
                '}';
    }
}
