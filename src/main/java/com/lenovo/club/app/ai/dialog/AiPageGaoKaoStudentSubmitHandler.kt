/*
 * Completes a submission map with account and rule fields and sends it to the view model as an
 * event, but only when the agreement checkbox is ticked; otherwise it shows a fixed toast message.
 */
package com.lenovo.club.app.ai.dialog

import com.lenovo.club.app.AppContext
import com.lenovo.club.app.ai.bean.EduCertType
import com.lenovo.club.app.ai.dialog.vm.AiGaoKaoStudentEvent
import com.lenovo.club.app.service.utils.Logger

class AiPageGaoKaoStudentSubmitHandler(private val dialog: AiPageGaoKaoStudentDialog) :
    (MutableMap<String, String>) -> Unit {
    override fun invoke(map: MutableMap<String, String>) {
        if (dialog.binding.cbAiQuestionCheckbox.isChecked) {
            Logger.debug(dialog.TAG, "map: $map")
            // Writes into the caller's map in place, overwriting any entries with these keys.
            map["lenovoId"] = AppContext.getInstance().loginUid
            map["approveType"] = "3"
            map["isSkip"] = dialog.mSkip.toString()
            val eduCertType =
                dialog.arguments?.getSerializable("KEY_EDU_CERT_TYPE") as? EduCertType
            // A missing argument, or one that is not an EduCertType, leaves approveRuleId as an
            // empty string.
            map["approveRuleId"] = eduCertType?.id ?: ""
            // Position 1 submits at once; any other position first queries the real-name list
            // before final authentication.
            if (dialog.mCurrentPosition == 1) {
                dialog.mViewModel.dispatchEventIn(AiGaoKaoStudentEvent.SubmitGaoKaoStudentInfo(map))
            } else {
                dialog.mViewModel.dispatchEventIn(
                    AiGaoKaoStudentEvent.QueryRealNameListBeforeFinalAuth(
                        map
                    )
                )
            }
        } else {
            dialog.toast("请阅读并同意底部须知和规则")
        }
    }
}
