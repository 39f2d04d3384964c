/*
 * Sends the device the user picked, as a SelectDeviceBean, to the JS function stored under key 32.
 */
package com.lenovo.club.app.ai.fragment

import com.lenovo.club.app.ai.dialog.SelectDeviceBean

class AiWapSelectDeviceCallback21(private val fragment: AiWapFragment) : (SelectDeviceBean) -> Unit {
    override fun invoke(deviceBean: SelectDeviceBean) {
        fragment.callJsFunctionWithJsonParam(fragment.mWapViewModel.mJsFunNameMap[32], deviceBean)
    }
}
