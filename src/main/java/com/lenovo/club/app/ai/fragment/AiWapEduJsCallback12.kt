/*
 * Hands an EduBean as it is to the JS function found under key 18 in the view model's name map.
 */
package com.lenovo.club.app.ai.fragment

import com.lenovo.club.app.ai.bean.EduBean

class AiWapEduJsCallback12(private val fragment: AiWapFragment) : (EduBean) -> Unit {
    override fun invoke(edu: EduBean) {
        fragment.callJsFunctionWithJsonParam(fragment.mWapViewModel.mJsFunNameMap[18], edu)
    }
}
