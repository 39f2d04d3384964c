/*
 * Parses the second-version sign-in calendar response. format checks the top-level status, reads
 * four integer totals from the "res" object, and converts each element of "res.signinCalList" into
 * a SigninCalData. A null input returns null, and a non-zero status throws a MatrixException built
 * from the full response. Unlike SigninCal, every summary value here is an int and the days are
 * held in a List.
 */
package com.lenovo.club.general.signin;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class SigninCalV2 {
    public int yanbaoValue;
    public int cashCouponMax;
    public int continueCount;
    public int growthValue;
    public List<SigninCalData> signinCalList;

    public int getYanbaoValue() {
        return yanbaoValue;
    }

    public void setYanbaoValue(int yanbaoValue) {
        this.yanbaoValue = yanbaoValue;
    }

    public int getCashCouponMax() {
        return cashCouponMax;
    }

    public void setCashCouponMax(int cashCouponMax) {
        this.cashCouponMax = cashCouponMax;
    }

    public int getContinueCount() {
        return continueCount;
    }

    public void setContinueCount(int continueCount) {
        this.continueCount = continueCount;
    }

    public int getGrowthValue() {
        return growthValue;
    }

    public void setGrowthValue(int growthValue) {
        this.growthValue = growthValue;
    }

    public List<SigninCalData> getSigninCalList() {
        return signinCalList;
    }

    public void setSigninCalList(List<SigninCalData> signinCalList) {
        this.signinCalList = signinCalList;
    }

    /**
     * 获取 SigninCalV2
     *
     * @throws com.lenovo.club.commons.MatrixException
     */
    public static SigninCalV2 format(String json) throws MatrixException{
        // Remains null when json is null; callers get null, not an exception, for that case.
        SigninCalV2 signinCalV2 = null;
        if (json != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(json);
            int status = jsonWrapper.getInt("status", -1);
            // Status 0 is the only success value; anything else, including the -1 used when
            // "status" is missing, throws below.
            if (status == 0) {
                JsonWrapper resWrapper = new JsonWrapper(jsonWrapper.getJsonNode("res"));

                signinCalV2 = new SigninCalV2();
                // These keys are camelCase, unlike the snake_case keys of the first-version
                // calendar.
                signinCalV2.setYanbaoValue(resWrapper.getInt("yanbaoValue"));
                signinCalV2.setCashCouponMax(resWrapper.getInt("cashCouponMax"));
                signinCalV2.setContinueCount(resWrapper.getInt("continueCount"));
                signinCalV2.setGrowthValue(resWrapper.getInt("growthValue"));

                // getPath gives a missing node rather than null for an absent "signinCalList",
                // whose element iterator is empty.
                JsonNode signinCalListNode = resWrapper.getRootNode().getPath("signinCalList");
                Iterator<JsonNode> elements = signinCalListNode.getElements();

                // The list is only created inside this check; if elements were null, signinCalList
                // would keep its default null.
                if (elements != null)
                {
                    signinCalV2.setSigninCalList(new ArrayList<SigninCalData>());
                    while (elements.hasNext()) {
                        JsonNode resNode = elements.next();
                        // An exception from SigninCalData.formatToObject aborts the whole parse,
                        // so no partial list is returned.
                        SigninCalData signinCalData = SigninCalData.formatToObject(resNode);
                        signinCalV2.getSigninCalList().add(signinCalData);
                    }
                }
            } else {
                // The exception is built from the raw response string.
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            }
        }
        return signinCalV2;
    }

    @Override
    public String toString() {
        return "SigninCalV2{" +
                "yanbaoValue=" + yanbaoValue +
                ", cashCouponMax=" + cashCouponMax +
                ", continueCount=" + continueCount +
                ", growthValue=" + growthValue +
                ", signinCalList=" + signinCalList +
                '}';
    }
}
