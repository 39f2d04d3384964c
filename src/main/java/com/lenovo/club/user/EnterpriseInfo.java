/*
 * Represents an account's enterprise details and builds them from a server reply. format checks
 * that the envelope's "status" is 0, then hands the "res" object to formatTOObject. formatTOObject
 * copies seven string keys, each named like its field, into a new instance. A null reply yields
 * null, a non-zero or missing status throws a MatrixException derived from the reply, and a null
 * node throws E_JSON_NULL.
 */
package com.lenovo.club.user;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 企业信息
 */
public class EnterpriseInfo implements Serializable{

    // 企业邮箱
    private String enterpriseEmail;

    // 是否激活
    private String isActivated;

    // 账户ID
    private String lenovoid;

    // 企业名称
    private String enterpriseName;

    /**
     * approvalStatus is filled from the key of the same name and, like the other fields, is kept
     * as a raw string without validation.
     */
    private String approvalStatus;

    // 会员类型
    private String memberType;

    private String enterpriseTax;

    public String getEnterpriseEmail() {
        return enterpriseEmail;
    }

    public void setEnterpriseEmail(String enterpriseEmail) {
        this.enterpriseEmail = enterpriseEmail;
    }

    public String getIsActivated() {
        return isActivated;
    }

    public void setIsActivated(String isActivated) {
        this.isActivated = isActivated;
    }

    public String getLenovoid() {
        return lenovoid;
    }

    public void setLenovoid(String lenovoid) {
        this.lenovoid = lenovoid;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getEnterpriseTax() {
        return enterpriseTax;
    }

    public void setEnterpriseTax(String enterpriseTax) {
        this.enterpriseTax = enterpriseTax;
    }

    /**
     * "status" is read with a default of -1, so an envelope without that field takes the error
     * branch rather than being parsed.
     */
    public static EnterpriseInfo format(String res) throws MatrixException {
        if (res != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(res);

            if (jsonWrapper.getInt("status", -1) == 0) {
                JsonNode dataNode = jsonWrapper.getJsonNode("res");
                JsonWrapper wrapper = new JsonWrapper(dataNode);
                return formatTOObject(wrapper.getRootNode());
            } else {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(res));
            }
        }
        return null;
    }

    /**
     * Can be used on a node taken from a larger reply. Only the seven listed keys are read, and
     * any other keys in the node are ignored.
     */
    public static EnterpriseInfo formatTOObject(JsonNode jsonNode) throws MatrixException {
        if (jsonNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper wrapper = new JsonWrapper(jsonNode);
        EnterpriseInfo enterpriseInfo = new EnterpriseInfo();

        enterpriseInfo.setEnterpriseEmail(wrapper.getString("enterpriseEmail"));
        enterpriseInfo.setIsActivated(wrapper.getString("isActivated"));
        enterpriseInfo.setLenovoid(wrapper.getString("lenovoid"));
        enterpriseInfo.setEnterpriseName(wrapper.getString("enterpriseName"));
        enterpriseInfo.setApprovalStatus(wrapper.getString("approvalStatus"));
        enterpriseInfo.setMemberType(wrapper.getString("memberType"));
        enterpriseInfo.setEnterpriseTax(wrapper.getString("enterpriseTax"));

        return enterpriseInfo;
    }
}
