/*
 * Carries five string values taken from a JSON reply. format rejects a nonzero status with a
 * MatrixException built from the reply and returns null for a null reply. Otherwise it copies the
 * "pkey", "iv", "sversion", "spkey" and "siv" fields of the "res" object into the fields of the
 * same names. Each field holds exactly the string found under its key.
 */
package com.lenovo.club.common;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

public class NeedResult implements Serializable {
    private String pkey;
    private String iv;
    private String sversion;
    private String spkey;
    private String siv;

    public String getPkey() {
        return pkey;
    }

    public void setPkey(String pkey) {
        this.pkey = pkey;
    }

    public String getIv() {
        return iv;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }

    public String getSversion() {
        return sversion;
    }

    public void setSversion(String sversion) {
        this.sversion = sversion;
    }

    public String getSpkey() {
        return spkey;
    }

    public void setSpkey(String spkey) {
        this.spkey = spkey;
    }

    public String getSiv() {
        return siv;
    }

    public void setSiv(String siv) {
        this.siv = siv;
    }
    
    public static NeedResult format(String json) throws MatrixException {
        if(null!=json){
            JsonWrapper jsonw = new JsonWrapper(json);
            // The -1 fallback is nonzero, so a reply without a status is refused like an error
            // reply.
            int statusCode = jsonw.getInt("status", -1);
            if(statusCode!=0){
                throw MatrixExceptionHelper.localMatrixException(
                        ExcepFactor.getServiceExcepByJson(json));
            }

            // Every key below is looked up inside "res", so top-level fields with the same names
            // would not be picked up.
            jsonw = new JsonWrapper(jsonw.getJsonNode("res"));
            NeedResult needResult = new NeedResult();
            needResult.setPkey(jsonw.getString("pkey"));
            needResult.setIv(jsonw.getString("iv"));
            needResult.setSversion(jsonw.getString("sversion"));
            needResult.setSpkey(jsonw.getString("spkey"));
            needResult.setSiv(jsonw.getString("siv"));
            return needResult;
        }
        return null;
    }

    @Override
    public String toString() {
        return "NeedResult{" +
                "pkey='" + pkey + '\'' +
                ", iv='" + iv + '\'' +
                ", sversion='" + sversion + '\'' +
                ", spkey='" + spkey + '\'' +
                ", siv='" + siv + '\'' +
                '}';
    }
}
