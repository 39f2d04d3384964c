/*
 * Holds one day of the second-version sign-in calendar, built from a JSON node by formatToObject,
 * which SigninCalV2.format calls once per element of "signinCalList". The day and the sign-in flag
 * are read directly from the node. toast and bubble come from an optional nested "reward" object.
 */
package com.lenovo.club.general.signin;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class SigninCalData {
    public String day;
    public boolean signin;
    public String toast;
    public String bubble;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public boolean isSignin() {
        return signin;
    }

    public void setSignin(boolean signin) {
        this.signin = signin;
    }

    public String getToast() {
        return toast;
    }

    public void setToast(String toast) {
        this.toast = toast;
    }

    public String getBubble() {
        return bubble;
    }

    public void setBubble(String bubble) {
        this.bubble = bubble;
    }

    public static SigninCalData formatToObject(JsonNode jsonNode) throws MatrixException{
        // A null node is rejected with E_JSON_NULL instead of producing an empty object.
        if (jsonNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        JsonWrapper jsonWrapper = new JsonWrapper(jsonNode);
        SigninCalData signinCalData = new SigninCalData();
        signinCalData.setDay(jsonWrapper.getString("day"));
        signinCalData.setSignin(jsonWrapper.getBoolean("signin"));

        // When there is no reward wrapper, toast and bubble stay null, so callers must allow a day
        // without a reward.
        JsonWrapper rewardWrapper = jsonWrapper.getNode("reward");
        if(rewardWrapper != null){
            signinCalData.setToast(rewardWrapper.getString("toast"));
            signinCalData.setBubble(rewardWrapper.getString("bubble"));
        }

        return signinCalData;
    }

    @Override
    public String toString() {
        return "SigninCalData{" +
                "day='" + day + '\'' +
                ", signin=" + signin +
                ", toast='" + toast + '\'' +
                ", bubble='" + bubble + '\'' +
                '}';
    }
}
