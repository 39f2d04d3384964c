/*
 * Turns a sign-in calendar response string into a SigninCal. format checks the top-level status,
 * copies the scalar values from the "res" object, and builds one SigninDate per element of
 * "res.signin_cals" through SigninDate.formatToObject. A null string yields null rather than an
 * exception. Any status other than 0 becomes a MatrixException built from the whole response. The
 * accessors are plain field access, and format fills a fresh instance through the setters.
 */
package com.lenovo.club.general.signin;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;

import org.codehaus.jackson.map.JsonNode;

/**
 * 签到日历
 *
 */
public class SigninCal {
    /**
     * 签到日历
     */
    public ArrayList<SigninDate> siginCals;
    /**
     * 获得议豆
     */
    public String coins;
    /**
     * 连续签到天数
     */
    public int continueCount;
    /**
     * 获得颜宝分
     */
    public String yanbaoScore;

    /**
     * 下期有彩蛋
     */
    public String nextDayContent;

    /**
     * 用户当前议豆
     */
    private String userYanbaoScore;
    /**
     * Filled from the "tips" key of the "res" object by format.
     */
    private String tips;

    public String getCoins() {
        return coins;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public int getContinueCount() {
        return continueCount;
    }

    public void setContinueCount(int continueCount) {
        this.continueCount = continueCount;
    }

    public String getYanbaoScore() {
        return yanbaoScore;
    }

    public void setYanbaoScore(String yanbaoScore) {
        this.yanbaoScore = yanbaoScore;
    }

    public ArrayList<SigninDate> getSiginCals() {
        return siginCals;
    }

    public void setSiginCals(ArrayList<SigninDate> siginCals) {
        this.siginCals = siginCals;
    }

    public String getNextDayContent() {
        return nextDayContent;
    }

    public void setNextDayContent(String nextDayContent) {
        this.nextDayContent = nextDayContent;
    }

    public String getUserYanbaoScore() {
        return userYanbaoScore;
    }

    public void setUserYanbaoScore(String userYanbaoScore) {
        this.userYanbaoScore = userYanbaoScore;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * 获取 SigninCal
     *
     * @throws MatrixException
     */
    public static SigninCal format(String json) throws MatrixException {
        // Stays null when json is null, so callers must handle a null result as well as the
        // exception.
        SigninCal signinCal = null;
        if (json != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(json);
            int status = jsonWrapper.getInt("status", -1);
            // Only status 0 is parsed. Every other value, including the -1 passed for a missing
            // key, takes the else branch and throws.
            if (status == 0) {
                JsonWrapper resWrapper = new JsonWrapper(jsonWrapper.getJsonNode("res"));

                signinCal = new SigninCal();
                signinCal.setCoins(resWrapper.getString("coins"));
                signinCal.setYanbaoScore(resWrapper.getString("yanbao_score"));
                // continue_count is read as an int, while coins, yanbao_score and the other text
                // values are kept as strings exactly as sent.
                signinCal.setContinueCount(resWrapper.getInt("continue_count"));
                signinCal.setNextDayContent(resWrapper.getString("next_day_content"));
                signinCal.setUserYanbaoScore(resWrapper.getString("user_yanbao_score"));
                signinCal.setTips(resWrapper.getString("tips"));
                // Jackson's getPath returns a missing node instead of null when "signin_cals" is
                // absent, so the loop below then runs zero times.
                JsonNode siginCalsNode = resWrapper.getRootNode().getPath("signin_cals");
                Iterator<JsonNode> elements = siginCalsNode.getElements();

                // The list is set before the loop, so an empty array gives an empty list rather
                // than null. Days keep the order of the JSON array.
                signinCal.setSiginCals(new ArrayList<SigninDate>());
                while (elements.hasNext()) {
                    JsonNode resNode = elements.next();
                    // Any exception from SigninDate.formatToObject propagates out of format, so no
                    // partly built calendar is returned.
                    SigninDate signinDate = SigninDate.formatToObject(resNode);
                    signinCal.getSiginCals().add(signinDate);
                }
            } else {
                // The error is derived from the full response text, not from the parsed status
                // alone.
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            }
        }
        return signinCal;
    }

    @Override
    public String toString() {
        return "SigninCal [siginCals=" + siginCals + ", coins=" + coins + ", continueCount=" + continueCount + ", yanbaoScore=" + yanbaoScore + ", nextDayContent=" + nextDayContent + "]";
    }

}
