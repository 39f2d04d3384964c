/*
 * Drives a two-tab screen for making a picture, image-to-image and text-to-image, plus a handling
 * panel that shows the produced picture. One PrivateBaiAiViewModel, obtained with viewModels(), is
 * shared by this fragment and its child layouts. initData copies the launch arguments into the
 * view model and starts collecting its dispatchStateOut flow. It then requests keywords and frame
 * types and picks the starting screen from customize and entry. Each emitted state goes to one
 * show or handle method, which toggles the create layout, handle layout and loading view and sets
 * mButtonType. setResult returns a CustomizeInfo as JSON with result code 1001 and closes the host
 * activity.
 */
package com.lenovo.club.app.page.customize.baiduai

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.databinding.FragmentPrivateBaiduaiLayoutBinding
import com.lenovo.club.app.page.customize.PrivateAParams
import com.lenovo.club.app.page.customize.pagea.PrivateAActivity
import com.lenovo.club.app.page.customize.view.PrivateBaiduImgHandleView
import com.lenovo.club.app.page.customize.vm.PrivateBaiAiViewModel
import com.lenovo.club.app.page.customize.vm.PrivateBaiduAiAction
import com.lenovo.club.app.page.customize.vm.PrivateBaiduAiState
import com.lenovo.club.app.page.mallweb.bean.CustomizeInfo
import com.lenovo.club.app.page.mallweb.util.JsonUtil
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.customize.model.BaiduAiPicResult
import com.lenovo.club.app.service.customize.model.KeyWordsAndFrameType
import com.lenovo.club.app.service.customize.model.PersonalizationPositionList
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.widget.empty.EmptyLayout

import kotlinx.coroutines.launch

class PrivateBaiAiFragment : BaseFragmentKtWrapper<FragmentPrivateBaiduaiLayoutBinding>() {
    /**
     * The same instance is passed to the three child layouts in initView, so they are given the
     * object whose button type, frame indexes and cache data this fragment also sets.
     */
    internal val mViewModel: PrivateBaiAiViewModel by viewModels()
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPrivateBaiduaiLayoutBinding {
        // attachToParent is false because the fragment framework attaches the returned root view
        // itself.
        return FragmentPrivateBaiduaiLayoutBinding.inflate(inflater, container, false)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the image-to-image layout receives permission results, together with the host
        // activity.
        binding.baiduAiImageImageLayout.requestPermissionsResult(activity, requestCode,permissions,grantResults)
    }

    override fun initView() {
        // When the fragment has no activity, the whole block is skipped, so neither the tab click
        // listeners nor the handle action are installed.
        activity?.let {
            // Only the handle layout also receives the activity and childFragmentManager.
            binding.baiduAiHandleLayout.initView(mViewModel, it, childFragmentManager)
            binding.baiduAiImageImageLayout.initView(mViewModel)
            binding.baiduAiTextImageLayout.initView(mViewModel)
            // Each tab click is reported twice: to ClubMonitor under its own event name and to
            // ShenCeHelper with the same page_position and assembly_name. Only element_title
            // differs between the two tabs. After that the tab is switched.
            binding.tabImgImgTv.setOnClickListener {
                ClubMonitor.getMonitorInstance().eventAction(
                    "clickAIImageToImage",
                    EventType.Click, true
                )
                val itemPropertiesMap = HashMap<String, String>()
                itemPropertiesMap["page_position"] = "私定"
                itemPropertiesMap["assembly_name"] =
                    PropertyID.VALUE_ASSEMBLY_NAME.AI创作.name
                itemPropertiesMap["element_title"] = "以图创图"
                ShenCeHelper.track(
                    "app_ItemAssemblyClick",
                    itemPropertiesMap
                )
                setCurrentView(mViewModel.PAGE_IMG_IMG)
            }
            binding.tabTextImgTv.setOnClickListener {
                ClubMonitor.getMonitorInstance().eventAction(
                    "clickAITextToImage",
                    EventType.Click, true
                )
                val itemPropertiesMap = HashMap<String, String>()
                itemPropertiesMap["page_position"] = "私定"
                itemPropertiesMap["assembly_name"] =
                    PropertyID.VALUE_ASSEMBLY_NAME.AI创作.name
                itemPropertiesMap["element_title"] = "文字创图"
                ShenCeHelper.track(
                    "app_ItemAssemblyClick",
                    itemPropertiesMap
                )
                setCurrentView(mViewModel.PAGE_TEXT_IMG)
            }
            // These are the handle panel's ways back to creating. Both restore the create layout,
            // and the image variant also shows the upload picture again in the image-to-image
            // layout.
            binding.baiduAiHandleLayout.setHandleImageAction(object :
                PrivateBaiduImgHandleView.HandleImageAction {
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
     * When positionList has baiduOpen false, index is ignored: the image-to-image tab is hidden
     * and text-to-image is forced. For example, setCurrentView(PAGE_IMG_IMG) then still shows the
     * text layout. A null positionList or baiduOpen true takes the normal branch.
     */
    private fun setCurrentView(index: Int) {
        var positionList: PersonalizationPositionList? = mViewModel.positionList
        if (positionList?.baiduOpen == false) {
            binding.tabImgImgTv.visibility = View.GONE
            binding.tabTextImgTv.setTextColor(resources.getColor(R.color.c252525))
            binding.tabTextImgTv.paint.isFakeBoldText = true
            binding.tabTextImgTag.visibility = View.VISIBLE

            binding.baiduAiImageImageLayout.visibility = View.GONE
            binding.baiduAiTextImageLayout.visibility = View.VISIBLE
        } else {
            // The selected tab gets colour c252525, fake bold and a visible tag, and the other
            // gets c7e7e7e, normal weight and no tag. Any index other than PAGE_IMG_IMG is treated
            // as text-to-image.
            if (mViewModel.PAGE_IMG_IMG == index) {
                binding.tabImgImgTv.setTextColor(resources.getColor(R.color.c252525))
                binding.tabImgImgTv.paint.isFakeBoldText = true
                binding.tabImgImgTag.visibility = View.VISIBLE
                binding.tabTextImgTv.setTextColor(resources.getColor(R.color.c7e7e7e))
                binding.tabTextImgTv.paint.isFakeBoldText = false
                binding.tabTextImgTag.visibility = View.GONE

                binding.baiduAiImageImageLayout.visibility = View.VISIBLE
                binding.baiduAiTextImageLayout.visibility = View.GONE
            } else {
                binding.tabImgImgTv.setTextColor(resources.getColor(R.color.c7e7e7e))
                binding.tabImgImgTv.paint.isFakeBoldText = false
                binding.tabImgImgTag.visibility = View.GONE
                binding.tabTextImgTv.setTextColor(resources.getColor(R.color.c252525))
                binding.tabTextImgTv.paint.isFakeBoldText = true
                binding.tabTextImgTag.visibility = View.VISIBLE

                binding.baiduAiImageImageLayout.visibility = View.GONE
                binding.baiduAiTextImageLayout.visibility = View.VISIBLE
            }
        }
    }

    @SuppressLint("SetTextI18n", "FragmentLiveDataObserve")
    override fun initData() {
        // Arguments are read first so that injectParams and injectListParams fill the view model
        // before setCurrentView reads positionList and the restore branch below reads
        // privateAParams.
        arguments?.let {
            var privateAParams: PrivateAParams? = it.getParcelable("private_a_params")
            privateAParams?.let { paramsInject ->
                var side: String = if (paramsInject.laptopOrDesktop) {
                    "A"
                } else {
                    "L"
                }
                var oriPicUrl = ""
                // An original url is taken only for customize 3 or 4 with an entry other than 1,
                // and it stays empty otherwise. The loop does not break, so if two entries match
                // side "A", the later entry's customOriginalUrl wins.
                if (paramsInject.customize == 3 || paramsInject.customize == 4) {
                    for (l in paramsInject.perList) {
                        if (side == l.ptside) {
                            if (paramsInject.entry != 1) {
                                oriPicUrl = l.customOriginalUrl
                            }
                        }
                    }
                }
                mViewModel.injectParams(
                    paramsInject,
                    side,
                    oriPicUrl
                )
            }
            // The as? cast gives null when the key is missing or holds another type, and the list
            // injection is then skipped.
            var dataInject: PersonalizationPositionList? =
                it.getSerializable("data") as? PersonalizationPositionList
            dataInject?.let { list ->
                mViewModel.injectListParams(list)
            }
        }
        binding.baiduAiHandleLayout.initData()
        // Image-to-image is the default tab. The restore branches below may switch it to
        // text-to-image.
        setCurrentView(mViewModel.PAGE_IMG_IMG)
        // The collector is launched before the actions below are dispatched. Each state type maps
        // to exactly one handler.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mViewModel.dispatchStateOut.collect { state: PrivateBaiduAiState ->
                    when (state) {
                        is PrivateBaiduAiState.ChangeWordSumLine -> {
                            changWordSumLine(state.type)
                        }
                        is PrivateBaiduAiState.Loading -> {
                            showLoading()
                        }
                        is PrivateBaiduAiState.ShowBaiDuApiKeywordsAndFrameType -> {
                            showBaiDuApiKeywordsAndFrameType(state.words, state.source)
                        }
                        is PrivateBaiduAiState.ShowBaiDuPicture -> {
                            showBaiduPic(state.data, state.source)
                        }
                        is PrivateBaiduAiState.ShowError -> {
                            showError(state.error)
                        }
                        is PrivateBaiduAiState.SetResult -> {
                            setResult()
                        }
                        is PrivateBaiduAiState.ShowOriPic -> {
                            showOriPic()
                        }
                        is PrivateBaiduAiState.ShowPicLoadUI -> {
                            showPicLoadUI()
                        }
                        is PrivateBaiduAiState.GetPicError -> {
                            handleGetPicError(state.tipMsg)
                        }
                        is PrivateBaiduAiState.ShowErrorUI -> {
                            showErrorUI()
                        }
                        is PrivateBaiduAiState.Finish -> {
                            // Both Finish and ShowToast cast the activity to PrivateAActivity, and
                            // they act only while it is not already finishing.
                            if (activity != null && !(activity as PrivateAActivity).isFinishing) {
                                (activity as PrivateAActivity).finish()
                            }
                        }
                        is PrivateBaiduAiState.ShowToast -> {
                            if (activity != null && !(activity as PrivateAActivity).isFinishing) {
                                AppContext.showToast(view, state.msg)
                            }
                        }
                        is PrivateBaiduAiState.ShowBaiduUploadPic -> {
                            // The loading view is hidden before the upload picture is shown again.
                            binding.baiduAiLoading.visibility = View.GONE
                            binding.baiduAiImageImageLayout.showBaiduUploadPic()
                        }
                    }
                }
            }
        }
        // An empty source requests data for the text-to-image path.
        // showBaiDuApiKeywordsAndFrameType treats an empty source as that path, and the retry in
        // showErrorUI sends both "" and "4".
        mViewModel.dispatchEventIn(
            PrivateBaiduAiAction.GetBaiDuApiKeywordsAndFrameType(
                ""
            )
        )
        val privateAParams = mViewModel.privateAParams
        // A previous design is restored only for customize 3 or 4 when positionList has
        // machinePics with a non-empty aPic or desktopPrint. Every other case shows the create
        // layout.
        if (privateAParams?.customize == 3 || privateAParams?.customize == 4) {
            if (mViewModel.positionList?.machinePics != null
                && (!TextUtils.isEmpty(mViewModel.positionList?.machinePics?.aPic)
                        || !TextUtils.isEmpty(
                    mViewModel.positionList?.machinePics?.desktopPrint
                ))
            ) {
                // Entry 1 opens the fix UI with the recreate button. When a cache exists,
                // customize 3 puts picType into mFrameTypeIndex and opens the text tab, and
                // customize 4 puts it into baiduImageFrameTypeIndex and opens the image tab.
                if (mViewModel.privateAParams?.entry == 1) {
                    showFixUI()
                    mViewModel.mButtonType = mViewModel.TYPE_BUTTON_RECREATE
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
                } else if (mViewModel.privateAParams?.entry == 3) {
                    if (TextUtils.isEmpty(mViewModel.oriUrl)) {
                        showCreateUI()
                    } else {
                        showHandleImgUI()
                        mViewModel.isChecked = true
                        binding.baiduAiHandleLayout.setCheckBoxSelected()
                        mViewModel.mButtonType = mViewModel.TYPE_BUTTON_CONFIRM
                        val cache = mViewModel.privateAParams?.cache
                        val data = cache?.data
                        if (!data.isNullOrEmpty()) {
                            mViewModel.cacheData = cache!!
                            if (mViewModel.privateAParams?.customize == 3) {
                                binding.baiduAiTextImageLayout.setEditText()
                                mViewModel.mFrameTypeIndex =
                                    mViewModel.privateAParams?.cache?.picType!!
                                setCurrentView(mViewModel.PAGE_TEXT_IMG)
                            } else if (mViewModel.privateAParams?.customize == 4) {
                                binding.baiduAiImageImageLayout.setTranferData()
                                mViewModel.baiduImageFrameTypeIndex =
                                    mViewModel.privateAParams?.cache?.picType!!
                                setCurrentView(mViewModel.PAGE_IMG_IMG)
                            }
                            binding.baiduAiHandleLayout.setTransferData()
                        }
                    }
                }
            } else {
                showCreateUI()
            }
        } else {
            showCreateUI()
        }
    }

    /**
     * A click on the error layout hides it and re-requests keywords and frame types for both
     * sources, "" and "4". These match the two branches of showBaiDuApiKeywordsAndFrameType. The
     * click listener is set again each time this method runs.
     */
    internal fun showErrorUI() {
        binding.baiduAiError.setErrorType(EmptyLayout.NETWORK_ERROR)
        binding.baiduAiError.setOnLayoutClickListener {
            binding.baiduAiError.visibility = View.GONE
            mViewModel.dispatchEventIn(
                PrivateBaiduAiAction.GetBaiDuApiKeywordsAndFrameType(
                    ""
                )
            )
            mViewModel.dispatchEventIn(
                PrivateBaiduAiAction.GetBaiDuApiKeywordsAndFrameType(
                    "4"
                )
            )
        }
        binding.baiduAiError.visibility = View.VISIBLE
    }

    /**
     * This runs only while a context exists. It resets the button to create-enabled and returns to
     * the create layout. The toast shows tipMsg, or private_baidu_timeout when tipMsg is null or
     * empty.
     */
    internal fun handleGetPicError(tipMsg: String?) {
        context?.let {
            binding.baiduAiLoading.visibility = View.GONE
            mViewModel.mButtonType = mViewModel.TYPE_BUTTON_CREATE_ENABLE
            showCreateUI()
            AppContext.showToast(
                view,
                if (tipMsg.isNullOrEmpty()) it.resources.getString(R.string.private_baidu_timeout) else tipMsg,
                Gravity.CENTER
            )
        }
    }

    /**
     * Hides loading and enables the confirm button before the handle layout shows the original
     * image.
     */
    internal fun showOriPic() {
        binding.baiduAiLoading.visibility = View.GONE
        mViewModel.mButtonType = mViewModel.TYPE_BUTTON_CONFIRM_ENABLE
        binding.baiduAiHandleLayout.showOriImage()
    }

    /**
     * Does nothing unless the activity is a PrivateAActivity that is not finishing. For source 4
     * it writes customize 4, picType from baiduImageFrameTypeIndex and typeBrief from
     * baiduPicImgPrompt. Any other source writes customize 3 with mFrameTypeIndex and
     * mEditTextStr.
     */
    internal fun setResult() {
        if (activity is PrivateAActivity && !(activity as PrivateAActivity).isFinishing) {
            //储存本地路径
            AppContext.set("KEY_LAST", mViewModel.filePath)
            // The last position is stored in AppContext next to KEY_LAST, which holds the same
            // filePath that is sent as customOriginalUrl.
            AppContext.set("KEY_LAST_X", mViewModel.lastX)
            AppContext.set("KEY_LAST_Y", mViewModel.lastY)
            val info = CustomizeInfo()
            info.customize = if (mViewModel.source == 4) 4 else 3
            info.ptside = mViewModel.currentPtSide
            // ptmode and pttype are always "1" in this result, whatever the source.
            info.ptmode = "1"
            info.pttype = "1"
            info.customOriginalUrl = mViewModel.filePath
            info.customCutUrl = mViewModel.cutFilePath
            info.customCompositeUrl = mViewModel.composeFilePath
            val aiPicCache = mViewModel.cacheData
            aiPicCache.picType =
                if (mViewModel.source == 4) mViewModel.baiduImageFrameTypeIndex else mViewModel.mFrameTypeIndex
            aiPicCache.typeBrief =
                if (mViewModel.source == 4) mViewModel.baiduPicImgPrompt else mViewModel.mEditTextStr
            aiPicCache.nativeUrl = mViewModel.baiduPicPath
            aiPicCache.changeDegree = mViewModel.changeDegree
            info.aiPicCache = aiPicCache
            val intent = Intent()
            // The caller reads the JSON under CUSTOMIZE_KEY. The result code is 1001, and the
            // activity finishes right after the result is set.
            intent.putExtra("CUSTOMIZE_KEY", JsonUtil.bean2Json(info))
            (activity as PrivateAActivity).setResult(1001, intent)
            (activity as PrivateAActivity).finish()
        }
    }

    /**
     * Only hides loading and shows the error message as a toast. The create and handle layouts
     * keep their current visibility.
     */
    internal fun showError(error: ClubError) {
        binding.baiduAiLoading.visibility = View.GONE
        AppContext.showToast(view, error.errorMessage, Gravity.CENTER)
    }

    /**
     * The handle layout is set to GONE here, while showHandleImgUI and showFixUI set the create
     * layout to INVISIBLE, so it keeps its space.
     */
    private fun showCreateUI() {
        binding.baiduAiCreateLayout.visibility = View.VISIBLE
        binding.baiduAiHandleLayout.visibility = View.GONE
    }

    /**
     * Switches to the handle panel with the confirm button while the picture loads inside it.
     */
    internal fun showPicLoadUI() {
        showHandleImgUI()
        mViewModel.mButtonType = mViewModel.TYPE_BUTTON_CONFIRM
        binding.baiduAiHandleLayout.showPicLoadUI()
    }

    @SuppressLint("SetTextI18n")
    private fun showHandleImgUI() {
        binding.baiduAiCreateLayout.visibility = View.INVISIBLE
        binding.baiduAiHandleLayout.visibility = View.VISIBLE
        binding.baiduAiHandleLayout.showHandleImgUI()
    }

    @SuppressLint("SetTextI18n")
    private fun showFixUI() {
        binding.baiduAiCreateLayout.visibility = View.INVISIBLE
        binding.baiduAiHandleLayout.visibility = View.VISIBLE
        binding.baiduAiHandleLayout.showFixUI()
    }

    /**
     * data.data is stored in cacheData.data before the picture is shown. setResult later sends
     * cacheData as aiPicCache, and the entry-3 restore path checks cache.data for emptiness.
     */
    internal fun showBaiduPic(data: BaiduAiPicResult, source: Int) {
        binding.baiduAiLoading.visibility = View.GONE
        mViewModel.cacheData.data = data.data
        showHandleImgUI()
        binding.baiduAiHandleLayout.showBaiduPic(data, source)
    }

    internal fun showLoading() {
        binding.baiduAiLoading.visibility = View.VISIBLE
    }

    internal fun changWordSumLine(type: Int) {
        binding.baiduAiTextImageLayout.changeWordSumLine(type)
    }

    /**
     * For frame types, an empty source fills the text-to-image layout and injects the handle
     * layout with "3". A non-empty source injects with that source and fills the image-to-image
     * layout. Keywords reset the shown index to the first one. If the response has neither list,
     * only the loading view is hidden.
     */
    internal fun showBaiDuApiKeywordsAndFrameType(words: KeyWordsAndFrameType, source: String?) {
        binding.baiduAiLoading.visibility = View.GONE
        if (!words.data?.frameType.isNullOrEmpty()) {
            val frameType = words.data?.frameType
            if (TextUtils.isEmpty(source)) {
                showFrameType(frameType!!)
                binding.baiduAiHandleLayout.inject(frameType, "3")
            } else {
                binding.baiduAiHandleLayout.inject(frameType!!, source!!)
                binding.baiduAiImageImageLayout.showFrameType(frameType)
            }
        }
        if (!words.data?.keyWords.isNullOrEmpty()) {
            mViewModel.mKeyWordsIndex = 0//默认显示第一个
            mViewModel.keyWords = words.data?.keyWords!!
            binding.baiduAiTextImageLayout.showKeyWords()
        }
    }

    /**
     * An empty list leaves the text-to-image layout unchanged.
     */
    private fun showFrameType(frameType: List<KeyWordsAndFrameType.Data.FrameType>) {
        if (frameType.isNotEmpty()) {
            binding.baiduAiTextImageLayout.showFrameType(frameType)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A null token removes every pending callback and message on the view model's handler, so
        // queued work does not run against the destroyed view.
        mViewModel.handler.removeCallbacksAndMessages(null)
    }

    companion object {
        /**
         * The bundle becomes arguments, which initData reads under "private_a_params" and "data".
         */
        fun newInstance(extras: Bundle?): PrivateBaiAiFragment {
            val fragment = PrivateBaiAiFragment()
            fragment.arguments = extras
            return fragment
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Activity results, like permission results, are forwarded only to the image-to-image
        // layout.
        binding.baiduAiImageImageLayout.onActivityResult(requestCode, resultCode, data)
    }


}
