/*
 * A dialog fragment with two buttons: cancel and go. Each button reads the URL, session id and
 * dialog id from the fragment's arguments, sends a "collectAiProfile" collection event through
 * ClubMonitor, then dismisses the dialog. Only the go button also runs the callback given to
 * setCallback. Callers supply the three values under the companion keys.
 */
package com.lenovo.club.app.ai.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiPageImproveBinding
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class AiPageImproveDialog : BaseDialogFragmentKtWrapper<DialogAiPageImproveBinding>() {

    companion object {
        const val KEY_WAP_URL = "KEY_WAP_URL"
        const val KEY_SESSION_ID = "KEY_SESSION_ID"
        const val KEY_DIALOG_ID = "KEY_DIALOG_ID"
    }

    /**
     * Held only in this field, not in the arguments; if it is never set, the go button just logs
     * and closes.
     */
    private var mCallback: (() -> Unit)? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogAiPageImproveBinding.inflate(inflater, container, false)

    override fun initData() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView() {
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)

        binding.tvDialogCancel.setOnClickListener {
            val h5Url = arguments?.getString(KEY_WAP_URL)
            val sessionId = arguments?.getString(KEY_SESSION_ID)
            val id = arguments?.getString(KEY_DIALOG_ID)
            val monitorInstance = ClubMonitor.getMonitorInstance()
            // Any missing argument appears as the text null, e.g. URL "u" with nothing else gives
            // "url_u_sessionId_null_dialogId_null_" plus the cancel tag.
            monitorInstance.eventAction(
                "collectAiProfile",
                EventType.COLLECTION,
                "url_${h5Url ?: "null"}_sessionId_${sessionId ?: "null"}_dialogId_${id ?: "null"}_取消"
                ,
                true
            )
            dismiss()
            // Reported after dismiss, so the click is tracked even though the dialog is already
            // closing.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.tvDialogGo.setOnClickListener {
            val h5Url = arguments?.getString(KEY_WAP_URL)
            val sessionId = arguments?.getString(KEY_SESSION_ID)
            val id = arguments?.getString(KEY_DIALOG_ID)
            val monitorInstance = ClubMonitor.getMonitorInstance()
            monitorInstance.eventAction(
                "collectAiProfile",
                EventType.COLLECTION,
                "url_${h5Url ?: "null"}_sessionId_${sessionId ?: "null"}_dialogId_${id ?: "null"}_去完善"
                ,
                true
            )
            // Runs before dismiss; the label differs from the cancel branch only in its final tag.
            mCallback?.invoke()
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Replaces any earlier callback; a single slot.
     */
    fun setCallback(callback: () -> Unit) {
        mCallback = callback
    }
}
