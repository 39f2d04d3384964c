/*
 * Hosts an AI picture-creation screen with an image-to-image tab, a text-to-image tab and a panel
 * for handling the generated picture, and hands the same PrivateBaiAiViewModel to every child
 * layout. initData copies the launch arguments into the view model, starts collecting state
 * through observeAiState, requests keywords and frame types, and then picks the create, handle or
 * fix UI from customize, entry and the cached data. The public show and result methods update the
 * layouts and the loading overlay. setResult packs the user's choices into JSON and returns them
 * to PrivateAActivity. A first-visit guide popup is posted 300 ms after the create UI appears and
 * dims the window while it shows.
 */
package com.lenovo.club.app.page.shopcart

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.databinding.FragmentPrivateBaiduaiLayoutBinding
import com.lenovo.club.app.page.mallweb.bean.CustomizeInfo
import com.lenovo.club.app.page.mallweb.util.JsonUtil
import com.lenovo.club.app.page.shopcart.viewmodel.PrivateAParams
import com.lenovo.club.app.page.shopcart.viewmodel.PrivateBaiAiViewModel
import com.lenovo.club.app.page.shopcart.viewmodel.PrivateBaiduAiAction
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.mall.model.BaiduAiPicResult
import com.lenovo.club.app.service.mall.model.FrameType
import com.lenovo.club.app.service.mall.model.KeyWordsAndFrameType
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.StatusBarUtil
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.mall.beans.cart.Personalization
import com.lenovo.club.mall.beans.cart.PersonalizationPostionList
import java.util.HashMap
import kotlinx.coroutines.launch

class PrivateBaiAiFragment : BaseFragmentKtWrapper<FragmentPrivateBaiduaiLayoutBinding>() {

    /**
     * Scoped to this fragment, so all three child layouts wired in initView read and write the
     * same state.
     */
    private val mViewModel: PrivateBaiAiViewModel by viewModels()
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPrivateBaiduaiLayoutBinding {
        return FragmentPrivateBaiduaiLayoutBinding.inflate(inflater, container, false)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the image-to-image layout receives permission results; the other child layouts are
        // not told.
        binding.baiduAiImageImageLayout.requestPermissionsResult(activity,
            requestCode,
            permissions,
            grantResults)
    }

    /**
     * Everything is wired inside activity?.apply, so if the fragment has no activity yet, no
     * layout is initialised and neither tab gets a click listener.
     */
    override fun initView() {
        activity?.apply {
            // The handle layout is the only child that also receives the activity and
            // childFragmentManager.
            binding.baiduAiHandleLayout.initView(mViewModel, this, childFragmentManager)
            binding.baiduAiImageImageLayout.initView(mViewModel)
            binding.baiduAiTextImageLayout.initView(mViewModel)
            // Each tab click sends one monitor event and one ShenCe event before switching, so an
            // analytics call that throws would stop the switch.
            binding.tabImgImgLayout.setOnClickListener {
                ClubMonitor.getMonitorInstance()
                    .eventAction("clickAIImageToImage", EventType.Click, true)
                val map = HashMap<String, Any>()
                map["page_position"] = "私定"
                map["assembly_name"] = PropertyID.VALUE_ASSEMBLY_NAME.AI创作.name
                map["element_title"] = "以图创图"
                ShenCeHelper.track("app_ItemAssemblyClick", map)
                setCurrentView(mViewModel.PAGE_IMG_IMG)
            }
            binding.tabTextImgLayout.setOnClickListener {
                ClubMonitor.getMonitorInstance()
                    .eventAction("clickAITextToImage", EventType.Click, true)
                val map = HashMap<String, Any>()
                map["page_position"] = "私定"
                map["assembly_name"] = PropertyID.VALUE_ASSEMBLY_NAME.AI创作.name
                map["element_title"] = "文字创图"
                ShenCeHelper.track("app_ItemAssemblyClick", map)
                setCurrentView(mViewModel.PAGE_TEXT_IMG)
            }
            // Both back actions return to the create UI; going back to image-to-image also shows
            // the upload picture again.
            binding.baiduAiHandleLayout.setHandleImageAction(object : PrivateBaiduImgHandleView.HandleImageAction {
                override fun backToTextImage() {
                    showCreateUI()
                }
                override fun backToImageImage() {
                    showCreateUI()
                    binding.baiduAiImageImageLayout.showBaiduUploadPic()
                }
            })
        }
    }

    /**
     * If positionList exists and isBaiduOpen is false, the image tab is hidden and text-to-image
     * is forced on whatever index is passed. Otherwise index is compared with PAGE_IMG_IMG and
     * PAGE_TEXT_IMG. For example, PAGE_TEXT_IMG makes the text tab bold in c252525 with its tag
     * and layout visible, and greys the image tab to c7e7e7e. An index that matches neither leaves
     * both tabs unselected and both layouts hidden.
     */
    private fun setCurrentView(index: Int) {
        val mPositionList = mViewModel.positionList
        if (mPositionList != null) {
            if (!mPositionList.isBaiduOpen) {
                binding.tabImgImgLayout.visibility = View.GONE
                binding.tabTextImgTv.setTextColor(binding.tabTextImgTv.resources.getColor(
                    R.color.c252525))
                binding.tabTextImgTv.paint.run {
                    isFakeBoldText = true
                }
                binding.tabTextImgTag.visibility = View.VISIBLE
                binding.baiduAiImageImageLayout.visibility = View.GONE
                binding.baiduAiTextImageLayout.visibility = View.VISIBLE
                // The early return skips the index styling below, so the image tab's own look is
                // not reset here.
                return
            }
        }
        binding.tabImgImgTv.apply {
            if (mViewModel.PAGE_IMG_IMG == index) {
                setTextColor(resources.getColor(R.color.c252525))
                paint.isFakeBoldText = true
            } else {
                setTextColor(resources.getColor(R.color.c7e7e7e))
                paint.isFakeBoldText = false
            }
        }
        binding.tabImgImgTag.visibility =
            if (mViewModel.PAGE_IMG_IMG == index) View.VISIBLE else View.GONE
        binding.tabTextImgTv.apply {
            if (mViewModel.PAGE_TEXT_IMG == index) {
                setTextColor(resources.getColor(R.color.c252525))
                paint.isFakeBoldText = true
            } else {
                setTextColor(resources.getColor(R.color.c7e7e7e))
                paint.isFakeBoldText = false
            }
        }
        binding.tabTextImgTag.visibility =
            if (mViewModel.PAGE_TEXT_IMG == index) View.VISIBLE else View.GONE
        binding.baiduAiImageImageLayout.visibility =
            if (mViewModel.PAGE_IMG_IMG == index) View.VISIBLE else View.GONE
        binding.baiduAiTextImageLayout.visibility =
            if (mViewModel.PAGE_TEXT_IMG == index) View.VISIBLE else View.GONE
    }

    /**
     * Order matters: the arguments must reach the view model before the handle layout loads its
     * data and before the restore branches below read privateAParams and positionList.
     */
    override fun initData() {

        arguments?.let {
            val params =
                it.getParcelable<PrivateAParams>("private_a_params")
            if (params != null) {
                // oriUrl stays empty unless customize is 3 or 4 and entry is not 1. The loop does
                // not break, so when two "A" side entries exist, the last one's customOriginalUrl
                // wins.
                var oriUrl = ""
                if (params.customize == 3 || params.customize == 4) {
                    if (params.perList != null && params.perList.isNotEmpty()) {
                        for (p: Personalization? in params.perList) {
                            if (p != null && "A" == p.ptside) {
                                if (params.entry != 1) oriUrl = p.customOriginalUrl
                            }
                        }
                    }
                }
                mViewModel.injectParams(params, oriUrl)
            }
            // The cast throws if something other than a PersonalizationPostionList is stored under
            // this key.
            it.getSerializable(PERSION_LIST_PARAMS)?.let {
                val params = it as PersonalizationPostionList
                mViewModel.injectListParams(params)
            }
        }
        binding.baiduAiHandleLayout.initData()
        // Image-to-image is the starting tab; the restore branches below may switch to
        // text-to-image.
        setCurrentView(mViewModel.PAGE_IMG_IMG)
        // Collection starts when at least CREATED and is cancelled when the lifecycle falls below
        // it.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                observeAiState(this@PrivateBaiAiFragment)
            }
        }
        // An empty source asks for the text-to-image frame types; showBaiDuApiKeywordsAndFrameType
        // routes an empty source to the text layout and tags the handle layout with "3".
        mViewModel.dispatchEventIn(PrivateBaiduAiAction.GetBaiDuApiKeywordsAndFrameType(""))
        // The restore runs only for customize 3 or 4 with a non-empty machine aPic. Entry 3
        // restores from cache, entry 1 shows the fix UI, and any other entry calls none of the
        // show methods. Every missing condition falls back to the create UI.
        if (mViewModel.privateAParams?.customize == 3 || mViewModel.privateAParams?.customize == 4) {
            if (mViewModel.positionList != null && mViewModel.positionList?.machinePics != null) {
                val mOriUrl = mViewModel.positionList?.machinePics?.aPic
                if (!TextUtils.isEmpty(mOriUrl)) {
                    if (mViewModel.privateAParams?.entry == 3) {
                        // With entry 3, oriUrl came from the "A" side personalization read in the
                        // arguments block, so an empty value means there is nothing to reopen.
                        if (TextUtils.isEmpty(mViewModel.oriUrl)) {
                            showCreateUI()
                        } else {
                            showHandleImgUI()
                            mViewModel.setChecked(true)
                            binding.baiduAiHandleLayout.setCheckBoxSelected()
                            mViewModel.setMButtonType(mViewModel.TYPE_BUTTON_CONFIRM)
                            // Entry 3 restores the cache only when its data list is non-empty, so
                            // the non-null assertion on the next line cannot fail.
                            if (mViewModel.privateAParams?.cache?.data?.isNotEmpty() == true) {
                                mViewModel.cacheData = mViewModel.privateAParams?.cache!!
                                if (mViewModel.privateAParams?.customize == 3) {
                                    binding.baiduAiTextImageLayout.setEditText()
                                    // picType is asserted non-null, so a cache that has data but
                                    // no picType throws here.
                                    mViewModel.mFrameTypeIndex =
                                        mViewModel.privateAParams?.cache?.picType!!
                                    setCurrentView(mViewModel.PAGE_TEXT_IMG)
                                } else if (mViewModel.privateAParams?.customize == 4) {
                                    binding.baiduAiImageImageLayout.setTranferData()
                                    mViewModel.baiduImageFrameTypeIndex =
                                        mViewModel.privateAParams?.cache?.picType!!
                                    setCurrentView(mViewModel.PAGE_IMG_IMG)
                                }
                                // The handle layout restores its state after the tab layout has
                                // received the cache.
                                binding.baiduAiHandleLayout.setTransferData()
                            }
                        }
                    } else if (mViewModel.privateAParams?.entry == 1) {
                        // Entry 1 needs only a non-null cache, not non-empty data. For customize 4
                        // the tab is switched before setTranferData, the reverse of the entry 3
                        // order.
                        showFixUI()
                        mViewModel.setMButtonType(mViewModel.TYPE_BUTTON_RECREATE)
                        if (mViewModel.privateAParams?.cache != null) {
                            if (mViewModel.privateAParams?.customize == 3) {
                                binding.baiduAiTextImageLayout.setEditText()
                                mViewModel.mFrameTypeIndex =
                                    mViewModel.privateAParams?.cache?.picType!!
                                setCurrentView(mViewModel.PAGE_TEXT_IMG)
                            } else if (mViewModel.privateAParams?.customize == 4) {
                                mViewModel.baiduImageFrameTypeIndex =
                                    mViewModel.privateAParams?.cache?.picType!!
                                setCurrentView(mViewModel.PAGE_IMG_IMG)
                                binding.baiduAiImageImageLayout.setTranferData()
                            }
                            binding.baiduAiHandleLayout.setFixInfo()
                        }
                    }
                } else {
                    showCreateUI()
                }
            } else {
                showCreateUI()
            }
        } else {
            showCreateUI()
        }
    }

    /**
     * The retry button hides the error view and asks again for both frame-type sets: "" for
     * text-to-image and "4" for image-to-image.
     */
    fun showErrorUI() {
        binding.baiduAiError.setErrorType(1)
        binding.baiduAiError.setOnLayoutClickListener(View.OnClickListener {
            binding.baiduAiError.visibility = View.GONE
            mViewModel.dispatchEventIn(PrivateBaiduAiAction.GetBaiDuApiKeywordsAndFrameType(""))
            mViewModel.dispatchEventIn(PrivateBaiduAiAction.GetBaiDuApiKeywordsAndFrameType("4"))
        })
        binding.baiduAiError.visibility = View.VISIBLE
    }

    /**
     * Skipped entirely when the fragment has no context, so the loading overlay stays up in that
     * case.
     */
    fun getPicTimeOut() {
        context?.run {
            binding.baiduAiLoading.visibility = View.GONE
            mViewModel.setMButtonType(mViewModel.TYPE_BUTTON_CREATE_ENABLE)
            showCreateUI()
            AppContext.showToast(view, resources.getString(R.string.private_baidu_timeout),
                Gravity.CENTER)
        }
    }

    fun showOriPic() {
        binding.baiduAiLoading.visibility = View.GONE
        // Unlike getPicTimeOut, this keeps the handle UI and enables the confirm button.
        mViewModel.setMButtonType(mViewModel.TYPE_BUTTON_CONFIRM_ENABLE)
        binding.baiduAiHandleLayout.showOriImage()
    }

    /**
     * Acts only when hosted by PrivateAActivity and that activity is not finishing. It stores the
     * last file path and offsets in AppContext, builds a side "A" CustomizeInfo, returns it as
     * JSON under CUSTOMIZE_KEY with result code 1001, and then finishes.
     */
    fun setResult() {
        if (activity is PrivateAActivity) {
            if (activity?.isFinishing == false) {
                AppContext.set("KEY_LAST", mViewModel.filePath)
                AppContext.set("KEY_LAST_X", mViewModel.lastX)
                AppContext.set("KEY_LAST_Y", mViewModel.lastY)
                val c = CustomizeInfo()
                // Source 4 maps to customize 4 and any other source maps to 3, the same two values
                // initData checks when restoring.
                c.customize = if (mViewModel.source == 4) 4 else 3
                c.ptside = "A"
                c.ptmode = "1"
                c.pttype = "1"
                c.customOriginalUrl = mViewModel.filePath
                c.customCutUrl = mViewModel.cutFilePath
                c.customCompositeUrl = mViewModel.composeFilePath
                // The cache keeps the frame type and brief of the mode used. For example, source 4
                // stores baiduImageFrameTypeIndex and baiduPicImgPrompt, and any other source
                // stores mFrameTypeIndex and mEditTextStr.
                if (mViewModel.source == 4) {
                    mViewModel.cacheData.picType = mViewModel.baiduImageFrameTypeIndex
                    mViewModel.cacheData.typeBrief = mViewModel.baiduPicImgPrompt
                } else {
                    mViewModel.cacheData.picType = mViewModel.mFrameTypeIndex
                    mViewModel.cacheData.typeBrief = mViewModel.mEditTextStr
                }
                mViewModel.cacheData.nativeUrl = mViewModel.baiduPicPath
                mViewModel.cacheData.changeDegree = mViewModel.changeDegree
                c.aiPicCache = mViewModel.cacheData
                val data = Intent()
                data.putExtra("CUSTOMIZE_KEY", JsonUtil.bean2Json(c))
                (activity as PrivateAActivity).setResult(1001, data)
                (activity as PrivateAActivity).finish()
            }
        }
    }

    /**
     * Only hides loading and shows the message; the visible layout does not change.
     */
    fun showError(e: ClubError) {
        binding.baiduAiLoading.visibility = View.GONE
        AppContext.showToast(view, e.errorMessage, Gravity.CENTER)
    }

    /**
     * Every return to the create UI may post the first-visit guide again, as long as its flag is
     * still set.
     */
    private fun showCreateUI() {
        binding.baiduAiCreateLayout.visibility = View.VISIBLE
        binding.baiduAiHandleLayout.visibility = View.GONE
        checkNeedShowTips()
    }

    fun showPicLoadUI() {
        showHandleImgUI()
        mViewModel.setMButtonType(mViewModel.TYPE_BUTTON_CONFIRM)
        binding.baiduAiHandleLayout.showPicLoadUI()
    }

    /**
     * INVISIBLE rather than GONE keeps the create layout's space in the layout while the handle
     * panel is shown.
     */
    private fun showHandleImgUI() {
        binding.baiduAiCreateLayout.visibility = View.INVISIBLE
        binding.baiduAiHandleLayout.visibility = View.VISIBLE
        binding.baiduAiHandleLayout.showHandleImgUI()
    }

    private fun showFixUI() {
        binding.baiduAiCreateLayout.visibility = View.INVISIBLE
        binding.baiduAiHandleLayout.visibility = View.VISIBLE
        binding.baiduAiHandleLayout.showFixUI()
    }

    fun showBaiduPic(data: BaiduAiPicResult?, source: Int) {
        binding.baiduAiLoading.visibility = View.GONE
        // data is asserted non-null. Its list is kept in cacheData so that setResult returns it
        // with the chosen picture.
        mViewModel.cacheData.data = data!!.data
        showHandleImgUI()
        binding.baiduAiHandleLayout.showBaiduPic(data, source)
    }

    fun showLoading() {
        binding.baiduAiLoading.visibility = View.VISIBLE
    }

    fun changWordSumLine(fromType: Int) {
        binding.baiduAiTextImageLayout.changeWordSumLine(fromType)
    }

    /**
     * Hides loading, then sends frame types by source. An empty source goes to the text layout,
     * with the handle layout tagged "3". Any other source, such as "4", goes to the image layout,
     * with the handle layout tagged with that source. Empty frame-type or keyword lists are
     * ignored.
     */
    fun showBaiDuApiKeywordsAndFrameType(words: KeyWordsAndFrameType?, source: String?) {
        binding.baiduAiLoading.visibility = View.GONE
        words?.data?.frameType?.run {
            if (this != null && this.isNotEmpty()) {
                if (TextUtils.isEmpty(source)) {
                    showFrameType(this)
                    binding.baiduAiHandleLayout.inject(this, "3")
                } else {
                    binding.baiduAiHandleLayout.inject(this, source)
                    binding.baiduAiImageImageLayout.showFrameType(this)
                }
            }
        }
        words?.data?.keyWords?.run {
            if (this != null && this.isNotEmpty()) {
                // The keyword index is reset to 0 before the new list is stored, so the selection
                // starts at the first keyword.
                mViewModel.setMKeyWordsIndex(0)
                mViewModel.setKeyWords(words.data.keyWords)
                binding.baiduAiTextImageLayout.showKeyWords()
            }
        }
    }

    private fun showFrameType(frameType: MutableList<FrameType>) {
        if (frameType.isNotEmpty()) {
            binding.baiduAiTextImageLayout.showFrameType(frameType)
        }
    }

    /**
     * The pending popup runnable is removed before dismissing, so the guide cannot appear after
     * the view is gone. The view model's handler is cleared after super.
     */
    override fun onDestroyView() {
        mPopupRunnable?.let { binding.root.removeCallbacks(it) }
        mPopupWindow?.dismiss()
        super.onDestroyView()
        mViewModel.handler?.removeCallbacksAndMessages(null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the image-to-image layout receives activity results.
        binding.baiduAiImageImageLayout.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Built once and then reused: it is never set back to null after dismissal, so later create-UI
     * visits post the same popup again.
     */
    private var mPopupWindow: PopupWindow? = null
    private var mPopupRunnable: Runnable? = null

    /**
     * Shows the guide only while KEY_FIRST_IN_PRIVATE_AI_IMAGE is true (true when unset), the
     * create layout is visible, and the feature is not closed; a null positionList counts as open.
     * Only the confirm button clears the flag, so dismissing the popup another way lets it return.
     */
    private fun checkNeedShowTips() {
        if (AppContext.get("KEY_FIRST_IN_PRIVATE_AI_IMAGE", true)) {
                if (binding.baiduAiCreateLayout.visibility == View.VISIBLE) {
                    val positionList = mViewModel.positionList
                    if (positionList != null) {
                        if (!positionList.isBaiduOpen) {
                            return
                        }
                    }
                    if (mPopupWindow == null) {
                        val view =
                            View.inflate(context, R.layout.popupwindow_private_custom_tips, null)
                        view.findViewById<TextView>(R.id.tv_tips_confirm).setOnClickListener {
                            AppContext.set("KEY_FIRST_IN_PRIVATE_AI_IMAGE", false)
                            ClubMonitor.getMonitorInstance()
                                .eventAction("clickPrivateGuideOk", EventType.Click, true)
                            val map = HashMap<String, Any>()
                            map["page_position"] = "私定"
                            map["assembly_name"] = PropertyID.VALUE_ASSEMBLY_NAME.私定图生图.name
                            map["element_title"] = "私定新功能引导同意"
                            ShenCeHelper.track("app_ItemAssemblyClick", map)
                            mPopupWindow?.dismiss()
                        }
                        // Tapping the agreement text logs the click and opens the agreement URL
                        // but leaves the popup open and the flag unchanged.
                        view.findViewById<TextView>(R.id.tips_agreement_tv).setOnClickListener {
                            ClubMonitor.getMonitorInstance().eventAction("collectPrivateGuideAgreement", EventType.COLLECTION,
                                mViewModel.positionList?.agreementUrl, true)

                            val map = HashMap<String, Any>()
                            map["page_position"] = "私定"
                            map["assembly_name"] = PropertyID.VALUE_ASSEMBLY_NAME.私定图生图.name
                            map["element_title"] = "新功能引导条款说明跳转"
                            ShenCeHelper.track("app_ItemAssemblyClick", map)
                            UIHelper.openMallWeb(context,
                                mViewModel.positionList?.agreementUrl)
                        }
                        view.findViewById<ImageView>(R.id.guide_beta_iv).apply {
                            visibility =
                                if (mViewModel.positionList?.aiBetaIconStatus == 1) View.VISIBLE else View.GONE
                        }
                        // Created with focusable true, which the apply block below overrides to
                        // false.
                        mPopupWindow = PopupWindow(view,
                            WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT,
                            true)
                        mPopupWindow?.apply {
                            isOutsideTouchable = false
                            isFocusable = false
                            isTouchable = true
                            // Every dismissal restores full window alpha, whichever button or path
                            // closed the popup.
                            setOnDismissListener {
                                addOrRemoveMask(false)
                            }
                        }
                        (activity as? PrivateAActivity)?.run {
                            setPopWindow(mPopupWindow)
                        }
                        mPopupRunnable = Runnable {
                            mPopupWindow?.let {
                                // Anchored top-left in the tab's window. x is space_17, and y is
                                // the status bar height plus space_65, so the offset follows the
                                // device's status bar.
                                it.showAtLocation(
                                    binding.tabImgImgLayout, Gravity.TOP or Gravity.LEFT,
                                    resources.getDimensionPixelSize(R.dimen.space_17),
                                    StatusBarUtil.getStatusBarHeight(context) + resources.getDimensionPixelSize(
                                        R.dimen.space_65)
                                )
                                addOrRemoveMask(true)
                            }
                        }
                    }
                    // The 300 ms delay is posted on the root view, so onDestroyView can remove it
                    // with removeCallbacks on the same view.
                    binding.root.postDelayed(mPopupRunnable, 300L)
                }

        }
    }

    /**
     * Dims the whole activity window to 0.5 alpha or restores it to 1. The attributes are assigned
     * back because changing the object alone does not reach the window. Nothing happens when there
     * is no activity.
     */
    private fun addOrRemoveMask(show: Boolean) {
        activity?.window?.attributes?.apply {
            alpha = if (show) 0.5f else 1f
        }.let {
            activity?.window?.attributes = it
        }
    }

    companion object {
        /**
         * Key for the optional serializable PersonalizationPostionList that initData reads next to
         * the "private_a_params" parcelable.
         */
        val PERSION_LIST_PARAMS = "PERSION_LIST_PARAMS"

        /**
         * The passed Bundle becomes the arguments read in initData; a null Bundle skips all
         * argument parsing and leads to the create UI.
         */
        fun newInstance(args: Bundle?): PrivateBaiAiFragment {
            val fragment = PrivateBaiAiFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
