/*
 * Wraps the message type in a CommonCallback tagged 22 and passes it to the JS function stored
 * under key 22.
 */
package com.lenovo.club.app.ai.fragment

import com.lenovo.club.app.ai.bean.CommonCallback

class AiWapCommonCallback16(private val fragment: AiWapFragment) : (Int) -> Unit {
    override fun invoke(msgType: Int) {
        fragment.callJsFunctionWithJsonParam(fragment.mWapViewModel.mJsFunNameMap[22], CommonCallback(22, msgType))
    }
}
