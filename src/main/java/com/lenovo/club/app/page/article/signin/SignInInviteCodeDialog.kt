/*
 * Shows a centred invite-code dialog built from a UserInviteCode.Data that may be null. The init
 * block fills in the code and description and wires up the copy and close buttons. onCreate sets
 * the window's size and how it can be cancelled. Both copy actions go through copyContent.
 */
package com.lenovo.club.app.page.article.signin

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.DialogSigninInviteCodeBinding
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.widget.dialog.CommonDialog
import com.lenovo.club.general.signin.UserInviteCode

class SignInInviteCodeDialog(private val mContext: Context, private val data: UserInviteCode.Data?) :
    CommonDialog(mContext, R.style.AwakenDialog) {

    private val TAG = "SignInInviteCodeDialog"

    /**
     * Created as a property, so it is ready before the init block below reads its views.
     */
    private val mBinding = DialogSigninInviteCodeBinding.inflate(layoutInflater)

    init {
        val root = mBinding.root
        setContent(root, 0)
        mBinding.tvInviteCode.text = data?.inviteCode.valueOrEmpty()
        // Uses the built-in text when note is null or empty.
        mBinding.tvDesc.text =
            data?.note?.takeIf { it.isNotEmpty() } ?: "复制邀请码分享给好友，好友成功填写后，您即可领取对应邀请奖励。"
        mBinding.ivCopyCode.setOnClickListener {
            copyContent(data?.inviteCode.valueOrEmpty())
        }
        mBinding.tvCopyCode.setOnClickListener {
            copyContent(data?.inviteCode.valueOrEmpty())
        }
        mBinding.tvCopyLink.setOnClickListener {
            try {
                // Adds the code to the url as an inviteCode query parameter. For example, a url
                // with no query gains ?inviteCode= followed by the code. If anything throws, the
                // error is logged and nothing is copied.
                copyContent(Uri.parse(data?.url.valueOrEmpty()).buildUpon()
                    .appendQueryParameter("inviteCode", data?.inviteCode.valueOrEmpty())
                    .build().toString())
            } catch (e: Exception) {
                Logger.error(TAG, e.message)
            }

        }
        mBinding.ivCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setGravity(Gravity.CENTER)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.attributes?.let {
            // The width is 65% of the screen width, truncated, so 1080 px gives 702.
            it.width = (TDevice.getScreenWidth(context) * 0.65f).toInt()
        }
    }

    private fun copyContent(code: String) {
        TDevice.copyTextToBoard(mBinding.root, code, "复制成功", Gravity.CENTER)
    }
}
