/*
 * Turns a JSON service response about an order refund into an OrderRefundState bean, along with
 * the nested ExternalServiceReservationInfo and ModuleValue beans it holds. format checks the
 * envelope status and hands the "res" object to formatTOObject. formatTOObject reads the success
 * flag and then, only when a "t" object exists, copies its plain fields, the nested
 * refundPaperWorker title and context, the track list, the category strings and the
 * reservation-info list. Each list is built one element at a time from Jackson 1 node iterators,
 * and each track element is parsed by Track.formatTOObject. Setters store the given list
 * references as they are.
 */
package com.lenovo.club.mall.beans.order;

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
 * 退款物流状态
 */
public class OrderRefundState implements Serializable {

    /**
     * Copied as plain text from "t"; the amount and status are kept as strings, so nothing here
     * parses or checks them as numbers.
     */
    private String payWay;
    private String refundStatus;
    private String refundAmount;
    private boolean success;
    /**
     * Filled from "t.refundContentList". When "t" is present this is always a non-null list,
     * possibly empty; it stays null when "t" is absent.
     */
    private List<Track> refundContentList;
    private String context;
    /**
     * Filled from "t.category" with the same rule: a non-null list whenever "t" exists, null
     * otherwise.
     */
    private List<String> category;
    private String title;
    /**
     * These two come from the nested "refundPaperWorker" object, not from "t" itself, and stay
     * null when that object is missing.
     */
    private String stateContext;
    private String stateTitle;
    /**
     * 是否可以延保
     */
    private boolean externalServiceReservation;
    /**
     * Unlike the two lists above, this list is created only when
     * "t.externalServiceReservationInfo" exists, so it can be null even when "t" is present.
     */
    private List<ExternalServiceReservationInfo> externalServiceReservationInfo;

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<Track> getRefundContentList() {
        return refundContentList;
    }

    public void setRefundContentList(List<Track> refundContentList) {
        this.refundContentList = refundContentList;
    }

    public List<String> getCategory() {
        return category;
    }

    public void setCategory(List<String> category) {
        this.category = category;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStateContext() {
        return stateContext;
    }

    public void setStateContext(String stateContext) {
        this.stateContext = stateContext;
    }

    public String getStateTitle() {
        return stateTitle;
    }

    public void setStateTitle(String stateTitle) {
        this.stateTitle = stateTitle;
    }

    public boolean isExternalServiceReservation() {
        return externalServiceReservation;
    }

    public void setExternalServiceReservation(boolean externalServiceReservation) {
        this.externalServiceReservation = externalServiceReservation;
    }

    public List<ExternalServiceReservationInfo> getExternalServiceReservationInfo() {
        return externalServiceReservationInfo;
    }

    public void setExternalServiceReservationInfo(List<ExternalServiceReservationInfo> externalServiceReservationInfo) {
        this.externalServiceReservationInfo = externalServiceReservationInfo;
    }

    /**
     * Entry point for a raw response string. A null string returns null rather than throwing,
     * status 0 leads to parsing "res", and any other status throws, including the -1 default
     * passed to getInt.
     */
    public static OrderRefundState format(String jsonContext) throws MatrixException {
        OrderRefundState refundState = null;
        if (jsonContext != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(jsonContext);
            if (jsonWrapper.getInt("status", -1) == 0) {
                JsonNode resNode = jsonWrapper.getJsonNode("res");
                // The root of "res" goes to formatTOObject, which throws E_JSON_NULL when that
                // root is null.
                JsonWrapper res = new JsonWrapper(resNode);
                refundState = formatTOObject(res.getRootNode());
            } else {
                // The whole response string, not just the status, is handed to ExcepFactor to
                // build the exception thrown to the caller.
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonContext));
            }
        }
        return refundState;
    }

    /**
     * Builds the bean from an already extracted "res" node and never returns null; it throws when
     * the node itself is null. A missing "t" leaves every field except success at its default:
     * null strings and lists, and false for the flag.
     */
    public static OrderRefundState formatTOObject(JsonNode rootNode) throws MatrixException {
        if (rootNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        OrderRefundState orderRefundState = new OrderRefundState();
        JsonWrapper jsonWrapper = new JsonWrapper(rootNode);
        // success is read at the top level, outside "t", so it is set even when "t" is absent.
        boolean success = jsonWrapper.getBoolean("success");
        orderRefundState.setSuccess(success);

        JsonNode tNode = jsonWrapper.getJsonNode("t");
        if (tNode != null) {
            JsonWrapper t = new JsonWrapper(tNode);
            String payWay = t.getString("payWay");
            orderRefundState.setPayWay(payWay);
            String refundStatus = t.getString("refundStatus");
            orderRefundState.setRefundStatus(refundStatus);
            String refundAmount = t.getString("refundAmount");
            orderRefundState.setRefundAmount(refundAmount);

            String context = t.getString("context");
            orderRefundState.setContext(context);
            String title = t.getString("title");
            orderRefundState.setTitle(title);

            // The inner object reuses the keys "title" and "context", so its values are stored in
            // stateTitle and stateContext, apart from the title and context read from "t" above.
            JsonNode node = t.getJsonNode("refundPaperWorker");
            if (node != null) {
                JsonWrapper json = new JsonWrapper(node);
                String stateTitle = json.getString("title");
                orderRefundState.setStateTitle(stateTitle);
                String stateContext = json.getString("context");
                orderRefundState.setStateContext(stateContext);
            }

            JsonNode refundContentListNode = t.getJsonNode("refundContentList");
            List<Track> refundContentList = new ArrayList<Track>();
            // The list is attached before it is filled, and the same reference is then appended
            // to, so the bean sees every element added below. An absent or empty array leaves it
            // empty, not null.
            orderRefundState.refundContentList = refundContentList;
            if (refundContentListNode != null) {
                Iterator<JsonNode> iterator = refundContentListNode.getElements();
                if (iterator != null) {
                    while (iterator.hasNext()) {
                        JsonNode next = iterator.next();
                        // Each element is parsed by Track.formatTOObject; any exception it throws
                        // stops the whole parse and no partial bean is returned.
                        refundContentList.add(Track.formatTOObject(next));
                    }
                }
            }
            JsonNode categoryNode = t.getJsonNode("category");
            List<String> category = new ArrayList<String>();
            orderRefundState.category = category;
            if (categoryNode != null) {
                Iterator<JsonNode> iterator = categoryNode.getElements();
                if (iterator != null) {
                    while (iterator.hasNext()) {
                        JsonNode next = iterator.next();
                        // In Jackson 1, getTextValue returns text only for textual nodes, so a
                        // non-string element such as 5 is stored as null rather than "5".
                        category.add(next.getTextValue());
                    }
                }
            }
            // The JSON key carries an "is" prefix that the field name does not.
            boolean isExternalServiceReservation = t.getBoolean("isExternalServiceReservation");
            orderRefundState.setExternalServiceReservation(isExternalServiceReservation);
            JsonNode externalServiceReservationInfoNode = t.getJsonNode("externalServiceReservationInfo");
            if (externalServiceReservationInfoNode != null) {
                List<ExternalServiceReservationInfo> externalServiceReservationInfo = new ArrayList<ExternalServiceReservationInfo>();
                Iterator<JsonNode> externalServiceReservationInfoIterator = externalServiceReservationInfoNode.getElements();
                if (externalServiceReservationInfoIterator != null) {
                    while (externalServiceReservationInfoIterator.hasNext()) {
                        JsonNode externalServiceInfo = externalServiceReservationInfoIterator.next();
                        JsonWrapper externalServiceReservationInfoNodeWrapper = new JsonWrapper(externalServiceInfo);
                        ExternalServiceReservationInfo externalServiceReservationInfoObj = new ExternalServiceReservationInfo();
                        // Keys inside each reservation-info element start with a capital letter
                        // ("ModuleReason", "ModuleValue"), unlike the camelCase keys elsewhere,
                        // and must match exactly, since the lookup is case-sensitive.
                        String moduleReason = externalServiceReservationInfoNodeWrapper.getString("ModuleReason");
                        externalServiceReservationInfoObj.setModuleReason(moduleReason);
                        JsonNode moduleValueNode = externalServiceReservationInfoNodeWrapper.getJsonNode("ModuleValue");
                        // When "ModuleValue" is missing, the element keeps a null moduleValue
                        // list; when it is present but empty, the element gets an empty list.
                        if (moduleValueNode != null) {
                            List<ModuleValue> moduleValueList = new ArrayList<ModuleValue>();
                            Iterator<JsonNode> moduleValueNodeIterator = moduleValueNode.getElements();
                            if (moduleValueNodeIterator != null) {
                                while (moduleValueNodeIterator.hasNext()) {
                                    JsonNode moduleValue = moduleValueNodeIterator.next();
                                    JsonWrapper moduleValueNodeWrapper = new JsonWrapper(moduleValue);
                                    ModuleValue moduleValueObj = new ModuleValue();
                                    // These keys are capitalised too; the flag reaches the
                                    // isCustomInput field through setCustomInput.
                                    boolean isCustomInput = moduleValueNodeWrapper.getBoolean("IsCustomInput");
                                    moduleValueObj.setCustomInput(isCustomInput);
                                    String revokeReason = moduleValueNodeWrapper.getString("RevokeReason");
                                    moduleValueObj.setRevokeReason(revokeReason);
                                    moduleValueList.add(moduleValueObj);
                                }
                            }
                            externalServiceReservationInfoObj.setModuleValue(moduleValueList);
                        }
                        externalServiceReservationInfo.add(externalServiceReservationInfoObj);
                    }
                }
                // Assigned only after every element has been built, so the list keeps the input
                // order of the array.
                orderRefundState.setExternalServiceReservationInfo(externalServiceReservationInfo);
            }
        }
        return orderRefundState;
    }

    /**
     * Lists fields are rendered through the toString of Track, ExternalServiceReservationInfo and
     * ModuleValue, and string fields are wrapped in single quotes, so a null shows as 'null'.
     */
    public String toString() {
        return "OrderRefundState{" +
                "payWay='" + payWay + '\'' +
                ", refundStatus='" + refundStatus + '\'' +
                ", refundAmount='" + refundAmount + '\'' +
                ", success=" + success +
                ", refundContentList=" + refundContentList +
                ", context='" + context + '\'' +
                ", category=" + category +
                ", title='" + title + '\'' +
                ", stateContext='" + stateContext + '\'' +
                ", externalServiceReservation=" + externalServiceReservation +
                ", externalServiceReservationInfo=" + externalServiceReservationInfo +
                '}';
    }

    /**
     * 延保信息
     */
    public static class ExternalServiceReservationInfo implements Serializable {

        private String moduleReason;
        /**
         * Null when the source element has no "ModuleValue" array; otherwise it holds one entry
         * per array element, in order.
         */
        private List<ModuleValue> moduleValue;

        public String getModuleReason() {
            return moduleReason;
        }

        public void setModuleReason(String moduleReason) {
            this.moduleReason = moduleReason;
        }

        public List<ModuleValue> getModuleValue() {
            return moduleValue;
        }

        public void setModuleValue(List<ModuleValue> moduleValue) {
            this.moduleValue = moduleValue;
        }

        @Override
        public String toString() {
            return "ExternalServiceReservationInfo{" +
                    "moduleReason='" + moduleReason + '\'' +
                    ", moduleValue=" + moduleValue +
                    '}';
        }
    }

    /**
     * 拒绝延保信息
     */
    public static class ModuleValue implements Serializable {

        /**
         * The field keeps the "is" prefix of its JSON key, so its accessors are isCustomInput and
         * setCustomInput rather than names built from the field name.
         */
        private boolean isCustomInput;
        private String revokeReason;

        public boolean isCustomInput() {
            return isCustomInput;
        }

        public void setCustomInput(boolean customInput) {
            isCustomInput = customInput;
        }

        public String getRevokeReason() {
            return revokeReason;
        }

        public void setRevokeReason(String revokeReason) {
            this.revokeReason = revokeReason;
        }

        @Override
        public String toString() {
            return "ModuleValue{" +
                    "isCustomInput=" + isCustomInput +
                    ", revokeReason='" + revokeReason + '\'' +
                    '}';
        }
    }
}
