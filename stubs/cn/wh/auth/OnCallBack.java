/* Stand-in for cn.wh.auth.OnCallBack (identity authentication SDK, not served): receives the answer to an authentication request. */
package cn.wh.auth;

import cn.wh.auth.bean.Result;

public interface OnCallBack {
    void onResult(Result result);
}
