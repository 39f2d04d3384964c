/*
 * Shows a bottom-anchored list dialog of driver parts passed in through its arguments, rendered by
 * a CategoryAdapter. initView sizes the window and wires the two row callbacks: install opens an
 * AiPageDriveInstallDescDialog, and copy puts the row's file path on the clipboard. initData reads
 * the parcelable list and the OS string, writes that OS string onto every nested drive entry, and
 * hands the list to the adapter. initData casts the RecyclerView's adapter, so it relies on
 * initView having attached mAdapter first.
 */
package com.lenovo.club.app.ai.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.adapter.CategoryAdapter
import com.lenovo.club.app.ai.bean.DriverPart
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiPageAllDriveDownloadListBinding
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.TDevice

class AiPageAllDriveDownloadDialog : BaseDialogFragmentKtWrapper<DialogAiPageAllDriveDownloadListBinding>() {
    /**
     * One adapter instance, created on first access and shared by the callback setup, the
     * RecyclerView and initData.
     */
    private val mAdapter by lazy { CategoryAdapter() }

    companion object {
        const val KEY_WAP_URL = "KEY_WAP_URL"
        const val KEY_SESSION_ID = "KEY_SESSION_ID"
        const val KEY_DIALOG_ID = "KEY_DIALOG_ID"

        const val KEY_DATA_LIST_KEY = "KEY_DATA_LIST_KEY"
        const val KEY_DATA_OS_LIST_KEY = "KEY_DATA_OS_LIST_KEY"
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAiPageAllDriveDownloadListBinding {
        return DialogAiPageAllDriveDownloadListBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        setLayoutParam()
        mAdapter.setCallback(
            { dialogList ->
                Logger.debug(TAG, "install click: ${dialogList.driverName}")
                val dialog = AiPageDriveInstallDescDialog()
                val bundle = Bundle().apply {
                    // Forwards this dialog's own URL, session and dialog id arguments unchanged,
                    // so the child dialog receives the same context.
                    putString(KEY_WAP_URL, arguments?.getString(KEY_WAP_URL))
                    putString(KEY_SESSION_ID, arguments?.getString(KEY_SESSION_ID))
                    putString(KEY_DIALOG_ID, arguments?.getString(KEY_DIALOG_ID))
                    // This key is a string literal rather than a companion constant, so the child
                    // dialog must read it with exactly this spelling.
                    putString("KEY_DRIVER_ID", dialogList.driverEditionId)
                }
                dialog.arguments = bundle
                dialog.show(childFragmentManager, "AiPageDriveInstallDescDialog")
            },
            { dialogList ->
                Logger.debug(TAG, "copy link click: ${dialogList.driverName}, link: ${dialogList.filePath}")
                copyToClipboard(dialogList.filePath)
            }
        )
        binding.recyclerView.adapter = mAdapter
        binding.ivTopClose.setOnClickListener {
            val wapListUrl = arguments?.getString(KEY_WAP_URL)
            val sessionId = arguments?.getString(KEY_SESSION_ID)
            val dialogId = arguments?.getString(KEY_DIALOG_ID)
            dismiss()
        }
    }

    override fun initData() {
        super.initData()
        val dataList = arguments?.getParcelableArrayList<DriverPart>(KEY_DATA_LIST_KEY)
        val osList = arguments?.getString(KEY_DATA_OS_LIST_KEY)
        // Counts the entries as received, so the title shows the number of parts, not the number
        // of nested drive entries.
        binding.tvTopTitle.text = "全部驱动（${dataList?.size}）"
        val adapter = binding.recyclerView.adapter as CategoryAdapter
        // Copies the converted list into a new ArrayList before handing it to setData.
        val convertData = ArrayList(convertData(dataList, osList))
        adapter.setData(convertData)
    }

    /**
     * Mutates the given parts in place and returns the same list instance, or an empty list when
     * there is none.
     */
    private fun convertData(descList: List<DriverPart>?, osList: String?): List<DriverPart> {
        if (descList == null) {
            return emptyList()
        } else {
            descList.forEach {
                it.driveList.forEach {
                    // A null OS string becomes an empty string, so every drive entry ends up with
                    // a non-null osSupport value.
                    it.osSupport = osList ?: ""
                }
            }
        }
        return descList
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun toast(error: String?) = AppContext.showToast(view, error, Gravity.CENTER)

    private fun copyToClipboard(text: String?) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Driver Link", text)
        clipboard.setPrimaryClip(clip)
        // Confirms the copy and tells the user to open the link in a browser on a computer.
        AppContext.showToast(view, "复制成功，请在电脑端用浏览器打开", Gravity.CENTER)
    }

    private fun setLayoutParam() {
        dialog?.window?.apply {
            setBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.color.transparent,
                    context.theme
                )
            )
            val params = attributes
            val screenHeight = TDevice.getScreenHeight(context).toInt()
            // Integer division trims a twelfth of the height, so a 2400 px screen gives 2400 - 200
            // = 2200 px, leaving the top strip uncovered.
            params.height = screenHeight - screenHeight / 12
            params.width = TDevice.getScreenWidth(context).toInt()
            setGravity(Gravity.BOTTOM)
            // 添加动画
            setWindowAnimations(R.style.dialog_animation)
            // Assigning the edited attributes back to the window is what applies the new size.
            attributes = params
        }
    }
}
