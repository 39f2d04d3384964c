/*
 * Bottom-anchored dialog that lets the user report a live room or a comment, or cancel. show keeps
 * the report data both in mData and in the fragment arguments. The report button prefers mData and
 * falls back to the arguments, which stay with the fragment after onDetach clears mData. Reporting
 * opens a ReportDialog with that data and closes this one.
 */
package com.lenovo.club.app.live.comment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogLiveCommentComplaintBinding
import com.lenovo.club.app.live.LiveState
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.isScreenPortrait
import com.lenovo.club.app.widget.dialog.ReportDialog

class ComplaintDialog : BaseDialogFragmentKtWrapper<DialogLiveCommentComplaintBinding>() {

    companion object {
        //弹窗类型
        const val TYPE_ROOM = 0
        const val TYPE_COMMENT = 1
        private const val ARG_ROOM_ID = "arg_room_id"
        private const val ARG_TYPE = "arg_type"
        private const val ARG_COMMENT = "arg_comment"
    }

    /**
     * Cleared in onDetach, so after a detach only the arguments still carry the room id, type and
     * comment.
     */
    private var mData: LiveState.ShowRoomReportDialog? = null
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogLiveCommentComplaintBinding {
        return DialogLiveCommentComplaintBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        dialog?.window?.run {
            this.setBackgroundDrawable(ResourcesCompat.getDrawable(resources, R.color.transparent, context.theme))
            val isPortrait = resources.isScreenPortrait()
            // Portrait: full screen width at the bottom; landscape: a smaller box in the
            // bottom-end corner, both sized as fractions of the screen.
            this.setGravity(if (isPortrait) Gravity.BOTTOM else (Gravity.BOTTOM or Gravity.END))
            val params = attributes
            if (isPortrait) {
                params.width = TDevice.getScreenWidth(context).toInt()
                params.height = (TDevice.getScreenHeight(context) * 0.2376847290640394).toInt()
            } else {
                params.width = (TDevice.getScreenWidth(context) * 0.3866995073891626).toInt()
                params.height = (TDevice.getScreenHeight(context) * 0.37866666666666665).toInt()
            }
            setWindowAnimations(R.style.dialog_animation)
            // Assigned back so the window takes the changed width and height.
            attributes = params

        }
        binding.tvReport.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("DATA_KEY_TYPY", 4)
            bundle.putString("DATA_KEY_LIVE_ROOM_ID", mData?.roomId ?: arguments?.getString(ARG_ROOM_ID))
            // Type falls back from mData to the argument and then to TYPE_COMMENT, so a missing
            // value is reported as a comment.
            bundle.putInt("DATA_KEY_LIVE_REPORT_TYPE", mData?.type ?: arguments?.getInt(ARG_TYPE, TYPE_COMMENT) ?: TYPE_COMMENT)
            bundle.putString("DATA_KEY_LIVE_COMMENT", mData?.comment ?: arguments?.getString(ARG_COMMENT))
            ReportDialog(context, bundle).show()
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    fun show(manager: FragmentManager, tag: String?, data: LiveState.ShowRoomReportDialog) {
        // Set before super.show, while the fragment is not yet added, so the values go with it
        // into its saved state.
        arguments = Bundle().apply {
            putString(ARG_ROOM_ID, data.roomId)
            putInt(ARG_TYPE, data.type)
            putString(ARG_COMMENT, data.comment)
        }
        super.show(manager, tag)
        mData = data
    }

    override fun onDetach() {
        super.onDetach()
        mData = null
    }

}
