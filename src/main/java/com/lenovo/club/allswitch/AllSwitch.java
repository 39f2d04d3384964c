/*
 * Holds the app feature switches parsed from a server JSON reply: format checks the reply's status
 * and hands its res node to formatTOObject, which maps integer flags onto booleans and copies the
 * A/B test mode.
 */
package com.lenovo.club.allswitch;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class AllSwitch implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Documented values of ab_test_status; the parser does not check that the server sends one of
     * them.
     */
    public static final int AB_TEST_OFF = -1;
    public static final int AB_TEST_A = 0;
    public static final int AB_TEST_B = 1;

    /**
     * 摇一摇
     */
    public boolean shack_status;

    /**
     * 中奖广告
     */
    public boolean lottery_banner_status;

    /**
     * ab测试开关
     * 取值范围：-1:关闭，0: A版本, 1: B版本
     */
    public int ab_test_status;

    public boolean getShack_status() {
        return shack_status;
    }

    public void setShack_status(boolean shack_status) {
        this.shack_status = shack_status;
    }

    public boolean getLottery_banner_status() {
        return lottery_banner_status;
    }

    public void setLottery_banner_status(boolean lottery_banner_status) {
        this.lottery_banner_status = lottery_banner_status;
    }

    public int getAb_test_status() {
        return ab_test_status;
    }

    public void setAb_test_status(int ab_test_status) {
        this.ab_test_status = ab_test_status;
    }

    /**
     * Returns null for null input; otherwise the reply must carry status 0, and a missing status
     * counts as -1, so it fails with a service exception built from the whole reply.
     */
    public static AllSwitch format(String value) throws MatrixException {
        AllSwitch allSwitch = null;
        if (value != null) {
            JsonWrapper jw = new JsonWrapper(value);
            if (jw.getInt("status", -1) == 0) {
                jw = new JsonWrapper(jw.getJsonNode("res"));
                allSwitch = formatTOObject(jw.getRootNode());
            } else {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(value));
            }
        }
        return allSwitch;
    }

    /**
     * Can also be called directly on an already extracted res node; a null node is rejected with
     * E_JSON_NULL.
     */
    public static AllSwitch formatTOObject(JsonNode jsonNode) throws MatrixException {
        if (jsonNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(jsonNode);
        AllSwitch allSwitch = new AllSwitch();
        // Only the exact value 1 turns a switch on, so 0, 2 or -1 all leave it off, while
        // ab_test_status is stored unchecked.
        allSwitch.setShack_status(jw.getInt("shack_status") == 1);
        allSwitch.setLottery_banner_status(jw.getInt("lottery_banner_status") == 1);
        allSwitch.setAb_test_status(jw.getInt("ab_test_status"));
        return allSwitch;
    }
}
