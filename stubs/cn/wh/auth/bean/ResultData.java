/* Stand-in for the data part of cn.wh.auth.bean.Result (identity authentication SDK, not served). */
package cn.wh.auth.bean;

public class ResultData {
    private String idCardAuthData;
    private String certPwdData;
    private String extrasData;

    public String getIdCardAuthData() {
        return idCardAuthData;
    }

    public String getCertPwdData() {
        return certPwdData;
    }

    public String getExtrasData() {
        return extrasData;
    }
}
