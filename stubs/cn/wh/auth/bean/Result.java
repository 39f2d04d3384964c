/* Stand-in for cn.wh.auth.bean.Result (identity authentication SDK, not served): the answer to an authentication request. */
package cn.wh.auth.bean;

public class Result {
    private String resultCode;
    private String resultDesc;
    private ResultData resultData;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public ResultData getResultData() {
        return resultData;
    }
}
