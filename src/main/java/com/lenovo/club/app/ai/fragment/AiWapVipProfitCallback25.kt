/*
 * Forwards a VipProfitCallback unchanged to the JS function stored under key 31 in the view
 * model's name map.
 */
package com.lenovo.club.app.ai.fragment

import com.lenovo.club.app.ai.bean.VipProfitCallback

class AiWapVipProfitCallback25(private val fragment: AiWapFragment) : (VipProfitCallback) -> Unit {
    override fun invoke(jsCallP: VipProfitCallback) {
        fragment.callJsFunctionWithJsonParam(fragment.mWapViewModel.mJsFunNameMap[31], jsCallP)
    }
}
