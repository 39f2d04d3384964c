/*
 * Wraps the order number in an OrderListJsCallBack tagged 25 and sends it to the JS function
 * stored under key 25.
 */
package com.lenovo.club.app.ai.fragment

import com.lenovo.club.app.ai.bean.OrderListJsCallBack

class AiWapOrderJsCallback18(private val fragment: AiWapFragment) : (String) -> Unit {
    override fun invoke(orderSn: String) {
        fragment.callJsFunctionWithJsonParam(fragment.mWapViewModel.mJsFunNameMap[25], OrderListJsCallBack(25, orderSn))
    }
}
