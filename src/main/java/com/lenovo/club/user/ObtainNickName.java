/*
 * Parses a status-wrapped account response into an email, a mobile number, an iscombine value and
 * two optional NickName avatar records. formatTOObject first rejects a null response, then throws
 * when "status" is not 0, and only after that reads the "res" object. Each nested avatar key is
 * handed to NickName.formatTOObject only when it is present. formatTOstatus applies the same
 * status check but returns the boolean "res" instead. main runs both parsers on sample responses
 * and prints the results.
 */
package com.lenovo.club.user;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class ObtainNickName implements Serializable {
    private static final long serialVersionUID = -5825660655078332364L;

    /**
     * Avatar parsed from the "clubNickimg" key; stays null when that key is absent.
     */
    private NickName clubNickimg;
    private String 	 email;

    /**
     * Kept as the raw string from "iscombine"; no values are interpreted here.
     */
    private String 	 iscombine;
    /**
     * Second avatar record, read from its own key in "res"; null when that key is absent.
     */
    private NickName lenovoNickimg;

    private String   mobile;

    public NickName getClubNickimg() {
        return clubNickimg;
    }

    public void setClubNickimg(NickName clubNickimg) {
        this.clubNickimg = clubNickimg;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIscombine() {
        return iscombine;
    }

    public void setIscombine(String iscombine) {
        this.iscombine = iscombine;
    }

    public NickName getLenovoNickimg() {
        return lenovoNickimg;
    }

    public void setLenovoNickimg(NickName lenovoNickimg) {
        this.lenovoNickimg = lenovoNickimg;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Order matters: the status is checked before "res" is touched, so an error response with no
     * "res" surfaces as a service exception rather than as an empty object.
     */
    public static ObtainNickName formatTOObject(String response) throws MatrixException {
        if (response == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrap = new JsonWrapper(response);
        // A missing status reads as -1, which counts as failure just like any other nonzero code.
        int status = jsonWrap.getInt("status",-1);
        if(status!=0){
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(response));
        }
        JsonNode jsonNode = jsonWrap.getJsonNode("res");
        ObtainNickName obtainNickName = new ObtainNickName();
        // When "res" is missing the object is still returned, with every field left null.
        if(jsonNode!=null){
            JsonWrapper jWrap = new JsonWrapper(jsonNode);
            obtainNickName.setEmail(jWrap.getString("email"));
            obtainNickName.setIscombine(jWrap.getString("iscombine"));
            obtainNickName.setMobile(jWrap.getString("mobile"));
            JsonNode clubNickName = jWrap.getJsonNode("clubNickimg");
            // The null check keeps NickName.formatTOObject from throwing E_JSON_NULL for an absent
            // avatar.
            if(clubNickName!=null){
                NickName nickName = NickName.formatTOObject(clubNickName);
                obtainNickName.setClubNickimg(nickName);
            }

            JsonNode lenoNickName = jWrap.getJsonNode("lenovoNickimg");
            if(lenoNickName!=null){
                NickName nickName = NickName.formatTOObject(lenoNickName);
                obtainNickName.setLenovoNickimg(nickName);
            }
        }

        return obtainNickName;
    }

    /**
     * Returns the boolean "res" only after status 0; a null response or any other status throws.
     */
    public static boolean formatTOstatus(String response) throws MatrixException {
        if(response == null){
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(response));
        }
        JsonWrapper jsonWrap = new JsonWrapper(response);
        if(jsonWrap.getInt("status",-1)!=0){
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(response));
        }
        return  jsonWrap.getBoolean("res");
    }

    @Override
    public String toString() {
        return "ObtainNickName [clubNickimg=" + clubNickimg + ", " +
                "email=" + email + ", iscombine=" +
                iscombine + ", lenovoNickimg=" + lenovoNickimg
                + ", mobile=" + mobile + "]";
    }


    /**
     * Manual check: parses a sample success response with both avatars and an empty email and
     * mobile, prints it, then runs formatTOstatus on a response whose "res" is the string "true"
     * and prints the boolean.
     */
    public static void main(String[] args) throws MatrixException {
     String strdata=   "{\n" +
                "    \"res\": {\n" +
                "        \"clubNickimg\": {\n" +
                "            \"imgurl\": \"https://img.example/uc_server/data/avatar/00000/00000/00000/00000_profilehead.jpg\",\n" +
                "            \"nickName\": \"13800000000\"\n" +
                "        },\n" +
                "        \"email\": \"\",\n" +
                "        \"iscombine\": \"2\",\n" +
                "        \"lenovoNickimg\": {\n" +
                "            \"imgurl\": \"https://img.example/head/picdefault/sdefault.png\",\n" +
                "            \"nickName\": \"138****0000\"\n" +
                "        },\n" +
                "        \"mobile\": \"\"\n" +
                "    },\n" +
                "    \"status\": 0,\n" +
                "    \"time\": 1513326271839\n" +
                "}";
        ObtainNickName nickName = ObtainNickName.formatTOObject(strdata);
        System.out.println(nickName);
        boolean b = formatTOstatus("{\"status\":0,\"res\": \"true\",\"time\":1513327798400}");
        System.out.println(b);
    }


}
