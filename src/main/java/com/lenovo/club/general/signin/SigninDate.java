/*
 * Builds one day of the first-version sign-in calendar from a JSON node; SigninCal.format calls
 * formatToObject for each element of "signin_cals". Besides the date string and the signed flag,
 * each day carries a list of SiginNote entries parsed from its "signin_notis" array through
 * SiginNote.formatToObject.
 */
package com.lenovo.club.general.signin;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;

import org.codehaus.jackson.map.JsonNode;

public class SigninDate {
    /**
     * 日期 2013-11-11
     */
    public String day;
    /**
     * 是否已经签到
     */
    public boolean is_sign;
    /**
     * 签到的祝福语
     */
    public ArrayList<SiginNote> siginNotis;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public boolean isIs_sign() {
        return is_sign;
    }

    public void setIs_sign(boolean is_sign) {
        this.is_sign = is_sign;
    }

    public ArrayList<SiginNote> getSiginNotis() {
        return siginNotis;
    }

    public void setSiginNotis(ArrayList<SiginNote> siginNotis) {
        this.siginNotis = siginNotis;
    }

    /**
     * @throws MatrixException
     */
    public static SigninDate formatToObject(JsonNode jsonNode) throws MatrixException {
        // A null node is rejected with E_JSON_NULL rather than yielding an empty day.
        if (jsonNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        JsonWrapper jsonWrapper = new JsonWrapper(jsonNode);
        SigninDate signinDate = new SigninDate();
        signinDate.setDay(jsonWrapper.getString("day"));
        signinDate.setIs_sign(jsonWrapper.getBoolean("is_sign"));
        // From here the parameter jsonNode is reused, first for the notes array and then for each
        // element inside the loop, so the day node itself is no longer referenced.
        JsonWrapper siginNotisWrapper = jsonWrapper.getNode("signin_notis");
        jsonNode = siginNotisWrapper.getRootNode();
        // The notes list is only created when the root node is non-null; otherwise siginNotis
        // stays null.
        if (jsonNode != null) {
            signinDate.setSiginNotis(new ArrayList<SiginNote>());
            Iterator<JsonNode> elements = jsonNode.getElements();
            while (elements.hasNext()) {
                jsonNode = elements.next();
                SiginNote siginNote = SiginNote.formatToObject(jsonNode);
                signinDate.getSiginNotis().add(siginNote);
            }
        }
        return signinDate;
    }

    @Override
    public String toString() {
        // Reports the note count instead of the notes. For example, three notes give
        // "siginNotis=3", and a list that was never set gives "siginNotis=null".
        String strNote = "null";
        if (siginNotis != null) {
            strNote = siginNotis.size() + "";
        }
        if (siginNotis != null) {
            for (SiginNote s : siginNotis) {
                System.out.println(s.toString());
            }
        }
        return "SigninDate [day=" + day + ", is_sign=" + is_sign + ", siginNotis=" + strNote + "]";
    }

}
