/*
 * Holds two string fields, lenovoId and pNum, behind plain getters and setters, with no checks or
 * defaults, so unset values stay null.
 */
package com.lenovo.club.app.page.mallweb.javascript;

public class JSUserBean {
    // lenovoid
    private String lenovoId ;
    //pNum
    private String pNum ;

    public String getLenovoId() {
        return lenovoId;
    }

    public void setLenovoId(String lenovoId) {
        this.lenovoId = lenovoId;
    }

    public String getpNum() {
        return pNum;
    }

    public void setpNum(String pNum) {
        this.pNum = pNum;
    }
}
