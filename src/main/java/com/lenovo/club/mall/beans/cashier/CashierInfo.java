/*
 * Holds one cashier screen's data in two parts: the order being paid and the pay types offered for
 * it. CashierInfoResult passes its "t" node to the static format, which hands each child node to
 * SupportPayTypes.format and PayPortalOrder.format, so the whole tree is parsed in one pass.
 */
package com.lenovo.club.mall.beans.cashier;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class CashierInfo implements Serializable {

    private PayPortalOrder mPayPortalOrder;

    private SupportPayTypes mSupportPayTypes;

    public SupportPayTypes getSupportPayTypes() {
        return mSupportPayTypes;
    }

    public void setSupportPayTypes(SupportPayTypes mSupportPayTypes) {
        this.mSupportPayTypes = mSupportPayTypes;
    }

    public PayPortalOrder getPayPortalOrder() {
        return mPayPortalOrder;
    }

    public void setPayPortalOrder(PayPortalOrder payPortalOrder) {
        this.mPayPortalOrder = payPortalOrder;
    }

    /**
     * A null root fails at once with E_JSON_NULL. The supported types are parsed before the order.
     * Both child parsers throw E_JSON_NULL on a null node, so a missing child stops the whole
     * parse.
     */
    public static CashierInfo format(JsonNode root) throws MatrixException{
        if(root == null){
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        CashierInfo cashierInfo = new CashierInfo();
        JsonWrapper jsonWrapper = new JsonWrapper(root);
        // The key string "suppprtPayType" is matched exactly as written here, so the JSON must use
        // this spelling.
        cashierInfo.setSupportPayTypes(SupportPayTypes.format(jsonWrapper.getJsonNode("suppprtPayType")));
        cashierInfo.setPayPortalOrder(PayPortalOrder.format((jsonWrapper.getJsonNode("payPortalOrder"))));
        return cashierInfo;
    }

    @Override
    public String toString() {
        return "CashierInfo{" +
                "mPayPortalOrder=" + mPayPortalOrder +
                ", mSupportPayTypes=" + mSupportPayTypes +
                '}';
    }
}
