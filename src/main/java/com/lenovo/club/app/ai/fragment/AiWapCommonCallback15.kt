/*
 * Wraps the message type in a CommonCallback tagged 21 and passes it to the JS function stored
 * under key 21.
 */
package com.lenovo.club.app.ai.fragment

import com.lenovo.club.app.ai.bean.CommonCallback

class AiWapCommonCallback15(private val fragment: AiWapFragment) : (Int) -> Unit {
    override fun invoke(msgType: Int) {
        fragment.callJsFunctionWithJsonParam(fragment.mWapViewModel.mJsFunNameMap[21], CommonCallback(21, msgType))
    }
}
